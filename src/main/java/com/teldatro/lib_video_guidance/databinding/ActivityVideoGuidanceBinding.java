/*
 * Binds the root RelativeLayout of the activity_video_guidance layout, and its required children
 * including the IjkPlayView player, to typed fields. inflate passes the new root to bind. bind
 * looks up each child in field order and throws, naming the first missing id, so the returned
 * fields are never null.
 */
package com.teldatro.lib_video_guidance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.lib_video_guidance.R;

public final class ActivityVideoGuidanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IjkPlayView flPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEventView;

  @NonNull
  public final ImageView ivMappingView;

  @NonNull
  public final ImageView loadingProgress;

  /**
   * Not found by id: bind sets it to the root view itself, so rlContainer and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTagHeader;

  private ActivityVideoGuidanceBinding(@NonNull RelativeLayout rootView,
      @NonNull IjkPlayView flPlayer, @NonNull ImageView ivBack, @NonNull ImageView ivEventView,
      @NonNull ImageView ivMappingView, @NonNull ImageView loadingProgress,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTagHeader) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.ivBack = ivBack;
    this.ivEventView = ivEventView;
    this.ivMappingView = ivMappingView;
    this.loadingProgress = loadingProgress;
    this.rlContainer = rlContainer;
    this.rlTagHeader = rlTagHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_video_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGuidanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id still set to the view that was not found; success
    // returns from inside the block.
    missingId: {
      id = R.id.fl_player;
      IjkPlayView flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_event_view;
      ImageView ivEventView = ViewBindings.findChildViewById(rootView, id);
      if (ivEventView == null) {
        break missingId;
      }

      id = R.id.iv_mapping_view;
      ImageView ivMappingView = ViewBindings.findChildViewById(rootView, id);
      if (ivMappingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ImageView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root fills this field, so there is no lookup or null check; the cast throws
      // ClassCastException for a root that is not a RelativeLayout, before the rlTagHeader lookup
      // runs.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as rlContainer.
      return new ActivityVideoGuidanceBinding((RelativeLayout) rootView, flPlayer, ivBack,
          ivEventView, ivMappingView, loadingProgress, rlContainer, rlTagHeader);
    }
    // Runs only after a break; the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
