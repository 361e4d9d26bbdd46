/*
 * Wraps the item_open_shop_file_list layout, exposing its nine child views as typed final fields
 * next to the RelativeLayout root. An instance can only be built through bind, and both inflate
 * factories end there: inflate creates the view tree, then bind finds each child by ID and hands
 * them all to the private constructor. If any child is absent, bind throws instead of returning a
 * partial object, so every public field is non-null once an instance exists.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ItemOpenShopFileListBinding implements ViewBinding {
  /**
   * Returned through getRoot; bind casts the view it receives to RelativeLayout, so the layout
   * root must be one.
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
  public final FrameLayout ivDownload;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the references and checks nothing, because bind has already resolved each view.
   */
  private ItemOpenShopFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCover, @NonNull ImageView ivCover, @NonNull ImageView ivCoverVideo,
      @NonNull FrameLayout ivDownload, @NonNull TextView tvMaterialName, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivCoverVideo = ivCoverVideo;
    this.ivDownload = ivDownload;
    this.tvMaterialName = tvMaterialName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenShopFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so it gets no layout params from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenShopFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is asked for, so inflate returns the
    // item root rather than parent. A non-null parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_open_shop_file_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenShopFileListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.fl_cover;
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

      id = R.id.iv_download;
      FrameLayout ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemOpenShopFileListBinding((RelativeLayout) rootView, flCover, ivCover,
          ivCoverVideo, ivDownload, tvMaterialName, tvSize, tvTime, tvUserName, viewLine);
    }
    // Reached only through a break, with id holding the first failed lookup. For example, if
    // tv_size is missing but the earlier views exist, the message ends with id/tv_size, and later
    // views such as tv_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
