/*
 * Shows a pie chart and a legend of habit status totals for a week, month or year range, either
 * across all habits or for the one habit passed in at creation. When the view is created, and on
 * each UpdateStatEvent, initData picks one of four repository queries from the toggle type and
 * stat type. The query runs on the IO scheduler and hands its list to setData on the main thread,
 * which fills the chart through MyPieChart, rebuilds the legend rows from the chart's data set and
 * then tells the host activity that loading finished. Query subscriptions share one
 * CompositeDisposable, which is cleared when the range changes and when the view is destroyed;
 * binding is set only between onCreateView and onDestroyView.
 */
package com.welvetia.ihabit.ui.stat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.StatType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.StatViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.databinding.FragmentPieChartBinding;
import com.welvetia.ihabit.event.UpdateStatEvent;
import com.welvetia.ihabit.ui.stat.BaseStat;
import com.welvetia.ihabit.ui.stat.chart.MyPieChart;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.roundtextview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PieChartFragment extends BaseStat {

    /**
     * Both keys are written by newInstance and read back in onCreate, so the two places must use
     * the same constants.
     */
    private static final String PARAM_STAT_TYPE = "com.welvetia.ihabit.ui.stat.fragment.PieChartFragment.PARAM_STAT_TYPE";
    private static final String PARAM_HABIT = "com.welvetia.ihabit.ui.stat.fragment.PieChartFragment.PARAM_HABIT";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The status filter handed to MyPieChart on every load; PENDING is not among the three.
     */
    private final HabitStatusType[] withoutPendingHabitStatusTypes = new HabitStatusType[]{
            HabitStatusType.DONE, HabitStatusType.FAIL, HabitStatusType.SKIP
    };

    @Inject
    HabitStatusRepository habitStatusRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    private FragmentPieChartBinding binding;

    private StatType statType;
    /**
     * Starts as an empty model and is replaced in onCreate by the parcel from the arguments; only
     * the SPECIFIC query branches read its id.
     */
    private HabitViewModel habitViewModel = new HabitViewModel();

    /**
     * Set in onAttach and cleared in onDetach; setData calls it after each result is drawn.
     */
    private OnFragmentInteractionListener mListener;

    public PieChartFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param statType type of stat (general or specific)
     * @param habit    habit param (used in specific stat case)
     * @return A new instance of fragment PieChartFragment.
     */
    public static PieChartFragment newInstance(StatType statType, HabitViewModel habit) {
        PieChartFragment fragment = new PieChartFragment();
        Bundle args = new Bundle();
        // The stat type is stored as a string that onCreate parses back with StatType.valueOf, so
        // a null statType throws here.
        args.putString(PARAM_STAT_TYPE, statType.toString());
        args.putParcelable(PARAM_HABIT, habit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs from onCreate to onDestroy, which outlives the view, so events can
        // arrive while binding is null.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // valueOf throws if the stored string is missing or does not name a constant.
            statType = StatType.valueOf(getArguments().getString(PARAM_STAT_TYPE));
            habitViewModel = getArguments().getParcelable(PARAM_HABIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPieChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart must be set up before the first load, because results are written into this
        // same chart.
        initPieChart();
        initData(getToggleType(), getStartAndEndDate(), getYear());
    }

    private void initPieChart() {
        MyPieChart.initPieChart(binding.piechartStat);
    }

    /**
     * Returns the same three statuses whatever the stat type or toggle type.
     */
    private HabitStatusType[] determineHabitStatusToFilter() {
        return withoutPendingHabitStatusTypes;
    }

    private <T extends StatViewModel> void setPieChartData(List<? extends T> statViewModels, HabitStatusType[] habitStatusTypes) {
        MyPieChart.setPieChartData(statViewModels, habitStatusTypes, binding.piechartStat, getContext());
        inflatePiechartCustomLegend();
    }

    private void inflatePiechartCustomLegend() {
        // Old rows are removed first so that repeated loads do not stack legends.
        binding.linearlayoutStatPiechartlegend.removeAllViews();
        // Total of all slice values, used as the denominator of each row's percentage.
        float sumValues = binding.piechartStat.getData().getYValueSum();
        IPieDataSet pieDataSet = binding.piechartStat.getData().getDataSet();
        for (int i = 0; i < pieDataSet.getEntryCount(); i++) {
            View child = getLayoutInflater().inflate(R.layout.item_piechartlegend, binding.linearlayoutStatPiechartlegend, false);
            RoundTextView rtvColor = child.findViewById(R.id.roundtextview_item_color);
            TextView tvStatus = child.findViewById(R.id.textview_item_status);
            TextView tvCount = child.findViewById(R.id.textview_item_count);
            TextView tvPercent = child.findViewById(R.id.textview_item_percent);
            rtvColor.setBgColor(pieDataSet.getColor(i));
            tvStatus.setText(pieDataSet.getEntryForIndex(i).getLabel());
            // Each row shows the slice value followed by " days".
            tvCount.setText(new StringBuilder().append(NumberUtil.removeTrailingZeros(pieDataSet.getEntryForIndex(i).getValue())).append(" ").append("days"));
            // Example: values 3, 1 and 0 give a sum of 4, so the first row is 3 / 4 * 100 = 75. If
            // every value is 0 the division is 0/0, which is NaN.
            float percent = pieDataSet.getEntryForIndex(i).getValue() / sumValues * 100;
            // NaN is shown as "0"; any other value is rounded half up to one decimal, so 66.666
            // becomes 66.7.
            String percentText = Float.isNaN(percent) ? "0" : NumberUtil.removeTrailingZeros(new BigDecimal(percent).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
            tvPercent.setText(new StringBuilder().append(percentText).append("%"));
            binding.linearlayoutStatPiechartlegend.addView(child);
        }
    }

    private void getTotalHabitStatusBetweenDate(Date startDate, Date endDate, ToggleType toggleType) {
        // All four query methods follow this pattern: the subscription joins compositeDisposable
        // so it can be cancelled, and an error is only logged, which leaves the chart as it was.
        Disposable disposable = habitStatusRepository.getTotalHabitStatusBetweenDate(startDate, endDate, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getTotalHabitStatusByYear(int year, ToggleType toggleType) {
        Disposable disposable = habitStatusRepository.getTotalHabitStatusByYear(year, toggleType)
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

    private void getTotalHabitStatusByHabitAndYear(String habitId, int year, ToggleType toggleType) {
        Disposable disposable = habitStatusRepository.getTotalHabitStatusByHabitAndYear(habitId, year, toggleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Runs on the main thread; the host is notified only after the chart and legend are rebuilt.
     */
    private <T extends StatViewModel> void setData(List<? extends T> statViewModels) {
        setPieChartData(statViewModels, determineHabitStatusToFilter());
        mListener.onFinishLoadData();
    }

    /**
     * WEEK and MONTH use the start and end dates; YEAR uses only the year. For example, YEAR with
     * SPECIFIC calls getTotalHabitStatusByHabitAndYear(habit id, year, YEAR). Any other toggle
     * type loads nothing.
     */
    private void initData(ToggleType toggleType, Pair<Date, Date> startAndEndDatePair, int year) {
        Date startDate = startAndEndDatePair.first;
        Date endDate = startAndEndDatePair.second;
        if (toggleType.equals(ToggleType.WEEK) || toggleType.equals(ToggleType.MONTH)) {
            switch (statType) {
                case GENERAL:
                    getTotalHabitStatusBetweenDate(startDate, endDate, toggleType);
                    break;
                case SPECIFIC:
                    // The SPECIFIC branches need a non-null habitViewModel with its id set.
                    getTotalHabitStatusByHabitAndBetweenDate(habitViewModel.getId(), startDate, endDate, toggleType);
                    break;
            }
        } else if (toggleType.equals(ToggleType.YEAR)) {
            switch (statType) {
                case GENERAL:
                    getTotalHabitStatusByYear(year, toggleType);
                    break;
                case SPECIFIC:
                    getTotalHabitStatusByHabitAndYear(habitViewModel.getId(), year, toggleType);
                    break;
            }
        }
    }

    /**
     * Reloads with whatever range is current when any UpdateStatEvent arrives, delivered on the
     * main thread. Without a view it loads nothing; a new view loads in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateStatEvent(UpdateStatEvent event) {
        if (binding == null) return;
        // The previous range's queries are cancelled, so a slower result cannot overwrite this one.
        compositeDisposable.clear();
        initData(getToggleType(), getStartAndEndDate(), getYear());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here at attach time rather than later, when setData
        // calls mListener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels in-flight queries so no result is delivered to a view being torn down,
        // and leaves the container usable for a new view. After this, binding is null.
        compositeDisposable.clear();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The host activity implements this; onFinishLoadData runs once per delivered query result.
     */
    public interface OnFragmentInteractionListener {
        void onFinishLoadData();
    }
}
