/*
 * Binds the activity_provision_success layout: a ConstraintLayout root with ten required children,
 * among them a CardView, a ProgressBar, a RelativeLayout, three ImageViews and four TextViews.
 * Inflating goes through inflate, which always ends in bind. bind checks the ids in the order
 * written and creates the instance only when all ten are present. Any absent id stops the checks
 * at once and is reported by its resource name.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityProvisionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, while ActivityDlqResertDeviceBinding reads the same btn_confirm id as a
   * Button. Each binding casts to its own type, so the two layouts can use different view classes
   * under one id.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Also required: bind throws rather than storing null if progress_bar is absent.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTittle;

  @NonNull
  public final TextView tvProvisionState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiSuccess;

  /**
   * Reached only through bind, so no argument here is ever null.
   */
  private ActivityProvisionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CardView cvContent, @NonNull ImageView ivDevice,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivSuccess,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTittle,
      @NonNull TextView tvProvisionState, @NonNull TextView tvTitle, @NonNull TextView tvWifiSuccess) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cvContent = cvContent;
    this.ivDevice = ivDevice;
    this.ivHomeBack = ivHomeBack;
    this.ivSuccess = ivSuccess;
    this.progressBar = progressBar;
    this.rlTittle = rlTittle;
    this.tvProvisionState = tvProvisionState;
    this.tvTitle = tvTitle;
    this.tvWifiSuccess = tvWifiSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvisionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvisionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent lend layout params without attaching, and keeps the returned view
    // as the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_provision_success, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvisionSuccessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Example: if iv_device and tv_title are both absent, iv_device is checked earlier, so its
    // name is reported and tv_title is never looked up.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_Tittle;
      RelativeLayout rlTittle = ViewBindings.findChildViewById(rootView, id);
      if (rlTittle == null) {
        break missingId;
      }

      id = R.id.tv_provision_state;
      TextView tvProvisionState = ViewBindings.findChildViewById(rootView, id);
      if (tvProvisionState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_success;
      TextView tvWifiSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSuccess == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityProvisionSuccessBinding((ConstraintLayout) rootView, btnConfirm, cvContent,
          ivDevice, ivHomeBack, ivSuccess, progressBar, rlTittle, tvProvisionState, tvTitle,
          tvWifiSuccess);
    }
    // id still holds the value set before the failing lookup, so getResourceName yields that
    // view's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
