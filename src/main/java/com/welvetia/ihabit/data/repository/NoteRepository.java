/*
 * Declares the asynchronous notes store as RxJava types, with notes created or updated through one
 * method and deleted by string id. Reads select a habit's notes by month or day, given as a
 * Calendar, by a Date range, or all at once.
 */
package com.welvetia.ihabit.data.repository;

import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface NoteRepository {

    Single<NotesViewModel> createUpdateNotes(NotesViewModel notesViewModel);

    Completable deleteNoteById(String noteId);

    Single<NotesViewModel> getNoteById(String id);

    Single<List<NotesViewModel>> getNotesByHabitAndByMonth(String habitId, Calendar date);

    Single<List<NotesViewModel>> getNotesByHabitAndByDate(String habitId, Calendar date);

    Single<List<NotesViewModel>> getNotesByHabitAndBetweenDate(String habitId, Date startDate, Date endDate);

    Single<List<NotesViewModel>> getNotesByHabit(String habitId);

}
