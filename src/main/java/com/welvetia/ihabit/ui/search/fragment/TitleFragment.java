/*
 * Lists every habit with a non-empty title in alphabetical order and filters the list by text
 * posted as a FilterTitleNoteEvent, the same event the note search listens for. EventBus
 * registration spans onCreate to onDestroy. The Realm, the query and the adapter are created with
 * the view and released in onDestroyView. Tapping a habit opens its overview positioned at the
 * current time.
 */
package com.welvetia.ihabit.ui.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.databinding.FragmentTitleBinding;
import com.welvetia.ihabit.event.FilterTitleNoteEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.search.adapter.TitleAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleFragment extends BaseFragment {
  private TitleAdapter titleAdapter;
  private FragmentTitleBinding binding;
  /**
   * Owned by the current view: opened in onCreateView, closed in onDestroyView, and passed to the
   * adapter together with the results it produced.
   */
  private Realm realm;

  public static TitleFragment newInstance() {
    TitleFragment fragment = new TitleFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentTitleBinding.inflate(inflater, container, false);
    realm = Realm.getDefaultInstance();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Only the title is tested; the async query delivers rows later, and the ascending sort on
    // title keeps the result live.
    RealmResults<Habit> habits = realm.where(Habit.class)
        .isNotEmpty("title")
        .findAllAsync()
        .sort("title", Sort.ASCENDING);
    titleAdapter = new TitleAdapter(requireContext(), realm, habits, (habitItem ->
        Navigator.navigateToOverviewActivity(requireContext(),
            new OverviewActivity.Params(habitItem, Calendar.getInstance().getTimeInMillis()))));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.setAdapter(titleAdapter);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubscribeFilterTitleNoteEvent(FilterTitleNoteEvent event) {
    // Registration outlives the view, so an event that comes before onViewCreated or after
    // onDestroyView, with no adapter yet or its Realm closed, is dropped.
    if (binding == null) {
      return;
    }
    titleAdapter.getFilter().filter(event.getTextToFilter());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
    // Closes the instance opened in onCreateView; the next onViewCreated builds a fresh query and
    // adapter on a new one.
    realm.close();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
