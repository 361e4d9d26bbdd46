/*
 * Binds the activity_binding_credible_device layout, whose root is a RelativeLayout, to typed view
 * references, including two ConstraintLayout groups, several text views, a divider and an
 * XEditText field. The static inflate methods create the view tree and pass its root to bind. bind
 * resolves each id in turn and either builds the instance with all twelve references or throws,
 * naming the first id it could not find. The fields are final, so a freshly inflated tree needs a
 * new binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityBindingCredibleDeviceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBindingPhone;

  @NonNull
  public final ConstraintLayout clCheckPhone;

  @NonNull
  public final XEditText etValidation;

  @NonNull
  public final ImageView ivSecure;

  @NonNull
  public final TextView tvBindingCredibleDevice;

  @NonNull
  public final TextView tvBindingPhoneNum;

  @NonNull
  public final TextView tvBindingPhoneTitle;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSendValidation;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityBindingCredibleDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBindingPhone, @NonNull ConstraintLayout clCheckPhone,
      @NonNull XEditText etValidation, @NonNull ImageView ivSecure,
      @NonNull TextView tvBindingCredibleDevice, @NonNull TextView tvBindingPhoneNum,
      @NonNull TextView tvBindingPhoneTitle, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvSendValidation, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clBindingPhone = clBindingPhone;
    this.clCheckPhone = clCheckPhone;
    this.etValidation = etValidation;
    this.ivSecure = ivSecure;
    this.tvBindingCredibleDevice = tvBindingCredibleDevice;
    this.tvBindingPhoneNum = tvBindingPhoneNum;
    this.tvBindingPhoneTitle = tvBindingPhoneTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSendValidation = tvSendValidation;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingCredibleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingCredibleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated RelativeLayout. With true, the inflater
    // would return parent, and the cast in bind would target that view instead.
    View root = inflater.inflate(R.layout.activity_binding_credible_device, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingCredibleDeviceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Both ConstraintLayout groups are required. Hiding one at runtime keeps it findable, but
      // removing it from the layout makes bind throw.
      id = R.id.cl_binding_phone;
      ConstraintLayout clBindingPhone = ViewBindings.findChildViewById(rootView, id);
      if (clBindingPhone == null) {
        break missingId;
      }

      id = R.id.cl_check_phone;
      ConstraintLayout clCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (clCheckPhone == null) {
        break missingId;
      }

      id = R.id.et_validation;
      // The layout must use com.teldatro.widget.XEditText for this id. A plain EditText fails the
      // cast on assignment.
      XEditText etValidation = ViewBindings.findChildViewById(rootView, id);
      if (etValidation == null) {
        break missingId;
      }

      id = R.id.iv_secure;
      ImageView ivSecure = ViewBindings.findChildViewById(rootView, id);
      if (ivSecure == null) {
        break missingId;
      }

      id = R.id.tv_binding_credible_device;
      TextView tvBindingCredibleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCredibleDevice == null) {
        break missingId;
      }

      id = R.id.tv_binding_phone_num;
      TextView tvBindingPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_binding_phone_title;
      TextView tvBindingPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingPhoneTitle == null) {
        break missingId;
      }

      // tv_phone_num and tv_binding_phone_num are separate ids, each checked on its own.
      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_send_validation;
      TextView tvSendValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendValidation == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // view_divider is requested as a plain View, so any view type under that id passes.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. All twelve are non-null here because every
      // lookup above passed its null check.
      return new ActivityBindingCredibleDeviceBinding((RelativeLayout) rootView, clBindingPhone,
          clCheckPhone, etValidation, ivSecure, tvBindingCredibleDevice, tvBindingPhoneNum,
          tvBindingPhoneTitle, tvPhoneNum, tvSendValidation, tvTip1, tvTip2, viewDivider);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
