/*
 * Shows three note dialogs for a fragment: creating a note for a habit, editing or deleting an
 * existing note, and a read-only list of notes for one day. Subclasses supply the create, update
 * and delete callbacks, so this class only builds the dialogs, checks the input and hands over the
 * resulting NotesViewModel. The Calendar passed to the create and update dialogs is shared with
 * their date pickers, and whatever date it holds when the user saves becomes the note's date.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.util.DateTimeUtil;

import java.util.Objects;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public abstract class BaseNote extends BaseFragment {

	/**
	 * Builds a new note with a random UUID as its id and splits the calendar into separate day,
	 * month and year fields. The month is the zero-based Calendar.MONTH value, so a calendar on
	 * day 5 of March gives dateOfMonth 5 and month 2.
	 */
	private NotesViewModel composeNote(String note, HabitViewModel model, Calendar calendar){
		return NotesViewModel.builder()
				.id(UUID.randomUUID().toString())
				.habit(model)
				.note(note)
				.dateOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
				.month(calendar.get(Calendar.MONTH))
				.year(calendar.get(Calendar.YEAR))
				.date(calendar.getTime())
				.build();
	}

	/**
	 * Changes the given model in place and returns that same object; its id and habit stay as they
	 * were.
	 */
	private NotesViewModel updateNote(String note, Calendar calendar, NotesViewModel model){
		model.setNote(note);
		model.setDateOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
		model.setMonth(calendar.get(Calendar.MONTH));
		model.setYear(calendar.get(Calendar.YEAR));
		model.setDate(calendar.getTime());
		return model;
	}

	/**
	 * Receives the id of the note whose Delete button was pressed in the update dialog; no
	 * confirmation step comes first.
	 */
	protected abstract void onDeleteNote(String id);

	protected abstract void onUpdateNote(NotesViewModel note);

	protected abstract void onCreateNote(NotesViewModel note);

	/**
	 * The calendar is changed directly by the date picker, so the caller's Calendar holds the
	 * picked date even if the user then cancels.
	 */
	void showUpdateNotesDialog(NotesViewModel notesViewModel, Calendar calendar){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
		View titleView = getLayoutInflater().inflate(R.layout.layout_dialogeditabledatetitle, null);
		View customView = getLayoutInflater().inflate(R.layout.layout_dialogeditablenote, null);
		alertBuilder.setCustomTitle(titleView);
		alertBuilder.setView(customView);
		
		TextView textviewTitle = titleView.findViewById(R.id.textview_dialog_title);
		TextView textviewDate = titleView.findViewById(R.id.textview_dialog_date);
		TextView textviewYear = titleView.findViewById(R.id.textview_dialog_year);
		ImageView imageviewEdit = titleView.findViewById(R.id.imageview_dialog_editdate);
		
		EditText editTextNote = customView.findViewById(R.id.edittext_note);
		
		textviewTitle.setText(getString(R.string.str_update_notes));
		textviewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
		textviewDate.setText(DateTimeUtil.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
		editTextNote.setText(notesViewModel.getNote());
		
		// Tapping the field clears the empty-note error set by the save handler.
		editTextNote.setOnClickListener(v -> editTextNote.setError(null));
		
		imageviewEdit.setOnClickListener(v -> {
			// The picker opens on the calendar's current date, and its result is written back into
			// the same calendar, so a save made later uses it.
			DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) ->{
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				
				// The header is refreshed here because the title view is only filled once, before
				// the dialog is shown.
				textviewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
				textviewDate.setText(DateTimeUtil.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			
			datePickerDialog.show();
		});
		
		// A null listener still creates the button, so getButton can find it in the show listener
		// below.
		alertBuilder.setPositiveButton(R.string.str_update, null);
		alertBuilder.setNegativeButton(R.string.str_cancel, ((dialog, which) -> dialog.dismiss()));
		// Uses the standard button handling, so the dialog closes on its own after the delete
		// callback runs.
		alertBuilder.setNeutralButton(R.string.str_delete, (dialog, which) -> onDeleteNote(notesViewModel.getId()));
		
		AlertDialog alertDialog = alertBuilder.create();
		// Positive button listener is set after show so an empty note keeps the dialog open
		alertDialog.setOnShowListener(dialog -> {
			Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			button.setOnClickListener(v -> {
				// Only a zero-length field counts as empty, so a note of only spaces, such as "  "
				// of length 2, is accepted.
				String note = editTextNote.getText().length() == 0 ? null : editTextNote.getText().toString();
				if (note != null && !note.isEmpty()) {
					// updateNote changes notesViewModel itself, so the object the caller passed in
					// already holds the new text and date when onUpdateNote receives it.
					onUpdateNote(updateNote(note, calendar, notesViewModel));
					dialog.dismiss();
				} else {
					editTextNote.setError(getString(R.string.str_empty_notes));
					editTextNote.requestFocus();
				}
			});
		});
		
		alertDialog.show();
	}
	
	/**
	 * Mirrors the update dialog but has no Delete button and passes a newly composed note to
	 * onCreateNote.
	 */
	void showCreateNotesDialog(HabitViewModel habitViewModel, Calendar calendar){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
		View titleView = getLayoutInflater().inflate(R.layout.layout_dialogeditabledatetitle, null);
		View customView = getLayoutInflater().inflate(R.layout.layout_dialogeditablenote, null);
		alertBuilder.setCustomTitle(titleView);
		alertBuilder.setView(customView);
		
		TextView textviewTitle = titleView.findViewById(R.id.textview_dialog_title);
		TextView textviewDate = titleView.findViewById(R.id.textview_dialog_date);
		TextView textviewYear = titleView.findViewById(R.id.textview_dialog_year);
		ImageView imageviewEdit = titleView.findViewById(R.id.imageview_dialog_editdate);
		
		EditText editTextNote = customView.findViewById(R.id.edittext_note);
		
		textviewTitle.setText(getString(R.string.str_new_notes));
		textviewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
		textviewDate.setText(DateTimeUtil.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
		
		editTextNote.setOnClickListener(v -> editTextNote.setError(null));
		
		imageviewEdit.setOnClickListener(v -> {
			DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) ->{
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				
				textviewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
				textviewDate.setText(DateTimeUtil.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			
			datePickerDialog.show();
		});
		
		alertBuilder.setPositiveButton(R.string.str_save, null);
		alertBuilder.setNegativeButton(R.string.str_cancel, ((dialog, which) -> dialog.dismiss()));
		
		AlertDialog alertDialog = alertBuilder.create();
		// Positive button listener is set after show so an empty note keeps the dialog open
		alertDialog.setOnShowListener(dialog -> {
			Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			button.setOnClickListener(v -> {
				String note = editTextNote.getText().length() == 0 ? null : editTextNote.getText().toString();
				if (note != null && !note.isEmpty()) {
					// A fresh UUID is made on each save, so every accepted save creates a distinct
					// note id.
					onCreateNote(composeNote(note, habitViewModel, calendar));
					dialog.dismiss();
				} else {
					editTextNote.setError(getString(R.string.str_empty_notes));
					editTextNote.requestFocus();
				}
			});
		});
		
		alertDialog.show();
	}
	
	/**
	 * The list must not be empty: get(0) would throw. The header shows only the first note's date,
	 * so the caller is expected to pass notes from a single day.
	 */
	void showViewNoteDialog(List<NotesViewModel> notesViewModels, boolean showNeutralButton, NoteListener noteListener){
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
		View titleView = getLayoutInflater().inflate(R.layout.layout_dialogdatetitle, null);
		View customView = getLayoutInflater().inflate(R.layout.layout_dialogreadonlynote, null);
		alertBuilder.setCustomTitle(titleView);
		alertBuilder.setView(customView);
		
		TextView textviewDate = titleView.findViewById(R.id.textview_dialog_date);
		TextView textviewYear = titleView.findViewById(R.id.textview_dialog_year);
		TextView textviewTitle = titleView.findViewById(R.id.textview_dialog_title);
		
		LinearLayout linearLayoutNotes = customView.findViewById(R.id.linearlayout_dialog_notes);
		
		// A fresh Calendar is used here because no calendar is passed in; setTime copies the first
		// note's date into it.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(notesViewModels.get(0).getDate());
		
		textviewTitle.setText(getString(R.string.str_notes));
		textviewYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
		textviewDate.setText(DateTimeUtil.formatDate("EEE, MMM d", calendar.getTimeInMillis()));
		
		for (NotesViewModel notes: notesViewModels){
			// Inflating against the container with attachToRoot false gives each item the
			// container's layout params; the view is then added by hand.
			View inflatedLayout = getLayoutInflater().inflate(R.layout.item_note, linearLayoutNotes,false);
			TextView textNote = inflatedLayout.findViewById(R.id.textview_note);
			textNote.setText(notes.getNote());
			linearLayoutNotes.addView(inflatedLayout);
		}
		
		alertBuilder.setPositiveButton(R.string.str_close, (dialog, which) -> dialog.dismiss());
		
		// The extra button appears only when the caller asks for it, and a null listener just
		// closes the dialog.
		if (showNeutralButton){
			alertBuilder.setNeutralButton(R.string.str_set_habit_status, (dialog, which) -> {
				if (Objects.nonNull(noteListener)){
					noteListener.onClickNeutralButton();
				}
				// The explicit dismiss runs after the listener callback, so the callback acts
				// while the dialog is still open.
				dialog.dismiss();
			});
		}
		
		alertBuilder.create().show();
	}
	
}
