/*
 * Receives move and dismiss events by adapter position, which SimpleItemTouchHelperCallback
 * forwards from drags and swipes.
 */
package com.welvetia.ihabit.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
