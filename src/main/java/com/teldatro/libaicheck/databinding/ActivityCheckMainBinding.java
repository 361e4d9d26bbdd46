/*
 * Binds the activity_check_main layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the eight required children by id and hands them to the private
 * constructor, so each instance holds references into one inflated tree. The root is kept private
 * and reached through getRoot, typed as RelativeLayout. bind stops at the first child it cannot
 * find and throws, so a returned binding has every field set.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ActivityCheckMainBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to RelativeLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnTabCheck;

  @NonNull
  public final LinearLayout btnTabProfile;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivTabCheckIcon;

  @NonNull
  public final ImageView ivTabProfileIcon;

  @NonNull
  public final LinearLayout layoutTabBar;

  @NonNull
  public final TextView tvTabCheckTitle;

  @NonNull
  public final TextView tvTabProfileTitle;

  /**
   * Only bind calls this, after each view has been found, so no argument reaches it as null.
   */
  private ActivityCheckMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnTabCheck, @NonNull LinearLayout btnTabProfile,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivTabCheckIcon,
      @NonNull ImageView ivTabProfileIcon, @NonNull LinearLayout layoutTabBar,
      @NonNull TextView tvTabCheckTitle, @NonNull TextView tvTabProfileTitle) {
    this.rootView = rootView;
    this.btnTabCheck = btnTabCheck;
    this.btnTabProfile = btnTabProfile;
    this.flContainer = flContainer;
    this.ivTabCheckIcon = ivTabCheckIcon;
    this.ivTabProfileIcon = ivTabProfileIcon;
    this.layoutTabBar = layoutTabBar;
    this.tvTabCheckTitle = tvTabCheckTitle;
    this.tvTabProfileTitle = tvTabProfileTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_check_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to a single error path. id holds the
    // last id tried, so after a break it names the missing view. Lookups run in a fixed order and
    // the first miss ends the search: if btn_tab_profile is absent, fl_container and the later ids
    // are never checked.
    missingId: {
      id = R.id.btn_tab_check;
      LinearLayout btnTabCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTabCheck == null) {
        break missingId;
      }

      id = R.id.btn_tab_profile;
      LinearLayout btnTabProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnTabProfile == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_tab_check_icon;
      ImageView ivTabCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_profile_icon;
      ImageView ivTabProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabProfileIcon == null) {
        break missingId;
      }

      id = R.id.layout_tab_bar;
      LinearLayout layoutTabBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabBar == null) {
        break missingId;
      }

      id = R.id.tv_tab_check_title;
      TextView tvTabCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_profile_title;
      TextView tvTabProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabProfileTitle == null) {
        break missingId;
      }

      return new ActivityCheckMainBinding((RelativeLayout) rootView, btnTabCheck, btnTabProfile,
          flContainer, ivTabCheckIcon, ivTabProfileIcon, layoutTabBar, tvTabCheckTitle,
          tvTabProfileTitle);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
