/*
 * Binds the activity_findpwd layout, a LinearLayout root, to nine typed final fields: a Button,
 * three EditTexts, a nested LinearLayout and four TextViews. A caller obtains an instance either
 * through inflate, which creates the tree and forwards its root to bind, or by passing an existing
 * root to bind. bind checks each child by id in a fixed order and returns a binding only when all
 * nine are found, otherwise it throws naming the first absent view.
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

public final class ActivityFindpwdBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the incoming root to LinearLayout, so a differently typed
   * root throws ClassCastException once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etInputPhoneMsg;

  @NonNull
  public final EditText etInputUserCode;

  @NonNull
  public final LinearLayout llSearchManager;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvSearchManager;

  @NonNull
  public final TextView tvSendPhoneMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ActivityFindpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etInputPhone, @NonNull EditText etInputPhoneMsg,
      @NonNull EditText etInputUserCode, @NonNull LinearLayout llSearchManager,
      @NonNull TextView tvCountryCode, @NonNull TextView tvSearchManager,
      @NonNull TextView tvSendPhoneMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputPhone = etInputPhone;
    this.etInputPhoneMsg = etInputPhoneMsg;
    this.etInputUserCode = etInputUserCode;
    this.llSearchManager = llSearchManager;
    this.tvCountryCode = tvCountryCode;
    this.tvSearchManager = tvSearchManager;
    this.tvSendPhoneMsg = tvSendPhoneMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the result is the layout root even when a parent is given; the parent
    // lends layout params only, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_findpwd, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was missing. For
    // example, if et_input_user_code is absent, the Button and both phone EditTexts are found, the
    // fourth lookup breaks, and the message names et_input_user_code; the remaining five views are
    // never searched for.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.et_input_user_code;
      EditText etInputUserCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputUserCode == null) {
        break missingId;
      }

      // ll_search_manager and tv_search_manager are separate required lookups; missing either one
      // fails the whole bind.
      id = R.id.ll_search_manager;
      LinearLayout llSearchManager = ViewBindings.findChildViewById(rootView, id);
      if (llSearchManager == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_search_manager;
      TextView tvSearchManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchManager == null) {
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

      return new ActivityFindpwdBinding((LinearLayout) rootView, btnNext, etInputPhone,
          etInputPhoneMsg, etInputUserCode, llSearchManager, tvCountryCode, tvSearchManager,
          tvSendPhoneMsg, tvTitle);
    }
    // Only reached via break; getResourceName maps the failing id to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
