/*
 * Binds the item_contract_select_brand layout, a RelativeLayout row with ImageViews ivMore and
 * ivPoint and TextViews tvName and tvTaxpayerNumber. inflate builds the tree and passes it to
 * bind. bind resolves the four children by id, treats the root itself as rlRoot, and builds the
 * binding only when every child is found. A missing child makes bind throw a NullPointerException
 * naming that id. rlRoot and the private root refer to the same view.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemContractSelectBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaxpayerNumber;

  private ItemContractSelectBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivPoint, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvName, @NonNull TextView tvTaxpayerNumber) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPoint = ivPoint;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvTaxpayerNumber = tvTaxpayerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape layout params without adding the view. A true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_contract_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSelectBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups follow field-name order and stop at the first null. If iv_point and
      // tv_taxpayer_number are both absent, the error names iv_point.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The root is cast, not searched for. A non-RelativeLayout root throws ClassCastException
      // after the two ImageViews are found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_number;
      TextView tvTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerNumber == null) {
        break missingId;
      }

      return new ItemContractSelectBrandBinding((RelativeLayout) rootView, ivMore, ivPoint, rlRoot,
          tvName, tvTaxpayerNumber);
    }
    // id holds the lookup that broke out, so the name in the message is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
