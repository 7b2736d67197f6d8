/*
 * Holds typed references to the habit-creation screen's views: the title input, colour chips,
 * icon, reminder text, weekday and priority toggles, and the save and cancel buttons. Creation
 * always runs through bind. It resolves twenty-three child ids one after another against the
 * inflated root and reuses the root itself as contentLayout. It then either passes everything to
 * the private constructor or throws with the resource name of the first id that resolved to null.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.CircularToggle;

/**
 * Each field is non-null once construction succeeds, because bind refuses to build an instance
 * unless every lookup returned a view.
 */
public final class ActivityCreateHabitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  /**
   * The ten CircularToggle fields split by name into seven weekday toggles and three priority
   * toggles (high, medium, low). Each one is found and stored individually.
   */
  @NonNull
  public final CircularToggle circulartoggleCreateFriday;

  @NonNull
  public final CircularToggle circulartoggleCreateHigh;

  @NonNull
  public final CircularToggle circulartoggleCreateLow;

  @NonNull
  public final CircularToggle circulartoggleCreateMedium;

  @NonNull
  public final CircularToggle circulartoggleCreateMonday;

  @NonNull
  public final CircularToggle circulartoggleCreateSaturday;

  @NonNull
  public final CircularToggle circulartoggleCreateSunday;

  @NonNull
  public final CircularToggle circulartoggleCreateThursday;

  @NonNull
  public final CircularToggle circulartoggleCreateTuesday;

  @NonNull
  public final CircularToggle circulartoggleCreateWednesday;

  @NonNull
  public final TextView clearSetReminder;

  @NonNull
  public final ChipGroup colorsChipGroup;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView habitIconImageView;

  /**
   * Weekday group field, typed as a multi-select group, unlike the priority group further down.
   */
  @NonNull
  public final MultiSelectToggleGroup multiselecttogglegroupCreateWeekdays;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Priority counterpart of the weekday group, typed as a single-select group.
   */
  @NonNull
  public final SingleSelectToggleGroup singleselecttogglegroupCreatePriority;

  /**
   * title is the editable text input, while titleTextView is a separate plain TextView. Both are
   * required for bind to succeed.
   */
  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextView titleTextView;

  /**
   * After the root, parameters follow the alphabetical order of the field names, which is also the
   * order bind looks them up. Adding a view means inserting it at the matching position in the
   * field list, this parameter list, the assignments, and the constructor call at the end of bind.
   */
  private ActivityCreateHabitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull MaterialButton cancelButton,
      @NonNull CircleView circleView, @NonNull FrameLayout circleViewLayout,
      @NonNull CircularToggle circulartoggleCreateFriday,
      @NonNull CircularToggle circulartoggleCreateHigh,
      @NonNull CircularToggle circulartoggleCreateLow,
      @NonNull CircularToggle circulartoggleCreateMedium,
      @NonNull CircularToggle circulartoggleCreateMonday,
      @NonNull CircularToggle circulartoggleCreateSaturday,
      @NonNull CircularToggle circulartoggleCreateSunday,
      @NonNull CircularToggle circulartoggleCreateThursday,
      @NonNull CircularToggle circulartoggleCreateTuesday,
      @NonNull CircularToggle circulartoggleCreateWednesday, @NonNull TextView clearSetReminder,
      @NonNull ChipGroup colorsChipGroup, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView habitIconImageView,
      @NonNull MultiSelectToggleGroup multiselecttogglegroupCreateWeekdays,
      @NonNull TextView reminderTime, @NonNull MaterialButton saveButton,
      @NonNull SingleSelectToggleGroup singleselecttogglegroupCreatePriority,
      @NonNull TextInputEditText title, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.cancelButton = cancelButton;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.circulartoggleCreateFriday = circulartoggleCreateFriday;
    this.circulartoggleCreateHigh = circulartoggleCreateHigh;
    this.circulartoggleCreateLow = circulartoggleCreateLow;
    this.circulartoggleCreateMedium = circulartoggleCreateMedium;
    this.circulartoggleCreateMonday = circulartoggleCreateMonday;
    this.circulartoggleCreateSaturday = circulartoggleCreateSaturday;
    this.circulartoggleCreateSunday = circulartoggleCreateSunday;
    this.circulartoggleCreateThursday = circulartoggleCreateThursday;
    this.circulartoggleCreateTuesday = circulartoggleCreateTuesday;
    this.circulartoggleCreateWednesday = circulartoggleCreateWednesday;
    this.clearSetReminder = clearSetReminder;
    this.colorsChipGroup = colorsChipGroup;
    this.contentLayout = contentLayout;
    this.habitIconImageView = habitIconImageView;
    this.multiselecttogglegroupCreateWeekdays = multiselecttogglegroupCreateWeekdays;
    this.reminderTime = reminderTime;
    this.saveButton = saveButton;
    this.singleselecttogglegroupCreatePriority = singleselecttogglegroupCreatePriority;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-supplied layout params and is attached nowhere.
    // The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand so that bind always receives the layout's
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_create_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHabitBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first miss. A layout missing both cancelButton
    // and saveButton therefore reports only cancelButton, because it comes first.
    missingId: {
      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      // Each toggle is found by its own id anywhere under the root. Renaming or dropping a single
      // toggle id in the layout makes bind throw for that toggle, even though the others are
      // present.
      id = R.id.circulartoggle_create_friday;
      CircularToggle circulartoggleCreateFriday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateFriday == null) {
        break missingId;
      }

      // The priority toggles sit between friday and monday only because lookups follow the
      // alphabetical field order. The sequence carries no other meaning.
      id = R.id.circulartoggle_create_high;
      CircularToggle circulartoggleCreateHigh = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateHigh == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_low;
      CircularToggle circulartoggleCreateLow = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateLow == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_medium;
      CircularToggle circulartoggleCreateMedium = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateMedium == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_monday;
      CircularToggle circulartoggleCreateMonday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateMonday == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_saturday;
      CircularToggle circulartoggleCreateSaturday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateSaturday == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_sunday;
      CircularToggle circulartoggleCreateSunday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateSunday == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_thursday;
      CircularToggle circulartoggleCreateThursday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateThursday == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_tuesday;
      CircularToggle circulartoggleCreateTuesday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateTuesday == null) {
        break missingId;
      }

      id = R.id.circulartoggle_create_wednesday;
      CircularToggle circulartoggleCreateWednesday = ViewBindings.findChildViewById(rootView, id);
      if (circulartoggleCreateWednesday == null) {
        break missingId;
      }

      id = R.id.clear_set_reminder;
      TextView clearSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (clearSetReminder == null) {
        break missingId;
      }

      id = R.id.colorsChipGroup;
      ChipGroup colorsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorsChipGroup == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself. A root that is not a
      // RelativeLayout fails here with ClassCastException after the earlier ids have been checked
      // but before the later ones are.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.habitIconImageView;
      ImageView habitIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (habitIconImageView == null) {
        break missingId;
      }

      id = R.id.multiselecttogglegroup_create_weekdays;
      // findChildViewById returns whatever view carries the id, typed to the declared variable. A
      // view of another class under this id therefore raises ClassCastException rather than the
      // missing-id message.
      MultiSelectToggleGroup multiselecttogglegroupCreateWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (multiselecttogglegroupCreateWeekdays == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.singleselecttogglegroup_create_priority;
      SingleSelectToggleGroup singleselecttogglegroupCreatePriority = ViewBindings.findChildViewById(rootView, id);
      if (singleselecttogglegroupCreatePriority == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root is passed twice, once as
      // rootView and once as contentLayout.
      return new ActivityCreateHabitBinding((RelativeLayout) rootView, bottomButtonLayout,
          cancelButton, circleView, circleViewLayout, circulartoggleCreateFriday,
          circulartoggleCreateHigh, circulartoggleCreateLow, circulartoggleCreateMedium,
          circulartoggleCreateMonday, circulartoggleCreateSaturday, circulartoggleCreateSunday,
          circulartoggleCreateThursday, circulartoggleCreateTuesday, circulartoggleCreateWednesday,
          clearSetReminder, colorsChipGroup, contentLayout, habitIconImageView,
          multiselecttogglegroupCreateWeekdays, reminderTime, saveButton,
          singleselecttogglegroupCreatePriority, title, titleTextView);
    }
    // getResourceName turns the stored int id back into its package:type/entry name for the
    // message. For example, a missing save button yields a message ending in id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
