/*
 * Reads and writes habits in Realm and derives board rows, timeline rows, streaks and totals from
 * each habit's statuses and notes. Each public method does its work inside the callable and
 * converts Realm objects into view models before try-with-resources closes the Realm, so no
 * managed object leaves a method. Private helpers resolve a habit by id, list its enabled
 * weekdays, reduce DONE and SKIP statuses to a sorted set of days and step back weekday by
 * weekday; both streak counts share them. The instance keeps no state between calls.
 */
package com.welvetia.ihabit.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.exception.HabitNotFoundException;
import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.HabitStatus;
import com.welvetia.ihabit.data.model.Notes;
import com.welvetia.ihabit.data.model.viewmodel.AbstractHabitContainerRecyclerView;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewHeader;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewItem;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.util.DateTimeUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Singleton;

/**
 * Realm-backed store for habits, as HabitStatusRepositoryImpl is for statuses: every method
 * returns a deferred Single or Completable that opens and closes its own default Realm. Lists come
 * in board order, the highest sortIndex first, so a new habit (max + 1) leads the board.
 */
@Singleton
public class HabitRepositoryImpl implements HabitRepository {

    /**
     * An empty id fails with EntityIdNotFoundException. The stored habit is replaced by primary key.
     */
    @Override
    public Single<HabitViewModel> createUpdateHabit(HabitViewModel habitViewModel) {
        // Nothing runs until subscription; a thrown exception ends the Single with that error.
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The check sits inside the try block, so the Realm is closed before the error
                // reaches the subscriber.
                if (TextUtils.isEmpty(habitViewModel.getId())) {
                    throw new EntityIdNotFoundException("Id not set");
                }
                // toRealmModel builds a detached copy; the caller gets back the same view model it
                // passed in.
                realm.executeTransaction(transactionRealm -> transactionRealm.copyToRealmOrUpdate(HabitViewModel.toRealmModel(habitViewModel)));
                return habitViewModel;
            }
        });
    }

    /**
     * Stores every habit as given, in one transaction.
     */
    @Override
    public Single<List<HabitViewModel>> bulkUpdateHabit(List<HabitViewModel> habitViewModels) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // If the transaction throws, Realm cancels it, so either every habit is stored or
                // none is.
                realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(HabitViewModel.toRealmModels(habitViewModels)));
                return habitViewModels;
            }
        });
    }

    /**
     * Deletes the habit with its statuses and notes. An unknown id fails with
     * HabitNotFoundException.
     */
    @Override
    public Completable deleteHabitById(String habitId) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The lookup runs before the transaction, so an empty or unknown id fails before
                // anything is deleted.
                Habit habit = findHabit(realm, habitId);
                realm.executeTransaction(transactionRealm -> {
                    // Statuses and notes are found through their link to the habit, so they are
                    // deleted before it. Once the habit is gone, the habit.id queries would match
                    // nothing and those rows would be left behind.
                    for (HabitStatus habitStatus : transactionRealm.where(HabitStatus.class).equalTo("habit.id", habitId).findAll()) {
                        habitStatus.deleteFromRealm();
                    }
                    for (Notes notes : transactionRealm.where(Notes.class).equalTo("habit.id", habitId).findAll()) {
                        notes.deleteFromRealm();
                    }
                    habit.deleteFromRealm();
                });
            }
        });
    }

    @Override
    public Single<HabitViewModel> getHabitById(String habitId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // findHabit throws for an empty or unknown id, which becomes the Single's error.
                return Habit.toViewModel(findHabit(realm, habitId));
            }
        });
    }

    @Override
    public Single<List<HabitViewModel>> findAll() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Archived habits are included here, unlike findAllByArchive.
                return Habit.toViewModels(realm.where(Habit.class).findAll().sort("sortIndex", Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<List<HabitViewModel>> findAllByArchive(boolean isArchived) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return Habit.toViewModels(habitsByArchive(realm, isArchived));
            }
        });
    }

    @Override
    public Single<List<HabitViewModel>> findAllUnarchive() {
        return findAllByArchive(false);
    }

    /**
     * With no habits this gives 0, as TagRepositoryImpl does.
     */
    @Override
    public Single<Integer> getMaxSortIndex() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Descending order puts the largest index first, so for indexes 0 to 4 this
                // returns 4.
                RealmResults<Habit> habits = realm.where(Habit.class).findAll().sort("sortIndex", Sort.DESCENDING);
                return habits.isEmpty() ? 0 : habits.get(0).getSortIndex();
            }
        });
    }

    /**
     * Renumbers the habits 0, 1, 2 and so on in their present order, closing the gap a deleted
     * habit leaves.
     */
    @Override
    public Completable updateHabitSortIndex() {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transactionRealm -> {
                    int sortIndex = 0;
                    // Ascending order keeps the present relative order. For example, indexes 3, 7
                    // and 9 become 0, 1 and 2. The setter writes directly to managed objects
                    // inside the transaction.
                    for (Habit habit : transactionRealm.where(Habit.class).findAll().sort("sortIndex", Sort.ASCENDING)) {
                        habit.setSortIndex(sortIndex++);
                    }
                });
            }
        });
    }

    @Override
    public Single<Boolean> hasHabitCreated() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Archived habits count as created.
                return !realm.where(Habit.class).findAll().isEmpty();
            }
        });
    }

    /**
     * The board: each habit that is not archived, with its statuses in the week of date and its
     * current streak.
     */
    @Override
    public Single<List<HabitRecyclerViewItem>> getHabitAndHabitStatusByDateFilter(Calendar date) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The first and last entries of this list, passed through setStartTime and
                // setEndTime, bound the timestamp window below. An empty list would make get(0)
                // throw.
                List<Date> week = DateTimeUtil.getDatesWithinWeek(date.getTime(), date.get(Calendar.WEEK_OF_MONTH));
                Date from = DateTimeUtil.setStartTime(week.get(0)).getTime();
                Date to = DateTimeUtil.setEndTime(week.get(week.size() - 1)).getTime();

                List<HabitRecyclerViewItem> items = new ArrayList<>();
                // Each habit costs one week query plus the streak queries, so the work grows with
                // the number of habits.
                for (Habit habit : habitsByArchive(realm, false)) {
                    RealmResults<HabitStatus> weekStatuses = realm.where(HabitStatus.class)
                            .equalTo("habit.id", habit.getId())
                            .between("timestamp", from, to)
                            .findAll();
                    items.add(HabitRecyclerViewItem.builder()
                            .habitViewModel(Habit.toViewModel(habit))
                            .habitStatusViewModels(HabitStatus.toViewModels(weekStatuses))
                            .streak(countCurrentStreak(realm, habit))
                            .build());
                }
                return items;
            }
        });
    }

    /**
     * The timeline: the habit's statuses, newest first, each month led by a header with its count.
     */
    @Override
    public Single<List<AbstractHabitContainerRecyclerView>> getRecordById(String habitId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                List<NotesViewModel> notes = Notes.toViewModels(realm.where(Notes.class).equalTo("habit.id", habitId).findAll());
                // Statuses are sorted newest first before grouping, and LinkedHashMap keeps the
                // order in which keys are first seen. Months therefore come newest first, and each
                // month's list stays newest first. For example, days 3 and 1 of one month and day
                // 20 of the month before give two groups: [3, 1], then [20].
                Map<YearMonth, List<HabitStatusViewModel>> months = HabitStatus.toViewModels(realm.where(HabitStatus.class)
                                .equalTo("habit.id", habitId)
                                .findAll()
                                .sort("timestamp", Sort.DESCENDING)).stream()
                        .collect(Collectors.groupingBy(status -> YearMonth.from(DateTimeUtil.toLocalDate(status.getTimestamp())),
                                LinkedHashMap::new, Collectors.toList()));

                List<AbstractHabitContainerRecyclerView> records = new ArrayList<>();
                months.forEach((month, statuses) -> {
                    // The header count is the size of that month's list, so every status kind is
                    // counted.
                    records.add(new TimelineRecyclerViewHeader(month, statuses.size()));
                    // Every item of the habit shares the same notes list instance.
                    statuses.forEach(status -> records.add(new TimelineRecyclerViewItem(status, notes)));
                });
                return records;
            }
        });
    }

    @Override
    public Single<Integer> getCurrentStreakByHabit(String habitId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return countCurrentStreak(realm, findHabit(realm, habitId));
            }
        });
    }

    @Override
    public Single<Integer> getLongestStreakByHabit(String habitId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Habit habit = findHabit(realm, habitId);
                // The newest-first order of the statuses does not matter, since streakDays sorts
                // them into a TreeSet.
                return countLongestStreak(HabitStatus.toViewModels(doneOrSkipStatuses(realm, habitId)), habit);
            }
        });
    }

    /**
     * DONE, SKIP and FAIL statuses on the habit's weekdays.
     */
    @Override
    public Single<Integer> getTotalHabitCount(String habitId) {
        return countStatuses(habitId, List::size);
    }

    @Override
    public Single<Integer> getTotalDone(String habitId) {
        // countByStatus returns a long, which is cast down to int here.
        return countStatuses(habitId, statuses -> (int) HabitStatusViewModel.countByStatus(statuses, HabitStatusType.DONE));
    }

    @Override
    public Single<Integer> getTotalSkip(String habitId) {
        return countStatuses(habitId, statuses -> (int) HabitStatusViewModel.countByStatus(statuses, HabitStatusType.SKIP));
    }

    @Override
    public Single<Integer> getTotalFail(String habitId) {
        return countStatuses(habitId, statuses -> (int) HabitStatusViewModel.countByStatus(statuses, HabitStatusType.FAIL));
    }

    /**
     * The longest run of DONE or SKIP statuses on consecutive weekdays of the habit: a weekday the
     * habit does not have neither breaks nor lengthens it. A null habit counts every weekday.
     */
    public static int countLongestStreak(List<HabitStatusViewModel> habitStatusViewModels, Habit habit) {
        // For example, with a Monday, Wednesday and Friday habit and DONE on Mon, Wed, Fri and the
        // next Wed, the streak goes 1, 2, 3. The next Wed's previous enabled day is the next Mon,
        // not the Fri before, so it resets to 1 and the result is 3.
        List<Integer> enabledDaysOfWeek = enabledDaysOfWeek(habit);
        int longestStreak = 0;
        int streak = 0;
        LocalDate previous = null;
        // The days arrive ascending and unique, so two statuses on one day count once.
        for (LocalDate day : streakDays(habitStatusViewModels, enabledDaysOfWeek)) {
            // A day extends the run only if the day before it was exactly the previous enabled
            // weekday; otherwise the run restarts at 1.
            streak = previous != null && previous.equals(previousEnabledDay(day, enabledDaysOfWeek)) ? streak + 1 : 1;
            longestStreak = Math.max(longestStreak, streak);
            previous = day;
        }
        return longestStreak;
    }

    /**
     * The run of DONE or SKIP statuses on the habit's weekdays that ends today, or on the weekday
     * before today while today has no status yet; a FAIL today ends it.
     */
    private static int countCurrentStreak(Realm realm, Habit habit) {
        List<Integer> enabledDaysOfWeek = enabledDaysOfWeek(habit);
        TreeSet<LocalDate> days = streakDays(HabitStatus.toViewModels(doneOrSkipStatuses(realm, habit.getId())), enabledDaysOfWeek);
        Calendar now = Calendar.getInstance();
        // True when today has no status of any kind, FAIL included. It matches on the stored
        // dayOfMonth, month and year fields, not on the timestamp.
        boolean isTodayOpen = realm.where(HabitStatus.class)
                .equalTo("habit.id", habit.getId())
                .equalTo("dayOfMonth", now.get(Calendar.DAY_OF_MONTH))
                .equalTo("month", now.get(Calendar.MONTH))
                .equalTo("year", now.get(Calendar.YEAR))
                .findFirst() == null;
        LocalDate today = LocalDate.now();
        // Today is counted if it holds DONE or SKIP, or if it has some other status on an enabled
        // weekday. In that second case today is missing from days, so the loop stops at once and
        // returns 0. For example, take a Monday-to-Friday habit on a Thursday with no status yet
        // and DONE on Mon, Tue and Wed: the walk starts at Wed and gives 3.
        boolean isTodayCounted = days.contains(today) || !isTodayOpen && enabledDaysOfWeek.contains(calendarDayOfWeek(today));
        LocalDate day = isTodayCounted ? today : previousEnabledDay(today, enabledDaysOfWeek);
        int streak = 0;
        // day is null only when no weekday is enabled, which ends the loop.
        while (day != null && days.contains(day)) {
            streak++;
            day = previousEnabledDay(day, enabledDaysOfWeek);
        }
        return streak;
    }

    /**
     * Values are Calendar day-of-week numbers, the same scale calendarDayOfWeek returns.
     */
    private static List<Integer> enabledDaysOfWeek(Habit habit) {
        return habit == null ? List.of(Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY)
                : DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(habit));
    }

    /**
     * Statuses on weekdays the habit does not run are dropped. The TreeSet sorts the rest and
     * merges same-day duplicates.
     */
    private static TreeSet<LocalDate> streakDays(List<HabitStatusViewModel> statuses, List<Integer> enabledDaysOfWeek) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (HabitStatusViewModel status : statuses) {
            LocalDate day = DateTimeUtil.toLocalDate(status.getTimestamp());
            if (enabledDaysOfWeek.contains(calendarDayOfWeek(day))) {
                days.add(day);
            }
        }
        return days;
    }

    /**
     * The closest earlier day on one of the weekdays, or null when there are none.
     */
    private static LocalDate previousEnabledDay(LocalDate day, List<Integer> enabledDaysOfWeek) {
        // Seven steps back pass each weekday once. If the only enabled weekday is the day's own,
        // the result is exactly one week earlier.
        for (int i = 1; i <= 7; i++) {
            if (enabledDaysOfWeek.contains(calendarDayOfWeek(day.minusDays(i)))) {
                return day.minusDays(i);
            }
        }
        return null;
    }

    /**
     * For example, Sunday is 7 % 7 + 1 = 1 and Monday is 1 % 7 + 1 = 2.
     */
    private static int calendarDayOfWeek(LocalDate day) {
        // java.time counts Monday 1 to Sunday 7, Calendar Sunday 1 to Saturday 7.
        return day.getDayOfWeek().getValue() % 7 + 1;
    }

    private static RealmResults<HabitStatus> doneOrSkipStatuses(Realm realm, String habitId) {
        // The habit filter and the DONE-or-SKIP test are separate queries, so the or joins only
        // the two status tests and cannot undo the habit filter.
        return realm.where(HabitStatus.class)
                .equalTo("habit.id", habitId)
                .findAll()
                .where()
                .equalTo("status", HabitStatusType.DONE.toString())
                .or().equalTo("status", HabitStatusType.SKIP.toString())
                .findAll()
                .sort("timestamp", Sort.DESCENDING);
    }

    /**
     * count receives view models already filtered to the habit's weekdays, and it runs before the
     * Realm closes.
     */
    private static Single<Integer> countStatuses(String habitId, Function<List<HabitStatusViewModel>, Integer> count) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return count.apply(HabitStatus.filterByDayOfWeek(realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .findAll()));
            }
        });
    }

    private static RealmResults<Habit> habitsByArchive(Realm realm, boolean isArchived) {
        return realm.where(Habit.class).equalTo("archive", isArchived).findAll().sort("sortIndex", Sort.DESCENDING);
    }

    private static Habit findHabit(Realm realm, String habitId) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both fail here
        // before any query.
        if (TextUtils.isEmpty(habitId)) {
            throw new EntityIdNotFoundException("Id not set");
        }
        // id is the primary key, so at most one habit matches.
        Habit habit = realm.where(Habit.class).equalTo("id", habitId).findFirst();
        if (habit == null) {
            throw new HabitNotFoundException("No habit with id " + habitId);
        }
        return habit;
    }
}
