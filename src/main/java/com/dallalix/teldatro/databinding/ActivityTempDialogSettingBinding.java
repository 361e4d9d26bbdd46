/*
 * Binds the activity_temp_dialog_setting layout, a LinearLayout root, to a SettingView and a
 * TextView. inflate hands the root to bind, which throws naming the first missing id or returns a
 * binding holding both views.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityTempDialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingView sbInspectionTipsSetting;

  @NonNull
  public final TextView tvCheckTips;

  /**
   * This is private, so bind is the only path to a binding, and both view fields are fixed once
   * set.
   */
  private ActivityTempDialogSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingView sbInspectionTipsSetting, @NonNull TextView tvCheckTips) {
    this.rootView = rootView;
    this.sbInspectionTipsSetting = sbInspectionTipsSetting;
    this.tvCheckTips = tvCheckTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temp_dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempDialogSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // sb_inspection_tips_setting is checked first. If both views are missing, the message names
      // this id and never tv_check_tips.
      id = R.id.sb_inspection_tips_setting;
      SettingView sbInspectionTipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbInspectionTipsSetting == null) {
        break missingId;
      }

      id = R.id.tv_check_tips;
      TextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The LinearLayout cast is the final check and throws
      // ClassCastException for any other root class.
      return new ActivityTempDialogSettingBinding((LinearLayout) rootView, sbInspectionTipsSetting,
          tvCheckTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
