/*
 * Binds the floating_video_living layout: a CardView root holding an ImageView, two ImageButtons,
 * a FrameLayout and three custom views, each exposed as a public final field. Both inflate
 * overloads end in bind, which finds every child by id and constructs the instance only after all
 * seven are found. getRoot returns the CardView typed as such, so callers can use CardView methods
 * without a cast.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.PlayTextureView;
import com.dallalix.lib_video.widget.VideoLoadingView;
import com.teldatro.widget.ScreenShotQuickView;

public final class FloatingVideoLivingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final PlayTextureView playTextureView;

  @NonNull
  public final ScreenShotQuickView screenQuickView;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final VideoLoadingView videoLoading;

  @NonNull
  public final ImageButton videoQuickCapture;

  @NonNull
  public final ImageButton zoomBtn;

  private FloatingVideoLivingBinding(@NonNull CardView rootView, @NonNull ImageView coverIv,
      @NonNull PlayTextureView playTextureView, @NonNull ScreenShotQuickView screenQuickView,
      @NonNull FrameLayout videoFrameLayout, @NonNull VideoLoadingView videoLoading,
      @NonNull ImageButton videoQuickCapture, @NonNull ImageButton zoomBtn) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.playTextureView = playTextureView;
    this.screenQuickView = screenQuickView;
    this.videoFrameLayout = videoFrameLayout;
    this.videoLoading = videoLoading;
    this.videoQuickCapture = videoQuickCapture;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingVideoLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated CardView gets no layout params from its layout_ attributes
    // until whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView attaches it afterwards, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_video_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingVideoLivingBinding bind(@NonNull View rootView) {
    // id survives the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If cover_iv exists but play_texture_view does not, id
      // stays R.id.play_texture_view and the five later ids go unsearched.
      id = R.id.play_texture_view;
      PlayTextureView playTextureView = ViewBindings.findChildViewById(rootView, id);
      if (playTextureView == null) {
        break missingId;
      }

      id = R.id.screen_quick_view;
      ScreenShotQuickView screenQuickView = ViewBindings.findChildViewById(rootView, id);
      if (screenQuickView == null) {
        break missingId;
      }

      id = R.id.video_frame_layout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.video_loading;
      VideoLoadingView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_quick_capture;
      ImageButton videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
      if (videoQuickCapture == null) {
        break missingId;
      }

      id = R.id.zoom_btn;
      ImageButton zoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView; passing the inner FrameLayout or any
      // other view throws ClassCastException.
      return new FloatingVideoLivingBinding((CardView) rootView, coverIv, playTextureView,
          screenQuickView, videoFrameLayout, videoLoading, videoQuickCapture, zoomBtn);
    }
    // The message gives the full resource name of the missing id; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
