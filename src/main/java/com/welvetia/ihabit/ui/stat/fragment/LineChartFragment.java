/*
 * Shows habit-status totals for a week, month or year as a line chart, filtered by a status tab
 * and shown with a legend of three colored rows. onViewCreated sets up the chart, its marker
 * listener and the tab listener, then initData picks one of four repository queries by toggle type
 * and stat type. Each query runs on the io scheduler and hands its rows to setData on the main
 * thread. setData keeps a copy in statViewModels, so a later tab change redraws from that copy
 * without querying again. An UpdateStatEvent reloads, and onDestroyView cancels pending queries
 * through the shared compositeDisposable.
 */
package com.welvetia.ihabit.ui.stat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.StatType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.StatViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.databinding.FragmentLineChartBinding;
import com.welvetia.ihabit.event.UpdateStatEvent;
import com.welvetia.ihabit.ui.stat.BaseStat;
import com.welvetia.ihabit.ui.stat.chart.MyLineChart;
import com.welvetia.ihabit.ui.stat.chart.MyMarkerView;
import com.welvetia.roundtextview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LineChartFragment extends BaseStat {
    /**
     * The stat type is stored as its enum name and read back with StatType.valueOf in onCreate, so
     * the stored string must match a constant name.
     */
    private static final String PARAM_STAT_TYPE = "com.welvetia.ihabit.ui.stat.fragment.LineChartFragment.PARAM_STAT_TYPE";
    private static final String PARAM_HABIT = "com.welvetia.ihabit.ui.stat.fragment.LineChartFragment.PARAM_HABIT";

    /**
     * Holds every running query subscription; it is cleared on reload and when the view goes, so
     * cancelled queries no longer reach setData.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Statuses for the All tab and for the legend; the legend always lists these three, whatever
     * tab is selected.
     */
    private final HabitStatusType[] withoutPendingHabitStatusTypes = new HabitStatusType[]{HabitStatusType.DONE, HabitStatusType.FAIL, HabitStatusType.SKIP};
    private StatType statType;
    private HabitViewModel habitViewModel;
    @Inject
    PreferencesHelper preferencesHelper;
    /**
     * Rows from the last completed query; it starts empty, so a tab change before the first result
     * passes an empty list to the chart.
     */
    private List<StatViewModel> statViewModels;

    @Inject
    HabitStatusRepository habitStatusRepository;

    private OnFragmentInteractionListener mListener;
    private FragmentLineChartBinding binding;

    /**
     * Defaults keep these fields non-null; onCreate replaces habitViewModel from the arguments
     * when they exist.
     */
    public LineChartFragment() {
        compositeDisposable = new CompositeDisposable();
        habitViewModel = new HabitViewModel();
        statViewModels = new ArrayList<>();
    }

    /**
     * Both values go into the arguments Bundle rather than fields, so they are read again in
     * onCreate whenever the fragment is created from those arguments.
     */
    public static LineChartFragment newInstance(StatType statType, HabitViewModel habitViewModel) {
        LineChartFragment fragment = new LineChartFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_STAT_TYPE, statType.toString());
        args.putParcelable(PARAM_HABIT, habitViewModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, which can span several views; the event handler guards
        // against a missing binding for that reason.
        EventBus.getDefault().register(this);

        // Without arguments, statType stays unset and habitViewModel keeps the empty default from
        // the constructor.
        if (getArguments() != null) {
            statType = StatType.valueOf(getArguments().getString(PARAM_STAT_TYPE));
            habitViewModel = getArguments().getParcelable(PARAM_HABIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLineChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The chart is configured before listeners are attached, and the tab listener exists
        // before data arrives.
        initLineChart();
        initLineChartListeners();
        setTabListener();

        // The load is asynchronous; the chart is filled later, when setData runs on the main
        // thread.
        initData(getToggleType(), getStartAndEndDate(), getYear());
    }

    private void initLineChart() {
        MyLineChart.initLineChart(binding.linechartStat, getContext());
    }

    private void initLineChartListeners() {
        binding.linechartStat.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Markers are only enabled and attached once a point is picked, so none is drawn
                // before the first selection; a fresh MyMarkerView is built on every selection.
                binding.linechartStat.setDrawMarkers(true);
                MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.markerview_chart);
                markerView.setChartView(binding.linechartStat);
                binding.linechartStat.setMarker(markerView);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void setTabListener() {
        binding.tabAllDoneSkipFailLayout.allDoneSkipUndoneTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by comparing its text with string resources; text matching
                // none of the four leaves this empty array. This mapping must stay in step with
                // getActiveHabitStatuses.
                HabitStatusType[] habitStatusTypes = new HabitStatusType[0];

                if (Objects.equals(tab.getText(), getString(R.string.str_all)))
                    habitStatusTypes = withoutPendingHabitStatusTypes;
                else if (Objects.equals(tab.getText(), getString(R.string.str_done)))
                    habitStatusTypes = new HabitStatusType[]{HabitStatusType.DONE};
                else if (Objects.equals(tab.getText(), getString(R.string.str_skip)))
                    habitStatusTypes = new HabitStatusType[]{HabitStatusType.SKIP};
                else if (Objects.equals(tab.getText(), getString(R.string.str_fail)))
                    habitStatusTypes = new HabitStatusType[]{HabitStatusType.FAIL};

                // Redraws from the cached statViewModels; no new query runs.
                initOnFilterLineChart(habitStatusTypes);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reapplies the current tab when new rows arrive, using the same text mapping as the tab
     * listener. With no selected tab, getSelectedTabPosition returns -1, getTabAt gives null and
     * the result is an empty array; a selected tab reading str_skip gives {SKIP}.
     */
    private HabitStatusType[] getActiveHabitStatuses() {
        TabLayout.Tab selectedTab = binding.tabAllDoneSkipFailLayout.allDoneSkipUndoneTabLayout.getTabAt(binding.tabAllDoneSkipFailLayout.allDoneSkipUndoneTabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            if (Objects.equals(selectedTab.getText(), getString(R.string.str_all)))
                return withoutPendingHabitStatusTypes;
            else if (Objects.equals(selectedTab.getText(), getString(R.string.str_done)))
                return new HabitStatusType[]{HabitStatusType.DONE};
            else if (Objects.equals(selectedTab.getText(), getString(R.string.str_skip)))
                return new HabitStatusType[]{HabitStatusType.SKIP};
            else if (Objects.equals(selectedTab.getText(), getString(R.string.str_fail)))
                return new HabitStatusType[]{HabitStatusType.FAIL};
        }
        return new HabitStatusType[]{};
    }

    private void initOnFilterLineChart(HabitStatusType[] habitStatusTypes) {
        setLineChartData(statViewModels, habitStatusTypes);
        inflateLineChartCustomLegend();
    }

    private void inflateLineChartCustomLegend() {
        // Existing rows are removed first so repeated redraws do not stack duplicate legend
        // entries.
        binding.linearlayoutStatLinechartlegend.removeAllViews();

        for (HabitStatusType habitStatusType : withoutPendingHabitStatusTypes) {
            View legendView = getLayoutInflater().inflate(R.layout.item_linechartlegend, binding.linearlayoutStatLinechartlegend, false);

            RoundTextView roundTextView = legendView.findViewById(R.id.roundtextview_item_color);
            TextView textView = legendView.findViewById(R.id.textview_item_status);

            // Gray is the fallback for any status the switch below does not name.
            int color = ContextCompat.getColor(requireContext(), R.color.colorGray);
            switch (habitStatusType) {
                case DONE:
                    color = ContextCompat.getColor(requireContext(), R.color.colorGreen);
                    break;
                case FAIL:
                    color = ContextCompat.getColor(requireContext(), R.color.colorRed);
                    break;
                case SKIP:
                    color = ContextCompat.getColor(requireContext(), R.color.skipHabitColor);
                    break;
            }

            roundTextView.setBgColor(color);
            textView.setText(habitStatusType.stat);

            binding.linearlayoutStatLinechartlegend.addView(legendView);
        }
    }

    private <T extends StatViewModel> void setLineChartData(List<? extends T> statViewModels, HabitStatusType[] habitStatusTypes) {
        // The range is read at draw time, so the x-axis labels use the current BaseStat range.
        Pair<Date, Date> startAndEndDate = getStartAndEndDate();
        MyLineChart.setLineChartData(statViewModels, habitStatusTypes, binding.linechartStat, getContext());
        MyLineChart.setCustomXAxisLabel(binding.linechartStat, getToggleType(), startAndEndDate);
    }

    private <T extends StatViewModel> void setData(List<? extends T> statViewModels) {
        // Copied so later tab filters redraw from this list without sharing the caller's list.
        this.statViewModels = new ArrayList<>(statViewModels);
        initOnFilterLineChart(getActiveHabitStatuses());
        // Runs after the chart and legend are drawn, once per successful query.
        mListener.onFinishLoadData();
    }

    private void initData(ToggleType toggleType, Pair<Date, Date> startAndEndDate, int yearNumber) {
        Date startDate = startAndEndDate.first, endDate = startAndEndDate.second;

        // Week and month query by date range, year by year number; any other toggle type starts no
        // query, so setData and onFinishLoadData are not called.
        if (toggleType.equals(ToggleType.WEEK) || toggleType.equals(ToggleType.MONTH)) {
            switch (statType) {
                case GENERAL:
                    getTotalHabitStatusBetweenDate(startDate, endDate, toggleType);
                    break;
                case SPECIFIC:
                    // SPECIFIC limits the totals to the habit passed in the arguments.
                    getTotalHabitStatusByHabitAndBetweenDate(habitViewModel.getId(), startDate, endDate, toggleType);
                    break;
            }
        } else if (toggleType.equals(ToggleType.YEAR)) {
            switch (statType) {
                case GENERAL:
                    getTotalHabitStatusByYear(yearNumber, toggleType);
                    break;
                case SPECIFIC:
                    getTotalHabitStatusByHabitAndYear(habitViewModel.getId(), yearNumber, toggleType);
                    break;
            }
        }
    }

    private void getTotalHabitStatusBetweenDate(Date startDate, Date endDate, ToggleType toggleType) {
        // Errors are only logged, so on failure the chart keeps its previous data and the host is
        // not told loading finished.
        Disposable disposable = habitStatusRepository.getTotalHabitStatusBetweenDate(startDate, endDate, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getTotalHabitStatusByYear(int yearNumber, ToggleType toggleType) {
        Disposable disposable = habitStatusRepository.getTotalHabitStatusByYear(yearNumber, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getTotalHabitStatusByHabitAndBetweenDate(String habitId, Date startDate, Date endDate, ToggleType toggleType) {
        Disposable disposable = habitStatusRepository.getTotalHabitStatusByHabitAndBetweenDate(habitId, startDate, endDate, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getTotalHabitStatusByHabitAndYear(String habitId, int yearNumber, ToggleType toggleType) {
        Disposable disposable = habitStatusRepository.getTotalHabitStatusByHabitAndYear(habitId, yearNumber, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Reloads with the current toggle, range and year. Registration lasts from onCreate to
     * onDestroy, so this can run after the view has been destroyed; then it loads nothing, and a
     * new view loads in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateStatEvent(UpdateStatEvent event) {
        // Events keep arriving between onDestroyView and onDestroy, when there is no view to draw
        // on.
        if (binding == null) return;
        // The previous range's queries are cancelled, so a slower result cannot overwrite this one.
        compositeDisposable.clear();
        initData(getToggleType(), getStartAndEndDate(), getYear());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, since setData calls it after each load; any other
        // host fails at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the activity it has left.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared, not disposed: queries still running are cancelled, and a new view's queries
        // can still be added, since the fragment can outlive its view.
        compositeDisposable.clear();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host activity; onFinishLoadData is called after each result is drawn.
     */
    public interface OnFragmentInteractionListener {
        void onFinishLoadData();
    }
}
