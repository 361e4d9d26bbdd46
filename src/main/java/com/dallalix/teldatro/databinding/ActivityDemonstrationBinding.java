/*
 * Keeps direct, final references to the views of the activity_demonstration layout: a login
 * button, three XEditText fields, an image view and a second button. Both inflate overloads build
 * the layout and send its root to bind. bind looks up each view in a fixed order and builds the
 * binding only if all six are present. The constructor is private, so a caller gets an instance
 * only through inflate or bind, and getRoot returns the root LinearLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityDemonstrationBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here. A root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button demonstrationBtnLogin;

  @NonNull
  public final XEditText demonstrationMobileEdt;

  @NonNull
  public final ImageView demonstrationPicCode;

  @NonNull
  public final XEditText demonstrationPicCodeEdt;

  @NonNull
  public final XEditText demonstrationValidateCodeEdt;

  @NonNull
  public final AppCompatButton demonstrationValidateCodeGetBtn;

  private ActivityDemonstrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button demonstrationBtnLogin, @NonNull XEditText demonstrationMobileEdt,
      @NonNull ImageView demonstrationPicCode, @NonNull XEditText demonstrationPicCodeEdt,
      @NonNull XEditText demonstrationValidateCodeEdt,
      @NonNull AppCompatButton demonstrationValidateCodeGetBtn) {
    this.rootView = rootView;
    this.demonstrationBtnLogin = demonstrationBtnLogin;
    this.demonstrationMobileEdt = demonstrationMobileEdt;
    this.demonstrationPicCode = demonstrationPicCode;
    this.demonstrationPicCodeEdt = demonstrationPicCodeEdt;
    this.demonstrationValidateCodeEdt = demonstrationValidateCodeEdt;
    this.demonstrationValidateCodeGetBtn = demonstrationValidateCodeGetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemonstrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false defers attachment to the explicit addView below.
    // That call runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demonstration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemonstrationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this labeled block. The return is skipped, and id still holds
    // the ID of the view that was not found.
    missingId: {
      id = R.id.demonstration_btn_login;
      Button demonstrationBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationBtnLogin == null) {
        break missingId;
      }

      id = R.id.demonstration_mobile_edt;
      XEditText demonstrationMobileEdt = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationMobileEdt == null) {
        break missingId;
      }

      id = R.id.demonstration_pic_code;
      ImageView demonstrationPicCode = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationPicCode == null) {
        break missingId;
      }

      id = R.id.demonstration_pic_code_edt;
      XEditText demonstrationPicCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationPicCodeEdt == null) {
        break missingId;
      }

      id = R.id.demonstration_validate_code_edt;
      XEditText demonstrationValidateCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationValidateCodeEdt == null) {
        break missingId;
      }

      id = R.id.demonstration_validate_code_get_btn;
      // The assignment target is AppCompatButton. A view with this ID that is only a plain Button
      // fails with ClassCastException at this line, while the login button's wider Button type
      // accepts either class.
      AppCompatButton demonstrationValidateCodeGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationValidateCodeGetBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. If demonstration_mobile_edt and
      // demonstration_pic_code were both missing, the block would exit at
      // demonstration_mobile_edt, and only that name would appear in the exception.
      return new ActivityDemonstrationBinding((LinearLayout) rootView, demonstrationBtnLogin,
          demonstrationMobileEdt, demonstrationPicCode, demonstrationPicCodeEdt,
          demonstrationValidateCodeEdt, demonstrationValidateCodeGetBtn);
    }
    // The failed ID is turned into its full package:id/entry name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
