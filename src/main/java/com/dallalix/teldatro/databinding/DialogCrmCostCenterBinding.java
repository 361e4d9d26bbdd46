/*
 * Binds dialog_crm_cost_center, whose root is a FrameLayout rather than the LinearLayout used by
 * the neighbouring bindings, so getRoot returns and bind casts to FrameLayout. Two LinearLayout
 * sections and six TextViews are looked up by id. inflate hands the new tree to bind, which
 * returns a binding only when all eight views exist and otherwise throws, naming the first absent
 * id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogCrmCostCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBillNeedRenew;

  @NonNull
  public final LinearLayout llServiceNeedRenew;

  @NonNull
  public final TextView tvBillCount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoToCostCenter;

  @NonNull
  public final TextView tvGotoHandle;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final TextView tvServiceCount;

  /**
   * Private, so instances come only from bind, after every view has been found; the parameter
   * order must match the call in bind.
   */
  private DialogCrmCostCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBillNeedRenew, @NonNull LinearLayout llServiceNeedRenew,
      @NonNull TextView tvBillCount, @NonNull TextView tvCancel,
      @NonNull TextView tvGoToCostCenter, @NonNull TextView tvGotoHandle,
      @NonNull TextView tvRenewNow, @NonNull TextView tvServiceCount) {
    this.rootView = rootView;
    this.llBillNeedRenew = llBillNeedRenew;
    this.llServiceNeedRenew = llServiceNeedRenew;
    this.tvBillCount = tvBillCount;
    this.tvCancel = tvCancel;
    this.tvGoToCostCenter = tvGoToCostCenter;
    this.tvGotoHandle = tvGotoHandle;
    this.tvRenewNow = tvRenewNow;
    this.tvServiceCount = tvServiceCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmCostCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCostCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, which keeps
    // the returned view the FrameLayout root and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_crm_cost_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCostCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in the order shown; each sets id first, so a null result breaks out with id
    // naming that view. If ll_service_need_renew is missing, only ll_bill_need_renew has been
    // searched before the break.
    missingId: {
      id = R.id.ll_bill_need_renew;
      LinearLayout llBillNeedRenew = ViewBindings.findChildViewById(rootView, id);
      if (llBillNeedRenew == null) {
        break missingId;
      }

      id = R.id.ll_service_need_renew;
      LinearLayout llServiceNeedRenew = ViewBindings.findChildViewById(rootView, id);
      if (llServiceNeedRenew == null) {
        break missingId;
      }

      id = R.id.tv_bill_count;
      TextView tvBillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_to_cost_center;
      TextView tvGoToCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToCostCenter == null) {
        break missingId;
      }

      id = R.id.tv_goto_handle;
      TextView tvGotoHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoHandle == null) {
        break missingId;
      }

      id = R.id.tv_renew_now;
      TextView tvRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewNow == null) {
        break missingId;
      }

      id = R.id.tv_service_count;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so each constructor argument is non-null.
      return new DialogCrmCostCenterBinding((FrameLayout) rootView, llBillNeedRenew,
          llServiceNeedRenew, tvBillCount, tvCancel, tvGoToCostCenter, tvGotoHandle, tvRenewNow,
          tvServiceCount);
    }
    // Resolves the held id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
