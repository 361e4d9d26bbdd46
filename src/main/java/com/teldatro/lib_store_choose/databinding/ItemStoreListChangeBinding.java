/*
 * Gives typed access to the views of the item_store_list_change layout: a store list row with a
 * name, check mark, favour and split buttons, a status icon and a grid. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * id in a fixed order, then either returns a holder whose final fields all point into that tree or
 * throws as soon as one child is absent. Callers that inflated the tree themselves can call bind
 * directly. The private constructor is reached only through bind, so every field of a returned
 * holder is non-null.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_store_choose.R;

public final class ItemStoreListChangeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final NoneScrollGridView gvStore;

  public final ImageView imgOrgIco;

  public final ImageView itemShopListCheck;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a child lookup, so it has
   * no missing-id check of its own.
   */
  public final RelativeLayout itemShopListContainer;

  public final ImageButton itemShopListFavor;

  public final TextView itemShopListName;

  public final ImageButton itemShopListSplit;

  public final LinearLayout itemShopListTopContainer;

  public final TextView itemStoreListPermissionTv;

  public final ImageView ivStoreStatus;

  public final LinearLayout llContentLayout;

  public final View viewLeft;

  public final View viewRight;

  public final View viewTop;

  private ItemStoreListChangeBinding(RelativeLayout rootView, NoneScrollGridView gvStore,
      ImageView imgOrgIco, ImageView itemShopListCheck, RelativeLayout itemShopListContainer,
      ImageButton itemShopListFavor, TextView itemShopListName, ImageButton itemShopListSplit,
      LinearLayout itemShopListTopContainer, TextView itemStoreListPermissionTv,
      ImageView ivStoreStatus, LinearLayout llContentLayout, View viewLeft, View viewRight,
      View viewTop) {
    this.rootView = rootView;
    this.gvStore = gvStore;
    this.imgOrgIco = imgOrgIco;
    this.itemShopListCheck = itemShopListCheck;
    this.itemShopListContainer = itemShopListContainer;
    this.itemShopListFavor = itemShopListFavor;
    this.itemShopListName = itemShopListName;
    this.itemShopListSplit = itemShopListSplit;
    this.itemShopListTopContainer = itemShopListTopContainer;
    this.itemStoreListPermissionTv = itemStoreListPermissionTv;
    this.ivStoreStatus = ivStoreStatus;
    this.llContentLayout = llContentLayout;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the row is returned detached.
   */
  public static ItemStoreListChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreListChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while the add is left to the next step. If attachToParent is true and parent is
    // null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_store_list_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts throw ClassCastException. The lookups search
   * below rootView, so a required id carried only by rootView itself counts as missing.
   */
  public static ItemStoreListChangeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gv_store;
      NoneScrollGridView gvStore = ViewBindings.findChildViewById(rootView, id);
      if (gvStore == null) {
        break missingId;
      }

      id = R.id.img_org_ico;
      ImageView imgOrgIco = ViewBindings.findChildViewById(rootView, id);
      if (imgOrgIco == null) {
        break missingId;
      }

      id = R.id.item_shop_list_check;
      ImageView itemShopListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListCheck == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root of another type therefore throws
      // ClassCastException even if later children are also missing.
      RelativeLayout itemShopListContainer = (RelativeLayout) rootView;

      id = R.id.item_shop_list_favor;
      ImageButton itemShopListFavor = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListFavor == null) {
        break missingId;
      }

      id = R.id.item_shop_list_name;
      TextView itemShopListName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListName == null) {
        break missingId;
      }

      id = R.id.item_shop_list_split;
      ImageButton itemShopListSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListSplit == null) {
        break missingId;
      }

      id = R.id.item_shop_list_top_container;
      LinearLayout itemShopListTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListTopContainer == null) {
        break missingId;
      }

      id = R.id.item_store_list_permission_tv;
      TextView itemStoreListPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreListPermissionTv == null) {
        break missingId;
      }

      id = R.id.iv_store_status;
      ImageView ivStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStatus == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen looked-up children were found.
      return new ItemStoreListChangeBinding((RelativeLayout) rootView, gvStore, imgOrgIco,
          itemShopListCheck, itemShopListContainer, itemShopListFavor, itemShopListName,
          itemShopListSplit, itemShopListTopContainer, itemStoreListPermissionTv, ivStoreStatus,
          llContentLayout, viewLeft, viewRight, viewTop);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if only view_left is absent, the first ten checks pass and the message ends with view_left's
    // resource name, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
