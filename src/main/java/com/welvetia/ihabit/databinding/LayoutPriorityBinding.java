/*
 * Inflates or wraps the layout_priority view tree and holds typed references to its LinearLayout
 * root and nine children: four FrameLayouts, four FloatingActionButtons and one ImageButton. Both
 * inflate overloads end in bind, which looks up every child by id once. Only after all the lookups
 * succeed does bind call the private constructor, so a caller never holds a half-filled binding.
 * All fields are final and set only there, and the binding keeps the same view objects for its
 * lifetime.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ihabit.R;

public final class LayoutPriorityBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allPriorityLayout;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final FloatingActionButton fabAllPriority;

  @NonNull
  public final FloatingActionButton fabHighPriority;

  @NonNull
  public final FloatingActionButton fabLowPriority;

  @NonNull
  public final FloatingActionButton fabMediumPriority;

  @NonNull
  public final FrameLayout highPriorityLayout;

  @NonNull
  public final FrameLayout lowPriorityLayout;

  @NonNull
  public final FrameLayout mediumPriorityLayout;

  private LayoutPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allPriorityLayout, @NonNull ImageButton cancelButton,
      @NonNull FloatingActionButton fabAllPriority, @NonNull FloatingActionButton fabHighPriority,
      @NonNull FloatingActionButton fabLowPriority,
      @NonNull FloatingActionButton fabMediumPriority, @NonNull FrameLayout highPriorityLayout,
      @NonNull FrameLayout lowPriorityLayout, @NonNull FrameLayout mediumPriorityLayout) {
    this.rootView = rootView;
    this.allPriorityLayout = allPriorityLayout;
    this.cancelButton = cancelButton;
    this.fabAllPriority = fabAllPriority;
    this.fabHighPriority = fabHighPriority;
    this.fabLowPriority = fabLowPriority;
    this.fabMediumPriority = fabMediumPriority;
    this.highPriorityLayout = highPriorityLayout;
    this.lowPriorityLayout = lowPriorityLayout;
    this.mediumPriorityLayout = mediumPriorityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from it without adding the root; attachment is left to the next step.
    View root = inflater.inflate(R.layout.layout_priority, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriorityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Nine lookups run in a fixed order, and the first null breaks out of this block, so only a
    // complete set reaches the constructor. Example: with all_priority_layout found but
    // cancelButton absent, id equals R.id.cancelButton at the break, the error names it, and the
    // seven later lookups never run.
    missingId: {
      id = R.id.all_priority_layout;
      FrameLayout allPriorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (allPriorityLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fab_all_priority;
      FloatingActionButton fabAllPriority = ViewBindings.findChildViewById(rootView, id);
      if (fabAllPriority == null) {
        break missingId;
      }

      id = R.id.fab_high_priority;
      FloatingActionButton fabHighPriority = ViewBindings.findChildViewById(rootView, id);
      if (fabHighPriority == null) {
        break missingId;
      }

      id = R.id.fab_low_priority;
      FloatingActionButton fabLowPriority = ViewBindings.findChildViewById(rootView, id);
      if (fabLowPriority == null) {
        break missingId;
      }

      id = R.id.fab_medium_priority;
      FloatingActionButton fabMediumPriority = ViewBindings.findChildViewById(rootView, id);
      if (fabMediumPriority == null) {
        break missingId;
      }

      id = R.id.high_priority_layout;
      FrameLayout highPriorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (highPriorityLayout == null) {
        break missingId;
      }

      id = R.id.low_priority_layout;
      FrameLayout lowPriorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPriorityLayout == null) {
        break missingId;
      }

      id = R.id.medium_priority_layout;
      FrameLayout mediumPriorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumPriorityLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even after every child
      // was found.
      return new LayoutPriorityBinding((LinearLayout) rootView, allPriorityLayout, cancelButton,
          fabAllPriority, fabHighPriority, fabLowPriority, fabMediumPriority, highPriorityLayout,
          lowPriorityLayout, mediumPriorityLayout);
    }
    // Reached only by a break, so id is the lookup that returned null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
