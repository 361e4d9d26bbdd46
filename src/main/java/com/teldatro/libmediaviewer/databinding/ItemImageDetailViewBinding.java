/*
 * Binds the item_image_detail_view layout, a RelativeLayout whose ten required children span
 * several custom view types, three Buttons, an ImageView and a LinearLayout. bind finds all ten by
 * id and builds the binding. Each inflate overload creates the layout and then calls bind on its
 * root. Because every field is required, the layout must contain all ten views together, and any
 * one missing makes binding fail.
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
import com.dallalix.lib_video.widget.IjkPlayView;
import com.teldatro.libmediaviewer.R;
import com.teldatro.libmediaviewer.widget.DragPhotoView;
import com.teldatro.widget.RatioImageView;
import com.teldatro.train.widgets.ScaleImageView;

public final class ItemImageDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields follow alphabetical id order, and the constructor takes them positionally in the same
   * order. Several share a type, such as the three Buttons, so swapping two arguments would
   * compile but bind the wrong views.
   */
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

  @NonNull
  public final IjkPlayView pagerItemVideo;

  @NonNull
  public final ScaleImageView scaleImage;

  private ItemImageDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pagerItemDownload, @NonNull Button pagerItemEdit,
      @NonNull SubsamplingScaleImageView pagerItemHandoverHugeImage,
      @NonNull DragPhotoView pagerItemHandoverImage,
      @NonNull RatioImageView pagerItemHandoverLargeImage,
      @NonNull Button pagerItemHandoverOrigin, @NonNull LinearLayout pagerItemLayout,
      @NonNull Button pagerItemSignature, @NonNull IjkPlayView pagerItemVideo,
      @NonNull ScaleImageView scaleImage) {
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
    this.scaleImage = scaleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only lends layout params during inflation. The false flag keeps
    // the inflated root as the return value, and attachment follows through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in sequence, each ending the block on null. If an item layout lacks
    // pager_item_video, the eight views before it are found, scale_image is never searched, and
    // the message names pager_item_video.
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
      // The local's declared type sets the cast applied to the generic lookup result. A child with
      // this id whose class does not match throws ClassCastException here instead of reaching the
      // missing-view path.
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

      id = R.id.pager_item_signature;
      Button pagerItemSignature = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemSignature == null) {
        break missingId;
      }

      id = R.id.pager_item_video;
      IjkPlayView pagerItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemVideo == null) {
        break missingId;
      }

      id = R.id.scale_image;
      ScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found. A wrong root type
      // therefore surfaces as ClassCastException, not as the missing-view message.
      return new ItemImageDetailViewBinding((RelativeLayout) rootView, pagerItemDownload,
          pagerItemEdit, pagerItemHandoverHugeImage, pagerItemHandoverImage,
          pagerItemHandoverLargeImage, pagerItemHandoverOrigin, pagerItemLayout,
          pagerItemSignature, pagerItemVideo, scaleImage);
    }
    // Runs only after a break. getResourceName maps the stored numeric id back to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
