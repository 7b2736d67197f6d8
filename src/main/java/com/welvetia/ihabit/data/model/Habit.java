package com.welvetia.ihabit.data.model;

import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Realm needs the public no-arg constructor on a RealmObject subclass. Field names are those of
 * HabitFields; each weekday above zero means the habit runs on that day.
 */
@Data
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class Habit extends RealmObject {

	@PrimaryKey
	private String id;
	private String title;
	private String description;
	private String iconColor;
	private String iconName;
	private int sunday;
	private int monday;
	private int tuesday;
	private int wednesday;
	private int thursday;
	private int friday;
	private int saturday;
	private String priorityType;
	private int priorityOrder;
	private Date reminder;
	private boolean archive;
	private int sortIndex;
	private int uniqueNumber;

	/**
	 * The inverse of HabitViewModel.toRealmModel: copies every field one-to-one.
	 */
	public static HabitViewModel toViewModel(Habit habit) {
		return HabitViewModel.builder()
				.id(habit.getId())
				.title(habit.getTitle())
				.description(habit.getDescription())
				.iconColor(habit.getIconColor())
				.iconName(habit.getIconName())
				.sunday(habit.getSunday())
				.monday(habit.getMonday())
				.tuesday(habit.getTuesday())
				.wednesday(habit.getWednesday())
				.thursday(habit.getThursday())
				.friday(habit.getFriday())
				.saturday(habit.getSaturday())
				.priorityType(habit.getPriorityType())
				.priorityOrder(habit.getPriorityOrder())
				.reminder(habit.getReminder())
				.archive(habit.isArchive())
				.sortIndex(habit.getSortIndex())
				.uniqueNumber(habit.getUniqueNumber())
				.build();
	}

	/**
	 * Keeps the order of the given habits.
	 */
	public static List<HabitViewModel> toViewModels(List<Habit> habits) {
		List<HabitViewModel> habitViewModels = new ArrayList<>();
		for (Habit habit : habits) {
			habitViewModels.add(toViewModel(habit));
		}
		return habitViewModels;
	}
}
