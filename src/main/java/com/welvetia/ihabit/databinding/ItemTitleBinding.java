/*
 * Gives typed access to the views of one item_title row: bind looks up the archive image and the
 * description, title and initial texts beneath a LinearLayout root and stores each in a final
 * field. inflate builds the row and calls bind, so an instance never exists with a view absent.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ihabit.R;

/**
 * Holds the views of item_title, one habit found by the title search: its initial, title,
 * description and the archived mark.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewArchive;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleinitial;

  /**
   * Called only by bind, after all four lookups have passed.
   */
  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewArchive,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle,
      @NonNull TextView textviewTitleinitial) {
    this.rootView = rootView;
    this.imageviewArchive = imageviewArchive;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
    this.textviewTitleinitial = textviewTitleinitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached, and the root's layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root that bind expects rather than
    // parent.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by name.
    int id;
    // Lookups are sequential and the first missing view ends the block, so textview_titleinitial
    // is reached only when the other three exist.
    missingId: {
      id = R.id.imageview_archive;
      ImageView imageviewArchive = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArchive == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_titleinitial;
      TextView textviewTitleinitial = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleinitial == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException.
      return new ItemTitleBinding((LinearLayout) rootView, imageviewArchive, textviewDescription,
          textviewTitle, textviewTitleinitial);
    }
    // id is still the last value assigned, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail at bind time, not later at first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
