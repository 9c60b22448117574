/*
 * Binds the three text views of the layout_dialog_rate_no layout to typed public fields under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each child by ID and either builds the binding through the private constructor or
 * throws, naming the first ID it could not find, so an existing instance always holds all three
 * views.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;

public final class LayoutDialogRateNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtGoTo;

  @NonNull
  public final TextView txtNotNow;

  @NonNull
  public final TextView txtTitle;

  private LayoutDialogRateNoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtGoTo,
      @NonNull TextView txtNotNow, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtGoTo = txtGoTo;
    this.txtNotNow = txtNotNow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDialogRateNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRateNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root and not the parent, which is the view bind must receive. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dialog_rate_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRateNoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.txtGoTo;
      TextView txtGoTo = ViewBindings.findChildViewById(rootView, id);
      if (txtGoTo == null) {
        break missingId;
      }

      id = R.id.txtNotNow;
      TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutDialogRateNoBinding((ConstraintLayout) rootView, txtGoTo, txtNotNow,
          txtTitle);
    }
    // Reached only by a break, so id holds the first failed lookup. For example, if txtGoTo is
    // found but txtNotNow is not, id is R.id.txtNotNow and txtTitle is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
