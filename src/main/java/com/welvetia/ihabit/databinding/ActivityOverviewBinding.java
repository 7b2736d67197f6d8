/*
 * Binds the activity_overview layout to typed fields. inflate creates the layout without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind must find all five
 * children by id before building the instance. The first missing one is reported as a
 * NullPointerException with its resource name, and no binding is returned.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.ui.overview.adapter.CustomViewPager;

/**
 * Holds the views of activity_overview: the toolbar, the edit and statistics buttons, and the tabs
 * with the pager of the calendar, dots and timeline pages.
 */
public final class ActivityOverviewBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's root element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton fancybuttonStatEdit;

  @NonNull
  public final MaterialButton fancybuttonStatStat;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The looked-up view is cast to CustomViewPager when assigned in bind, so a view of another type
   * at this id throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Reachable only through bind, after every lookup has succeeded.
   */
  private ActivityOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton fancybuttonStatEdit, @NonNull MaterialButton fancybuttonStatStat,
      @NonNull TabLayout tablayout, @NonNull Toolbar toolbar, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.fancybuttonStatEdit = fancybuttonStatEdit;
    this.fancybuttonStatStat = fancybuttonStatStat;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's root element; attaching here
    // would return the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // A break skips the return and falls through to the error path, with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.fancybutton_stat_edit;
      MaterialButton fancybuttonStatEdit = ViewBindings.findChildViewById(rootView, id);
      if (fancybuttonStatEdit == null) {
        break missingId;
      }

      id = R.id.fancybutton_stat_stat;
      MaterialButton fancybuttonStatStat = ViewBindings.findChildViewById(rootView, id);
      if (fancybuttonStatStat == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ActivityOverviewBinding((CoordinatorLayout) rootView, fancybuttonStatEdit,
          fancybuttonStatStat, tablayout, toolbar, viewpager);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
