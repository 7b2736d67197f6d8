/*
 * Saves tags one at a time and in bulk, lists them by descending sort index, looks them up by an
 * array of ids, deletes one and checks that the changes survive a restart through AppRealm. A tag
 * with an empty id is refused.
 */
package com.welvetia.ihabit.data.repository.impl;

import static org.junit.Assert.assertEquals;

import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TagRepositoryImplTest {

    private final TagRepositoryImpl repository = new TagRepositoryImpl();

    /**
     * The name is derived from the id, and the habits are copied into an ArrayList.
     */
    private static TagViewModel tag(String id, int sortIndex, HabitViewModel... habits) {
        return TagViewModel.builder().id(id).name("tag " + id).sortIndex(sortIndex)
                .habitViewModels(new ArrayList<>(List.of(habits))).build();
    }

    private static List<String> ids(List<TagViewModel> tags) {
        return tags.stream().map(TagViewModel::getId).collect(Collectors.toList());
    }

    @Test
    public void tagsAreSavedFoundByIdsInSortOrderAndDeleted() {
        // With no tags stored, the maximum sort index is 0.
        assertEquals(0, (int) repository.getMaxSortIndex().blockingGet());
        HabitViewModel run = HabitViewModel.builder().id("h1").title("Run").monday(1).build();
        repository.createUpdate(tag("t1", 1, run)).blockingGet();
        repository.createUpdate(List.of(tag("t2", 3), tag("t3", 2))).blockingAwait();

        // Worked through: t2 has 3, t3 has 2 and t1 has 1, so the list follows the descending
        // index, not the save order.
        assertEquals(List.of("t2", "t3", "t1"), ids(repository.findAll().blockingGet()));
        assertEquals(3, (int) repository.getMaxSortIndex().blockingGet());
        // An unknown id is dropped without an error, and the result follows the sort order, not
        // the order of the ids asked for.
        List<TagViewModel> found = repository.findByIds(new String[]{"t1", "t3", "missing"}).blockingGet();
        assertEquals(List.of("t3", "t1"), ids(found));
        // The tag read back equals the one saved, including its linked habit.
        assertEquals(tag("t1", 1, run), found.get(1));

        repository.deleteById("t3").blockingAwait();
        AppRealm.start(RuntimeEnvironment.getApplication());
        assertEquals(List.of("t2", "t1"), ids(repository.findAll().blockingGet()));
        // An empty id is refused with EntityIdNotFoundException.
        repository.createUpdate(tag("", 4)).test().assertError(EntityIdNotFoundException.class);
    }
}
