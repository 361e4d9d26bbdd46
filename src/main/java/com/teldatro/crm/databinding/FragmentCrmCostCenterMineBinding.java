/*
 * Builds a typed handle over the cost-center mine layout, whose root must be a LinearLayout. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves eleven required
 * children by id in order and throws on the first absent one. When all are found, the private
 * constructor stores them in public final fields, which callers reach alongside the root from
 * getRoot.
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
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCrmCostCenterMineBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot. The root is not among the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBillManage;

  @NonNull
  public final LinearLayout llContractManage;

  @NonNull
  public final LinearLayout llOrderManager;

  @NonNull
  public final LinearLayout llPayRecord;

  @NonNull
  public final LinearLayout llTryContract;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null
   * there.
   */
  private FragmentCrmCostCenterMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull LinearLayout llBillManage,
      @NonNull LinearLayout llContractManage, @NonNull LinearLayout llOrderManager,
      @NonNull LinearLayout llPayRecord, @NonNull LinearLayout llTryContract,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llBillManage = llBillManage;
    this.llContractManage = llContractManage;
    this.llOrderManager = llOrderManager;
    this.llPayRecord = llPayRecord;
    this.llTryContract = llTryContract;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmCostCenterMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is created unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmCostCenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and addView attaches
    // explicitly. Passing attachToParent as true requires a non-null parent, otherwise addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crm_cost_center_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmCostCenterMineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id unchanged. The return inside it skips the
    // error path, so the code after the block runs only when a view is absent.
    missingId: {
      // Order matters for reporting. If iv_back and tv_name are both absent, only iv_back is
      // named.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_bill_manage;
      LinearLayout llBillManage = ViewBindings.findChildViewById(rootView, id);
      if (llBillManage == null) {
        break missingId;
      }

      id = R.id.ll_contract_manage;
      LinearLayout llContractManage = ViewBindings.findChildViewById(rootView, id);
      if (llContractManage == null) {
        break missingId;
      }

      id = R.id.ll_order_manager;
      LinearLayout llOrderManager = ViewBindings.findChildViewById(rootView, id);
      if (llOrderManager == null) {
        break missingId;
      }

      id = R.id.ll_pay_record;
      LinearLayout llPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPayRecord == null) {
        break missingId;
      }

      id = R.id.ll_try_contract;
      LinearLayout llTryContract = ViewBindings.findChildViewById(rootView, id);
      if (llTryContract == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed. The root cast here throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentCrmCostCenterMineBinding((LinearLayout) rootView, ivBack, ivHead,
          llBillManage, llContractManage, llOrderManager, llPayRecord, llTryContract,
          smartRefreshLayout, stateview, tvName, tvTitle);
    }
    // Resolves the failed id to its full resource name. For example, an absent ll_pay_record
    // yields a message ending with its package:id/ll_pay_record name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
