/*
 * Binds the item_image_video_detail_pager_adapter layout's child views to typed, final fields held
 * by one object. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up each required child by id in a fixed order. When all children are found, bind builds the
 * instance through the private constructor. At the first missing child it stops and throws a
 * NullPointerException that names that child's resource. getRoot returns the RelativeLayout root
 * that was bound.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.libmediaviewer.R;
import com.teldatro.libmediaviewer.widget.DragPhotoView;
import com.teldatro.widget.RatioImageView;

import tv.danmaku.ijk.media.ijkplayerview.widget.IjkPrettyVideoView;

/**
 * Instances come only from bind, so every public field refers to a child that was found and is
 * non-null.
 */
public final class ItemImageVideoDetailPagerAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pagerItemDownload;

  @NonNull
  public final Button pagerItemEdit;

  @NonNull
  public final SubsamplingScaleImageView pagerItemHandoverHugeImage;

  @NonNull
  public final DragPhotoView pagerItemHandoverImage;

  @NonNull
  public final RatioImageView pagerItemHandoverLargeImage;

  @NonNull
  public final Button pagerItemHandoverOrigin;

  @NonNull
  public final LinearLayout pagerItemLayout;

  @NonNull
  public final Button pagerItemSignature;

  /**
   * The video child is expected to be an IjkPrettyVideoView here, while the same id is bound as an
   * IjkPlayView in ItemImageProblemViewBinding. Each layout must declare the class that its own
   * binding expects.
   */
  @NonNull
  public final IjkPrettyVideoView pagerItemVideo;

  /**
   * Only bind calls this, and the order of its arguments must match that call. Several parameters
   * are Buttons, so a swap would still compile.
   */
  private ItemImageVideoDetailPagerAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pagerItemDownload, @NonNull Button pagerItemEdit,
      @NonNull SubsamplingScaleImageView pagerItemHandoverHugeImage,
      @NonNull DragPhotoView pagerItemHandoverImage,
      @NonNull RatioImageView pagerItemHandoverLargeImage, @NonNull Button pagerItemHandoverOrigin,
      @NonNull LinearLayout pagerItemLayout, @NonNull Button pagerItemSignature,
      @NonNull IjkPrettyVideoView pagerItemVideo) {
    this.rootView = rootView;
    this.pagerItemDownload = pagerItemDownload;
    this.pagerItemEdit = pagerItemEdit;
    this.pagerItemHandoverHugeImage = pagerItemHandoverHugeImage;
    this.pagerItemHandoverImage = pagerItemHandoverImage;
    this.pagerItemHandoverLargeImage = pagerItemHandoverLargeImage;
    this.pagerItemHandoverOrigin = pagerItemHandoverOrigin;
    this.pagerItemLayout = pagerItemLayout;
    this.pagerItemSignature = pagerItemSignature;
    this.pagerItemVideo = pagerItemVideo;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, which narrows the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVideoDetailPagerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation and attaches by hand afterwards. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemImageVideoDetailPagerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout's root rather than parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_image_video_detail_pager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all nine required children below rootView, not counting the root itself. Each lookup
   * first stores its id, so a failed lookup leaves that id for the error path.
   */
  @NonNull
  public static ItemImageVideoDetailPagerAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_item_download;
      ImageView pagerItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemDownload == null) {
        break missingId;
      }

      id = R.id.pager_item_edit;
      Button pagerItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemEdit == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_huge_image;
      SubsamplingScaleImageView pagerItemHandoverHugeImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverHugeImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_image;
      DragPhotoView pagerItemHandoverImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_large_image;
      RatioImageView pagerItemHandoverLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverLargeImage == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_origin;
      Button pagerItemHandoverOrigin = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverOrigin == null) {
        break missingId;
      }

      id = R.id.pager_item_layout;
      LinearLayout pagerItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemLayout == null) {
        break missingId;
      }

      // A layout that lacks pager_item_signature fails here, even when it contains every child
      // looked up before it.
      id = R.id.pager_item_signature;
      Button pagerItemSignature = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemSignature == null) {
        break missingId;
      }

      id = R.id.pager_item_video;
      IjkPrettyVideoView pagerItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemVideo == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block. The cast fails with a ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ItemImageVideoDetailPagerAdapterBinding((RelativeLayout) rootView, pagerItemDownload,
          pagerItemEdit, pagerItemHandoverHugeImage, pagerItemHandoverImage,
          pagerItemHandoverLargeImage, pagerItemHandoverOrigin, pagerItemLayout,
          pagerItemSignature, pagerItemVideo);
    }
    // Turns the numeric id of the first child not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
