/*
 * Binds the item_mine_device row, which shows a device image, name, offline marker, lock layout
 * with lock indicator, and share label. inflate creates the row from R.layout.item_mine_device and
 * hands it to bind. bind resolves six child IDs in order, reuses the root as the device layout,
 * and either returns the filled binding or throws for the first missing ID. The fields never
 * change after construction, so one binding serves one row view for its whole life.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemMineDeviceBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object as
   * itemMineDeviceLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMineDeviceImage;

  @NonNull
  public final RelativeLayout itemMineDeviceLayout;

  /**
   * A LinearLayout separate from the lock indicator image; bind requires both IDs.
   */
  @NonNull
  public final LinearLayout itemMineDeviceLockLayout;

  @NonNull
  public final ImageView itemMineDeviceLockOrNot;

  @NonNull
  public final TextView itemMineDeviceName;

  @NonNull
  public final ImageView itemMineDeviceOffline;

  @NonNull
  public final TextView itemMineDeviceShareOrNot;

  private ItemMineDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMineDeviceImage, @NonNull RelativeLayout itemMineDeviceLayout,
      @NonNull LinearLayout itemMineDeviceLockLayout, @NonNull ImageView itemMineDeviceLockOrNot,
      @NonNull TextView itemMineDeviceName, @NonNull ImageView itemMineDeviceOffline,
      @NonNull TextView itemMineDeviceShareOrNot) {
    this.rootView = rootView;
    this.itemMineDeviceImage = itemMineDeviceImage;
    this.itemMineDeviceLayout = itemMineDeviceLayout;
    this.itemMineDeviceLockLayout = itemMineDeviceLockLayout;
    this.itemMineDeviceLockOrNot = itemMineDeviceLockOrNot;
    this.itemMineDeviceName = itemMineDeviceName;
    this.itemMineDeviceOffline = itemMineDeviceOffline;
    this.itemMineDeviceShareOrNot = itemMineDeviceShareOrNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater call, because inflate would return the parent rather
    // than the row when attaching. The manual addView keeps root pointing at the row. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, lock layout, lock indicator, name, offline, share. The first null ends
    // the block with id set to that entry; for example, a missing item_mine_device_name is
    // reported even if offline and share are also absent.
    missingId: {
      id = R.id.item_mine_device_image;
      ImageView itemMineDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceImage == null) {
        break missingId;
      }

      // The root counts as the device layout field; since there is no lookup, id is left unchanged
      // and this step cannot trigger the missing-ID path.
      RelativeLayout itemMineDeviceLayout = (RelativeLayout) rootView;

      id = R.id.item_mine_device_lock_layout;
      LinearLayout itemMineDeviceLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceLockLayout == null) {
        break missingId;
      }

      id = R.id.item_mine_device_lock_or_not;
      ImageView itemMineDeviceLockOrNot = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceLockOrNot == null) {
        break missingId;
      }

      id = R.id.item_mine_device_name;
      TextView itemMineDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceName == null) {
        break missingId;
      }

      id = R.id.item_mine_device_offline;
      ImageView itemMineDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceOffline == null) {
        break missingId;
      }

      id = R.id.item_mine_device_share_or_not;
      TextView itemMineDeviceShareOrNot = ViewBindings.findChildViewById(rootView, id);
      if (itemMineDeviceShareOrNot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and above, so both fields reference one object.
      return new ItemMineDeviceBinding((RelativeLayout) rootView, itemMineDeviceImage,
          itemMineDeviceLayout, itemMineDeviceLockLayout, itemMineDeviceLockOrNot,
          itemMineDeviceName, itemMineDeviceOffline, itemMineDeviceShareOrNot);
    }
    // getResourceName gives the package-qualified name, so the error points at the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
