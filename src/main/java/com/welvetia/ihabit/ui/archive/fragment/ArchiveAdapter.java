/*
 * Binds archived Habit records from a Realm collection to cards that show a tinted icon, a faint
 * circle in the same colour and the title. Taps on a card are passed back to the owning
 * ArchiveFragment. Each bind converts the Realm object into a HabitViewModel held by the view
 * holder, and the click and icon code read that model. When autoUpdate is true, the Realm adapter
 * base refreshes the list as the collection changes.
 */
package com.welvetia.ihabit.ui.archive.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.data.model.Habit;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.databinding.CardviewHabitDetailsNoStatusBinding;
import com.welvetia.ihabit.util.DrawableUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Objects;

import timber.log.Timber;

public class ArchiveAdapter extends RealmRecyclerViewAdapter<Habit, ArchiveAdapter.ArchiveViewHolder> {

    private final ArchiveFragment fragment;

    /**
     * data may be null. Binding then fails, because onBindViewHolder requires non-null data.
     */
    ArchiveAdapter(final ArchiveFragment fragment, @Nullable OrderedRealmCollection<Habit> data, boolean autoUpdate) {
        super(data, autoUpdate);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardviewHabitDetailsNoStatusBinding binding = CardviewHabitDetailsNoStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ArchiveViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchiveViewHolder holder, int position) {
        // The model is stored before setIcon and setHabitTitle because both read it. The click
        // listener also reads it later.
        holder.habitViewModel = Habit.toViewModel(Objects.requireNonNull(getData()).get(position));
        holder.setIcon();
        holder.setHabitTitle();
    }

    class ArchiveViewHolder extends RecyclerView.ViewHolder {

        HabitViewModel habitViewModel;
        CardviewHabitDetailsNoStatusBinding binding;

        /**
         * Appended to the habit's icon name to pick the 36dp drawable; a name x becomes x_36dp.
         */
        private static final String DRAWABLE_SIZE_SUFFIX_36DP = "_36dp";

        public ArchiveViewHolder(CardviewHabitDetailsNoStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder, but it reads habitViewModel at tap time, so it follows
            // whichever habit is bound now.
            binding.materialcardviewHomeCard.setOnClickListener(v->onClickedCardview());
        }

        private void onClickedCardview() {
            fragment.onClickedCardview(habitViewModel);
        }

        private void setIcon() {
            Drawable drawable;
            // Expects a colour string that Color.parseColor accepts, such as #RRGGBB.
            int iconColor = Color.parseColor(habitViewModel.getIconColor());
            drawable = DrawableUtil.getDrawableByName(habitViewModel.getIconName() + DRAWABLE_SIZE_SUFFIX_36DP, fragment.getContext());
            // mutate gives this card its own drawable state, so the tint does not carry over to
            // other cards that use the same resource.
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, iconColor);

            binding.habitIconImageView.setImageDrawable(drawable);

            int semiTransparentColor = getSemiTransparentColor(habitViewModel);

            binding.circleView.setBorderColor(semiTransparentColor);
            binding.circleView.setCircleColor(semiTransparentColor);
        }

        private int getSemiTransparentColor(HabitViewModel habitViewModel) {
            try {
                // Inserting 0F after the hash adds an alpha byte to a #RRGGBB colour: "#0fb9b1"
                // becomes "#0F0fb9b1", alpha 15 of 255, about 6% opacity. Any input parseColor
                // then rejects, such as an 8-digit value that grows to 10 digits, goes to the
                // catch.
                return Color.parseColor(habitViewModel.getIconColor().replace("#", "#0F"));
            } catch (Exception e) {
                Timber.e(e);
                // The fallback applies the same alpha insertion to a fixed colour, giving
                // "#0F0fb9b1". The failure is logged through Timber.
                return Color.parseColor("#0fb9b1".replace("#", "#0F"));
            }
        }

        private void setHabitTitle() {
            binding.textviewHomeHabittitle.setText(habitViewModel.getTitle());
        }

    }
}
