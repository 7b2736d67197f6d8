/*
 * Writes a Realm file stamped with schema version 1 straight through Realm, then starts the app
 * twice through AppRealm so that HabitApplication.onCreate reopens that file under its own
 * configuration. It then checks what the upgrade left behind: sort indexes derived from
 * priorityOrder, a default icon colour and name, positive and distinct unique numbers, statuses
 * marked "None" removed, and notes that gain a date from their day, month and year fields. The
 * notes are read through NoteRepositoryImpl, so the migrated rows must also fit the app's current
 * queries.
 */
package com.welvetia.ihabit.data.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvetia.ihabit.HabitApplication;

import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.HabitStatus;
import com.welvetia.ihabit.data.model.Notes;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.repository.impl.NoteRepositoryImpl;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {

    /**
     * Builds an unmanaged Habit with only an id, a title, a priorityOrder and Monday set, leaving
     * sortIndex, icon fields and the unique number for the upgrade to fill.
     */
    private static Habit habit(String id, int priorityOrder) {
        return Habit.builder().id(id).title(id).priorityOrder(priorityOrder).monday(1).build();
    }

    @Test
    public void aVersionOneFileIsUpgradedToFiveOnceAndKeepsItsData() {
        Context context = RuntimeEnvironment.getApplication();
        // The file as the app wrote it at schema version 1: no icons, unique numbers or note dates yet.
        new File(context.getFilesDir(), HabitApplication.DB_NAME).delete();
        // Opening the app's file name at version 1 stamps it as older than the app's schema, so
        // the later starts see a lower version and run their migration on it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(1).name(HabitApplication.DB_NAME).build());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Habit "a" has the lowest priorityOrder and is the habit that the statuses and
                // the note below point to, so the later reads of "a" cover those links as well.
                Habit a = habit("a", 1);
                r.insertOrUpdate(a);
                r.insertOrUpdate(habit("b", 3));
                r.insertOrUpdate(habit("c", 2));
                // A "None" status with no timestamp is the record the upgrade must drop, while
                // "s2" is a real mark with a timestamp that must survive.
                r.insertOrUpdate(HabitStatus.builder().id("s1").status("None").habit(a).build());
                r.insertOrUpdate(HabitStatus.builder().id("s2").status("DONE").habit(a).timestamp(new Date()).build());
                // The note carries only day, month and year fields and no date, so the date
                // checked at the end must come from the upgrade.
                r.insertOrUpdate(Notes.builder().id("n1").habit(a).note("ran")
                        .dateOfMonth(14).month(Calendar.MARCH).year(2023).build());
            });
        }

        // Two starts: the second must not migrate again (it would reverse the sort order once more).
        AppRealm.start(context);
        // If this second start ran the migration again, the sort reversal would be applied a
        // second time and the order asserted below would flip.
        AppRealm.start(context);

        try (Realm realm = Realm.getDefaultInstance()) {
            // Sorting by sortIndex ascending makes the id list and the index list below follow the
            // numbering that the migration produced.
            List<Habit> habits = realm.where(Habit.class).findAll().sort("sortIndex", Sort.ASCENDING);
            // v2 numbers by descending priorityOrder (b, c, a), v3 reverses that numbering.
            assertEquals(List.of("a", "c", "b"), habits.stream().map(Habit::getId).collect(Collectors.toList()));
            // Worked through: v2 gives b 0, c 1 and a 2, and reversing 0..2 gives a 0, c 1 and b
            // 2, so the indexes run 0, 1, 2 with no gaps.
            assertEquals(List.of(0, 1, 2), habits.stream().map(Habit::getSortIndex).collect(Collectors.toList()));
            for (Habit habit : habits) {
                assertEquals("#08AAAA", habit.getIconColor());
                assertEquals("ic_icon_trends_hot_flame", habit.getIconName());
                // A migrated unique number must be above zero.
                assertTrue(habit.getUniqueNumber() > 0);
            }
            // Only the first two habits, a and c, are compared for distinct unique numbers.
            assertNotEquals(habits.get(0).getUniqueNumber(), habits.get(1).getUniqueNumber());
            // The "none" status is dropped, the others stay.
            assertEquals(List.of("s2"), realm.where(HabitStatus.class).findAll().stream()
                    .map(HabitStatus::getId).collect(Collectors.toList()));
        }

        Calendar march = Calendar.getInstance();
        march.set(2023, Calendar.MARCH, 1);
        // Calendar.getInstance keeps the current time of day, and only the month field (March) is
        // meant to matter to the month query.
        List<NotesViewModel> notes = new NoteRepositoryImpl().getNotesByHabitAndByMonth("a", march).blockingGet();
        assertEquals(1, notes.size());
        Calendar date = Calendar.getInstance();
        // Turns the stored note date back into calendar fields, so the check does not depend on
        // the time of day the upgrade chose.
        date.setTime(notes.get(0).getDate());
        assertEquals(List.of(2023, Calendar.MARCH, 14),
                List.of(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));
        // The note's habit reports the migrated icon colour, which shows that the link from the
        // note to habit "a" survives the upgrade.
        assertEquals("#08AAAA", notes.get(0).getHabit().getIconColor());
    }
}
