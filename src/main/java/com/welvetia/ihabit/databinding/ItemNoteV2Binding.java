/*
 * Holds typed references to the item_note_v2 layout: a LinearLayout root with an archive icon and
 * four text views for note, time, title and title initial. Both inflate methods end in bind, which
 * builds the binding only if all five children are found and otherwise reports the first one
 * missing.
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

public final class ItemNoteV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewArchive;

  @NonNull
  public final TextView textviewNote;

  @NonNull
  public final TextView textviewTime;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewTitleinitial;

  private ItemNoteV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewArchive,
      @NonNull TextView textviewNote, @NonNull TextView textviewTime,
      @NonNull TextView textviewTitle, @NonNull TextView textviewTitleinitial) {
    this.rootView = rootView;
    this.imageviewArchive = imageviewArchive;
    this.textviewNote = textviewNote;
    this.textviewTime = textviewTime;
    this.textviewTitle = textviewTitle;
    this.textviewTitleinitial = textviewTitleinitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; the attach step below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_note_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that failed. For
    // example, if textview_time is absent, the archive icon and note lookups pass first, and the
    // exception then names textview_time.
    missingId: {
      id = R.id.imageview_archive;
      ImageView imageviewArchive = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArchive == null) {
        break missingId;
      }

      id = R.id.textview_note;
      TextView textviewNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewNote == null) {
        break missingId;
      }

      id = R.id.textview_time;
      TextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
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

      // Reached only after all five views are found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ItemNoteV2Binding((LinearLayout) rootView, imageviewArchive, textviewNote,
          textviewTime, textviewTitle, textviewTitleinitial);
    }
    // Resolves the numeric id to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
