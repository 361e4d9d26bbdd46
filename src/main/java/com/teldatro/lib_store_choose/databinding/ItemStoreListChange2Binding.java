/*
 * Binds one item_store_list_change2 layout, whose root is a RelativeLayout, to nine typed fields:
 * a grid, a check image, favor and split buttons, a name label, top and video containers, a status
 * image, and the root itself. The inflate methods build the tree and pass its root to bind, and
 * bind can also be called on an existing tree. bind finds eight children by id in a fixed order
 * and throws naming the first missing one; the container reference is the root, cast directly.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_store_choose.R;

public final class ItemStoreListChange2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a grid view class from the framework widgets package; the view at gv_store must be
   * that class or a subclass.
   */
  @NonNull
  public final NoneScrollGridView gvStore;

  @NonNull
  public final ImageView itemShopListCheck;

  /**
   * Always the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout itemShopListContainer;

  @NonNull
  public final ImageButton itemShopListFavor;

  @NonNull
  public final TextView itemShopListName;

  @NonNull
  public final ImageButton itemShopListSplit;

  @NonNull
  public final LinearLayout itemShopListTopContainer;

  @NonNull
  public final RelativeLayout itemShopListVideoContainer;

  @NonNull
  public final ImageView ivStoreStatus;

  private ItemStoreListChange2Binding(@NonNull RelativeLayout rootView,
      @NonNull NoneScrollGridView gvStore, @NonNull ImageView itemShopListCheck,
      @NonNull RelativeLayout itemShopListContainer, @NonNull ImageButton itemShopListFavor,
      @NonNull TextView itemShopListName, @NonNull ImageButton itemShopListSplit,
      @NonNull LinearLayout itemShopListTopContainer,
      @NonNull RelativeLayout itemShopListVideoContainer, @NonNull ImageView ivStoreStatus) {
    this.rootView = rootView;
    this.gvStore = gvStore;
    this.itemShopListCheck = itemShopListCheck;
    this.itemShopListContainer = itemShopListContainer;
    this.itemShopListFavor = itemShopListFavor;
    this.itemShopListName = itemShopListName;
    this.itemShopListSplit = itemShopListSplit;
    this.itemShopListTopContainer = itemShopListTopContainer;
    this.itemShopListVideoContainer = itemShopListVideoContainer;
    this.ivStoreStatus = ivStoreStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListChange2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListChange2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is returned; a true attach flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_store_list_change2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListChange2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      // gv_store is checked first, so when it is missing the exception names it, whichever other
      // ids are also absent.
      id = R.id.gv_store;
      NoneScrollGridView gvStore = ViewBindings.findChildViewById(rootView, id);
      if (gvStore == null) {
        break missingId;
      }

      id = R.id.item_shop_list_check;
      ImageView itemShopListCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListCheck == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search only looks below rootView
      // and would not match the root's own id; a root that is not a RelativeLayout fails here,
      // after the first two lookups have passed.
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

      id = R.id.item_shop_list_video_container;
      RelativeLayout itemShopListVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemShopListVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_store_status;
      ImageView ivStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreStatus == null) {
        break missingId;
      }

      // rootView fills both the root slot and the itemShopListContainer slot with the same object.
      return new ItemStoreListChange2Binding((RelativeLayout) rootView, gvStore,
          itemShopListCheck, itemShopListContainer, itemShopListFavor, itemShopListName,
          itemShopListSplit, itemShopListTopContainer, itemShopListVideoContainer, ivStoreStatus);
    }
    // For a missing iv_store_status, id still holds R.id.iv_store_status here and the message ends
    // in id/iv_store_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
