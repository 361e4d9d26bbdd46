/*
 * Gives typed access to the eight required views of activity_crm_cost_center_bill_list under a
 * LinearLayout root: a back image, a linear layout, a recycler view, a refresh layout, a state
 * view and three text views. inflate creates the tree, and bind resolves each id in a fixed order.
 * bind either returns a holder whose fields are all non-null or throws with the first id that
 * could not be found. The holder stores only these final references and does no work after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCrmCostCenterBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectMonth;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ActivityCrmCostCenterBillListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSelectMonth,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvMonth, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectMonth = llSelectMonth;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCostCenterBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCostCenterBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent; a given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_crm_cost_center_bill_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because parent
      // is used unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCostCenterBillListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order fixes which id is reported: if ll_select_month and tv_month are both missing, the
    // message names ll_select_month.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_month;
      LinearLayout llSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMonth == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // ClassCastException arises here if the layout root is not a LinearLayout, before any holder
      // is made.
      return new ActivityCrmCostCenterBillListBinding((LinearLayout) rootView, ivBack,
          llSelectMonth, recyclerview, smartRefreshLayout, stateview, tvMonth, tvTitle,
          tvTotalPrice);
    }
    // id still holds the failed lookup, rendered as e.g. "com.teldatro.crm:id/tv_month" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ensures callers never receive a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
