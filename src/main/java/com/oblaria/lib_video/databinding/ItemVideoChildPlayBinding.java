/*
 * Binds item_video_child_play under a RelativeLayout root. bind looks up a DeviceCostView, a
 * GLTextureView, an IjkPlayView, a UluPlayerView, bitrate, fps, loading and name texts, a cover
 * image, a retry text and a loading LinearLayout, checking each lookup in turn. For the included
 * layout it finds the view by id and hands it to VideoPlayOfflineBinding.bind, keeping that nested
 * binding instead of the raw view. The resulting instance exposes all of them as final fields.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.gestures.GLTextureView;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.IjkPlayView;
import com.ulucu.play.UluPlayerView;

public final class ItemVideoChildPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final GLTextureView glTextureView;

  @NonNull
  public final IjkPlayView itemIjkPlayView;

  @NonNull
  public final UluPlayerView itemUluPlayView;

  @NonNull
  public final TextView itemVideoPlayBitrate;

  @NonNull
  public final TextView itemVideoPlayFps;

  @NonNull
  public final TextView itemVideoPlayLoading;

  @NonNull
  public final TextView itemVideoPlayName;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final RelativeLayout itemVideoRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView loadingRetryTv;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * A nested binding rather than a View, built in bind from the view with id
   * video_play_offline_layout.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  private ItemVideoChildPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull DeviceCostView deviceCostView, @NonNull GLTextureView glTextureView,
      @NonNull IjkPlayView itemIjkPlayView, @NonNull UluPlayerView itemUluPlayView,
      @NonNull TextView itemVideoPlayBitrate, @NonNull TextView itemVideoPlayFps,
      @NonNull TextView itemVideoPlayLoading, @NonNull TextView itemVideoPlayName,
      @NonNull RelativeLayout itemVideoRoot, @NonNull ImageView ivCover,
      @NonNull TextView loadingRetryTv, @NonNull LinearLayout loadingView,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout) {
    this.rootView = rootView;
    this.deviceCostView = deviceCostView;
    this.glTextureView = glTextureView;
    this.itemIjkPlayView = itemIjkPlayView;
    this.itemUluPlayView = itemUluPlayView;
    this.itemVideoPlayBitrate = itemVideoPlayBitrate;
    this.itemVideoPlayFps = itemVideoPlayFps;
    this.itemVideoPlayLoading = itemVideoPlayLoading;
    this.itemVideoPlayName = itemVideoPlayName;
    this.itemVideoRoot = itemVideoRoot;
    this.ivCover = ivCover;
    this.loadingRetryTv = loadingRetryTv;
    this.loadingView = loadingView;
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChildPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChildPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the cell root for bind; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_child_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChildPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so the shared throw below can name whichever view was missing;
      // the order here decides which name is shown when several are absent.
      id = R.id.device_cost_view;
      DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCostView == null) {
        break missingId;
      }

      id = R.id.gl_texture_view;
      GLTextureView glTextureView = ViewBindings.findChildViewById(rootView, id);
      if (glTextureView == null) {
        break missingId;
      }

      id = R.id.item_ijk_play_view;
      IjkPlayView itemIjkPlayView = ViewBindings.findChildViewById(rootView, id);
      if (itemIjkPlayView == null) {
        break missingId;
      }

      id = R.id.item_ulu_play_view;
      UluPlayerView itemUluPlayView = ViewBindings.findChildViewById(rootView, id);
      if (itemUluPlayView == null) {
        break missingId;
      }

      id = R.id.item_video_play_bitrate;
      TextView itemVideoPlayBitrate = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlayBitrate == null) {
        break missingId;
      }

      id = R.id.item_video_play_fps;
      TextView itemVideoPlayFps = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlayFps == null) {
        break missingId;
      }

      id = R.id.item_video_play_loading;
      TextView itemVideoPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlayLoading == null) {
        break missingId;
      }

      id = R.id.item_video_play_name;
      TextView itemVideoPlayName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlayName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field can never be the missing view; the
      // cast throws ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout itemVideoRoot = (RelativeLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_retry_tv;
      TextView loadingRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingRetryTv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_play_offline_layout;
      // Typed as plain View because it is only handed to VideoPlayOfflineBinding.bind, never
      // stored.
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; anything it throws
      // leaves this method directly, without the missing-view message below.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      // Stores the nested binding, not the raw include view, in videoPlayOfflineLayout.
      return new ItemVideoChildPlayBinding((RelativeLayout) rootView, deviceCostView, glTextureView,
          itemIjkPlayView, itemUluPlayView, itemVideoPlayBitrate, itemVideoPlayFps,
          itemVideoPlayLoading, itemVideoPlayName, itemVideoRoot, ivCover, loadingRetryTv,
          loadingView, binding_videoPlayOfflineLayout);
    }
    // Reached only through a break. For example, if loading_view is absent but every earlier view
    // was found, id is R.id.loading_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
