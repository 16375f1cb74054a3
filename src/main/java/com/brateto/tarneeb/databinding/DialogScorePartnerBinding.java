/*
 * Holds typed references to the views of the dialog_score_partner layout. It has the same
 * container, back button, scroll view, table, row and header text as the score layout, but only
 * two player text views. Both inflate overloads end in bind. bind finds all eight required
 * children by ID in field order before constructing the object. If any child is missing, bind
 * stops at the first one and throws NullPointerException with that view's resource name.
 */
package com.brateto.tarneeb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brateto.tarneeb.R;

public final class DialogScorePartnerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view the lookups search beneath, cast to LinearLayout in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableLayout tableLayoutScore;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewPlayer1;

  @NonNull
  public final TextView textViewPlayer2;

  /**
   * Private constructor; bind is the only caller and passes views in field order after confirming
   * each is non-null.
   */
  private DialogScorePartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLinearLayout, @NonNull Button buttonBack,
      @NonNull ScrollView scrollView1, @NonNull TableLayout tableLayoutScore,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @NonNull TextView textViewPlayer1,
      @NonNull TextView textViewPlayer2) {
    this.rootView = rootView;
    this.adLinearLayout = adLinearLayout;
    this.buttonBack = buttonBack;
    this.scrollView1 = scrollView1;
    this.tableLayoutScore = tableLayoutScore;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textViewPlayer1 = textViewPlayer1;
    this.textViewPlayer2 = textViewPlayer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScorePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScorePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the layout's own root, not the parent, reaches bind. A
    // requested attach calls addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_score_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScorePartnerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. A break therefore leaves id pointing at
    // the absent view. Example: if only textViewPlayer2 were missing, all seven earlier checks
    // pass and the message names textViewPlayer2.
    missingId: {
      id = R.id.adLinearLayout;
      LinearLayout adLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLinearLayout == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tableLayoutScore;
      TableLayout tableLayoutScore = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutScore == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      // Found through a search of the whole tree below rootView, so nesting inside the table does
      // not hide it.
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer1;
      TextView textViewPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer1 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer2;
      TextView textViewPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer2 == null) {
        break missingId;
      }

      // Only reached with all eight views present; a non-LinearLayout root fails here with
      // ClassCastException.
      return new DialogScorePartnerBinding((LinearLayout) rootView, adLinearLayout, buttonBack,
          scrollView1, tableLayoutScore, tableRow1, textView1, textViewPlayer1, textViewPlayer2);
    }
    // Resolves the failing numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
