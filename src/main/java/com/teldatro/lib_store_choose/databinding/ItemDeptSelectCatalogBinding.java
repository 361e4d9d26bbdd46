/*
 * Binds the two children of the item_dept_select_catalog layout, rooted at a LinearLayout, to
 * typed fields. Both inflate overloads end in bind, which finds the arrow image and then the text
 * view by id, and only then builds the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemDeptSelectCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ayShopFrameworkArrowIv;

  @NonNull
  public final TextView ayShopFrameworkCatalogTv;

  private ItemDeptSelectCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ayShopFrameworkArrowIv, @NonNull TextView ayShopFrameworkCatalogTv) {
    this.rootView = rootView;
    this.ayShopFrameworkArrowIv = ayShopFrameworkArrowIv;
    this.ayShopFrameworkCatalogTv = ayShopFrameworkCatalogTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeptSelectCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeptSelectCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dept_select_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeptSelectCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups, id holds ay_shop_framework_arrow_iv when the arrow is missing and
    // ay_shop_framework_catalog_tv otherwise. The throw reports whichever is current.
    missingId: {
      id = R.id.ay_shop_framework_arrow_iv;
      ImageView ayShopFrameworkArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (ayShopFrameworkArrowIv == null) {
        break missingId;
      }

      id = R.id.ay_shop_framework_catalog_tv;
      TextView ayShopFrameworkCatalogTv = ViewBindings.findChildViewById(rootView, id);
      if (ayShopFrameworkCatalogTv == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new ItemDeptSelectCatalogBinding((LinearLayout) rootView, ayShopFrameworkArrowIv,
          ayShopFrameworkCatalogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
