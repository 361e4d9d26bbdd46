/*
 * Binds a list item whose root is a FrameLayout holding a check box and an image. inflate creates
 * the frame unattached, adds it to the parent when attachToParent is true, and passes it to bind.
 * bind looks up the check box first and then the image, returning a binding with both or throwing
 * for the first absent one.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemBlacklistDeviceRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox itemBlacklistDeviceRecordCb;

  @NonNull
  public final ImageView itemBlacklistDeviceRecordIv;

  private ItemBlacklistDeviceRecordBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox itemBlacklistDeviceRecordCb,
      @NonNull ImageView itemBlacklistDeviceRecordIv) {
    this.rootView = rootView;
    this.itemBlacklistDeviceRecordCb = itemBlacklistDeviceRecordCb;
    this.itemBlacklistDeviceRecordIv = itemBlacklistDeviceRecordIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor sized by parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add happens by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_blacklist_device_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistDeviceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The check box is looked up before the image, so a layout lacking both reports
    // item_blacklist_device_record_cb.
    missingId: {
      id = R.id.item_blacklist_device_record_cb;
      CheckBox itemBlacklistDeviceRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (itemBlacklistDeviceRecordCb == null) {
        break missingId;
      }

      id = R.id.item_blacklist_device_record_iv;
      ImageView itemBlacklistDeviceRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (itemBlacklistDeviceRecordIv == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups; any other root type throws a
      // ClassCastException.
      return new ItemBlacklistDeviceRecordBinding((FrameLayout) rootView,
          itemBlacklistDeviceRecordCb, itemBlacklistDeviceRecordIv);
    }
    // The id left in id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
