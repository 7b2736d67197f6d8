/*
 * Shows every stored note that has text, newest first, in a list, and narrows that list to search
 * text that arrives as a FilterTitleNoteEvent on the EventBus. The fragment subscribes for its
 * whole life, from onCreate to onDestroy. The Realm, the live query and the adapter exist only
 * between onCreateView and onDestroyView, and they are rebuilt each time the view is recreated.
 * Tapping a note opens the overview screen for the note's habit at the note's own date.
 */
package com.welvetia.ihabit.ui.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvetia.ihabit.data.model.Notes;
import com.welvetia.ihabit.databinding.FragmentNoteBinding;
import com.welvetia.ihabit.event.FilterTitleNoteEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.search.adapter.NotesAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends BaseFragment {
  private NotesAdapter notesAdapter;
  private FragmentNoteBinding binding;
  /**
   * Opened in onCreateView and closed in onDestroyView; the results and the adapter read through
   * it, so they are valid only while it is open.
   */
  private Realm realm;

  public static NoteFragment newInstance() {
    NoteFragment fragment = new NoteFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Subscribing here rather than with the view is why the event handler has to check binding.
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentNoteBinding.inflate(inflater, container, false);
    realm = Realm.getDefaultInstance();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // findAllAsync returns at once with an empty live result that fills in the background, and the
    // sort keeps it live, so the adapter shows rows as they load.
    RealmResults<Notes> notes = realm.where(Notes.class)
        .isNotEmpty("note")
        .isNotNull("note")
        .findAllAsync()
        .sort("date", Sort.DESCENDING);

    notesAdapter = new NotesAdapter(requireContext(), realm, notes, (noteItem -> {
      // getTime turns the note's date into epoch milliseconds for the overview parameters.
      Navigator.navigateToOverviewActivity(requireContext(),
          new OverviewActivity.Params(noteItem.getHabit(), noteItem.getDate().getTime()));
    }));

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.setAdapter(notesAdapter);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscribeFilterTitleNoteEvent(FilterTitleNoteEvent event) {
    // Registration outlives the view, so an event that comes before onViewCreated or after
    // onDestroyView, with no adapter yet or its Realm closed, is dropped.
    if (binding == null) {
      return;
    }
    notesAdapter.getFilter().filter(event.getTextToFilter());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared before the Realm closes so the event handler sees null and ignores later events.
    binding = null;
    realm.close();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
