/*
 * Stores one habit's status on one date as a Realm record, keyed by a string id and linked to its
 * Habit, with static helpers that copy records into HabitStatusViewModel objects. toViewModels
 * converts every query result in order. filterByDayOfWeek converts only the records whose
 * timestamp falls on a weekday the linked habit has enabled. Lombok generates the getters,
 * setters, constructors and builder used here.
 */
package com.welvetia.ihabit.data.model;

import androidx.annotation.NonNull;

import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Data
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class HabitStatus extends RealmObject {

	/**
	 * Must be unique among stored statuses, since Realm keys each record by this value.
	 */
	@PrimaryKey
	private String id;
	private String status;
	private Habit habit;
	/**
	 * These calendar parts are stored apart from timestamp, and nothing here derives one from the
	 * other, so callers must keep them consistent.
	 */
	private int dayOfMonth;
	private int month;
	private int weekOfMonth;
	private int year;
	private Date timestamp;

	/**
	 * Also converts the linked habit through Habit.toViewModel, so the result carries a habit view
	 * model instead of the Realm habit object.
	 */
	public static HabitStatusViewModel toViewModel(@NonNull HabitStatus habitStatus) {
		return HabitStatusViewModel.builder()
				.id(habitStatus.getId())
				.status(habitStatus.getStatus())
				.habit(Habit.toViewModel(habitStatus.getHabit()))
				.dayOfMonth(habitStatus.getDayOfMonth())
				.month(habitStatus.getMonth())
				.weekOfMonth(habitStatus.getWeekOfMonth())
				.year(habitStatus.getYear())
				.timestamp(habitStatus.getTimestamp())
				.build();
	}

	/**
	 * Builds one view model per record in result order; an empty result gives an empty list.
	 */
	public static List<HabitStatusViewModel> toViewModels(@NonNull RealmResults<HabitStatus> habitStatuses) {
		List<HabitStatusViewModel> habitStatusViewModels = new ArrayList<>();
		for (HabitStatus habitStatus : habitStatuses) {
			habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
		}
		return habitStatusViewModels;
	}

	// Keeps only statuses whose weekday is enabled on their habit
	public static List<HabitStatusViewModel> filterByDayOfWeek(RealmResults<HabitStatus> habitStatuses) {
		List<HabitStatusViewModel> habitStatusViewModels = new ArrayList<>();
		for (HabitStatus habitStatus : habitStatuses) {
			// Calendar.getInstance uses the device's default time zone, so the weekday depends on
			// that zone: a timestamp just after midnight UTC reads as the previous day in a zone
			// behind UTC.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(habitStatus.getTimestamp());
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a day counts as enabled only
			// when the habit's value for it is above zero, so 0 drops the record.
			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					if (habitStatus.getHabit().getSunday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.MONDAY:
					if (habitStatus.getHabit().getMonday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.TUESDAY:
					if (habitStatus.getHabit().getTuesday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.WEDNESDAY:
					if (habitStatus.getHabit().getWednesday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.THURSDAY:
					if (habitStatus.getHabit().getThursday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.FRIDAY:
					if (habitStatus.getHabit().getFriday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
				case Calendar.SATURDAY:
					if (habitStatus.getHabit().getSaturday() > 0) {
						habitStatusViewModels.add(HabitStatus.toViewModel(habitStatus));
					}
					break;
			}

		}
		return habitStatusViewModels;
	}
}
