package com.welvetia.ihabit.data.model.viewmodel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One status row of the timeline, with the notes of its habit; the adapter shows a note icon when
 * one of them is on the status's day.
 */
@Getter
@AllArgsConstructor
public class TimelineRecyclerViewItem extends AbstractHabitContainerRecyclerView {
    private final HabitStatusViewModel habitStatusViewModel;
    private final List<NotesViewModel> notesViewModels;

    @Override
    public int getItemViewType() {
        return TYPE_ITEM;
    }
}
