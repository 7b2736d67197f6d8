/*
 * Checks that the app's layouts inflate under the app theme and contain views of the types the
 * code expects. Each XML file name is mapped to a view binding class name. If that class exists,
 * its static inflate method is called by reflection. If it does not, the layout is inflated by its
 * resource id. Either way, the rows of LOOKED_UP_BY_ID for that layout are checked against the
 * inflated tree. Errors are collected per layout rather than thrown, so one run lists every broken
 * layout at once.
 */
package com.welvetia.ihabit.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.ihabit.R;
import com.welvetia.roundtextview.RoundTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout of src/main/res/layout under the app's theme: through its binding class,
 * which fails on a missing id or a view of the wrong type, or by id where the code inflates it by
 * id, checking the views the code looks up with findViewById.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    // Layout, id and class of each view that the code finds with findViewById.
    private static final Object[][] LOOKED_UP_BY_ID = {
            {"activity_purchase", R.id.toolbar, Toolbar.class},
            {"activity_purchase", R.id.fragment_container, FrameLayout.class},
            {"activity_purchase", R.id.loading, ProgressBar.class},
            {"activity_purchase", R.id.textview_purchase_error, TextView.class},
            {"activity_reorder", R.id.toolbar, Toolbar.class},
            {"activity_reorder", R.id.recycler_view, RecyclerView.class},
            {"activity_search", R.id.toolbar, Toolbar.class},
            {"activity_search", R.id.edittext_search, EditText.class},
            {"activity_search", R.id.tablayout, TabLayout.class},
            {"activity_search", R.id.viewpager, ViewPager.class},
            {"cardview_notes_details", R.id.textview_calendar_note, TextView.class},
            {"cardview_notes_details", R.id.textview_calendar_date, TextView.class},
            {"cardview_notes_details", R.id.imageview_calendar_deletenote, ImageView.class},
            {"cardview_notes_details", R.id.linearlayout_calendar_editnote, LinearLayout.class},
            {"colorpicker_layout", R.id.flexbox, FlexboxLayout.class},
            {"common_do_not_show_message_checkbox", R.id.checkBox, MaterialCheckBox.class},
            {"dot_layout", R.id.month_label, TextView.class},
            {"dot_layout", R.id.box_holder, LinearLayout.class},
            {"dot_textview", R.id.round_textview, RoundTextView.class},
            {"eddittext_input_dialog", R.id.eddittext_tag_name, EditText.class},
            {"export_form_layout", R.id.startDate, TextInputEditText.class},
            {"export_form_layout", R.id.endDate, TextInputEditText.class},
            {"item_dayofweek", R.id.textview_item_dayofweek, TextView.class},
            {"item_icon", R.id.floatingactionbutton_all_icon, FloatingActionButton.class},
            {"item_piechartlegend", R.id.roundtextview_item_color, RoundTextView.class},
            {"item_piechartlegend", R.id.textview_item_status, TextView.class},
            {"item_piechartlegend", R.id.textview_item_count, TextView.class},
            {"item_piechartlegend", R.id.textview_item_percent, TextView.class},
            {"layout_create_iconlist", R.id.flexbox, FlexboxLayout.class},
            {"layout_dialogdatetitle", R.id.textview_dialog_date, TextView.class},
            {"layout_dialogdatetitle", R.id.textview_dialog_year, TextView.class},
            {"layout_dialogdatetitle", R.id.textview_dialog_title, TextView.class},
            {"layout_dialogeditabledatetitle", R.id.textview_dialog_date, TextView.class},
            {"layout_dialogeditabledatetitle", R.id.textview_dialog_year, TextView.class},
            {"layout_dialogeditabledatetitle", R.id.textview_dialog_title, TextView.class},
            {"layout_dialogeditabledatetitle", R.id.imageview_dialog_editdate, ImageView.class},
            {"layout_dialogeditablenote", R.id.edittext_note, EditText.class},
            {"layout_dialogreadonlynote", R.id.linearlayout_dialog_notes, LinearLayout.class},
    };

    /**
     * The directory is read relative to the working directory, so the test expects to run from the
     * module root.
     */
    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeUses() throws Exception {
        // Wrapping the application in AppTheme_Default makes theme attributes in the layouts, and
        // the theme checks done by AppCompat and Material views, resolve as they would in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme_Default);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is never attached to; it only supplies layout params for each inflated root,
        // so a single instance is reused for every layout.
        FrameLayout parent = new FrameLayout(context);
        List<String> failures = new ArrayList<>();
        // File.list returns null if the directory does not exist, and the sort below would then
        // fail with a NullPointerException. Sorting makes the failure list come out in a stable
        // order.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        for (String file : files) {
            // Turns the file name into a layout name, for example "activity_search.xml" into
            // "activity_search".
            String layout = file.replace(".xml", "");
            try {
                if (!inflateThroughBinding(inflater, parent, layout)) {
                    checkLookups(inflater, parent, layout);
                }
            } catch (Throwable e) {
                // Exceptions raised inside a reflectively called inflate arrive wrapped in
                // InvocationTargetException. Unwrapping records the real inflation or type error.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(layout + ": " + cause);
            }
        }
        // Comparing against an empty list makes a failing run print every collected "layout:
        // cause" entry in one message.
        assertEquals(List.of(), failures);
    }

    /** Returns false when the layout has no binding class. */
    private static boolean inflateThroughBinding(LayoutInflater inflater, ViewGroup parent,
            String layout) throws Exception {
        // Builds the binding name in this test's own package, so the test only finds binding
        // classes generated into that package. For example "activity_search" becomes
        // ActivitySearchBinding. An empty segment, as in a name with "__", makes charAt(0) throw,
        // and that is recorded as a failure for the layout.
        StringBuilder name = new StringBuilder(LayoutInflationTest.class.getPackage().getName() + ".");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Class<?> binding;
        try {
            binding = Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return false;
        }
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) with
        // attachToParent false. The binding's own view lookups fail here on a missing id or a view
        // of the wrong class.
        ViewBinding bound = (ViewBinding) binding
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, inflater, parent, false);
        // The lookup count is ignored here, because the binding itself already proves the layout
        // is used and its views fit.
        checkLookups(bound.getRoot(), layout);
        return true;
    }

    private static void checkLookups(LayoutInflater inflater, ViewGroup parent, String layout) {
        // getIdentifier returns 0 when no layout of that name is in the app's package.
        int id = inflater.getContext().getResources()
                .getIdentifier(layout, "layout", inflater.getContext().getPackageName());
        View root = inflater.inflate(id, parent, false);
        // A layout with neither a binding class nor a row in LOOKED_UP_BY_ID has nothing tested,
        // so it is reported rather than silently passing.
        if (checkLookups(root, layout) == 0) {
            throw new AssertionError("no binding class and no view looked up by id");
        }
    }

    /**
     * Checks every table row for this layout and returns how many there were; it stops at the
     * first mismatch.
     */
    private static int checkLookups(View root, String layout) {
        int count = 0;
        for (Object[] row : LOOKED_UP_BY_ID) {
            if (row[0].equals(layout)) {
                View view = root.findViewById((int) row[1]);
                // isInstance(null) is false, so a missing id fails the same way as a wrong type,
                // and the message then shows the view as null.
                if (!((Class<?>) row[2]).isInstance(view)) {
                    throw new AssertionError(root.getResources().getResourceEntryName((int) row[1])
                            + " is " + view + ", expected a " + ((Class<?>) row[2]).getSimpleName());
                }
                count++;
            }
        }
        return count;
    }
}
