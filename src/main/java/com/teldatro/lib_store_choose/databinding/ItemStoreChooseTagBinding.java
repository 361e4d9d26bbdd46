/*
 * Binds one item_store_choose_tag layout, whose root is a SwipeItemLayout, to typed fields for
 * twelve views: the root itself, a delete label, image views, a nested RecyclerView, count texts
 * and a divider. The inflate methods create the tree and pass its root to bind, and bind can also
 * be used alone on an existing tree. bind finds eleven children by id in a fixed order and throws
 * with the first missing id's name; the twelfth reference is the root, cast directly.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemStoreChooseTagBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView imgRight;

  /**
   * Always the same object as rootView, set in bind by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llGroupMore;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvStoreChooseShopCount;

  @NonNull
  public final TextView tvStoreChooseTagName;

  /**
   * Held as a plain View, so any view class at view_divider passes the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemStoreChooseTagBinding(@NonNull SwipeItemLayout rootView,
      @NonNull ImageView imgRight, @NonNull SwipeItemLayout itemContactSwipeLayout,
      @NonNull TextView itemDelete, @NonNull ImageView ivIcon, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llGroupMore, @NonNull RecyclerView rvGroup, @NonNull TextView tvDynamic,
      @NonNull TextView tvGroupCount, @NonNull TextView tvStoreChooseShopCount,
      @NonNull TextView tvStoreChooseTagName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemDelete = itemDelete;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llGroupMore = llGroupMore;
    this.rvGroup = rvGroup;
    this.tvDynamic = tvDynamic;
    this.tvGroupCount = tvGroupCount;
    this.tvStoreChooseShopCount = tvStoreChooseShopCount;
    this.tvStoreChooseTagName = tvStoreChooseTagName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the SwipeItemLayout root is what comes back; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_store_choose_tag, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChooseTagBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // No lookup is made here because the child search runs below rootView and would not match
      // the root's own id, so the root is cast directly; a root of another class fails here with a
      // ClassCastException before the remaining ids are checked.
      SwipeItemLayout itemContactSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_group_more;
      LinearLayout llGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMore == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_store_choose_shop_count;
      TextView tvStoreChooseShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChooseShopCount == null) {
        break missingId;
      }

      id = R.id.tv_store_choose_tag_name;
      TextView tvStoreChooseTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreChooseTagName == null) {
        break missingId;
      }

      // The last lookup; if every earlier id was found but view_divider is missing, the exception
      // names view_divider.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and itemContactSwipeLayout are passed as the same object, filling two constructor
      // slots.
      return new ItemStoreChooseTagBinding((SwipeItemLayout) rootView, imgRight,
          itemContactSwipeLayout, itemDelete, ivIcon, ivSelect, llGroupMore, rvGroup, tvDynamic,
          tvGroupCount, tvStoreChooseShopCount, tvStoreChooseTagName, viewDivider);
    }
    // getResourceName gives the package:type/entry form of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
