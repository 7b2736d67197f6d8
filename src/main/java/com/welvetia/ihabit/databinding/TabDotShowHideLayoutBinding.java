/*
 * Binds the tab_dot_show_hide_layout tree: a MaterialCardView root and one TabLayout,
 * showHideTablayout, looked up by id in bind. Both inflate overloads end in bind, so a returned
 * binding holds both views.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;

public final class TabDotShowHideLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout showHideTablayout;

  private TabDotShowHideLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout showHideTablayout) {
    this.rootView = rootView;
    this.showHideTablayout = showHideTablayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDotShowHideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDotShowHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_dot_show_hide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDotShowHideLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // One lookup: success returns a binding, and a null result breaks with id equal to
    // R.id.showHideTablayout.
    missingId: {
      id = R.id.showHideTablayout;
      TabLayout showHideTablayout = ViewBindings.findChildViewById(rootView, id);
      if (showHideTablayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new TabDotShowHideLayoutBinding((MaterialCardView) rootView, showHideTablayout);
    }
    // Reachable only after that break, so the resolved name is always the one for
    // showHideTablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
