/*
 * Provides typed references into the item_shop_scene_list layout, a RelativeLayout root with two
 * TextViews. bind takes the root itself as itemShopSceneListLayout, then looks up
 * item_shop_scene_list_name and item_shop_scene_list_type, and builds the holder only when both
 * exist. A missing one causes a NullPointerException carrying its resource name. inflate just
 * produces the tree and delegates to bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemShopSceneListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final RelativeLayout itemShopSceneListLayout;

  @NonNull
  public final TextView itemShopSceneListName;

  @NonNull
  public final TextView itemShopSceneListType;

  private ItemShopSceneListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemShopSceneListLayout, @NonNull TextView itemShopSceneListName,
      @NonNull TextView itemShopSceneListType) {
    this.rootView = rootView;
    this.itemShopSceneListLayout = itemShopSceneListLayout;
    this.itemShopSceneListName = itemShopSceneListName;
    this.itemShopSceneListType = itemShopSceneListType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shop_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSceneListBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Takes the root by casting, because the child lookup searches only beneath rootView and
      // would not find the root itself. The cast also requires a RelativeLayout root.
      RelativeLayout itemShopSceneListLayout = (RelativeLayout) rootView;

      id = R.id.item_shop_scene_list_name;
      TextView itemShopSceneListName = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSceneListName == null) {
        break missingId;
      }

      id = R.id.item_shop_scene_list_type;
      TextView itemShopSceneListType = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSceneListType == null) {
        break missingId;
      }

      return new ItemShopSceneListBinding((RelativeLayout) rootView, itemShopSceneListLayout,
          itemShopSceneListName, itemShopSceneListType);
    }
    // id holds the ID of whichever TextView lookup failed, and the name lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
