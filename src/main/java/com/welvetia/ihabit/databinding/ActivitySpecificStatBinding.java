/*
 * Wraps the inflated statistics screen, whose root is a CoordinatorLayout, and exposes each
 * required child as a final field so callers reach views without repeated lookups. Both inflate
 * overloads build the tree from R.layout.activity_specific_stat and hand it to bind. bind looks up
 * every child by ID in a fixed order, wraps the included tab layout in its own binding, and only
 * then calls the private constructor. If any ID is absent, bind throws before an instance exists,
 * so every binding it returns holds all of its views.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ihabit.R;

public final class ActivitySpecificStatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to CoordinatorLayout, so a layout with any
   * other root type fails with ClassCastException when the binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout framelayoutStatAdscontainer;

  @NonNull
  public final FrameLayout framelayoutStatLinefragment;

  @NonNull
  public final FrameLayout framelayoutStatPiefragment;

  @NonNull
  public final ImageView imageviewStatNext;

  @NonNull
  public final ImageView imageviewStatPrevious;

  @NonNull
  public final LinearLayout linearlayoutStatDayofweek;

  /**
   * This is a nested binding rather than a view; it is built over the view found under
   * R.id.tabWeekMonthYearLayout.
   */
  @NonNull
  public final TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout;

  @NonNull
  public final TextView textviewStatAverage;

  @NonNull
  public final TextView textviewStatBeststreak;

  @NonNull
  public final TextView textviewStatCurrentStreak;

  @NonNull
  public final TextView textviewStatDate;

  @NonNull
  public final TextView textviewStatLongestStreak;

  @NonNull
  public final TextView textviewStatStreakPercentage;

  @NonNull
  public final TextView textviewStatTotalDone;

  @NonNull
  public final TextView textviewStatTotalFail;

  @NonNull
  public final TextView textviewStatTotalHabitCount;

  @NonNull
  public final TextView textviewStatTotalSkip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and the constructor just stores them.
   */
  private ActivitySpecificStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout framelayoutStatAdscontainer,
      @NonNull FrameLayout framelayoutStatLinefragment,
      @NonNull FrameLayout framelayoutStatPiefragment, @NonNull ImageView imageviewStatNext,
      @NonNull ImageView imageviewStatPrevious, @NonNull LinearLayout linearlayoutStatDayofweek,
      @NonNull TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout,
      @NonNull TextView textviewStatAverage, @NonNull TextView textviewStatBeststreak,
      @NonNull TextView textviewStatCurrentStreak, @NonNull TextView textviewStatDate,
      @NonNull TextView textviewStatLongestStreak, @NonNull TextView textviewStatStreakPercentage,
      @NonNull TextView textviewStatTotalDone, @NonNull TextView textviewStatTotalFail,
      @NonNull TextView textviewStatTotalHabitCount, @NonNull TextView textviewStatTotalSkip,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.framelayoutStatAdscontainer = framelayoutStatAdscontainer;
    this.framelayoutStatLinefragment = framelayoutStatLinefragment;
    this.framelayoutStatPiefragment = framelayoutStatPiefragment;
    this.imageviewStatNext = imageviewStatNext;
    this.imageviewStatPrevious = imageviewStatPrevious;
    this.linearlayoutStatDayofweek = linearlayoutStatDayofweek;
    this.tabWeekMonthYearLayout = tabWeekMonthYearLayout;
    this.textviewStatAverage = textviewStatAverage;
    this.textviewStatBeststreak = textviewStatBeststreak;
    this.textviewStatCurrentStreak = textviewStatCurrentStreak;
    this.textviewStatDate = textviewStatDate;
    this.textviewStatLongestStreak = textviewStatLongestStreak;
    this.textviewStatStreakPercentage = textviewStatStreakPercentage;
    this.textviewStatTotalDone = textviewStatTotalDone;
    this.textviewStatTotalFail = textviewStatTotalFail;
    this.textviewStatTotalHabitCount = textviewStatTotalHabitCount;
    this.textviewStatTotalSkip = textviewStatTotalSkip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySpecificStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecificStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns this layout's own root instead of the
    // parent; parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_specific_stat, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySpecificStatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each null check breaks out with id still
    // naming the view that was not found, and only a fully successful pass reaches the return
    // inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both the ads container and
      // the toolbar were absent, only framelayout_stat_adscontainer would be reported.
      id = R.id.framelayout_stat_adscontainer;
      FrameLayout framelayoutStatAdscontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatAdscontainer == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_linefragment;
      FrameLayout framelayoutStatLinefragment = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatLinefragment == null) {
        break missingId;
      }

      id = R.id.framelayout_stat_piefragment;
      FrameLayout framelayoutStatPiefragment = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutStatPiefragment == null) {
        break missingId;
      }

      id = R.id.imageview_stat_next;
      ImageView imageviewStatNext = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatNext == null) {
        break missingId;
      }

      id = R.id.imageview_stat_previous;
      ImageView imageviewStatPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatPrevious == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_dayofweek;
      LinearLayout linearlayoutStatDayofweek = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatDayofweek == null) {
        break missingId;
      }

      id = R.id.tabWeekMonthYearLayout;
      // Fetched as a plain View because it is the root of an included layout; its typed children
      // are reached through the nested binding built below.
      View tabWeekMonthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekMonthYearLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method and is not
      // reported through the missingId exit.
      TabWeekMonthYearLayoutBinding binding_tabWeekMonthYearLayout = TabWeekMonthYearLayoutBinding.bind(tabWeekMonthYearLayout);

      id = R.id.textview_stat_average;
      TextView textviewStatAverage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatAverage == null) {
        break missingId;
      }

      id = R.id.textview_stat_beststreak;
      TextView textviewStatBeststreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatBeststreak == null) {
        break missingId;
      }

      id = R.id.textview_stat_currentStreak;
      TextView textviewStatCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatCurrentStreak == null) {
        break missingId;
      }

      id = R.id.textview_stat_date;
      TextView textviewStatDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatDate == null) {
        break missingId;
      }

      id = R.id.textview_stat_longestStreak;
      TextView textviewStatLongestStreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatLongestStreak == null) {
        break missingId;
      }

      id = R.id.textview_stat_streakPercentage;
      TextView textviewStatStreakPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatStreakPercentage == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalDone;
      TextView textviewStatTotalDone = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalDone == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalFail;
      TextView textviewStatTotalFail = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalFail == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalHabitCount;
      TextView textviewStatTotalHabitCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalHabitCount == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalSkip;
      TextView textviewStatTotalSkip = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalSkip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a wrong root type
      // surfaces as ClassCastException only when the tree is otherwise complete.
      return new ActivitySpecificStatBinding((CoordinatorLayout) rootView,
          framelayoutStatAdscontainer, framelayoutStatLinefragment, framelayoutStatPiefragment,
          imageviewStatNext, imageviewStatPrevious, linearlayoutStatDayofweek,
          binding_tabWeekMonthYearLayout, textviewStatAverage, textviewStatBeststreak,
          textviewStatCurrentStreak, textviewStatDate, textviewStatLongestStreak,
          textviewStatStreakPercentage, textviewStatTotalDone, textviewStatTotalFail,
          textviewStatTotalHabitCount, textviewStatTotalSkip, toolbar);
    }
    // getResourceName turns the numeric ID into package:type/entry text, so a missing toolbar
    // produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view, and callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
