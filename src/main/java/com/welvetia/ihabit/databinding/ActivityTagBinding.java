/*
 * Holds the tag screen's CoordinatorLayout root together with its extended floating new button,
 * its fragment container and its toolbar. inflate builds the tree from R.layout.activity_tag and
 * defers to bind. bind finds the three children by ID in order and constructs the binding only
 * when all are present; otherwise it throws, naming the first absent ID.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welvetia.ihabit.R;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton extendedfloatingactionbuttonTagNew;

  /**
   * The container is only referenced here; nothing in this class places fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton extendedfloatingactionbuttonTagNew,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.extendedfloatingactionbuttonTagNew = extendedfloatingactionbuttonTagNew;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns this layout's root, with parent used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed, and the code after the block turns it
    // into a readable resource name.
    missingId: {
      id = R.id.extendedfloatingactionbutton_tag_new;
      ExtendedFloatingActionButton extendedfloatingactionbuttonTagNew = ViewBindings.findChildViewById(rootView, id);
      if (extendedfloatingactionbuttonTagNew == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all three lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new ActivityTagBinding((CoordinatorLayout) rootView, extendedfloatingactionbuttonTagNew,
          fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
