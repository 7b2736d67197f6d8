/*
 * Ties a fragment_calendar view tree, rooted at a NestedScrollView, to four typed fields: the
 * calendar, the note list layout, the new-notes button and the filter switch. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child and builds the binding
 * only if all four are present, otherwise it throws with the missing ID's name.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvetia.ihabit.R;

/**
 * Holds the views of fragment_calendar: the month calendar, the switch that keeps the notes to the
 * month shown, the new-note button and the list the notes are added to.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is NestedScrollView, so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout linearlayoutCalendarNotelist;

  @NonNull
  public final MaterialButton materialbuttonCalendarNewnotes;

  @NonNull
  public final SwitchMaterial switchmaterialCalendarFilternotes;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentCalendarBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout linearlayoutCalendarNotelist,
      @NonNull MaterialButton materialbuttonCalendarNewnotes,
      @NonNull SwitchMaterial switchmaterialCalendarFilternotes) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.linearlayoutCalendarNotelist = linearlayoutCalendarNotelist;
    this.materialbuttonCalendarNewnotes = materialbuttonCalendarNewnotes;
    this.switchmaterialCalendarFilternotes = switchmaterialCalendarFilternotes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes, since there is no
    // container to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the NestedScrollView itself. Inflating with true would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Checks run in this order: calendarView, the note list, the button, the switch. A break from
    // any check lands on the throw with id left at the failing one. For example, a missing switch
    // reports switchmaterial_calendar_filternotes after the other three have passed.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.linearlayout_calendar_notelist;
      LinearLayout linearlayoutCalendarNotelist = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCalendarNotelist == null) {
        break missingId;
      }

      id = R.id.materialbutton_calendar_newnotes;
      MaterialButton materialbuttonCalendarNewnotes = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonCalendarNewnotes == null) {
        break missingId;
      }

      id = R.id.switchmaterial_calendar_filternotes;
      SwitchMaterial switchmaterialCalendarFilternotes = ViewBindings.findChildViewById(rootView, id);
      if (switchmaterialCalendarFilternotes == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new FragmentCalendarBinding((NestedScrollView) rootView, calendarView,
          linearlayoutCalendarNotelist, materialbuttonCalendarNewnotes,
          switchmaterialCalendarFilternotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
