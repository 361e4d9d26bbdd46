/*
 * Binds the eleven views of the face capture screen to the activity's fields: the camera surface,
 * result image, capture button, retake and confirm texts, the two flip images and their container,
 * the error and success texts, and cancel. The one-argument constructor searches the activity
 * window's decor view. The two-argument constructor looks up each id in the given view, checks the
 * view's class, and fails naming the field if it is missing. unbind clears the stored target
 * before nulling every field, so calling it twice throws.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class SignFaceInputCameraActivity_ViewBinding implements Unbinder {
  private SignFaceInputCameraActivity target;

  public SignFaceInputCameraActivity_ViewBinding(SignFaceInputCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's click handlers and animators use these fields, so binding must finish before
   * its views are set up and events are added.
   */
  public SignFaceInputCameraActivity_ViewBinding(SignFaceInputCameraActivity target, View source) {
    this.target = target;

    // The capture screen reads this view's layout params as RelativeLayout.LayoutParams, so the
    // layout must keep this view inside a RelativeLayout.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sf_face_camera, "field 'mSurfaceView'", SurfaceView.class);
    target.mFaceResImg = Utils.findRequiredViewAsType(source, R.id.img_face_result, "field 'mFaceResImg'", ImageView.class);
    target.mTakePhotoBtn = Utils.findRequiredViewAsType(source, R.id.img_face_take_btn, "field 'mTakePhotoBtn'", ImageButton.class);
    target.mRetakeTv = Utils.findRequiredViewAsType(source, R.id.tv_retake, "field 'mRetakeTv'", TextView.class);
    target.mConfirmTake = Utils.findRequiredViewAsType(source, R.id.tv_take_confirm, "field 'mConfirmTake'", TextView.class);
    target.mFlipAfterImg = Utils.findRequiredViewAsType(source, R.id.img_flip_after, "field 'mFlipAfterImg'", ImageView.class);
    target.mFlipBeforeImg = Utils.findRequiredViewAsType(source, R.id.img_flip_before, "field 'mFlipBeforeImg'", ImageView.class);
    target.mFlitContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_flip_image, "field 'mFlitContainerFl'", FrameLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mSuccessTv'", TextView.class);
    target.mCancleTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignFaceInputCameraActivity target = this.target;
    // The stored target acts as the bound flag; once cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mFaceResImg = null;
    target.mTakePhotoBtn = null;
    target.mRetakeTv = null;
    target.mConfirmTake = null;
    target.mFlipAfterImg = null;
    target.mFlipBeforeImg = null;
    target.mFlitContainerFl = null;
    target.mErrorTv = null;
    target.mSuccessTv = null;
    target.mCancleTv = null;
  }
}
