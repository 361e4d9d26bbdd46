/*
 * Supplies typed references to the views of the multiple-login layout, whose root is an
 * InputMethodLayout rather than a LinearLayout. inflate produces the view tree and passes it to
 * bind. bind resolves ten child views by id in order and reuses the root itself as
 * loginInputLayout, so the binding holds eleven public view fields plus the root. Any missing id
 * ends the sequence with a NullPointerException naming that id; success yields an instance through
 * the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.verification.VerificationCodeView;

public final class ActivityLoginMultipleBinding implements ViewBinding {
  /**
   * Typed as InputMethodLayout. bind casts the incoming view to this type twice: once for
   * loginInputLayout and once for the constructor argument.
   */
  @NonNull
  private final InputMethodLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final VerificationCodeView icvVerificationCode;

  @NonNull
  public final LinearLayout llValidationTip;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final InputMethodLayout loginInputLayout;

  @NonNull
  public final ImageButton multipleBack;

  @NonNull
  public final AppCompatImageView multipleEyeImg;

  @NonNull
  public final XEditText multiplePassword;

  @NonNull
  public final LinearLayout multiplePwdLayout;

  @NonNull
  public final TextView tvMultipleTip;

  @NonNull
  public final TextView tvSendAgain;

  @NonNull
  public final TextView tvValidation;

  /**
   * Private, so every instance comes from bind, after all ten lookups have returned non-null
   * views.
   */
  private ActivityLoginMultipleBinding(@NonNull InputMethodLayout rootView,
      @NonNull Button btLogin, @NonNull VerificationCodeView icvVerificationCode,
      @NonNull LinearLayout llValidationTip, @NonNull InputMethodLayout loginInputLayout,
      @NonNull ImageButton multipleBack, @NonNull AppCompatImageView multipleEyeImg,
      @NonNull XEditText multiplePassword, @NonNull LinearLayout multiplePwdLayout,
      @NonNull TextView tvMultipleTip, @NonNull TextView tvSendAgain,
      @NonNull TextView tvValidation) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.icvVerificationCode = icvVerificationCode;
    this.llValidationTip = llValidationTip;
    this.loginInputLayout = loginInputLayout;
    this.multipleBack = multipleBack;
    this.multipleEyeImg = multipleEyeImg;
    this.multiplePassword = multiplePassword;
    this.multiplePwdLayout = multiplePwdLayout;
    this.tvMultipleTip = tvMultipleTip;
    this.tvSendAgain = tvSendAgain;
    this.tvValidation = tvValidation;
  }

  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching. The caller places the
    // returned root on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. parent must be non-null when
    // attachToParent is true, and the view is already added if bind later throws.
    View root = inflater.inflate(R.layout.activity_login_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the statements below. If both bt_login and tv_validation were
   * absent, the exception would name bt_login, the first one checked.
   */
  @NonNull
  public static ActivityLoginMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.icv_verification_code;
      VerificationCodeView icvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (icvVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll_validation_tip;
      LinearLayout llValidationTip = ViewBindings.findChildViewById(rootView, id);
      if (llValidationTip == null) {
        break missingId;
      }

      // The root itself fills this field, since findChildViewById searches only the root's
      // children. The unchecked cast throws ClassCastException here, before the remaining lookups,
      // if the root is not an InputMethodLayout.
      InputMethodLayout loginInputLayout = (InputMethodLayout) rootView;

      id = R.id.multiple_back;
      ImageButton multipleBack = ViewBindings.findChildViewById(rootView, id);
      if (multipleBack == null) {
        break missingId;
      }

      id = R.id.multiple_eye_img;
      AppCompatImageView multipleEyeImg = ViewBindings.findChildViewById(rootView, id);
      if (multipleEyeImg == null) {
        break missingId;
      }

      id = R.id.multiple_password;
      // XEditText and VerificationCodeView are project widgets. bind only requires that views of
      // these types exist under the given ids.
      XEditText multiplePassword = ViewBindings.findChildViewById(rootView, id);
      if (multiplePassword == null) {
        break missingId;
      }

      id = R.id.multiple_pwd_layout;
      LinearLayout multiplePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplePwdLayout == null) {
        break missingId;
      }

      id = R.id.tv_multiple_tip;
      TextView tvMultipleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleTip == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_validation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      // Casting the root again yields the same object already stored in loginInputLayout, so both
      // fields refer to one view.
      return new ActivityLoginMultipleBinding((InputMethodLayout) rootView, btLogin,
          icvVerificationCode, llValidationTip, loginInputLayout, multipleBack, multipleEyeImg,
          multiplePassword, multiplePwdLayout, tvMultipleTip, tvSendAgain, tvValidation);
    }
    // Turns the id of the first failed lookup into its resource name, such as one ending in
    // id/tv_send_again, for the exception message. An id with no name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
