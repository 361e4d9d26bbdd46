/*
 * Binds layout_new_store_item_gridview, a RelativeLayout root holding one AppCompatTextView,
 * itemStoreDevice. Both inflate overloads pass the new view to bind, or callers use bind on an
 * existing view. bind looks the text view up once and throws with its resource name if it is
 * missing, so itemStoreDevice is never null after construction.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class LayoutNewStoreItemGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemStoreDevice;

  private LayoutNewStoreItemGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemStoreDevice) {
    this.rootView = rootView;
    this.itemStoreDevice = itemStoreDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewStoreItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewStoreItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_store_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewStoreItemGridviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_store_device;
      // The lookup searches below the root, not the root itself, so this id must sit on a
      // descendant of the RelativeLayout.
      AppCompatTextView itemStoreDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreDevice == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with ClassCastException, after the
      // child was found.
      return new LayoutNewStoreItemGridviewBinding((RelativeLayout) rootView, itemStoreDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
