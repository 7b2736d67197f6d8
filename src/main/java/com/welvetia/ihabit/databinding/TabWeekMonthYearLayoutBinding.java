/*
 * Binds the tab_week_month_year_layout tree: a MaterialCardView root and one TabLayout,
 * weekMonthYearTablayout, which bind finds by id and requires to exist.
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

public final class TabWeekMonthYearLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TabLayout weekMonthYearTablayout;

  private TabWeekMonthYearLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TabLayout weekMonthYearTablayout) {
    this.rootView = rootView;
    this.weekMonthYearTablayout = weekMonthYearTablayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWeekMonthYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWeekMonthYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_week_month_year_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; inflate(inflater) never gets here because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWeekMonthYearLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Either reaches the constructor with the TabLayout found or breaks with id equal to
    // R.id.weekMonthYearTablayout.
    missingId: {
      id = R.id.weekMonthYearTablayout;
      TabLayout weekMonthYearTablayout = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthYearTablayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a MaterialCardView.
      return new TabWeekMonthYearLayoutBinding((MaterialCardView) rootView, weekMonthYearTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the resolved resource name, ending in
    // id/weekMonthYearTablayout when the TabLayout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
