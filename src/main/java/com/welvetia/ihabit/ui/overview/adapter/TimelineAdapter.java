/*
 * Binds a mixed list of month headers and per-day habit status rows to a RecyclerView as a
 * timeline. The caller replaces the whole list through notifyOnItemsChanged. Each entry reports
 * its own view type, which picks the holder when it is created and the cast when it is bound. Item
 * rows show a coloured status circle, a date, a status label and a note icon that appears only
 * when a note falls on the same calendar day; tapping that icon passes the row's status back
 * through Listener. Headers show the month, the year when it is not the current one, and a count.
 */
package com.welvetia.ihabit.ui.overview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.AbstractHabitContainerRecyclerView;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewHeader;
import com.welvetia.ihabit.data.model.viewmodel.TimelineRecyclerViewItem;
import com.welvetia.ihabit.databinding.CardviewHabitDetailsHeaderBinding;
import com.welvetia.ihabit.databinding.ItemTimelineBinding;
import com.welvetia.ihabit.util.DateTimeUtil;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<AbstractHabitContainerRecyclerView> recyclerViewItems = new ArrayList<>();
    private final Listener listener;

    public TimelineAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Implemented by the owner to react to a tap on a row's note icon; it receives the status of
     * the row the holder is bound to at tap time.
     */
    public interface Listener {
        void onClickedNoteIcon(HabitStatusViewModel habitStatusViewModel);
    }

    public void notifyOnItemsChanged(List<AbstractHabitContainerRecyclerView> habitsStatus) {
        // Copies the given list, so later adds or removes in the caller's list do not show until
        // the next call; notifyDataSetChanged rebinds every row because no finer change data is
        // computed.
        recyclerViewItems = new ArrayList<>(habitsStatus);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is the month header
        if (viewType == AbstractHabitContainerRecyclerView.TYPE_HEADER) {
            CardviewHabitDetailsHeaderBinding binding = CardviewHabitDetailsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ItemTimelineBinding binding = ItemTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbstractHabitContainerRecyclerView recyclerViewItem = recyclerViewItems.get(position);

        // The view type comes from the item itself, so the casts below hold only if every item
        // reporting TYPE_HEADER is a TimelineRecyclerViewHeader and every other item is a
        // TimelineRecyclerViewItem; otherwise a ClassCastException is thrown.
        if (getItemViewType(position) == AbstractHabitContainerRecyclerView.TYPE_HEADER) {
            TimelineRecyclerViewHeader timelineRecyclerViewHeader = (TimelineRecyclerViewHeader) recyclerViewItem;
            ((HeaderViewHolder) holder).setUpHeaderText(timelineRecyclerViewHeader);
        } else {
            TimelineRecyclerViewItem timelineRecyclerViewItem = (TimelineRecyclerViewItem) recyclerViewItem;
            ItemViewHolder timelineItemViewHolder = (ItemViewHolder) holder;
            // Must be set before setUpStatusIcon, because the DONE branch of getDrawableAndColor
            // reads the habit colour from this field rather than from its argument.
            timelineItemViewHolder.recyclerViewItem = timelineRecyclerViewItem;
            timelineItemViewHolder.setUpStatusIcon(timelineRecyclerViewItem.getHabitStatusViewModel());
            timelineItemViewHolder.setDate(timelineRecyclerViewItem.getHabitStatusViewModel());
            timelineItemViewHolder.setHabitStatus(timelineRecyclerViewItem.getHabitStatusViewModel());
            timelineItemViewHolder.initNoteIdentifier(timelineRecyclerViewItem.getHabitStatusViewModel(), timelineRecyclerViewItem.getNotesViewModels());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return recyclerViewItems.get(position).getItemViewType();
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemTimelineBinding binding;
        TimelineRecyclerViewItem recyclerViewItem;

        public ItemViewHolder(ItemTimelineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Attached once per holder, the listener reads recyclerViewItem at click time, so a
            // recycled holder reports the row it is currently bound to.
            binding.noteIconImageView.setOnClickListener(v -> listener.onClickedNoteIcon(recyclerViewItem.getHabitStatusViewModel()));
        }

        private void setUpStatusIcon(HabitStatusViewModel habitStatusViewModel) {
            // A row with no status is shown as pending; a status string that matches no
            // HabitStatusType constant makes valueOf throw IllegalArgumentException.
            Pair<Drawable, Integer> drawableAndColor = getDrawableAndColor(habitStatusViewModel == null ? HabitStatusType.PENDING : HabitStatusType.valueOf(habitStatusViewModel.getStatus()));

            DrawableCompat.setTint(drawableAndColor.first, Color.WHITE);

            binding.imageviewStatus.setImageDrawable(drawableAndColor.first);
            binding.circleView.setBorderColor(drawableAndColor.second);
            binding.circleView.setCircleColor(drawableAndColor.second);
        }

        private Pair<Drawable, Integer> getDrawableAndColor(HabitStatusType habitStatusType) {
            // mutate gives this row its own drawable state, so the white tint does not carry over
            // to other loads of the same resource.
            Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_streamlinehq_interface_geometric_circle_interface_essential_white_24)).mutate();
            // The defaults are the pending circle icon and the pending colour, kept for PENDING
            // and for any type the switch does not list.
            @ColorInt int colorInt = ContextCompat.getColor(context, R.color.pendingColor);

            switch (habitStatusType) {
                case DONE:
                    drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_streamlinehq_interface_validation_check_interface_essential_white_24)).mutate();
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse.
                    colorInt = Color.parseColor(recyclerViewItem.getHabitStatusViewModel().getHabit().getIconColor());
                    break;
                case FAIL:
                    drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_streamlinehq_interface_delete_1_interface_essential_white_24)).mutate();
                    colorInt = ContextCompat.getColor(context, R.color.colorRed);
                    break;
                case SKIP:
                    drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_streamlinehq_interface_remove_1_interface_essential_white_24)).mutate();
                    colorInt = ContextCompat.getColor(context, R.color.skipHabitColor);
                    break;
            }

            return new Pair<>(drawable, colorInt);
        }

        private void setHabitStatus(HabitStatusViewModel habitStatusViewModel) {
            // Rows without a status return early, so a recycled holder keeps the date, label and
            // note icon of the row it showed before; only the status icon is reset.
            if (Objects.isNull(habitStatusViewModel)) return;
            // The completed text is the default, so DONE and PENDING both show it; only FAIL and
            // SKIP replace it.
            String dynamicText = context.getString(R.string.str_completed);
            HabitStatusType habitStatusType = HabitStatusType.valueOf(habitStatusViewModel.getStatus());

            switch (habitStatusType) {
                case FAIL:
                    dynamicText = context.getString(R.string.str_failed);
                    break;
                case SKIP:
                    dynamicText = context.getString(R.string.str_skipped);
                    break;
            }

            binding.statusTextView.setText(dynamicText);
        }

        private void setDate(HabitStatusViewModel habitStatusViewModel) {
            if (Objects.isNull(habitStatusViewModel)) return;
            binding.dateTextView.setText(DateTimeUtil.formatDate("EEEE, d MMM", habitStatusViewModel.getTimestamp().getTime()));
        }

        private void initNoteIdentifier(HabitStatusViewModel habitStatusViewModel, List<NotesViewModel> notesViewModels) {
            if (Objects.isNull(habitStatusViewModel)) return;

            try {
                // Calendar.getInstance uses the device's default time zone, so a note matches the
                // day as seen on the device.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(habitStatusViewModel.getTimestamp().getTime());

                boolean hasNote = false;
                for (NotesViewModel notesViewModel : notesViewModels) {
                    // Calendar.MONTH counts from 0, so a status in March matches only a note whose
                    // getMonth is 2. The first note with the same day, month and year shows the
                    // icon.
                    if (notesViewModel.getDateOfMonth() == calendar.get(Calendar.DAY_OF_MONTH) &&
                            notesViewModel.getMonth() == calendar.get(Calendar.MONTH) &&
                            notesViewModel.getYear() == calendar.get(Calendar.YEAR)) {
                        hasNote = true;
                        break;
                    }
                }

                binding.noteIconImageView.setVisibility(hasNote ? View.VISIBLE : View.GONE);
            } catch (Exception ex) {
                // A failure here, for example a null notes list, is only logged and leaves the
                // icon's visibility as it was.
                Timber.e(ex);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        CardviewHabitDetailsHeaderBinding binding;

        public HeaderViewHolder(CardviewHabitDetailsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setVisibility(View.VISIBLE);
            // Forces the header to full width and content height, replacing the layout params from
            // inflation.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        private void setUpHeaderText(TimelineRecyclerViewHeader timelineRecyclerViewHeader) {
            StringBuilder sb = new StringBuilder();

            YearMonth yearMonth = timelineRecyclerViewHeader.getYearMonth();
            // The year is shown only for months outside the current year, as given by
            // YearMonth.now on the system clock; the month name follows the device's default
            // locale.
            if (yearMonth.getYear() == YearMonth.now().getYear()) {
                sb.append(yearMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
            } else {
                sb.append(yearMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault())).append(" ").append(yearMonth.getYear());
            }

            // Example: a March header with a total count of 12 reads March (12x) in the current
            // year; in another year the month is followed by a space and the year, then (12x).
            sb.append(" (").append(timelineRecyclerViewHeader.getTotalCount()).append("x)");

            binding.textviewHeader.setText(sb);
        }

    }


}
