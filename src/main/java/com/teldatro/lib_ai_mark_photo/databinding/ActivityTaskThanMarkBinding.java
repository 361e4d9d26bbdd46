/*
 * Gives typed access to the views of the activity_task_than_mark layout, including a
 * NewDragPolygonView and a FocusMarkerView alongside the image and text views. inflate reads the
 * layout and passes the root to bind, which checks ten child ids in a fixed order and then casts
 * the root to FrameLayout. Any missing child stops binding with a NullPointerException that names
 * its id. The finished binding keeps the root privately and the children as public final fields.
 */
package com.teldatro.lib_ai_mark_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.cameraview.view.FocusMarkerView;
import com.teldatro.lib_ai_mark_photo.R;
import com.teldatro.widget.polygonview.NewDragPolygonView;

public final class ActivityTaskThanMarkBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; it is the FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llLayout;

  /**
   * Its type comes from a widget package outside this module; bind only checks that a view with
   * this id exists and can be assigned to this type.
   */
  @NonNull
  public final NewDragPolygonView polygonView;

  /**
   * Same rule as polygonView: bind checks only that a view with record_before_view is present.
   */
  @NonNull
  public final FocusMarkerView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it reaches this point only when all ten children are
   * non-null.
   */
  private ActivityTaskThanMarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llLayout, @NonNull NewDragPolygonView polygonView,
      @NonNull FocusMarkerView recordBeforeView, @NonNull ImageView recordCameraPhoto,
      @NonNull TextView tvComplete, @NonNull TextView tvLast, @NonNull TextView tvNext,
      @NonNull TextView tvSelectNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLayout = llLayout;
    this.polygonView = polygonView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.tvComplete = tvComplete;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskThanMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskThanMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_task_than_mark, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskThanMarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The first failing lookup decides the error. For example, if tv_last and tv_title are both
    // absent, the loop breaks at tv_last (the seventh check), and tv_title is never examined.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.polygonView;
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

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_selectNum;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here, after all ten lookups have passed.
      return new ActivityTaskThanMarkBinding((FrameLayout) rootView, ivBack, llLayout, polygonView,
          recordBeforeView, recordCameraPhoto, tvComplete, tvLast, tvNext, tvSelectNum, tvTitle);
    }
    // Reached only by a break; id still holds the failed id, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
