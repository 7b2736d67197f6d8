/*
 * Binds the tab_all_done_skip_fail_layout tree: a MaterialCardView root containing one TabLayout,
 * stored as allDoneSkipUndoneTabLayout. bind requires that TabLayout to be present and otherwise
 * fails with an error naming its id.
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

public final class TabAllDoneSkipFailLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout allDoneSkipUndoneTabLayout;

  private TabAllDoneSkipFailLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout allDoneSkipUndoneTabLayout) {
    this.rootView = rootView;
    this.allDoneSkipUndoneTabLayout = allDoneSkipUndoneTabLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAllDoneSkipFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAllDoneSkipFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the optional addView below is the only place the root joins
    // parent, and the same root is returned either way.
    View root = inflater.inflate(R.layout.tab_all_done_skip_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAllDoneSkipFailLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The single lookup either reaches the constructor or breaks with id set to
    // R.id.allDoneSkipUndoneTabLayout.
    missingId: {
      id = R.id.allDoneSkipUndoneTabLayout;
      TabLayout allDoneSkipUndoneTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDoneSkipUndoneTabLayout == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new TabAllDoneSkipFailLayoutBinding((MaterialCardView) rootView,
          allDoneSkipUndoneTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
