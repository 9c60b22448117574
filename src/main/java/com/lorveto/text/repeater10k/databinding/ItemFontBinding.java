/*
 * Binds the item_font layout, whose only view is a TextView: bind does no id lookups and exposes
 * that one view both as getRoot() and as tvFont.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorveto.text.repeater10k.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFont;

  private ItemFontBinding(@NonNull TextView rootView, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    // This is the only check: a null rootView throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is cast twice, so text set through tvFont changes the root; a layout whose
    // top view is not a TextView throws ClassCastException.
    return new ItemFontBinding((TextView) rootView, (TextView) rootView);
  }
}
