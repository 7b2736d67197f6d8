package com.welvetia.ihabit.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitTagContainer;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.databinding.FragmentHomeBinding;
import com.welvetia.ihabit.databinding.ItemInputChipBinding;
import com.welvetia.ihabit.event.FilterHabitByTag;
import com.welvetia.ihabit.event.HomeProgressbarVisibilityEvent;
import com.welvetia.ihabit.event.ReloadHabitFragments;
import com.welvetia.ihabit.event.SetHomeMonthYearEvent;
import com.welvetia.ihabit.event.TagChange;
import com.welvetia.ihabit.event.ViewGeneralStatEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.ui.main.adapter.HabitAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * One page of the board: the habits of the week holding its date, narrowed by the tag filter. Of
 * HomePagerFragment's three pages, page 1 is the one on screen and pages 0 and 2 hold the weeks
 * before and after it; only page 1 speaks to the toolbar.
 */
public class HomeFragment extends BaseFragment implements HabitAdapter.Listener {
    private static final String PAGE_INDEX = "com.welvetia.ihabit.ui.main.fragment.HomeFragment.PAGE_INDEX";
    private static final int PAGE_MIDDLE = 1;

    @Inject
    HabitRepository habitRepository;

    @Inject
    TagRepository tagRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Calendar mainCalendar = Calendar.getInstance();
    private FragmentHomeBinding binding;
    private HabitAdapter habitAdapter;
    private OnFragmentInteractionListener listener;
    private int pageIndex;

    public static HomeFragment newInstance(int pageIndex) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_INDEX, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageIndex = requireArguments().getInt(PAGE_INDEX);
        // Page 0 starts a week back and page 2 a week ahead of today.
        mainCalendar.add(Calendar.WEEK_OF_YEAR, pageIndex - PAGE_MIDDLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view, since every event ends in a redraw of it.
        EventBus.getDefault().register(this);
        habitAdapter = new HabitAdapter(this, new ArrayList<>(), this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerview.setAdapter(habitAdapter);
        loadHabits();
    }

    /**
     * HomePagerFragment calls this on all three pages after a swipe back, each with its own index,
     * the one newInstance was given.
     */
    public void onClickPreviousIcon(int pageIndex) {
        mainCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        loadHabits();
    }

    public void onClickNextIcon(int pageIndex) {
        mainCalendar.add(Calendar.WEEK_OF_YEAR, 1);
        loadHabits();
    }

    /**
     * HabitAdapter draws the day circles of the week holding this date.
     */
    public long getMainCalendarMillis() {
        return mainCalendar.getTimeInMillis();
    }

    private void loadHabits() {
        // A newer load replaces one still running, so a late answer cannot show an older week.
        compositeDisposable.clear();
        Calendar week = (Calendar) mainCalendar.clone();
        if (pageIndex == PAGE_MIDDLE) {
            EventBus.getDefault().post(new SetHomeMonthYearEvent(week));
            EventBus.getDefault().post(new HomeProgressbarVisibilityEvent(View.VISIBLE));
        }
        Disposable disposable = Single.zip(habitRepository.getHabitAndHabitStatusByDateFilter(week),
                        tagRepository.findAll(), HabitTagContainer::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pageIndex == PAGE_MIDDLE) {
                        EventBus.getDefault().post(new HomeProgressbarVisibilityEvent(View.GONE));
                    }
                })
                .subscribe(this::showHabits, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * The chips are the tags of the filter (all tags when no filter is set). A checked chip, the
     * selected tag, narrows the board to its habits; otherwise a set filter narrows it to the
     * habits of any of its tags.
     */
    private void showHabits(HabitTagContainer container) {
        List<String> filteredTagIds = preferencesHelper.getPrefFilteredTagIds();
        String selectedTagId = preferencesHelper.getPrefSelectedTag(requireContext());
        List<TagViewModel> chipTags = container.getTagViewModels().stream()
                .filter(tag -> filteredTagIds.isEmpty() || filteredTagIds.contains(tag.getId()))
                .collect(Collectors.toList());
        List<TagViewModel> activeTags = chipTags.stream()
                .filter(tag -> tag.getId().equals(selectedTagId))
                .collect(Collectors.toList());
        if (activeTags.isEmpty() && !filteredTagIds.isEmpty()) {
            activeTags = chipTags;
        }
        showTagChips(chipTags, selectedTagId);

        List<HabitRecyclerViewItem> items = container.getRecyclerViewItems();
        if (activeTags.isEmpty() && filteredTagIds.isEmpty()) {
            habitAdapter.notifyOnItemsChanged(items);
            return;
        }
        Set<String> linkedHabitIds = activeTags.stream()
                .flatMap(tag -> tag.getHabitViewModels().stream())
                .map(HabitViewModel::getId)
                .collect(Collectors.toSet());
        habitAdapter.notifyOnItemsChanged(items.stream()
                .filter(item -> linkedHabitIds.contains(item.getHabitViewModel().getId()))
                .collect(Collectors.toList()));
    }

    private void showTagChips(List<TagViewModel> tags, String selectedTagId) {
        binding.tagsChipGroup.removeAllViews();
        for (TagViewModel tag : tags) {
            Chip chip = ItemInputChipBinding.inflate(getLayoutInflater(), binding.tagsChipGroup, true).getRoot();
            chip.setText(tag.getName());
            chip.setChecked(tag.getId().equals(selectedTagId));
            // The chip has toggled by the time the listener runs. All pages reload with the choice.
            chip.setOnClickListener(v -> {
                preferencesHelper.setPrefSelectedTag(chip.isChecked() ? tag.getId() : null);
                EventBus.getDefault().post(new ReloadHabitFragments());
            });
        }
        boolean isTagStripShown = preferencesHelper.getPrefEnableHabitTagging(requireContext()) && !tags.isEmpty();
        binding.horizontalscrollviewTag.setVisibility(isTagStripShown ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadHabitFragments(ReloadHabitFragments event) {
        loadHabits();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFilterHabitByTag(FilterHabitByTag event) {
        // Every page stores the same ids, kept as the JSON array getPrefFilteredTagIds reads.
        preferencesHelper.setPrefFilteredTagIds(new Gson().toJson(event.getTagIds()));
        loadHabits();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeTagChange(TagChange event) {
        loadHabits();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeViewGeneralStatEvent(ViewGeneralStatEvent event) {
        // One page opens the statistics, not three.
        if (pageIndex == PAGE_MIDDLE) {
            Navigator.navigateToGeneralStatActivity(requireContext());
        }
    }

    @Override
    public void onClickedDayOfWeek(HabitViewModel habitViewModel, Date date) {
        listener.onClickedHabitDayOfWeek(habitViewModel, date);
    }

    @Override
    public void onClickedCardDetails(String habitId) {
        listener.onClickedCardDetails(habitId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * MainActivity opens the overview and the status sheet for the board's taps.
     */
    public interface OnFragmentInteractionListener {
        void onClickedCardDetails(String habitId);

        void onClickedHabitDayOfWeek(HabitViewModel habit, Date date);
    }
}
