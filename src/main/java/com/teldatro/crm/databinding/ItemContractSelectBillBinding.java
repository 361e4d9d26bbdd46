/*
 * Binds the item_contract_select_bill layout, a RelativeLayout row with ImageViews ivMore and
 * ivPoint and TextViews tvBillNumber and tvPrice. inflate creates the tree and hands it to bind.
 * bind finds the four children by id, reuses the root as rlRoot, and constructs the binding only
 * when none is missing. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name. Public fields are final, so a binding stays tied to the tree it was built from.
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

public final class ItemContractSelectBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvPrice;

  private ItemContractSelectBillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivPoint, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvBillNumber, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPoint = ivPoint;
    this.rlRoot = rlRoot;
    this.tvBillNumber = tvBillNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSelectBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSelectBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while making the add optional.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_select_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSelectBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Checks run iv_more, iv_point, tv_bill_number, tv_price and stop at the first null. A row
      // lacking both tv_bill_number and tv_price reports tv_bill_number.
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

      // rlRoot is the root, not a child, so no id is recorded. A root of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_bill_number;
      TextView tvBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemContractSelectBillBinding((RelativeLayout) rootView, ivMore, ivPoint, rlRoot,
          tvBillNumber, tvPrice);
    }
    // Control reaches here only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
