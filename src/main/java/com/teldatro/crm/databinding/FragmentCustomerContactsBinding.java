/*
 * Binds the fragment_customer_contacts layout's two required views, an add image and a
 * RecyclerView, to fields under a LinearLayout root. Inflation passes the root to bind, which
 * finds iv_add_contract and then rcy_contract_list and throws a NullPointerException naming the
 * first missing id.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentCustomerContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddContract;

  @NonNull
  public final RecyclerView rcyContractList;

  private FragmentCustomerContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddContract, @NonNull RecyclerView rcyContractList) {
    this.rootView = rootView;
    this.ivAddContract = ivAddContract;
    this.rcyContractList = rcyContractList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so parent only shapes layout params; attaching is done by addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentCustomerContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add_contract;
      ImageView ivAddContract = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContract == null) {
        break missingId;
      }

      id = R.id.rcy_contract_list;
      RecyclerView rcyContractList = ViewBindings.findChildViewById(rootView, id);
      if (rcyContractList == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCustomerContactsBinding((LinearLayout) rootView, ivAddContract,
          rcyContractList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
