/*
 * Wraps the layout activity_crm_contract_add_goods so that callers get typed handles to its eight
 * required child views instead of looking each one up by ID. Either inflate overload inflates the
 * layout and passes its root to bind, or a caller can call bind directly on a root that is already
 * inflated. bind resolves every view before the private constructor runs, so a built instance
 * never holds a null field. A missing view, or a root that is not a LinearLayout, fails the whole
 * call instead.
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

public final class ActivityCrmContractAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rcyConstructionList;

  @NonNull
  public final RecyclerView rcyDeviceList;

  @NonNull
  public final RecyclerView rcyServiceList;

  @NonNull
  public final TextView tvAddOnce;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityCrmContractAddGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rcyConstructionList, @NonNull RecyclerView rcyDeviceList,
      @NonNull RecyclerView rcyServiceList, @NonNull TextView tvAddOnce,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rcyConstructionList = rcyConstructionList;
    this.rcyDeviceList = rcyDeviceList;
    this.rcyServiceList = rcyServiceList;
    this.tvAddOnce = tvAddOnce;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmContractAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmContractAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout params
    // here. Attaching happens below, which means bind always receives the layout's own root. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_crm_contract_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmContractAddGoodsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the error below.
    int id;
    // Lookups run in alphabetical order of field name and stop at the first miss, leaving that
    // view's ID in id. If both ll_top and tv_reset are absent, only ll_top is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rcy_construction_list;
      RecyclerView rcyConstructionList = ViewBindings.findChildViewById(rootView, id);
      if (rcyConstructionList == null) {
        break missingId;
      }

      id = R.id.rcy_device_list;
      RecyclerView rcyDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyDeviceList == null) {
        break missingId;
      }

      id = R.id.rcy_service_list;
      RecyclerView rcyServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rcyServiceList == null) {
        break missingId;
      }

      id = R.id.tv_add_once;
      TextView tvAddOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnce == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityCrmContractAddGoodsBinding((LinearLayout) rootView, ivBack, llTop,
          rcyConstructionList, rcyDeviceList, rcyServiceList, tvAddOnce, tvConfirm, tvReset);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry (for example, one
    // ending in id/tv_confirm), so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
