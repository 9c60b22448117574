/*
 * Binds the activity_main layout, whose top view is a DrawerLayout. It finds the banner
 * FrameLayout and the two included views, home and setting, and wraps each included view in its
 * own binding class. As with the other bindings, a missing id stops bind with an exception that
 * names it.
 */
package com.lorveto.text.repeater10k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorveto.text.repeater10k.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutHomeBinding home;

  @NonNull
  public final LayoutSettingBinding setting;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout banner,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutHomeBinding home,
      @NonNull LayoutSettingBinding setting) {
    this.rootView = rootView;
    this.banner = banner;
    this.drawerLayout = drawerLayout;
    this.home = home;
    this.setting = setting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; with false, the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.home;
      // home and setting are fetched as plain View and handed to LayoutHomeBinding.bind and
      // LayoutSettingBinding.bind, so their children are reached through binding.home and
      // binding.setting.
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      LayoutHomeBinding binding_home = LayoutHomeBinding.bind(home);

      // setting is looked up only after home has been found and bound, so a missing home is
      // reported first.
      id = R.id.setting;
      View setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      LayoutSettingBinding binding_setting = LayoutSettingBinding.bind(setting);

      // rootView fills both rootView and drawerLayout, so getRoot() and drawerLayout are the same
      // DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, banner, (DrawerLayout) rootView,
          binding_home, binding_setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
