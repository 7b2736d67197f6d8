/*
 * Stores, deletes and queries habit status records in the default Realm, and derives statistics
 * from them: per-day and per-month DONE, SKIP and FAIL tallies, completion percentages and longest
 * streaks, either for one habit or for every non-archived habit. Each method wraps its work in a
 * Single or Completable, so nothing touches the database until a subscriber runs it. Each run
 * opens its own Realm instance and closes it when the callable returns. Most statistics methods
 * follow one pattern: read the habit's enabled weekdays, expand the date range with DateTimeUtil,
 * group the existing statuses by type, then count per date or per month. Streak figures come from
 * HabitRepositoryImpl.countLongestStreak applied to DONE and SKIP records sorted newest first.
 */
package com.welvetia.ihabit.data.repository.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.HabitStatus;
import com.welvetia.ihabit.data.model.viewmodel.DailyStatViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitCompletionViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.YearlyStatViewModel;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.NumberUtil;
import com.welvetia.ihabit.util.Util;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import org.apache.commons.lang3.time.DateUtils;
import org.joda.time.LocalDate;

/**
 * Holds no fields, so the single instance carries no state between calls. Every query result is
 * converted to view models inside the try block, before that call's Realm instance is closed.
 */
@Singleton
public class HabitStatusRepositoryImpl implements HabitStatusRepository {

    @Override
    public Single<HabitStatusViewModel> createUpdateHabitStatus(HabitStatusViewModel habitStatusViewModel) {
        // Runs only on subscription. The id check comes before the transaction, so a null or empty
        // id fails the Single with EntityIdNotFoundException and nothing is written.
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (TextUtils.isEmpty(habitStatusViewModel.getId())) {
                    throw new EntityIdNotFoundException("Id not set");
                }
                // copyToRealmOrUpdate inserts a new record or overwrites the stored one with the
                // same primary key, so saving twice with one id leaves a single record. The Single
                // emits the caller's own object, not the managed copy.
                realm.executeTransaction(transactionRealm -> transactionRealm.copyToRealmOrUpdate(HabitStatusViewModel.toRealmModel(habitStatusViewModel)));
                return habitStatusViewModel;
            }
        });
    }

    /**
     * Loads one habit's statuses for the month and year of selectedCalendar; the calendar's day
     * and time are ignored.
     */
    @Override
    public Single<List<HabitStatusViewModel>> getHabitStatusByHabitIdAndMonth(String habitId, Calendar selectedCalendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Calendar.MONTH is zero-based (January is 0), so the stored month field is
                // matched in that same zero-based form.
                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("month", selectedCalendar.get(Calendar.MONTH))
                        .equalTo("year", selectedCalendar.get(Calendar.YEAR))
                        .findAll();

                // The raw results are passed through HabitStatus.filterByDayOfWeek, and the list
                // it returns is what the Single emits.
                return HabitStatus.filterByDayOfWeek(habitStatuses);
            }
        });
    }

    @Override
    public Single<List<HabitStatusViewModel>> getHabitStatusByHabitAndYear(String habitId, Calendar selectedCalendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only the year of selectedCalendar is used, so every stored month of that year
                // for the habit is loaded.
                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("year", selectedCalendar.get(Calendar.YEAR))
                        .findAll();

                return HabitStatus.filterByDayOfWeek(habitStatuses);
            }
        });
    }

    @Override
    public Single<HabitStatusViewModel> getHabitStatusByHabitAndDate(String habitId, Calendar selectedCalendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Day, zero-based month and year are matched as separate fields, so the time of
                // day in the calendar has no effect. findFirst gives null when no record exists.
                HabitStatus habitStatus = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("dayOfMonth", selectedCalendar.get(Calendar.DAY_OF_MONTH))
                        .equalTo("month", selectedCalendar.get(Calendar.MONTH))
                        .equalTo("year", selectedCalendar.get(Calendar.YEAR))
                        .findFirst();

                // A new, empty view model is emitted when nothing matches, because an RxJava 2
                // Single built with fromCallable fails if the callable returns null. Callers
                // therefore receive an object with unset fields rather than an error.
                HabitStatusViewModel habitStatusViewModel = new HabitStatusViewModel();
                if (habitStatus != null) {
                    habitStatusViewModel = HabitStatus.toViewModel(habitStatus);
                }

                return habitStatusViewModel;
            }
        });
    }

    @Override
    public Completable deleteHabitStatus(String id) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The lookup runs outside the transaction. An unknown id leaves habitStatus null,
                // the transaction then does nothing, and the Completable still completes normally.
                HabitStatus habitStatus = realm.where(HabitStatus.class)
                        .equalTo("id", id)
                        .findFirst();

                realm.executeTransaction(transactionRealm -> {
                    if (habitStatus != null) {
                        habitStatus.deleteFromRealm();
                    }
                });
            }
        });
    }

    /**
     * Builds one DailyStatViewModel for each day from startDate to endDate for a single habit,
     * with tallies for every status type plus a separate count of enabled days that have no
     * status.
     */
    @Override
    public Single<List<DailyStatViewModel>> getTotalHabitStatusByHabitAndBetweenDate(String habitId, Date startDate, Date endDate, ToggleType toggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The habit is needed for its enabled weekdays. If no habit has this id,
                // Objects.requireNonNull below fails the Single with a NullPointerException.
                Habit habit = realm.where(Habit.class)
                        .equalTo("id", habitId)
                        .findFirst();

                // Realm's between includes both ends, so statuses stamped exactly at startDate or
                // endDate are counted.
                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                List<HabitStatusViewModel> viewModels = HabitStatus.filterByDayOfWeek(habitStatuses);

                // localDates keeps only the range dates that fall on the habit's enabled weekdays.
                // dates still holds every day of the range and drives the output, one entry per
                // day.
                List<Integer> enabledDaysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                List<Date> dates = DateTimeUtil.getDatesBetween(startDate, endDate);
                List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, enabledDaysOfWeek);

                Pair<HabitStatusType, List<LocalDate>> doneDates = null;
                Pair<HabitStatusType, List<LocalDate>> failDates = null;
                Pair<HabitStatusType, List<LocalDate>> skipDates = null;

                // The helper returns pairs keyed by status type. The loop keeps the last pair seen
                // for each of the three types, and a type stays null if no pair carries it.
                HabitStatusType[] statusTypes = {HabitStatusType.DONE, HabitStatusType.SKIP, HabitStatusType.FAIL};
                for (Pair<HabitStatusType, List<LocalDate>> data : DateTimeUtil.getDatesFromHabitStatusesByStatusTypeAndDayOfWeek(viewModels, statusTypes, enabledDaysOfWeek)) {
                    if (data.first.equals(HabitStatusType.DONE)) {
                        doneDates = data;
                    }

                    if (data.first.equals(HabitStatusType.FAIL)) {
                        failDates = data;
                    }

                    if (data.first.equals(HabitStatusType.SKIP)) {
                        skipDates = data;
                    }
                }

                List<DailyStatViewModel> dailyStatViewModels = new ArrayList<>();
                for (Date date : dates) {
                    // A status counts for this date when DateUtils.isSameDay puts both on the same
                    // calendar day in the default time zone. valueOf throws
                    // IllegalArgumentException for a stored status string that is not a
                    // HabitStatusType constant, which fails the whole Single.
                    int doneCount = 0, failCount = 0, skipCount = 0;

                    for (HabitStatusViewModel status : viewModels) {
                        if (DateUtils.isSameDay(date, status.getTimestamp())) {
                            switch (HabitStatusType.valueOf(status.getStatus())) {
                                case DONE:
                                    doneCount++;
                                    break;
                                case SKIP:
                                    skipCount++;
                                    break;
                                case FAIL:
                                    failCount++;
                                    break;
                            }
                        }
                    }

                    // True only when the date is on an enabled weekday, all three grouped lists
                    // were produced, and the date appears in none of them. If any of the three
                    // pairs is missing, the flag is false for every date.
                    boolean isResetNone = localDates.contains(LocalDate.fromDateFields(date)) && doneDates != null &&
                            failDates != null && skipDates != null &&
                            !doneDates.second.contains(LocalDate.fromDateFields(date)) &&
                            !failDates.second.contains(LocalDate.fromDateFields(date)) &&
                            !skipDates.second.contains(LocalDate.fromDateFields(date));

                    // noneCount is 1 minus the day's status count: no status gives 1, and one DONE
                    // gives 1 - 1 = 0. isOverrideNoneCount is set whenever the enabled weekday
                    // list does not have seven entries; a five-day habit gives true, and
                    // overrideNoneCount then carries 1 for each enabled day with no status.
                    dailyStatViewModels.add(DailyStatViewModel.builder()
                            .date(date)
                            .toggleType(toggleType)
                            .doneCount(doneCount)
                            .failCount(failCount)
                            .skipCount(skipCount)
                            .noneCount(1 - (doneCount + failCount + skipCount))
                            .isOverrideNoneCount(enabledDaysOfWeek.size() != 7)
                            .overrideNoneCount(isResetNone ? 1 : 0)
                            .build());
                }

                return dailyStatViewModels;
            }
        });
    }

    /**
     * Builds one YearlyStatViewModel per month of the given year for a single habit, using the
     * same tallies and no-status test as the daily method.
     */
    @Override
    public Single<List<YearlyStatViewModel>> getTotalHabitStatusByHabitAndYear(String habitId, int year, ToggleType toggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Habit habit = realm.where(Habit.class)
                        .equalTo("id", habitId)
                        .findFirst();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("year", year)
                        .findAll();

                List<HabitStatusViewModel> viewModels = HabitStatus.filterByDayOfWeek(habitStatuses);

                // Starts from the current time and replaces only the year, so
                // DateTimeUtil.getYearStartDateAndEndDate receives a calendar inside the requested
                // year.
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTimeInMillis(System.currentTimeMillis());
                selectedCalendar.set(Calendar.YEAR, year);

                Pair<Date, Date> startDateAndEndDate = DateTimeUtil.getYearStartDateAndEndDate(selectedCalendar);
                Date yearStartDate = startDateAndEndDate.first;
                Date yearEndDate = startDateAndEndDate.second;

                // As in the daily method, an unknown habit id fails the Single here with a
                // NullPointerException.
                List<Integer> enabledDaysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                List<Date> dates = DateTimeUtil.getDatesBetween(yearStartDate, yearEndDate);
                List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, enabledDaysOfWeek);

                Pair<HabitStatusType, List<LocalDate>> doneDates = null;
                Pair<HabitStatusType, List<LocalDate>> failDates = null;
                Pair<HabitStatusType, List<LocalDate>> skipDates = null;

                HabitStatusType[] statusTypes = {HabitStatusType.DONE, HabitStatusType.SKIP, HabitStatusType.FAIL};
                for (Pair<HabitStatusType, List<LocalDate>> data : DateTimeUtil.getDatesFromHabitStatusesByStatusTypeAndDayOfWeek(viewModels, statusTypes, enabledDaysOfWeek)) {
                    if (data.first.equals(HabitStatusType.DONE)) {
                        doneDates = data;
                    }

                    if (data.first.equals(HabitStatusType.FAIL)) {
                        failDates = data;
                    }

                    if (data.first.equals(HabitStatusType.SKIP)) {
                        skipDates = data;
                    }
                }

                List<YearlyStatViewModel> yearlyStatViewModels = new ArrayList<>();
                // Each month from DateTimeUtil.getMonths is compared with the stored month field.
                // The year is checked again even though the query already limited it.
                for (int month : DateTimeUtil.getMonths()) {
                    int doneCount = 0, failCount = 0, skipCount = 0;

                    for (HabitStatusViewModel status : viewModels) {
                        if (month == status.getMonth() && year == status.getYear()) {
                            switch (HabitStatusType.valueOf(status.getStatus())) {
                                case DONE:
                                    doneCount++;
                                    break;
                                case SKIP:
                                    skipCount++;
                                    break;
                                case FAIL:
                                    failCount++;
                                    break;
                            }
                        }
                    }

                    // Day 1 is set before the month so the lenient Calendar cannot overflow. A
                    // calendar created on the 31st and moved to a 30-day month would otherwise
                    // resolve into the following month.
                    Calendar monthCal = Calendar.getInstance();
                    monthCal.set(Calendar.DAY_OF_MONTH, 1);
                    monthCal.set(Calendar.MONTH, month);
                    monthCal.set(Calendar.YEAR, year);

                    // noneCount below subtracts the month's statuses from this day count. For
                    // example, a 30-day month with 20 DONE and 3 FAIL gives 30 - 23 = 7.
                    int totalDaysOfTheMonth = DateTimeUtil.getDatesWithinMonth(monthCal.getTime(), month).size();

                    int overrideNoneCount = 0; // Enabled days without any status
                    // Uses the same per-date test as the daily method, so a day is counted only
                    // when all three grouped lists exist and the enabled date is missing from each
                    // of them.
                    for (Date date : DateTimeUtil.getDatesWithinMonth(monthCal.getTime(), month)) {
                        boolean isResetNone = localDates.contains(LocalDate.fromDateFields(date)) && doneDates != null &&
                                failDates != null && skipDates != null &&
                                !doneDates.second.contains(LocalDate.fromDateFields(date)) &&
                                !failDates.second.contains(LocalDate.fromDateFields(date)) &&
                                !skipDates.second.contains(LocalDate.fromDateFields(date));

                        if (isResetNone) {
                            overrideNoneCount++;
                        }
                    }

                    // isOverrideNoneCount depends only on the habit's weekday count, so it has the
                    // same value in every month entry.
                    yearlyStatViewModels.add(YearlyStatViewModel.builder()
                            .month(month)
                            .toggleType(toggleType)
                            .doneCount(doneCount)
                            .failCount(failCount)
                            .skipCount(skipCount)
                            .noneCount(totalDaysOfTheMonth - (doneCount + failCount + skipCount))
                            .isOverrideNoneCount(enabledDaysOfWeek.size() != 7)
                            .overrideNoneCount(overrideNoneCount)
                            .build());
                }

                return yearlyStatViewModels;
            }
        });
    }

    /**
     * Returns the share of the range's enabled-weekday dates that have a DONE or SKIP status, or
     * 0.0 when there are none.
     */
    @Override
    public Single<Double> getAverageByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Habit habit = realm.where(Habit.class)
                        .equalTo("id", habitId)
                        .findFirst();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                // A second query over the first results keeps only DONE or SKIP, so FAIL records
                // never raise the average. These statuses are not passed through filterByDayOfWeek
                // in this method.
                habitStatuses = habitStatuses.where().equalTo("status", HabitStatusType.DONE.toString())
                        .or().equalTo("status", HabitStatusType.SKIP.toString())
                        .findAll();

                double averageCompletion = 0.0;

                // With no DONE or SKIP status the result stays 0.0.
                if (!habitStatuses.isEmpty()) {
                    // This line is reached only when statuses exist, so an unknown habit id with
                    // no matching statuses yields 0.0 instead of an error. computePercentage
                    // receives the DONE/SKIP count and the number of range dates that fall on
                    // enabled weekdays.
                    List<Integer> daysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                    List<Date> dates = DateTimeUtil.getDatesBetween(startDate, endDate);
                    List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, daysOfWeek);

                    averageCompletion = NumberUtil.computePercentage(habitStatuses.size(), localDates.size());
                }

                return averageCompletion;
            }
        });
    }

    /**
     * Returns the longest run reported by countLongestStreak over the habit's DONE and SKIP
     * records in the range.
     */
    @Override
    public Single<Integer> getLongestStreakByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Habit habit = realm.where(Habit.class)
                        .equalTo("id", habitId)
                        .findFirst();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                // Records are sorted newest first before they reach countLongestStreak. The habit
                // is passed as found, so it is null when the id is unknown.
                habitStatuses = habitStatuses.where().equalTo("status", HabitStatusType.DONE.toString())
                        .or().equalTo("status", HabitStatusType.SKIP.toString())
                        .findAll().sort("timestamp", Sort.DESCENDING);

                return HabitRepositoryImpl.countLongestStreak(HabitStatus.toViewModels(habitStatuses), habit);
            }
        });
    }

    /**
     * Expresses the longest streak as a percentage of the range's enabled-weekday dates.
     */
    @Override
    public Single<Double> getStreakPercentageByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Habit habit = realm.where(Habit.class)
                        .equalTo("id", habitId)
                        .findFirst();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                habitStatuses = habitStatuses.where()
                        .equalTo("status", HabitStatusType.DONE.toString())
                        .or().equalTo("status", HabitStatusType.SKIP.toString())
                        .findAll().sort("timestamp", Sort.DESCENDING);

                // The streak is computed even when there are no DONE or SKIP records.
                // requireNonNull on the habit runs only in the non-empty branch, so with no
                // records the result is 0.0 whatever the habit lookup returned.
                int longestStreak = HabitRepositoryImpl.countLongestStreak(HabitStatus.toViewModels(habitStatuses), habit);

                double streakPercentage = 0.0;
                if (!habitStatuses.isEmpty()) {
                    List<Integer> daysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                    List<Date> dates = DateTimeUtil.getDatesBetween(startDate, endDate);
                    List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, daysOfWeek);
                    // computePercentage receives the streak length and the count of range dates on
                    // enabled weekdays; for example, a 5-day streak over 20 such dates.
                    streakPercentage = NumberUtil.computePercentage(longestStreak, localDates.size());
                }

                return streakPercentage;
            }
        });
    }

    /**
     * Builds one DailyStatViewModel per day in the range, totalled over every non-archived habit.
     */
    @Override
    public Single<List<DailyStatViewModel>> getTotalHabitStatusBetweenDate(Date startDate, Date endDate, ToggleType toggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only non-archived habits count, and the status query filters on the linked
                // habit's archive flag so both sets cover the same habits.
                RealmResults<Habit> habits = realm.where(Habit.class)
                        .equalTo("archive", false)
                        .findAll();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.archive", false)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                // The status list mixes all habits together, so the per-day tallies below are
                // totals across habits.
                List<HabitStatusViewModel> viewModels = HabitStatus.filterByDayOfWeek(habitStatuses);
                List<DailyStatViewModel> dailyStatViewModels = new ArrayList<>();
                for (Date date : DateTimeUtil.getDatesBetween(startDate, endDate)) {
                    int doneCount = 0, failCount = 0, skipCount = 0;

                    for (HabitStatusViewModel status : viewModels) {
                        if (DateUtils.isSameDay(date, status.getTimestamp())) {
                            switch (HabitStatusType.valueOf(status.getStatus())) {
                                case DONE:
                                    doneCount++;
                                    break;
                                case SKIP:
                                    skipCount++;
                                    break;
                                case FAIL:
                                    failCount++;
                                    break;
                            }
                        }
                    }

                    int enabledDaysOfWeekTotalCount = 0; // Total of enabled day of week on each habit, All habits
                    int overrideNoneCount = 0; // Enabled days without any status
                    // For each date, every habit's enabled dates and grouped lists are rebuilt.
                    // Only the final isResetNone test depends on the date, so the work grows with
                    // the number of dates times habits times the length of the range.
                    for (Habit habit : habits) {
                        List<Integer> enabledDaysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                        List<Date> dates = DateTimeUtil.getDatesBetween(startDate, endDate);
                        List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, enabledDaysOfWeek);

                        Pair<HabitStatusType, List<LocalDate>> doneDates = null;
                        Pair<HabitStatusType, List<LocalDate>> failDates = null;
                        Pair<HabitStatusType, List<LocalDate>> skipDates = null;

                        HabitStatusType[] statusTypes = {HabitStatusType.DONE, HabitStatusType.SKIP, HabitStatusType.FAIL};
                        // The habit view model is also passed in, and the pairs returned here
                        // drive this habit's own isResetNone test.
                        for (Pair<HabitStatusType, List<LocalDate>> data : DateTimeUtil.getDatesFromHabitStatusesByHabitAndStatusTypeAndDayOfWeek(viewModels, statusTypes, enabledDaysOfWeek, Habit.toViewModel(habit))) {
                            if (data.first.equals(HabitStatusType.DONE)) {
                                doneDates = data;
                            }

                            if (data.first.equals(HabitStatusType.FAIL)) {
                                failDates = data;
                            }

                            if (data.first.equals(HabitStatusType.SKIP)) {
                                skipDates = data;
                            }
                        }

                        boolean isResetNone = localDates.contains(LocalDate.fromDateFields(date)) && doneDates != null &&
                                failDates != null && skipDates != null &&
                                !doneDates.second.contains(LocalDate.fromDateFields(date)) &&
                                !failDates.second.contains(LocalDate.fromDateFields(date)) &&
                                !skipDates.second.contains(LocalDate.fromDateFields(date));

                        if (isResetNone) {
                            overrideNoneCount++;
                        }

                        enabledDaysOfWeekTotalCount += enabledDaysOfWeek.size();
                    }

                    // With three habits and one DONE plus one FAIL on the day, noneCount is 3 - 2
                    // = 1. isOverrideNoneCount compares the summed weekday counts with seven per
                    // habit: habits with 7 and 5 enabled days give 12 against 14, so it is true.
                    dailyStatViewModels.add(DailyStatViewModel.builder()
                            .date(date)
                            .toggleType(toggleType)
                            .doneCount(doneCount)
                            .failCount(failCount)
                            .skipCount(skipCount)
                            .noneCount(habits.size() - (doneCount + failCount + skipCount))
                            .isOverrideNoneCount(enabledDaysOfWeekTotalCount != 7 * habits.size())
                            .overrideNoneCount(overrideNoneCount)
                            .build());
                }

                return dailyStatViewModels;
            }
        });
    }

    /**
     * Builds one YearlyStatViewModel per month, totalled over every non-archived habit.
     */
    @Override
    public Single<List<YearlyStatViewModel>> getTotalHabitStatusByYear(int year, ToggleType toggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Habit> habits = realm.where(Habit.class)
                        .equalTo("archive", false)
                        .findAll();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.archive", false)
                        .equalTo("year", year)
                        .findAll();

                // Statuses are loaded once for the year and then scanned for each month below.
                List<HabitStatusViewModel> viewModels = HabitStatus.filterByDayOfWeek(habitStatuses);
                List<YearlyStatViewModel> yearlyStatViewModels = new ArrayList<>();
                for (int month : DateTimeUtil.getMonths()) {
                    int doneCount = 0, failCount = 0, skipCount = 0;

                    for (HabitStatusViewModel status : viewModels) {
                        if (month == status.getMonth() && year == status.getYear()) {
                            switch (HabitStatusType.valueOf(status.getStatus())) {
                                case DONE:
                                    doneCount++;
                                    break;
                                case SKIP:
                                    skipCount++;
                                    break;
                                case FAIL:
                                    failCount++;
                                    break;
                            }
                        }
                    }

                    // Starts from the current time with month and year replaced. Its time is
                    // passed, together with month, to DateTimeUtil.getDatesWithinMonth.
                    Calendar selectedCal = Calendar.getInstance();
                    selectedCal.setTimeInMillis(System.currentTimeMillis());
                    selectedCal.set(Calendar.MONTH, month);
                    selectedCal.set(Calendar.YEAR, year);

                    List<Date> allDatesOfTheMonth = DateTimeUtil.getDatesWithinMonth(selectedCal.getTime(), month);

                    int totalDaysEnabled = 0; // Enabled days of week summed over every date and habit of the month
                    int overrideNoneCount = 0; // Enabled days without any status
                    // The get(0) and last-index lookups below run only inside this loop, so they
                    // are reached only when the month list has at least one date.
                    for (Date date : allDatesOfTheMonth) {
                        for (Habit habit : habits) {
                            List<Integer> enabledDaysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(Objects.requireNonNull(habit)));
                            // The month span, the enabled dates and the grouped lists depend only
                            // on the habit, yet they are rebuilt for every date and habit pair.
                            List<Date> dates = DateTimeUtil.getDatesBetween(allDatesOfTheMonth.get(0), allDatesOfTheMonth.get(allDatesOfTheMonth.size() - 1));
                            List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, enabledDaysOfWeek);

                            Pair<HabitStatusType, List<LocalDate>> doneDates = null;
                            Pair<HabitStatusType, List<LocalDate>> failDates = null;
                            Pair<HabitStatusType, List<LocalDate>> skipDates = null;

                            HabitStatusType[] statusTypes = {HabitStatusType.DONE, HabitStatusType.SKIP, HabitStatusType.FAIL};
                            for (Pair<HabitStatusType, List<LocalDate>> data : DateTimeUtil.getDatesFromHabitStatusesByHabitAndStatusTypeAndDayOfWeek(viewModels, statusTypes, enabledDaysOfWeek, Habit.toViewModel(habit))) {

                                if (data.first.equals(HabitStatusType.DONE)) {
                                    doneDates = data;
                                }

                                if (data.first.equals(HabitStatusType.FAIL)) {
                                    failDates = data;
                                }

                                if (data.first.equals(HabitStatusType.SKIP)) {
                                    skipDates = data;
                                }
                            }

                            boolean isResetNone = localDates.contains(LocalDate.fromDateFields(date)) && doneDates != null &&
                                    failDates != null && skipDates != null &&
                                    !doneDates.second.contains(LocalDate.fromDateFields(date)) &&
                                    !failDates.second.contains(LocalDate.fromDateFields(date)) &&
                                    !skipDates.second.contains(LocalDate.fromDateFields(date));

                            if (isResetNone) {
                                overrideNoneCount++;
                            }

                            totalDaysEnabled += enabledDaysOfWeek.size();
                        }
                    }

                    // noneCount is dates times habits minus all statuses of the month; for
                    // example, 30 × 2 - 45 = 15. totalDaysEnabled grew once per date and habit, so
                    // it is compared with habits × dates × 7: two habits with 7 and 5 days in a
                    // 30-day month give 360 against 420, so it is true.
                    yearlyStatViewModels.add(YearlyStatViewModel.builder()
                            .month(month)
                            .toggleType(toggleType)
                            .doneCount(doneCount)
                            .failCount(failCount)
                            .skipCount(skipCount)
                            .noneCount(allDatesOfTheMonth.size() * habits.size() - (doneCount + failCount + skipCount))
                            .isOverrideNoneCount(totalDaysEnabled != habits.size() * allDatesOfTheMonth.size() * 7)
                            .overrideNoneCount(overrideNoneCount)
                            .build());
                }

                return yearlyStatViewModels;
            }
        });
    }

    /**
     * Returns one completion rate per non-archived habit over the range, highest first.
     */
    @Override
    public Single<List<HabitCompletionViewModel>> getHabitCompletionBetweenDate(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Habit> habits = realm.where(Habit.class)
                        .equalTo("archive", false)
                        .findAll();

                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.archive", false)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                List<HabitCompletionViewModel> viewModels = new ArrayList<>();
                for (Habit habit : habits) {
                    int doneCount = 0;

                    // Scans every loaded status for each habit and counts only DONE, so SKIP does
                    // not raise the completion rate here. A status string outside HabitStatusType
                    // makes valueOf throw and fails the Single.
                    for (HabitStatus status : habitStatuses) {
                        if (status.getHabit().getId().equals(habit.getId()) && HabitStatusType.DONE.equals(HabitStatusType.valueOf(status.getStatus()))) {
                            doneCount++;
                        }
                    }

                    List<Integer> enabledDaysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(habit));
                    // The denominator is the number of range dates on this habit's enabled
                    // weekdays; for example, 6 DONE over 12 such dates.
                    double completionPercentage = NumberUtil.computePercentage(doneCount, DateTimeUtil.filterDatesByDayOfWeek(DateTimeUtil.getDatesBetween(startDate, endDate), enabledDaysOfWeek).size());

                    viewModels.add(HabitCompletionViewModel.builder().habitViewModel(Habit.toViewModel(habit)).completionRate(completionPercentage).build());
                }

                // Sort by highest completion rate descending
                Collections.sort(viewModels, (o1, o2) -> Double.compare(o2.getCompletionRate(), o1.getCompletionRate()));

                // Collections.sort is stable, so habits with equal rates keep the order in which
                // Realm returned them.
                return viewModels;
            }
        });
    }

    /**
     * Maps each non-archived habit with a positive streak percentage to that percentage, then
     * orders the map by value.
     */
    @Override
    public Single<Map<HabitViewModel, Double>> getHabitHighestStreakPercentageBetweenDate(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Habit> habits = realm.where(Habit.class)
                        .equalTo("archive", false)
                        .findAll();

                Map<HabitViewModel, Double> map = new HashMap<>();
                // The check only skips the loop, so an empty habit list returns an empty map
                // either way.
                if (!habits.isEmpty()) {
                    for (Habit habit : habits) {
                        // Each habit gets its own query, narrowed to DONE or SKIP and sorted
                        // newest first before the streak count.
                        RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                                .equalTo("habit.id", habit.getId())
                                .between("timestamp", startDate, endDate)
                                .findAll();

                        habitStatuses = habitStatuses.where()
                                .equalTo("status", HabitStatusType.DONE.toString())
                                .or().equalTo("status", HabitStatusType.SKIP.toString())
                                .findAll().sort("timestamp", Sort.DESCENDING);

                        int longestStreak = HabitRepositoryImpl.countLongestStreak(HabitStatus.toViewModels(habitStatuses), habit);

                        double streakPercentage = 0.0;
                        if (!habitStatuses.isEmpty()) {
                            List<Integer> daysOfWeek = DateTimeUtil.getEnabledDayOfWeek(Habit.toViewModel(habit));
                            List<Date> dates = DateTimeUtil.getDatesBetween(startDate, endDate);
                            List<LocalDate> localDates = DateTimeUtil.filterDatesByDayOfWeek(dates, daysOfWeek);
                            streakPercentage = NumberUtil.computePercentage(longestStreak, localDates.size());
                        }

                        // Only positive percentages are stored, so habits without a positive
                        // result are left out. Keys are HabitViewModel objects, so view models
                        // that compare equal share one entry.
                        if (streakPercentage > 0) {
                            map.put(Habit.toViewModel(habit), streakPercentage);
                        }
                    }
                }

                // An empty map is returned directly; otherwise the map is handed to
                // Util.sortMapByValueDesc and its result is emitted.
                return map.isEmpty() ? map : Util.sortMapByValueDesc(map);
            }
        });
    }

    @Override
    public Single<Map<HabitViewModel, Integer>> getHabitWithLongestStreakPercentageBetweenDate(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Habit> habits = realm.where(Habit.class)
                        .equalTo("archive", false)
                        .findAll();

                // Values in this map are raw streak lengths from countLongestStreak, not
                // percentages.
                Map<HabitViewModel, Integer> map = new HashMap<>();
                if (!habits.isEmpty()) {
                    for (Habit habit : habits) {
                        RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                                .equalTo("habit.id", habit.getId())
                                .between("timestamp", startDate, endDate)
                                .findAll();

                        habitStatuses = habitStatuses.where().equalTo("status", HabitStatusType.DONE.toString())
                                .or().equalTo("status", HabitStatusType.SKIP.toString())
                                .findAll().sort("timestamp", Sort.DESCENDING);

                        // Follows the same per-habit query and newest-first ordering as the
                        // percentage method above.
                        int longestStreak = HabitRepositoryImpl.countLongestStreak(HabitStatus.toViewModels(habitStatuses), habit);

                        // Habits with a zero streak are left out of the map.
                        if (longestStreak != 0) {
                            map.put(Habit.toViewModel(habit), longestStreak);
                        }
                    }
                }

                return map.isEmpty() ? map : Util.sortMapByValueDesc(map);
            }
        });
    }

    @Override
    public Single<List<HabitStatusViewModel>> getHabitStatusByHabitAndBetweenDate(String habitId, Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Returns the habit's statuses within the timestamp range (both ends included)
                // after HabitStatus.filterByDayOfWeek, with no counting.
                RealmResults<HabitStatus> habitStatuses = realm.where(HabitStatus.class)
                        .equalTo("habit.id", habitId)
                        .between("timestamp", startDate, endDate)
                        .findAll();
                return HabitStatus.filterByDayOfWeek(habitStatuses);
            }
        });
    }
}
