/*
 * Holds a habit, its statuses and a streak count; only getters and a builder are generated, so
 * there are no setters.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.List;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Builder
@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter

public class HabitRecyclerViewItem {
    HabitViewModel habitViewModel;
    List<HabitStatusViewModel> habitStatusViewModels;
    int streak;
}
