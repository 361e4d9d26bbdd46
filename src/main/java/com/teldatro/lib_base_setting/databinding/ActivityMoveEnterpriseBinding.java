package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_setting.R;

/**
 * A view binding for layout activity_move_enterprise
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ActivityMoveEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CardView cvTargetEnterprise;

  @NonNull
  public final EditText etInputModel;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llScanQrcode;

  @NonNull
  public final ImageView signIv;

  @NonNull
  public final TextView tipsSignTv;

  @NonNull
  public final TextView tvCurrentEnterpriseName;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final TextView tvInputModel;

  @NonNull
  public final TextView tvIntoEnterprise;

  @NonNull
  public final TextView tvStoreTip;

  @NonNull
  public final TextView tvUserTip;

  private ActivityMoveEnterpriseBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure, @NonNull CardView cvTargetEnterprise, @NonNull EditText etInputModel, @NonNull ImageView ivClear, @NonNull LinearLayout llScanQrcode, @NonNull ImageView signIv, @NonNull TextView tipsSignTv, @NonNull TextView tvCurrentEnterpriseName, @NonNull TextView tvDeviceTip, @NonNull TextView tvInputModel, @NonNull TextView tvIntoEnterprise, @NonNull TextView tvStoreTip, @NonNull TextView tvUserTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cvTargetEnterprise = cvTargetEnterprise;
    this.etInputModel = etInputModel;
    this.ivClear = ivClear;
    this.llScanQrcode = llScanQrcode;
    this.signIv = signIv;
    this.tipsSignTv = tipsSignTv;
    this.tvCurrentEnterpriseName = tvCurrentEnterpriseName;
    this.tvDeviceTip = tvDeviceTip;
    this.tvInputModel = tvInputModel;
    this.tvIntoEnterprise = tvIntoEnterprise;
    this.tvStoreTip = tvStoreTip;
    this.tvUserTip = tvUserTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_move_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cv_target_enterprise;
      CardView cvTargetEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (cvTargetEnterprise == null) {
        break missingId;
      }

      id = R.id.et_input_model;
      EditText etInputModel = ViewBindings.findChildViewById(rootView, id);
      if (etInputModel == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_scan_qrcode;
      LinearLayout llScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llScanQrcode == null) {
        break missingId;
      }

      id = R.id.sign_iv;
      ImageView signIv = ViewBindings.findChildViewById(rootView, id);
      if (signIv == null) {
        break missingId;
      }

      id = R.id.tips_sign_tv;
      TextView tipsSignTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsSignTv == null) {
        break missingId;
      }

      id = R.id.tv_current_enterprise_name;
      TextView tvCurrentEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_device_tip;
      TextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_input_model;
      TextView tvInputModel = ViewBindings.findChildViewById(rootView, id);
      if (tvInputModel == null) {
        break missingId;
      }

      id = R.id.tv_into_enterprise;
      TextView tvIntoEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_store_tip;
      TextView tvStoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      return new ActivityMoveEnterpriseBinding((LinearLayout) rootView, btnSure, cvTargetEnterprise, etInputModel, ivClear, llScanQrcode, signIv, tipsSignTv, tvCurrentEnterpriseName, tvDeviceTip, tvInputModel, tvIntoEnterprise, tvStoreTip, tvUserTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
