package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_zero_page.R;
import com.teldatro.widget.settingview.SettingView;

/** Binds activity_edit_info: the views its screen looks up by id. */
public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlIco;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvUploadTip;

  @NonNull
  public final SettingView svInfo;

  @NonNull
  public final SettingView svIdentity;

  @NonNull
  public final SettingView svIdentitySwitch;

  @NonNull
  public final SettingView svEnterprise;

  @NonNull
  public final SettingView svEnterpriseSwitch;

  @NonNull
  public final TextView tvCommit;

  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlIco, @NonNull ImageView ivIco, @NonNull LinearLayout llBg, @NonNull ImageView ivBackground, @NonNull TextView tvUploadTip, @NonNull SettingView svInfo, @NonNull SettingView svIdentity, @NonNull SettingView svIdentitySwitch, @NonNull SettingView svEnterprise, @NonNull SettingView svEnterpriseSwitch, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.rlIco = rlIco;
    this.ivIco = ivIco;
    this.llBg = llBg;
    this.ivBackground = ivBackground;
    this.tvUploadTip = tvUploadTip;
    this.svInfo = svInfo;
    this.svIdentity = svIdentity;
    this.svIdentitySwitch = svIdentitySwitch;
    this.svEnterprise = svEnterprise;
    this.svEnterpriseSwitch = svEnterpriseSwitch;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ico;
      RelativeLayout rlIco = ViewBindings.findChildViewById(rootView, id);
      if (rlIco == null) {
        break missingId;
      }

      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      id = R.id.sv_info;
      SettingView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.sv_identity;
      SettingView svIdentity = ViewBindings.findChildViewById(rootView, id);
      if (svIdentity == null) {
        break missingId;
      }

      id = R.id.sv_identity_switch;
      SettingView svIdentitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (svIdentitySwitch == null) {
        break missingId;
      }

      id = R.id.sv_enterprise;
      SettingView svEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (svEnterprise == null) {
        break missingId;
      }

      id = R.id.sv_enterprise_switch;
      SettingView svEnterpriseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svEnterpriseSwitch == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityEditInfoBinding((LinearLayout) rootView, rlIco, ivIco, llBg, ivBackground, tvUploadTip, svInfo, svIdentity, svIdentitySwitch, svEnterprise, svEnterpriseSwitch, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
