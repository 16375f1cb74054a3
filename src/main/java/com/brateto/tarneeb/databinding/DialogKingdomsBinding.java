/*
 * Holds typed references to the five buttons of the dialog_kingdoms layout and to its LinearLayout
 * root. Either inflate overload inflates the layout and passes its root to bind. bind then looks
 * up each button by ID in field order. The object is built only when all five lookups succeed;
 * otherwise bind throws NullPointerException naming the first ID it could not find.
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

public final class DialogKingdomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalization of their resource IDs, so the first four start upper-case
   * while buttonTrix does not.
   */
  @NonNull
  public final Button ButtonDiamond;

  @NonNull
  public final Button ButtonKing;

  @NonNull
  public final Button ButtonLotosh;

  @NonNull
  public final Button ButtonQueens;

  @NonNull
  public final Button buttonTrix;

  private DialogKingdomsBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonDiamond,
      @NonNull Button ButtonKing, @NonNull Button ButtonLotosh, @NonNull Button ButtonQueens,
      @NonNull Button buttonTrix) {
    this.rootView = rootView;
    this.ButtonDiamond = ButtonDiamond;
    this.ButtonKing = ButtonKing;
    this.ButtonLotosh = ButtonLotosh;
    this.ButtonQueens = ButtonQueens;
    this.buttonTrix = buttonTrix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKingdomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKingdomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the layout's root, not the parent.
    // Attaching, when asked, is done by hand; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_kingdoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKingdomsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID first, so the break leaves id holding the missing one. Example:
    // with ButtonKing and ButtonQueens both absent, the message names ButtonKing, since it is
    // checked earlier.
    missingId: {
      id = R.id.ButtonDiamond;
      Button ButtonDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ButtonDiamond == null) {
        break missingId;
      }

      id = R.id.ButtonKing;
      Button ButtonKing = ViewBindings.findChildViewById(rootView, id);
      if (ButtonKing == null) {
        break missingId;
      }

      id = R.id.ButtonLotosh;
      Button ButtonLotosh = ViewBindings.findChildViewById(rootView, id);
      if (ButtonLotosh == null) {
        break missingId;
      }

      id = R.id.ButtonQueens;
      Button ButtonQueens = ViewBindings.findChildViewById(rootView, id);
      if (ButtonQueens == null) {
        break missingId;
      }

      id = R.id.buttonTrix;
      Button buttonTrix = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrix == null) {
        break missingId;
      }

      // Runs only when all five buttons were found; the unchecked cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogKingdomsBinding((LinearLayout) rootView, ButtonDiamond, ButtonKing,
          ButtonLotosh, ButtonQueens, buttonTrix);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
