/*
 * Inflates or wraps pop_window_shop and exposes its RelativeLayout root and one ListView. Both
 * inflate overloads pass the inflated root to bind, which needs the ListView to be present before
 * the private constructor runs.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopWindowShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView shopEnterpriseCategoryListView;

  private PopWindowShopBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView shopEnterpriseCategoryListView) {
    this.rootView = rootView;
    this.shopEnterpriseCategoryListView = shopEnterpriseCategoryListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built against parent for layout params but not attached, so root is the
    // RelativeLayout that bind casts; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_window_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.shop_enterprise_category_list_view;
      // A view with this ID that is not a ListView throws ClassCastException here, since the
      // generic result is cast on assignment.
      ListView shopEnterpriseCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (shopEnterpriseCategoryListView == null) {
        break missingId;
      }

      return new PopWindowShopBinding((RelativeLayout) rootView, shopEnterpriseCategoryListView);
    }
    // Only reached after the break, when id still holds R.id.shop_enterprise_category_list_view;
    // its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
