/*
 * Holds typed references to the two buttons of the dialog_complex layout and to its LinearLayout
 * root. bind checks that buttonComplex and then buttonTrix exist before building the object. Both
 * inflate overloads end in bind; a missing view raises NullPointerException carrying its resource
 * name.
 */
package com.brateto.tarneeb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brateto.tarneeb.R;

public final class DialogComplexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonComplex;

  @NonNull
  public final Button buttonTrix;

  private DialogComplexBinding(@NonNull LinearLayout rootView, @NonNull Button buttonComplex,
      @NonNull Button buttonTrix) {
    this.rootView = rootView;
    this.buttonComplex = buttonComplex;
    this.buttonTrix = buttonTrix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own, which bind expects; an
    // attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplexBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the thrown message names the view that was not
    // found, buttonComplex first if both are absent.
    missingId: {
      id = R.id.buttonComplex;
      Button buttonComplex = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplex == null) {
        break missingId;
      }

      id = R.id.buttonTrix;
      Button buttonTrix = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrix == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-ID error.
      return new DialogComplexBinding((LinearLayout) rootView, buttonComplex, buttonTrix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
