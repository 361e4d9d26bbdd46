/*
 * Binds the activity_file_privilege_setting layout, whose root is a LinearLayout, to one
 * RelativeLayout field and three SettingView fields. inflate creates the tree and hands it to
 * bind, which resolves the four children in order and either constructs the binding or throws
 * naming the first one missing. Fields are public and final, so callers can use the views but
 * cannot swap them.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityFilePrivilegeSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike most sibling bindings; bind casts to it, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFilemanagePrivilegeExplain;

  @NonNull
  public final SettingView settingviewFilemanageControll;

  @NonNull
  public final SettingView settingviewFilemanageSee;

  @NonNull
  public final SettingView settingviewFilemanageUpload;

  /**
   * Called only from bind once all four children are found.
   */
  private ActivityFilePrivilegeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFilemanagePrivilegeExplain,
      @NonNull SettingView settingviewFilemanageControll,
      @NonNull SettingView settingviewFilemanageSee,
      @NonNull SettingView settingviewFilemanageUpload) {
    this.rootView = rootView;
    this.rlFilemanagePrivilegeExplain = rlFilemanagePrivilegeExplain;
    this.settingviewFilemanageControll = settingviewFilemanageControll;
    this.settingviewFilemanageSee = settingviewFilemanageSee;
    this.settingviewFilemanageUpload = settingviewFilemanageUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePrivilegeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root. The parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_file_privilege_setting, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePrivilegeSettingBinding bind(@NonNull View rootView) {
    // Each step records the field name first, so the error names the view that was not found.
    String missingId;
    // Any null result jumps past the remaining lookups to the throw; the return inside the block
    // runs only when all four lookups succeeded.
    missingId: {
      missingId = "rlFilemanagePrivilegeExplain";
      RelativeLayout rlFilemanagePrivilegeExplain = rootView.findViewById(R.id.rl_filemanage_privilege_explain);
      if (rlFilemanagePrivilegeExplain == null) {
        break missingId;
      }

      missingId = "settingviewFilemanageControll";
      // A view with this ID that is not a SettingView throws ClassCastException on this assignment
      // instead of being reported as missing.
      SettingView settingviewFilemanageControll = rootView.findViewById(R.id.settingview_filemanage_controll);
      if (settingviewFilemanageControll == null) {
        break missingId;
      }

      missingId = "settingviewFilemanageSee";
      SettingView settingviewFilemanageSee = rootView.findViewById(R.id.settingview_filemanage_see);
      if (settingviewFilemanageSee == null) {
        break missingId;
      }

      missingId = "settingviewFilemanageUpload";
      SettingView settingviewFilemanageUpload = rootView.findViewById(R.id.settingview_filemanage_upload);
      if (settingviewFilemanageUpload == null) {
        break missingId;
      }

      return new ActivityFilePrivilegeSettingBinding((LinearLayout) rootView,
          rlFilemanagePrivilegeExplain, settingviewFilemanageControll, settingviewFilemanageSee,
          settingviewFilemanageUpload);
    }
    // For example, a layout lacking R.id.settingview_filemanage_see yields "Missing required view
    // with ID: settingviewFilemanageSee", provided the two earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
