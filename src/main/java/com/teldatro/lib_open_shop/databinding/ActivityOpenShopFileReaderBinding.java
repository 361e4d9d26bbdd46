/*
 * Binds a viewer screen layout: a toolbar with title, share and download controls, plus several
 * content hosts. The hosts are a gallery pager, a scalable long-image view, an image view, and
 * frames for photos, GIFs and other material. Every child is required. bind checks the eleven ids
 * one after another and throws with the first missing one's resource name. When all are present,
 * it casts the root to RelativeLayout and hands the views to the private constructor, which stores
 * each in a final field once. Both inflate overloads finish in bind, so every instance has passed
 * these checks.
 */
package com.teldatro.lib_open_shop.databinding;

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
import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityOpenShopFileReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGifContainer;

  @NonNull
  public final FrameLayout flMaterialContainer;

  @NonNull
  public final HackyViewPager hvpGalleryPager;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMappingView;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed FrameLayout. bind's lookup for ll_photo_container casts to this type, so the layout must
   * declare a FrameLayout or a subclass under that id.
   */
  @NonNull
  public final FrameLayout llPhotoContainer;

  /**
   * SubsamplingScaleImageView comes from a third-party image library. It is bound like the plain
   * views, and a missing one aborts binding.
   */
  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityOpenShopFileReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flGifContainer, @NonNull FrameLayout flMaterialContainer,
      @NonNull HackyViewPager hvpGalleryPager, @NonNull ImageView ivDownload,
      @NonNull ImageView ivMappingView, @NonNull ImageView ivShare,
      @NonNull FrameLayout llPhotoContainer, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull Toolbar toolbar, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flGifContainer = flGifContainer;
    this.flMaterialContainer = flMaterialContainer;
    this.hvpGalleryPager = hvpGalleryPager;
    this.ivDownload = ivDownload;
    this.ivMappingView = ivMappingView;
    this.ivShare = ivShare;
    this.llPhotoContainer = llPhotoContainer;
    this.longImageView = longImageView;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenShopFileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenShopFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the addView call
    // below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_open_shop_file_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenShopFileReaderBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so a failed lookup can report which view is missing.
    int id;
    // A break anywhere in this block jumps straight to the error path. id still holds the failing
    // view's id at that point, because each step assigns it before searching.
    missingId: {
      id = R.id.fl_gif_container;
      FrameLayout flGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGifContainer == null) {
        break missingId;
      }

      id = R.id.fl_material_container;
      FrameLayout flMaterialContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaterialContainer == null) {
        break missingId;
      }

      id = R.id.hvp_gallery_pager;
      // HackyViewPager is a custom class from the widget package. A view under this id of a
      // different class fails on this assignment with ClassCastException instead of the
      // missing-view message.
      HackyViewPager hvpGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (hvpGalleryPager == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_mapping_view;
      ImageView ivMappingView = ViewBindings.findChildViewById(rootView, id);
      if (ivMappingView == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_photo_container;
      FrameLayout llPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoContainer == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      // The lookup's result is cast to the local's type, so this id must map to a
      // SubsamplingScaleImageView in the layout.
      SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id is searched among the root's descendants like the others. Its absence stops
      // binding before tv_share and tv_title are checked.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a RelativeLayout still
      // fails this cast.
      return new ActivityOpenShopFileReaderBinding((RelativeLayout) rootView, flGifContainer,
          flMaterialContainer, hvpGalleryPager, ivDownload, ivMappingView, ivShare, llPhotoContainer,
          longImageView, toolbar, tvShare, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
