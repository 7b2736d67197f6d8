/*
 * Hook through which a caller asks for a drag to start on a given row holder.
 */
package com.welvetia.ihabit.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
