/*
 * Holds typed references to the layout_status tree: a LinearLayout root, one ImageButton and four
 * MaterialCardViews, set once by the private constructor. Both inflate overloads route through
 * bind, which finds each child by id and throws if any is absent, so every field in a returned
 * binding is non-null.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;

public final class LayoutStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final MaterialCardView doneCardView;

  @NonNull
  public final MaterialCardView failCardView;

  @NonNull
  public final MaterialCardView pendingCardView;

  @NonNull
  public final MaterialCardView skipCardView;

  private LayoutStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelButton,
      @NonNull MaterialCardView doneCardView, @NonNull MaterialCardView failCardView,
      @NonNull MaterialCardView pendingCardView, @NonNull MaterialCardView skipCardView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneCardView = doneCardView;
    this.failCardView = failCardView;
    this.pendingCardView = pendingCardView;
    this.skipCardView = skipCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so LayoutInflater can build the root's layout params; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with cancelButton and
    // doneCardView present but failCardView absent, id is R.id.failCardView at the break, so the
    // message names it, and pendingCardView and skipCardView are not searched.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneCardView;
      MaterialCardView doneCardView = ViewBindings.findChildViewById(rootView, id);
      if (doneCardView == null) {
        break missingId;
      }

      id = R.id.failCardView;
      MaterialCardView failCardView = ViewBindings.findChildViewById(rootView, id);
      if (failCardView == null) {
        break missingId;
      }

      id = R.id.pendingCardView;
      MaterialCardView pendingCardView = ViewBindings.findChildViewById(rootView, id);
      if (pendingCardView == null) {
        break missingId;
      }

      id = R.id.skipCardView;
      MaterialCardView skipCardView = ViewBindings.findChildViewById(rootView, id);
      if (skipCardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutStatusBinding((LinearLayout) rootView, cancelButton, doneCardView,
          failCardView, pendingCardView, skipCardView);
    }
    // Only reachable via break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
