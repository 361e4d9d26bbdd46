/*
 * Binds the views of the multi-recognition camera layout to typed fields, so callers need no
 * findViewById calls. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each of the fifteen required children by id in a fixed order and builds the binding
 * only when all are found. Instances come only from bind, through the private constructor, so
 * every public field is set once and is non-null for the binding's life. The first absent view
 * instead ends bind with an exception that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.animation.ScanAnimationView;
import com.teldatro.widget.border.RecognitionBorderView;

public final class ActivityCameraMultiRecognitionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed as
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the descendant view whose layout id matches the field's name in
   * snake case, e.g. btnBack for btn_back.
   */
  @NonNull
  public final BorderTextView btnBack;

  @NonNull
  public final RecognitionBorderView btvBorder;

  @NonNull
  public final ConstraintLayout cslBack;

  @NonNull
  public final ConstraintLayout cslPhoto;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivRecognition;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScanAnimationView scanView;

  @NonNull
  public final TextView tvRecognition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument with no checks of its own, because bind has already confirmed every view
   * exists before calling.
   */
  private ActivityCameraMultiRecognitionBinding(@NonNull FrameLayout rootView,
      @NonNull BorderTextView btnBack, @NonNull RecognitionBorderView btvBorder,
      @NonNull ConstraintLayout cslBack, @NonNull ConstraintLayout cslPhoto,
      @NonNull ConstraintLayout cslRoot, @NonNull FrameLayout flResult, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashLight, @NonNull ImageView ivRecognition,
      @NonNull RelativeLayout llLayout, @NonNull CameraView recordCameraView,
      @NonNull RelativeLayout rlRoot, @NonNull ScanAnimationView scanView,
      @NonNull TextView tvRecognition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btvBorder = btvBorder;
    this.cslBack = cslBack;
    this.cslPhoto = cslPhoto;
    this.cslRoot = cslRoot;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivRecognition = ivRecognition;
    this.llLayout = llLayout;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.scanView = scanView;
    this.tvRecognition = tvRecognition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMultiRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not resolved against any
    // container; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMultiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so that the parent still supplies layout
    // params while the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_camera_multi_recognition, parent, false);
    // Attachment is done here by hand, adding root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for each required id in the order below and stops at the first one
   * missing; rootView must itself be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCameraMultiRecognitionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw only when
    // a lookup returned null.
    missingId: {
      id = R.id.btn_back;
      BorderTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btv_border;
      RecognitionBorderView btvBorder = ViewBindings.findChildViewById(rootView, id);
      if (btvBorder == null) {
        break missingId;
      }

      id = R.id.csl_back;
      ConstraintLayout cslBack = ViewBindings.findChildViewById(rootView, id);
      if (cslBack == null) {
        break missingId;
      }

      id = R.id.csl_photo;
      ConstraintLayout cslPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cslPhoto == null) {
        break missingId;
      }

      id = R.id.csl_root;
      ConstraintLayout cslRoot = ViewBindings.findChildViewById(rootView, id);
      if (cslRoot == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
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

      id = R.id.iv_recognition;
      ImageView ivRecognition = ViewBindings.findChildViewById(rootView, id);
      if (ivRecognition == null) {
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

      id = R.id.scan_view;
      ScanAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_recognition;
      TextView tvRecognition = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The argument order must match the
      // constructor exactly, because several views share a type: swapping cslBack and cslPhoto
      // would still compile but bind the wrong views.
      return new ActivityCameraMultiRecognitionBinding((FrameLayout) rootView, btnBack, btvBorder,
          cslBack, cslPhoto, cslRoot, flResult, ivBack, ivFlashLight, ivRecognition, llLayout,
          recordCameraView, rlRoot, scanView, tvRecognition, tvTitle);
    }
    // For example, if btn_back is found but btv_border is not, id still holds R.id.btv_border, so
    // the resource name ends in id/btv_border and is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the missing one are dropped, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
