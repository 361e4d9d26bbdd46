/*
 * Binds the store_home_device_item layout, a RelativeLayout item with a picture, an offline
 * indicator image and a name label. inflate creates the item and passes it to bind. bind checks
 * the three children by id and returns a holder that also exposes the root under a second name.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class StoreHomeDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout gridItemIndexDeviceContainer;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView storeHomeItemDeviceOffline;

  @NonNull
  public final TextView storeHomeItemTvName;

  private StoreHomeDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridItemIndexDeviceContainer, @NonNull ImageView itemPic,
      @NonNull ImageView storeHomeItemDeviceOffline, @NonNull TextView storeHomeItemTvName) {
    this.rootView = rootView;
    this.gridItemIndexDeviceContainer = gridItemIndexDeviceContainer;
    this.itemPic = itemPic;
    this.storeHomeItemDeviceOffline = storeHomeItemDeviceOffline;
    this.storeHomeItemTvName = storeHomeItemTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreHomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHomeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so bind sees the item root. attachToParent then adds it
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_home_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreHomeDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the container field, so this assignment cannot fail the missing-view
      // check. It still throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout gridItemIndexDeviceContainer = (RelativeLayout) rootView;

      // The remaining children are checked in the order item_pic, store_home_item_device_offline,
      // store_home_item_tv_name, and the first absent one is named in the exception.
      ImageView itemPic = ViewBindings.findChildViewById(rootView, R.id.item_pic);
      if (itemPic == null) {
        id = R.id.item_pic;
        break missingId;
      }

      ImageView storeHomeItemDeviceOffline = ViewBindings.findChildViewById(rootView, R.id.store_home_item_device_offline);
      if (storeHomeItemDeviceOffline == null) {
        id = R.id.store_home_item_device_offline;
        break missingId;
      }

      TextView storeHomeItemTvName = ViewBindings.findChildViewById(rootView, R.id.store_home_item_tv_name);
      if (storeHomeItemTvName == null) {
        id = R.id.store_home_item_tv_name;
        break missingId;
      }

      return new StoreHomeDeviceItemBinding((RelativeLayout) rootView,
          gridItemIndexDeviceContainer, itemPic, storeHomeItemDeviceOffline, storeHomeItemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
