// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting, not served): the base of LineChart
// and PieChart. It keeps the data and settings the app gives it, hands the data back as given, draws
// plainly and reports a tapped value to the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import lombok.Getter;
import lombok.Setter;

public abstract class Chart<T extends ChartData<?>> extends View {

    @Getter
    private T data;
    @Getter
    private final Description description = new Description();
    @Getter
    private final Legend legend = new Legend();
    @Setter
    private boolean touchEnabled = true;
    @Setter
    boolean drawMarkers = true;
    @Getter
    @Setter
    IMarker marker;
    @Setter
    private OnChartValueSelectedListener onChartValueSelectedListener;
    /**
     * This stub's setter stores any value, where MPAndroidChart's setDragDecelerationFrictionCoef
     * clamps it to at least 0 and below 1.
     */
    @Setter
    private float dragDecelerationFrictionCoef = 0.9f;
    Highlight[] highlighted;
    final float[] extraOffsets = new float[4];
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    /** No animation here: the chart is drawn at once in its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    Entry entryFor(Highlight highlight) {
        IDataSet<? extends Entry> set = data.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == highlight.getX()) return set.getEntryForIndex(i);
        }
        return null;
    }

    /** The value drawn nearest to the point, or null. */
    abstract Highlight highlightAt(float x, float y);

    abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, where MPAndroidChart draws its no-data text.
        if (data != null) drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // This stub handles only a lifted finger, as a tap; MPAndroidChart's line and pie charts
        // pass touches to a touch listener that also drags and flings.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            Highlight highlight = highlightAt(event.getX(), event.getY());
            highlightValues(highlight == null ? null : new Highlight[]{highlight});
            if (onChartValueSelectedListener == null) return true;
            if (highlight == null) onChartValueSelectedListener.onNothingSelected();
            else onChartValueSelectedListener.onValueSelected(entryFor(highlight), highlight);
        }
        return true;
    }
}
