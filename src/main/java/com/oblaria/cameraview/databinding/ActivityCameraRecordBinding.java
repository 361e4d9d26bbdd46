/*
 * Binds the views of the activity_camera_record layout to typed fields so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * seven child views by ID in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first ID that had no matching view.
 */
package com.oblaria.cameraview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.cameraview.R;
import com.oblaria.cameraview.view.CaptureLayout;
import com.oblaria.cameraview.view.LoopVideoView;
import com.google.android.cameraview.CameraView;

public final class ActivityCameraRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView recordBeforeView;

  @NonNull
  public final ImageView recordCameraPhoto;

  @NonNull
  public final CameraView recordCameraView;

  @NonNull
  public final CaptureLayout recordCaptureLayout;

  @NonNull
  public final LoopVideoView recordLoopVideoView;

  @NonNull
  public final LinearLayout recordLoopVideoViewLayout;

  @NonNull
  public final ImageView recordTestFront;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityCameraRecordBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView recordBeforeView, @NonNull ImageView recordCameraPhoto,
      @NonNull CameraView recordCameraView, @NonNull CaptureLayout recordCaptureLayout,
      @NonNull LoopVideoView recordLoopVideoView,
      @NonNull LinearLayout recordLoopVideoViewLayout, @NonNull ImageView recordTestFront) {
    this.rootView = rootView;
    this.recordBeforeView = recordBeforeView;
    this.recordCameraPhoto = recordCameraPhoto;
    this.recordCameraView = recordCameraView;
    this.recordCaptureLayout = recordCaptureLayout;
    this.recordLoopVideoView = recordLoopVideoView;
    this.recordLoopVideoViewLayout = recordLoopVideoViewLayout;
    this.recordTestFront = recordTestFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that this method, not the inflater, decides attachment; a non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_camera_record, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraRecordBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a failed lookup it still holds the ID of the
    // missing view.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path below.
    missingId: {
      id = R.id.record_before_view;
      SurfaceView recordBeforeView = ViewBindings.findChildViewById(rootView, id);
      if (recordBeforeView == null) {
        break missingId;
      }

      id = R.id.record_camera_photo;
      ImageView recordCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraPhoto == null) {
        break missingId;
      }

      id = R.id.record_camera_view;
      CameraView recordCameraView = ViewBindings.findChildViewById(rootView, id);
      if (recordCameraView == null) {
        break missingId;
      }

      id = R.id.record_capture_layout;
      CaptureLayout recordCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCaptureLayout == null) {
        break missingId;
      }

      id = R.id.record_loop_video_view;
      LoopVideoView recordLoopVideoView = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopVideoView == null) {
        break missingId;
      }

      id = R.id.record_loop_video_view_layout;
      LinearLayout recordLoopVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.record_test_front;
      ImageView recordTestFront = ViewBindings.findChildViewById(rootView, id);
      if (recordTestFront == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCameraRecordBinding((FrameLayout) rootView, recordBeforeView,
          recordCameraPhoto, recordCameraView, recordCaptureLayout, recordLoopVideoView,
          recordLoopVideoViewLayout, recordTestFront);
    }
    // Turns the numeric ID into its full resource name. For example, if only the last lookup
    // failed, the name ends in id/record_test_front.
    String missingId = rootView.getResources().getResourceName(id);
    // The required view was missing, so this throws with the resolved resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
