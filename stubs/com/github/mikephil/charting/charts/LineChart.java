// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): each data set's
// points joined by lines in its colour, with circles, integer ticks on the left axis, x labels from the
// x axis's formatter, and the marker at the selected point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Draws each data set's points joined by lines, over a y range that always starts at 0, with tick
 * labels on the left axis only. MPAndroidChart's LineChart also draws the right axis, which is
 * enabled by default, and draws axis lines and grid lines; none of these are drawn here.
 */
public class LineChart extends Chart<LineData> {

    @Getter
    private final XAxis xAxis = new XAxis();
    @Getter
    private final YAxis axisLeft = new YAxis();
    @Getter
    private final YAxis axisRight = new YAxis();
    /**
     * These setters only store the flags, and nothing here reads them. MPAndroidChart's chart uses
     * them to draw the grid background and borders and to let the user drag and zoom; here there
     * is no grid background, no border and no touch zooming or dragging.
     */
    @Setter
    private boolean drawGridBackground = true, drawBorders, dragEnabled = true, scaleEnabled = true, pinchZoom;
    private final RectF area = new RectF();
    private float minX, maxX, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is dragged here, so there is no drag to forget. */
    public void resetTracking() {
    }

    private float xPx(float x) {
        return area.left + (maxX > minX ? (x - minX) / (maxX - minX) : 0.5f) * area.width();
    }

    private float yPx(float y) {
        return area.bottom - y / maxY * area.height();
    }

    private void computeArea() {
        area.set(dp(axisLeft.isEnabled() ? 32 : 8), dp(8), getWidth() - dp(16),
                getHeight() - dp(xAxis.isEnabled() ? 24 : 8));
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 1;
        for (ILineDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        maxY = (float) Math.ceil(maxY);
    }

    @Override
    void drawChart(Canvas canvas) {
        computeArea();
        if (minX > maxX) return;
        paint.setTextSize(dp(10));
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            int step = (int) Math.max(1, Math.ceil(maxY / 5));
            for (int value = 0; value <= maxY; value += step) {
                canvas.drawText(String.valueOf(value), area.left - dp(4), yPx(value), paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            IAxisValueFormatter formatter = xAxis.getValueFormatter();
            // The step between x labels comes from the x range alone, and the axis granularity is
            // ignored, unlike MPAndroidChart when granularity is enabled. For example, x from 0 to
            // 30 gives a step of 5.
            int step = Math.max(1, Math.round((maxX - minX) / 6));
            for (float x = minX; x <= maxX; x += step) {
                String label = formatter == null ? String.valueOf((int) x) : formatter.getFormattedValue(x, xAxis);
                // The x labels always go along the bottom edge, whatever the x axis's position is
                // set to; MPAndroidChart places them by that position, whose default there is TOP.
                canvas.drawText(label, xPx(x), getHeight() - dp(8), paint);
            }
        }
        for (ILineDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry from = set.getEntryForIndex(i - 1), to = set.getEntryForIndex(i);
                canvas.drawLine(xPx(from.getX()), yPx(from.getY()), xPx(to.getX()), yPx(to.getY()), paint);
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xPx(entry.getX()), yPx(entry.getY()), dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleColorHole());
                canvas.drawCircle(xPx(entry.getX()), yPx(entry.getY()), dp(set.getCircleRadius()) / 2, paint);
            }
        }
        if (!drawMarkers || marker == null || highlighted == null) return;
        for (Highlight highlight : highlighted) {
            Entry entry = entryFor(highlight);
            if (entry == null) continue;
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, xPx(entry.getX()), yPx(entry.getY()));
        }
    }

    @Override
    Highlight highlightAt(float x, float y) {
        computeArea();
        Highlight nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        List<ILineDataSet> sets = getData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                Entry entry = sets.get(s).getEntryForIndex(i);
                double distance = Math.hypot(xPx(entry.getX()) - x, yPx(entry.getY()) - y);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return nearest;
    }
}
