/*
 * Binds the item_colorpicker layout, whose root is itself the only bound view, a RoundTextView, so
 * bind needs no child lookups and only checks for null and casts.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ihabit.R;
import com.welvetia.roundtextview.RoundTextView;

public final class ItemColorpickerBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView roundtextviewItemColor;

  private ItemColorpickerBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView roundtextviewItemColor) {
    this.rootView = rootView;
    this.roundtextviewItemColor = roundtextviewItemColor;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_colorpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorpickerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would reach the constructor
    // and leave both non-null fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and the root are the same object, so both references point at one view; a root of
    // any other type throws ClassCastException here.
    RoundTextView roundtextviewItemColor = (RoundTextView) rootView;

    return new ItemColorpickerBinding((RoundTextView) rootView, roundtextviewItemColor);
  }
}
