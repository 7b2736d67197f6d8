/*
 * Shows habits as cards that the user drags into a new order. The adapter keeps its own copy of
 * the list. A touch on a card's handle asks the OnStartDragListener to start a drag. The
 * item-touch callbacks then call onItemMove, which reorders the copy and tells the Listener. The
 * caller reads the resulting order back through getHabitViewModels. Each holder shows the habit
 * title and a tinted icon, and it changes its background while it is being dragged.
 */
package com.welvetia.ihabit.ui.reorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.CardviewReorderBinding;
import com.welvetia.ihabit.helper.ItemTouchHelperAdapter;
import com.welvetia.ihabit.helper.ItemTouchHelperViewHolder;
import com.welvetia.ihabit.helper.OnStartDragListener;
import com.welvetia.ihabit.util.DrawableUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ReorderAdapter extends RecyclerView.Adapter<ReorderAdapter.ReorderViewHolder>
        implements ItemTouchHelperAdapter {

    private final Context context;
    /**
     * Owned by the adapter and changed in place by moves and dismissals. getHabitViewModels
     * exposes this same list.
     */
    private List<HabitViewModel> habitViewModels;

    private final OnStartDragListener onStartDragListener;
    private final Listener listener;

    public ReorderAdapter(Context context, List<HabitViewModel> habitViewModels,
                          OnStartDragListener onStartDragListener, Listener listener) {
        this.context = context;
        // Copies the list so that reordering never changes the caller's list.
        this.habitViewModels = new ArrayList<>(habitViewModels);
        this.onStartDragListener = onStartDragListener;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReorderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardviewReorderBinding binding = CardviewReorderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReorderViewHolder(binding);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ReorderViewHolder holder, int position) {
        // The holder's model must be set before the setup methods, which read it.
        holder.habitViewModel = habitViewModels.get(position);

        holder.setUpHabitName();
        holder.setUpHabitIcon();
        // Drag starts on ACTION_DOWN on the handle icon. Returning false leaves the event
        // unconsumed, so normal touch handling goes on.
        holder.binding.imageviewReorder.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onStartDragListener.onStartDrag(holder);
            }
            return false;
        });
    }

    public void addAll(List<HabitViewModel> habitViewModels) {
        // Replaces the data with a fresh copy and redraws every row.
        this.habitViewModels = new ArrayList<>(habitViewModels);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so it reflects every move made so far.
     */
    public List<HabitViewModel> getHabitViewModels() {
        return habitViewModels;
    }

    @Override
    public int getItemCount() {
        return habitViewModels.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves by adjacent swaps so the items in between shift by one. For example, moving from 1
        // to 3 swaps (1,2) and then (2,3): the item from 1 ends at 3, and the old items at 2 and 3
        // move to 1 and 2. Moving from 3 to 1 swaps (3,2) and then (2,1).
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(habitViewModels, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(habitViewModels, i, i - 1);
            }
        }
        // One move notification covers the whole shifted range. Returning true tells the caller
        // the move was accepted.
        notifyItemMoved(fromPosition, toPosition);
        listener.onSwappedCards();
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the item only from the adapter's copy.
        habitViewModels.remove(position);
        notifyItemRemoved(position);
    }

    public interface Listener {

        void onSwappedCards();
    }

    class ReorderViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Appended to the habit's icon name to pick the 36dp drawable, so "run" becomes
         * "run_36dp".
         */
        private static final String DRAWABLE_SIZE_SUFFIX_36DP = "_36dp";

        CardviewReorderBinding binding;

        HabitViewModel habitViewModel;

        public ReorderViewHolder(CardviewReorderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setUpHabitName() {
            binding.textviewHabitname.setText(habitViewModel.getTitle());
        }

        public void setUpHabitIcon() {
            try {
                // A colour string that cannot be parsed, or any failure in loading the icon, is
                // logged, and the icon is left unchanged.
                int backgroundColor = Color.parseColor(habitViewModel.getIconColor());
                Drawable drawable = DrawableUtil
                        .getDrawableByName(habitViewModel.getIconName() + ReorderViewHolder.DRAWABLE_SIZE_SUFFIX_36DP, context)
                        .mutate();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, android.R.color.white));
                binding.fabButtonHabiticon.setImageDrawable(drawable);
                binding.fabButtonHabiticon.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        @Override
        public void onItemSelected() {
            // Light grey marks the card being dragged; onItemClear resets it to 0, which is
            // transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
