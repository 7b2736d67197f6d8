/*
 * Holds typed references to the statistics screen's views: three FrameLayout containers, three
 * ImageView icons, a LinearLayout, five TextViews, a toolbar, and a nested binding for the
 * week/month/year tab layout. inflate builds the view tree and bind walks fifteen child ids in
 * order. Along the way, bind casts the root as coordinatorlayoutStatMainlayout and wraps the tab
 * layout's view in its own binding. The first id that resolves to null aborts construction with an
 * exception naming that id. Otherwise every field is non-null and final.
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

public final class ActivityGeneralStatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView. It is exposed as a public field, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorlayoutStatMainlayout;

  @NonNull
  public final FrameLayout framelayoutStatAdscontainer;

  @NonNull
  public final FrameLayout framelayoutStatLinefragment;

  @NonNull
  public final FrameLayout framelayoutStatPiefragment;

  @NonNull
  public final ImageView imageviewStatMenumore;

  @NonNull
  public final ImageView imageviewStatNext;

  @NonNull
  public final ImageView imageviewStatPrevious;

  @NonNull
  public final LinearLayout linearlayoutStatTopsuccessfulhabits;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built by passing the
   * view found under R.id.tabWeekMonthYearLayout to TabWeekMonthYearLayoutBinding.bind.
   */
  @NonNull
  public final TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout;

  @NonNull
  public final TextView textviewStatDate;

  @NonNull
  public final TextView textviewStatHabitlongeststreak;

  @NonNull
  public final TextView textviewStatHabitlongeststreakcount;

  @NonNull
  public final TextView textviewStatHighesthabitstreak;

  @NonNull
  public final TextView textviewStatHighesthabitstreakpercent;

  @NonNull
  public final TextView textviewStatTophabittitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches both the field order and the lookup order in bind. The nested binding
   * takes the slot where the tab layout's view would otherwise go.
   */
  private ActivityGeneralStatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorlayoutStatMainlayout,
      @NonNull FrameLayout framelayoutStatAdscontainer,
      @NonNull FrameLayout framelayoutStatLinefragment,
      @NonNull FrameLayout framelayoutStatPiefragment, @NonNull ImageView imageviewStatMenumore,
      @NonNull ImageView imageviewStatNext, @NonNull ImageView imageviewStatPrevious,
      @NonNull LinearLayout linearlayoutStatTopsuccessfulhabits,
      @NonNull TabWeekMonthYearLayoutBinding tabWeekMonthYearLayout,
      @NonNull TextView textviewStatDate, @NonNull TextView textviewStatHabitlongeststreak,
      @NonNull TextView textviewStatHabitlongeststreakcount,
      @NonNull TextView textviewStatHighesthabitstreak,
      @NonNull TextView textviewStatHighesthabitstreakpercent,
      @NonNull TextView textviewStatTophabittitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorlayoutStatMainlayout = coordinatorlayoutStatMainlayout;
    this.framelayoutStatAdscontainer = framelayoutStatAdscontainer;
    this.framelayoutStatLinefragment = framelayoutStatLinefragment;
    this.framelayoutStatPiefragment = framelayoutStatPiefragment;
    this.imageviewStatMenumore = imageviewStatMenumore;
    this.imageviewStatNext = imageviewStatNext;
    this.imageviewStatPrevious = imageviewStatPrevious;
    this.linearlayoutStatTopsuccessfulhabits = linearlayoutStatTopsuccessfulhabits;
    this.tabWeekMonthYearLayout = tabWeekMonthYearLayout;
    this.textviewStatDate = textviewStatDate;
    this.textviewStatHabitlongeststreak = textviewStatHabitlongeststreak;
    this.textviewStatHabitlongeststreakcount = textviewStatHabitlongeststreakcount;
    this.textviewStatHighesthabitstreak = textviewStatHighesthabitstreak;
    this.textviewStatHighesthabitstreakpercent = textviewStatHighesthabitstreakpercent;
    this.textviewStatTophabittitle = textviewStatTophabittitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the view passed to bind is always the layout's
    // own root, never the parent.
    View root = inflater.inflate(R.layout.activity_general_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralStatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup and needs no id. A root of the wrong type fails with
      // ClassCastException ahead of any missing-id error.
      CoordinatorLayout coordinatorlayoutStatMainlayout = (CoordinatorLayout) rootView;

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

      id = R.id.imageview_stat_menumore;
      ImageView imageviewStatMenumore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatMenumore == null) {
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

      id = R.id.linearlayout_stat_topsuccessfulhabits;
      LinearLayout linearlayoutStatTopsuccessfulhabits = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatTopsuccessfulhabits == null) {
        break missingId;
      }

      id = R.id.tabWeekMonthYearLayout;
      // Fetched as a plain View, since it is consumed only by the nested bind call that follows.
      View tabWeekMonthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekMonthYearLayout == null) {
        break missingId;
      }
      // Any exception from this call leaves bind at once. The remaining lookups below never run,
      // and the missing-id message is not produced.
      TabWeekMonthYearLayoutBinding binding_tabWeekMonthYearLayout = TabWeekMonthYearLayoutBinding.bind(tabWeekMonthYearLayout);

      // A missing textview_stat_date is reported only after every earlier id, including the tab
      // layout, has resolved.
      id = R.id.textview_stat_date;
      TextView textviewStatDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatDate == null) {
        break missingId;
      }

      id = R.id.textview_stat_habitlongeststreak;
      TextView textviewStatHabitlongeststreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatHabitlongeststreak == null) {
        break missingId;
      }

      id = R.id.textview_stat_habitlongeststreakcount;
      TextView textviewStatHabitlongeststreakcount = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatHabitlongeststreakcount == null) {
        break missingId;
      }

      id = R.id.textview_stat_highesthabitstreak;
      TextView textviewStatHighesthabitstreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatHighesthabitstreak == null) {
        break missingId;
      }

      id = R.id.textview_stat_highesthabitstreakpercent;
      TextView textviewStatHighesthabitstreakpercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatHighesthabitstreakpercent == null) {
        break missingId;
      }

      id = R.id.textview_stat_tophabittitle;
      TextView textviewStatTophabittitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTophabittitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the last lookup. A layout missing only its toolbar gets through fourteen
      // successful lookups and the nested bind before throwing with id/toolbar in the message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed both as rootView and as coordinatorlayoutStatMainlayout, so the two
      // fields always point at the same CoordinatorLayout.
      return new ActivityGeneralStatBinding((CoordinatorLayout) rootView,
          coordinatorlayoutStatMainlayout, framelayoutStatAdscontainer,
          framelayoutStatLinefragment, framelayoutStatPiefragment, imageviewStatMenumore,
          imageviewStatNext, imageviewStatPrevious, linearlayoutStatTopsuccessfulhabits,
          binding_tabWeekMonthYearLayout, textviewStatDate, textviewStatHabitlongeststreak,
          textviewStatHabitlongeststreakcount, textviewStatHighesthabitstreak,
          textviewStatHighesthabitstreakpercent, textviewStatTophabittitle, toolbar);
    }
    // The message uses the resource name rather than the raw int, so the failing id reads as
    // something like id/toolbar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
