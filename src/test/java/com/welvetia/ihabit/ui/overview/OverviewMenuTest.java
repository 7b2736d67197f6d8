/*
 * Robolectric checks of the overview's delete, archive and unarchive menu items, each confirmed in
 * an AlertDialog. The main board stays running behind the overview so the tests can see its list
 * change. startBoard stores three habits, gives Read a mark and a reminder with its alarm, then
 * starts the board. Each test then opens Read's overview, answers the dialog and checks the
 * repositories, the alarm and the board.
 */
package com.welvetia.ihabit.ui.overview;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.alarmOf;
import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.mark;
import static com.welvetia.ihabit.data.TestData.remind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.HabitStatusRepositoryImpl;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.main.fragment.HomeFragmentTest;
import com.welvetia.ihabit.util.ReminderUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The overview's toolbar menu: delete (J09), archive and unarchive (J10), with the board behind it. */
@RunWith(RobolectricTestRunner.class)
public class OverviewMenuTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Both are set by startBoard, which each test calls first.
     */
    private MainActivity board;
    private HabitViewModel read;

    /** Three habits on the board; Read has a day marked and a reminder with its alarm. */
    private void startBoard() {
        habit("Run", 1);
        read = remind(habit("Read", 2), 42, new Date());
        habit("Cook", 3);
        mark(read, daysAgo(1), HabitStatusType.DONE);
        // The alarm is set here so the tests can see it cancelled, or set again after unarchiving.
        ReminderUtil.setReminderConditionally(RuntimeEnvironment.getApplication(), read);
        board = screens.startMain();
    }

    private OverviewActivity open(HabitViewModel habit) {
        // The habit is read back from the repository rather than passed as held, so Params carries
        // its stored state, such as the archive flag set by an earlier archive.
        return screens.start(OverviewActivity.class, OverviewActivity.getIntent(RuntimeEnvironment.getApplication(),
                new OverviewActivity.Params(new HabitRepositoryImpl().getHabitById(habit.getId()).blockingGet(), System.currentTimeMillis())));
    }

    /** Picks the menu item and answers its confirmation. */
    private static void choose(OverviewActivity overview, int item, int answer) {
        shadowOf(overview).clickMenuItem(item);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        settle();
    }

    /**
     * Visibility is read from the toolbar's menu, which shows either archive or unarchive.
     */
    private static boolean shown(OverviewActivity overview, int item) {
        return ((Toolbar) overview.findViewById(R.id.toolbar)).getMenu().findItem(item).isVisible();
    }

    private static List<Integer> sortIndexes() {
        return new HabitRepositoryImpl().findAll().blockingGet().stream().map(HabitViewModel::getSortIndex).collect(Collectors.toList());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheHabitItsMarksAndAlarmAndTheBoardRenumbers() {
        startBoard();
        OverviewActivity overview = open(read);

        // A negative answer cancels the delete, so the overview stays open and the board keeps all
        // three habits.
        choose(overview, R.id.menu_delete, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(overview.isFinishing());
        assertEquals(List.of("Cook", "Read", "Run"), HomeFragmentTest.titles(board));

        choose(overview, R.id.menu_delete, AlertDialog.BUTTON_POSITIVE);
        assertTrue(overview.isFinishing());
        assertEquals(List.of("Cook", "Run"), HomeFragmentTest.titles(board));
        // The two habits left hold sort indexes 1 and 0, in the order findAll returns them, so no
        // gap is left where Read was.
        assertEquals(List.of(1, 0), sortIndexes());
        // A status query from two days ago up to now covers yesterday's mark, which must be gone
        // along with the habit.
        assertTrue(new HabitStatusRepositoryImpl().getHabitStatusByHabitAndBetweenDate(read.getId(), daysAgo(2).getTime(),
                new Date()).blockingGet().isEmpty());
        assertNull(alarmOf(read));
    }

    @Test
    public void archiveTakesTheHabitAndItsAlarmOffTheBoardAndUnarchiveBringsBothBack() {
        startBoard();
        OverviewActivity overview = open(read);
        // A habit that is not archived shows archive and hides unarchive.
        assertFalse(shown(overview, R.id.menu_unarchive));

        choose(overview, R.id.menu_archive, AlertDialog.BUTTON_POSITIVE);
        assertTrue(overview.isFinishing());
        assertTrue(new HabitRepositoryImpl().getHabitById(read.getId()).blockingGet().isArchive());
        assertEquals(List.of("Cook", "Run"), HomeFragmentTest.titles(board));
        assertNull(alarmOf(read));

        overview = open(read);
        assertTrue(shown(overview, R.id.menu_unarchive));
        assertFalse(shown(overview, R.id.menu_archive));
        // Unarchiving clears the flag, puts Read back on the board in its old place and sets its
        // alarm again.
        choose(overview, R.id.menu_unarchive, AlertDialog.BUTTON_POSITIVE);
        assertFalse(new HabitRepositoryImpl().getHabitById(read.getId()).blockingGet().isArchive());
        assertEquals(List.of("Cook", "Read", "Run"), HomeFragmentTest.titles(board));
        assertNotNull(alarmOf(read));
    }
}
