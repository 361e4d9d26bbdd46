/*
 * Binds a data center item whose LinearLayout root contains three sub-layouts, each wrapped in its
 * own binding class rather than exposed as a raw view. bind finds each sub-layout root by id and
 * at once calls that class's bind on it, so this binding holds three nested bindings built from
 * parts of one tree.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemDataCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ItemDataCenterExecutivesBinding.bind from the child view with this id, so it covers
   * only that child's subtree.
   */
  @NonNull
  public final ItemDataCenterExecutivesBinding vsExecutives;

  @NonNull
  public final ItemDataCenterManagerBinding vsManager;

  @NonNull
  public final ItemDataCenterShopBinding vsShop;

  private ItemDataCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDataCenterExecutivesBinding vsExecutives,
      @NonNull ItemDataCenterManagerBinding vsManager, @NonNull ItemDataCenterShopBinding vsShop) {
    this.rootView = rootView;
    this.vsExecutives = vsExecutives;
    this.vsManager = vsManager;
    this.vsShop = vsShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_data_center, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vs_executives;
      // Found as a plain View, and the nested binding's bind is then applied to it.
      View vsExecutives = ViewBindings.findChildViewById(rootView, id);
      if (vsExecutives == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here and the manager and shop
      // lookups never run.
      ItemDataCenterExecutivesBinding binding_vsExecutives = ItemDataCenterExecutivesBinding.bind(vsExecutives);

      id = R.id.vs_manager;
      View vsManager = ViewBindings.findChildViewById(rootView, id);
      if (vsManager == null) {
        break missingId;
      }
      ItemDataCenterManagerBinding binding_vsManager = ItemDataCenterManagerBinding.bind(vsManager);

      id = R.id.vs_shop;
      View vsShop = ViewBindings.findChildViewById(rootView, id);
      if (vsShop == null) {
        break missingId;
      }
      ItemDataCenterShopBinding binding_vsShop = ItemDataCenterShopBinding.bind(vsShop);

      return new ItemDataCenterBinding((LinearLayout) rootView, binding_vsExecutives,
          binding_vsManager, binding_vsShop);
    }
    // Only this layout's own three lookups break to here, so the reported id is always one of the
    // executives, manager or shop ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
