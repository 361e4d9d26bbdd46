/*
 * Holds every view of the activity_login layout in one object whose root is an InputMethodLayout.
 * inflate builds the tree from the layout and passes it to bind, which looks up forty-three
 * children by id in a fixed order, adds the root itself as loginInputLayout, and hands all of them
 * to the private constructor. Because bind stops at the first lookup that returns null, a built
 * binding has every public field set and none null. The fields never change after construction,
 * and a root of any other class makes the casts in bind throw ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.widget.XEditText;

/**
 * Instances come only from bind, since the constructor is private; callers reach the tree through
 * getRoot or the public fields.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as loginInputLayout, because bind passes the one root view for both.
   */
  @NonNull
  private final InputMethodLayout rootView;

  /**
   * Each public field below is a view found under the root in bind and is non-null once a binding
   * exists.
   */
  @NonNull
  public final ImageView btnJoinEnterprise;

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
  public final ImageView ivPrivateCheck;

  @NonNull
  public final LinearLayout llChangeCountry;

  @NonNull
  public final LinearLayout llJoinEnterprise;

  @NonNull
  public final LinearLayout llLoginChange;

  @NonNull
  public final LinearLayout llLoginPrivateCheck;

  @NonNull
  public final LinearLayout llLoginType;

  @NonNull
  public final LinearLayout llMobileLogin;

  @NonNull
  public final TextView loginBtnDemonstration;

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

  /**
   * Not found by id like the others but taken from the root view itself, so this field and getRoot
   * return the same InputMethodLayout.
   */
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

  @NonNull
  public final TextView loginTvSendmsg;

  @NonNull
  public final ImageView loginUserNameImg;

  @NonNull
  public final ImageView loginUserPwdImg;

  @NonNull
  public final RelativeLayout loginVersionNameLayout;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvExperienceEntry;

  @NonNull
  public final TextView tvJoinEnterprise;

  @NonNull
  public final TextView tvLoginChange;

  @NonNull
  public final TextView tvLoginVersionname;

  @NonNull
  public final TextView tvMobileLogin;

  @NonNull
  public final TextView tvNewUserTips;

  @NonNull
  public final TextView tvUserPrivateCheck;

  @NonNull
  public final View viewLineRegister;

  @NonNull
  public final View viewLineRegister2;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type, such as the runs of TextView and LinearLayout, so swapping two of them still compiles
   * but binds the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull InputMethodLayout rootView,
      @NonNull ImageView btnJoinEnterprise, @NonNull ImageView btnLoginChange,
      @NonNull ImageView btnMobileLogin, @NonNull FrameLayout flEmpty,
      @NonNull FrameLayout flMultiple, @NonNull TextView helloUser,
      @NonNull LinearLayout helloUserLayout, @NonNull ImageView ivPrivateCheck,
      @NonNull LinearLayout llChangeCountry, @NonNull LinearLayout llJoinEnterprise,
      @NonNull LinearLayout llLoginChange, @NonNull LinearLayout llLoginPrivateCheck,
      @NonNull LinearLayout llLoginType, @NonNull LinearLayout llMobileLogin,
      @NonNull TextView loginBtnDemonstration, @NonNull TextView loginBtnLogin,
      @NonNull RelativeLayout loginBtnLoginLayout, @NonNull TextView loginBtnRegister,
      @NonNull ImageButton loginChangeServer, @NonNull XEditText loginEmail,
      @NonNull AppCompatImageView loginEmailHistory, @NonNull LinearLayout loginEmailLayout,
      @NonNull AppCompatImageView loginEyeImg, @NonNull TextView loginForgetpwd,
      @NonNull InputMethodLayout loginInputLayout, @NonNull LinearLayout loginLlPwdAndRegister,
      @NonNull LottieAnimationView loginLoading, @NonNull ImageView loginLogo,
      @NonNull XEditText loginPassword, @NonNull LinearLayout loginPwdLayout,
      @NonNull TextView loginTvSendmsg, @NonNull ImageView loginUserNameImg,
      @NonNull ImageView loginUserPwdImg, @NonNull RelativeLayout loginVersionNameLayout,
      @NonNull TextView tvChangeCountry, @NonNull TextView tvExperienceEntry,
      @NonNull TextView tvJoinEnterprise, @NonNull TextView tvLoginChange,
      @NonNull TextView tvLoginVersionname, @NonNull TextView tvMobileLogin,
      @NonNull TextView tvNewUserTips, @NonNull TextView tvUserPrivateCheck,
      @NonNull View viewLineRegister, @NonNull View viewLineRegister2) {
    // Each field is assigned exactly once here and is final, so a binding can't be repointed at
    // other views later.
    this.rootView = rootView;
    this.btnJoinEnterprise = btnJoinEnterprise;
    this.btnLoginChange = btnLoginChange;
    this.btnMobileLogin = btnMobileLogin;
    this.flEmpty = flEmpty;
    this.flMultiple = flMultiple;
    this.helloUser = helloUser;
    this.helloUserLayout = helloUserLayout;
    this.ivPrivateCheck = ivPrivateCheck;
    this.llChangeCountry = llChangeCountry;
    this.llJoinEnterprise = llJoinEnterprise;
    this.llLoginChange = llLoginChange;
    this.llLoginPrivateCheck = llLoginPrivateCheck;
    this.llLoginType = llLoginType;
    this.llMobileLogin = llMobileLogin;
    this.loginBtnDemonstration = loginBtnDemonstration;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnLoginLayout = loginBtnLoginLayout;
    this.loginBtnRegister = loginBtnRegister;
    this.loginChangeServer = loginChangeServer;
    this.loginEmail = loginEmail;
    this.loginEmailHistory = loginEmailHistory;
    this.loginEmailLayout = loginEmailLayout;
    this.loginEyeImg = loginEyeImg;
    this.loginForgetpwd = loginForgetpwd;
    // Receives the same object as rootView, which bind passes twice.
    this.loginInputLayout = loginInputLayout;
    this.loginLlPwdAndRegister = loginLlPwdAndRegister;
    this.loginLoading = loginLoading;
    this.loginLogo = loginLogo;
    this.loginPassword = loginPassword;
    this.loginPwdLayout = loginPwdLayout;
    this.loginTvSendmsg = loginTvSendmsg;
    this.loginUserNameImg = loginUserNameImg;
    this.loginUserPwdImg = loginUserPwdImg;
    this.loginVersionNameLayout = loginVersionNameLayout;
    this.tvChangeCountry = tvChangeCountry;
    this.tvExperienceEntry = tvExperienceEntry;
    this.tvJoinEnterprise = tvJoinEnterprise;
    this.tvLoginChange = tvLoginChange;
    this.tvLoginVersionname = tvLoginVersionname;
    this.tvMobileLogin = tvMobileLogin;
    this.tvNewUserTips = tvNewUserTips;
    this.tvUserPrivateCheck = tvUserPrivateCheck;
    this.viewLineRegister = viewLineRegister;
    this.viewLineRegister2 = viewLineRegister2;
  }

  /**
   * The return type narrows ViewBinding's View to InputMethodLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root whose layout params are not resolved against any parent; placing
   * getRoot() in a hierarchy is up to the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params against parent without attaching
    // it. Attaching happens only in the next step, so when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The root already carries the layout params that inflate built from parent, so addView
      // keeps them.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as it has this layout's ids and an
   * InputMethodLayout root.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Storing id before each lookup is what makes the reported id right; swapping those two lines
    // would name the previous id instead. A break skips every later lookup, so only one missing id
    // is reported even when several are absent.
    missingId: {
      // findChildViewById searches the descendants of rootView but never rootView itself, so an id
      // placed on the root would count as missing here.
      id = R.id.btn_join_enterprise;
      // findChildViewById takes its return type from the variable. A view with this id but of
      // another class therefore throws ClassCastException here instead of being reported as
      // missing.
      ImageView btnJoinEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinEnterprise == null) {
        break missingId;
      }

      id = R.id.btn_login_change;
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
      // hello_user and hello_user_layout are separate ids and both must exist. Nesting one inside
      // the other still binds both, since the search covers all descendants.
      if (helloUser == null) {
        break missingId;
      }

      id = R.id.hello_user_layout;
      LinearLayout helloUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (helloUserLayout == null) {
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

      id = R.id.ll_join_enterprise;
      LinearLayout llJoinEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (llJoinEnterprise == null) {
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
      LinearLayout llLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginType == null) {
        break missingId;
      }

      id = R.id.ll_mobile_login;
      LinearLayout llMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMobileLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_demonstration;
      TextView loginBtnDemonstration = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnDemonstration == null) {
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
      // login_email and login_password must be declared as XEditText or a subclass of it, or the
      // assignment fails its cast.
      XEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_email_history;
      // Bound as AppCompatImageView, so a view with this id must be that class or a subclass.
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

      // The root is used directly because findChildViewById never returns the view it searches
      // from. This cast throws ClassCastException when the root is not an InputMethodLayout, but
      // only after the 24 lookups above have succeeded, since an earlier miss breaks out first.
      InputMethodLayout loginInputLayout = (InputMethodLayout) rootView;

      // Lookups resume in the same sequence. The order only decides which id is named when several
      // are missing, not which views are bound.
      id = R.id.login_ll_pwd_and_register;
      LinearLayout loginLlPwdAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginLlPwdAndRegister == null) {
        break missingId;
      }

      id = R.id.login_loading;
      // bind checks only presence and class; it does no further setup on any view, this animation
      // view included.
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
      XEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_pwd_layout;
      LinearLayout loginPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdLayout == null) {
        break missingId;
      }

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
      RelativeLayout loginVersionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionNameLayout == null) {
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

      id = R.id.tv_join_enterprise;
      TextView tvJoinEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinEnterprise == null) {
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

      id = R.id.tv_user_private_check;
      TextView tvUserPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivateCheck == null) {
        break missingId;
      }

      id = R.id.view_line_register;
      View viewLineRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRegister == null) {
        break missingId;
      }

      id = R.id.view_line_register2;
      // The last lookup: reaching the return below means all 43 lookups returned non-null.
      View viewLineRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRegister2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and loginInputLayout carries the same
      // reference. The arguments follow the constructor's order one for one.
      return new ActivityLoginBinding((InputMethodLayout) rootView, btnJoinEnterprise,
          btnLoginChange, btnMobileLogin, flEmpty, flMultiple, helloUser, helloUserLayout,
          ivPrivateCheck, llChangeCountry, llJoinEnterprise, llLoginChange, llLoginPrivateCheck,
          llLoginType, llMobileLogin, loginBtnDemonstration, loginBtnLogin, loginBtnLoginLayout,
          loginBtnRegister, loginChangeServer, loginEmail, loginEmailHistory, loginEmailLayout,
          loginEyeImg, loginForgetpwd, loginInputLayout, loginLlPwdAndRegister, loginLoading,
          loginLogo, loginPassword, loginPwdLayout, loginTvSendmsg, loginUserNameImg,
          loginUserPwdImg, loginVersionNameLayout, tvChangeCountry, tvExperienceEntry,
          tvJoinEnterprise, tvLoginChange, tvLoginVersionname, tvMobileLogin, tvNewUserTips,
          tvUserPrivateCheck, viewLineRegister, viewLineRegister2);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a layout
    // that has every view before login_email but lacks login_email gives "Missing required view
    // with ID: package:id/login_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a binding with an absent
    // view, so the @NonNull on bind holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
