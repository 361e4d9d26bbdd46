/*
 * Binds the shop_header layout into an existing parent rather than creating a standalone root.
 * inflate adds the layout's views into parent and then binds parent itself. The binding's root is
 * therefore the caller's container, and shopHeaderLayout is found somewhere below it.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.StupidHeaderLayout;

public final class ShopHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StupidHeaderLayout shopHeaderLayout;

  private ShopHeaderBinding(@NonNull View rootView,
      @NonNull StupidHeaderLayout shopHeaderLayout) {
    this.rootView = rootView;
    this.shopHeaderLayout = shopHeaderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it. A null parent fails here with the
    // message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.shop_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ShopHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      StupidHeaderLayout shopHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.shop_header_layout);
      if (shopHeaderLayout == null) {
        id = R.id.shop_header_layout;
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any view type as root.
      return new ShopHeaderBinding(rootView, shopHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
