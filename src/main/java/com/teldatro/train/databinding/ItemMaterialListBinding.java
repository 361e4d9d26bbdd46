/*
 * Binds the item_material_list layout: a RelativeLayout root and seven required children, namely a
 * cover FrameLayout, three ImageViews and three TextViews. inflate loads the layout and passes its
 * root to bind, which finds the children in declaration order and stops at the first one missing.
 * The private constructor is called only once all seven are found, so no field is ever null.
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

import com.teldatro.train.R;

public final class ItemMaterialListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; a layout whose root is any other class
   * fails that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverVideo;

  @NonNull
  public final ImageView ivFoldTag;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ItemMaterialListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverVideo, @NonNull ImageView ivFoldTag,
      @NonNull TextView tvMaterialName, @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivCoverVideo = ivCoverVideo;
    this.ivFoldTag = ivFoldTag;
    this.tvMaterialName = tvMaterialName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view the layout root,
    // which bind needs; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view; for
    // example, a layout without tv_size leaves id at R.id.tv_size and the exception message cites
    // it.
    missingId: {
      id = R.id.fl_cover;
      // The result is assigned straight to the declared type, so a view of a different class under
      // fl_cover throws a ClassCastException here rather than returning null.
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.iv_fold_tag;
      ImageView ivFoldTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldTag == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven children were found by this point; only the root cast can still fail.
      return new ItemMaterialListBinding((RelativeLayout) rootView, flCover, ivCover, ivCoverVideo,
          ivFoldTag, tvMaterialName, tvSize, tvTime);
    }
    // Turns the numeric ID into its resource name so the message is readable, for example
    // package:id/tv_time when tv_time is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
