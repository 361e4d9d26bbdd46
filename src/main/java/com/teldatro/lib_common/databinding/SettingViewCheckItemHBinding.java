/*
 * Binds a check-style LinearLayout row with a check image, an icon and a title, and no subtitle,
 * to final public fields. inflate creates the tree from the check-item layout and hands the root
 * to bind. bind validates three children by id before calling the private constructor, and any gap
 * ends in a NullPointerException naming the id. The container field and getRoot both return the
 * root view.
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

public final class SettingViewCheckItemHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingViewCheckItemCheck;

  @NonNull
  public final LinearLayout settingViewCheckItemContainer;

  @NonNull
  public final ImageView settingViewCheckItemIcon;

  @NonNull
  public final TextView settingViewCheckItemTitle;

  private SettingViewCheckItemHBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingViewCheckItemCheck,
      @NonNull LinearLayout settingViewCheckItemContainer, @NonNull ImageView settingViewCheckItemIcon,
      @NonNull TextView settingViewCheckItemTitle) {
    this.rootView = rootView;
    this.settingViewCheckItemCheck = settingViewCheckItemCheck;
    this.settingViewCheckItemContainer = settingViewCheckItemContainer;
    this.settingViewCheckItemIcon = settingViewCheckItemIcon;
    this.settingViewCheckItemTitle = settingViewCheckItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewCheckItemHBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving layout params unset until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingViewCheckItemHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the row itself. Attaching happens afterwards only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_view_check_item_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingViewCheckItemHBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run check, icon, title; with check and title both missing, the exception names
      // setting_view_check_item_check.
      id = R.id.setting_view_check_item_check;
      ImageView settingViewCheckItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemCheck == null) {
        break missingId;
      }

      LinearLayout settingViewCheckItemContainer = (LinearLayout) rootView;

      id = R.id.setting_view_check_item_icon;
      ImageView settingViewCheckItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemIcon == null) {
        break missingId;
      }

      id = R.id.setting_view_check_item_title;
      TextView settingViewCheckItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingViewCheckItemTitle == null) {
        break missingId;
      }

      return new SettingViewCheckItemHBinding((LinearLayout) rootView, settingViewCheckItemCheck,
          settingViewCheckItemContainer, settingViewCheckItemIcon, settingViewCheckItemTitle);
    }
    // getResourceName turns the numeric id back into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
