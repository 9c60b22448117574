/*
 * Binds the item_language layout for one row: the LinearLayout root with the isChoose image and
 * the txtTitle and txtTitleGlobal texts. bind finds those three by id and reuses the root itself
 * as viewRoot, so a row has four public views but needs only three lookups.
 */
package com.lorveto.text.repeater10k.databinding;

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

import com.lorveto.text.repeater10k.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isChoose;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleGlobal;

  @NonNull
  public final LinearLayout viewRoot;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView isChoose,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleGlobal, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.isChoose = isChoose;
    this.txtTitle = txtTitle;
    this.txtTitleGlobal = txtTitleGlobal;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned root is the row itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // isChoose is checked first; if it is absent, the two text views are never looked up.
      id = R.id.isChoose;
      ImageView isChoose = ViewBindings.findChildViewById(rootView, id);
      if (isChoose == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleGlobal;
      TextView txtTitleGlobal = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGlobal == null) {
        break missingId;
      }

      // viewRoot and getRoot() are the same LinearLayout, so a listener or background set on one
      // applies to the other.
      return new ItemLanguageBinding((LinearLayout) rootView, isChoose, txtTitle, txtTitleGlobal,
          (LinearLayout) rootView);
    }
    // id names the first of isChoose, txtTitle and txtTitleGlobal that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
