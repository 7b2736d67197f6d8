/*
 * Binds the item_icon layout, whose root is a FloatingActionButton and also its only bound view,
 * so bind performs no child lookups.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ihabit.R;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton floatingactionbuttonAllIcon;

  private ItemIconBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton floatingactionbuttonAllIcon) {
    this.rootView = rootView;
    this.floatingactionbuttonAllIcon = floatingactionbuttonAllIcon;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // Stops a null root here, because casting null would succeed and put null into the non-null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button field and the root are one object; a root that is not a FloatingActionButton
    // throws ClassCastException.
    FloatingActionButton floatingactionbuttonAllIcon = (FloatingActionButton) rootView;

    return new ItemIconBinding((FloatingActionButton) rootView, floatingactionbuttonAllIcon);
  }
}
