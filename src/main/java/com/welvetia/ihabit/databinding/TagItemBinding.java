/*
 * Binds the tag_item tree: a MaterialCardView root and four children (a FlexboxLayout, an
 * ImageView and two TextViews), each found by id in bind. Both inflate overloads end in bind. The
 * private constructor is called only once every lookup has succeeded, so a returned binding has no
 * null fields.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView imageviewItemRemove;

  @NonNull
  public final TextView textviewItemName;

  @NonNull
  public final TextView textviewTagAddhabit;

  private TagItemBinding(@NonNull MaterialCardView rootView, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView imageviewItemRemove, @NonNull TextView textviewItemName,
      @NonNull TextView textviewTagAddhabit) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.imageviewItemRemove = imageviewItemRemove;
    this.textviewItemName = textviewItemName;
    this.textviewTagAddhabit = textviewTagAddhabit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; addView below attaches the root when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow the order flexbox, imageview_item_remove, textview_item_name,
    // textview_tag_addhabit and stop at the first null. For example, with flexbox and the
    // ImageView found but textview_item_name absent, id is R.id.textview_item_name and the last
    // TextView is never searched.
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.imageview_item_remove;
      ImageView imageviewItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemRemove == null) {
        break missingId;
      }

      id = R.id.textview_item_name;
      TextView textviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemName == null) {
        break missingId;
      }

      id = R.id.textview_tag_addhabit;
      TextView textviewTagAddhabit = ViewBindings.findChildViewById(rootView, id);
      if (textviewTagAddhabit == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new TagItemBinding((MaterialCardView) rootView, flexbox, imageviewItemRemove,
          textviewItemName, textviewTagAddhabit);
    }
    // id still holds the failing lookup's id, which getResourceName turns into the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
