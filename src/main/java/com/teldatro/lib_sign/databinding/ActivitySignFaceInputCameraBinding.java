/*
 * Binds the activity_sign_face_input_camera layout, whose root is a RelativeLayout, to thirteen
 * final child views. They include a TextureView for the camera, a FaceRectView, a result
 * ImageView, an ImageButton and several status TextViews. The inflate overloads create the root
 * and delegate to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all are present; otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_arcface.weidget.FaceRectView;
import com.teldatro.lib_sign.R;

public final class ActivitySignFaceInputCameraBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdateBase;

  /**
   * This FaceRectView is the lib_arcface widget type, not the lib_sign widget of the same name
   * used by the liveness glare binding.
   */
  @NonNull
  public final FaceRectView faceRectView;

  @NonNull
  public final ImageView imgFaceResult;

  @NonNull
  public final ImageButton imgFaceTakeBtn;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextureView sfFaceCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvIdentifyError;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivitySignFaceInputCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpdateBase, @NonNull FaceRectView faceRectView,
      @NonNull ImageView imgFaceResult, @NonNull ImageButton imgFaceTakeBtn,
      @NonNull LinearLayout llUpdate, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout rlTop, @NonNull TextureView sfFaceCamera, @NonNull TextView tvCancel,
      @NonNull TextView tvError, @NonNull TextView tvIdentifyError, @NonNull TextView tvRetake,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnUpdateBase = btnUpdateBase;
    this.faceRectView = faceRectView;
    this.imgFaceResult = imgFaceResult;
    this.imgFaceTakeBtn = imgFaceTakeBtn;
    this.llUpdate = llUpdate;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.sfFaceCamera = sfFaceCamera;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvIdentifyError = tvIdentifyError;
    this.tvRetake = tvRetake;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignFaceInputCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent the root is returned unattached; attachToParent true requires a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static ActivitySignFaceInputCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root rather than parent; bind must
    // receive that root to find the children and cast it.
    View root = inflater.inflate(R.layout.activity_sign_face_input_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignFaceInputCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The thirteen ids are checked in field order; a layout missing both rl_bottom and tv_retake
    // fails naming rl_bottom, since it is checked earlier and the block is left at once.
    missingId: {
      id = R.id.btn_update_base;
      TextView btnUpdateBase = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBase == null) {
        break missingId;
      }

      id = R.id.face_rect_view;
      FaceRectView faceRectView = ViewBindings.findChildViewById(rootView, id);
      if (faceRectView == null) {
        break missingId;
      }

      id = R.id.img_face_result;
      ImageView imgFaceResult = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceResult == null) {
        break missingId;
      }

      id = R.id.img_face_take_btn;
      ImageButton imgFaceTakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceTakeBtn == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sf_face_camera;
      TextureView sfFaceCamera = ViewBindings.findChildViewById(rootView, id);
      if (sfFaceCamera == null) {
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

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout for this cast; a LinearLayout root, as
      // in the other bindings, would throw a ClassCastException here.
      return new ActivitySignFaceInputCameraBinding((RelativeLayout) rootView, btnUpdateBase,
          faceRectView, imgFaceResult, imgFaceTakeBtn, llUpdate, rlBottom, rlTop, sfFaceCamera,
          tvCancel, tvError, tvIdentifyError, tvRetake, tvSuccess);
    }
    // id still holds the value assigned before the failed lookup, so getResourceName reports that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
