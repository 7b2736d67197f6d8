/*
 * Wraps one item_timeline row: bind finds the circle, the date text, the status image, the note
 * icon and the status text under a LinearLayout root and stores them as final fields, so code
 * filling the row sets them directly. The inflate methods only create the tree and defer to bind,
 * which either returns a complete binding or throws.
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
 * Holds the views of item_timeline, one day of the timeline: the status icon over its circle, the
 * date, the status text and the note icon.
 */
public final class ItemTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final ImageView noteIconImageView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Reachable only from bind, so no field is ever null.
   */
  private ItemTimelineBinding(@NonNull LinearLayout rootView, @NonNull CircleView circleView,
      @NonNull TextView dateTextView, @NonNull ImageView imageviewStatus,
      @NonNull ImageView noteIconImageView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.dateTextView = dateTextView;
    this.imageviewStatus = imageviewStatus;
    this.noteIconImageView = noteIconImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only for the root's layout parameters. The flag is applied
   * through addView, so the returned root is always the row, not the parent.
   */
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Five lookups run in declared order, and the label lets any failed check skip straight to the
    // throw below. For example, if only dateTextView is absent, circleView has passed and the
    // message names dateTextView.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageview_status;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.noteIconImageView;
      ImageView noteIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (noteIconImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ItemTimelineBinding((LinearLayout) rootView, circleView, dateTextView,
          imageviewStatus, noteIconImageView, statusTextView);
    }
    // getResourceName gives the package:type/entry form, so the message shows a name ending in id/
    // followed by the entry, such as id/statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind or inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
