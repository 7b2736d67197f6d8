/*
 * Binds a habit card variant whose MaterialCardView root holds a circle, the FrameLayout around
 * it, an icon image and the title text. inflate builds the tree from
 * R.layout.cardview_habit_details_no_status and hands it to bind. bind looks up four children by
 * ID and takes the card from the root itself. The first missing ID stops binding with an exception
 * that names it.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;

public final class CardviewHabitDetailsNoStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final ImageView habitIconImageView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final MaterialCardView materialcardviewHomeCard;

  @NonNull
  public final TextView textviewHomeHabittitle;

  private CardviewHabitDetailsNoStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleView circleView, @NonNull FrameLayout circleViewLayout,
      @NonNull ImageView habitIconImageView, @NonNull MaterialCardView materialcardviewHomeCard,
      @NonNull TextView textviewHomeHabittitle) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.habitIconImageView = habitIconImageView;
    this.materialcardviewHomeCard = materialcardviewHomeCard;
    this.textviewHomeHabittitle = textviewHomeHabittitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHabitDetailsNoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHabitDetailsNoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the card as the returned view; parent supplies only layout
    // parameters.
    View root = inflater.inflate(R.layout.cardview_habit_details_no_status, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHabitDetailsNoStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup. For example, a missing habitIconImageView is
    // reported even if textview_home_habittitle is also absent, because the lookups stop there.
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

      id = R.id.habitIconImageView;
      ImageView habitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitIconImageView == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root of the wrong type throws ClassCastException
      // before the title is looked up, provided the first three lookups succeeded.
      MaterialCardView materialcardviewHomeCard = (MaterialCardView) rootView;

      id = R.id.textview_home_habittitle;
      TextView textviewHomeHabittitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeHabittitle == null) {
        break missingId;
      }

      return new CardviewHabitDetailsNoStatusBinding((MaterialCardView) rootView, circleView,
          circleViewLayout, habitIconImageView, materialcardviewHomeCard, textviewHomeHabittitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
