/*
 * Binds the dialog_favor_shop layout, a LinearLayout root with two image views, a top bar, a
 * SmartRefreshLayout, a RecyclerView and a TextView, to six typed final fields. inflate produces
 * the tree and hands its root to bind. bind finds each id in turn and returns a binding with every
 * field non-null, or throws naming the first id it could not find. The constructor is private, so
 * bind is the only path that creates a binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogFavorShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFolderCollect;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The refresh layout and the list are held as separate fields, so callers reach the list
   * directly rather than through the refresh layout's children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutFavorShop;

  @NonNull
  public final RecyclerView rvFavorShop;

  @NonNull
  public final TextView tvFavorShop;

  private DialogFavorShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFolderCollect, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refreshLayoutFavorShop, @NonNull RecyclerView rvFavorShop,
      @NonNull TextView tvFavorShop) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivFolderCollect = ivFolderCollect;
    this.llTop = llTop;
    this.refreshLayoutFavorShop = refreshLayoutFavorShop;
    this.rvFavorShop = rvFavorShop;
    this.tvFavorShop = tvFavorShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps root as the layout's own top view even when parent is given; parent
    // then only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_favor_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavorShopBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups stop at the first null, leaving id set to that view's id for the message below.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_folder_collect;
      ImageView ivFolderCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderCollect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The id mixes camel case and underscores; the field name follows it as it stands, so both
      // change if the id is renamed in the layout.
      id = R.id.refreshLayout_favor_shop;
      SmartRefreshLayout refreshLayoutFavorShop = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutFavorShop == null) {
        break missingId;
      }

      id = R.id.rv_favor_shop;
      RecyclerView rvFavorShop = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorShop == null) {
        break missingId;
      }

      id = R.id.tv_favor_shop;
      TextView tvFavorShop = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorShop == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout; with any other root type bind
      // throws ClassCastException even when all six children exist.
      return new DialogFavorShopBinding((LinearLayout) rootView, ivCancel, ivFolderCollect, llTop,
          refreshLayoutFavorShop, rvFavorShop, tvFavorShop);
    }
    // Example: if ll_top is absent, id is R.id.ll_top and the exception names that resource;
    // rv_favor_shop and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
