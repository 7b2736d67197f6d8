/*
 * Lists habits stored in Realm, with automatic updates, and narrows them by title. getFilter
 * returns a TitleFilter whose background step is empty. Its publishResults, which runs on the UI
 * thread, calls filterResults, and that method swaps in the results of an asynchronous Realm
 * query. Each row shows the title's first letter and the title, a tinted background for that
 * letter, an archive marker and an optional description. A click passes the row's HabitViewModel
 * to the Listener.
 */
package com.welvetia.ihabit.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.ItemTitleBinding;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.Sort;

import java.util.Objects;

import timber.log.Timber;

public class TitleAdapter extends RealmRecyclerViewAdapter<Habit, RecyclerView.ViewHolder>
        implements Filterable {

    private final Context context;
    private final Realm realm;
    private final Listener listener;

    public TitleAdapter(Context context, Realm realm, @Nullable OrderedRealmCollection<Habit> data,
                        Listener listener) {
        // true turns on automatic updates, so rows follow changes in the Realm collection.
        super(data, true);
        this.context = context;
        this.realm = realm;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemTitleBinding binding = ItemTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding needs data. requireNonNull throws if the collection is null.
        final Habit item = Objects.requireNonNull(getData()).get(position);
        final TitleViewHolder viewHolder = (TitleViewHolder) holder;
        viewHolder.binding.textviewTitleinitial.setText(
                String.valueOf(item.getTitle().charAt(0)));
        viewHolder.binding.textviewTitle.setText(item.getTitle());
        // Set before the helper calls, because they and the click listener read it.
        viewHolder.viewModel = Habit.toViewModel(item);

        viewHolder.updateTitleInitialBackground();
        viewHolder.initArchiveImageIndicator();
        viewHolder.initDescription();
    }

    private void filterResults(String text) {
        // Lower-cased and trimmed, so " Read " searches for "read". The match itself ignores case.
        text = (text == null) ? null : text.toLowerCase().trim();
        RealmQuery<Habit> query = realm.where(Habit.class);
        // An empty search lists every habit with a non-empty title. Both branches sort titles A to
        // Z.
        if (text == null || "".equals(text)) {
            query.isNotEmpty("title")
                    .sort("title", Sort.ASCENDING);
        } else {
            query.contains("title", text, Case.INSENSITIVE)
                    .isNotEmpty("title")
                    .sort("title", Sort.ASCENDING);
        }
        // The results load in the background, and the rows refresh when they arrive.
        updateData(query.findAllAsync());
    }

    @Override
    public Filter getFilter() {
        return new TitleFilter(this);
    }

    private static class TitleFilter extends Filter {

        private final TitleAdapter adapter;

        private TitleFilter(TitleAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // No background work happens here. The query runs in publishResults on the UI thread,
            // where the adapter's Realm instance belongs.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterResults(constraint.toString());
        }
    }

    public interface Listener {

        void onClickItem(HabitViewModel habitViewModel);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        HabitViewModel viewModel;
        ItemTitleBinding binding;

        TitleViewHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The click reads the view model that is bound at that moment.
            itemView.setOnClickListener(v -> listener.onClickItem(viewModel));
        }

        private void updateTitleInitialBackground() {
            try {
                // The background is mutated before tinting, so other rows sharing it keep their
                // colours. A parse failure is logged.
                Drawable background = binding.textviewTitleinitial.getBackground().mutate();
                DrawableCompat.setTint(background, Color.parseColor(viewModel
                        .getIconColor()));
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        private void initArchiveImageIndicator() {
            try {
                // Visibility is set in both cases so that a recycled holder drops an earlier row's
                // marker.
                binding.imageviewArchive.setVisibility(
                        viewModel.isArchive() ?
                                View.VISIBLE : View.GONE);

                if (viewModel.isArchive()) {
                    Drawable archive = Objects.requireNonNull(ContextCompat
                                    .getDrawable(context, R.drawable.ic_archive_24dp))
                            .mutate();
                    DrawableCompat.setTint(archive, Color.parseColor(viewModel
                            .getIconColor()));
                    binding.imageviewArchive.setImageDrawable(archive);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        private void initDescription() {
            // The description view is hidden when the text is null or empty, so a recycled row
            // never shows stale text.
            if (!TextUtils.isEmpty(viewModel.getDescription())) {
                binding.textviewDescription.setVisibility(View.VISIBLE);
                binding.textviewDescription.setText(viewModel.getDescription());
            } else {
                binding.textviewDescription.setVisibility(View.GONE);
            }
        }
    }
}
