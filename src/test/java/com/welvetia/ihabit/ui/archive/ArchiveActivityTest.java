/*
 * Tests the archive screen. Archived habits are stored through HabitRepositoryImpl and
 * ArchiveActivity is opened. The titles shown in the RecyclerView of the "ArchiveFragment" are
 * read back through the card's binding. Filtering goes through the priority sheet, found as the
 * fragment whose view contains fab_high_priority. The tests check the listing, the high-priority
 * filter before and after a rotation, and that tapping a card starts OverviewActivity.
 */
package com.welvetia.ihabit.ui.archive;

import static com.welvetia.ihabit.data.TestData.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.databinding.CardviewHabitDetailsNoStatusBinding;
import com.welvetia.ihabit.ui.overview.OverviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {
    @Rule
    public final Screens screens = new Screens();

    /**
     * Gives the habit an icon, a priority and the archive flag, then blocks until the update is
     * stored, so the activity started afterwards sees it.
     */
    private static void archive(String title, int sortIndex, String priorityType) {
        HabitViewModel habit = habit(title, sortIndex);
        habit.setIconName("ic_icon_trends_hot_flame");
        habit.setPriorityType(priorityType);
        habit.setArchive(true);
        new HabitRepositoryImpl().createUpdateHabit(habit).blockingGet();
    }

    /**
     * Reads only the cards currently laid out as children, not every adapter item. This is enough
     * for the short lists used here.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(CardviewHabitDetailsNoStatusBinding.bind(list.getChildAt(i)).textviewHomeHabittitle.getText().toString());
        }
        return titles;
    }

    @Test
    public void archivedHabitsAreListedFilteredByPriorityAndOpenTheirOverview() {
        archive("Run", 1, "High");
        archive("Read", 2, "Low");
        // Cook is never archived, so it must not appear in the archive list below.
        habit("Cook", 3);
        ArchiveActivity activity = screens.start(ArchiveActivity.class, ArchiveActivity.getIntent(RuntimeEnvironment.getApplication()));
        // The fragment's root view is the list itself, so the cast works directly on
        // requireView().
        RecyclerView list = (RecyclerView) ((Fragment) activity.getSupportFragmentManager().findFragmentByTag("ArchiveFragment")).requireView();
        assertEquals(List.of("Read", "Run"), titles(list));

        activity.findViewById(R.id.query_priority).performClick();
        Screens.settle();
        // The sheet is found by content rather than by tag: it is the first added fragment whose
        // view holds fab_high_priority.
        activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getView() != null && fragment.getView().findViewById(R.id.fab_high_priority) != null)
                .findFirst().get().requireView().findViewById(R.id.fab_high_priority).performClick();
        Screens.settle();
        assertEquals(List.of("Run"), titles(list));

        // The first laid-out card is Run, the only one left after the filter.
        list.getChildAt(0).performClick();
        assertEquals(OverviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPriorityPickedInTheSheetKeptOverARotationFiltersTheList() {
        archive("Run", 1, "High");
        archive("Read", 2, "Low");
        ArchiveActivity activity = screens.start(ArchiveActivity.class, ArchiveActivity.getIntent(RuntimeEnvironment.getApplication()));
        activity.findViewById(R.id.query_priority).performClick();
        Screens.settle();

        // rotate returns the recreated activity. Fragments must be looked up again through its
        // fragment manager, because the old references belong to the destroyed one.
        activity = screens.rotate(activity);
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getView() != null && fragment.getView().findViewById(R.id.fab_high_priority) != null)
                .findFirst().get();
        sheet.requireView().findViewById(R.id.fab_high_priority).performClick();
        Screens.settle();

        // Picking a priority dismisses the restored sheet.
        assertFalse(sheet.isAdded());
        // The list is fetched from the recreated activity, so the assertion sees the filter
        // applied after the rotation.
        RecyclerView list = (RecyclerView) ((Fragment) activity.getSupportFragmentManager().findFragmentByTag("ArchiveFragment")).requireView();
        assertEquals(List.of("Run"), titles(list));
    }
}
