/*
 * Turns the camera recognition layout into one object that holds its FrameLayout root and fifteen
 * views found by id. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, the only caller of the private
 * constructor. Every lookup must succeed before an instance exists, so code holding a binding can
 * use any field without a null check. The references are final, so a binding stays tied to the
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_good_mark.R;
import com.teldatro.lib_good_mark.widget.CameraButton;
import com.teldatro.lib_good_mark.widget.OverLayerTopView;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.RatioImageView;

public final class ActivityCameraMarkRecognizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to FrameLayout, so a
   * layout whose top element is another view type fails there with ClassCastException, after all
   * lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslAbilitySet;

  @NonNull
  public final RatioImageView ivAlbumPhoto;

  @NonNull
  public final ImageView ivBack;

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
  public final RecyclerView rvAbilitySet;

  @NonNull
  public final BorderTextView tvAlbum;

  @NonNull
  public final BorderTextView tvLabelRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already found and checked for null; it only stores them and does
   * no validation of its own.
   */
  private ActivityCameraMarkRecognizeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslAbilitySet, @NonNull RatioImageView ivAlbumPhoto,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlashLight,
      @NonNull CameraButton ivTakePhoto, @NonNull RelativeLayout llLayout,
      @NonNull OverLayerTopView overLayerView, @NonNull FocusMarkerView recordBeforeView,
      @NonNull CameraView recordCameraView, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlTakePhoto, @NonNull RecyclerView rvAbilitySet,
      @NonNull BorderTextView tvAlbum, @NonNull BorderTextView tvLabelRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslAbilitySet = cslAbilitySet;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivTakePhoto = ivTakePhoto;
    this.llLayout = llLayout;
    this.overLayerView = overLayerView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraView = recordCameraView;
    this.rlRoot = rlRoot;
    this.rlTakePhoto = rlTakePhoto;
    this.rvAbilitySet = rvAbilitySet;
    this.tvAlbum = tvAlbum;
    this.tvLabelRecord = tvLabelRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMarkRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is attached nowhere and the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMarkRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters suited to it,
    // and attaching is left to the next step. With a null parent the root gets no parent-derived
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_camera_mark_recognize, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a missing id still throws after the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMarkRecognizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. If both
      // csl_ability_set and tv_title are absent, only csl_ability_set is reported.
      id = R.id.csl_ability_set;
      ConstraintLayout cslAbilitySet = ViewBindings.findChildViewById(rootView, id);
      if (cslAbilitySet == null) {
        break missingId;
      }

      id = R.id.iv_album_photo;
      RatioImageView ivAlbumPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPhoto == null) {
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

      id = R.id.rv_ability_set;
      RecyclerView rvAbilitySet = ViewBindings.findChildViewById(rootView, id);
      if (rvAbilitySet == null) {
        break missingId;
      }

      id = R.id.tv_album;
      BorderTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_label_record;
      BorderTextView tvLabelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The arguments follow the
      // constructor's parameter order, which is what puts each view into its matching field.
      return new ActivityCameraMarkRecognizeBinding((FrameLayout) rootView, cslAbilitySet,
          ivAlbumPhoto, ivBack, ivFlashLight, ivTakePhoto, llLayout, overLayerView,
          recordBeforeView, recordCameraView, rlRoot, rlTakePhoto, rvAbilitySet, tvAlbum,
          tvLabelRecord, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // which the message shows instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
