/*
 * Binds the login-message layout, whose root is an InputMethodLayout: bind looks up six children
 * by id in a fixed order and throws naming the first one missing. loginInputLayout is not looked
 * up at all; it is the root itself, so it and getRoot refer to the same view.
 */
package com.teldatro.lib_base_setting.databinding;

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

import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.lib_base_setting.R;
import com.teldatro.widget.verification.VerificationCodeView;

/**
 * A view binding for layout activity_login_msg
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class ActivityLoginMsgBinding implements ViewBinding {
  @NonNull
  private final InputMethodLayout rootView;

  @NonNull
  public final VerificationCodeView icvVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llValidationTip;

  /**
   * Taken from the root by a cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final InputMethodLayout loginInputLayout;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValidation;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ActivityLoginMsgBinding(@NonNull InputMethodLayout rootView,
      @NonNull VerificationCodeView icvVerificationCode, @NonNull ImageView ivBack,
      @NonNull LinearLayout llValidationTip, @NonNull InputMethodLayout loginInputLayout,
      @NonNull TextView tvSendAgain, @NonNull TextView tvTip, @NonNull TextView tvValidation) {
    this.rootView = rootView;
    this.icvVerificationCode = icvVerificationCode;
    this.ivBack = ivBack;
    this.llValidationTip = llValidationTip;
    this.loginInputLayout = loginInputLayout;
    this.tvSendAgain = tvSendAgain;
    this.tvTip = tvTip;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller adds the root itself, for example via
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLoginMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root rather than the parent, which
    // bind needs to cast to InputMethodLayout.
    View root = inflater.inflate(R.layout.activity_login_msg, parent, false);
    // Requires a non-null parent when true; attaching happens before binding, so a failed bind
    // leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.icv_verification_code;
      VerificationCodeView icvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (icvVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_validation_tip;
      LinearLayout llValidationTip = ViewBindings.findChildViewById(rootView, id);
      if (llValidationTip == null) {
        break missingId;
      }

      // The root is cast, not searched: findChildViewById only looks below the root, so the root's
      // own id could not be found that way. A root of another type throws ClassCastException here,
      // before the remaining lookups.
      InputMethodLayout loginInputLayout = (InputMethodLayout) rootView;

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_validation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      return new ActivityLoginMsgBinding((InputMethodLayout) rootView, icvVerificationCode, ivBack,
          llValidationTip, loginInputLayout, tvSendAgain, tvTip, tvValidation);
    }
    // id holds the lookup that broke out; its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
