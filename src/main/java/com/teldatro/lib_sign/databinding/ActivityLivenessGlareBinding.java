/*
 * Binds the activity_liveness_glare layout, whose root is a LinearLayout, and exposes its fourteen
 * child views as final fields so callers skip repeated lookups. Both inflate overloads end in
 * bind. It finds every required child by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when all fourteen views were found. A missing child
 * stops bind with a NullPointerException naming that child's resource. getRoot hands back the same
 * root view that bind received.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.widget.FaceRectView;
import com.teldatro.lib_sign.widget.HollowCircleView;

/**
 * Every view reference is final and set once in the constructor, so an instance stays tied to the
 * one view tree it was bound to.
 */
public final class ActivityLivenessGlareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartDetect;

  @NonNull
  public final TextView btnUpdateBase;

  @NonNull
  public final FaceRectView cameraFaceRectView;

  @NonNull
  public final TextureView cameraTexturePreviewRgb;

  @NonNull
  public final HollowCircleView hollowCircle;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvCameraSize;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIdentifyError;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTimeSub;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after
   * checking every argument for null.
   */
  private ActivityLivenessGlareBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartDetect,
      @NonNull TextView btnUpdateBase, @NonNull FaceRectView cameraFaceRectView,
      @NonNull TextureView cameraTexturePreviewRgb, @NonNull HollowCircleView hollowCircle,
      @NonNull RelativeLayout llRootView, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout rlTop, @NonNull TextView tvCameraSize, @NonNull TextView tvCancel,
      @NonNull TextView tvError, @NonNull TextView tvIdentifyError, @NonNull TextView tvSuccess,
      @NonNull TextView tvTimeSub) {
    this.rootView = rootView;
    this.btnStartDetect = btnStartDetect;
    this.btnUpdateBase = btnUpdateBase;
    this.cameraFaceRectView = cameraFaceRectView;
    this.cameraTexturePreviewRgb = cameraTexturePreviewRgb;
    this.hollowCircle = hollowCircle;
    this.llRootView = llRootView;
    this.llUpdate = llUpdate;
    this.rlTop = rlTop;
    this.tvCameraSize = tvCameraSize;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvIdentifyError = tvIdentifyError;
    this.tvSuccess = tvSuccess;
    this.tvTimeSub = tvTimeSub;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout because bind cast it to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityLivenessGlareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivenessGlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach and attaches by hand below, because inflate with true would return
    // the parent rather than the layout's own root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_liveness_glare, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; true with
    // a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivenessGlareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so if both tv_error and tv_success were absent, the exception
    // would name tv_error, because it is checked first and the block is left at that point.
    missingId: {
      id = R.id.btn_start_detect;
      Button btnStartDetect = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDetect == null) {
        break missingId;
      }

      id = R.id.btn_update_base;
      TextView btnUpdateBase = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBase == null) {
        break missingId;
      }

      id = R.id.camera_face_rect_view;
      FaceRectView cameraFaceRectView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFaceRectView == null) {
        break missingId;
      }

      id = R.id.camera_texture_preview_rgb;
      TextureView cameraTexturePreviewRgb = ViewBindings.findChildViewById(rootView, id);
      if (cameraTexturePreviewRgb == null) {
        break missingId;
      }

      id = R.id.hollowCircle;
      HollowCircleView hollowCircle = ViewBindings.findChildViewById(rootView, id);
      if (hollowCircle == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      RelativeLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_camera_size;
      TextView tvCameraSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_identify_error;
      TextView tvIdentifyError = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyError == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time_sub;
      TextView tvTimeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSub == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException even after every child was found.
      return new ActivityLivenessGlareBinding((LinearLayout) rootView, btnStartDetect,
          btnUpdateBase, cameraFaceRectView, cameraTexturePreviewRgb, hollowCircle, llRootView,
          llUpdate, rlTop, tvCameraSize, tvCancel, tvError, tvIdentifyError, tvSuccess, tvTimeSub);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
