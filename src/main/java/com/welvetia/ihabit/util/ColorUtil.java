package com.welvetia.ihabit.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

public final class ColorUtil {

    /**
     * The habit colours offered as chips, as "#RRGGBB". A chip is checked when its string equals
     * the habit's colour, so the list holds, as written there, the default colour of a new habit
     * (assets/default_icon_color.txt) and the one the database migration gives older habits.
     */
    private static final List<String> COLORS = Arrays.asList("#0fb9b1", "#08AAAA", "#4CAF50", "#2196F3", "#3F51B5",
            "#9C27B0", "#E91E63", "#FF9800", "#FFC107", "#795548", "#607D8B");

    private ColorUtil() {
    }

    public static List<String> getColors() {
        return COLORS;
    }

    /**
     * The colour a theme attribute points at in the context's theme, whether it names a colour
     * resource or holds the colour itself.
     */
    public static int getColorBaseOnTheme(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
