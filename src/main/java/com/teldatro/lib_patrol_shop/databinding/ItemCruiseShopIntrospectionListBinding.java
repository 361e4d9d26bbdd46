/*
 * Inflates item_cruise_shop_introspection_list, or binds an existing view of it, and resolves four
 * children into fields. Both inflate overloads end in bind, which checks common_layout,
 * line_pic_operation, shop_detail_item and shop_detail_rules in that order. It throws
 * NullPointerException with the resource name of the first id that is missing. The view under
 * common_layout is wrapped by LayoutCruiseSayBottomBinding.bind rather than stored as a plain
 * view.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseShopIntrospectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; callers reach the included layout's views through its
   * fields.
   */
  @NonNull
  public final LayoutCruiseSayBottomBinding commonLayout;

  @NonNull
  public final View linePicOperation;

  @NonNull
  public final TextView shopDetailItem;

  @NonNull
  public final RecyclerView shopDetailRules;

  private ItemCruiseShopIntrospectionListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCruiseSayBottomBinding commonLayout, @NonNull View linePicOperation,
      @NonNull TextView shopDetailItem, @NonNull RecyclerView shopDetailRules) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.linePicOperation = linePicOperation;
    this.shopDetailItem = shopDetailItem;
    this.shopDetailRules = shopDetailRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopIntrospectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopIntrospectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_shop_introspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopIntrospectionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.common_layout;
      View commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so any exception from
      // LayoutCruiseSayBottomBinding.bind surfaces here before line_pic_operation is checked.
      LayoutCruiseSayBottomBinding binding_commonLayout = LayoutCruiseSayBottomBinding.bind(commonLayout);

      id = R.id.line_pic_operation;
      View linePicOperation = ViewBindings.findChildViewById(rootView, id);
      if (linePicOperation == null) {
        break missingId;
      }

      id = R.id.shop_detail_item;
      TextView shopDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailItem == null) {
        break missingId;
      }

      id = R.id.shop_detail_rules;
      RecyclerView shopDetailRules = ViewBindings.findChildViewById(rootView, id);
      if (shopDetailRules == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, and it
      // does so only after all four lookups have succeeded.
      return new ItemCruiseShopIntrospectionListBinding((LinearLayout) rootView,
          binding_commonLayout, linePicOperation, shopDetailItem, shopDetailRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
