/*
 * Creates a tag on the tag screen through its floating button and name dialog, links the Run habit
 * to it through the picker, and then deletes it. After each step it checks the list row, the
 * repository and the board's tag filter preference. Each dialog is found as the latest one shown
 * and confirmed with its positive button, followed by settle so that the saved result reaches the
 * list.
 */
package com.welvetia.ihabit.ui.tag;

import static com.welvetia.ihabit.data.TestData.habit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.Screens;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.impl.TagRepositoryImpl;
import com.welvetia.ihabit.databinding.TagItemBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {
    @Rule
    public final Screens screens = new Screens();

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    private static List<String> habitButtons(TagItemBinding card) {
        // Each child of the card's flexbox is a text view holding one linked habit's title, read
        // in order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < card.flexbox.getChildCount(); i++) {
            titles.add(((TextView) card.flexbox.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aNewTagIsListedLinkedToHabitsAndDeletedFromTheBoardFilter() {
        habit("Run", 1);
        habit("Read", 2);
        TagRepositoryImpl tags = new TagRepositoryImpl();
        PreferencesHelper preferences = new PreferencesHelper(RuntimeEnvironment.getApplication());
        TagActivity activity = screens.start(TagActivity.class, TagActivity.getIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = activity.findViewById(R.id.recyclerview);

        activity.findViewById(R.id.extendedfloatingactionbutton_tag_new).performClick();
        Screens.settle();
        ((EditText) dialog().findViewById(R.id.eddittext_tag_name)).setText("Sport");
        confirm();
        // The card is bound again from the list's first row after each change, so each check reads
        // the row as it is now.
        TagItemBinding card = TagItemBinding.bind(list.getChildAt(0));
        assertEquals("Sport", card.textviewItemName.getText().toString());
        assertEquals(List.of(), habitButtons(card));

        // The picker lists every habit, Read then Run; checking Run links it.
        card.textviewTagAddhabit.performClick();
        Screens.settle();
        // Clicking position 1 checks the second habit in the picker, Run; no view is passed.
        dialog().getListView().performItemClick(null, 1, 1);
        confirm();
        card = TagItemBinding.bind(list.getChildAt(0));
        assertEquals(List.of("Run"), habitButtons(card));
        TagViewModel sport = tags.findAll().blockingGet().get(0);
        assertEquals(List.of("Run"), sport.getHabitViewModels().stream().map(HabitViewModel::getTitle).collect(Collectors.toList()));

        // The filter is stored as a JSON array of tag ids, and putting Sport's id in it lets the
        // last check show that the delete also takes the id out.
        preferences.setPrefFilteredTagIds("[\"" + sport.getId() + "\"]");
        card.imageviewItemRemove.performClick();
        confirm();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(tags.findAll().blockingGet().isEmpty());
        assertTrue(preferences.getPrefFilteredTagIds().isEmpty());
    }
}
