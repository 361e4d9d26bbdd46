/*
 * Holds typed references to the views of the item_list_label_group layout, whose root is a
 * SwipeItemLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind. Both paths end in bind, which looks up each required child by id
 * and throws if any is absent. The resulting object keeps no state beyond these final view
 * references, so it describes only the one view tree it was built from.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemListLabelGroupBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  /**
   * Same object as rootView: bind takes the root by cast instead of searching for it, because
   * findChildViewById searches only beneath the root.
   */
  @NonNull
  public final SwipeItemLayout itemContactSwipeLayout;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvNonGroupName;

  @NonNull
  public final TextView tvShopCount;

  private ItemListLabelGroupBinding(@NonNull SwipeItemLayout rootView,
      @NonNull SwipeItemLayout itemContactSwipeLayout, @NonNull TextView itemDelete,
      @NonNull LinearLayout llGroup, @NonNull TextView tvNonGroupName,
      @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.itemContactSwipeLayout = itemContactSwipeLayout;
    this.itemDelete = itemDelete;
    this.llGroup = llGroup;
    this.tvNonGroupName = tvNonGroupName;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLabelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLabelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are created for the root, and attaching is left
    // to addView. With attach false, inflate returns the layout root itself, which is what bind
    // needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_label_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLabelGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a SwipeItemLayout fails here with ClassCastException before any child
      // lookup.
      SwipeItemLayout itemContactSwipeLayout = (SwipeItemLayout) rootView;

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_non_group_name;
      TextView tvNonGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvNonGroupName == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      return new ItemListLabelGroupBinding((SwipeItemLayout) rootView, itemContactSwipeLayout,
          itemDelete, llGroup, tvNonGroupName, tvShopCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
