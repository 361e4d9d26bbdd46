/*
 * Keeps typed references to the views of the activity_camera_video layout so callers don't repeat
 * id lookups. A caller either calls inflate, which inflates the layout and hands its root to bind,
 * or calls bind directly on a root that is already inflated. bind resolves every required child by
 * id, stops at the first one that is absent, and calls the private constructor only when all are
 * present. After that every reference is final, so one instance stays tied to one inflated view
 * tree for its whole life.
 */
package com.teldatro.lib_goods_train.databinding;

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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.teldatro.lib_goods_train.R;
import com.teldatro.lib_goods_train.widget.VideoRecordButton;
import com.teldatro.widget.BorderTextView;

/**
 * The constructor is private and bind reaches it only after every lookup has succeeded, so each
 * field below is non-null in any instance that exists.
 */
public final class ActivityCameraVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BorderTextView btv45Num;

  @NonNull
  public final BorderTextView btvBorder;

  @NonNull
  public final BorderTextView btvHorizontalNum;

  @NonNull
  public final BorderTextView btvNoReshoot;

  @NonNull
  public final BorderTextView btvRecordTip;

  @NonNull
  public final BorderTextView btvReshoot;

  /**
   * A descendant found under id csl_root, not the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final ConstraintLayout cslShootingTip;

  /**
   * bind assigns the view with id custom_video_record_btn to this type, so that view must be a
   * VideoRecordButton or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final VideoRecordButton customVideoRecordBtn;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageFilterView ifvPreview;

  @NonNull
  public final ImageView iv45Success;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivHorizontalSuccess;

  @NonNull
  public final ImageView ivIndicatorLine;

  @NonNull
  public final LinearLayout ll45Perspective;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llHorizontalPerspective;

  /**
   * Declared as RelativeLayout, so the view with id ll_layout must be a RelativeLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llNextPerspective;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final CameraView recordCameraView;

  /**
   * A RelativeLayout found by id below the root. It is separate from the FrameLayout held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ConstraintLayout rlTakePhoto;

  @NonNull
  public final TextView tv45;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReshootingTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given and checks nothing, because bind has already rejected every
   * null; that is why the constructor stays private.
   */
  private ActivityCameraVideoBinding(@NonNull FrameLayout rootView,
      @NonNull BorderTextView btv45Num, @NonNull BorderTextView btvBorder,
      @NonNull BorderTextView btvHorizontalNum, @NonNull BorderTextView btvNoReshoot,
      @NonNull BorderTextView btvRecordTip, @NonNull BorderTextView btvReshoot,
      @NonNull ConstraintLayout cslRoot, @NonNull ConstraintLayout cslShootingTip,
      @NonNull VideoRecordButton customVideoRecordBtn, @NonNull FrameLayout flPreview,
      @NonNull ImageFilterView ifvPreview, @NonNull ImageView iv45Success,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivBack, @NonNull ImageView ivFlashLight,
      @NonNull ImageView ivHorizontalSuccess, @NonNull ImageView ivIndicatorLine,
      @NonNull LinearLayout ll45Perspective, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llHorizontalPerspective, @NonNull RelativeLayout llLayout,
      @NonNull LinearLayout llNextPerspective, @NonNull LinearLayout llSwitch,
      @NonNull CameraView recordCameraView, @NonNull RelativeLayout rlRoot,
      @NonNull ConstraintLayout rlTakePhoto, @NonNull TextView tv45, @NonNull TextView tvHorizontal,
      @NonNull TextView tvNext, @NonNull TextView tvReshootingTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btv45Num = btv45Num;
    this.btvBorder = btvBorder;
    this.btvHorizontalNum = btvHorizontalNum;
    this.btvNoReshoot = btvNoReshoot;
    this.btvRecordTip = btvRecordTip;
    this.btvReshoot = btvReshoot;
    this.cslRoot = cslRoot;
    this.cslShootingTip = cslShootingTip;
    this.customVideoRecordBtn = customVideoRecordBtn;
    this.flPreview = flPreview;
    this.ifvPreview = ifvPreview;
    this.iv45Success = iv45Success;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivHorizontalSuccess = ivHorizontalSuccess;
    this.ivIndicatorLine = ivIndicatorLine;
    this.ll45Perspective = ll45Perspective;
    this.llBg = llBg;
    this.llHorizontalPerspective = llHorizontalPerspective;
    this.llLayout = llLayout;
    this.llNextPerspective = llNextPerspective;
    this.llSwitch = llSwitch;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.rlTakePhoto = rlTakePhoto;
    this.tv45 = tv45;
    this.tvHorizontal = tvHorizontal;
    this.tvNext = tvNext;
    this.tvReshootingTip = tvReshootingTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction, which meets the ViewBinding contract so
    // generic code can reach the root without knowing this class.
    return rootView;
  }

  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while always passing false lets LayoutInflater build layout params from
    // parent without adding the view. Adding is done below, so bind always runs on the same root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_camera_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so breaking out of this labeled block
    // leaves id on the first view that was not found. Lookups run in a fixed order, so when
    // several views are missing only the earliest is reported.
    missingId: {
      // findChildViewById searches below rootView. Its generic return type makes this assignment a
      // cast to BorderTextView, so a view with this id but another class throws ClassCastException
      // instead of reaching the null check.
      id = R.id.btv_45_num;
      BorderTextView btv45Num = ViewBindings.findChildViewById(rootView, id);
      if (btv45Num == null) {
        break missingId;
      }

      // Example: if btv_45_num is found but btv_border is not, the break happens with id equal to
      // R.id.btv_border, no later view is searched, and the exception names btv_border.
      id = R.id.btv_border;
      BorderTextView btvBorder = ViewBindings.findChildViewById(rootView, id);
      if (btvBorder == null) {
        break missingId;
      }

      id = R.id.btv_horizontal_num;
      BorderTextView btvHorizontalNum = ViewBindings.findChildViewById(rootView, id);
      if (btvHorizontalNum == null) {
        break missingId;
      }

      id = R.id.btv_no_reshoot;
      BorderTextView btvNoReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btvNoReshoot == null) {
        break missingId;
      }

      id = R.id.btv_record_tip;
      BorderTextView btvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (btvRecordTip == null) {
        break missingId;
      }

      id = R.id.btv_reshoot;
      BorderTextView btvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btvReshoot == null) {
        break missingId;
      }

      id = R.id.csl_root;
      ConstraintLayout cslRoot = ViewBindings.findChildViewById(rootView, id);
      if (cslRoot == null) {
        break missingId;
      }

      id = R.id.csl_shooting_tip;
      ConstraintLayout cslShootingTip = ViewBindings.findChildViewById(rootView, id);
      if (cslShootingTip == null) {
        break missingId;
      }

      id = R.id.custom_video_record_btn;
      VideoRecordButton customVideoRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (customVideoRecordBtn == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ifv_preview;
      ImageFilterView ifvPreview = ViewBindings.findChildViewById(rootView, id);
      if (ifvPreview == null) {
        break missingId;
      }

      id = R.id.iv_45_success;
      ImageView iv45Success = ViewBindings.findChildViewById(rootView, id);
      if (iv45Success == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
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

      id = R.id.iv_horizontal_success;
      ImageView ivHorizontalSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalSuccess == null) {
        break missingId;
      }

      id = R.id.iv_indicator_line;
      ImageView ivIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorLine == null) {
        break missingId;
      }

      id = R.id.ll_45_perspective;
      LinearLayout ll45Perspective = ViewBindings.findChildViewById(rootView, id);
      if (ll45Perspective == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_perspective;
      LinearLayout llHorizontalPerspective = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalPerspective == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_next_perspective;
      LinearLayout llNextPerspective = ViewBindings.findChildViewById(rootView, id);
      if (llNextPerspective == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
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
      ConstraintLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_45;
      TextView tv45 = ViewBindings.findChildViewById(rootView, id);
      if (tv45 == null) {
        break missingId;
      }

      id = R.id.tv_horizontal;
      TextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reshooting_tip;
      TextView tvReshootingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootingTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have succeeded. This is the one place the root is
      // cast to FrameLayout.
      return new ActivityCameraVideoBinding((FrameLayout) rootView, btv45Num, btvBorder,
          btvHorizontalNum, btvNoReshoot, btvRecordTip, btvReshoot, cslRoot, cslShootingTip,
          customVideoRecordBtn, flPreview, ifvPreview, iv45Success, ivAlbum, ivBack, ivFlashLight,
          ivHorizontalSuccess, ivIndicatorLine, ll45Perspective, llBg, llHorizontalPerspective,
          llLayout, llNextPerspective, llSwitch, recordCameraView, rlRoot, rlTakePhoto, tv45,
          tvHorizontal, tvNext, tvReshootingTip, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of these ids fails here at bind time rather than later when the field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
