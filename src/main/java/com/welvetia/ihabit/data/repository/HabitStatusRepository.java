/*
 * Declares the asynchronous store for per-day habit statuses and the statistics built from them,
 * as RxJava Single and Completable results. Single-habit lookups take a Calendar that picks a
 * year, month or day. Range queries take a from and to Date instead. The aggregate methods take a
 * ToggleType that selects how totals are grouped, and they return yearly or daily stat view
 * models. The cross-habit rankings come back as maps keyed by HabitViewModel.
 */
package com.welvetia.ihabit.data.repository;

import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.DailyStatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitCompletionViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.YearlyStatViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface HabitStatusRepository {

    Single<HabitStatusViewModel> createUpdateHabitStatus(HabitStatusViewModel habitStatusViewModel);

    Completable deleteHabitStatus(String habitStatusId);

    Single<List<HabitStatusViewModel>> getHabitStatusByHabitAndYear(String habitId, Calendar date);

    /**
     * Emits one status for one habit on the day the Calendar points to.
     */
    Single<HabitStatusViewModel> getHabitStatusByHabitAndDate(String habitId, Calendar date);

    Single<List<HabitStatusViewModel>> getHabitStatusByHabitIdAndMonth(String habitId, Calendar date);

    Single<List<HabitStatusViewModel>> getHabitStatusByHabitAndBetweenDate(String habitId, Date fromDate, Date toDate);

    /**
     * Covers every habit in the range; no habit id is taken.
     */
    Single<List<HabitCompletionViewModel>> getHabitCompletionBetweenDate(Date startDate, Date endDate);

    /**
     * Emits a Double per habit and range, while the longest-streak method below emits an Integer
     * count.
     */
    Single<Double> getStreakPercentageByHabitAndBetweenDate(String habitId, Date fromDate, Date toDate);

    Single<Integer> getLongestStreakByHabitAndBetweenDate(String habitId, Date fromDate, Date toDate);

    /**
     * Both map-returning methods take only a date range and key their results by the habit view
     * model, not by its id.
     */
    Single<Map<HabitViewModel, Double>> getHabitHighestStreakPercentageBetweenDate(Date fromDate, Date toDate);

    Single<Map<HabitViewModel, Integer>> getHabitWithLongestStreakPercentageBetweenDate(Date fromDate, Date toDate);

    Single<List<YearlyStatViewModel>> getTotalHabitStatusByYear(int year, ToggleType toggleType);

    Single<List<DailyStatViewModel>> getTotalHabitStatusBetweenDate(Date fromDate, Date toDate, ToggleType toggleType);

    Single<Double> getAverageByHabitAndBetweenDate(String habitId, Date fromDate, Date toDate);

    Single<List<DailyStatViewModel>> getTotalHabitStatusByHabitAndBetweenDate(String habitId, Date fromDate, Date toDate, ToggleType toggleType);

    Single<List<YearlyStatViewModel>> getTotalHabitStatusByHabitAndYear(String habitId, int year, ToggleType toggleType);
}
