/*
 * Lists one habit's timeline records in a RecyclerView and opens the notes for a record's date
 * when it is tapped. The habit id comes from the arguments, and onViewCreated builds the adapter
 * with the tap callback, attaches it and starts the records load; reload events from the event bus
 * rerun that load. Both loads query repositories on an io thread, return on the main thread and
 * log failures, and each is tracked in one CompositeDisposable that onDestroyView clears.
 */
package com.welvetia.ihabit.ui.overview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.databinding.FragmentTimelineBinding;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.event.ReloadHabitFragments;
import com.welvetia.ihabit.ui.overview.adapter.TimelineAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TimelineFragment extends BaseNote {

    private FragmentTimelineBinding binding;
    private TimelineAdapter timelineAdapter;
    /**
     * Bundle key for the habit id, written by newInstance and read in onCreate.
     */
    private static final String HABIT_ID = "com.welvetia.ihabit.ui.overview.fragment.TimelineFragment.HABIT_ID";

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String habitId;
    @Inject
    HabitRepository habitRepository;
    @Inject
    NoteRepository noteRepository;

    public static TimelineFragment newInstance(String habitId) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HABIT_ID, habitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Without arguments habitId stays null and is passed as is to both repository calls.
        if (getArguments() != null) {
            this.habitId = getArguments().getString(HABIT_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTimelineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback turns the tapped status's timestamp into a Calendar and loads that date's
        // notes; the adapter is built before setUpRecyclerView so the RecyclerView receives it
        // non-null.
        timelineAdapter = new TimelineAdapter(requireContext(), habitStatus -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(habitStatus.getTimestamp());
            getNotes(cal);
        });
        setUpRecyclerView();
        initTimelines();
    }

    private void initTimelines() {
        // Each result hands the habit's full record list to the adapter through
        // notifyOnItemsChanged.
        Disposable disposable = habitRepository.getRecordById(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(records -> {
                    // timelineAdapter is first set in onViewCreated, while reload events can
                    // arrive from onCreate on, so a result that comes before that point is
                    // dropped.
                    if (timelineAdapter != null) {
                        timelineAdapter.notifyOnItemsChanged(records);
                    }
                }, Timber::e);
        this.compositeDisposable.add(disposable);
    }



    private void setUpRecyclerView() {
        // The layout manager uses the application context, and fixed size tells RecyclerView that
        // item changes do not resize the list view itself.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerview.setAdapter(timelineAdapter);
        binding.recyclerview.setHasFixedSize(true);
    }

    private void getNotes(Calendar calendar) {
        Disposable disposable = noteRepository.getNotesByHabitAndByDate(habitId, calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notes -> {
                    // An empty result opens no dialog, so tapping a date without notes shows
                    // nothing.
                    if (notes.isEmpty()) return;
                    showViewNoteDialog(notes, false, null);
                }, Timber::e);
        this.compositeDisposable.add(disposable);
    }

    @Override
    protected void onCreateNote(NotesViewModel notesViewModel) {
    }

    @Override
    protected void onUpdateNote(NotesViewModel notesViewModel) {
    }

    @Override
    protected void onDeleteNote(String noteId) {
    }

    /**
     * The bus registration spans onCreate to onDestroy, so these reloads can also run while no
     * view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent reloadEvent) {
        initTimelines();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadHabitFragments(ReloadHabitFragments event) {
        initTimelines();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Cleared, not disposed: the fragment outlives its view, and onViewCreated loads into
        // the same container for a new view.
        this.compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
