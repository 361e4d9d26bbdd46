/*
 * Wraps the item_shop_manage layout: a LinearLayout root, also exposed as itemManageContainer, and
 * three TextViews found by the IDs item_manage_shop_device, item_manage_shop_name and
 * item_manage_shop_sales_person_number. inflate hands the new tree to bind. bind takes the root
 * directly, then looks up the three text views in that order, and throws a NullPointerException
 * with the name of the first missing ID.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemShopManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child, so this
   * field can never be missing.
   */
  @NonNull
  public final LinearLayout itemManageContainer;

  @NonNull
  public final TextView itemManageShopDevice;

  @NonNull
  public final TextView itemManageShopName;

  @NonNull
  public final TextView itemManageShopSalesPersonNumber;

  /**
   * Called only from bind, with rootView and itemManageContainer bound to the same view.
   */
  private ItemShopManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemManageContainer, @NonNull TextView itemManageShopDevice,
      @NonNull TextView itemManageShopName, @NonNull TextView itemManageShopSalesPersonNumber) {
    this.rootView = rootView;
    this.itemManageContainer = itemManageContainer;
    this.itemManageShopDevice = itemManageShopDevice;
    this.itemManageShopName = itemManageShopName;
    this.itemManageShopSalesPersonNumber = itemManageShopSalesPersonNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_shop_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopManageBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if all three text views are present.
      LinearLayout itemManageContainer = (LinearLayout) rootView;

      id = R.id.item_manage_shop_device;
      TextView itemManageShopDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemManageShopDevice == null) {
        break missingId;
      }

      id = R.id.item_manage_shop_name;
      TextView itemManageShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemManageShopName == null) {
        break missingId;
      }

      id = R.id.item_manage_shop_sales_person_number;
      TextView itemManageShopSalesPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemManageShopSalesPersonNumber == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as itemManageContainer.
      return new ItemShopManageBinding((LinearLayout) rootView, itemManageContainer,
          itemManageShopDevice, itemManageShopName, itemManageShopSalesPersonNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
