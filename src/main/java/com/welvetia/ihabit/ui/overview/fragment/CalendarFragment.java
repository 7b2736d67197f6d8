package com.welvetia.ihabit.ui.overview.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.CombinedStatusNote;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.databinding.FragmentCalendarBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.event.ReloadHabitFragments;
import com.welvetia.ihabit.util.DateTimeUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Note dialogs (showViewNoteDialog, showCreateNotesDialog, showUpdateNotesDialog) are inherited,
 * and their results come back through the onCreateNote, onUpdateNote and onDeleteNote overrides
 * below; the page-change interface makes onChange run on month paging.
 */
public class CalendarFragment extends BaseNote implements OnCalendarPageChangeListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String HABIT = "com.welvetia.ihabit.ui.stats.fragments.CalendarFragment.HABIT";
    private static final String TIME_MILLIS = "com.welvetia.ihabit.ui.stats.fragments.CalendarFragment.TIME_MILLIS";

    private FragmentCalendarBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private HabitViewModel habit;
    private OnFragmentInteractionListener mListener;
    /**
     * Date the calendar opens on; it keeps the current time unless the TIME_MILLIS argument
     * overrides it.
     */
    private final Calendar mainCalendar = Calendar.getInstance();

    /**
     * The injected fields are filled by CalendarFragment_MembersInjector and must be set before
     * onViewCreated, which reads preferencesHelper and starts repository queries.
     */
    @Inject
    HabitStatusRepository habitStatusRepository;

    @Inject
    NoteRepository noteRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    public CalendarFragment() {
        // Required empty public constructor
    }

    /**
     * Habit and start date travel in the arguments Bundle, so a fragment recreated by the system
     * gets them back in onCreate.
     */
    public static CalendarFragment newInstance(HabitViewModel habit, long timeMillis) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putParcelable(HABIT, habit);
        args.putLong(TIME_MILLIS, timeMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, which outlives the view; updateData therefore checks
        // binding before touching views.
        EventBus.getDefault().register(this);
        // Without arguments habit stays null, and onViewCreated dereferences it, so the fragment
        // has to be built through newInstance.
        if (getArguments() != null) {
            this.habit = getArguments().getParcelable(HABIT);
            mainCalendar.setTimeInMillis(getArguments().getLong(TIME_MILLIS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The date must be set before the loads below, because they all read getCurrentPageDate to
        // pick the month.
        setCalendarCurrentDate();

        // The switch is set to the stored value before its listener is attached, so this initial
        // setChecked does not write the preference back or trigger a second note load.
        setFilterNotesSwitchMaterialListenerAndState();

        binding.calendarView.setOnForwardPageChangeListener(this);
        binding.calendarView.setOnPreviousPageChangeListener(this);
        // The clicked day's Calendar is passed on; the rest of the click handling is chosen once
        // that day's notes have loaded.
        binding.calendarView.setOnDayClickListener(eventDay -> onClickDateInCalendarView(habit.getId(), eventDay.getCalendar()));

        initNotes();

        getHabitStatusAndNotesByMonth(habit.getId(), binding.calendarView.getCurrentPageDate());

        binding.materialbuttonCalendarNewnotes.setOnClickListener(v -> onClickNewNotesButton());
    }

    private void setFilterNotesSwitchMaterialListenerAndState() {
        boolean isFilterNotesOn = preferencesHelper.getPrefFilterNotesWithCalendar();
        binding.switchmaterialCalendarFilternotes.setChecked(isFilterNotesOn);
        // Toggling saves the choice and rebuilds only the list; the calendar markers always cover
        // the visible month, so they need no reload.
        binding.switchmaterialCalendarFilternotes.setOnCheckedChangeListener((compoundButton, checked) -> {
            preferencesHelper.setPrefFilterNotesWithCalendar(checked);
            initNotes();
        });
    }

    /**
     * If the start date lies outside the view's allowed range, setDate throws; the error is only
     * logged and the view stays on whatever page it already shows.
     */
    private void setCalendarCurrentDate() {
        try {
            binding.calendarView.setDate(mainCalendar);
        } catch (OutOfDateRangeException e) {
            Timber.e(e);
        }
    }

    /**
     * With filtering on, the list follows the visible page's month; with it off, every note of the
     * habit is listed.
     */
    private void initNotes(){
        if(preferencesHelper.getPrefFilterNotesWithCalendar()){
            getNotesByHabitAndByMonth(habit.getId(), binding.calendarView.getCurrentPageDate());
        }else {
            getNotesByHabit(habit.getId());
        }
    }

    /**
     * The day's notes are loaded first because their presence decides whether a note dialog comes
     * before the status check.
     */
    private void onClickDateInCalendarView(String habitId, Calendar calendar) {
        Disposable disposable = noteRepository.getNotesByHabitAndByDate(habitId, calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notesList -> {
                    determineActionOnClickingCalendarDate(notesList, calendar);
                }, Timber::e);

        compositeDisposable.add(disposable);

    }

    private void determineActionOnClickingCalendarDate(List<NotesViewModel> notesList, Calendar calendar) {
        // With no notes the status check runs at once; otherwise the inherited note dialog is
        // shown, with the status check passed to it as a callback.
        if (notesList.isEmpty()) {
            determineIfChangingStatusIsApplicable(habit, calendar);
        } else {
            showViewNoteDialog(notesList, true
                    , () -> determineIfChangingStatusIsApplicable(habit, calendar));
        }
    }

    private void determineIfChangingStatusIsApplicable(HabitViewModel habit, Calendar calendar) {
        // Converting to a LocalDate in the system zone makes the future check compare whole days,
        // so a click on today at any hour is not after LocalDate.now().
        LocalDate localDate = calendar.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        DayOfWeek dayOfWeek = localDate.getDayOfWeek();

        // Future days are refused; today and past days go on to the weekday check, and only a day
        // whose weekday the habit enables reaches the listener.
        if (localDate.isAfter(LocalDate.now())) {
            showDialogUnableToChangeStatus(getString(R.string.sorry_unable_to_change_future_habit_status));
        } else if (DateTimeUtil.isDayOfWeekEnabledInHabit(calendar.getTime(), habit)) {
            // notify parent activity
            mListener.onClickedHabitDayOfWeek(habit, calendar.getTime());
        } else {
            // The weekday name uses the default locale, giving for example "Monday " followed by
            // the not-enabled text.
            showDialogUnableToChangeStatus(dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " "
                    + getString(R.string.is_not_enabled_on_this_habit));
        }
    }

    private void showDialogUnableToChangeStatus(CharSequence message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.info)
                .setMessage(message)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Zip waits for both month queries and combines them once. Each status is paired with the
     * notes on the same day, month and year; for example, a status on the 5th with notes on the
     * 5th and 9th maps to the note of the 5th, and the note of the 9th ends up in
     * notesWithoutStatus.
     */
    private Single<CombinedStatusNote> getStatusAndNote(String habitId, Calendar calendar) {
        return Single.zip(habitStatusRepository.getHabitStatusByHabitIdAndMonth(habitId, calendar),
                noteRepository.getNotesByHabitAndByMonth(habitId, calendar),
                (statusViewModels, notesViewModels) -> {

                    // A status with no same-day notes still gets an entry, holding an empty list,
                    // which addEventsInCalendarView reads as "single icon".
                    Map<HabitStatusViewModel, List<NotesViewModel>> notesByStatus = new HashMap<>();
                    List<NotesViewModel> matchedNotes = new ArrayList<>();

                    // Every status is compared with every note, so the cost is statuses times
                    // notes for the month.
                    for (HabitStatusViewModel status : statusViewModels) {
                        List<NotesViewModel> singleStatusNotesList = new ArrayList<>();
                        for (NotesViewModel note : notesViewModels) {
                            // Matching uses the date fields rather than timestamps, so notes and
                            // statuses at different times of the same day still pair up.
                            if (status.getDayOfMonth() == note.getDateOfMonth()
                                    && status.getMonth() == note.getMonth()
                                    && status.getYear() == note.getYear()) {

                                singleStatusNotesList.add(note);
                                matchedNotes.add(note);
                            }
                        }

                        // Each status is stored in a HashMap, so entries come out in no fixed
                        // order; addEventsInCalendarView does not depend on order.
                        notesByStatus.put(status, singleStatusNotesList);
                    }

                    // remaining notes created without accompanied status
                    notesViewModels.removeAll(matchedNotes);
                    // removeAll has just removed the matched notes from the list the query
                    // returned, so this list holds only the notes left without a status.
                    return CombinedStatusNote.builder()
                            .notesWithoutStatus(notesViewModels)
                            .notesWithStatus(notesByStatus)
                            .build();
                });
    }

    private void getHabitStatusAndNotesByMonth(String habitId, Calendar habitMonth) {
        Disposable disposable = getStatusAndNote(habitId, habitMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addEventsInCalendarView, Timber::e);
        compositeDisposable.add(disposable);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void addEventsInCalendarView(CombinedStatusNote combinedStatusNote) {
        // Any exception while building, such as an unknown status name in valueOf, a colour string
        // that Color.parseColor cannot read, or a missing drawable, is caught below and logged,
        // and setEvents is then not called for this load.
        try {

            Map<HabitStatusViewModel, List<NotesViewModel>> habitStatusListMap =
                    combinedStatusNote.getNotesWithStatus();
            List<EventDay> events = new ArrayList<>();

            if (!habitStatusListMap.isEmpty()) {
                Iterator<Map.Entry<HabitStatusViewModel, List<NotesViewModel>>> iterator = habitStatusListMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<HabitStatusViewModel, List<NotesViewModel>> entry = iterator.next();
                    HabitStatusViewModel status = entry.getKey();

                    Calendar calendar = Calendar.getInstance();
                    // Each status marker sits on the status's own timestamp.
                    calendar.setTime(status.getTimestamp());

                    Drawable drawable = null;

                    if (HabitStatusType.valueOf(status.getStatus()).equals(HabitStatusType.DONE)) {
                        if (entry.getValue().isEmpty()) {
                            // mutate() gives this icon its own state, so tinting it does not
                            // recolour other users of the same drawable resource.
                            drawable = Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.ic_streamlinehq_interface_validation_check_circle_interface_essential_green_24)).mutate();
                            if (drawable != null) {
                                DrawableCompat.setTint(drawable, Color.parseColor(status.getHabit().getIconColor()));
                            }
                        } else {
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.two_icon_check_circle);
                            // Only layer 0 of the two-icon drawable is tinted with the habit
                            // colour; the other layers keep their own colours.
                            DrawableCompat.setTint(((LayerDrawable) Objects.requireNonNull(drawable))
                                    .getDrawable(0).mutate(), Color.parseColor(status.getHabit().getIconColor()));
                        }
                    } else if (HabitStatusType.valueOf(status.getStatus()).equals(HabitStatusType.FAIL)) {
                        if (entry.getValue().isEmpty()) {
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_streamlinehq_interface_delete_circle_interface_essential_red_24);
                        } else {
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.two_icon_cancel);
                        }
                    } else if (HabitStatusType.valueOf(status.getStatus()).equals(HabitStatusType.SKIP)) {
                        if (entry.getValue().isEmpty()) {
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_streamlinehq_interface_remove_circle_interface_essential_skip_24);
                        } else {
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.two_icon_remove_circle);
                        }
                    }

                    // A status that is none of DONE, FAIL or SKIP leaves drawable null and gets no
                    // marker.
                    if (drawable != null) {
                        events.add(new EventDay(calendar, drawable));
                    }
                }
            }

            if (!combinedStatusNote.getNotesWithoutStatus().isEmpty()) {
                for (NotesViewModel note : combinedStatusNote.getNotesWithoutStatus()) {
                    // The date is built from the current time with day, month and year
                    // overwritten, so the time of day is the current one; getMonth() goes straight
                    // into Calendar.MONTH and is therefore read as zero-based (0 = January).
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.DAY_OF_MONTH, note.getDateOfMonth());
                    calendar.set(Calendar.MONTH, note.getMonth());
                    calendar.set(Calendar.YEAR, note.getYear());
                    Drawable yellowDrawableNote = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chat_yellow_24dp);
                    events.add(new EventDay(calendar, yellowDrawableNote));

                }
            }

            // The whole month's list is handed to the view in one call, status markers first and
            // note-only markers after.
            binding.calendarView.setEvents(events);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Unfiltered list source; both this and the month query end in setNotes.
     */
    private void getNotesByHabit(String habitId) {
        Disposable disposable = noteRepository.getNotesByHabit(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setNotes, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getNotesByHabitAndByMonth(String habitId, Calendar calendar){
        Disposable disposable = noteRepository.getNotesByHabitAndByMonth(habitId, calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setNotes, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * An empty result shows a placeholder card instead of an empty list.
     */
    private void setNotes(List<NotesViewModel> notesViewModels) {
        if (notesViewModels.isEmpty()) {
            inflateEmptyNotesLayout();
        } else {
            inflateNotes(notesViewModels);
        }
    }

    private void inflateEmptyNotesLayout(){
        // Clearing first keeps repeated loads from stacking old cards under new ones.
        binding.linearlayoutCalendarNotelist.removeAllViews();
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.cardview_empty_notes, binding.linearlayoutCalendarNotelist, false);

        binding.linearlayoutCalendarNotelist.addView(itemView);
    }

    private void inflateNotes(List<NotesViewModel> notesViewModels){
        // The list is rebuilt from scratch on each load, one card per note in the order the
        // repository returned.
        binding.linearlayoutCalendarNotelist.removeAllViews();

        for (NotesViewModel notesViewModel : notesViewModels) {
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.cardview_notes_details, binding.linearlayoutCalendarNotelist, false);

            TextView textViewNote = itemView.findViewById(R.id.textview_calendar_note);
            TextView textViewDate = itemView.findViewById(R.id.textview_calendar_date);
            ImageView imageViewDelete = itemView.findViewById(R.id.imageview_calendar_deletenote);
            LinearLayout linearViewEdit = itemView.findViewById(R.id.linearlayout_calendar_editnote);

            textViewNote.setText(notesViewModel.getNote());

            // The date starts from today and its fields are overwritten; with month 2 and day 5
            // the "MMM d, E" pattern gives a label such as "Mar 5, Tue", in the default locale.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, notesViewModel.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, notesViewModel.getDateOfMonth());
            calendar.set(Calendar.YEAR, notesViewModel.getYear());

            textViewDate.setText(DateTimeUtil.formatDate("MMM d, E", calendar.getTimeInMillis()));

            // Delete goes through a confirmation dialog; edit reloads the note by id instead of
            // using the row's copy.
            imageViewDelete.setOnClickListener(v -> showConfirmationDialogDeleteNote(notesViewModel.getId()));
            linearViewEdit.setOnClickListener(v -> editNote(notesViewModel.getId()));

            binding.linearlayoutCalendarNotelist.addView(itemView);
        }
    }

    /**
     * Only the positive button deletes; the negative button only closes the dialog.
     */
    private void showConfirmationDialogDeleteNote(String noteId) {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.str_are_you_sure_to_delete_this_note)
                .setPositiveButton(R.string.str_yes, (dialog, which) -> {
                    deleteNoteById(noteId);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.str_no, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Refreshes both the note list, using the current filter preference, and the markers for the
     * visible month. Without a view there is nothing to refresh; onViewCreated loads a new view.
     */
    private void updateData(){
        if (binding == null) return;
        initNotes();
        getHabitStatusAndNotesByMonth(habit.getId(), binding.calendarView.getCurrentPageDate());
    }

    /**
     * After a delete, ReloadEvent tells the other subscribers to refresh; this fragment is
     * subscribed too, so it reloads through onSubscribeReloadEvent as well as through the direct
     * updateData call.
     */
    private void deleteNoteById(String noteId) {
        Disposable disposable = noteRepository.deleteNoteById(noteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    EventBus.getDefault().post(new ReloadEvent());
                    updateData();
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * The loaded note's own date seeds the Calendar for the inherited update dialog, whose result
     * comes back through onUpdateNote.
     */
    private void editNote(String id) {
        Disposable disposable = noteRepository.getNoteById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notesViewModel -> {
                    Calendar c = Calendar.getInstance();
                    c.setTime(notesViewModel.getDate());
                    showUpdateNotesDialog(notesViewModel, c);
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * New notes default to the current moment, not to the day selected in the calendar.
     */
    private void onClickNewNotesButton() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        showCreateNotesDialog(habit, calendar);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so updateData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent event) {
        updateData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadHabitFragments(ReloadHabitFragments event) {
        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queries still running are cancelled, so no late result reaches the dropped binding or
        // the listener; onViewCreated loads again for a new view.
        compositeDisposable.clear();
        // A null binding is what makes updateData skip event-driven reloads while no view exists.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events stop once the
        // fragment itself is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for forward and backward paging alike; markers are always reloaded for the new page.
     */
    @Override
    public void onChange() {
        // detects when moving on to a different month forward or previous
        getHabitStatusAndNotesByMonth(habit.getId(), binding.calendarView.getCurrentPageDate());
        // When filtering is off this reloads the full list even though it does not depend on the
        // month.
        initNotes();
    }

    @Override
    protected void onDeleteNote(String noteId) {
        // Deletes requested from the inherited dialogs get the same confirmation as the delete
        // icon on a card.
        showConfirmationDialogDeleteNote(noteId);
    }

    @Override
    protected void onCreateNote(NotesViewModel notesViewModel) {
        // Saving a new note posts ReloadEvent for other screens, then reloads here.
        Disposable disposable = noteRepository.createUpdateNotes(notesViewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteSaved -> {
                    EventBus.getDefault().post(new ReloadEvent());
                    updateData();
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onUpdateNote(NotesViewModel notesViewModel) {
        // An update reloads this fragment only; unlike a create or delete, it posts no
        // ReloadEvent.
        Disposable disposable = noteRepository.createUpdateNotes(notesViewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteSaved -> updateData(), Timber::e);
        compositeDisposable.add(disposable);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach, so the listener only points to the host while attached.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called only for today or a past day whose weekday the habit enables, with the clicked
         * day's Date.
         */
        void onClickedHabitDayOfWeek(HabitViewModel habit, Date timestamp);
    }


}
