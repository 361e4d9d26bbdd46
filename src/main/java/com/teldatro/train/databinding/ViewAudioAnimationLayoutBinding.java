/*
 * Binds the audio-animation layout, a RelativeLayout holding a FrameLayout and an ImageView, to
 * typed fields. inflate builds the tree and delegates to bind. bind looks up flCenterAlbum first
 * and then ivArm, returning a binding only when both exist. If either is missing, it throws with
 * that ID's resource name.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ViewAudioAnimationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCenterAlbum;

  @NonNull
  public final ImageView ivArm;

  /**
   * Private, so only bind can build an instance, and only after both lookups returned non-null
   * views.
   */
  private ViewAudioAnimationLayoutBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FrameLayout flCenterAlbum, @NonNull ImageView ivArm) {
    this.rootView = rootView;
    this.flCenterAlbum = flCenterAlbum;
    this.ivArm = ivArm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it is done separately so that bind
    // receives the RelativeLayout root, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_audio_animation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioAnimationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_center_album;
      FrameLayout flCenterAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flCenterAlbum == null) {
        break missingId;
      }

      id = R.id.iv_arm;
      ImageView ivArm = ViewBindings.findChildViewById(rootView, id);
      if (ivArm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewAudioAnimationLayoutBinding((RelativeLayout) rootView, flCenterAlbum, ivArm);
    }
    // If fl_center_album is missing, the lookup of iv_arm is never tried, so id names
    // fl_center_album even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
