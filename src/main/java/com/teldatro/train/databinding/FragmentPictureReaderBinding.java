/*
 * Holds the views of the fragment_picture_reader layout: two ImageViews, a RelativeLayout, a
 * SubsamplingScaleImageView, a PhotoView and a TextView found by id, plus the FrameLayout root,
 * which also fills llPhotoContainer. inflate creates the view tree and passes it to bind. bind
 * checks the six children in a fixed order and builds the holder only when all are present;
 * otherwise it throws, naming the first absent id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.train.R;

public final class FragmentPictureReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibZoom;

  @NonNull
  public final ImageView ivMappingView;

  @NonNull
  public final RelativeLayout llMediaController;

  /**
   * Not a child found by id but the root itself, assigned by a cast in bind.
   */
  @NonNull
  public final FrameLayout llPhotoContainer;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvMaterialTicketDown;

  private FragmentPictureReaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ibZoom,
      @NonNull ImageView ivMappingView, @NonNull RelativeLayout llMediaController,
      @NonNull FrameLayout llPhotoContainer, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull PhotoView photoView, @NonNull TextView tvMaterialTicketDown) {
    this.rootView = rootView;
    this.ibZoom = ibZoom;
    this.ivMappingView = ivMappingView;
    this.llMediaController = llMediaController;
    this.llPhotoContainer = llPhotoContainer;
    this.longImageView = longImageView;
    this.photoView = photoView;
    this.tvMaterialTicketDown = tvMaterialTicketDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached, so the caller places getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, only when asked. A
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_picture_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureReaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below. The first null one jumps past the constructor, so later ids
    // are never checked.
    missingId: {
      id = R.id.ib_zoom;
      ImageView ibZoom = ViewBindings.findChildViewById(rootView, id);
      if (ibZoom == null) {
        break missingId;
      }

      id = R.id.iv_mapping_view;
      ImageView ivMappingView = ViewBindings.findChildViewById(rootView, id);
      if (ivMappingView == null) {
        break missingId;
      }

      id = R.id.ll_media_controller;
      RelativeLayout llMediaController = ViewBindings.findChildViewById(rootView, id);
      if (llMediaController == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before long_image_view is
      // looked up.
      FrameLayout llPhotoContainer = (FrameLayout) rootView;

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_material_ticket_down;
      TextView tvMaterialTicketDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTicketDown == null) {
        break missingId;
      }

      return new FragmentPictureReaderBinding((FrameLayout) rootView, ibZoom, ivMappingView,
          llMediaController, llPhotoContainer, longImageView, photoView, tvMaterialTicketDown);
    }
    // For example, with ib_zoom and iv_mapping_view found but ll_media_controller absent, id holds
    // ll_media_controller's id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
