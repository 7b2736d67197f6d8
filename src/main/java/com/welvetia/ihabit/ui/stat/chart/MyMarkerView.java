/*
 * Chart marker that shows a label above a highlighted point, built from the view model attached to
 * the entry and the entry's y value. A daily item shows a day name for WEEK or "MMM d" for MONTH,
 * and a yearly item shows a month name. The text ends with a line separator, the count as
 * NumberUtil.removeTrailingZeros renders it, and "x". The drawing offset is computed once and
 * reused.
 */
package com.welvetia.ihabit.ui.stat.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.model.viewmodel.DailyStatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.YearlyStatViewModel;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.NumberUtil;

import java.util.Calendar;

public class MyMarkerView extends MarkerView {

    private TextView markerTextView;
    private MPPointF mOffset;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // this markerView only displays a textView
        markerTextView = findViewById(R.id.textview_marker);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Object dataEntry = entry.getData();

        StringBuilder dataAsStr = new StringBuilder();
        // For a daily item whose toggle type is neither WEEK nor MONTH, no date text is appended,
        // so only the count line appears.
        if (dataEntry instanceof DailyStatViewModel) {
            DailyStatViewModel dailyStatViewModel = (DailyStatViewModel) dataEntry;
            switch (dailyStatViewModel.getToggleType()) {
                case WEEK: {
                    dataAsStr.append(DateTimeUtil.formatDate("E", dailyStatViewModel.getDate().getTime()));
                    break;
                }
                case MONTH: {
                    dataAsStr.append(DateTimeUtil.formatDate("MMM d", dailyStatViewModel.getDate().getTime()));
                    break;
                }
            }
        }

        if(dataEntry instanceof YearlyStatViewModel) {
            YearlyStatViewModel yearlyStatViewModel = (YearlyStatViewModel) dataEntry;
            // The first of the month, so a day such as the 30th cannot roll a short month into
            // the next.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, yearlyStatViewModel.getMonth());
            dataAsStr.append(DateTimeUtil.formatDate("MMM", calendar.getTimeInMillis()));
        }
        // The count is appended on its own line after the date text, so a WEEK entry with y = 3
        // shows a day name above its count followed by "x".
        markerTextView.setText(dataAsStr.append(System.lineSeparator()).append(NumberUtil.removeTrailingZeros(entry.getY())).append("x"));
        // The base class is called after the text is set, so it lays the view out with the new
        // content.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // The offset is built from the view size at the first call and cached, which places the
        // marker centred over the point and fully above it.
        if (mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }
}
