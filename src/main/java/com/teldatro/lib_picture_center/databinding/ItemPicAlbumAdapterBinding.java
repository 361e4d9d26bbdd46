/*
 * Binds the item_pic_album_adapter layout to typed fields for use in a list item. Its root is a
 * RelativeLayout holding three image views, two text views and a nested RelativeLayout. bind looks
 * up the six children in a fixed order, stops at the first missing one, and reuses the root itself
 * as picAlbumLlRoot. inflate creates the tree and delegates to bind.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;

public final class ItemPicAlbumAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView picAlbumIvBg;

  @NonNull
  public final ImageView picAlbumIvBg1;

  @NonNull
  public final ImageView picAlbumIvBg2;

  /**
   * Same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout picAlbumLlRoot;

  @NonNull
  public final TextView picAlbumTvName;

  @NonNull
  public final TextView picAlbumTvPicnum;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Private; instances come only from bind, after each looked-up view has been found.
   */
  private ItemPicAlbumAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picAlbumIvBg, @NonNull ImageView picAlbumIvBg1,
      @NonNull ImageView picAlbumIvBg2, @NonNull RelativeLayout picAlbumLlRoot,
      @NonNull TextView picAlbumTvName, @NonNull TextView picAlbumTvPicnum,
      @NonNull RelativeLayout rlPic) {
    this.rootView = rootView;
    this.picAlbumIvBg = picAlbumIvBg;
    this.picAlbumIvBg1 = picAlbumIvBg1;
    this.picAlbumIvBg2 = picAlbumIvBg2;
    this.picAlbumLlRoot = picAlbumLlRoot;
    this.picAlbumTvName = picAlbumTvName;
    this.picAlbumTvPicnum = picAlbumTvPicnum;
    this.rlPic = rlPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicAlbumAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicAlbumAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the child is added below only when asked.
    View root = inflater.inflate(R.layout.item_pic_album_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicAlbumAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view jumps to the error below with its id.
    int id;
    // Each step sets id before its lookup, so after a break id names the first view that was not
    // found. For example, if pic_album_iv_bg1 is absent, iv_bg2 and the later views are never
    // searched, and the error reports iv_bg1.
    missingId: {
      id = R.id.pic_album_iv_bg;
      ImageView picAlbumIvBg = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumIvBg == null) {
        break missingId;
      }

      id = R.id.pic_album_iv_bg1;
      ImageView picAlbumIvBg1 = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumIvBg1 == null) {
        break missingId;
      }

      id = R.id.pic_album_iv_bg2;
      ImageView picAlbumIvBg2 = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumIvBg2 == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and kept as picAlbumLlRoot. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, before the text views are looked
      // up.
      RelativeLayout picAlbumLlRoot = (RelativeLayout) rootView;

      id = R.id.pic_album_tv_name;
      TextView picAlbumTvName = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumTvName == null) {
        break missingId;
      }

      id = R.id.pic_album_tv_picnum;
      TextView picAlbumTvPicnum = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumTvPicnum == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      return new ItemPicAlbumAdapterBinding((RelativeLayout) rootView, picAlbumIvBg, picAlbumIvBg1,
          picAlbumIvBg2, picAlbumLlRoot, picAlbumTvName, picAlbumTvPicnum, rlPic);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: package:id/rl_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
