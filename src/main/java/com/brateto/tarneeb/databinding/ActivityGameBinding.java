/*
 * Holds typed references to the views of the game screen layout, R.layout.activity_game, so
 * callers need no findViewById calls. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up all 28 required views by id in a fixed order and stops at the first
 * one that is absent. Only when every lookup succeeds does bind call the private constructor, so
 * every instance has all its view fields set and a LinearLayout root.
 */
package com.brateto.tarneeb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brateto.tarneeb.R;

/**
 * Final, with a private constructor, so instances come only from bind or from the inflate methods
 * that call it.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its LinearLayout type, so callers can use it without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and set once in the constructor to a view that bind
   * found non-null.
   */
  @NonNull
  public final ImageView ImageViewLeftIcon;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final ImageButton imageButtonMute;

  @NonNull
  public final ImageView imageViewBottomKing;

  @NonNull
  public final ImageView imageViewLeftKing;

  @NonNull
  public final ImageView imageViewLevel;

  @NonNull
  public final ImageView imageViewRightIcon;

  @NonNull
  public final ImageView imageViewRightKing;

  @NonNull
  public final ImageView imageViewTopIcon;

  @NonNull
  public final ImageView imageViewTopKing;

  @NonNull
  public final ImageView imageViewTurn;

  @NonNull
  public final LinearLayout linearLayoutAd;

  @NonNull
  public final LinearLayout linearLayoutCardsTop;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final RelativeLayout relativeLayoutCardsLeft;

  @NonNull
  public final RelativeLayout relativeLayoutCardsRight;

  @NonNull
  public final RelativeLayout relativeLayoutCardsTop;

  @NonNull
  public final RelativeLayout relativeLayoutCenter;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textViewBottomScore;

  @NonNull
  public final TextView textViewLeftName;

  @NonNull
  public final TextView textViewLeftScore;

  @NonNull
  public final TextView textViewLevelName;

  @NonNull
  public final TextView textViewRightName;

  @NonNull
  public final TextView textViewRightScore;

  @NonNull
  public final TextView textViewTopName;

  @NonNull
  public final TextView textViewTopScore;

  /**
   * Called only from bind, after every argument has been checked for null; each value is stored as
   * given.
   */
  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageViewLeftIcon,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull ImageButton imageButtonMute, @NonNull ImageView imageViewBottomKing,
      @NonNull ImageView imageViewLeftKing, @NonNull ImageView imageViewLevel,
      @NonNull ImageView imageViewRightIcon, @NonNull ImageView imageViewRightKing,
      @NonNull ImageView imageViewTopIcon, @NonNull ImageView imageViewTopKing,
      @NonNull ImageView imageViewTurn, @NonNull LinearLayout linearLayoutAd,
      @NonNull LinearLayout linearLayoutCardsTop, @NonNull LinearLayout linearLayoutTop,
      @NonNull RelativeLayout relativeLayoutCardsLeft,
      @NonNull RelativeLayout relativeLayoutCardsRight,
      @NonNull RelativeLayout relativeLayoutCardsTop, @NonNull RelativeLayout relativeLayoutCenter,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textViewBottomScore,
      @NonNull TextView textViewLeftName, @NonNull TextView textViewLeftScore,
      @NonNull TextView textViewLevelName, @NonNull TextView textViewRightName,
      @NonNull TextView textViewRightScore, @NonNull TextView textViewTopName,
      @NonNull TextView textViewTopScore) {
    this.rootView = rootView;
    this.ImageViewLeftIcon = ImageViewLeftIcon;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.imageButtonMute = imageButtonMute;
    this.imageViewBottomKing = imageViewBottomKing;
    this.imageViewLeftKing = imageViewLeftKing;
    this.imageViewLevel = imageViewLevel;
    this.imageViewRightIcon = imageViewRightIcon;
    this.imageViewRightKing = imageViewRightKing;
    this.imageViewTopIcon = imageViewTopIcon;
    this.imageViewTopKing = imageViewTopKing;
    this.imageViewTurn = imageViewTurn;
    this.linearLayoutAd = linearLayoutAd;
    this.linearLayoutCardsTop = linearLayoutCardsTop;
    this.linearLayoutTop = linearLayoutTop;
    this.relativeLayoutCardsLeft = relativeLayoutCardsLeft;
    this.relativeLayoutCardsRight = relativeLayoutCardsRight;
    this.relativeLayoutCardsTop = relativeLayoutCardsTop;
    this.relativeLayoutCenter = relativeLayoutCenter;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewBottomScore = textViewBottomScore;
    this.textViewLeftName = textViewLeftName;
    this.textViewLeftScore = textViewLeftScore;
    this.textViewLevelName = textViewLevelName;
    this.textViewRightName = textViewRightName;
    this.textViewRightScore = textViewRightScore;
    this.textViewTopName = textViewTopName;
    this.textViewTopScore = textViewTopScore;
  }

  /**
   * Returns the top view of the tree, the same view bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent to resolve are not
   * applied and nothing is attached.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root gets layout params suited
    // to it, and attaching is done by hand below so that bind receives the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The views are checked after attaching, so a layout missing a required view still throws even
    // though its root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the return
    // at the end of the block is reached only if all 28 lookups succeed.
    missingId: {
      id = R.id.ImageViewLeftIcon;
      // findChildViewById searches only below rootView, not rootView itself, and gives null when
      // the id is absent; the result is cast to the declared type, so a view with the right id but
      // the wrong class throws ClassCastException instead of the missing-view error.
      ImageView ImageViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.imageButtonMute;
      ImageButton imageButtonMute = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMute == null) {
        break missingId;
      }

      id = R.id.imageViewBottomKing;
      ImageView imageViewBottomKing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomKing == null) {
        break missingId;
      }

      id = R.id.imageViewLeftKing;
      ImageView imageViewLeftKing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftKing == null) {
        break missingId;
      }

      id = R.id.imageViewLevel;
      ImageView imageViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLevel == null) {
        break missingId;
      }

      id = R.id.imageViewRightIcon;
      ImageView imageViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightIcon == null) {
        break missingId;
      }

      id = R.id.imageViewRightKing;
      ImageView imageViewRightKing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightKing == null) {
        break missingId;
      }

      id = R.id.imageViewTopIcon;
      ImageView imageViewTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopIcon == null) {
        break missingId;
      }

      id = R.id.imageViewTopKing;
      ImageView imageViewTopKing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopKing == null) {
        break missingId;
      }

      // The checks run in this fixed order, so if several views are missing the message names the
      // earliest; e.g. with imageViewTurn and textViewTopName both absent, only imageViewTurn is
      // reported.
      id = R.id.imageViewTurn;
      ImageView imageViewTurn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTurn == null) {
        break missingId;
      }

      id = R.id.linearLayoutAd;
      LinearLayout linearLayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAd == null) {
        break missingId;
      }

      // linearLayoutCardsTop and relativeLayoutCardsTop are separate ids with separate types, and
      // each is checked on its own.
      id = R.id.linearLayoutCardsTop;
      LinearLayout linearLayoutCardsTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCardsTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardsLeft;
      RelativeLayout relativeLayoutCardsLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardsLeft == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardsRight;
      RelativeLayout relativeLayoutCardsRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardsRight == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardsTop;
      RelativeLayout relativeLayoutCardsTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardsTop == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCenter;
      RelativeLayout relativeLayoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCenter == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMain;
      RelativeLayout relativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.textViewBottomScore;
      TextView textViewBottomScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomScore == null) {
        break missingId;
      }

      id = R.id.textViewLeftName;
      TextView textViewLeftName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftName == null) {
        break missingId;
      }

      id = R.id.textViewLeftScore;
      TextView textViewLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftScore == null) {
        break missingId;
      }

      id = R.id.textViewLevelName;
      TextView textViewLevelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelName == null) {
        break missingId;
      }

      id = R.id.textViewRightName;
      TextView textViewRightName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightName == null) {
        break missingId;
      }

      id = R.id.textViewRightScore;
      TextView textViewRightScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightScore == null) {
        break missingId;
      }

      id = R.id.textViewTopName;
      TextView textViewTopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopName == null) {
        break missingId;
      }

      id = R.id.textViewTopScore;
      TextView textViewTopScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopScore == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass; if the layout's root is not a LinearLayout,
      // the cast throws ClassCastException rather than the missing-view error.
      return new ActivityGameBinding((LinearLayout) rootView, ImageViewLeftIcon, LinearLayout01,
          LinearLayout02, imageButtonMute, imageViewBottomKing, imageViewLeftKing, imageViewLevel,
          imageViewRightIcon, imageViewRightKing, imageViewTopIcon, imageViewTopKing, imageViewTurn,
          linearLayoutAd, linearLayoutCardsTop, linearLayoutTop, relativeLayoutCardsLeft,
          relativeLayoutCardsRight, relativeLayoutCardsTop, relativeLayoutCenter,
          relativeLayoutMain, textViewBottomScore, textViewLeftName, textViewLeftScore,
          textViewLevelName, textViewRightName, textViewRightScore, textViewTopName,
          textViewTopScore);
    }
    // getResourceName gives the full name in package:type/entry form, e.g.
    // com.brateto.tarneeb:id/imageViewTurn, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
