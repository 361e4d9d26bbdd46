/*
 * Binds layout_store_item_gridview, a RelativeLayout root holding the AppCompatTextView
 * itemStoreDevice and a TextView, itemStoreDeviceMore. The inflate overloads build the view and
 * pass it to bind, which can also take an existing view. bind looks up the two children in order
 * and constructs the object only when both exist. Otherwise it throws, naming the first id not
 * found.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class LayoutStoreItemGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemStoreDevice;

  @NonNull
  public final TextView itemStoreDeviceMore;

  private LayoutStoreItemGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemStoreDevice, @NonNull TextView itemStoreDeviceMore) {
    this.rootView = rootView;
    this.itemStoreDevice = itemStoreDevice;
    this.itemStoreDeviceMore = itemStoreDeviceMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. Attaching is left to addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_store_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreItemGridviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_store_device;
      AppCompatTextView itemStoreDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreDevice == null) {
        break missingId;
      }

      // This lookup runs only after item_store_device was found. A layout lacking both reports
      // item_store_device, not this id.
      id = R.id.item_store_device_more;
      TextView itemStoreDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreDeviceMore == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new LayoutStoreItemGridviewBinding((RelativeLayout) rootView, itemStoreDevice,
          itemStoreDeviceMore);
    }
    // id holds whichever lookup failed last, turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
