/*
 * Binds the seven required views of activity_register_new under a LinearLayout root. These are two
 * Buttons and five XEditText fields. inflate builds the tree and hands it to bind, which looks up
 * each id in a fixed order and keeps every hit in a local. Only when all seven are present does
 * bind call the private constructor. Otherwise the first absent id ends the walk, and a
 * NullPointerException reports its resource name. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityRegisterNewBinding implements ViewBinding {
  /**
   * The inflated LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button registerBtnLogin;

  @NonNull
  public final XEditText registerMobileEdt;

  @NonNull
  public final XEditText registerNameEdt;

  @NonNull
  public final XEditText registerPasswdEdt;

  @NonNull
  public final XEditText registerRetryPasswdEdt;

  @NonNull
  public final XEditText registerValidateCodeEdt;

  @NonNull
  public final Button registerValidateCodeGetBtn;

  /**
   * The constructor is private, so a binding exists only after bind has confirmed every view. All
   * seven fields are assigned once and never change.
   */
  private ActivityRegisterNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button registerBtnLogin, @NonNull XEditText registerMobileEdt,
      @NonNull XEditText registerNameEdt, @NonNull XEditText registerPasswdEdt,
      @NonNull XEditText registerRetryPasswdEdt, @NonNull XEditText registerValidateCodeEdt,
      @NonNull Button registerValidateCodeGetBtn) {
    this.rootView = rootView;
    this.registerBtnLogin = registerBtnLogin;
    this.registerMobileEdt = registerMobileEdt;
    this.registerNameEdt = registerNameEdt;
    this.registerPasswdEdt = registerPasswdEdt;
    this.registerRetryPasswdEdt = registerRetryPasswdEdt;
    this.registerValidateCodeEdt = registerValidateCodeEdt;
    this.registerValidateCodeGetBtn = registerValidateCodeGetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's role at inflation is limited to layout params. Attaching happens below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The seven lookups follow the constructor's parameter order; the first null skips every
      // lookup after it.
      id = R.id.register_btn_login;
      Button registerBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerBtnLogin == null) {
        break missingId;
      }

      id = R.id.register_mobile_edt;
      XEditText registerMobileEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileEdt == null) {
        break missingId;
      }

      id = R.id.register_name_edt;
      XEditText registerNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerNameEdt == null) {
        break missingId;
      }

      id = R.id.register_passwd_edt;
      XEditText registerPasswdEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswdEdt == null) {
        break missingId;
      }

      id = R.id.register_retry_passwd_edt;
      XEditText registerRetryPasswdEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerRetryPasswdEdt == null) {
        break missingId;
      }

      id = R.id.register_validate_code_edt;
      XEditText registerValidateCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (registerValidateCodeEdt == null) {
        break missingId;
      }

      id = R.id.register_validate_code_get_btn;
      Button registerValidateCodeGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerValidateCodeGetBtn == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; a different root type
      // throws ClassCastException here.
      return new ActivityRegisterNewBinding((LinearLayout) rootView, registerBtnLogin,
          registerMobileEdt, registerNameEdt, registerPasswdEdt, registerRetryPasswdEdt,
          registerValidateCodeEdt, registerValidateCodeGetBtn);
    }
    // id still holds the failed lookup. Example: if the login button, mobile and name fields are
    // found but register_passwd_edt is missing, the message names register_passwd_edt and the last
    // three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
