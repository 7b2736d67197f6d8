package com.welvetia.ihabit.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconAssetsTest {

    @Test
    public void everyIconTheAssetsNameHasBothDrawables() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> names = AssetUtil.getIconNamesFromAsset(context, "icon_names.txt");
        // The icon list sorts the names in place, as CreateHabitActivity does.
        Collections.sort(names, String::compareTo);
        String defaultName = AssetUtil.getIconNamesFromAsset(context, "default_icon_name.txt").get(0);
        String defaultColor = AssetUtil.getIconNamesFromAsset(context, "default_icon_color.txt").get(0);

        assertTrue(names.contains(defaultName));
        // The icon the database migration gives old habits.
        assertTrue(names.contains("ic_icon_trends_hot_flame"));
        // A #RRGGBB colour, into which the code inserts an alpha byte.
        assertTrue(defaultColor, defaultColor.matches("#[0-9a-fA-F]{6}"));
        for (String name : names) {
            assertNotNull(name, DrawableUtil.getDrawableByName(name + "_24dp", context));
            assertNotNull(name, DrawableUtil.getDrawableByName(name + "_36dp", context));
        }
        // The icon list falls back to the flame icon on null.
        assertNull(DrawableUtil.getDrawableByName("ic_icon_none_24dp", context));
    }
}
