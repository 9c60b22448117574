/*
 * Binds the six LinearLayout entries of the settings layout, layout_setting, to public fields
 * under a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by ID in order and throws on the first missing one, so only a complete set
 * of views ever reaches the private constructor.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnShareApp;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so none of the fields is
   * ever null.
   */
  private LayoutSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnShareApp) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnFeedback = btnFeedback;
    this.btnHome = btnHome;
    this.btnLanguage = btnLanguage;
    this.btnMore = btnMore;
    this.btnShareApp = btnShareApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so root stays the layout's own root
    // for bind. The parent is added to by hand below and must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.btnAbout;
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutSettingBinding((LinearLayout) rootView, btnAbout, btnFeedback, btnHome,
          btnLanguage, btnMore, btnShareApp);
    }
    // For example, if btnAbout through btnMore are found but btnShareApp is not, id is
    // R.id.btnShareApp and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
