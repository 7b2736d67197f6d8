package com.welvetia.ihabit.data.model.viewmodel;

import java.time.YearMonth;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The month header of the timeline, with the number of statuses in that month.
 */
@Getter
@AllArgsConstructor
public class TimelineRecyclerViewHeader extends AbstractHabitContainerRecyclerView {
    private final YearMonth yearMonth;
    private final int totalCount;

    @Override
    public int getItemViewType() {
        return TYPE_HEADER;
    }
}
