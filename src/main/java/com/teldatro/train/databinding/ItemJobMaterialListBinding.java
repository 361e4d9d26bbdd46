/*
 * Binds the item_job_material_list layout, keeping its RelativeLayout root plus two image views,
 * one text view and two plain View children. inflate builds the hierarchy from the layout resource
 * and hands the root to bind. bind looks each child up by id and stops at the first one that is
 * absent; otherwise it returns an instance whose five public fields are all non-null.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ItemJobMaterialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFoldTag;

  @NonNull
  public final TextView tvMaterialName;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this constructor, and only after checking every argument against null.
   */
  private ItemJobMaterialListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFoldTag, @NonNull TextView tvMaterialName, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFoldTag = ivFoldTag;
    this.tvMaterialName = tvMaterialName;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the root's layout_*
    // attributes take effect only once a container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params, with attaching left false, makes inflate return
    // the layout root rather than the container.
    View root = inflater.inflate(R.layout.item_job_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobMaterialListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    // The lookup order is iv_cover, iv_fold_tag, tv_material_name, view_bottom, then view_top. If
    // both view_bottom and view_top are missing, only view_bottom is reported, because the block
    // is left at the first failure.
    missingId: {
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

      id = R.id.tv_material_name;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new ItemJobMaterialListBinding((RelativeLayout) rootView, ivCover, ivFoldTag,
          tvMaterialName, viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
