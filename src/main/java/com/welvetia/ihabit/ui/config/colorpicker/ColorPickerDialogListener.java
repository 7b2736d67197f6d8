/*
 * Callbacks from ColorPickerDialog: a confirmed color string, or a request for a custom color.
 */
package com.welvetia.ihabit.ui.config.colorpicker;

public interface ColorPickerDialogListener {
  void onConfirmColor(String color);

  void onClickCustom();
}
