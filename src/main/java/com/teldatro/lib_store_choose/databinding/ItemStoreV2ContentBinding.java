/*
 * Gives typed access to the item_store_v2_content layout: a rounded store image, a view over it
 * and texts for the store name and file count, all in a ConstraintLayout. The inflate methods
 * build the tree and hand its root to bind. bind casts the root first, then resolves four children
 * in order, returning a holder with all fields set or throwing on the first absent id.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldatro.lib_store_choose.R;

public final class ItemStoreV2ContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by cast, with no lookup behind it.
   */
  public final ConstraintLayout conItemTag;

  public final RoundedImageView imStoreImg;

  public final View imStoreTop;

  public final TextView tvStoreFileCount;

  public final TextView tvStoreName;

  private ItemStoreV2ContentBinding(ConstraintLayout rootView, ConstraintLayout conItemTag,
      RoundedImageView imStoreImg, View imStoreTop, TextView tvStoreFileCount,
      TextView tvStoreName) {
    this.rootView = rootView;
    this.conItemTag = conItemTag;
    this.imStoreImg = imStoreImg;
    this.imStoreTop = imStoreTop;
    this.tvStoreFileCount = tvStoreFileCount;
    this.tvStoreName = tvStoreName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemStoreV2ContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreV2ContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_v2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStoreV2ContentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast is the first step. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any id is checked, and the missing-id path never runs.
      ConstraintLayout conItemTag = (ConstraintLayout) rootView;

      id = R.id.im_store_img;
      RoundedImageView imStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (imStoreImg == null) {
        break missingId;
      }

      // Bound as a plain View, so any view type with this id is accepted.
      id = R.id.im_store_top;
      View imStoreTop = ViewBindings.findChildViewById(rootView, id);
      if (imStoreTop == null) {
        break missingId;
      }

      id = R.id.tv_store_file_count;
      TextView tvStoreFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFileCount == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when the four children exist. rootView and conItemTag then hold one and the
      // same view.
      return new ItemStoreV2ContentBinding((ConstraintLayout) rootView, conItemTag, imStoreImg,
          imStoreTop, tvStoreFileCount, tvStoreName);
    }
    // For example, with tv_store_file_count missing, the image and top view checks pass and the
    // message names tv_store_file_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
