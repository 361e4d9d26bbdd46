/*
 * Gives typed access to the item_shop_manager layout, whose RelativeLayout top view must contain
 * one required TextView, item_manager_phone. The inflate overloads build the tree and pass its top
 * view to bind. bind either returns a binding holding both views or throws NullPointerException
 * naming itemManagerPhone.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_home.R;

public final class ItemShopManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemManagerPhone;

  private ItemShopManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemManagerPhone) {
    this.rootView = rootView;
    this.itemManagerPhone = itemManagerPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own RelativeLayout rather
    // than parent. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    String missingId;
    missingId: {
      missingId = "itemManagerPhone";
      TextView itemManagerPhone = rootView.findViewById(R.id.item_manager_phone);
      if (itemManagerPhone == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemShopManagerBinding((RelativeLayout) rootView, itemManagerPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
