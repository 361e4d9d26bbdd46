/*
 * Wraps one inflated item_device_support layout, keeping its CardView root and six TextViews so
 * callers can reach them without looking them up again. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds each child by id and only then calls the private
 * constructor, so every instance holds all seven views. bind can also be called directly on a view
 * tree inflated elsewhere, and because the fields are final, a binding stays tied to that one
 * tree.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class ItemDeviceSupportBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to CardView, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field is assigned only after bind has found that view, so it is non-null for
   * the whole life of the binding.
   */
  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvDeviceModelTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopTitle;

  private ItemDeviceSupportBinding(@NonNull CardView rootView,
      @NonNull TextView tvDeviceModelName, @NonNull TextView tvDeviceModelTitle,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvShopName, @NonNull TextView tvShopTitle) {
    this.rootView = rootView;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvShopName = tvShopName;
    this.tvShopTitle = tvShopTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater build layout params that suit it, but attachToRoot
    // is false, so attaching depends only on attachToParent; a true attachToParent therefore needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in field order, and that order only affects the error: if tv_device_title
      // and tv_shop_name are both absent, id is left at tv_device_title and that is the one
      // reported.
      id = R.id.tv_device_model_name;
      TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tv_device_model_title;
      TextView tvDeviceModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemDeviceSupportBinding((CardView) rootView, tvDeviceModelName,
          tvDeviceModelTitle, tvDeviceName, tvDeviceTitle, tvShopName, tvShopTitle);
    }
    // Turns the int id of the failed lookup back into its full resource name, so a missing
    // tv_shop_title gives "Missing required view with ID: <package>:id/tv_shop_title" rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
