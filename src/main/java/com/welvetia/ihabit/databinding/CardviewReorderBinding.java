/*
 * Binds a cardview_reorder tree: bind looks up the icon button, the drag handle image and the
 * title text under a MaterialCardView root and keeps them in final fields. Both inflate methods
 * only build the tree and delegate to bind. An instance exists only when all three views are
 * found; otherwise bind throws.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ihabit.R;

/**
 * Holds the views of cardview_reorder, one habit row of the reorder list: its icon, its title and
 * the drag handle.
 */
public final class CardviewReorderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FloatingActionButton fabButtonHabiticon;

  @NonNull
  public final ImageView imageviewReorder;

  @NonNull
  public final TextView textviewHabitname;

  private CardviewReorderBinding(@NonNull MaterialCardView rootView,
      @NonNull FloatingActionButton fabButtonHabiticon, @NonNull ImageView imageviewReorder,
      @NonNull TextView textviewHabitname) {
    this.rootView = rootView;
    this.fabButtonHabiticon = fabButtonHabiticon;
    this.imageviewReorder = imageviewReorder;
    this.textviewHabitname = textviewHabitname;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because inflating with false always returns
    // the card itself, which bind needs. The add is done by hand below.
    View root = inflater.inflate(R.layout.cardview_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewReorderBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Three lookups run in a fixed order and the first null skips the rest. If both the handle and
    // the title are absent, only imageview_reorder is named.
    missingId: {
      id = R.id.fab_button_habiticon;
      FloatingActionButton fabButtonHabiticon = ViewBindings.findChildViewById(rootView, id);
      if (fabButtonHabiticon == null) {
        break missingId;
      }

      id = R.id.imageview_reorder;
      ImageView imageviewReorder = ViewBindings.findChildViewById(rootView, id);
      if (imageviewReorder == null) {
        break missingId;
      }

      id = R.id.textview_habitname;
      TextView textviewHabitname = ViewBindings.findChildViewById(rootView, id);
      if (textviewHabitname == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new CardviewReorderBinding((MaterialCardView) rootView, fabButtonHabiticon,
          imageviewReorder, textviewHabitname);
    }
    // Reached only through a break, so id still holds the ID that failed; here it becomes its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
