/*
 * Holds typed references to the views of the item_day_circle layout, a LinearLayout root with a
 * circle, a day number, a short day name and a status icon. Both inflate methods funnel into bind,
 * which requires all four children to be present before it builds the binding. The fields are
 * fixed at construction, so each instance stays tied to the one tree it was bound to.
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

import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemDayCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView dayNumberTextView;

  @NonNull
  public final TextView dayShortNameTextView;

  @NonNull
  public final ImageView habitStatusIconImageView;

  private ItemDayCircleBinding(@NonNull LinearLayout rootView, @NonNull CircleView circleView,
      @NonNull TextView dayNumberTextView, @NonNull TextView dayShortNameTextView,
      @NonNull ImageView habitStatusIconImageView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.dayNumberTextView = dayNumberTextView;
    this.dayShortNameTextView = dayShortNameTextView;
    this.habitStatusIconImageView = habitStatusIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, and attaching is done by hand below, so
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_day_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each missing view breaks out with id left at the failing id, so lookups are reported in this
    // order. For example, if the first three lookups succeed but habitStatusIconImageView is
    // absent, id holds R.id.habitStatusIconImageView and the exception names it.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.dayNumberTextView;
      TextView dayNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTextView == null) {
        break missingId;
      }

      id = R.id.dayShortNameTextView;
      TextView dayShortNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayShortNameTextView == null) {
        break missingId;
      }

      id = R.id.habitStatusIconImageView;
      ImageView habitStatusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitStatusIconImageView == null) {
        break missingId;
      }

      // Reached only once all four views are found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemDayCircleBinding((LinearLayout) rootView, circleView, dayNumberTextView,
          dayShortNameTextView, habitStatusIconImageView);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
