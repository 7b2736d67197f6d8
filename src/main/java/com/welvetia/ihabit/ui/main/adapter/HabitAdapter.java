/*
 * Binds a list of habits to RecyclerView cards. Each card shows the title, a weekly frequency, a
 * row of day circles for the week selected on the home fragment, a tinted icon and a streak line.
 * The adapter keeps its own copy of the items and replaces it whole in notifyOnItemsChanged. Each
 * bind stores the item on the holder and then runs the holder's setters, which all read that
 * stored item. Day circles are coloured from the habit's enabled weekdays and any status recorded
 * for that date. Taps on a circle or on the card go to the Listener with the habit, or with its
 * id.
 */
package com.welvetia.ihabit.ui.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitRecyclerViewItem;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.HabitItemBinding;
import com.welvetia.ihabit.databinding.ItemDayCircleBinding;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.DrawableUtil;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

import timber.log.Timber;

public class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.ItemViewHolder> {
    /**
     * Supplies the selected calendar time and the Context used for inflating views and resolving
     * colours; requireContext throws if the fragment is not attached while a bind runs.
     */
    private final HomeFragment homeFragment;
    private final HabitAdapter.Listener listener;
    private List<HabitRecyclerViewItem> recyclerViewItems;

    public HabitAdapter(HomeFragment homeFragment, List<HabitRecyclerViewItem> items,
                        HabitAdapter.Listener listener) {
        this.homeFragment = homeFragment;
        this.listener = listener;
        // A copy is taken so later changes to the caller's list do not reach the adapter unless
        // notifyOnItemsChanged is called.
        this.recyclerViewItems = new ArrayList<>(items);
    }

    public void notifyOnItemsChanged(List<HabitRecyclerViewItem> newItems) {
        this.recyclerViewItems = new ArrayList<>(newItems);
        // There is no per-item diff, so every visible row is rebound and redraws its day circles.
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<HabitRecyclerViewItem> getHabits() {
        return recyclerViewItems;
    }

    @NonNull
    @Override
    public HabitAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HabitItemBinding binding = HabitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HabitAdapter.ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HabitAdapter.ItemViewHolder holder, int position) {
        HabitRecyclerViewItem recyclerViewItem = recyclerViewItems.get(position);
        // The item must be stored before the setters run, because they and the card click listener
        // read holder.recyclerViewItem rather than a captured value.
        holder.recyclerViewItem = recyclerViewItem;
        holder.setHabitTitleAndDescription();
        holder.setFrequencyDays();
        holder.setWeekDays();
        holder.setIcon();
        holder.setStreak();

    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }


    public interface Listener {
        void onClickedDayOfWeek(HabitViewModel habitViewModel, Date date);

        void onClickedCardDetails(String habitId);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Appended to the habit's icon name to pick the 36dp drawable, so an icon named "walk" is
         * looked up as "walk_36dp".
         */
        private static final String DRAWABLE_SIZE_SUFFIX_36DP = "_36dp";
        HabitRecyclerViewItem recyclerViewItem;
        HabitItemBinding binding;

        public ItemViewHolder(HabitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // recyclerViewItem is read when the click happens, not when the listener is set, so a
            // recycled holder reports the habit it currently shows.
            binding.habitDetailsHolderLayout.setOnClickListener(v -> listener.onClickedCardDetails(recyclerViewItem.getHabitViewModel().getId()));
        }

        private void setHabitTitleAndDescription() {
            binding.habitNameTextView.setText(recyclerViewItem.getHabitViewModel().getTitle());
        }

        private void setFrequencyDays() {
            HabitViewModel habitViewModel = recyclerViewItem.getHabitViewModel();
            // The weekday getters are summed as ints to count the scheduled days. For example,
            // Monday, Wednesday and Friday give 3, which becomes "3 times a week"; 7 or more gives
            // "Everyday", and 0 falls through to "0 times a week".
            int numberOfDays = habitViewModel.getSunday() +
                    habitViewModel.getMonday() +
                    habitViewModel.getTuesday() +
                    habitViewModel.getWednesday() +
                    habitViewModel.getThursday() +
                    habitViewModel.getFriday() +
                    habitViewModel.getSaturday();

            String frequencyString;
            if (numberOfDays >= 7) {
                frequencyString = "Everyday";
            } else if (numberOfDays == 1) {
                frequencyString = "once a week";
            } else {
                frequencyString = numberOfDays + " times a week";
            }
            binding.habitFrequencyTextView.setText(frequencyString);
        }

        private void setWeekDays() {
            HabitViewModel habitViewModel = recyclerViewItem.getHabitViewModel();
            List<HabitStatusViewModel> habitStatusViewModels = recyclerViewItem.getHabitStatusViewModels();

            Calendar calendar = Calendar.getInstance();
            // The week shown follows the date selected in the fragment, not today. Its
            // week-of-month, together with that date, tells DateTimeUtil which dates to return.
            calendar.setTimeInMillis(homeFragment.getMainCalendarMillis());
            int selectedWeekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);
            List<Date> datesWithinWeek = DateTimeUtil.getDatesWithinWeek(calendar.getTime(), selectedWeekOfMonth);

            // Holders are recycled, so the old circles must be cleared; without this, each rebind
            // would append another row of days.
            binding.habitDaysLayout.removeAllViews();

            for (Date date : datesWithinWeek) {
                ItemDayCircleBinding holderBinding =
                        ItemDayCircleBinding.inflate(LayoutInflater.from(homeFragment.requireContext()), binding.habitDaysLayout, true);
                LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                DayOfWeek dayOfWeek = localDate.getDayOfWeek();

                holderBinding.dayShortNameTextView.setText(
                        dayOfWeek.getDisplayName(
                                TextStyle.SHORT, Locale.getDefault()
                        )
                );
                holderBinding.dayNumberTextView.setText(String.valueOf(localDate.getDayOfMonth()));

                Pair<Integer, Integer> colorBorderColorPair =
                        determineCircleViewColorAndBorderColor(date, habitStatusViewModels);

                int circleColor = colorBorderColorPair.first;
                int borderColor = colorBorderColorPair.second;

                holderBinding.circleView.setCircleColor(circleColor);
                holderBinding.circleView.setBorderColor(borderColor);

                // The day number appears only for the two "no status" colours: lightGray for today
                // or past days with nothing recorded, and overlay for future or unscheduled days.
                // The status colours show an icon instead.
                boolean shouldShowDayNumber =
                        circleColor == ContextCompat.getColor(homeFragment.requireContext(), R.color.lightGray) ||
                                circleColor == ContextCompat.getColor(homeFragment.requireContext(), R.color.overlay);
                holderBinding.dayNumberTextView.setVisibility(shouldShowDayNumber ? View.VISIBLE : View.GONE);
                holderBinding.habitStatusIconImageView.setVisibility(shouldShowDayNumber ? View.GONE : View.VISIBLE);

                // Null is returned for colours that are not status colours, which also clears any
                // icon left by a previous bind.
                Drawable drawable = getHabitStatusIconByColor(circleColor);
                holderBinding.habitStatusIconImageView.setImageDrawable(drawable);

                holderBinding.getRoot().setTag(date);

                // The date is read back from the view's tag at click time, not captured from the
                // loop variable.
                holderBinding.getRoot().setOnClickListener(v -> listener.onClickedDayOfWeek(habitViewModel, (Date) v.getTag()));


            }
        }

        /**
         * Maps a circle colour back to its icon: the habit's own colour means done, red means
         * fail, the skip colour means skip, and any other colour gets no icon. Color.parseColor
         * throws IllegalArgumentException if the stored colour string is invalid.
         */
        private Drawable getHabitStatusIconByColor(int color) {
            if (color == Color.parseColor(recyclerViewItem.getHabitViewModel().getIconColor())) {
                return ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.ic_interface_validation_check_24);
            } else if (color == ContextCompat.getColor(homeFragment.requireContext(), R.color.colorRed)) {
                return ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.ic_streamlinehq_interface_delete_1_24);
            } else if (color == ContextCompat.getColor(homeFragment.requireContext(), R.color.skipHabitColor)) {
                return ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.ic_streamlinehq_interface_remove_1_24);
            } else {
                return null;
            }
        }

        /**
         * Returns a (fill, border) pair. An unscheduled day gets overlay for both. A scheduled day
         * with a status gets the status colour for both. A scheduled day without a status gets
         * lightGray for both if it is today or earlier, and an overlay fill with a lightGray
         * border if it is in the future.
         */
        private Pair<Integer, Integer> determineCircleViewColorAndBorderColor(Date date, List<HabitStatusViewModel> habitStatusViewModels) {
            //if day of week belongs to habit then check if there is habit status with info about habits state for that day
            int circleViewColor;
            if (DateTimeUtil.isDayOfWeekEnabledInHabit(date, recyclerViewItem.getHabitViewModel())) {
                // Statuses are matched by local calendar day in the system zone, so the time of
                // day in either timestamp is ignored.
                List<HabitStatusViewModel> daysHabitStatus = habitStatusViewModels.stream()
                        .filter(hsvm -> date.toInstant()
                                .atZone(ZoneId.systemDefault())
                                .toLocalDate()
                                .equals(hsvm.getTimestamp().toInstant()
                                        .atZone(ZoneId.systemDefault())
                                        .toLocalDate())
                        )
                        .collect(Collectors.toList());
                if (CollectionUtils.isEmpty(daysHabitStatus)) {
                    //if the date is today or already past then use lightGray color, otherwise overlay with lightGray border
                    LocalDate todayDate = LocalDate.now();
                    LocalDate curDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                    // The day is today or earlier, so the day counts as due but has nothing
                    // recorded.
                    if (todayDate.isEqual(curDate) || todayDate.isAfter(curDate)) {
                        circleViewColor = ContextCompat.getColor(homeFragment.requireContext(), R.color.lightGray);
                        return new Pair<>(circleViewColor, circleViewColor);
                    } else {
                        return new Pair<>(ContextCompat.getColor(homeFragment.requireContext(), R.color.overlay),
                                ContextCompat.getColor(homeFragment.requireContext(), R.color.lightGray));

                    }
                } else {
                    // If several statuses share a day, only the first in list order decides the
                    // colour.
                    HabitStatusViewModel habitStatusViewModel = daysHabitStatus.get(0);
                    // valueOf throws IllegalArgumentException when the stored status string is not
                    // an exact constant name of HabitStatusType.
                    int statusColor = getColorByHabitStatusType(HabitStatusType.valueOf(habitStatusViewModel.getStatus()));
                    return new Pair<>(statusColor, statusColor);
                }


            } else {
                //in other case add overlay color to both circle view and border
                circleViewColor = ContextCompat.getColor(homeFragment.requireContext(), R.color.overlay);
                return new Pair<>(circleViewColor, circleViewColor);
            }
        }

        private int getColorByHabitStatusType(HabitStatusType type) {
            // pendingColor is the result for any status type other than DONE, FAIL or SKIP.
            int color = ContextCompat.getColor(homeFragment.requireContext(), R.color.pendingColor);
            switch (type) {
                case DONE:
                    color = Color.parseColor(recyclerViewItem.getHabitViewModel().getIconColor());
                    break;
                case FAIL:
                    color = ContextCompat.getColor(homeFragment.requireContext(), R.color.colorRed);
                    break;
                case SKIP:
                    color = ContextCompat.getColor(homeFragment.requireContext(), R.color.skipHabitColor);
                    break;
            }
            return color;
        }


        private void setIcon() {
            // Any exception, such as from parsing the colour or from looking up the drawable, is
            // logged. In that case the icon and circle keep whatever the recycled view last
            // showed.
            try {
                HabitViewModel habitViewModel = recyclerViewItem.getHabitViewModel();
                int actualColor = Color.parseColor(habitViewModel.getIconColor());
                Drawable drawable = DrawableUtil.getDrawableByName(habitViewModel.getIconName() + DRAWABLE_SIZE_SUFFIX_36DP,
                        homeFragment.requireContext()).mutate();
                DrawableCompat.setTint(drawable, actualColor);

                binding.habitIconImageView.setImageDrawable(drawable);
                int lightColor = getSemiTransparentColor(habitViewModel);
                binding.circleView.setBorderColor(lightColor);
                binding.circleView.setCircleColor(lightColor);
            } catch (Exception e) {
                Timber.e(e);
            }

        }

        private int getSemiTransparentColor(HabitViewModel habitViewModel) {
            int actualColor;
            try {
                // Inserting "0F" after the hash adds an alpha of 15/255, about 6 % opacity, so
                // "#20bf6b" becomes "#0F20bf6b". An input that already has eight digits would
                // become ten digits, which parseColor rejects, so the fallback is used.
                actualColor = Color.parseColor(habitViewModel.getIconColor().replace("#", "#0F"));
            } catch (Exception e) {
                Timber.e(e);
                // The fallback is a fixed colour at the same low alpha, so the circle is still
                // drawn when the habit's colour cannot be parsed.
                actualColor = Color.parseColor("#0F" + "0fb9b1");
            }
            return actualColor;
        }

        private void setStreak() {
            StringBuilder streakString = new StringBuilder();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(homeFragment.getMainCalendarMillis());
            // The streak appears only when the selected date falls in the same week-of-month,
            // month and year as the current time. Any other week shows the dot placeholder
            // instead.
            boolean shouldShowStreak = calendar.get(Calendar.WEEK_OF_MONTH) == currentCalendar.get(Calendar.WEEK_OF_MONTH) &&
                    calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                    calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);
            if (shouldShowStreak) {
                // Only counts above 1 take the plural, so 3 gives "Streak • 3 days" while both 1
                // and 0 use "day".
                String daysText = recyclerViewItem.getStreak() > 1 ? "days" : "day";
                streakString.append("Streak")
                        .append(' ')
                        .append('•')
                        .append(' ')
                        .append(recyclerViewItem.getStreak())
                        .append(' ')
                        .append(daysText);

            } else {
                // For weeks other than the current one, five separated dots fill the line in place
                // of a streak count.
                streakString.append('•')
                        .append(' ')
                        .append('•')
                        .append(' ')
                        .append('•')
                        .append(' ')
                        .append('•')
                        .append(' ')
                        .append('•');
            }
            binding.streakTextView.setText(streakString);
        }
    }
}
