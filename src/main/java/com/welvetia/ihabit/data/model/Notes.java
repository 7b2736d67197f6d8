/*
 * Stores a text note for one habit on one date as a Realm record, keyed by a string id and linked
 * to its Habit. toViewModel copies a record, including a converted habit, into a NotesViewModel,
 * and toViewModels does this for each query result in order.
 */
package com.welvetia.ihabit.data.model;

import androidx.annotation.NonNull;

import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Setter
@ToString
@Builder
public class Notes extends RealmObject {
	@Getter
	@PrimaryKey
	private String id;
	@Getter
	private Habit habit;
	@Getter
	private String note;
	@Getter
	private int month;
	/**
	 * Kept alongside date as separate integers; nothing here derives one from the other, so
	 * callers must set them consistently.
	 */
	@Getter
	private int dateOfMonth;
	@Getter
	private int year;
	@Getter
	private Date date;

	public static NotesViewModel toViewModel(Notes notes) {
		return NotesViewModel.builder()
				.id(notes.getId())
				.habit(Habit.toViewModel(notes.getHabit()))
				.note(notes.getNote())
				.month(notes.getMonth())
				.dateOfMonth(notes.getDateOfMonth())
				.year(notes.getYear())
				.date(notes.getDate())
				.build();
	}

	/**
	 * Returns one view model per result in order, or an empty list for no results.
	 */
	public static List<NotesViewModel> toViewModels(@NonNull RealmResults<Notes> notes) {
		List<NotesViewModel> notesViewModels = new ArrayList<>();
		for (Notes note : notes) {
			notesViewModels.add(Notes.toViewModel(note));
		}
		return notesViewModels;
	}
}
