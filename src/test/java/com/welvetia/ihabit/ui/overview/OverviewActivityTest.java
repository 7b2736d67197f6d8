/*
 * Robolectric checks of OverviewActivity on its own, opened from an intent built with
 * OverviewActivity.getIntent and Params. The tabs turn the pages of a CustomViewPager that ignores
 * swipes. The export menu item writes the habit's history as a PDF into a document the user picks.
 */
package com.welvetia.ihabit.ui.overview;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static com.welvetia.ihabit.data.TestData.note;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.ui.overview.adapter.CustomViewPager;
import com.welvetia.ihabit.ui.overview.adapter.ViewPagerAdapter;
import com.welvetia.ihabit.ui.overview.fragment.TimelineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class OverviewActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theTabsTurnThePagesWhichDoNotSwipe() {
        OverviewActivity activity = open(habit("Read", 1));
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tab 1 is the dots page, and tab 2 holds the TimelineFragment.
        assertEquals("Dots", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(2).select();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(2) instanceof TimelineFragment);
        // isResumed shows that the selected page's fragment has reached the resumed state, not
        // just been created.
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(2).isResumed());

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // onTouchEvent returns false while paging is off, so touches cannot turn the page, and
        // setPagingEnabled(true) makes the same down event handled.
        assertFalse(pager.onTouchEvent(down));
        pager.setPagingEnabled(true);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void theExportWritesThePickedDaysAsAPdfToTheChosenDocument() {
        HabitViewModel habit = habit("Read", 1);
        // Yesterday's DONE mark and its note are what the export must print.
        mark(habit, daysAgo(1), HabitStatusType.DONE);
        note(habit, daysAgo(1), "Ten pages");
        OverviewActivity activity = open(habit);

        shadowOf(activity).clickMenuItem(R.id.menu_export_to_pdf);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the export dialog starts the system document picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());

        Uri document = Uri.parse("content://documents/Read.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow content resolver hands out this stream for the document's uri, so the bytes
        // the activity writes are captured here.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(document, written);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));

        // ISO-8859-1 maps each byte to one char, so the PDF's text can be searched without
        // decoding errors.
        String pdf = new String(written.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MMM d, yyyy"));
        // Each text string in the PDF is wrapped in parentheses. The status line is the formatted
        // date, four spaces and Done, and a note line starts with "- ".
        assertTrue(pdf.contains("(" + yesterday + "    Done)"));
        assertTrue(pdf.contains("(- Ten pages)"));
        assertEquals(activity.getString(R.string.str_pdf_successfully_exported), ShadowToast.getTextOfLatestToast());
    }

    private OverviewActivity open(HabitViewModel habit) {
        return screens.start(OverviewActivity.class, OverviewActivity.getIntent(RuntimeEnvironment.getApplication(),
                new OverviewActivity.Params(habit, System.currentTimeMillis())));
    }
}
