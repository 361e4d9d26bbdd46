/*
 * Gives typed access to the views of the item_store_main_list layout: a LinearLayout row with a
 * shop image, a selection image, name and permission texts, a video container and a grid. The
 * inflate methods build the tree and hand its root to bind. bind resolves the required children by
 * id in a fixed order and returns a holder with every field set, or throws on the first absent
 * child. The holder's fields are final and are set once in the private constructor, which only
 * bind calls.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_store_choose.R;

public final class ItemStoreMainListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NoneScrollGridView gvStore;

  public final ImageView imgShopList;

  public final ImageView imgShopSelect;

  public final LinearLayout itemShopListTopContainer;

  public final RelativeLayout itemShopListVideoContainer;

  /**
   * Same object as rootView, taken by casting the root, so no lookup or missing-id check guards
   * it.
   */
  public final LinearLayout itemStoreChooseListItem;

  public final TextView tvShopListName;

  public final TextView tvStoreListPermission;

  private ItemStoreMainListBinding(LinearLayout rootView, NoneScrollGridView gvStore,
      ImageView imgShopList, ImageView imgShopSelect, LinearLayout itemShopListTopContainer,
      RelativeLayout itemShopListVideoContainer, LinearLayout itemStoreChooseListItem,
      TextView tvShopListName, TextView tvStoreListPermission) {
    this.rootView = rootView;
    this.gvStore = gvStore;
    this.imgShopList = imgShopList;
    this.imgShopSelect = imgShopSelect;
    this.itemShopListTopContainer = itemShopListTopContainer;
    this.itemShopListVideoContainer = itemShopListVideoContainer;
    this.itemStoreChooseListItem = itemStoreChooseListItem;
    this.tvShopListName = tvShopListName;
    this.tvStoreListPermission = tvStoreListPermission;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStoreMainListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreMainListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from parent. The
    // add, if requested, happens as a separate step, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_store_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts throw ClassCastException. Lookups cover only
   * views below the root.
   */
  public static ItemStoreMainListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gv_store;
      NoneScrollGridView gvStore = ViewBindings.findChildViewById(rootView, id);
      if (gvStore == null) {
        break missingId;
      }

      id = R.id.img_shop_list;
      ImageView imgShopList = ViewBindings.findChildViewById(rootView, id);
      if (imgShopList == null) {
        break missingId;
      }

      id = R.id.img_shop_select;
      ImageView imgShopSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgShopSelect == null) {
        break missingId;
      }

      id = R.id.item_shop_list_top_container;
      LinearLayout itemShopListTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListTopContainer == null) {
        break missingId;
      }

      id = R.id.item_shop_list_video_container;
      RelativeLayout itemShopListVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideoContainer == null) {
        break missingId;
      }

      // The cast comes after five lookups. A root of the wrong type is therefore reported as a
      // missing id if any of those five is absent, and as ClassCastException otherwise.
      LinearLayout itemStoreChooseListItem = (LinearLayout) rootView;

      id = R.id.tv_shop_list_name;
      TextView tvShopListName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopListName == null) {
        break missingId;
      }

      id = R.id.tv_store_list_permission;
      TextView tvStoreListPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreListPermission == null) {
        break missingId;
      }

      // Reached only when all seven looked-up children exist.
      return new ItemStoreMainListBinding((LinearLayout) rootView, gvStore, imgShopList,
          imgShopSelect, itemShopListTopContainer, itemShopListVideoContainer,
          itemStoreChooseListItem, tvShopListName, tvStoreListPermission);
    }
    // The message names the id of the first failed check. For example, a tree lacking both
    // tv_shop_list_name and tv_store_list_permission reports tv_shop_list_name, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
