// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served): slices in the data
// set's colours around a hole, each labelled with its value (as a percentage of the sum when percent
// values are on) through the data's value formatter. Taps select nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import lombok.Setter;

/**
 * Draws the data set's values around a hole, but never the slice labels, the transparent circle or
 * the centre text. Their setters only store values here, and touch rotation is ignored.
 * highlightAt always returns null, so taps select nothing, whereas MPAndroidChart selects the
 * tapped slice when highlightPerTapEnabled is on, as it is by default.
 */
@Setter
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues, drawHoleEnabled = true, drawCenterText = true, rotationEnabled = true,
            highlightPerTapEnabled = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, entryLabelTextSize = 13f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawChart(Canvas canvas) {
        IPieDataSet set = getData().getDataSet();
        float sum = getData().getYValueSum();
        if (sum <= 0) return;
        float centerX = (dp(extraOffsets[0]) + getWidth() - dp(extraOffsets[2])) / 2;
        float centerY = (dp(extraOffsets[1]) + getHeight() - dp(extraOffsets[3])) / 2;
        float radius = Math.min(getWidth() - dp(extraOffsets[0] + extraOffsets[2]),
                getHeight() - dp(extraOffsets[1] + extraOffsets[3])) / 2;
        float inner = drawHoleEnabled ? radius * holeRadius / 100 : 0, middle = (radius + inner) / 2;
        RectF ring = new RectF(centerX - middle, centerY - middle, centerX + middle, centerY + middle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(ring, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        canvas.drawCircle(centerX, centerY, inner, paint);
        if (!set.isDrawValues()) return;
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(getData().getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        IValueFormatter formatter = getData().getValueFormatter();
        angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / sum * 360;
            float value = usePercentValues ? entry.getValue() / sum * 100 : entry.getValue();
            double middleAngle = Math.toRadians(angle + sweep / 2);
            if (entry.getValue() > 0) {
                canvas.drawText(formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value, entry, 0, null),
                        centerX + middle * (float) Math.cos(middleAngle), centerY + middle * (float) Math.sin(middleAngle), paint);
            }
            angle += sweep;
        }
    }

    @Override
    Highlight highlightAt(float x, float y) {
        return null;
    }
}
