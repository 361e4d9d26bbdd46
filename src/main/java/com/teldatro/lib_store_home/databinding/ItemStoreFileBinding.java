/*
 * Binds the item_store_file layout, whose RelativeLayout root holds a cover frame, two image
 * views, an extra-info row and three text views. Both inflate overloads end in bind, and bind can
 * also take an already inflated root. It resolves every child by id once, so later code reads the
 * public final fields instead of searching again. If any required child is absent, binding stops
 * with an exception that names its id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * 门店文件item
 */
public final class ItemStoreFileBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFoldTag;

  @NonNull
  public final LinearLayout llExtraInfo;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvTime;

  private ItemStoreFileBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivFoldTag, @NonNull LinearLayout llExtraInfo,
      @NonNull TextView tvCreator, @NonNull TextView tvMaterialName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivFoldTag = ivFoldTag;
    this.llExtraInfo = llExtraInfo;
    this.tvCreator = tvCreator;
    this.tvMaterialName = tvMaterialName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the item root rather than parent. The addView below then attaches it
    // by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_store_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. Lookups run in the order listed and stop at the first miss.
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

      id = R.id.iv_fold_tag;
      ImageView ivFoldTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldTag == null) {
        break missingId;
      }

      id = R.id.ll_extra_info;
      LinearLayout llExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemStoreFileBinding((RelativeLayout) rootView, flCover, ivCover, ivFoldTag,
          llExtraInfo, tvCreator, tvMaterialName, tvTime);
    }
    // Reached only by a break. For example, if iv_cover is absent, id still holds R.id.iv_cover,
    // getResourceName yields a name ending in id/iv_cover, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
