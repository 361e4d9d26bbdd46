/*
 * Binds the reset-password layout to typed fields. inflate expands R.layout.activity_resetpwd and
 * passes its root to bind, which looks up fifteen child views by id and hands them, with the root,
 * to the private constructor. Since the constructor is private, bind is the only way to get an
 * instance, so a built binding always holds every view. Lookups run one at a time in a fixed
 * order, and the first id that finds nothing ends the search with a NullPointerException naming
 * that id. A layout missing several views therefore reports only the earliest one in that order.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallalix.teldatro.R;

public final class ActivityResetpwdBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbConfirmPwd;

  @NonNull
  public final CheckBox cbResetPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final ShapeableImageView ivLevelHigh;

  @NonNull
  public final ShapeableImageView ivLevelMid;

  @NonNull
  public final ShapeableImageView ivLevelWeak;

  @NonNull
  public final LinearLayout llResetResult;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCode;

  private ActivityResetpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbConfirmPwd, @NonNull CheckBox cbResetPwd, @NonNull EditText etConfirmPwd,
      @NonNull EditText etInputPwd, @NonNull ShapeableImageView ivLevelHigh,
      @NonNull ShapeableImageView ivLevelMid, @NonNull ShapeableImageView ivLevelWeak,
      @NonNull LinearLayout llResetResult, @NonNull TextView tvClose, @NonNull TextView tvLevel,
      @NonNull TextView tvPhone, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbConfirmPwd = cbConfirmPwd;
    this.cbResetPwd = cbResetPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etInputPwd = etInputPwd;
    this.ivLevelHigh = ivLevelHigh;
    this.ivLevelMid = ivLevelMid;
    this.ivLevelWeak = ivLevelWeak;
    this.llResetResult = llResetResult;
    this.tvClose = tvClose;
    this.tvLevel = tvLevel;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params and
    // returns the layout's own root. Passing true would make it return the parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_resetpwd, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is declared outside the labelled block so the code after the block can still read the id
    // whose lookup failed.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_confirm_pwd;
      CheckBox cbConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmPwd == null) {
        break missingId;
      }

      id = R.id.cb_reset_pwd;
      CheckBox cbResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (cbResetPwd == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      EditText etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.iv_level_high;
      ShapeableImageView ivLevelHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHigh == null) {
        break missingId;
      }

      id = R.id.iv_level_mid;
      ShapeableImageView ivLevelMid = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMid == null) {
        break missingId;
      }

      id = R.id.iv_level_weak;
      ShapeableImageView ivLevelWeak = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelWeak == null) {
        break missingId;
      }

      id = R.id.ll_reset_result;
      LinearLayout llResetResult = ViewBindings.findChildViewById(rootView, id);
      if (llResetResult == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of some other layout.
      return new ActivityResetpwdBinding((LinearLayout) rootView, btnSubmit, cbConfirmPwd,
          cbResetPwd, etConfirmPwd, etInputPwd, ivLevelHigh, ivLevelMid, ivLevelWeak,
          llResetResult, tvClose, tvLevel, tvPhone, tvTip, tvTitle, tvUserCode);
    }
    // Turns the numeric id into its full resource name. If tv_tip were the missing view, id would
    // still hold R.id.tv_tip when its break fires, so the message would end with a name in
    // package:id/tv_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
