/*
 * Tests creating and editing habits through CreateHabitActivity. The form is reached the way the
 * app reaches it: the main screen's fab or the overview's edit button starts an intent, and
 * openForm starts the form from that intent. Helpers click a view and settle, type a title, pick a
 * reminder time, and read the stored habit back through HabitRepositoryImpl. The tests check
 * validation messages, the saved fields, the reminder alarms, and the lists shown afterwards.
 */
package com.welvetia.ihabit.ui.create;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.alarmOf;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.remind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.ChipGroup;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.fragment.HomeFragmentTest;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.util.ReminderUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateHabitActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Ordered Sunday to Saturday, the same order as the day flags compared at the save check
     * below.
     */
    private static final int[] DAYS = {R.id.circulartoggle_create_sunday, R.id.circulartoggle_create_monday,
            R.id.circulartoggle_create_tuesday, R.id.circulartoggle_create_wednesday, R.id.circulartoggle_create_thursday,
            R.id.circulartoggle_create_friday, R.id.circulartoggle_create_saturday};

    /** The form the activity started next, opened as the app opens it. */
    private CreateHabitActivity openForm(Activity from) {
        return screens.start(CreateHabitActivity.class, Screens.started(from, CreateHabitActivity.class));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after each click lets dialogs open and saves finish before the next step reads
        // them.
        settle();
    }

    private static void type(CreateHabitActivity form, String title) {
        ((TextView) form.findViewById(R.id.title)).setText(title);
    }

    /** Set, then the picked time in the time picker. */
    private static void pickReminder(CreateHabitActivity form, int hour, int minute) {
        click(form, R.id.clear_set_reminder);
        // The click above opened this dialog, so the latest dialog is the time picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Returns the first stored habit with that title, or null when none matches.
     */
    private static HabitViewModel stored(String title) {
        return new HabitRepositoryImpl().findAll().blockingGet().stream()
                .filter(habit -> habit.getTitle().equals(title)).findFirst().orElse(null);
    }

    /**
     * Minutes since midnight in the default time zone; for example 7:30 gives 7 * 60 + 30 = 450.
     */
    private static int minuteOfDay(HabitViewModel habit) {
        Calendar reminder = Calendar.getInstance();
        reminder.setTime(habit.getReminder());
        return reminder.get(Calendar.HOUR_OF_DAY) * 60 + reminder.get(Calendar.MINUTE);
    }

    @Test
    public void theNewHabitButtonSavesTheFormedHabitsOntoTheBoardWithTheirReminders() {
        MainActivity main = screens.startMain();
        click(main, R.id.fab);
        CreateHabitActivity form = openForm(main);
        assertEquals("New", ((TextView) form.findViewById(R.id.titleTextView)).getText().toString());

        // Saving with an empty title sets the str_set_title error on the title field.
        click(form, R.id.saveButton);
        assertEquals(form.getString(R.string.str_set_title), ((TextView) form.findViewById(R.id.title)).getError().toString());
        type(form, "Run");
        // All seven toggles start checked, so clicking each one leaves no day selected and the
        // next save is refused with a dialog.
        for (int day : DAYS) {
            click(form, day);
        }
        click(form, R.id.saveButton);
        assertEquals(form.getString(R.string.str_kindly_select_atleast_one_day), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // The refused save keeps the form open.
        assertFalse(form.isFinishing());

        // Re-checking Monday and Wednesday gives the flags 0,1,0,1,0,0,0 from Sunday to Saturday.
        click(form, R.id.circulartoggle_create_monday);
        click(form, R.id.circulartoggle_create_wednesday);
        click(form, R.id.circulartoggle_create_high);
        pickReminder(form, 7, 30);
        click(form, R.id.saveButton);

        assertTrue(form.isFinishing());
        HabitViewModel run = stored("Run");
        assertEquals(List.of(0, 1, 0, 1, 0, 0, 0), List.of(run.getSunday(), run.getMonday(), run.getTuesday(),
                run.getWednesday(), run.getThursday(), run.getFriday(), run.getSaturday()));
        assertEquals("High", run.getPriorityType());
        // The reminder picked as 7:30 is stored as 450 minutes into the day, and an alarm is
        // scheduled for it.
        assertEquals(7 * 60 + 30, minuteOfDay(run));
        assertNotNull(alarmOf(run));

        click(main, R.id.fab);
        form = openForm(main);
        type(form, "Read");
        ChipGroup colors = form.findViewById(R.id.colorsChipGroup);
        // Picks the second colour chip; its tag is the value stored as the icon colour.
        colors.getChildAt(1).performClick();
        click(form, R.id.circleView);
        AlertDialog icons = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup iconList = icons.findViewById(R.id.flexbox);
        // The icon picker lists icons in a flexbox; the last one is chosen, and its tag becomes
        // the stored icon name.
        View lastIcon = iconList.getChildAt(iconList.getChildCount() - 1);
        lastIcon.performClick();
        icons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(form, R.id.saveButton);

        HabitViewModel read = stored("Read");
        assertEquals(colors.getChildAt(1).getTag(), read.getIconColor());
        assertEquals(lastIcon.getTag(), read.getIconName());
        // With no priority toggle clicked, the habit is saved as "Medium".
        assertEquals("Medium", read.getPriorityType());
        // The new habit's sort index is one above that of the habit created before it.
        assertEquals(run.getSortIndex() + 1, read.getSortIndex());
        assertNull(read.getReminder());
        // The home list shows the newer habit first.
        assertEquals(List.of("Read", "Run"), HomeFragmentTest.titles(main));
    }

    @Test
    public void theOverviewsEditButtonOpensTheHabitFilledInAndSavesTheChangesToTheSameHabit() {
        Calendar eight = Calendar.getInstance();
        // Only the hour is changed, so the reminder is today at 8 with the current minutes.
        eight.set(Calendar.HOUR_OF_DAY, 8);
        HabitViewModel walk = remind(habit("Walk", 3, Calendar.SUNDAY), 71, eight.getTime());
        // Schedules the alarm up front, so the later null check shows that saving the edit cancels
        // it.
        ReminderUtil.setReminderConditionally(RuntimeEnvironment.getApplication(), walk);
        OverviewActivity overview = screens.start(OverviewActivity.class, OverviewActivity.getIntent(
                RuntimeEnvironment.getApplication(), new OverviewActivity.Params(walk, System.currentTimeMillis())));
        click(overview, R.id.fancybutton_stat_edit);
        CreateHabitActivity form = openForm(overview);

        assertEquals("Edit", ((TextView) form.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Walk", ((TextView) form.findViewById(R.id.title)).getText().toString());
        // The form shows Walk's stored days: Sunday unchecked and Monday checked.
        assertFalse(((Checkable) form.findViewById(R.id.circulartoggle_create_sunday)).isChecked());
        assertTrue(((Checkable) form.findViewById(R.id.circulartoggle_create_monday)).isChecked());
        type(form, "Walk 5 km");
        click(form, R.id.circulartoggle_create_sunday);
        // With a reminder already set, this button clears it and the time reads "--:--", instead
        // of opening the picker as it does on a new form.
        click(form, R.id.clear_set_reminder);
        assertEquals("--:--", ((TextView) form.findViewById(R.id.reminder_time)).getText().toString());
        click(form, R.id.saveButton);

        HabitViewModel saved = new HabitRepositoryImpl().getHabitById(walk.getId()).blockingGet();
        assertEquals("Walk 5 km", saved.getTitle());
        assertEquals(1, saved.getSunday());
        // The unique number 71 and the sort index 3 survive the edit unchanged.
        assertEquals(List.of(71, 3), List.of(saved.getUniqueNumber(), saved.getSortIndex()));
        assertNull(saved.getReminder());
        assertNull(alarmOf(walk));
        // Still one habit: saving an edit updates the existing record rather than adding one.
        assertEquals(1, new HabitRepositoryImpl().findAll().blockingGet().size());
        // The open overview picks up the new title after the save.
        assertEquals("Walk 5 km", overview.getTitle().toString());
    }
}
