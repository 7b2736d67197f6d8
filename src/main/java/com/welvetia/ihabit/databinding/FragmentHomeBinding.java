/*
 * Binds the fragment_home layout to final fields: a RelativeLayout root, a horizontal scroll view,
 * a RecyclerView and a chip group. Either inflate overload creates the tree and hands its root to
 * bind. bind resolves the three children by id and throws with the unresolved id's name if any is
 * absent.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welvetia.ihabit.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its XML id is horizontalscrollview_tag; the field name drops the underscore and capitalises
   * the following letter.
   */
  @NonNull
  public final HorizontalScrollView horizontalscrollviewTag;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ChipGroup tagsChipGroup;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontalscrollviewTag,
      @NonNull RecyclerView recyclerview, @NonNull ChipGroup tagsChipGroup) {
    this.rootView = rootView;
    this.horizontalscrollviewTag = horizontalscrollviewTag;
    this.recyclerview = recyclerview;
    this.tagsChipGroup = tagsChipGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's root, not parent; attaching follows
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so reaching the code after the block means id is the first
    // view not found in the order scroll view, list, chips.
    missingId: {
      id = R.id.horizontalscrollview_tag;
      HorizontalScrollView horizontalscrollviewTag = ViewBindings.findChildViewById(rootView, id);
      if (horizontalscrollviewTag == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tagsChipGroup;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type fails this cast.
      return new FragmentHomeBinding((RelativeLayout) rootView, horizontalscrollviewTag,
          recyclerview, tagsChipGroup);
    }
    // Gives the message a readable resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
