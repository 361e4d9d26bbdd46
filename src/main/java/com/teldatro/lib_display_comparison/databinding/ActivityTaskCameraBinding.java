/*
 * Exposes the activity_task_camera layout, rooted in a FrameLayout, as 15 typed view fields plus
 * that root. inflate creates the tree from the layout resource and optionally adds it to a parent.
 * bind then resolves each id in declaration order and either builds the binding with all views or
 * throws naming the first id it could not find. The views mix platform widgets, a CameraView and
 * FocusMarkerView from com.google.android.cameraview, and custom widgets from com.teldatro.widget,
 * and each must exist in the layout with a matching class.
 */
package com.teldatro.lib_display_comparison.databinding;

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

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.polygonview.NewDragPolygonView;

public final class ActivityTaskCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawableText dtConfirm;

  @NonNull
  public final DrawableText dtResetFlagBox;

  @NonNull
  public final DrawableText dtRestartTakePhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivTakePhoto;

  /**
   * Declared as a RelativeLayout; the element with id ll_layout must be a RelativeLayout or
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llTakePhotoLayout;

  @NonNull
  public final NewDragPolygonView polygonView;

  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  /**
   * A CameraView from com.google.android.cameraview; this class only holds the reference, so
   * opening, starting and stopping the camera happen outside it.
   */
  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final TextView tvItemTaskName;

  @NonNull
  public final TextView tvLookStyle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that a binding can only come out of bind, which has already found every argument in
   * the layout.
   */
  private ActivityTaskCameraBinding(@NonNull FrameLayout rootView, @NonNull DrawableText dtConfirm,
      @NonNull DrawableText dtResetFlagBox, @NonNull DrawableText dtRestartTakePhoto,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlashLight, @NonNull ImageView ivTakePhoto,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llTakePhotoLayout,
      @NonNull NewDragPolygonView polygonView, @NonNull FocusMarkerView recordBeforeView,
      @NonNull ImageView recordCameraPhoto, @NonNull CameraView recordCameraView,
      @NonNull TextView tvItemTaskName, @NonNull TextView tvLookStyle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dtConfirm = dtConfirm;
    this.dtResetFlagBox = dtResetFlagBox;
    this.dtRestartTakePhoto = dtRestartTakePhoto;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivTakePhoto = ivTakePhoto;
    this.llLayout = llLayout;
    this.llTakePhotoLayout = llTakePhotoLayout;
    this.polygonView = polygonView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.recordCameraView = recordCameraView;
    this.tvItemTaskName = tvItemTaskName;
    this.tvLookStyle = tvLookStyle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; getting back the inflated root rather than the parent is
    // what lets bind cast it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_task_camera, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCameraBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing: only
    // the first gap is named, e.g. with both dt_confirm and tv_tip absent the message names
    // dt_confirm.
    missingId: {
      id = R.id.dt_confirm;
      DrawableText dtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dtConfirm == null) {
        break missingId;
      }

      id = R.id.dt_reset_flag_box;
      DrawableText dtResetFlagBox = ViewBindings.findChildViewById(rootView, id);
      if (dtResetFlagBox == null) {
        break missingId;
      }

      id = R.id.dt_restart_take_photo;
      DrawableText dtRestartTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (dtRestartTakePhoto == null) {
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

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_take_photo_layout;
      LinearLayout llTakePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhotoLayout == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // This resource id is camelCase, unlike the snake_case ids around it, so R.id.polygonView
      // must match the layout's id exactly.
      NewDragPolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.record_before_view;
      FocusMarkerView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
        break missingId;
      }

      id = R.id.record_camera_photo;
      ImageView recordCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraPhoto == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      // Lookups of library and custom views fail the same way as platform ones: a null means the
      // id is absent, and a wrong class throws ClassCastException at the assignment.
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.tv_item_task_name;
      TextView tvItemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTaskName == null) {
        break missingId;
      }

      id = R.id.tv_look_style;
      TextView tvLookStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLookStyle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All 15 lookups succeeded; the cast requires the layout root to be a FrameLayout.
      return new ActivityTaskCameraBinding((FrameLayout) rootView, dtConfirm, dtResetFlagBox,
          dtRestartTakePhoto, ivBack, ivFlashLight, ivTakePhoto, llLayout, llTakePhotoLayout,
          polygonView, recordBeforeView, recordCameraPhoto, recordCameraView, tvItemTaskName,
          tvLookStyle, tvTip);
    }
    // getResourceName gives the package-qualified name of the failing id, so the
    // NullPointerException message identifies which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
