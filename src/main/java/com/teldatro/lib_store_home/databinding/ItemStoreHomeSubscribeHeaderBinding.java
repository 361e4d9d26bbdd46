/*
 * Wraps the item_store_home_subscribe_header layout, a LinearLayout root with no child views
 * bound. Inflating through either overload, or calling bind with an existing root, gives a binding
 * that only exposes that root.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_home.R;

public final class ItemStoreHomeSubscribeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemStoreHomeSubscribeHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHomeSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHomeSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the header as the returned view. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_store_home_subscribe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHomeSubscribeHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, so this check is what rejects a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemStoreHomeSubscribeHeaderBinding((LinearLayout) rootView);
  }
}
