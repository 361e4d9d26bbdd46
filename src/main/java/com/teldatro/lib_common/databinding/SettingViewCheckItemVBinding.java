/*
 * Binds the vertical check-style LinearLayout row, which unlike the horizontal one also has a
 * subtitle. It exposes check and icon images, title and subtitle texts, and the root as container.
 * The path runs from inflate to bind to the private constructor. bind refuses to build a partial
 * binding and throws instead, with the first missing id in its message, and all fields are final,
 * fixed at construction.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class SettingViewCheckItemVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewCheckItemVCheck;

  @NonNull
  public final LinearLayout settingViewCheckItemVContainer;

  @NonNull
  public final ImageView settingViewCheckItemVIcon;

  @NonNull
  public final TextView settingViewCheckItemVSubtitle;

  @NonNull
  public final TextView settingViewCheckItemVTitle;

  private SettingViewCheckItemVBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingViewCheckItemVCheck,
      @NonNull LinearLayout settingViewCheckItemVContainer, @NonNull ImageView settingViewCheckItemVIcon,
      @NonNull TextView settingViewCheckItemVSubtitle, @NonNull TextView settingViewCheckItemVTitle) {
    this.rootView = rootView;
    this.settingViewCheckItemVCheck = settingViewCheckItemVCheck;
    this.settingViewCheckItemVContainer = settingViewCheckItemVContainer;
    this.settingViewCheckItemVIcon = settingViewCheckItemVIcon;
    this.settingViewCheckItemVSubtitle = settingViewCheckItemVSubtitle;
    this.settingViewCheckItemVTitle = settingViewCheckItemVTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewCheckItemVBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewCheckItemVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the row root, so bind sees its own LinearLayout instead
    // of the parent. When attaching is requested, addView runs on parent, which then must be
    // non-null.
    View root = inflater.inflate(R.layout.setting_view_check_item_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewCheckItemVBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order check, icon, subtitle, title; the first absent one decides the error
      // message.
      id = R.id.setting_view_check_item_v_check;
      ImageView settingViewCheckItemVCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemVCheck == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout, so it needs no null check but throws
      // ClassCastException for another root type.
      LinearLayout settingViewCheckItemVContainer = (LinearLayout) rootView;

      id = R.id.setting_view_check_item_v_icon;
      ImageView settingViewCheckItemVIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemVIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_check_item_v_subtitle;
      TextView settingViewCheckItemVSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemVSubtitle == null) {
        break missingId;
      }

      id = R.id.setting_view_check_item_v_title;
      TextView settingViewCheckItemVTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemVTitle == null) {
        break missingId;
      }

      return new SettingViewCheckItemVBinding((LinearLayout) rootView, settingViewCheckItemVCheck,
          settingViewCheckItemVContainer, settingViewCheckItemVIcon, settingViewCheckItemVSubtitle,
          settingViewCheckItemVTitle);
    }
    // Reached only via break; for a missing title the message reads Missing required view with ID:
    // package:id/setting_view_check_item_v_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
