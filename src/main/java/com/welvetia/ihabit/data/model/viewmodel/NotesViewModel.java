/*
 * Holds a note attached to a habit for one day and converts it into the Realm Notes model. The day
 * is kept twice, as separate month, day-of-month and year numbers and as a Date.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import com.welvetia.ihabit.data.model.Notes;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class NotesViewModel {
    private String id;
    private HabitViewModel habit;
    private String note;
    private int month;
    private int dateOfMonth;
    private int year;
    private Date date;

    /**
     * The nested habit goes through HabitViewModel.toRealmModel, so a null habit throws
     * NullPointerException.
     */
    public static Notes toRealmModel(NotesViewModel notesViewModel) {
        return Notes.builder()
                .id(notesViewModel.getId())
                .habit(HabitViewModel.toRealmModel(notesViewModel.getHabit()))
                .note(notesViewModel.getNote())
                .month(notesViewModel.getMonth())
                .dateOfMonth(notesViewModel.getDateOfMonth())
                .year(notesViewModel.getYear())
                .date(notesViewModel.getDate())
                .build();
    }
}
