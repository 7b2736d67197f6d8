/*
 * Base for entries in a mixed list, each reporting header (0) or item (1).
 */
package com.welvetia.ihabit.data.model.viewmodel;

public abstract class AbstractHabitContainerRecyclerView {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 0;

    public abstract int getItemViewType();
}
