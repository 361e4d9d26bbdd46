/*
 * Provides typed, non-null access to the eleven id'd views of activity_bind_change_phone,
 * including two EditTexts and a Button under a LinearLayout root. The inflate overloads build the
 * view tree, optionally add it to a parent, and pass the root to bind. bind resolves every id
 * before calling the private constructor. The first absent id aborts the process with a
 * NullPointerException carrying that id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityBindChangePhoneBinding implements ViewBinding {
  /**
   * Top-level LinearLayout, exposed only through getRoot. Callers use it with setContentView or
   * add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindPhoneNum;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputPhoneMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindResult;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvOneBinding;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvSendPhoneMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after all eleven lookups have returned views. The
   * public fields are therefore all non-null.
   */
  private ActivityBindChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindPhoneNum, @NonNull EditText etInputPhone,
      @NonNull EditText etInputPhoneMsg, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBindResult, @NonNull TextView tvClose,
      @NonNull TextView tvCountryCode, @NonNull TextView tvOneBinding,
      @NonNull TextView tvResultTip, @NonNull TextView tvSendPhoneMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBindPhoneNum = btnBindPhoneNum;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneMsg = etInputPhoneMsg;
    this.ivBack = ivBack;
    this.llBindResult = llBindResult;
    this.tvClose = tvClose;
    this.tvCountryCode = tvCountryCode;
    this.tvOneBinding = tvOneBinding;
    this.tvResultTip = tvResultTip;
    this.tvSendPhoneMsg = tvSendPhoneMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller is responsible for placing getRoot() in
   * a window or container.
   */
  @NonNull
  public static ActivityBindChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment makes inflate return the layout's own root, which bind needs.
    // If attachToParent is true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_bind_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindChangePhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break the error path knows which view was
    // missing.
    int id;
    // Lookups proceed in alphabetical id order, and any null breaks out of this block. If
    // et_input_phone and tv_title are both absent, the exception names et_input_phone.
    missingId: {
      id = R.id.btn_bind_phone_num;
      Button btnBindPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_phone_msg;
      EditText etInputPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back and tv_title also appear in other layouts. The search is limited to views below
      // this root, so each id resolves to this layout's own view.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bind_result;
      LinearLayout llBindResult = ViewBindings.findChildViewById(rootView, id);
      if (llBindResult == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_one_binding;
      TextView tvOneBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvOneBinding == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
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

      // The cast requires the layout's top-level element to be a LinearLayout. Any other root type
      // throws ClassCastException after all the lookups have succeeded.
      return new ActivityBindChangePhoneBinding((LinearLayout) rootView, btnBindPhoneNum,
          etInputPhone, etInputPhoneMsg, ivBack, llBindResult, tvClose, tvCountryCode, tvOneBinding,
          tvResultTip, tvSendPhoneMsg, tvTitle);
    }
    // getResourceName turns the failing id into package:type/entry text, so a missing send-message
    // view produces a message ending in id/tv_send_phone_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
