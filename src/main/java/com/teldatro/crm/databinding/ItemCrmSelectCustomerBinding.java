/*
 * Binds the item_crm_select_customer layout: a RelativeLayout root containing a selection image, a
 * LinearLayout and a customer name text view. Inflation goes through inflate, which hands the new
 * tree to bind. bind resolves the three children in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one it did not find. The fields are final, so
 * one binding stays tied to one inflated tree.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemCrmSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrmCustomerSelect;

  @NonNull
  public final LinearLayout llCrmSelectCustomerRoot;

  @NonNull
  public final TextView tvCrmCustomerName;

  private ItemCrmSelectCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrmCustomerSelect, @NonNull LinearLayout llCrmSelectCustomerRoot,
      @NonNull TextView tvCrmCustomerName) {
    this.rootView = rootView;
    this.ivCrmCustomerSelect = ivCrmCustomerSelect;
    this.llCrmSelectCustomerRoot = llCrmSelectCustomerRoot;
    this.tvCrmCustomerName = tvCrmCustomerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; parent only supplies layout parameters, and the
    // flag decides whether addView runs next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crm_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmSelectCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, with id
    // still set to the view that was absent.
    missingId: {
      id = R.id.iv_crm_customer_select;
      ImageView ivCrmCustomerSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmCustomerSelect == null) {
        break missingId;
      }

      id = R.id.ll_crm_select_customer_root;
      LinearLayout llCrmSelectCustomerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCrmSelectCustomerRoot == null) {
        break missingId;
      }

      id = R.id.tv_crm_customer_name;
      TextView tvCrmCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmCustomerName == null) {
        break missingId;
      }

      return new ItemCrmSelectCustomerBinding((RelativeLayout) rootView, ivCrmCustomerSelect,
          llCrmSelectCustomerRoot, tvCrmCustomerName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
