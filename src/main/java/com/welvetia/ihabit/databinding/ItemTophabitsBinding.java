/*
 * Collects the views of one item_tophabits row under its LinearLayout root: the circle, the icon
 * image, the weekday row layout and the habit and percent texts. Both inflate methods build the
 * row and pass it to bind. bind checks each view in turn and returns an instance only when all
 * five exist; otherwise it throws.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circleview.CircleView;
import com.welvetia.ihabit.R;

/**
 * Holds the views of item_tophabits, one habit of the general statistics' top list: its icon,
 * title, completion rate and the row of its weekdays.
 */
public final class ItemTophabitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView habitIconImageView;

  /**
   * Bound only as a container; this class looks up none of its children.
   */
  @NonNull
  public final LinearLayout linearlayoutStatDayofweek;

  @NonNull
  public final TextView textviewItemHabit;

  @NonNull
  public final TextView textviewItemPercent;

  /**
   * Private and called only from bind, so the five fields are set once, each to a view that was
   * found.
   */
  private ItemTophabitsBinding(@NonNull LinearLayout rootView, @NonNull CircleView circleView,
      @NonNull ImageView habitIconImageView, @NonNull LinearLayout linearlayoutStatDayofweek,
      @NonNull TextView textviewItemHabit, @NonNull TextView textviewItemPercent) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.habitIconImageView = habitIconImageView;
    this.linearlayoutStatDayofweek = linearlayoutStatDayofweek;
    this.textviewItemHabit = textviewItemHabit;
    this.textviewItemPercent = textviewItemPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTophabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTophabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters. Attaching is done by
    // addView, so the return value stays the row root that bind needs.
    View root = inflater.inflate(R.layout.item_tophabits, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTophabitsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // The order is circleView, habitIconImageView, linearlayout_stat_dayofweek,
    // textview_item_habit, textview_item_percent. Only the first missing view is reported, so a
    // row lacking both texts reports textview_item_habit.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.habitIconImageView;
      ImageView habitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitIconImageView == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_dayofweek;
      LinearLayout linearlayoutStatDayofweek = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatDayofweek == null) {
        break missingId;
      }

      id = R.id.textview_item_habit;
      TextView textviewItemHabit = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemHabit == null) {
        break missingId;
      }

      id = R.id.textview_item_percent;
      TextView textviewItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemPercent == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ItemTophabitsBinding((LinearLayout) rootView, circleView, habitIconImageView,
          linearlayoutStatDayofweek, textviewItemHabit, textviewItemPercent);
    }
    // Turns the failing int ID into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
