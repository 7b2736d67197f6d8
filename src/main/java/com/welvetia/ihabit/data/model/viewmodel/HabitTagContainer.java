/*
 * Lets recycler view items and tag view models travel together as one value, with Lombok
 * generating the accessors, builder and constructors.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HabitTagContainer {
    private List<HabitRecyclerViewItem> recyclerViewItems;
    private List<TagViewModel> tagViewModels;
}
