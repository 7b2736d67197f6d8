/*
 * Saves notes for two habits built in the test and reads them back by habit and month, by day and
 * by date range, then edits one, deletes another and restarts the app through AppRealm to show
 * that the changes are persisted. A second test checks that a note without an id is refused and
 * that an unknown id ends in an error.
 */
package com.welvetia.ihabit.data.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryImplTest {

    private final NoteRepositoryImpl repository = new NoteRepositoryImpl();
    /**
     * Only run has an icon colour, so the equality check below also covers that field on the habit
     * stored with a note.
     */
    private final HabitViewModel run = HabitViewModel.builder().id("h1").title("Run").iconColor("#08AAAA").build();
    private final HabitViewModel read = HabitViewModel.builder().id("h2").title("Read").build();

    /**
     * Every day is in 2024 at 09:00 with milliseconds zeroed, so saved dates and query dates match
     * exactly.
     */
    private static Calendar day(int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, month, dayOfMonth, 9, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Fills the day, month and year fields alongside the date, the same way TestData.note does.
     */
    private NotesViewModel save(String id, HabitViewModel habit, String text, Calendar day) {
        return repository.createUpdateNotes(NotesViewModel.builder().id(id).habit(habit).note(text)
                .dateOfMonth(day.get(Calendar.DAY_OF_MONTH)).month(day.get(Calendar.MONTH))
                .year(day.get(Calendar.YEAR)).date(day.getTime()).build()).blockingGet();
    }

    private static List<String> ids(List<NotesViewModel> notes) {
        return notes.stream().map(NotesViewModel::getId).collect(Collectors.toList());
    }

    @Test
    public void notesAreSavedReadByHabitAndDateUpdatedDeletedAndKeptAcrossARestart() {
        save("n1", run, "first", day(Calendar.MARCH, 5));
        save("n2", run, "second", day(Calendar.MARCH, 20));
        save("n3", run, "april", day(Calendar.APRIL, 1));
        save("n4", read, "other habit", day(Calendar.MARCH, 5));

        // The April note and the other habit's note are left out, and the March notes come newest
        // first.
        List<NotesViewModel> march = repository.getNotesByHabitAndByMonth("h1", day(Calendar.MARCH, 1)).blockingGet();
        assertEquals(List.of("n2", "n1"), ids(march));
        // The habit read back with the note equals the view model it was saved with.
        assertEquals(run, march.get(1).getHabit());
        // n4 falls on the same day but belongs to the other habit, so only n1 is returned.
        assertEquals(List.of("n1"), ids(repository.getNotesByHabitAndByDate("h1", day(Calendar.MARCH, 5)).blockingGet()));
        // Both ends of the range are included.
        assertEquals(List.of("n1", "n2"), ids(repository.getNotesByHabitAndBetweenDate("h1",
                day(Calendar.MARCH, 5).getTime(), day(Calendar.MARCH, 20).getTime()).blockingGet()));

        NotesViewModel edited = repository.getNoteById("n1").blockingGet();
        edited.setNote("edited");
        // Saving under an existing id replaces that note rather than adding a new one.
        repository.createUpdateNotes(edited).blockingGet();
        repository.deleteNoteById("n2").blockingAwait();
        // Deleting an id that does not exist completes without an error.
        repository.deleteNoteById("unknown").blockingAwait();

        AppRealm.start(RuntimeEnvironment.getApplication());
        // After the restart, the deleted note is gone and the rest are still listed newest first.
        assertEquals(List.of("n3", "n1"), ids(repository.getNotesByHabit("h1").blockingGet()));
        assertEquals("edited", repository.getNoteById("n1").blockingGet().getNote());
    }

    @Test
    public void aNoteWithoutIdIsRefusedAndAnUnknownIdIsAnError() {
        // The missing id is reported as an error signal of the Rx source.
        repository.createUpdateNotes(NotesViewModel.builder().habit(run).build()).test()
                .assertError(EntityIdNotFoundException.class);
        // An unknown id on getNoteById ends in a NullPointerException error.
        repository.getNoteById("missing").test().assertError(NullPointerException.class);
        // A habit with no notes gives an empty list, not an error.
        assertTrue(repository.getNotesByHabit("h1").blockingGet().isEmpty());
    }
}
