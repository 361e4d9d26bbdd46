/*
 * Binds the dialog_crm_customer_filter layout, whose RelativeLayout root holds two
 * GridSelectLayout widgets, a close image, two LinearLayouts and three text views. inflate builds
 * the tree and hands the root to bind. bind resolves the eight children by id in field order and,
 * only when all are present, stores them with the root in final fields. bind casts its argument to
 * RelativeLayout, so it must be given a RelativeLayout root that holds these ids.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.GridSelectLayout;

public final class DialogCrmCustomerFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom GridSelectLayout, so the view at grid_cooperation_state must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final GridSelectLayout gridCooperationState;

  @NonNull
  public final GridSelectLayout gridCustomerType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCrmFilterTitle;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final TextView tvCrmConfirm;

  @NonNull
  public final TextView tvCrmReset;

  @NonNull
  public final TextView tvIndustry;

  /**
   * Instances exist only through bind, so each field is non-null once the binding is constructed.
   */
  private DialogCrmCustomerFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull GridSelectLayout gridCooperationState, @NonNull GridSelectLayout gridCustomerType,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCrmFilterTitle,
      @NonNull LinearLayout llIndustry, @NonNull TextView tvCrmConfirm,
      @NonNull TextView tvCrmReset, @NonNull TextView tvIndustry) {
    this.rootView = rootView;
    this.gridCooperationState = gridCooperationState;
    this.gridCustomerType = gridCustomerType;
    this.ivClose = ivClose;
    this.llCrmFilterTitle = llCrmFilterTitle;
    this.llIndustry = llIndustry;
    this.tvCrmConfirm = tvCrmConfirm;
    this.tvCrmReset = tvCrmReset;
    this.tvIndustry = tvIndustry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmCustomerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCustomerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater take layout parameters from it. Attaching is decided
    // separately, so bind always gets the RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_crm_customer_filter, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCustomerFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only on the failure path after the
    // labeled block.
    int id;
    missingId: {
      id = R.id.grid_cooperation_state;
      // A null result breaks out immediately, so a missing grid_cooperation_state is reported
      // before any later view is searched.
      GridSelectLayout gridCooperationState = (GridSelectLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridCooperationState == null) {
        break missingId;
      }

      id = R.id.grid_customer_type;
      GridSelectLayout gridCustomerType = (GridSelectLayout) ViewBindings.findChildViewById(rootView, id);
      if (gridCustomerType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_crm_filter_title;
      LinearLayout llCrmFilterTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCrmFilterTitle == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      LinearLayout llIndustry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.tv_crm_confirm;
      TextView tvCrmConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrmConfirm == null) {
        break missingId;
      }

      id = R.id.tv_crm_reset;
      TextView tvCrmReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrmReset == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      // All eight children were found; the root is cast to RelativeLayout and the views are passed
      // in constructor-parameter order.
      return new DialogCrmCustomerFilterBinding((RelativeLayout) rootView, gridCooperationState,
          gridCustomerType, ivClose, llCrmFilterTitle, llIndustry, tvCrmConfirm, tvCrmReset,
          tvIndustry);
    }
    // If, say, tv_crm_reset is absent, id equals R.id.tv_crm_reset here and the
    // NullPointerException message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
