/*
 * Verifies that an order changed on the reorder screen reaches the database once the screen goes
 * away. Two habits are seeded with 1 and 2 as their second argument, and the screen first lists
 * the one with 2 on top. One drag step is simulated through the adapter. The activity is then
 * driven through pause, stop and destroy, and only after that is the repository queried directly.
 */
package com.welvetia.ihabit.ui.reorder;

import static com.welvetia.ihabit.data.TestData.habit;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReorderActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void aMovedHabitKeepsItsNewPlaceOnTheBoardOnceTheScreenIsLeft() {
        habit("Read", 1);
        habit("Run", 2);
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<ReorderActivity> controller =
                Robolectric.buildActivity(ReorderActivity.class, ReorderActivity.getIntent(context)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        ReorderAdapter adapter = (ReorderAdapter) list.getAdapter();
        // Run, seeded with 2, comes before Read, seeded with 1, so the list opens as Run, Read.
        assertEquals(List.of("Run", "Read"), titles(adapter.getHabitViewModels()));

        // What the touch helper calls while Run is dragged below Read.
        adapter.onItemMove(0, 1);
        // The database is read only after destroy has finished. The assertions therefore pass only
        // if the new order is written on the way out of the screen, not merely kept in the
        // adapter's list.
        controller.pause().stop().destroy();

        List<HabitViewModel> board = new HabitRepositoryImpl().findAllUnarchive().blockingGet();
        assertEquals(List.of("Read", "Run"), titles(board));
        // Moving position 0 to 1 swaps the two sort values, so Read now holds 2 and Run holds 1.
        // findAllUnarchive returns them in the order Read, Run.
        assertEquals(List.of(2, 1), board.stream().map(HabitViewModel::getSortIndex).collect(Collectors.toList()));
    }

    private static List<String> titles(List<HabitViewModel> habits) {
        return habits.stream().map(HabitViewModel::getTitle).collect(Collectors.toList());
    }
}
