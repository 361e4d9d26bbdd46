/*
 * Binds the views of the activity_guidance_login layout to typed final fields, so callers avoid
 * repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order and either returns a binding that holds all of them or
 * throws, naming the first id it could not find. The root must be an InputMethodLayout, and it is
 * exposed both through getRoot and as loginInputLayout.
 */
package com.teldatro.lib_video_guidance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.lib_video_guidance.R;
import com.teldatro.widget.XEditText;

public final class ActivityGuidanceLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the view to this type, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final InputMethodLayout rootView;

  @NonNull
  public final FrameLayout flGuideContent;

  @NonNull
  public final LinearLayout infoCompanyLayout;

  @NonNull
  public final LinearLayout infoNameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrivateCheck;

  @NonNull
  public final LinearLayout llLoginCode;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginPrivateCheck;

  @NonNull
  public final LinearLayout llWelcomeTitle;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot refer to
   * the same object.
   */
  @NonNull
  public final InputMethodLayout loginInputLayout;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final RelativeLayout loginVersionNameLayout;

  @NonNull
  public final RelativeLayout rlGuideInfo;

  @NonNull
  public final RelativeLayout rlGuideLogin;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final TextView tvChangeCountry;

  @NonNull
  public final TextView tvLoginSendMsg;

  @NonNull
  public final TextView tvLoginVersionName;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvStartGuidance;

  @NonNull
  public final TextView tvUserPrivateCheck;

  @NonNull
  public final View viewLine;

  @NonNull
  public final XEditText xetInfoCompany;

  @NonNull
  public final XEditText xetInfoName;

  @NonNull
  public final XEditText xetLoginCode;

  @NonNull
  public final XEditText xetLoginPhone;

  /**
   * Private, so instances come only from bind, which supplies every view after checking that it is
   * non-null; each field is therefore final and never null.
   */
  private ActivityGuidanceLoginBinding(@NonNull InputMethodLayout rootView,
      @NonNull FrameLayout flGuideContent, @NonNull LinearLayout infoCompanyLayout,
      @NonNull LinearLayout infoNameLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivPrivateCheck, @NonNull LinearLayout llLoginCode,
      @NonNull LinearLayout llLoginPhone, @NonNull LinearLayout llLoginPrivateCheck,
      @NonNull LinearLayout llWelcomeTitle, @NonNull InputMethodLayout loginInputLayout,
      @NonNull ImageView loginLogo, @NonNull RelativeLayout loginVersionNameLayout,
      @NonNull RelativeLayout rlGuideInfo, @NonNull RelativeLayout rlGuideLogin,
      @NonNull RelativeLayout rlTagHeader, @NonNull TextView tvChangeCountry,
      @NonNull TextView tvLoginSendMsg, @NonNull TextView tvLoginVersionName,
      @NonNull TextView tvNextBtn, @NonNull TextView tvStartGuidance,
      @NonNull TextView tvUserPrivateCheck, @NonNull View viewLine,
      @NonNull XEditText xetInfoCompany, @NonNull XEditText xetInfoName,
      @NonNull XEditText xetLoginCode, @NonNull XEditText xetLoginPhone) {
    this.rootView = rootView;
    this.flGuideContent = flGuideContent;
    this.infoCompanyLayout = infoCompanyLayout;
    this.infoNameLayout = infoNameLayout;
    this.ivBack = ivBack;
    this.ivPrivateCheck = ivPrivateCheck;
    this.llLoginCode = llLoginCode;
    this.llLoginPhone = llLoginPhone;
    this.llLoginPrivateCheck = llLoginPrivateCheck;
    this.llWelcomeTitle = llWelcomeTitle;
    this.loginInputLayout = loginInputLayout;
    this.loginLogo = loginLogo;
    this.loginVersionNameLayout = loginVersionNameLayout;
    this.rlGuideInfo = rlGuideInfo;
    this.rlGuideLogin = rlGuideLogin;
    this.rlTagHeader = rlTagHeader;
    this.tvChangeCountry = tvChangeCountry;
    this.tvLoginSendMsg = tvLoginSendMsg;
    this.tvLoginVersionName = tvLoginVersionName;
    this.tvNextBtn = tvNextBtn;
    this.tvStartGuidance = tvStartGuidance;
    this.tvUserPrivateCheck = tvUserPrivateCheck;
    this.viewLine = viewLine;
    this.xetInfoCompany = xetInfoCompany;
    this.xetInfoName = xetInfoName;
    this.xetLoginCode = xetLoginCode;
    this.xetLoginPhone = xetLoginPhone;
  }

  /**
   * Narrows the ViewBinding return type to InputMethodLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any root layout params that depend on a parent are not applied,
   * and the view is not attached to anything.
   */
  @NonNull
  public static ActivityGuidanceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent, with parent only supplying layout params; the root is then added by hand.
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_guidance_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on a freshly inflated layout.
   * Example: if R.id.iv_back is absent, the first three lookups succeed, id is left holding
   * R.id.iv_back, control leaves the block, and the thrown message names that resource.
   */
  @NonNull
  public static ActivityGuidanceLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block; success returns from inside it, so
    // any code after the block only runs when a view was missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.fl_guide_content;
      FrameLayout flGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (flGuideContent == null) {
        break missingId;
      }

      id = R.id.info_company_layout;
      LinearLayout infoCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoCompanyLayout == null) {
        break missingId;
      }

      id = R.id.info_name_layout;
      LinearLayout infoNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoNameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_private_check;
      ImageView ivPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateCheck == null) {
        break missingId;
      }

      id = R.id.ll_login_code;
      LinearLayout llLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_private_check;
      LinearLayout llLoginPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPrivateCheck == null) {
        break missingId;
      }

      id = R.id.ll_welcome_title;
      LinearLayout llWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check here; the cast
      // throws ClassCastException if the root is not an InputMethodLayout.
      InputMethodLayout loginInputLayout = (InputMethodLayout) rootView;

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_version_name_layout;
      RelativeLayout loginVersionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_guide_info;
      RelativeLayout rlGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideInfo == null) {
        break missingId;
      }

      id = R.id.rl_guide_login;
      RelativeLayout rlGuideLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlGuideLogin == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.tv_change_country;
      TextView tvChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCountry == null) {
        break missingId;
      }

      id = R.id.tv_login_send_msg;
      TextView tvLoginSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSendMsg == null) {
        break missingId;
      }

      id = R.id.tv_login_version_name;
      TextView tvLoginVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVersionName == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_start_guidance;
      TextView tvStartGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGuidance == null) {
        break missingId;
      }

      id = R.id.tv_user_private_check;
      TextView tvUserPrivateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivateCheck == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.xet_info_company;
      XEditText xetInfoCompany = ViewBindings.findChildViewById(rootView, id);
      if (xetInfoCompany == null) {
        break missingId;
      }

      id = R.id.xet_info_name;
      XEditText xetInfoName = ViewBindings.findChildViewById(rootView, id);
      if (xetInfoName == null) {
        break missingId;
      }

      id = R.id.xet_login_code;
      XEditText xetLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (xetLoginCode == null) {
        break missingId;
      }

      // This is the last required lookup, and the binding is built only if it also succeeds.
      id = R.id.xet_login_phone;
      XEditText xetLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (xetLoginPhone == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the same object is also passed as
      // loginInputLayout.
      return new ActivityGuidanceLoginBinding((InputMethodLayout) rootView, flGuideContent,
          infoCompanyLayout, infoNameLayout, ivBack, ivPrivateCheck, llLoginCode, llLoginPhone,
          llLoginPrivateCheck, llWelcomeTitle, loginInputLayout, loginLogo, loginVersionNameLayout,
          rlGuideInfo, rlGuideLogin, rlTagHeader, tvChangeCountry, tvLoginSendMsg,
          tvLoginVersionName, tvNextBtn, tvStartGuidance, tvUserPrivateCheck, viewLine,
          xetInfoCompany, xetInfoName, xetLoginCode, xetLoginPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, which keeps the non-null promise made by
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
