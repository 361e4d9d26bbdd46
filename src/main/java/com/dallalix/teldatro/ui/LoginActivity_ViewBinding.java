/*
 * Binds the login screen's views into LoginActivity fields: the constructor looks up each view by
 * resource id under a root view and assigns it to the matching field, and unbind() later sets
 * every one of those fields back to null. The binding holds the activity in target between those
 * two calls. unbind() works once per binding, because a second call finds target already null and
 * throws. Construct the binding only after the activity's layout is in place, since every lookup
 * is required and fails if its id is absent.
 */
package com.dallalix.teldatro.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.widget.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value is how unbind() detects a second
   * call.
   */
  private LoginActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window;
   * the content view must already be set, or the first required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root so the same field wiring can run against any view tree that contains
   * these ids; target is stored first so unbind() can later reach it.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. If the view is missing or of another type, the call throws an exception whose message
    // includes the quoted field description. The first failure stops the constructor, so fields
    // above it stay assigned and fields below it stay unset.
    target.mEmailEdt = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'mEmailEdt'", XEditText.class);
    target.mPasswdEdt = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPasswdEdt'", XEditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.login_btn_register, "field 'mBtnRegister'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn_login, "field 'mBtnLogin'", TextView.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forgetpwd, "field 'mForgetPwd'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'mLogo'", ImageView.class);
    target.mInputMethodLayout = Utils.findRequiredViewAsType(source, R.id.login_input_layout, "field 'mInputMethodLayout'", InputMethodLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'mBack'", ImageButton.class);
    target.mChangeServerBtn = Utils.findRequiredViewAsType(source, R.id.login_change_server, "field 'mChangeServerBtn'", ImageButton.class);
    target.mDemonstrationTv = Utils.findRequiredViewAsType(source, R.id.login_btn_demonstration, "field 'mDemonstrationTv'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.login_email_layout, "field 'mPhoneLayout'", FrameLayout.class);
    target.mHistoryBtn = Utils.findRequiredViewAsType(source, R.id.login_email_history, "field 'mHistoryBtn'", AppCompatImageView.class);
    target.loginTypeChangeTv = Utils.findRequiredViewAsType(source, R.id.login_tv_change, "field 'loginTypeChangeTv'", TextView.class);
    target.oneLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_one_login, "field 'oneLoginTv'", TextView.class);
    target.sendMsgTv = Utils.findRequiredViewAsType(source, R.id.login_tv_sendmsg, "field 'sendMsgTv'", TextView.class);
    target.llPwdAndRegister = Utils.findRequiredViewAsType(source, R.id.login_ll_pwd_and_register, "field 'llPwdAndRegister'", LinearLayout.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.tv_login_versionname, "field 'versionNameTv'", TextView.class);
    target.mCountryChooseTv = Utils.findRequiredViewAsType(source, R.id.tv_change_country, "field 'mCountryChooseTv'", TextView.class);
    target.mHelloUser = Utils.findRequiredViewAsType(source, R.id.hello_user, "field 'mHelloUser'", TextView.class);
    target.mUserPrivacyService = Utils.findRequiredViewAsType(source, R.id.user_privacy_service, "field 'mUserPrivacyService'", TextView.class);
    target.mLoginPwdLayout = Utils.findRequiredViewAsType(source, R.id.login_pwd_layout, "field 'mLoginPwdLayout'", LinearLayout.class);
    target.mLoginUserNameImg = Utils.findRequiredViewAsType(source, R.id.login_user_name_img, "field 'mLoginUserNameImg'", ImageView.class);
    // findRequiredView is used here without a class argument, so no cast is checked and the field
    // just receives the found View; the same holds for mViewLineRegister below.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLineRegister = Utils.findRequiredView(source, R.id.view_line_register, "field 'mViewLineRegister'");
    target.mLoginUserPwdImg = Utils.findRequiredViewAsType(source, R.id.login_user_pwd_img, "field 'mLoginUserPwdImg'", ImageView.class);
    target.mLoginEyeImg = Utils.findRequiredViewAsType(source, R.id.login_eye_img, "field 'mLoginEyeImg'", AppCompatImageView.class);
    target.mLoginVersionNameLayout = Utils.findRequiredViewAsType(source, R.id.login_version_name_layout, "field 'mLoginVersionNameLayout'", RelativeLayout.class);
    // mLoginLoading takes a LottieAnimationView, so the layout at this id must hold that type, not
    // a plain ImageView, or the cast check throws.
    target.mLoginLoading = Utils.findRequiredViewAsType(source, R.id.login_loading, "field 'mLoginLoading'", LottieAnimationView.class);
    target.mMultipleLayout = Utils.findRequiredViewAsType(source, R.id.fl_multiple, "field 'mMultipleLayout'", FrameLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mEmptyLayout'", FrameLayout.class);
    target.ivPrivateCheck = Utils.findRequiredViewAsType(source, R.id.iv_private_check, "field 'ivPrivateCheck'", ImageView.class);
    target.tvUserPrivateCheck = Utils.findRequiredViewAsType(source, R.id.tv_user_private_check, "field 'tvUserPrivateCheck'", TextView.class);
    target.llPrivateLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_private_check, "field 'llPrivateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view is released, so the
    // guard below throws on a repeated unbind() and this binding drops its own reference to the
    // activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the activity keeps no
    // view references after unbinding; any code that reads these fields afterwards gets null.
    target.mEmailEdt = null;
    target.mPasswdEdt = null;
    target.mBtnRegister = null;
    target.mBtnLogin = null;
    target.mForgetPwd = null;
    target.mLogo = null;
    target.mInputMethodLayout = null;
    target.mBack = null;
    target.mChangeServerBtn = null;
    target.mDemonstrationTv = null;
    target.mPhoneLayout = null;
    target.mHistoryBtn = null;
    target.loginTypeChangeTv = null;
    target.oneLoginTv = null;
    target.sendMsgTv = null;
    target.llPwdAndRegister = null;
    target.versionNameTv = null;
    target.mCountryChooseTv = null;
    target.mHelloUser = null;
    target.mUserPrivacyService = null;
    target.mLoginPwdLayout = null;
    target.mLoginUserNameImg = null;
    target.mViewLine = null;
    target.mViewLineRegister = null;
    target.mLoginUserPwdImg = null;
    target.mLoginEyeImg = null;
    target.mLoginVersionNameLayout = null;
    target.mLoginLoading = null;
    target.mMultipleLayout = null;
    target.mEmptyLayout = null;
    target.ivPrivateCheck = null;
    target.tvUserPrivateCheck = null;
    target.llPrivateLayout = null;
  }
}
