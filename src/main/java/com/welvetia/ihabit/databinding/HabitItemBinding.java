/*
 * Holds typed references to the views of the habit_item layout, whose root is a MaterialCardView
 * holding a circle, an icon, name, frequency and streak text, and a days row. Callers get an
 * instance in one of two ways: they inflate the layout through either inflate method, or they pass
 * an already-inflated root to bind. Both paths end in bind, which looks up each child by id and
 * only then builds the instance. The fields are final and set once, so one binding always
 * describes exactly one view tree.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;

public final class HabitItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final LinearLayout habitDaysLayout;

  @NonNull
  public final RelativeLayout habitDetailsHolderLayout;

  @NonNull
  public final TextView habitFrequencyTextView;

  @NonNull
  public final ImageView habitIconImageView;

  @NonNull
  public final TextView habitNameTextView;

  @NonNull
  public final TextView streakTextView;

  /**
   * Private so that the only way to get an instance is through bind after every lookup has
   * succeeded, which is what keeps each public field non-null.
   */
  private HabitItemBinding(@NonNull MaterialCardView rootView, @NonNull CircleView circleView,
      @NonNull FrameLayout circleViewLayout, @NonNull LinearLayout habitDaysLayout,
      @NonNull RelativeLayout habitDetailsHolderLayout, @NonNull TextView habitFrequencyTextView,
      @NonNull ImageView habitIconImageView, @NonNull TextView habitNameTextView,
      @NonNull TextView streakTextView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.habitDaysLayout = habitDaysLayout;
    this.habitDetailsHolderLayout = habitDetailsHolderLayout;
    this.habitFrequencyTextView = habitFrequencyTextView;
    this.habitIconImageView = habitIconImageView;
    this.habitNameTextView = habitNameTextView;
    this.streakTextView = streakTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // suited to it, while attaching is done separately below; attachToParent true therefore needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.habit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and id still holds the id that
    // failed, so the first missing view in this order is the one reported. For example, if
    // circleView is found but circleViewLayout is not, id ends as R.id.circleViewLayout and the
    // message names that resource.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      id = R.id.habitDaysLayout;
      LinearLayout habitDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDaysLayout == null) {
        break missingId;
      }

      id = R.id.habitDetailsHolderLayout;
      RelativeLayout habitDetailsHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailsHolderLayout == null) {
        break missingId;
      }

      id = R.id.habitFrequencyTextView;
      TextView habitFrequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (habitFrequencyTextView == null) {
        break missingId;
      }

      id = R.id.habitIconImageView;
      ImageView habitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitIconImageView == null) {
        break missingId;
      }

      id = R.id.habitNameTextView;
      TextView habitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (habitNameTextView == null) {
        break missingId;
      }

      id = R.id.streakTextView;
      TextView streakTextView = ViewBindings.findChildViewById(rootView, id);
      if (streakTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root of the layout is not a MaterialCardView.
      return new HabitItemBinding((MaterialCardView) rootView, circleView, circleViewLayout,
          habitDaysLayout, habitDetailsHolderLayout, habitFrequencyTextView, habitIconImageView,
          habitNameTextView, streakTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
