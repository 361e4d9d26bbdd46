/*
 * Holds typed references to the views of the customer_float2 layout, whose RelativeLayout root
 * contains paired left and right images, backgrounds, close-tip frames, scrolling tip images, help
 * icons and camera-offline tips. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up each required child by id and stops at the first one that is absent, reporting that
 * view's resource name. Otherwise it hands every reference to the private constructor. After
 * construction every field is final and points at a view inside the tree that getRoot returns.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;
import com.teldatro.widget.ScrollImageView;

public final class CustomerFloat2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCloseTipLeft;

  @NonNull
  public final FrameLayout flCloseTipRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivCloseTipLeft;

  @NonNull
  public final ImageView ivCloseTipRight;

  @NonNull
  public final ScrollImageView ivTipsLeft;

  @NonNull
  public final ScrollImageView ivTipsRight;

  @NonNull
  public final ImageView leftHelpIv;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView rightHelpIv;

  @NonNull
  public final RelativeLayout rlCameraOfflineTipLeft;

  @NonNull
  public final RelativeLayout rlCameraOfflineTipRight;

  /**
   * Not looked up by id: bind assigns the root itself to this field, so rlFloat and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final TextView tvCameraOfflineTextLeft;

  @NonNull
  public final TextView tvCameraOfflineTextRight;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private CustomerFloat2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCloseTipLeft, @NonNull FrameLayout flCloseTipRight,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull ImageView ivBgLeft,
      @NonNull ImageView ivBgRight, @NonNull ImageView ivCloseTipLeft,
      @NonNull ImageView ivCloseTipRight, @NonNull ScrollImageView ivTipsLeft,
      @NonNull ScrollImageView ivTipsRight, @NonNull ImageView leftHelpIv,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull ImageView rightHelpIv,
      @NonNull RelativeLayout rlCameraOfflineTipLeft,
      @NonNull RelativeLayout rlCameraOfflineTipRight, @NonNull RelativeLayout rlFloat,
      @NonNull TextView tvCameraOfflineTextLeft, @NonNull TextView tvCameraOfflineTextRight) {
    this.rootView = rootView;
    this.flCloseTipLeft = flCloseTipLeft;
    this.flCloseTipRight = flCloseTipRight;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.ivCloseTipLeft = ivCloseTipLeft;
    this.ivCloseTipRight = ivCloseTipRight;
    this.ivTipsLeft = ivTipsLeft;
    this.ivTipsRight = ivTipsRight;
    this.leftHelpIv = leftHelpIv;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rightHelpIv = rightHelpIv;
    this.rlCameraOfflineTipLeft = rlCameraOfflineTipLeft;
    this.rlCameraOfflineTipRight = rlCameraOfflineTipRight;
    this.rlFloat = rlFloat;
    this.tvCameraOfflineTextLeft = tvCameraOfflineTextLeft;
    this.tvCameraOfflineTextRight = tvCameraOfflineTextRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerFloat2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerFloat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the layout's own root instead of parent; attaching, when asked for, is done by
    // hand below.
    View root = inflater.inflate(R.layout.customer_float2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerFloat2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into the shared variable id before searching, so breaking out of
    // this labeled block leaves id holding the first view not found, in the order listed here.
    missingId: {
      id = R.id.fl_close_tip_left;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id; every view in this block is treated as required.
      FrameLayout flCloseTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (flCloseTipLeft == null) {
        break missingId;
      }

      id = R.id.fl_close_tip_right;
      FrameLayout flCloseTipRight = ViewBindings.findChildViewById(rootView, id);
      if (flCloseTipRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_left;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.iv_close_tip_left;
      ImageView ivCloseTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTipLeft == null) {
        break missingId;
      }

      id = R.id.iv_close_tip_right;
      ImageView ivCloseTipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTipRight == null) {
        break missingId;
      }

      id = R.id.iv_tips_left;
      ScrollImageView ivTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsLeft == null) {
        break missingId;
      }

      id = R.id.iv_tips_right;
      ScrollImageView ivTipsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsRight == null) {
        break missingId;
      }

      id = R.id.left_help_iv;
      ImageView leftHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (leftHelpIv == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.right_help_iv;
      ImageView rightHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (rightHelpIv == null) {
        break missingId;
      }

      id = R.id.rl_camera_offline_tip_left;
      RelativeLayout rlCameraOfflineTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraOfflineTipLeft == null) {
        break missingId;
      }

      id = R.id.rl_camera_offline_tip_right;
      RelativeLayout rlCameraOfflineTipRight = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraOfflineTipRight == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception, and only after the sixteen
      // lookups above have succeeded.
      RelativeLayout rlFloat = (RelativeLayout) rootView;

      id = R.id.tv_camera_offline_text_left;
      TextView tvCameraOfflineTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOfflineTextLeft == null) {
        break missingId;
      }

      id = R.id.tv_camera_offline_text_right;
      TextView tvCameraOfflineTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOfflineTextRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first and eighteenth arguments are the same
      // root object.
      return new CustomerFloat2Binding((RelativeLayout) rootView, flCloseTipLeft, flCloseTipRight,
          imgLeft, imgRight, ivBgLeft, ivBgRight, ivCloseTipLeft, ivCloseTipRight, ivTipsLeft,
          ivTipsRight, leftHelpIv, llLeft, llRight, rightHelpIv, rlCameraOfflineTipLeft,
          rlCameraOfflineTipRight, rlFloat, tvCameraOfflineTextLeft, tvCameraOfflineTextRight);
    }
    // Reached only through a break. For example, if every view through iv_tips_right is found but
    // left_help_iv is not, id still equals R.id.left_help_iv, and getResourceName turns that
    // integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view raises the same exception type; only the message tells which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
