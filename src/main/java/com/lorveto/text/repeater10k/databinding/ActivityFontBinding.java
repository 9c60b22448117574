/*
 * Holds the views of the activity_font layout: the LinearLayout root, the imgBack image and the
 * rcyFont list. inflate builds the layout and passes its top view to bind. bind looks up both
 * children by id and throws an exception naming the first one it cannot find.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcyFont;

  private ActivityFontBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rcyFont) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rcyFont = rcyFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding by hand, keeps root as the layout's
    // own top view, whereas attaching inside inflate would return parent instead. parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id of the
    // missing view.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rcyFont;
      RecyclerView rcyFont = ViewBindings.findChildViewById(rootView, id);
      if (rcyFont == null) {
        break missingId;
      }

      return new ActivityFontBinding((LinearLayout) rootView, imgBack, rcyFont);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
