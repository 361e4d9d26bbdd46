/*
 * Gives typed access to the item_store_rent layout: three texts for the rent operation, status and
 * time. The inflate methods build the tree and pass its root to bind. bind resolves the three
 * children in order and returns a holder with every field set, or throws naming the first absent
 * id. Fields are final and set only through the private constructor.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemStoreRentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvRentOperation;

  public final TextView tvRentStatus;

  public final TextView tvRentTime;

  private ItemStoreRentBinding(LinearLayout rootView, TextView tvRentOperation,
      TextView tvRentStatus, TextView tvRentTime) {
    this.rootView = rootView;
    this.tvRentOperation = tvRentOperation;
    this.tvRentStatus = tvRentStatus;
    this.tvRentTime = tvRentTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStoreRentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreRentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the closing cast. Children are looked up in the order
   * operation, status, time.
   */
  public static ItemStoreRentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_rent_operation;
      TextView tvRentOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvRentOperation == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      TextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_rent_time;
      TextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      // Runs only once all three texts are found, so a wrong root type surfaces only after every
      // id check has passed.
      return new ItemStoreRentBinding((LinearLayout) rootView, tvRentOperation, tvRentStatus,
          tvRentTime);
    }
    // id holds the failing check's id. For example, with tv_rent_time alone missing, the message
    // ends with tv_rent_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
