/*
 * Lists notes stored in Realm, with automatic updates, and narrows them by note text. getFilter
 * returns a NoteFilter that does no background work. Its publishResults, which runs on the UI
 * thread, calls filterResults. filterResults builds a Realm query and swaps in asynchronous
 * results. Each row shows the habit's first letter, the habit title, the note text, a date or time
 * label and an archive marker, all tinted with the habit's colour. A click passes the row's view
 * model to the Listener.
 */
package com.welvetia.ihabit.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.welvetia.ihabit.data.model.Notes;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.databinding.ItemNoteV2Binding;
import com.welvetia.ihabit.util.DateTimeUtil;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.Sort;

import java.util.Objects;

import java.util.Calendar;

import org.apache.commons.lang3.time.DateUtils;

import timber.log.Timber;

public class NotesAdapter extends RealmRecyclerViewAdapter<Notes, RecyclerView.ViewHolder>
        implements Filterable {

    private final Context context;
    private final Realm realm;
    private final Listener listener;

    public NotesAdapter(Context context, Realm realm, @Nullable OrderedRealmCollection<Notes> data,
                        Listener listener) {
        // true turns on automatic updates, so the rows follow changes in the Realm collection.
        super(data, true);
        this.context = context;
        this.realm = realm;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemNoteV2Binding binding = ItemNoteV2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding needs data. requireNonNull throws if the adapter was built with, or still has, a
        // null collection.
        final Notes item = Objects.requireNonNull(getData()).get(position);
        final NoteViewHolder viewHolder = (NoteViewHolder) holder;
        viewHolder.binding.textviewTitleinitial.setText(
                String.valueOf(item.getHabit().getTitle().charAt(0)));
        viewHolder.binding.textviewTitle.setText(item.getHabit().getTitle());
        viewHolder.binding.textviewNote.setText(item.getNote());
        // The view model is set before the helper calls below, because they and the click listener
        // all read it.
        viewHolder.viewModel = Notes.toViewModel(item);


        viewHolder.updateTitleInitialBackground();
        viewHolder.initDateTimeView();
        viewHolder.initArchiveImageIndicator();
    }

    private void filterResults(String text) {
        // Lower-cased and trimmed, so "  Gym " searches for "gym". The match itself ignores case.
        text = (text == null) ? null : text.toLowerCase().trim();
        RealmQuery<Notes> query = realm.where(Notes.class);
        // An empty search text lists every note with non-null, non-empty text. Both branches sort
        // the newest date first.
        if (text == null || "".equals(text)) {
            query.isNotEmpty("note").isNotNull("note")
                    .sort("date", Sort.DESCENDING);
        } else {
            query.contains("note", text, Case.INSENSITIVE)
                    .isNotNull("note").isNotEmpty("note")
                    .sort("date", Sort.DESCENDING);
        }
        // The query runs in the background. With automatic updates on, the rows refresh when the
        // results are delivered.
        updateData(query.findAllAsync());
    }

    @Override
    public Filter getFilter() {
        return new NoteFilter(this);
    }

    private static class NoteFilter extends Filter {

        private final NotesAdapter adapter;

        private NoteFilter(NotesAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Returns empty results on purpose. The Realm query runs in publishResults on the UI
            // thread, because a Realm instance can only be used on the thread that opened it.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterResults(constraint.toString());
        }
    }

    public interface Listener {
        void onClickItem(NotesViewModel notesViewModel);
    }

    class NoteViewHolder extends RecyclerView.ViewHolder {

        ItemNoteV2Binding binding;
        NotesViewModel viewModel;

        public NoteViewHolder(ItemNoteV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Reads viewModel when the click happens, so a recycled holder reports the note it
            // currently shows.
            itemView.setOnClickListener(v -> listener.onClickItem(viewModel));
        }

        /**
         * The background is mutated before tinting so the colour stays on this row. A colour
         * string that cannot be parsed is logged, and the tint is left unchanged.
         */
        private void updateTitleInitialBackground() {
            try {
                Drawable background = binding.textviewTitleinitial
                        .getBackground().mutate();
                DrawableCompat.setTint(background, Color.parseColor(viewModel
                        .getHabit().getIconColor()));
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        /**
         * Picks one of three labels. A note from today shows its hour and minute. A note from
         * another year uses "M/d/yyyy". Any other day in the current year uses "MMM d".
         */
        private void initDateTimeView() {
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTimeInMillis(System.currentTimeMillis());

            Calendar itemCalendar = Calendar.getInstance();
            itemCalendar.setTime(viewModel.getDate());


            // isSameDay compares era, year and day of year, not the 24 hours before now.
            if (DateUtils.isSameDay(todayCalendar, itemCalendar)) {
                CharSequence todayTimeText = DateTimeUtil
                        .formatHourMin(context, itemCalendar);
                binding.textviewTime.setText(String.valueOf(todayTimeText));
            } else {

                if (todayCalendar.get(Calendar.YEAR) != itemCalendar.get(Calendar.YEAR)) {
                    CharSequence differentYear = DateTimeUtil
                            .formatDate("M/d/yyyy", itemCalendar.getTimeInMillis());
                    binding.textviewTime.setText(differentYear);
                } else {
                    CharSequence sameYear = DateTimeUtil
                            .formatDate("MMM d",
                                    itemCalendar.getTimeInMillis());
                    binding.textviewTime.setText(sameYear);
                }
            }
        }

        private void initArchiveImageIndicator() {
            try {
                // Visibility is set in both cases because holders are recycled and could keep an
                // earlier row's marker.
                binding.imageviewArchive.setVisibility(
                        viewModel.getHabit().isArchive() ?
                                View.VISIBLE : View.GONE);

                if (viewModel.getHabit().isArchive()) {
                    Drawable archive = Objects.requireNonNull(ContextCompat
                                    .getDrawable(context, R.drawable.ic_archive_24dp))
                            .mutate();
                    DrawableCompat.setTint(archive, Color.parseColor(viewModel.getHabit()
                            .getIconColor()));
                    binding.imageviewArchive.setImageDrawable(archive);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
