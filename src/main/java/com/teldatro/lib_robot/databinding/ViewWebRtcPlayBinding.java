package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

import org.webrtc.SurfaceViewRenderer;

/**
 * Binds view_web_rtc_play, a FrameLayout root holding the stream's SurfaceViewRenderer; the
 * overlays of WebRtcSfuPlayView are added to the root above it.
 */
public final class ViewWebRtcPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceViewRenderer videoPlPlayView;

  private ViewWebRtcPlayBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceViewRenderer videoPlPlayView) {
    this.rootView = rootView;
    this.videoPlPlayView = videoPlPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebRtcPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebRtcPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_web_rtc_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebRtcPlayBinding bind(@NonNull View rootView) {
    int id = R.id.video_pl_play_view;
    SurfaceViewRenderer videoPlPlayView = ViewBindings.findChildViewById(rootView, id);
    if (videoPlPlayView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewWebRtcPlayBinding((FrameLayout) rootView, videoPlPlayView);
  }
}
