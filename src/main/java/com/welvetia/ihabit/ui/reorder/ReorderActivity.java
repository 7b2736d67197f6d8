/*
 * Lets the user drag the unarchived habits into a new order and saves that order. The adapter
 * starts empty and is filled from findAllUnarchive on an I/O thread. An ItemTouchHelper, built on
 * SimpleItemTouchHelperCallback around the adapter, carries out the moves. The adapter calls back
 * into this activity in two ways: onStartDrag when a handle is touched, and onSwappedCards after a
 * swap. The isOrderChanged flag links those callbacks to onPause, which rewrites sortIndex values
 * only when something moved.
 */
package com.welvetia.ihabit.ui.reorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.helper.OnStartDragListener;
import com.welvetia.ihabit.helper.SimpleItemTouchHelperCallback;
import com.welvetia.ihabit.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Lists the board's habits in board order; dragging a handle moves a habit. When the screen is
 * left after a move, the new order is stored and the board reloads.
 */
public class ReorderActivity extends BaseActivity implements OnStartDragListener, ReorderAdapter.Listener {

    @Inject
    HabitRepository habitRepository;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ReorderAdapter reorderAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set by onSwappedCards and cleared in onPause before saving, so a later pause without new
     * moves writes nothing.
     */
    private boolean isOrderChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder);

        setUpToolbar(findViewById(R.id.toolbar));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // This activity is passed in twice, for the two listener interfaces it implements.
        reorderAdapter = new ReorderAdapter(this, new ArrayList<>(), this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(reorderAdapter);
        // The callback is given the adapter, which carries out each move on its list.
        itemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(reorderAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Loaded on an I/O thread and delivered on the main thread; the subscription is disposed
        // in onDestroy.
        compositeDisposable.add(habitRepository.findAllUnarchive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reorderAdapter::addAll, Timber::e));
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, ReorderActivity.class);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onSwappedCards() {
        isOrderChanged = true;
    }

    /**
     * The listed habits trade their own sortIndex values: the board shows the highest first, so
     * the top row gets the highest of them. Archived habits keep theirs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Without a move there is nothing to write.
        if (!isOrderChanged) {
            return;
        }
        isOrderChanged = false;
        // The view models are changed in place, so the adapter's objects carry the new indexes.
        List<HabitViewModel> habitViewModels = reorderAdapter.getHabitViewModels();
        List<Integer> sortIndexes = new ArrayList<>();
        for (HabitViewModel habitViewModel : habitViewModels) {
            sortIndexes.add(habitViewModel.getSortIndex());
        }
        // Worked example: rows top to bottom hold indexes 3, 7 and 5; sorted descending they give
        // 7, 5 and 3. The top row gets 7, the middle 5 and the bottom 3. The set of values never
        // changes, only which row holds each one.
        sortIndexes.sort(Collections.reverseOrder());
        for (int i = 0; i < habitViewModels.size(); i++) {
            habitViewModels.get(i).setSortIndex(sortIndexes.get(i));
        }
        // Not disposed with the screen, so the save finishes after it closes.
        habitRepository.bulkUpdateHabit(new ArrayList<>(habitViewModels))
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> EventBus.getDefault().post(new ReloadEvent()), Timber::e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only the initial load; the save in onPause was never added here.
        compositeDisposable.dispose();
    }
}
