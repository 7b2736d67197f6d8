/*
 * Holds typed references to the item_linechartlegend layout, a LinearLayout root with a colored
 * RoundTextView swatch and a status TextView. Both inflate methods route through bind, which needs
 * both children present and reports the first one it cannot find.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ihabit.R;
import com.welvetia.roundtextview.RoundTextView;

public final class ItemLinechartlegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView roundtextviewItemColor;

  @NonNull
  public final TextView textviewItemStatus;

  private ItemLinechartlegendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView roundtextviewItemColor, @NonNull TextView textviewItemStatus) {
    this.rootView = rootView;
    this.roundtextviewItemColor = roundtextviewItemColor;
    this.textviewItemStatus = textviewItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinechartlegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinechartlegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_linechartlegend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinechartlegendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The swatch is looked up first, so when both views are missing the error names
    // roundtextview_item_color; if only the status text is missing, id ends as
    // R.id.textview_item_status.
    missingId: {
      id = R.id.roundtextview_item_color;
      RoundTextView roundtextviewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (roundtextviewItemColor == null) {
        break missingId;
      }

      id = R.id.textview_item_status;
      TextView textviewItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemStatus == null) {
        break missingId;
      }

      // Built only once both lookups have succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemLinechartlegendBinding((LinearLayout) rootView, roundtextviewItemColor,
          textviewItemStatus);
    }
    // Maps the failed id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
