/*
 * Holds typed references to the views of the item_store_video_big layout, plus a nested binding
 * for an included offline sub-layout. The inflate overloads build the tree and call bind. bind
 * looks up each required child by ID in a fixed order, wraps the offline sub-layout in
 * VideoPlayOfflineBinding, and passes everything to the private constructor. No public field
 * refers to the root, so every field is a distinct descendant. A missing child stops binding with
 * an exception that names it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.databinding.VideoPlayOfflineBinding;
import com.dallalix.lib_video.widget.DeviceCostView;
import com.dallalix.lib_video.widget.VideoPlayFullPageView;
import com.dallalix.teldatro.R;
import com.teldatro.widget.RadiusCardView;

/**
 * Viewbinding
 */
public final class ItemStoreVideoBigBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView cardShowPicOrVideo;

  @NonNull
  public final ConstraintLayout conActionContent;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imPlayAnim;

  @NonNull
  public final ImageView imVideoShow;

  @NonNull
  public final ImageView imVideoType;

  @NonNull
  public final TextView tvJumpShop;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final VideoPlayFullPageView videoPlPlayView;

  /**
   * A binding object, not a View. It wraps the video_play_offline_layout child, and the views
   * inside that sub-layout are reached through its own fields.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  private ItemStoreVideoBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardShowPicOrVideo, @NonNull ConstraintLayout conActionContent,
      @NonNull DeviceCostView deviceCostView, @NonNull ImageView imPlay,
      @NonNull ImageView imPlayAnim, @NonNull ImageView imVideoShow, @NonNull ImageView imVideoType,
      @NonNull TextView tvJumpShop, @NonNull TextView tvSceneName, @NonNull TextView tvStoreName,
      @NonNull VideoPlayFullPageView videoPlPlayView,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout) {
    this.rootView = rootView;
    this.cardShowPicOrVideo = cardShowPicOrVideo;
    this.conActionContent = conActionContent;
    this.deviceCostView = deviceCostView;
    this.imPlay = imPlay;
    this.imPlayAnim = imPlayAnim;
    this.imVideoShow = imVideoShow;
    this.imVideoType = imVideoType;
    this.tvJumpShop = tvJumpShop;
    this.tvSceneName = tvSceneName;
    this.tvStoreName = tvStoreName;
    this.videoPlPlayView = videoPlPlayView;
    this.videoPlayOfflineLayout = videoPlayOfflineLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVideoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching happens through the explicit
    // addView below. That call throws a NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_store_video_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoBigBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id always holds the ID being searched, so a break leaves it naming the child that was
    // missing. For example, if im_play is absent, the first three lookups succeed, id is
    // R.id.im_play, and the search stops there.
    missingId: {
      id = R.id.card_show_pic_or_video;
      // findChildViewById returns null when no child of rootView has the ID. The assignment fixes
      // the expected type, so a child of a different class throws a ClassCastException instead of
      // going to the error path.
      RadiusCardView cardShowPicOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardShowPicOrVideo == null) {
        break missingId;
      }
      id = R.id.con_action_content;
      ConstraintLayout conActionContent = ViewBindings.findChildViewById(rootView, id);
      if (conActionContent == null) {
        break missingId;
      }
      id = R.id.device_cost_view;
      DeviceCostView deviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCostView == null) {
        break missingId;
      }
      id = R.id.im_play;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }
      id = R.id.im_play_anim;
      ImageView imPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (imPlayAnim == null) {
        break missingId;
      }
      id = R.id.im_video_show;
      ImageView imVideoShow = ViewBindings.findChildViewById(rootView, id);
      if (imVideoShow == null) {
        break missingId;
      }
      id = R.id.im_video_type;
      ImageView imVideoType = ViewBindings.findChildViewById(rootView, id);
      if (imVideoType == null) {
        break missingId;
      }
      id = R.id.tv_jump_shop;
      TextView tvJumpShop = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpShop == null) {
        break missingId;
      }
      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }
      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }
      id = R.id.video_pl_play_view;
      VideoPlayFullPageView videoPlPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlPlayView == null) {
        break missingId;
      }
      id = R.id.video_play_offline_layout;
      // Kept as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // The nested binding is built only after every lookup in this item has succeeded, so a
      // missing outer child is reported before the sub-layout is examined.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore throws a ClassCastException, not the missing-view error.
      return new ItemStoreVideoBigBinding((ConstraintLayout) rootView, cardShowPicOrVideo,
          conActionContent, deviceCostView, imPlay, imPlayAnim, imVideoShow, imVideoType,
          tvJumpShop, tvSceneName, tvStoreName, videoPlPlayView, binding_videoPlayOfflineLayout);
    }
    // Converts the failing numeric ID to its resource name, such as package:id/entry, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
