/*
 * Holds typed references to the views of the item_store_video_small layout, plus a nested binding
 * for an included offline sub-layout. The inflate overloads build the tree and call bind. bind
 * finds each required child by ID in a fixed order, takes itemConStoreVideo from the root itself,
 * wraps the offline sub-layout in VideoPlayOfflineBinding, and passes everything to the private
 * constructor. If a child is missing, binding stops with an exception that names it, and no
 * instance is created.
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
public final class ItemStoreVideoSmallBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as itemConStoreVideo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView cardShowPicOrVideo;

  @NonNull
  public final ConstraintLayout conStoreTextDesc;

  @NonNull
  public final DeviceCostView deviceCostView;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imPlayAnim;

  @NonNull
  public final ImageView imStoreImg;

  @NonNull
  public final ImageView imStoreInspection;

  /**
   * Alias of the root, not a separate child: bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout itemConStoreVideo;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final VideoPlayFullPageView videoPlPlayView;

  /**
   * Holds the nested binding for video_play_offline_layout rather than the View itself. The
   * sub-layout's views are reached through its fields.
   */
  @NonNull
  public final VideoPlayOfflineBinding videoPlayOfflineLayout;

  private ItemStoreVideoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardShowPicOrVideo, @NonNull ConstraintLayout conStoreTextDesc,
      @NonNull DeviceCostView deviceCostView, @NonNull ImageView imPlay,
      @NonNull ImageView imPlayAnim, @NonNull ImageView imStoreImg,
      @NonNull ImageView imStoreInspection, @NonNull ConstraintLayout itemConStoreVideo,
      @NonNull TextView tvCameraName, @NonNull TextView tvStoreName,
      @NonNull VideoPlayFullPageView videoPlPlayView,
      @NonNull VideoPlayOfflineBinding videoPlayOfflineLayout) {
    this.rootView = rootView;
    this.cardShowPicOrVideo = cardShowPicOrVideo;
    this.conStoreTextDesc = conStoreTextDesc;
    this.deviceCostView = deviceCostView;
    this.imPlay = imPlay;
    this.imPlayAnim = imPlayAnim;
    this.imStoreImg = imStoreImg;
    this.imStoreInspection = imStoreInspection;
    this.itemConStoreVideo = itemConStoreVideo;
    this.tvCameraName = tvCameraName;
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
  public static ItemStoreVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done by addView
    // below. If attachToParent is true and parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_store_video_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress, so the error path can name the first missing child. For
    // example, if tv_camera_name is absent, the seven lookups before it succeed, id is left at
    // R.id.tv_camera_name, and the search stops.
    missingId: {
      id = R.id.card_show_pic_or_video;
      // findChildViewById returns null when no child of rootView has the ID. The result is typed
      // by the assignment, so a child of another class throws a ClassCastException.
      RadiusCardView cardShowPicOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardShowPicOrVideo == null) {
        break missingId;
      }
      id = R.id.con_store_text_desc;
      ConstraintLayout conStoreTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (conStoreTextDesc == null) {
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
      id = R.id.im_store_img;
      ImageView imStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (imStoreImg == null) {
        break missingId;
      }
      id = R.id.im_store_inspection;
      ImageView imStoreInspection = ViewBindings.findChildViewById(rootView, id);
      if (imStoreInspection == null) {
        break missingId;
      }
      // Not a lookup: the root itself is cast and stored, and id keeps R.id.im_store_inspection.
      // If the root is not a ConstraintLayout, this throws a ClassCastException, not the
      // missing-view error.
      ConstraintLayout itemConStoreVideo = (ConstraintLayout) rootView;

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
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
      // Only presence is checked here; typed access comes from the nested binding created next.
      View videoPlayOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOfflineLayout == null) {
        break missingId;
      }
      // Runs only after every outer lookup has succeeded, so a missing outer child is reported
      // first.
      VideoPlayOfflineBinding binding_videoPlayOfflineLayout = VideoPlayOfflineBinding.bind(videoPlayOfflineLayout);

      // The same root cast as above. At this point it cannot fail, because the earlier cast
      // already succeeded.
      return new ItemStoreVideoSmallBinding((ConstraintLayout) rootView, cardShowPicOrVideo,
          conStoreTextDesc, deviceCostView, imPlay, imPlayAnim, imStoreImg, imStoreInspection,
          itemConStoreVideo, tvCameraName, tvStoreName, videoPlPlayView, binding_videoPlayOfflineLayout);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
