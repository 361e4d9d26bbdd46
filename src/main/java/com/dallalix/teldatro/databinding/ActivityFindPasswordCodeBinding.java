/*
 * Binds the activity_find_password_code layout, whose root is a LinearLayout, to seven typed
 * fields: two AppCompatButtons, three XEditText inputs and two TextViews. inflate builds the tree
 * and passes its root to bind; bind can also be called directly on an existing tree. bind resolves
 * each child by id and only constructs the binding when all are present, so an instance never
 * carries a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityFindPasswordCodeBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts it to LinearLayout, so the layout root must be that
   * type or binding ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton findCodeBtnLogin;

  @NonNull
  public final XEditText findCodePasswdEdt;

  @NonNull
  public final TextView findCodePhoneInfor;

  @NonNull
  public final XEditText findCodeRetryPasswdEdt;

  @NonNull
  public final XEditText findCodeValidateCodeEdt;

  @NonNull
  public final AppCompatButton findCodeValidateCodeGetBtn;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityFindPasswordCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton findCodeBtnLogin, @NonNull XEditText findCodePasswdEdt,
      @NonNull TextView findCodePhoneInfor, @NonNull XEditText findCodeRetryPasswdEdt,
      @NonNull XEditText findCodeValidateCodeEdt,
      @NonNull AppCompatButton findCodeValidateCodeGetBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.findCodeBtnLogin = findCodeBtnLogin;
    this.findCodePasswdEdt = findCodePasswdEdt;
    this.findCodePhoneInfor = findCodePhoneInfor;
    this.findCodeRetryPasswdEdt = findCodeRetryPasswdEdt;
    this.findCodeValidateCodeEdt = findCodeValidateCodeEdt;
    this.findCodeValidateCodeGetBtn = findCodeValidateCodeGetBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so the inflater returns the layout root rather than the
    // parent; the parent only shapes layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_find_password_code, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, reusing id for each, so when one returns null the
    // break leaves id on that view. If find_code_retry_passwd_edt is missing, the first three
    // lookups succeed, the fourth breaks, and the two validate-code views and tv_tip are never
    // looked up.
    missingId: {
      id = R.id.find_code_btn_login;
      AppCompatButton findCodeBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (findCodeBtnLogin == null) {
        break missingId;
      }

      id = R.id.find_code_passwd_edt;
      XEditText findCodePasswdEdt = ViewBindings.findChildViewById(rootView, id);
      if (findCodePasswdEdt == null) {
        break missingId;
      }

      id = R.id.find_code_phone_infor;
      TextView findCodePhoneInfor = ViewBindings.findChildViewById(rootView, id);
      if (findCodePhoneInfor == null) {
        break missingId;
      }

      // The three XEditText fields are looked up as XEditText, so the views under these ids must
      // be of that type or a subtype.
      id = R.id.find_code_retry_passwd_edt;
      XEditText findCodeRetryPasswdEdt = ViewBindings.findChildViewById(rootView, id);
      if (findCodeRetryPasswdEdt == null) {
        break missingId;
      }

      id = R.id.find_code_validate_code_edt;
      XEditText findCodeValidateCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (findCodeValidateCodeEdt == null) {
        break missingId;
      }

      id = R.id.find_code_validate_code_get_btn;
      AppCompatButton findCodeValidateCodeGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (findCodeValidateCodeGetBtn == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityFindPasswordCodeBinding((LinearLayout) rootView, findCodeBtnLogin,
          findCodePasswdEdt, findCodePhoneInfor, findCodeRetryPasswdEdt, findCodeValidateCodeEdt,
          findCodeValidateCodeGetBtn, tvTip);
    }
    // Runs only after a break; id is the view that was not found, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
