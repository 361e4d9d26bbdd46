/*
 * Binds the item_contract_select_customer layout. Its LinearLayout root holds an ImageView ivPoint
 * and TextViews for customer type, tvErpCode and name. inflate builds the tree and hands it to
 * bind. bind resolves the four children by id and takes the root itself as llRoot. It returns a
 * binding only when all are present, and otherwise throws a NullPointerException naming the first
 * missing id. llRoot and the private root are one object.
 */
package com.teldatro.crm.databinding;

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

import com.teldatro.crm.R;

public final class ItemContractSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvErpCode;

  @NonNull
  public final TextView tvName;

  private ItemContractSelectCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCustomerType, @NonNull TextView tvErpCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llRoot = llRoot;
    this.tvCustomerType = tvCustomerType;
    this.tvErpCode = tvErpCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params while leaving the add optional. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSelectCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Checks go in field-name order and stop at the first null. If tv_erp_code and tv_name are
      // both missing, the error names tv_erp_code.
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The root is cast, not looked up, and records no id. A non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_erp_code;
      TextView tvErpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErpCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContractSelectCustomerBinding((LinearLayout) rootView, ivPoint, llRoot,
          tvCustomerType, tvErpCode, tvName);
    }
    // id still holds the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
