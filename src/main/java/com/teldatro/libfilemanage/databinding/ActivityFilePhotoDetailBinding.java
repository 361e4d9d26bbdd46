/*
 * Binds the activity_file_photo_detail layout to eight typed child fields under a RelativeLayout
 * root. inflate creates the tree, optionally attaches it to a parent, and then delegates to bind.
 * bind resolves each child by ID and either builds the binding or throws naming the first absent
 * view. Callers read the public final fields and use getRoot as the content view.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityFilePhotoDetailBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so getRoot can return that narrower type without a
   * further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilePhotoClose;

  @NonNull
  public final ImageView ivFilePhotoDelete;

  @NonNull
  public final ImageView ivFilePhotoDownload;

  @NonNull
  public final ImageView ivFilePhotoShare;

  @NonNull
  public final RelativeLayout rlFilePhotoBottom;

  @NonNull
  public final RelativeLayout rlFilePhotoTop;

  @NonNull
  public final TextView tvFilePhotoCurrent;

  @NonNull
  public final HackyViewPager vpFilePhoto;

  /**
   * Reached only from bind after all eight lookups succeed, so each stored reference is non-null.
   */
  private ActivityFilePhotoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilePhotoClose, @NonNull ImageView ivFilePhotoDelete,
      @NonNull ImageView ivFilePhotoDownload, @NonNull ImageView ivFilePhotoShare,
      @NonNull RelativeLayout rlFilePhotoBottom, @NonNull RelativeLayout rlFilePhotoTop,
      @NonNull TextView tvFilePhotoCurrent, @NonNull HackyViewPager vpFilePhoto) {
    this.rootView = rootView;
    this.ivFilePhotoClose = ivFilePhotoClose;
    this.ivFilePhotoDelete = ivFilePhotoDelete;
    this.ivFilePhotoDownload = ivFilePhotoDownload;
    this.ivFilePhotoShare = ivFilePhotoShare;
    this.rlFilePhotoBottom = rlFilePhotoBottom;
    this.rlFilePhotoTop = rlFilePhotoTop;
    this.tvFilePhotoCurrent = tvFilePhotoCurrent;
    this.vpFilePhoto = vpFilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root instead of the parent; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_file_photo_detail, parent, false);
    // A true flag with a null parent fails here with NullPointerException, since addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePhotoDetailBinding bind(@NonNull View rootView) {
    // Each step records the field name first, so the error names the view that was not found.
    String missingId;
    // Lookups run in alphabetical field order and stop at the first miss. If both ivFilePhotoShare
    // and vpFilePhoto are absent, only ivFilePhotoShare is reported, because the break happens
    // before vpFilePhoto is looked up.
    missingId: {
      missingId = "ivFilePhotoClose";
      ImageView ivFilePhotoClose = rootView.findViewById(R.id.iv_file_photo_close);
      if (ivFilePhotoClose == null) {
        break missingId;
      }

      missingId = "ivFilePhotoDelete";
      ImageView ivFilePhotoDelete = rootView.findViewById(R.id.iv_file_photo_delete);
      if (ivFilePhotoDelete == null) {
        break missingId;
      }

      missingId = "ivFilePhotoDownload";
      ImageView ivFilePhotoDownload = rootView.findViewById(R.id.iv_file_photo_download);
      if (ivFilePhotoDownload == null) {
        break missingId;
      }

      missingId = "ivFilePhotoShare";
      ImageView ivFilePhotoShare = rootView.findViewById(R.id.iv_file_photo_share);
      if (ivFilePhotoShare == null) {
        break missingId;
      }

      missingId = "rlFilePhotoBottom";
      RelativeLayout rlFilePhotoBottom = rootView.findViewById(R.id.rl_file_photo_bottom);
      if (rlFilePhotoBottom == null) {
        break missingId;
      }

      missingId = "rlFilePhotoTop";
      RelativeLayout rlFilePhotoTop = rootView.findViewById(R.id.rl_file_photo_top);
      if (rlFilePhotoTop == null) {
        break missingId;
      }

      missingId = "tvFilePhotoCurrent";
      TextView tvFilePhotoCurrent = rootView.findViewById(R.id.tv_file_photo_current);
      if (tvFilePhotoCurrent == null) {
        break missingId;
      }

      missingId = "vpFilePhoto";
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this ID that is not a HackyViewPager throws ClassCastException rather than breaking out.
      HackyViewPager vpFilePhoto = rootView.findViewById(R.id.vp_file_photo);
      if (vpFilePhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityFilePhotoDetailBinding((RelativeLayout) rootView, ivFilePhotoClose,
          ivFilePhotoDelete, ivFilePhotoDownload, ivFilePhotoShare, rlFilePhotoBottom,
          rlFilePhotoTop, tvFilePhotoCurrent, vpFilePhoto);
    }
    // Reached only through a break, so missingId always names the failed lookup, for example
    // "Missing required view with ID: rlFilePhotoTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
