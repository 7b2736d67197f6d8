/*
 * Binds the fragment_filter_habit_sheet layout to final fields: two material buttons, two image
 * buttons and a chip group under a LinearLayout root. Either inflate overload builds the tree and
 * forwards its root to bind. bind resolves the five children in declaration order and builds the
 * holder only when all are found; otherwise it throws, naming the first id it could not resolve.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.welvetia.ihabit.R;

public final class FragmentFilterHabitSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final MaterialButton linkHabitButton;

  @NonNull
  public final ChipGroup tagsChipGroup;

  /**
   * Private, so instances exist only through bind, after all five lookups have succeeded.
   */
  private FragmentFilterHabitSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyFilterButton, @NonNull ImageButton cancelButton,
      @NonNull ImageButton clearButton, @NonNull MaterialButton linkHabitButton,
      @NonNull ChipGroup tagsChipGroup) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.linkHabitButton = linkHabitButton;
    this.tagsChipGroup = tagsChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterHabitSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterHabitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the sheet's root view itself; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_filter_habit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterHabitSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and the first failure wins: if both cancelButton and tagsChipGroup
    // are absent, id is left at R.id.cancelButton and only that name is reported.
    missingId: {
      id = R.id.applyFilterButton;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.linkHabitButton;
      MaterialButton linkHabitButton = ViewBindings.findChildViewById(rootView, id);
      if (linkHabitButton == null) {
        break missingId;
      }

      id = R.id.tagsChipGroup;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      return new FragmentFilterHabitSheetBinding((LinearLayout) rootView, applyFilterButton,
          cancelButton, clearButton, linkHabitButton, tagsChipGroup);
    }
    // Converts the int id into its full resource name, such as one ending in id/clearButton, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
