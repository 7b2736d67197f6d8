/*
 * Shows an AlertDialog with one round swatch per color string in colors and reports the user's
 * choice to a listener. inflateViewColors builds each RoundTextView, tags it with its color
 * string, and marks the default color opaque with white text while dimming the rest. Tapping a
 * swatch re-marks every child against the tapped tag and stores that color in selectedColor.
 * Confirm passes selectedColor to the listener, Custom calls onClickCustom, and Cancel only
 * cancels. The context must be an Activity, because the layout inflater is obtained by casting it.
 */
package com.welvetia.ihabit.ui.config.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.flexbox.FlexboxLayout;
import com.welvetia.ihabit.R;
import com.welvetia.roundtextview.RoundTextView;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;

@Deprecated
public class ColorPickerDialog {
  /**
   * Alpha for swatches that are not selected.
   */
  final static float LOW_OPACITY = 0.3F;
  /**
   * Alpha for the selected swatch.
   */
  final static float HIGH_OPACITY = 1F;

  private final Context context;
  private final ColorPickerDialogListener listener;
  private final List<String> colors;
  private final String defaultSelectedColor;
  /**
   * Starts as the default, changes on each tap, and is read only when Confirm is pressed.
   */
  private String selectedColor;

  @Builder
  public ColorPickerDialog(@NonNull Context context, @NonNull String defaultSelectedColor, @NonNull List<String> colors, @NonNull ColorPickerDialogListener listener) {
    this.context = context;
    this.defaultSelectedColor = defaultSelectedColor;
    this.selectedColor = defaultSelectedColor;
    this.colors = colors;
    this.listener = listener;
  }

  private View inflateViewColors() {
    // Throws ClassCastException if the context is not an Activity.
    final View root = ((Activity) context).getLayoutInflater().inflate(R.layout.colorpicker_layout, null);

    FlexboxLayout layout = root.findViewById(R.id.flexbox);
    // Clears any children the layout declares, so the flexbox holds only the generated swatches.
    layout.removeAllViews();

    for (String c : colors) {
      // attachToRoot is false, so the view gets the flexbox's layout params but is added
      // explicitly below.
      RoundTextView view = (RoundTextView) ((Activity) context).getLayoutInflater().inflate(R.layout.item_colorpicker, layout, false);
      view.setTag(c);
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
      view.setBgColor(Color.parseColor(c));
      setRoundTextViewBgColors(view, c);
      // The tag and the captured c are the same string, so highlighting and selection always refer
      // to one color.
      view.setOnClickListener(v -> {
        updateRoundTextViewBgColor((String) v.getTag(), layout);
        setSelectedColor(c);
      });
      layout.addView(view);
    }

    // This pass also gives the default swatch white text, which setRoundTextViewBgColors does not
    // set; matching ignores case, so "#ff0000" matches "#FF0000", and duplicate entries are all
    // highlighted.
    setRoundTextViewBgDefaultColor(layout);

    return root;
  }

  private void setRoundTextViewBgDefaultColor(final FlexboxLayout layout) {

    for (int i = 0; i < layout.getChildCount(); i++) {
      final View view = layout.getChildAt(i);
      if (view instanceof RoundTextView) {
        RoundTextView roundTextView = (RoundTextView) view;
        if (defaultSelectedColor.equalsIgnoreCase((String) view.getTag())) {
          roundTextView.setAlpha(HIGH_OPACITY);
          roundTextView.setTextColor(ColorStateList.valueOf(Color.WHITE));
        } else {
          roundTextView.setAlpha(LOW_OPACITY);
          roundTextView.setTextColor(ColorStateList.valueOf(Color.TRANSPARENT));
        }
      }
    }
  }

  /**
   * Only dims non-default swatches and leaves the default one as inflated.
   */
  private void setRoundTextViewBgColors(RoundTextView roundBgTv, final String color) {
    if (color.equalsIgnoreCase(defaultSelectedColor)) {
      return;
    }

    roundBgTv.setAlpha(LOW_OPACITY);
    roundBgTv.setTextColor(ColorStateList.valueOf(Color.TRANSPARENT));
  }

  /**
   * Highlights every child whose tag matches newDefaultColor, ignoring case, and dims all others.
   */
  private void updateRoundTextViewBgColor(String newDefaultColor, FlexboxLayout layout) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      final View view = layout.getChildAt(i);
      if (view instanceof RoundTextView) {
        final RoundTextView roundTextView = (RoundTextView) view;
        if (newDefaultColor.equalsIgnoreCase((String) view.getTag())) {
          roundTextView.setAlpha(HIGH_OPACITY);
          roundTextView.setTextColor(ColorStateList.valueOf(Color.WHITE));
        } else {
          roundTextView.setAlpha(LOW_OPACITY);
          roundTextView.setTextColor(ColorStateList.valueOf(Color.TRANSPARENT));
        }
      }
    }
  }


  private void setSelectedColor(String selectedColor) {
    this.selectedColor = selectedColor;
  }

  public void show() {
    final AlertDialog.Builder alert = new AlertDialog.Builder(context);
    // The swatch view is rebuilt on each show, but selectedColor keeps its last value across
    // calls.
    alert.setTitle(R.string.str_choose_color)
            .setView(inflateViewColors())
            .setPositiveButton(R.string.str_confirm, (dialog, which) -> {
              this.listener.onConfirmColor(this.selectedColor);
              dialog.dismiss();
            })
            .setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.cancel())
            .setNeutralButton(R.string.str_custom, (dialog, which) -> {
              this.listener.onClickCustom();
              dialog.dismiss();
            })
            .create()
            .show();
  }

}
