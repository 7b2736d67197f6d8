/*
 * Binds one habit card whose root is a MaterialCardView and exposes its circle, its icon images,
 * its reminder and streak containers, and its title, description, reminder and streak texts.
 * inflate builds the tree from R.layout.cardview_habit_details and passes it to bind. bind looks
 * up twelve children by ID in a fixed order and stops at the first one that is missing. The card
 * field and the root are the same MaterialCardView, because the card is the root rather than a
 * child. Only a complete tree yields an instance; otherwise bind throws, naming the missing ID.
 */
package com.welvetia.ihabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ihabit.R;
import com.mikhaellopez.circleview.CircleView;

public final class CardviewHabitDetailsBinding implements ViewBinding {
  /**
   * Same object as materialcardviewHomeCard; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView imageviewHomeIcon;

  @NonNull
  public final ImageView imageviewHomeMore;

  @NonNull
  public final ImageView imageviewHomeNoteidentifier;

  @NonNull
  public final LinearLayout linearlayoutHomeReminder;

  /**
   * Typed as FrameLayout; bind looks it up under R.id.linearlayout_icon with that same type.
   */
  @NonNull
  public final FrameLayout linearlayoutIcon;

  @NonNull
  public final LinearLayout linearlayoutStreak;

  /**
   * Never looked up: bind assigns the root itself to this field, so it is set whenever the root is
   * a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView materialcardviewHomeCard;

  @NonNull
  public final RelativeLayout relativelayoutStreak;

  @NonNull
  public final TextView textviewHomeHabitdescription;

  @NonNull
  public final TextView textviewHomeHabittitle;

  @NonNull
  public final TextView textviewHomeReminder;

  @NonNull
  public final TextView textviewHomeStreak;

  /**
   * Receives the root twice, once as rootView and once as materialcardviewHomeCard, and both refer
   * to the same card.
   */
  private CardviewHabitDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleView circleView, @NonNull ImageView imageviewHomeIcon,
      @NonNull ImageView imageviewHomeMore, @NonNull ImageView imageviewHomeNoteidentifier,
      @NonNull LinearLayout linearlayoutHomeReminder, @NonNull FrameLayout linearlayoutIcon,
      @NonNull LinearLayout linearlayoutStreak, @NonNull MaterialCardView materialcardviewHomeCard,
      @NonNull RelativeLayout relativelayoutStreak,
      @NonNull TextView textviewHomeHabitdescription, @NonNull TextView textviewHomeHabittitle,
      @NonNull TextView textviewHomeReminder, @NonNull TextView textviewHomeStreak) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.imageviewHomeIcon = imageviewHomeIcon;
    this.imageviewHomeMore = imageviewHomeMore;
    this.imageviewHomeNoteidentifier = imageviewHomeNoteidentifier;
    this.linearlayoutHomeReminder = linearlayoutHomeReminder;
    this.linearlayoutIcon = linearlayoutIcon;
    this.linearlayoutStreak = linearlayoutStreak;
    this.materialcardviewHomeCard = materialcardviewHomeCard;
    this.relativelayoutStreak = relativelayoutStreak;
    this.textviewHomeHabitdescription = textviewHomeHabitdescription;
    this.textviewHomeHabittitle = textviewHomeHabittitle;
    this.textviewHomeReminder = textviewHomeReminder;
    this.textviewHomeStreak = textviewHomeStreak;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHabitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHabitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself; parent, when given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.cardview_habit_details, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHabitDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed, and the code after the block reports it.
    missingId: {
      // Order decides what is reported: if circleView and textview_home_streak were both absent,
      // the exception would name only circleView.
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.imageview_home_icon;
      ImageView imageviewHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHomeIcon == null) {
        break missingId;
      }

      id = R.id.imageview_home_more;
      ImageView imageviewHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHomeMore == null) {
        break missingId;
      }

      id = R.id.imageview_home_noteidentifier;
      ImageView imageviewHomeNoteidentifier = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHomeNoteidentifier == null) {
        break missingId;
      }

      id = R.id.linearlayout_home_reminder;
      LinearLayout linearlayoutHomeReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHomeReminder == null) {
        break missingId;
      }

      id = R.id.linearlayout_icon;
      FrameLayout linearlayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutIcon == null) {
        break missingId;
      }

      id = R.id.linearlayout_streak;
      LinearLayout linearlayoutStreak = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStreak == null) {
        break missingId;
      }

      // The card is the root, so it is obtained by casting rather than by lookup, and id is left
      // unchanged. A root that is not a MaterialCardView throws ClassCastException here, but only
      // after the seven earlier lookups have passed.
      MaterialCardView materialcardviewHomeCard = (MaterialCardView) rootView;

      id = R.id.relativelayout_streak;
      RelativeLayout relativelayoutStreak = ViewBindings.findChildViewById(rootView, id);
      if (relativelayoutStreak == null) {
        break missingId;
      }

      id = R.id.textview_home_habitdescription;
      TextView textviewHomeHabitdescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeHabitdescription == null) {
        break missingId;
      }

      id = R.id.textview_home_habittitle;
      TextView textviewHomeHabittitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeHabittitle == null) {
        break missingId;
      }

      id = R.id.textview_home_reminder;
      TextView textviewHomeReminder = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeReminder == null) {
        break missingId;
      }

      id = R.id.textview_home_streak;
      TextView textviewHomeStreak = ViewBindings.findChildViewById(rootView, id);
      if (textviewHomeStreak == null) {
        break missingId;
      }

      // The root is cast again for rootView, and the earlier cast becomes the card field, so both
      // fields hold one object.
      return new CardviewHabitDetailsBinding((MaterialCardView) rootView, circleView, imageviewHomeIcon,
          imageviewHomeMore, imageviewHomeNoteidentifier, linearlayoutHomeReminder, linearlayoutIcon,
          linearlayoutStreak, materialcardviewHomeCard, relativelayoutStreak,
          textviewHomeHabitdescription, textviewHomeHabittitle, textviewHomeReminder,
          textviewHomeStreak);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, so the missing view can be found in the
    // layout without decoding a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
