/*
 * Wraps the activity_file_detail layout with typed final references to its root RelativeLayout and
 * seven child views. These include a toolbar, a zoomable PhotoView and a SubsamplingScaleImageView
 * for large images. inflate builds the tree from the layout and passes the root to bind. bind
 * finds each child in a fixed order and throws with the resource name of the first absent one.
 * Only a complete set reaches the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.train.R;

public final class ActivityFileDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout only when constructing,
   * so another root class fails with ClassCastException, but only after all seven lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMaterialContainer;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final FrameLayout llPhotoContainer;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView pvMaterialPhoto;

  @NonNull
  public final Toolbar toolbarFileReader;

  @NonNull
  public final TextView tvTitle;

  private ActivityFileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMaterialContainer, @NonNull ImageView ivDownload,
      @NonNull FrameLayout llPhotoContainer, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull PhotoView pvMaterialPhoto, @NonNull Toolbar toolbarFileReader,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMaterialContainer = flMaterialContainer;
    this.ivDownload = ivDownload;
    this.llPhotoContainer = llPhotoContainer;
    this.longImageView = longImageView;
    this.pvMaterialPhoto = pvMaterialPhoto;
    this.toolbarFileReader = toolbarFileReader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true; parent is still passed to
   * the inflater when not attaching, so the root gets layout params derived from it.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go in this order, so with several views absent the exception names the earliest,
    // e.g. fl_material_container before tv_title.
    missingId: {
      id = R.id.fl_material_container;
      FrameLayout flMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialContainer == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_photo_container;
      FrameLayout llPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.pv_material_photo;
      PhotoView pvMaterialPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pvMaterialPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar_file_reader;
      Toolbar toolbarFileReader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFileReader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children were found here; the cast of rootView is the last check that can fail.
      return new ActivityFileDetailBinding((RelativeLayout) rootView, flMaterialContainer,
          ivDownload, llPhotoContainer, longImageView, pvMaterialPhoto, toolbarFileReader, tvTitle);
    }
    // Resolves the failing lookup's id into its full resource name for the message, so the missing
    // view can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
