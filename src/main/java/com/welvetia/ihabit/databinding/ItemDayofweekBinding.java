/*
 * Binds the item_dayofweek layout, whose root TextView is the only bound view, so bind just checks
 * for null, casts, and stores the same view twice.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ihabit.R;

public final class ItemDayofweekBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewItemDayofweek;

  private ItemDayofweekBinding(@NonNull TextView rootView,
      @NonNull TextView textviewItemDayofweek) {
    this.rootView = rootView;
    this.textviewItemDayofweek = textviewItemDayofweek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayofweekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayofweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dayofweek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayofweekBinding bind(@NonNull View rootView) {
    // A null root would cast silently to null, so it is rejected here before it can reach the
    // constructor's non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root itself; a root that is not a TextView throws ClassCastException.
    TextView textviewItemDayofweek = (TextView) rootView;

    return new ItemDayofweekBinding((TextView) rootView, textviewItemDayofweek);
  }
}
