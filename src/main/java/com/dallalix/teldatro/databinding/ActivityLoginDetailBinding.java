/*
 * Holds typed references to the views of the login detail layout, so callers need no findViewById
 * calls. Control enters through inflate, which inflates the layout and hands its root to bind.
 * bind looks up seventeen child views by id in a fixed order, and it either builds an instance or
 * throws an exception that names the first missing id. Every reference is final and set once by
 * the private constructor, so a built instance always holds the full set of views.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallalix.teldatro.R;

public final class ActivityLoginDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type. A root of any
   * other type therefore fails with ClassCastException, but only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public view field below, it is final. bind refuses to build an instance when a
   * lookup returns null, so it is never null once the binding exists.
   */
  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvLoginEffectiveTime;

  @NonNull
  public final TextView tvLoginEffectiveTimeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorTime;

  @NonNull
  public final TextView tvOperatorTimeTitle;

  @NonNull
  public final TextView tvOperatorTitle;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRequestDevice;

  @NonNull
  public final TextView tvRequestDeviceTitle;

  @NonNull
  public final TextView tvRequestTime;

  @NonNull
  public final TextView tvRequestTimeTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. By then
   * every argument has already passed its null check.
   */
  private ActivityLoginDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivImg, @NonNull LinearLayout llBottom,
      @NonNull TextView tvLoginEffectiveTime, @NonNull TextView tvLoginEffectiveTimeTitle,
      @NonNull TextView tvName, @NonNull TextView tvOperator, @NonNull TextView tvOperatorTime,
      @NonNull TextView tvOperatorTimeTitle, @NonNull TextView tvOperatorTitle,
      @NonNull TextView tvReject, @NonNull TextView tvRequestDevice,
      @NonNull TextView tvRequestDeviceTitle, @NonNull TextView tvRequestTime,
      @NonNull TextView tvRequestTimeTitle, @NonNull TextView tvStatus, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.tvLoginEffectiveTime = tvLoginEffectiveTime;
    this.tvLoginEffectiveTimeTitle = tvLoginEffectiveTimeTitle;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.tvOperatorTime = tvOperatorTime;
    this.tvOperatorTimeTitle = tvOperatorTimeTitle;
    this.tvOperatorTitle = tvOperatorTitle;
    this.tvReject = tvReject;
    this.tvRequestDevice = tvRequestDevice;
    this.tvRequestDeviceTitle = tvRequestDeviceTitle;
    this.tvRequestTime = tvRequestTime;
    this.tvRequestTimeTitle = tvRequestTimeTitle;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view object bind was given, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attaching. The root gets no layout
   * params from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly. A null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static ActivityLoginDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is always false here and is done by hand below, before bind runs, so a bind that throws
    // still leaves the view added to parent.
    View root = inflater.inflate(R.layout.activity_login_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree. Ids are searched in declaration order, and the first null
   * stops the search. For example, if both tv_name and tv_status were absent, the exception would
   * name tv_name because it is checked first.
   */
  @NonNull
  public static ActivityLoginDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when no view with this id exists.
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_login_effective_time;
      TextView tvLoginEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_login_effective_time_title;
      TextView tvLoginEffectiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEffectiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_operator_time;
      TextView tvOperatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTime == null) {
        break missingId;
      }

      id = R.id.tv_operator_time_title;
      TextView tvOperatorTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_operator_title;
      TextView tvOperatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTitle == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_request_device;
      TextView tvRequestDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDevice == null) {
        break missingId;
      }

      id = R.id.tv_request_device_title;
      TextView tvRequestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_time;
      TextView tvRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = R.id.tv_request_time_title;
      TextView tvRequestTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityLoginDetailBinding((LinearLayout) rootView, ivImg, llBottom,
          tvLoginEffectiveTime, tvLoginEffectiveTimeTitle, tvName, tvOperator, tvOperatorTime,
          tvOperatorTimeTitle, tvOperatorTitle, tvReject, tvRequestDevice, tvRequestDeviceTitle,
          tvRequestTime, tvRequestTimeTitle, tvStatus, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/tv_sure, which is easier to trace than the raw integer. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
