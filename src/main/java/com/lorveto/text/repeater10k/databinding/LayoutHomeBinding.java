/*
 * Binds the home screen layout, layout_home, to twenty-five typed public fields under a
 * LinearLayout root: buttons, checkbox, edit fields, images, containers, a CustomScrollView and a
 * WebView. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * children one by one in a fixed order and stops at the first one that is absent. It then throws
 * with that ID's resource name, so the private constructor only ever receives a full set of views
 * and every @NonNull field is filled.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;
import com.lorveto.text.repeater10k.base.CustomScrollView;

/**
 * Holds references only; it attaches no listeners and sets no content, so callers wire behaviour
 * through the public fields after binding.
 */
public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCopy;

  /**
   * Typed as a TextView, so it exposes TextView methods only, whatever its name.
   */
  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final LinearLayout btnRateNo;

  @NonNull
  public final LinearLayout btnRateYes;

  @NonNull
  public final LinearLayout btnSetFont;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatCheckBox checkBreakLine;

  @NonNull
  public final EditText edtCountLoop;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgShareApp;

  @NonNull
  public final LinearLayout layoutResult;

  /**
   * Kept as a plain View, so only View-level methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitleCount;

  @NonNull
  public final LinearLayout llTitleInput;

  @NonNull
  public final LinearLayout llViewIpnut;

  /**
   * Typed as the app's CustomScrollView, so the layout's view under R.id.scroll must be that class
   * for bind to succeed.
   */
  @NonNull
  public final CustomScrollView scroll;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtResult;

  /**
   * Typed as a WebView, not a TextView, so content for it goes through WebView calls such as
   * loading data rather than setText.
   */
  @NonNull
  public final WebView txtResult1;

  @NonNull
  public final LinearLayout viewBlink;

  @NonNull
  public final ConstraintLayout viewBody;

  @NonNull
  public final LinearLayout viewRate;

  @NonNull
  public final ConstraintLayout viewResult;

  private LayoutHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCopy,
      @NonNull TextView btnGenerate, @NonNull LinearLayout btnRateNo,
      @NonNull LinearLayout btnRateYes, @NonNull LinearLayout btnSetFont,
      @NonNull LinearLayout btnShare, @NonNull AppCompatCheckBox checkBreakLine,
      @NonNull EditText edtCountLoop, @NonNull EditText edtInput, @NonNull ImageView imgClear,
      @NonNull ImageView imgDrawer, @NonNull ImageView imgShareApp,
      @NonNull LinearLayout layoutResult, @NonNull View line, @NonNull LinearLayout llTitleCount,
      @NonNull LinearLayout llTitleInput, @NonNull LinearLayout llViewIpnut,
      @NonNull CustomScrollView scroll, @NonNull LinearLayout toolbar, @NonNull TextView txtResult,
      @NonNull WebView txtResult1, @NonNull LinearLayout viewBlink,
      @NonNull ConstraintLayout viewBody, @NonNull LinearLayout viewRate,
      @NonNull ConstraintLayout viewResult) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.btnRateNo = btnRateNo;
    this.btnRateYes = btnRateYes;
    this.btnSetFont = btnSetFont;
    this.btnShare = btnShare;
    this.checkBreakLine = checkBreakLine;
    this.edtCountLoop = edtCountLoop;
    this.edtInput = edtInput;
    this.imgClear = imgClear;
    this.imgDrawer = imgDrawer;
    this.imgShareApp = imgShareApp;
    this.layoutResult = layoutResult;
    this.line = line;
    this.llTitleCount = llTitleCount;
    this.llTitleInput = llTitleInput;
    this.llViewIpnut = llViewIpnut;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.txtResult = txtResult;
    this.txtResult1 = txtResult1;
    this.viewBlink = viewBlink;
    this.viewBody = viewBody;
    this.viewRate = viewRate;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to pass to setContentView or to add to
    // a container.
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's size and position params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root. Attaching by hand
    // afterwards keeps the parent's layout params while still binding the right view. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the child that
    // was missing and the catch-up code below needs no extra state.
    missingId: {
      // Lookups follow the field order, and the first missing view ends the search, so only one
      // missing ID is reported even if several are absent.
      id = R.id.btnCopy;
      // The found view is cast to the declared local type when it is assigned, so a view of
      // another class under this ID raises ClassCastException instead of producing null.
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnRateNo;
      LinearLayout btnRateNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNo == null) {
        break missingId;
      }

      id = R.id.btnRateYes;
      LinearLayout btnRateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRateYes == null) {
        break missingId;
      }

      id = R.id.btnSetFont;
      LinearLayout btnSetFont = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFont == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.checkBreakLine;
      AppCompatCheckBox checkBreakLine = ViewBindings.findChildViewById(rootView, id);
      if (checkBreakLine == null) {
        break missingId;
      }

      id = R.id.edtCountLoop;
      EditText edtCountLoop = ViewBindings.findChildViewById(rootView, id);
      if (edtCountLoop == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgDrawer;
      ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.imgShareApp;
      ImageView imgShareApp = ViewBindings.findChildViewById(rootView, id);
      if (imgShareApp == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTitleCount;
      LinearLayout llTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCount == null) {
        break missingId;
      }

      id = R.id.llTitleInput;
      LinearLayout llTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInput == null) {
        break missingId;
      }

      id = R.id.llViewIpnut;
      LinearLayout llViewIpnut = ViewBindings.findChildViewById(rootView, id);
      if (llViewIpnut == null) {
        break missingId;
      }

      id = R.id.scroll;
      CustomScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtResult1;
      // Here the ID must resolve to a WebView; a TextView under R.id.txtResult1 fails at this
      // assignment.
      WebView txtResult1 = ViewBindings.findChildViewById(rootView, id);
      if (txtResult1 == null) {
        break missingId;
      }

      id = R.id.viewBlink;
      LinearLayout viewBlink = ViewBindings.findChildViewById(rootView, id);
      if (viewBlink == null) {
        break missingId;
      }

      id = R.id.viewBody;
      ConstraintLayout viewBody = ViewBindings.findChildViewById(rootView, id);
      if (viewBody == null) {
        break missingId;
      }

      id = R.id.viewRate;
      LinearLayout viewRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      id = R.id.viewResult;
      ConstraintLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type getRoot returns; any
      // other root class throws ClassCastException here.
      return new LayoutHomeBinding((LinearLayout) rootView, btnCopy, btnGenerate, btnRateNo,
          btnRateYes, btnSetFont, btnShare, checkBreakLine, edtCountLoop, edtInput, imgClear,
          imgDrawer, imgShareApp, layoutResult, line, llTitleCount, llTitleInput, llViewIpnut,
          scroll, toolbar, txtResult, txtResult1, viewBlink, viewBody, viewRate, viewResult);
    }
    // Reached only through a break. For example, if all lookups up to viewRate succeed but
    // viewResult is absent, the message carries the resource name for R.id.viewResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
