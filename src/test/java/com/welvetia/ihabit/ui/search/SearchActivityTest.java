/*
 * Types into the search screen's text field and counts the rows in its two tabs, a title tab and a
 * note tab, which are found among the activity's fragments. Each of two habits gets one note dated
 * a day back. An empty query lists both items in each tab, and two further queries show matching
 * by note text and by title.
 */
package com.welvetia.ihabit.ui.search;

import static com.welvetia.ihabit.Screens.settle;
import static com.welvetia.ihabit.data.TestData.daysAgo;
import static com.welvetia.ihabit.data.TestData.habit;
import static com.welvetia.ihabit.data.TestData.note;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.ui.search.fragment.NoteFragment;
import com.welvetia.ihabit.ui.search.fragment.TitleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Test
    public void theSearchFieldFiltersTheTitleAndNoteTabs() {
        note(habit("Read", 1), daysAgo(1), "Ten pages");
        note(habit("Run", 2), daysAgo(1), "Ran to the river");
        SearchActivity activity = screens.start(SearchActivity.class, SearchActivity.getIntent(RuntimeEnvironment.getApplication()));
        EditText field = activity.findViewById(R.id.edittext_search);
        settle();
        // With the field empty, both titles and both notes appear, giving [2, 2].
        assertEquals(List.of(2, 2), shown(activity));

        field.setText("rIV");
        settle();
        // rIV matches no title and only the note Ran to the river, giving [0, 1]. The mixed case
        // shows that matching ignores case.
        assertEquals(List.of(0, 1), shown(activity));

        field.setText(" rea ");
        settle();
        // " rea " matches the title Read but neither note, giving [1, 0]. That holds only if the
        // surrounding blanks are dropped before matching, since Read contains no " rea ".
        assertEquals(List.of(1, 0), shown(activity));
    }

    /** The rows of the title tab and of the note tab. */
    private static List<Integer> shown(SearchActivity activity) {
        return List.of(rows(activity, TitleFragment.class), rows(activity, NoteFragment.class));
    }

    private static int rows(SearchActivity activity, Class<?> tab) {
        // Each tab is looked up by class among the attached fragments. orElseThrow fails the test
        // if that tab is absent, and requireView fails it if the tab has no view yet.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance)
                .findFirst().orElseThrow().requireView().findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }
}
