/*
 * Inflates or wraps the activity_camera_continuous_shot layout, whose root must be a FrameLayout,
 * and exposes fifteen child views. Among them are the CameraView preview, the FocusMarkerView, the
 * CameraButton capture control, a RecyclerView and a BorderTextView. inflate creates the tree and
 * hands its root to bind, and only bind resolves ids, one at a time in a fixed order. bind either
 * builds the binding with all fifteen views or throws a NullPointerException naming the first
 * absent id. The fields are public and final, so callers read views directly and cannot replace
 * them after construction.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_good_mark.R;
import com.teldatro.lib_good_mark.widget.CameraButton;
import com.teldatro.lib_good_mark.widget.OverLayerTopView;
import com.teldatro.widget.BorderTextView;

public final class ActivityCameraContinuousShotBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final CameraButton ivTakePhoto;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final OverLayerTopView overLayerView;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTakePhoto;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * Typed as ImageView here, while tvAlbum in ActivityCameraMarkBinding is a TextView, so code
   * shared between the two screens cannot treat these fields alike.
   */
  @NonNull
  public final ImageView tvAlbum;

  @NonNull
  public final BorderTextView tvPicNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once all fifteen lookups have succeeded, so none of these
   * arguments is null.
   */
  private ActivityCameraContinuousShotBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivFlashLight, @NonNull CameraButton ivTakePhoto,
      @NonNull RelativeLayout llLayout, @NonNull OverLayerTopView overLayerView,
      @NonNull FocusMarkerView recordBeforeView, @NonNull CameraView recordCameraView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTakePhoto,
      @NonNull RecyclerView rvPic, @NonNull ImageView tvAlbum, @NonNull BorderTextView tvPicNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivFlashLight = ivFlashLight;
    this.ivTakePhoto = ivTakePhoto;
    this.llLayout = llLayout;
    this.overLayerView = overLayerView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.rlTakePhoto = rlTakePhoto;
    this.rvPic = rvPic;
    this.tvAlbum = tvAlbum;
    this.tvPicNum = tvPicNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraContinuousShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is unattached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraContinuousShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own FrameLayout. Attachment
    // is done separately below, so bind still receives that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera_continuous_shot, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraContinuousShotBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly which view was
    // missing.
    int id;
    missingId: {
      // The first id checked. The order of these checks decides which name appears in the error
      // when several views are missing; for example, a layout lacking both iv_back and tv_title
      // reports iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      // The generic lookup takes CameraButton from the variable's type. A view with this id but of
      // another class fails here with ClassCastException instead of the missing-view error.
      CameraButton ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.over_layer_view;
      OverLayerTopView overLayerView = ViewBindings.findChildViewById(rootView, id);
      if (overLayerView == null) {
        break missingId;
      }

      id = R.id.record_before_view;
      FocusMarkerView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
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

      id = R.id.rl_take_photo;
      RelativeLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      // A missing rv_pic breaks out after eleven earlier views were found, and the error names
      // rv_pic.
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_album;
      ImageView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      BorderTextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is only detected after every
      // child lookup has succeeded.
      return new ActivityCameraContinuousShotBinding((FrameLayout) rootView, ivBack, ivCancel,
          ivConfirm, ivFlashLight, ivTakePhoto, llLayout, overLayerView, recordBeforeView,
          recordCameraView, rlRoot, rlTakePhoto, rvPic, tvAlbum, tvPicNum, tvTitle);
    }
    // Only reached via a break, with id still set to the missing view. getResourceName converts
    // that id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
