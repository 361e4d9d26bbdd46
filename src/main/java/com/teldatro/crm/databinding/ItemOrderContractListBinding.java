/*
 * Binds the item_order_contract_list layout: an outer LinearLayout containing a CardView, an
 * ImageView and seven text views. inflate builds the view tree and passes the root to bind. bind
 * looks up the nine children in a fixed order and returns the binding only when all are found;
 * otherwise it throws with the name of the first missing id. Every view field is final and set
 * once through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemOrderContractListBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; it is distinct from cvRoot, which is found by id below
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContractPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this; seven TextView parameters sit side by side, so reordering them would
   * still compile but wire the wrong views.
   */
  private ItemOrderContractListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivIcon, @NonNull TextView tvCompany, @NonNull TextView tvContractPrice,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvPayStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivIcon = ivIcon;
    this.tvCompany = tvCompany;
    this.tvContractPrice = tvContractPrice;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayStatus = tvPayStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens through addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderContractListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Lookups go cv_root, iv_icon, then the text views; for example, with tv_pay_status and
    // tv_time both absent, the exception names only tv_pay_status.
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contract_price;
      TextView tvContractPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvContractPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // tv_status is looked up separately from tv_pay_status, so the layout needs both ids.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemOrderContractListBinding((LinearLayout) rootView, cvRoot, ivIcon, tvCompany,
          tvContractPrice, tvName, tvOrderNo, tvPayStatus, tvStatus, tvTime);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
