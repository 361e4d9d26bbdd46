/*
 * Turns the login screen layout into an object whose final fields point straight at the screen's
 * views, so each view is found once when the object is built and never looked up again. The layout
 * is inflated from either inflate overload, and the resulting root is handed to bind. bind finds
 * each required child by its resource ID, in a fixed order, and passes them to the private
 * constructor. Either every field is set and non-null, or bind throws and no instance is made. The
 * root must be a NestedScrollView, and that same object is returned by getRoot and stored in
 * loginScrollView.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.widget.XEditText;

/**
 * Instances exist only through bind, which checks every view before calling the constructor, so
 * holders of a binding never see a half-filled one.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, so the root's declared type stays NestedScrollView
   * for callers.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and is filled once from a lookup that bind has already
   * null-checked, so callers can use any of them without their own null checks.
   */
  @NonNull
  public final ImageView btnLoginChange;

  @NonNull
  public final ImageView btnMobileLogin;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flMultiple;

  @NonNull
  public final TextView helloUser;

  @NonNull
  public final LinearLayout helloUserLayout;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivPrivateCheck;

  @NonNull
  public final LinearLayout llChangeCountry;

  @NonNull
  public final LinearLayout llLoginChange;

  @NonNull
  public final LinearLayout llLoginPrivateCheck;

  @NonNull
  public final ConstraintLayout llLoginType;

  @NonNull
  public final LinearLayout llMobileLogin;

  @NonNull
  public final TextView loginBtnLogin;

  @NonNull
  public final RelativeLayout loginBtnLoginLayout;

  @NonNull
  public final TextView loginBtnRegister;

  @NonNull
  public final ImageButton loginChangeServer;

  @NonNull
  public final XEditText loginEmail;

  @NonNull
  public final AppCompatImageView loginEmailHistory;

  @NonNull
  public final LinearLayout loginEmailLayout;

  @NonNull
  public final AppCompatImageView loginEyeImg;

  @NonNull
  public final TextView loginForgetpwd;

  @NonNull
  public final InputMethodLayout loginInputLayout;

  @NonNull
  public final LinearLayout loginLlPwdAndRegister;

  @NonNull
  public final LottieAnimationView loginLoading;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final XEditText loginPassword;

  @NonNull
  public final LinearLayout loginPwdLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child with this ID.
   */
  @NonNull
  public final NestedScrollView loginScrollView;

  @NonNull
  public final TextView loginTvSendmsg;

  @NonNull
  public final ImageView loginUserNameImg;

  @NonNull
  public final ImageView loginUserPwdImg;

  @NonNull
  public final ConstraintLayout loginVersionNameLayout;

  @NonNull
  public final ImageButton nvrDebugIv;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvExperienceEntry;

  @NonNull
  public final TextView tvJumpMiniProgram;

  @NonNull
  public final TextView tvLoginChange;

  @NonNull
  public final TextView tvLoginVersionname;

  @NonNull
  public final TextView tvMobileLogin;

  @NonNull
  public final TextView tvNewUserTips;

  @NonNull
  public final TextView tvOneLogin;

  @NonNull
  public final TextView tvUserPrivateCheck;

  @NonNull
  public final View viewLineJumpMiniProgram;

  @NonNull
  public final View viewLineRegister;

  @NonNull
  public final View viewLineRegister2;

  /**
   * The parameter order must match the argument order of the call at the end of bind; many
   * neighbours share a type (TextView, ImageView, LinearLayout), so swapping two of them still
   * compiles but binds the wrong views.
   */
  private ActivityLoginNewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView btnLoginChange, @NonNull ImageView btnMobileLogin,
      @NonNull FrameLayout flEmpty, @NonNull FrameLayout flMultiple, @NonNull TextView helloUser,
      @NonNull LinearLayout helloUserLayout, @NonNull ImageView ivBottomBg,
      @NonNull ImageView ivPrivateCheck, @NonNull LinearLayout llChangeCountry,
      @NonNull LinearLayout llLoginChange, @NonNull LinearLayout llLoginPrivateCheck,
      @NonNull ConstraintLayout llLoginType, @NonNull LinearLayout llMobileLogin,
      @NonNull TextView loginBtnLogin, @NonNull RelativeLayout loginBtnLoginLayout,
      @NonNull TextView loginBtnRegister, @NonNull ImageButton loginChangeServer,
      @NonNull XEditText loginEmail, @NonNull AppCompatImageView loginEmailHistory,
      @NonNull LinearLayout loginEmailLayout, @NonNull AppCompatImageView loginEyeImg,
      @NonNull TextView loginForgetpwd, @NonNull InputMethodLayout loginInputLayout,
      @NonNull LinearLayout loginLlPwdAndRegister, @NonNull LottieAnimationView loginLoading,
      @NonNull ImageView loginLogo, @NonNull XEditText loginPassword,
      @NonNull LinearLayout loginPwdLayout, @NonNull NestedScrollView loginScrollView,
      @NonNull TextView loginTvSendmsg, @NonNull ImageView loginUserNameImg,
      @NonNull ImageView loginUserPwdImg, @NonNull ConstraintLayout loginVersionNameLayout,
      @NonNull ImageButton nvrDebugIv, @NonNull TextView tvChangeCountry,
      @NonNull TextView tvExperienceEntry, @NonNull TextView tvJumpMiniProgram,
      @NonNull TextView tvLoginChange, @NonNull TextView tvLoginVersionname,
      @NonNull TextView tvMobileLogin, @NonNull TextView tvNewUserTips,
      @NonNull TextView tvOneLogin, @NonNull TextView tvUserPrivateCheck,
      @NonNull View viewLineJumpMiniProgram, @NonNull View viewLineRegister,
      @NonNull View viewLineRegister2) {
    // Plain field copies with no checks here, because bind has already checked every value for
    // null.
    this.rootView = rootView;
    this.btnLoginChange = btnLoginChange;
    this.btnMobileLogin = btnMobileLogin;
    this.flEmpty = flEmpty;
    this.flMultiple = flMultiple;
    this.helloUser = helloUser;
    this.helloUserLayout = helloUserLayout;
    this.ivBottomBg = ivBottomBg;
    this.ivPrivateCheck = ivPrivateCheck;
    this.llChangeCountry = llChangeCountry;
    this.llLoginChange = llLoginChange;
    this.llLoginPrivateCheck = llLoginPrivateCheck;
    this.llLoginType = llLoginType;
    this.llMobileLogin = llMobileLogin;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnLoginLayout = loginBtnLoginLayout;
    this.loginBtnRegister = loginBtnRegister;
    this.loginChangeServer = loginChangeServer;
    this.loginEmail = loginEmail;
    this.loginEmailHistory = loginEmailHistory;
    this.loginEmailLayout = loginEmailLayout;
    this.loginEyeImg = loginEyeImg;
    this.loginForgetpwd = loginForgetpwd;
    this.loginInputLayout = loginInputLayout;
    this.loginLlPwdAndRegister = loginLlPwdAndRegister;
    this.loginLoading = loginLoading;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginPwdLayout = loginPwdLayout;
    this.loginScrollView = loginScrollView;
    this.loginTvSendmsg = loginTvSendmsg;
    this.loginUserNameImg = loginUserNameImg;
    this.loginUserPwdImg = loginUserPwdImg;
    this.loginVersionNameLayout = loginVersionNameLayout;
    this.nvrDebugIv = nvrDebugIv;
    this.tvChangeCountry = tvChangeCountry;
    this.tvExperienceEntry = tvExperienceEntry;
    this.tvJumpMiniProgram = tvJumpMiniProgram;
    this.tvLoginChange = tvLoginChange;
    this.tvLoginVersionname = tvLoginVersionname;
    this.tvMobileLogin = tvMobileLogin;
    this.tvNewUserTips = tvNewUserTips;
    this.tvOneLogin = tvOneLogin;
    this.tvUserPrivateCheck = tvUserPrivateCheck;
    this.viewLineJumpMiniProgram = viewLineJumpMiniProgram;
    this.viewLineRegister = viewLineRegister;
    this.viewLineRegister2 = viewLineRegister2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
   * scroll container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and it is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent without adding the view, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks the child views, so if bind throws, the view
    // stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, but that view must be a NestedScrollView holding every
   * required ID; otherwise a NullPointerException or ClassCastException is thrown.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed and can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, going straight
    // to the error code below it. Only a full pass reaches the return.
    missingId: {
      // The ID is stored before each search so that a break always leaves id on the view that was
      // missing. For example, if both fl_empty and hello_user are absent, the break happens at
      // fl_empty, so the message names fl_empty.
      id = R.id.btn_login_change;
      // The result takes the declared variable's type. A view that has this ID but is of another
      // class causes a ClassCastException here, not a null.
      ImageView btnLoginChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginChange == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      ImageView btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fl_multiple;
      FrameLayout flMultiple = ViewBindings.findChildViewById(rootView, id);
      if (flMultiple == null) {
        break missingId;
      }

      id = R.id.hello_user;
      TextView helloUser = ViewBindings.findChildViewById(rootView, id);
      if (helloUser == null) {
        break missingId;
      }

      id = R.id.hello_user_layout;
      LinearLayout helloUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (helloUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_private_check;
      ImageView ivPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateCheck == null) {
        break missingId;
      }

      id = R.id.ll_change_country;
      LinearLayout llChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCountry == null) {
        break missingId;
      }

      id = R.id.ll_login_change;
      LinearLayout llLoginChange = ViewBindings.findChildViewById(rootView, id);
      if (llLoginChange == null) {
        break missingId;
      }

      id = R.id.ll_login_private_check;
      LinearLayout llLoginPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrivateCheck == null) {
        break missingId;
      }

      id = R.id.ll_login_type;
      // Declared as ConstraintLayout, so the view with this ID in the layout must be a
      // ConstraintLayout or the assignment throws.
      ConstraintLayout llLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginType == null) {
        break missingId;
      }

      id = R.id.ll_mobile_login;
      LinearLayout llMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMobileLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      TextView loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_login_layout;
      RelativeLayout loginBtnLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_btn_register;
      TextView loginBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnRegister == null) {
        break missingId;
      }

      id = R.id.login_change_server;
      ImageButton loginChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (loginChangeServer == null) {
        break missingId;
      }

      id = R.id.login_email;
      // XEditText is a custom view type; the layout element with this ID must be that class, or a
      // subclass of it, for the assignment to succeed.
      XEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_email_history;
      AppCompatImageView loginEmailHistory = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailHistory == null) {
        break missingId;
      }

      id = R.id.login_email_layout;
      LinearLayout loginEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_eye_img;
      AppCompatImageView loginEyeImg = ViewBindings.findChildViewById(rootView, id);
      if (loginEyeImg == null) {
        break missingId;
      }

      id = R.id.login_forgetpwd;
      TextView loginForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetpwd == null) {
        break missingId;
      }

      id = R.id.login_input_layout;
      InputMethodLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.login_ll_pwd_and_register;
      LinearLayout loginLlPwdAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginLlPwdAndRegister == null) {
        break missingId;
      }

      id = R.id.login_loading;
      // Needs the Lottie library view class in the layout at this ID, checked the same way as the
      // platform widgets.
      LottieAnimationView loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_password;
      // Same type rule as the email field above; both text inputs must be XEditText views.
      XEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_pwd_layout;
      LinearLayout loginPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdLayout == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast, not searched for. A root of any other
      // type throws ClassCastException here, but only after the lookups above have all succeeded.
      NestedScrollView loginScrollView = (NestedScrollView) rootView;

      // Lookups go on after the cast, so a view missing from here to the end of the block is
      // reported only when the root passed the cast.
      id = R.id.login_tv_sendmsg;
      TextView loginTvSendmsg = ViewBindings.findChildViewById(rootView, id);
      if (loginTvSendmsg == null) {
        break missingId;
      }

      id = R.id.login_user_name_img;
      ImageView loginUserNameImg = ViewBindings.findChildViewById(rootView, id);
      if (loginUserNameImg == null) {
        break missingId;
      }

      id = R.id.login_user_pwd_img;
      ImageView loginUserPwdImg = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPwdImg == null) {
        break missingId;
      }

      id = R.id.login_version_name_layout;
      ConstraintLayout loginVersionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionNameLayout == null) {
        break missingId;
      }

      id = R.id.nvr_debug_iv;
      ImageButton nvrDebugIv = ViewBindings.findChildViewById(rootView, id);
      if (nvrDebugIv == null) {
        break missingId;
      }

      id = R.id.tv_change_country;
      TextView tvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCountry == null) {
        break missingId;
      }

      id = R.id.tv_experience_entry;
      TextView tvExperienceEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceEntry == null) {
        break missingId;
      }

      id = R.id.tv_jump_mini_program;
      TextView tvJumpMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpMiniProgram == null) {
        break missingId;
      }

      id = R.id.tv_login_change;
      TextView tvLoginChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginChange == null) {
        break missingId;
      }

      id = R.id.tv_login_versionname;
      TextView tvLoginVersionname = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVersionname == null) {
        break missingId;
      }

      id = R.id.tv_mobile_login;
      TextView tvMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tips;
      TextView tvNewUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTips == null) {
        break missingId;
      }

      id = R.id.tv_one_login;
      TextView tvOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_private_check;
      TextView tvUserPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivateCheck == null) {
        break missingId;
      }

      // The three View-typed lookups from here on accept any view class, so only a missing ID can
      // make them fail.
      id = R.id.view_line_jump_mini_program;
      View viewLineJumpMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (viewLineJumpMiniProgram == null) {
        break missingId;
      }

      id = R.id.view_line_register;
      View viewLineRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRegister == null) {
        break missingId;
      }

      // The last check; getting past it means every required view was found.
      id = R.id.view_line_register2;
      View viewLineRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRegister2 == null) {
        break missingId;
      }

      // The root is cast again to match the constructor's parameter type. It cannot fail here,
      // because the same cast already succeeded above.
      return new ActivityLoginNewBinding((NestedScrollView) rootView, btnLoginChange, btnMobileLogin,
          flEmpty, flMultiple, helloUser, helloUserLayout, ivBottomBg, ivPrivateCheck,
          llChangeCountry, llLoginChange, llLoginPrivateCheck, llLoginType, llMobileLogin,
          loginBtnLogin, loginBtnLoginLayout, loginBtnRegister, loginChangeServer, loginEmail,
          loginEmailHistory, loginEmailLayout, loginEyeImg, loginForgetpwd, loginInputLayout,
          loginLlPwdAndRegister, loginLoading, loginLogo, loginPassword, loginPwdLayout,
          loginScrollView, loginTvSendmsg, loginUserNameImg, loginUserPwdImg,
          loginVersionNameLayout, nvrDebugIv, tvChangeCountry, tvExperienceEntry, tvJumpMiniProgram,
          tvLoginChange, tvLoginVersionname, tvMobileLogin, tvNewUserTips, tvOneLogin,
          tvUserPrivateCheck, viewLineJumpMiniProgram, viewLineRegister, viewLineRegister2);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message shows
    // exactly which layout ID is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so every caller either gets a
    // complete binding or fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
