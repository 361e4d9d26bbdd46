/*
 * Binds the activity_dept_select layout to typed fields: two RecyclerViews, a StateView, a
 * TextView and an ImageView under a LinearLayout root. Both inflate overloads inflate without
 * attaching and defer to bind. bind resolves the five children in declaration order and either
 * returns a complete binding or throws NullPointerException with the first missing id's resource
 * name.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public final class ActivityDeptSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ayShopFrameworkCatalogRv;

  @NonNull
  public final RecyclerView ayShopFrameworkListRv;

  @NonNull
  public final StateView ayShopFrameworkStateSv;

  @NonNull
  public final TextView itemShopFrameworkNameTv;

  @NonNull
  public final ImageView ivAll;

  /**
   * Fields are final and set once here, so a binding never changes which views it points at.
   */
  private ActivityDeptSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ayShopFrameworkCatalogRv, @NonNull RecyclerView ayShopFrameworkListRv,
      @NonNull StateView ayShopFrameworkStateSv, @NonNull TextView itemShopFrameworkNameTv,
      @NonNull ImageView ivAll) {
    this.rootView = rootView;
    this.ayShopFrameworkCatalogRv = ayShopFrameworkCatalogRv;
    this.ayShopFrameworkListRv = ayShopFrameworkListRv;
    this.ayShopFrameworkStateSv = ayShopFrameworkStateSv;
    this.itemShopFrameworkNameTv = itemShopFrameworkNameTv;
    this.ivAll = ivAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityDeptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; with true the inflater would return the
    // parent, and bind would receive that instead of the layout root.
    View root = inflater.inflate(R.layout.activity_dept_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeptSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ay_shop_framework_catalog_rv;
      RecyclerView ayShopFrameworkCatalogRv = ViewBindings.findChildViewById(rootView, id);
      if (ayShopFrameworkCatalogRv == null) {
        break missingId;
      }

      // The two RecyclerViews share a type, so swapping their ids or their constructor positions
      // would compile but bind each list to the other's view.
      id = R.id.ay_shop_framework_list_rv;
      RecyclerView ayShopFrameworkListRv = ViewBindings.findChildViewById(rootView, id);
      if (ayShopFrameworkListRv == null) {
        break missingId;
      }

      id = R.id.ay_shop_framework_state_sv;
      StateView ayShopFrameworkStateSv = ViewBindings.findChildViewById(rootView, id);
      if (ayShopFrameworkStateSv == null) {
        break missingId;
      }

      id = R.id.item_shop_framework_name_tv;
      TextView itemShopFrameworkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemShopFrameworkNameTv == null) {
        break missingId;
      }

      // iv_all is checked last, so it is reported only when all four earlier views are present.
      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityDeptSelectBinding((LinearLayout) rootView, ayShopFrameworkCatalogRv,
          ayShopFrameworkListRv, ayShopFrameworkStateSv, itemShopFrameworkNameTv, ivAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
