/*
 * Holds typed references to the three views of the player_row layout, an image, a LinearLayout and
 * a text view, under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the three views up in field order. It constructs the object only if
 * every one is present; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.brateto.tarneeb.databinding;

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

import com.brateto.tarneeb.R;

public final class PlayerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutStars;

  @NonNull
  public final TextView textViewName;

  private PlayerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutStars, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutStars = linearLayoutStars;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root; a parent, when given,
    // supplies layout parameters, and attaching happens only on request.
    View root = inflater.inflate(R.layout.player_row, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break reports that exact view. If
    // imageViewIcon and textViewName were both absent, imageViewIcon would be named.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutStars;
      LinearLayout linearLayoutStars = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStars == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Runs only once all three lookups succeed; the cast throws ClassCastException if the row's
      // root is not a LinearLayout.
      return new PlayerRowBinding((LinearLayout) rootView, imageViewIcon, linearLayoutStars,
          textViewName);
    }
    // Converts the missing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
