/*
 * Gives typed access to the views of the item_shop_device layout, whose root is a LinearLayout.
 * inflate builds the layout and passes the root to bind, which looks up three children by id and
 * calls the private constructor only when all of them are present. gridItemIndexDeviceContainer is
 * not looked up: it is the root view itself, so this field and getRoot return the same object.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemShopDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to it rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout gridItemIndexDeviceContainer;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView storeHomeItemDeviceOffline;

  @NonNull
  public final TextView storeHomeItemTvName;

  private ItemShopDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridItemIndexDeviceContainer, @NonNull ImageView itemPic,
      @NonNull ImageView storeHomeItemDeviceOffline, @NonNull TextView storeHomeItemTvName) {
    this.rootView = rootView;
    this.gridItemIndexDeviceContainer = gridItemIndexDeviceContainer;
    this.itemPic = itemPic;
    this.storeHomeItemDeviceOffline = storeHomeItemDeviceOffline;
    this.storeHomeItemTvName = storeHomeItemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not applied, and the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_device, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDeviceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout gridItemIndexDeviceContainer = (LinearLayout) rootView;

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // Checked in the order item_pic, then this id, then the name text, so the first absent one
      // is the id reported.
      id = R.id.store_home_item_device_offline;
      ImageView storeHomeItemDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeItemDeviceOffline == null) {
        break missingId;
      }

      id = R.id.store_home_item_tv_name;
      TextView storeHomeItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (storeHomeItemTvName == null) {
        break missingId;
      }

      return new ItemShopDeviceBinding((LinearLayout) rootView, gridItemIndexDeviceContainer,
          itemPic, storeHomeItemDeviceOffline, storeHomeItemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
