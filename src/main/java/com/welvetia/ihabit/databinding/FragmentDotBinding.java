/*
 * Gives typed, direct access to the views of the fragment_dot layout. Both inflate overloads
 * create the view tree and pass its root to bind, which looks up six required views by id, wraps
 * the included tab section in its own binding and stores everything in final fields; bind can also
 * be given a tree inflated elsewhere. The first lookup that finds nothing stops binding with an
 * exception naming that id.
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

public final class FragmentDotBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and returned only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout dotBox;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * Holds a nested binding rather than a view, so the included tab section's children are reached
   * through it.
   */
  @NonNull
  public final TabDotShowHideLayoutBinding tabShowHideLayout;

  @NonNull
  public final TextView year;

  private FragmentDotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateLayout,
      @NonNull LinearLayout dotBox, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull TabDotShowHideLayoutBinding tabShowHideLayout, @NonNull TextView year) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dotBox = dotBox;
    this.next = next;
    this.previous = previous;
    this.tabShowHideLayout = tabShowHideLayout;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which bind
    // needs, while parent still supplies layout parameters; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that was not
    // found; if dot_box is absent, for instance, the block exits with id equal to R.id.dot_box.
    missingId: {
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dot_box;
      LinearLayout dotBox = ViewBindings.findChildViewById(rootView, id);
      if (dotBox == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.tabShowHideLayout;
      View tabShowHideLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabShowHideLayout == null) {
        break missingId;
      }
      TabDotShowHideLayoutBinding binding_tabShowHideLayout = TabDotShowHideLayoutBinding.bind(tabShowHideLayout);

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDotBinding((LinearLayout) rootView, dateLayout, dotBox, next, previous,
          binding_tabShowHideLayout, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
