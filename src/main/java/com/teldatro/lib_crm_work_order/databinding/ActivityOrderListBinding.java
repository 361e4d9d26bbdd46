/*
 * Binds the order-list layout, a LinearLayout root holding one CommonTabLayout from a third-party
 * tab library. The inflate overloads both end in bind, which returns a filled binding or throws a
 * NullPointerException naming the missing id.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_crm_work_order.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout orderTabLayout;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout orderTabLayout) {
    this.rootView = rootView;
    this.orderTabLayout = orderTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.order_tab_layout;
      // The generic lookup casts at this assignment, so a view of another type at this id throws
      // ClassCastException instead of reporting a missing view.
      CommonTabLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the tab layout is found, which matches the
      // type that getRoot returns.
      return new ActivityOrderListBinding((LinearLayout) rootView, orderTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
