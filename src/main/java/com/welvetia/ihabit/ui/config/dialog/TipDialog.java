/*
 * Shows a single-button tip alert at most once per version number, remembering the last version
 * shown in preferences. show compares the stored version with this dialog's version and returns
 * silently when they are equal; otherwise it stores the new version and shows the message.
 */
package com.welvetia.ihabit.ui.config.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.pref.PreferencesHelper;

import lombok.Builder;

public class TipDialog {
  private Context context;
  private PreferencesHelper preferencesHelper;
  /**
   * A string resource id, passed to setMessage(int).
   */
  private int message;
  private int version;

  /**
   * Builder-created; int fields left unset default to 0.
   */
  @Builder
  TipDialog(Context context, PreferencesHelper preferencesHelper, int message, int version) {
    this.context = context;
    this.preferencesHelper = preferencesHelper;
    this.message = message;
    this.version = version;
  }

  public void show() {
    final int prefVersion = preferencesHelper.getPrefTipVersion();
    if(prefVersion== version){
      return;
    }

    // Stored before the alert appears, so the tip counts as shown even if the user never taps OK.
    preferencesHelper.setPrefTipVersion(version);
    final AlertDialog.Builder alert = new AlertDialog.Builder(context);
    alert.setTitle(R.string.str_tip)
            .setMessage(message)
            .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
            .create()
            .show();
  }
}
