/*
 * Reads and writes habit notes in the default Realm database, deferring each operation in an
 * RxJava Single or Completable so nothing runs until subscription and the work happens on the
 * caller's chosen scheduler. Every method opens its own Realm instance and closes it with
 * try-with-resources. Query results are turned into NotesViewModel objects before that close,
 * because managed Realm objects cannot be read once their instance is closed. Notes are tied to a
 * habit through the "habit.id" link, and month and day lookups match the stored month, year and
 * dateOfMonth fields instead of ranges on date.
 */
package com.welvetia.ihabit.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.model.Notes;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.repository.NoteRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class NoteRepositoryImpl implements NoteRepository {

    @Override
    public Single<List<NotesViewModel>> getNotesByHabitAndByMonth(String habitId, Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Calendar.MONTH is zero-based, so a calendar set to March queries month 2; stored
                // notes only match if their month field uses the same convention. Sorting on date
                // descending puts the newest note first.
                RealmResults<Notes> notes = realm.where(Notes.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort("date", Sort.DESCENDING);

                // An empty query still yields an empty list, never null, so subscribers can bind
                // the result directly.
                List<NotesViewModel> viewModelList = new ArrayList<>();

                if (!notes.isEmpty()) {
                    for (Notes note : notes) {
                        // Conversion has to happen here, inside the try, because the Realm closes
                        // when the block ends and the managed notes die with it.
                        viewModelList.add(Notes.toViewModel(note));
                    }
                }

                return viewModelList;
            }
        });
    }

    @Override
    public Single<List<NotesViewModel>> getNotesByHabitAndByDate(String habitId, Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Matches one calendar day through three separate fields; no sort is applied, so
                // the order is whatever Realm returns.
                RealmResults<Notes> notes = realm.where(Notes.class)
                        .equalTo("habit.id", habitId)
                        .equalTo("dateOfMonth", calendar.get(Calendar.DAY_OF_MONTH))
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();

                List<NotesViewModel> viewModelList = new ArrayList<>();

                if (!notes.isEmpty()) {
                    for (Notes note : notes) {
                        viewModelList.add(Notes.toViewModel(note));
                    }
                }

                return viewModelList;
            }
        });
    }

    @Override
    public Single<NotesViewModel> createUpdateNotes(NotesViewModel notesViewModel) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // TextUtils.isEmpty covers both null and "", and the thrown exception reaches the
                // subscriber as an error with nothing written.
                if (TextUtils.isEmpty(notesViewModel.getId())) {
                    throw new EntityIdNotFoundException("Id not set");
                }

                // copyToRealmOrUpdate replaces an existing note with the same primary key or
                // inserts a new one. The caller gets back the same view model it passed in, not a
                // re-read copy.
                realm.executeTransaction(transactionRealm -> transactionRealm.copyToRealmOrUpdate(NotesViewModel.toRealmModel(notesViewModel)));
            }
            return notesViewModel;
        });
    }

    @Override
    public Completable deleteNoteById(String notesId) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // A missing id leaves notes null, and the Completable then finishes normally
                // without deleting anything.
                Notes notes = realm.where(Notes.class)
                        .equalTo("id", notesId)
                        .findFirst();

                realm.executeTransaction(transactionRealm -> {
                    if (notes != null) {
                        notes.deleteFromRealm();
                    }
                });
            }
        });
    }

    @Override
    public Single<NotesViewModel> getNoteById(String noteId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // requireNonNull turns a missing note into a NullPointerException, so the Single
                // errors instead of trying to emit null, which fromCallable does not allow.
                return Notes.toViewModel(Objects.requireNonNull(realm.where(Notes.class)
                        .equalTo("id", noteId)
                        .findFirst()));
            }
        });
    }

    @Override
    public Single<List<NotesViewModel>> getNotesByHabit(String habitId) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Notes> notesRealmResults = realm.where(Notes.class)
                        .equalTo("habit.id", habitId)
                        .findAll()
                        .sort("date", Sort.DESCENDING);

                List<NotesViewModel> notesViewModels = new ArrayList<>();

                if (!notesRealmResults.isEmpty()) {
                    for (Notes notes : notesRealmResults) {
                        notesViewModels.add(Notes.toViewModel(notes));
                    }
                }

                return notesViewModels;
            }
        });
    }

    @Override
    public Single<List<NotesViewModel>> getNotesByHabitAndBetweenDate(String habitId, Date from, Date to) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Filters by the date range alone, with no sort. Conversion goes through
                // Notes.toViewModels while the Realm is still open.
                RealmResults<Notes> notesRealmResults = realm.where(Notes.class)
                        .equalTo("habit.id", habitId)
                        .between("date", from, to)
                        .findAll();

                return Notes.toViewModels(notesRealmResults);
            }
        });
    }
}
