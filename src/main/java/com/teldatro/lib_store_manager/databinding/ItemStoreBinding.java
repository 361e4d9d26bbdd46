/*
 * Binds the item_store layout, a ConstraintLayout root holding five text views. bind looks each
 * one up in a fixed order and stops at the first null, keeping that view's id in id. It builds the
 * binding only when all five exist; otherwise a NullPointerException names the missing id. Both
 * inflate overloads create the view tree and end in bind.
 */
package com.teldatro.lib_store_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_manager.R;

public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreOrgName;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvStoreType;

  private ItemStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreOrgName,
      @NonNull TextView tvStoreStatus, @NonNull TextView tvStoreType) {
    this.rootView = rootView;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreOrgName = tvStoreOrgName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvStoreType = tvStoreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // Requires a non-null parent when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_org_name;
      TextView tvStoreOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrgName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, so no partly filled binding ever exists; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemStoreBinding((ConstraintLayout) rootView, tvStoreAddress, tvStoreName,
          tvStoreOrgName, tvStoreStatus, tvStoreType);
    }
    // If tv_store_status and tv_store_type are both missing, the checks pass the first three ids,
    // break at tv_store_status, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
