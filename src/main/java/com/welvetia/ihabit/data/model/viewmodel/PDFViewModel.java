package com.welvetia.ihabit.data.model.viewmodel;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One day of the PDF export: the habit's first status of that day, or null, and its notes.
 */
@Data
@NoArgsConstructor
public class PDFViewModel {
    private LocalDate localDate;
    private HabitStatusViewModel habitStatusViewModel;
    private List<NotesViewModel> notesViewModels;
}
