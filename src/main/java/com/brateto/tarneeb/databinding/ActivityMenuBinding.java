/*
 * Holds typed references to the views of the menu screen layout, R.layout.activity_menu, whose
 * root must be a RelativeLayout. inflate builds the view tree and hands its root to bind. bind
 * looks up the 15 required views by id in a fixed order and throws at the first one that is
 * absent, naming it; only a complete set reaches the private constructor. Several ids, such as
 * ImageViewLeftIcon and textViewTopName, are the same R.id constants the game screen binding uses.
 * Each lookup searches only below the root it is given, so the two layouts never see each other's
 * views.
 */
package com.brateto.tarneeb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brateto.tarneeb.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewLeftIcon;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewRightIcon;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutLeft;

  @NonNull
  public final LinearLayout linearLayoutRight;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewLeftName;

  @NonNull
  public final TextView textViewRightName;

  @NonNull
  public final TextView textViewTopName;

  /**
   * Called only from bind, once all 15 views have been found; each argument is stored as given.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewLeftIcon, @NonNull Button buttonStart, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewRightIcon, @NonNull ImageView imageViewTop,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutLeft,
      @NonNull LinearLayout linearLayoutRight, @NonNull LinearLayout linearLayoutTop,
      @NonNull RelativeLayout relativeLayout1, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TextView textViewLeftName,
      @NonNull TextView textViewRightName, @NonNull TextView textViewTopName) {
    this.rootView = rootView;
    this.ImageViewLeftIcon = ImageViewLeftIcon;
    this.buttonStart = buttonStart;
    this.imageView1 = imageView1;
    this.imageViewRightIcon = imageViewRightIcon;
    this.imageViewTop = imageViewTop;
    this.linearLayout = linearLayout;
    this.linearLayoutLeft = linearLayoutLeft;
    this.linearLayoutRight = linearLayoutRight;
    this.linearLayoutTop = linearLayoutTop;
    this.relativeLayout1 = relativeLayout1;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.textViewLeftName = textViewLeftName;
    this.textViewRightName = textViewRightName;
    this.textViewTopName = textViewTopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the menu layout itself; attaching, if
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below; the return inside
    // is reached only when every lookup succeeds.
    missingId: {
      id = R.id.ImageViewLeftIcon;
      // A view with this id but a class other than ImageView fails the cast with
      // ClassCastException rather than being reported as missing.
      ImageView ImageViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewRightIcon;
      ImageView imageViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightIcon == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutLeft;
      LinearLayout linearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeft == null) {
        break missingId;
      }

      id = R.id.linearLayoutRight;
      LinearLayout linearLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRight == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      // relativeLayout1 must be a descendant of the root; since the root itself is never matched
      // by these lookups, giving the root this id would not satisfy this check.
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewLeftName;
      TextView textViewLeftName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftName == null) {
        break missingId;
      }

      id = R.id.textViewRightName;
      TextView textViewRightName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRightName == null) {
        break missingId;
      }

      id = R.id.textViewTopName;
      TextView textViewTopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopName == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups have passed.
      return new ActivityMenuBinding((RelativeLayout) rootView, ImageViewLeftIcon, buttonStart,
          imageView1, imageViewRightIcon, imageViewTop, linearLayout, linearLayoutLeft,
          linearLayoutRight, linearLayoutTop, relativeLayout1, scrollView1, textView1,
          textViewLeftName, textViewRightName, textViewTopName);
    }
    // Turns the failing id into its full resource name, e.g. com.brateto.tarneeb:id/buttonStart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding never exists with any view field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
