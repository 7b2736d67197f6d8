/*
 * Holds typed references to the views of the item_habit layout: a MaterialCardView root containing
 * a circle, a circular progress bar, an icon and two text views for title and streak. Both inflate
 * methods end in bind, which finds every child by id and throws if any is absent, so a returned
 * binding always has all five views.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemHabitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView habitIconImageView;

  @NonNull
  public final TextView textviewHomeHabittitle;

  @NonNull
  public final TextView textviewHomeStreak;

  /**
   * Private so that the only way to create an instance is through bind, after each lookup has
   * returned a view.
   */
  private ItemHabitBinding(@NonNull MaterialCardView rootView, @NonNull CircleView circleView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView habitIconImageView,
      @NonNull TextView textviewHomeHabittitle, @NonNull TextView textviewHomeStreak) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circularProgressBar = circularProgressBar;
    this.habitIconImageView = habitIconImageView;
    this.textviewHomeHabittitle = textviewHomeHabittitle;
    this.textviewHomeStreak = textviewHomeStreak;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the throw with id still set to that
    // lookup's id. For example, a layout lacking textview_home_streak passes the first four checks
    // and ends with id equal to R.id.textview_home_streak, which the message then names.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.habitIconImageView;
      ImageView habitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitIconImageView == null) {
        break missingId;
      }

      id = R.id.textview_home_habittitle;
      TextView textviewHomeHabittitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeHabittitle == null) {
        break missingId;
      }

      id = R.id.textview_home_streak;
      TextView textviewHomeStreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeStreak == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // MaterialCardView.
      return new ItemHabitBinding((MaterialCardView) rootView, circleView, circularProgressBar,
          habitIconImageView, textviewHomeHabittitle, textviewHomeStreak);
    }
    // Resolves the failing id to its resource name so the error names the missing view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
