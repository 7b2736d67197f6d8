// Stand-in for com.welvetia.roundtextview.RoundTextView (not served): a TextView on a round
// background of the colour the app sets with setBgColor. Only the members the app calls.
package com.welvetia.roundtextview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A colour given as android:background in a layout is the starting colour.
        if (getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) getBackground()).getColor());
        }
        background.setCornerRadius(1000f);
        setBackground(background);
    }

    public void setBgColor(int color) {
        background.setColor(color);
    }
}
