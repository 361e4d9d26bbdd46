/*
 * Builds a typed handle over the cost-center home layout, whose root must be a LinearLayout.
 * inflate creates the view tree and hands it to bind. bind resolves fifteen required children by
 * id in a fixed order and stops at the first one it cannot find. Only when all fifteen are found
 * does the private constructor store them in public final fields. getRoot then returns the root
 * for the caller to place on screen.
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

public final class FragmentCrmCostCenterHomeBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept only so getRoot can return it. It is not exposed as a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowHide;

  @NonNull
  public final LinearLayout llAuthorizationCodeManagement;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBillNeedConfirm;

  @NonNull
  public final LinearLayout llNeedRenewNow;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvAuthorizationCodeManagement;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGoToRecharge;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and only after every reference passed here was
   * found.
   */
  private FragmentCrmCostCenterHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShowHide,
      @NonNull LinearLayout llAuthorizationCodeManagement, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBillNeedConfirm, @NonNull LinearLayout llNeedRenewNow,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvAuthorizationCodeManagement,
      @NonNull TextView tvBalance, @NonNull TextView tvGoToRecharge, @NonNull TextView tvPayCount,
      @NonNull TextView tvRenewNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShowHide = ivShowHide;
    this.llAuthorizationCodeManagement = llAuthorizationCodeManagement;
    this.llBalance = llBalance;
    this.llBillNeedConfirm = llBillNeedConfirm;
    this.llNeedRenewNow = llNeedRenewNow;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvAuthorizationCodeManagement = tvAuthorizationCodeManagement;
    this.tvBalance = tvBalance;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvPayCount = tvPayCount;
    this.tvRenewNow = tvRenewNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmCostCenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The resulting root has default layout params
    // and is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmCostCenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params and addView below does
    // the attaching. Passing attachToParent as true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_crm_cost_center_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmCostCenterHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id unchanged. The return inside it skips the
    // error path, so the lines after the block run only when a view is absent.
    missingId: {
      // Lookups run in this order and stop at the first failure. If several views are absent, the
      // exception names only the earliest; for example, iv_back is reported ahead of tv_title.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_show_hide;
      ImageView ivShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHide == null) {
        break missingId;
      }

      id = R.id.ll_authorization_code_management;
      LinearLayout llAuthorizationCodeManagement = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorizationCodeManagement == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_bill_need_confirm;
      LinearLayout llBillNeedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llBillNeedConfirm == null) {
        break missingId;
      }

      id = R.id.ll_need_renew_now;
      LinearLayout llNeedRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (llNeedRenewNow == null) {
        break missingId;
      }

      // The id looked up here is recyclerview. A layout that gives its list any other id fails at
      // this step.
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

      id = R.id.tv_authorization_code_management;
      TextView tvAuthorizationCodeManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationCodeManagement == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_go_to_recharge;
      TextView tvGoToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_renew_now;
      TextView tvRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here and not earlier.
      return new FragmentCrmCostCenterHomeBinding((LinearLayout) rootView, ivBack, ivShowHide,
          llAuthorizationCodeManagement, llBalance, llBillNeedConfirm, llNeedRenewNow, recyclerview,
          smartRefreshLayout, stateview, tvAuthorizationCodeManagement, tvBalance, tvGoToRecharge,
          tvPayCount, tvRenewNow, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name for the message. For example, an
    // absent tv_pay_count produces a message ending with its package:id/tv_pay_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
