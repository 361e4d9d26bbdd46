/*
 * Binds the item_filemanage_list layout: a RelativeLayout root with three ImageViews, two inner
 * RelativeLayouts and four TextViews. Code that shows this layout inflates or binds it once per
 * view, then sets content through the public final fields instead of searching the tree each time.
 * bind checks the nine children in a fixed order and throws on the first absent one, so every
 * field is non-null in any instance.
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

public final class ItemFilemanageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three ImageViews are all cast to ImageView, so an image-like view of another class with
   * one of these IDs throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivFilemanageCover;

  @NonNull
  public final ImageView ivFilemanageSelect;

  @NonNull
  public final ImageView ivFilemanageVideoPause;

  @NonNull
  public final RelativeLayout rlFilemanageCover;

  /**
   * This inner RelativeLayout is looked up by its own ID and is stored apart from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlFilemanageItemRoot;

  /**
   * The four TextViews share a type, so swapping two of them in the constructor call would still
   * compile. The argument order in bind is what ties each one to its ID.
   */
  @NonNull
  public final TextView tvFilemanageName;

  @NonNull
  public final TextView tvFilemanageRole;

  @NonNull
  public final TextView tvFilemanageSize;

  @NonNull
  public final TextView tvFilemanageTime;

  private ItemFilemanageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilemanageCover, @NonNull ImageView ivFilemanageSelect,
      @NonNull ImageView ivFilemanageVideoPause, @NonNull RelativeLayout rlFilemanageCover,
      @NonNull RelativeLayout rlFilemanageItemRoot, @NonNull TextView tvFilemanageName,
      @NonNull TextView tvFilemanageRole, @NonNull TextView tvFilemanageSize,
      @NonNull TextView tvFilemanageTime) {
    this.rootView = rootView;
    this.ivFilemanageCover = ivFilemanageCover;
    this.ivFilemanageSelect = ivFilemanageSelect;
    this.ivFilemanageVideoPause = ivFilemanageVideoPause;
    this.rlFilemanageCover = rlFilemanageCover;
    this.rlFilemanageItemRoot = rlFilemanageItemRoot;
    this.tvFilemanageName = tvFilemanageName;
    this.tvFilemanageRole = tvFilemanageRole;
    this.tvFilemanageSize = tvFilemanageSize;
    this.tvFilemanageTime = tvFilemanageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilemanageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilemanageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. Only
    // the flag below adds it to the parent.
    View root = inflater.inflate(R.layout.item_filemanage_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilemanageListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // The order of the nine lookups fixes which name is reported. If both the cover and the time
    // views are missing, only "ivFilemanageCover" appears, because the search stops at the first
    // gap.
    missingId: {
      missingId = "ivFilemanageCover";
      ImageView ivFilemanageCover = (ImageView) rootView.findViewById(R.id.iv_filemanage_cover);
      if (ivFilemanageCover == null) {
        break missingId;
      }

      missingId = "ivFilemanageSelect";
      ImageView ivFilemanageSelect = (ImageView) rootView.findViewById(R.id.iv_filemanage_select);
      if (ivFilemanageSelect == null) {
        break missingId;
      }

      missingId = "ivFilemanageVideoPause";
      ImageView ivFilemanageVideoPause = (ImageView) rootView.findViewById(R.id.iv_filemanage_video_pause);
      if (ivFilemanageVideoPause == null) {
        break missingId;
      }

      missingId = "rlFilemanageCover";
      RelativeLayout rlFilemanageCover = (RelativeLayout) rootView.findViewById(R.id.rl_filemanage_cover);
      if (rlFilemanageCover == null) {
        break missingId;
      }

      missingId = "rlFilemanageItemRoot";
      RelativeLayout rlFilemanageItemRoot = (RelativeLayout) rootView.findViewById(R.id.rl_filemanage_item_root);
      if (rlFilemanageItemRoot == null) {
        break missingId;
      }

      missingId = "tvFilemanageName";
      TextView tvFilemanageName = (TextView) rootView.findViewById(R.id.tv_filemanage_name);
      if (tvFilemanageName == null) {
        break missingId;
      }

      missingId = "tvFilemanageRole";
      TextView tvFilemanageRole = (TextView) rootView.findViewById(R.id.tv_filemanage_role);
      if (tvFilemanageRole == null) {
        break missingId;
      }

      missingId = "tvFilemanageSize";
      TextView tvFilemanageSize = (TextView) rootView.findViewById(R.id.tv_filemanage_size);
      if (tvFilemanageSize == null) {
        break missingId;
      }

      missingId = "tvFilemanageTime";
      TextView tvFilemanageTime = (TextView) rootView.findViewById(R.id.tv_filemanage_time);
      if (tvFilemanageTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new ItemFilemanageListBinding((RelativeLayout) rootView, ivFilemanageCover,
          ivFilemanageSelect, ivFilemanageVideoPause, rlFilemanageCover, rlFilemanageItemRoot,
          tvFilemanageName, tvFilemanageRole, tvFilemanageSize, tvFilemanageTime);
    }
    // For example, a layout whose size view lacks its ID throws "Missing required view with ID:
    // tvFilemanageSize".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
