/*
 * Holds typed references to the views of the dialog_score layout: a container, a button, a scroll
 * view, a table with one declared row, a header text and four player text views. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up the ten required views in
 * field order and constructs the object only if every one exists. The first absent view ends the
 * search, and its resource name goes into a NullPointerException. getRoot returns the LinearLayout
 * the lookups were made from.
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

public final class DialogScoreBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it is given to LinearLayout, so a root of another type fails
   * there.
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

  @NonNull
  public final TextView textViewPlayer3;

  @NonNull
  public final TextView textViewPlayer4;

  /**
   * Private so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private DialogScoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLinearLayout,
      @NonNull Button buttonBack, @NonNull ScrollView scrollView1,
      @NonNull TableLayout tableLayoutScore, @NonNull TableRow tableRow1,
      @NonNull TextView textView1, @NonNull TextView textViewPlayer1,
      @NonNull TextView textViewPlayer2, @NonNull TextView textViewPlayer3,
      @NonNull TextView textViewPlayer4) {
    this.rootView = rootView;
    this.adLinearLayout = adLinearLayout;
    this.buttonBack = buttonBack;
    this.scrollView1 = scrollView1;
    this.tableLayoutScore = tableLayoutScore;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textViewPlayer1 = textViewPlayer1;
    this.textViewPlayer2 = textViewPlayer2;
    this.textViewPlayer3 = textViewPlayer3;
    this.textViewPlayer4 = textViewPlayer4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is separate so bind gets the
    // inflated root instead of the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so breaking out on a null leaves it naming the
    // missing view. With tableRow1 and textViewPlayer3 both absent, the error names tableRow1
    // because it is checked first.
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
      // The lookup searches the whole tree below rootView, so views nested inside others, as a row
      // inside the table may be, are still found.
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

      id = R.id.textViewPlayer3;
      TextView textViewPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer3 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer4;
      TextView textViewPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer4 == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogScoreBinding((LinearLayout) rootView, adLinearLayout, buttonBack, scrollView1,
          tableLayoutScore, tableRow1, textView1, textViewPlayer1, textViewPlayer2, textViewPlayer3,
          textViewPlayer4);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
