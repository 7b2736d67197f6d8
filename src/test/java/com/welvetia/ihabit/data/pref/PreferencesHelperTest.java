/*
 * Checks PreferencesHelper against the Robolectric application's preferences. The selected tag is
 * kept in storage, but the helper returns it only while the "pref_enable_habit_tagging" switch in
 * the default shared preferences is on. Filter lists are stored as JSON array strings and read
 * back as lists of ids or as HabitStatusType constants.
 */
package com.welvetia.ihabit.data.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.welvetia.ihabit.data.enums.HabitStatusType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    private Context context;
    private PreferencesHelper preferencesHelper;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A new helper is built before every test, on the same application context that the tests
        // edit directly.
        preferencesHelper = new PreferencesHelper(context);
    }

    @Test
    public void selectedTagIsHiddenWhileTaggingIsDisabledAndKept() {
        preferencesHelper.setPrefSelectedTag("tag-1");
        assertEquals("tag-1", preferencesHelper.getPrefSelectedTag(context));

        // commit() writes synchronously, so the next getPrefSelectedTag call already sees the
        // switch turned off.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_enable_habit_tagging", false).commit();
        // While tagging is off, the stored tag is hidden behind null rather than returned.
        assertNull(preferencesHelper.getPrefSelectedTag(context));

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_enable_habit_tagging", true).commit();
        // Turning the switch back on returns the same tag, which shows that disabling tagging does
        // not erase it.
        assertEquals("tag-1", preferencesHelper.getPrefSelectedTag(context));
    }

    @Test
    public void filtersReadBackFromJsonAndAnEmptyValueGivesAnEmptyList() {
        // When nothing has been stored, the helper gives an empty list rather than null.
        assertTrue(preferencesHelper.getPrefFilteredTagIds().isEmpty());

        preferencesHelper.setPrefFilteredTagIds("[\"a\",\"b\"]");
        assertEquals(Arrays.asList("a", "b"), preferencesHelper.getPrefFilteredTagIds());

        // An empty string is read as an empty list, not as a parse failure.
        preferencesHelper.setPrefFilteredHabitStatusTypes("");
        assertTrue(preferencesHelper.getPrefFilteredHabitStatusTypes().isEmpty());
        preferencesHelper.setPrefFilteredHabitStatusTypes("[\"DONE\",\"SKIP\"]");
        // Each name in the JSON is mapped to its HabitStatusType constant, and the stored order is
        // kept.
        assertEquals(Arrays.asList(HabitStatusType.DONE, HabitStatusType.SKIP),
                preferencesHelper.getPrefFilteredHabitStatusTypes());
    }
}
