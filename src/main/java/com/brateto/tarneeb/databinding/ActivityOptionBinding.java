/*
 * Holds typed references to the views of the activity_option layout, so callers do not look each
 * one up by ID. An instance comes only from bind. Callers reach bind either directly on an
 * existing view tree or through either inflate overload, which inflates the layout first and then
 * binds it. bind builds the object only when all eleven required children are found; otherwise it
 * throws, naming the first missing ID. Every field is final and set once in the constructor.
 */
package com.brateto.tarneeb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brateto.tarneeb.R;

public final class ActivityOptionBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to LinearLayout without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLL;

  @NonNull
  public final RadioButton fastRB;

  @NonNull
  public final CheckBox knockCB;

  @NonNull
  public final CheckBox muteCB;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton slowRB;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so every instance has passed through bind's lookups; arguments come in the same order
   * bind finds them.
   */
  private ActivityOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLL,
      @NonNull RadioButton fastRB, @NonNull CheckBox knockCB, @NonNull CheckBox muteCB,
      @NonNull RadioGroup radioGroup2, @NonNull RadioButton slowRB, @NonNull Button startButton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.adLL = adLL;
    this.fastRB = fastRB;
    this.knockCB = knockCB;
    this.muteCB = muteCB;
    this.radioGroup2 = radioGroup2;
    this.slowRB = slowRB;
    this.startButton = startButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters
    // here. Attaching happens below so that bind still receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_option, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on a null leaves id naming
    // exactly the absent view. Checks run in field order: if both fastRB and muteCB were absent,
    // the error would name fastRB.
    missingId: {
      id = R.id.adLL;
      LinearLayout adLL = ViewBindings.findChildViewById(rootView, id);
      if (adLL == null) {
        break missingId;
      }

      id = R.id.fastRB;
      RadioButton fastRB = ViewBindings.findChildViewById(rootView, id);
      if (fastRB == null) {
        break missingId;
      }

      id = R.id.knockCB;
      CheckBox knockCB = ViewBindings.findChildViewById(rootView, id);
      if (knockCB == null) {
        break missingId;
      }

      id = R.id.muteCB;
      CheckBox muteCB = ViewBindings.findChildViewById(rootView, id);
      if (muteCB == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.slowRB;
      RadioButton slowRB = ViewBindings.findChildViewById(rootView, id);
      if (slowRB == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-ID error.
      return new ActivityOptionBinding((LinearLayout) rootView, adLL, fastRB, knockCB, muteCB,
          radioGroup2, slowRB, startButton, textView1, textView2, textView3, textView4);
    }
    // Turns the int ID into its resource name, of the form package:type/entry, for the message.
    // The local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
