/*
 * Gives typed access to the seven LinearLayout children of the activity_select_w_order layout and
 * to its LinearLayout root. inflate builds that layout and hands the root to bind, and bind can
 * also be called on a view inflated elsewhere. An instance is created only when every id resolves,
 * so a caller holding one can use any field without a null check. A layout that lacks one of these
 * views fails inside bind.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ActivitySelectWOrderBinding implements ViewBinding {

  /**
   * Kept private so the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  private final LinearLayout rootView;

  public final LinearLayout llContent;

  public final LinearLayout llEmpty;

  public final LinearLayout llGuaranteeRepairs;

  public final LinearLayout llOperationalManage;

  public final LinearLayout llQualityTesting;

  public final LinearLayout llServerError;

  public final LinearLayout llWorkOrderRepairs;

  private ActivitySelectWOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llGuaranteeRepairs, @NonNull LinearLayout llOperationalManage,
      @NonNull LinearLayout llQualityTesting, @NonNull LinearLayout llServerError,
      @NonNull LinearLayout llWorkOrderRepairs) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llGuaranteeRepairs = llGuaranteeRepairs;
    this.llOperationalManage = llOperationalManage;
    this.llQualityTesting = llQualityTesting;
    this.llServerError = llServerError;
    this.llWorkOrderRepairs = llWorkOrderRepairs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container without adding it. The addView call then attaches it only when asked, and it
    // needs a non-null parent when it runs.
    View root = inflater.inflate(R.layout.activity_select_w_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // while id keeps the value of the failing step. Lookups run top to bottom, so if both ll_empty
    // and ll_server_error are absent, the message reports ll_empty.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_guarantee_repairs;
      LinearLayout llGuaranteeRepairs = ViewBindings.findChildViewById(rootView, id);
      if (llGuaranteeRepairs == null) {
        break missingId;
      }

      id = R.id.ll_operational_manage;
      LinearLayout llOperationalManage = ViewBindings.findChildViewById(rootView, id);
      if (llOperationalManage == null) {
        break missingId;
      }

      id = R.id.ll_quality_testing;
      LinearLayout llQualityTesting = ViewBindings.findChildViewById(rootView, id);
      if (llQualityTesting == null) {
        break missingId;
      }

      id = R.id.ll_server_error;
      LinearLayout llServerError = ViewBindings.findChildViewById(rootView, id);
      if (llServerError == null) {
        break missingId;
      }

      id = R.id.ll_work_order_repairs;
      LinearLayout llWorkOrderRepairs = ViewBindings.findChildViewById(rootView, id);
      if (llWorkOrderRepairs == null) {
        break missingId;
      }

      return new ActivitySelectWOrderBinding((LinearLayout) rootView, llContent, llEmpty,
          llGuaranteeRepairs, llOperationalManage, llQualityTesting, llServerError,
          llWorkOrderRepairs);
    }
    // getResourceName turns the numeric id into its resource name for the message. Throwing here
    // means a caller never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
