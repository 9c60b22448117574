/*
 * Binds the dialog_give_opinion layout: a LinearLayout root holding btnClose, btnSubmit, the
 * edtOpinion edit field and textMayBeLate. inflate creates the views from the layout. bind finds
 * the four children by id and returns them together, and getRoot gives back the LinearLayout that
 * holds them.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;

public final class DialogGiveOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtOpinion;

  @NonNull
  public final TextView textMayBeLate;

  private DialogGiveOpinionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnSubmit, @NonNull EditText edtOpinion, @NonNull TextView textMayBeLate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.edtOpinion = edtOpinion;
    this.textMayBeLate = textMayBeLate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the caller to place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_give_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the layout root even when attached, because inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static DialogGiveOpinionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that came
    // back null.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // edtOpinion is typed EditText, so the view with this id must be an EditText or a subclass
      // of it.
      id = R.id.edtOpinion;
      EditText edtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (edtOpinion == null) {
        break missingId;
      }

      id = R.id.textMayBeLate;
      TextView textMayBeLate = ViewBindings.findChildViewById(rootView, id);
      if (textMayBeLate == null) {
        break missingId;
      }

      // rootView is cast, not searched: the LinearLayout root itself is what getRoot returns.
      return new DialogGiveOpinionBinding((LinearLayout) rootView, btnClose, btnSubmit, edtOpinion,
          textMayBeLate);
    }
    // Not reached when all four views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
