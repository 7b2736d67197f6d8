// Stand-in for io.realm.RealmRecyclerViewAdapter (io.realm:android-adapters, not served): a RecyclerView adapter over
// Realm results that, with autoUpdate, re-runs them and redraws after every commit while attached.
package io.realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every commit on any database reloads the results and calls notifyDataSetChanged, where the
 * library reports only the changed rows of its own collection.
 */
public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private OrderedRealmCollection<T> data;
    private final Runnable listener = () -> {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).reload();
        }
        notifyDataSetChanged();
    };

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public int getItemCount() {
        return data == null || data instanceof RealmResults && !((RealmResults<T>) data).isValid() ? 0 : data.size();
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return data;
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate) {
            Store.listeners.add(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Store.listeners.remove(listener);
    }
}
