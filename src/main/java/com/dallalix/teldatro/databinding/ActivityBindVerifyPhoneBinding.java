/*
 * Gives typed access to the views of the activity_bind_verify_phone layout. Either inflate
 * overload builds the tree and delegates to bind, which resolves every required id before it
 * constructs the instance, so a returned binding never holds a null field. All fields are final
 * and set once in the private constructor.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityBindVerifyPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field refers to a view found beneath this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyPhoneNum;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputPhoneMsg;

  @NonNull
  public final TextView tvSendPhoneMsg;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerifyPhoneNum, @NonNull EditText etInputPhone,
      @NonNull EditText etInputPhoneMsg, @NonNull TextView tvSendPhoneMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerifyPhoneNum = btnVerifyPhoneNum;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneMsg = etInputPhoneMsg;
    this.tvSendPhoneMsg = tvSendPhoneMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container. The result's root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params while still
    // returning the inflated root. That way bind gets the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_bind_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindVerifyPhoneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If both et_input_phone and
      // tv_title were absent, only et_input_phone would be reported.
      id = R.id.btn_verify_phone_num;
      Button btnVerifyPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      // The generic result is cast to EditText on assignment, so a view of another type under this
      // id throws ClassCastException instead of reaching the missing-view path.
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_phone_msg;
      EditText etInputPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneMsg == null) {
        break missingId;
      }

      id = R.id.tv_send_phone_msg;
      TextView tvSendPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhoneMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityBindVerifyPhoneBinding((LinearLayout) rootView, btnVerifyPhoneNum,
          etInputPhone, etInputPhoneMsg, tvSendPhoneMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
