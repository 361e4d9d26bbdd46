/*
 * Gives typed access to the views of the single-recognition camera layout, which adds a goods list
 * and two tip labels. Each inflate overload inflates the layout and hands the root to bind. bind
 * checks twelve required ids one after another and calls the private constructor only when none is
 * absent, so every public field is non-null once a binding exists. A missing view makes bind
 * throw, with the first missing id named in the message.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.animation.ScanAnimationView;
import com.teldatro.widget.border.RecognitionBorderView;

public final class ActivityCameraRecognitionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot and never exposed as a field; bind casts the root to
   * FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecognitionBorderView btvBorder;

  @NonNull
  public final BorderTextView btvFailTip;

  @NonNull
  public final BorderTextView btvTip;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ScanAnimationView scanView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment of already-verified views; only bind calls it.
   */
  private ActivityCameraRecognitionBinding(@NonNull FrameLayout rootView,
      @NonNull RecognitionBorderView btvBorder, @NonNull BorderTextView btvFailTip,
      @NonNull BorderTextView btvTip, @NonNull ConstraintLayout cslRoot, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull RelativeLayout llLayout,
      @NonNull CameraView recordCameraView, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvGoods, @NonNull ScanAnimationView scanView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvBorder = btvBorder;
    this.btvFailTip = btvFailTip;
    this.btvTip = btvTip;
    this.cslRoot = cslRoot;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.llLayout = llLayout;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.rvGoods = rvGoods;
    this.scanView = scanView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: XML layout params on the root are ignored until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return parent instead
    // of the inflated root; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_camera_recognition, parent, false);
    // Manual attach after inflation, appending root to parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in the order written and builds the binding only if all twelve
   * are present; a root that is not a FrameLayout fails at the cast before the constructor runs.
   */
  @NonNull
  public static ActivityCameraRecognitionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // A null lookup breaks out of this block, past the return, straight to the code that builds
    // the exception.
    missingId: {
      id = R.id.btv_border;
      RecognitionBorderView btvBorder = ViewBindings.findChildViewById(rootView, id);
      if (btvBorder == null) {
        break missingId;
      }

      id = R.id.btv_fail_tip;
      BorderTextView btvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (btvFailTip == null) {
        break missingId;
      }

      id = R.id.btv_tip;
      BorderTextView btvTip = ViewBindings.findChildViewById(rootView, id);
      if (btvTip == null) {
        break missingId;
      }

      id = R.id.csl_root;
      ConstraintLayout cslRoot = ViewBindings.findChildViewById(rootView, id);
      if (cslRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views were found. Arguments follow the constructor's parameter order, which
      // matters for same-typed views such as btvFailTip and btvTip, where a swap would compile
      // silently.
      return new ActivityCameraRecognitionBinding((FrameLayout) rootView, btvBorder, btvFailTip,
          btvTip, cslRoot, ivBack, ivFlashLight, llLayout, recordCameraView, rlRoot, rvGoods,
          scanView, tvTitle);
    }
    // id is left at the first failed lookup, e.g. R.id.rv_goods when every earlier view exists,
    // and getResourceName turns it into a readable name ending in id/rv_goods for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
