/*
 * Declares the asynchronous habit store as RxJava types: a Single yields one result, such as a
 * habit, list, count or flag, and a Completable only signals success or failure. Habits are
 * addressed by string ids. The methods cover saving, archiving, sort order, the rows for a chosen
 * day, a habit's record and its per-habit statistics.
 */
package com.welvetia.ihabit.data.repository;

import com.welvetia.ihabit.data.model.viewmodel.AbstractHabitContainerRecyclerView;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface HabitRepository {

    Single<HabitViewModel> createUpdateHabit(HabitViewModel habitViewModel);

    /**
     * Takes the whole list in one call and emits the saved habits as a single list.
     */
    Single<List<HabitViewModel>> bulkUpdateHabit(List<HabitViewModel> habitViewModels);

    Completable deleteHabitById(String habitId);

    Single<HabitViewModel> getHabitById(String habitId);

    Single<List<HabitViewModel>> findAll();

    /**
     * Passing false here selects unarchived habits, the same set findAllUnarchive names directly.
     */
    Single<List<HabitViewModel>> findAllByArchive(boolean isArchived);

    Single<List<HabitViewModel>> findAllUnarchive();

    Single<Integer> getMaxSortIndex();

    Completable updateHabitSortIndex();

    Single<Boolean> hasHabitCreated();

    /**
     * Only the Calendar's date is named as input; the result joins habits with their statuses as
     * recycler view rows.
     */
    Single<List<HabitRecyclerViewItem>> getHabitAndHabitStatusByDateFilter(Calendar date);

    Single<List<AbstractHabitContainerRecyclerView>> getRecordById(
            String habitId
    );

    Single<Integer> getCurrentStreakByHabit(String habitId);

    Single<Integer> getLongestStreakByHabit(String habitId);

    Single<Integer> getTotalHabitCount(String habitId);

    Single<Integer> getTotalDone(String habitId);

    Single<Integer> getTotalSkip(String habitId);

    Single<Integer> getTotalFail(String habitId);
}
