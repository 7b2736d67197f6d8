package com.welvetia.ihabit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtil {

    /**
     * Looks up the app's drawable resource by its name, such as "ic_icon_trends_hot_flame_24dp".
     * Returns null when no drawable has that name.
     */
    public static Drawable getDrawableByName(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
