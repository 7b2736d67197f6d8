/*
 * Binds the activity_main layout to typed fields. The inflate methods inflate the layout, add it
 * to the parent when asked, and hand the root to bind. bind looks up each required child by id and
 * builds the binding only once all of them are found. The first missing view stops the lookups and
 * surfaces as a NullPointerException naming that view's resource. Every field is final and set
 * once in the private constructor.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ihabit.R;

/**
 * Holds the views of activity_main: the toolbar with the month and year shown, the container of
 * the home pager, the ad container, the progress bar and the two buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout framelayoutMainAdscontainer;

  @NonNull
  public final TextView monthTextview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yearTextview;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabFilter,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout framelayoutMainAdscontainer,
      @NonNull TextView monthTextview, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView yearTextview) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabFilter = fabFilter;
    this.fragmentContainer = fragmentContainer;
    this.framelayoutMainAdscontainer = framelayoutMainAdscontainer;
    this.monthTextview = monthTextview;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.yearTextview = yearTextview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout's own root for bind;
    // inflating with attach true would return the parent instead. A true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Each break jumps past the return to the error code below, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.framelayout_main_adscontainer;
      FrameLayout framelayoutMainAdscontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutMainAdscontainer == null) {
        break missingId;
      }

      id = R.id.month_textview;
      TextView monthTextview = ViewBindings.findChildViewById(rootView, id);
      if (monthTextview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.year_textview;
      TextView yearTextview = ViewBindings.findChildViewById(rootView, id);
      if (yearTextview == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, fab, fabFilter,
          fragmentContainer, framelayoutMainAdscontainer, monthTextview, progressBar, toolbar,
          yearTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
