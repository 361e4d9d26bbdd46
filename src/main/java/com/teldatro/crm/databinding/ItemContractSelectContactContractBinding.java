/*
 * Binds the item_contract_select_contact_contract layout. Its LinearLayout root holds an ImageView
 * ivPoint and TextViews for the contract number, customer name and shop name. inflate creates the
 * tree and passes it to bind. bind finds the four children by id and uses the root itself as
 * llRoot. It throws with the resource name of the first child it cannot find. Because llRoot is
 * the root, getRoot and llRoot return the same view.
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

public final class ItemContractSelectContactContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvShopName;

  /**
   * The constructor is private, so a binding exists only once bind has found every child.
   */
  private ItemContractSelectContactContractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContractNum, @NonNull TextView tvCustomerName,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.llRoot = llRoot;
    this.tvContractNum = tvContractNum;
    this.tvCustomerName = tvCustomerName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSelectContactContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSelectContactContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent's layout params still apply. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_contract_select_contact_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSelectContactContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups go iv_point, tv_contract_num, tv_customer_name, tv_shop_name and stop at the first
      // null. A row missing tv_customer_name and tv_shop_name reports tv_customer_name.
      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // llRoot is the root cast to LinearLayout, with no id recorded. A root of another type
      // throws ClassCastException, but only after ivPoint was found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_contract_num;
      TextView tvContractNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNum == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemContractSelectContactContractBinding((LinearLayout) rootView, ivPoint, llRoot,
          tvContractNum, tvCustomerName, tvShopName);
    }
    // Control gets here only through a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
