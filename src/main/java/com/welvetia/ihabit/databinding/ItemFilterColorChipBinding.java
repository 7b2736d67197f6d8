/*
 * Wraps the item_filter_color_chip layout, which is a lone Chip; bind casts the root and stores
 * it, and callers reach the chip only through getRoot.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.welvetia.ihabit.R;

public final class ItemFilterColorChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemFilterColorChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterColorChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterColorChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater size the chip for that
    // parent; adding it is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_color_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterColorChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast is the whole binding step; a root of another type throws ClassCastException.
    return new ItemFilterColorChipBinding((Chip) rootView);
  }
}
