/*
 * Wraps the item_shop_plan_view layout: a LinearLayout root with a RelativeLayout container, a
 * RecyclerView and a TextView. inflate creates the layout and passes the root to bind, which finds
 * the three children by id in declaration order and constructs the binding only when all of them
 * exist. This class sets no adapter or layout manager on the RecyclerView.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemShopPlanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gridItemIndexDeviceContainer;

  @NonNull
  public final RecyclerView storeHomePlanView;

  @NonNull
  public final TextView tvName;

  private ItemShopPlanViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout gridItemIndexDeviceContainer,
      @NonNull RecyclerView storeHomePlanView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gridItemIndexDeviceContainer = gridItemIndexDeviceContainer;
    this.storeHomePlanView = storeHomePlanView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are dropped; callers that need them
    // should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_plan_view, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopPlanViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Here the container is a child found by id, not the root, so its absence is reported like
      // any other missing view.
      id = R.id.grid_item_index_device_container;
      RelativeLayout gridItemIndexDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridItemIndexDeviceContainer == null) {
        break missingId;
      }

      id = R.id.store_home_plan_view;
      RecyclerView storeHomePlanView = ViewBindings.findChildViewById(rootView, id);
      if (storeHomePlanView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ItemShopPlanViewBinding((LinearLayout) rootView, gridItemIndexDeviceContainer,
          storeHomePlanView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
