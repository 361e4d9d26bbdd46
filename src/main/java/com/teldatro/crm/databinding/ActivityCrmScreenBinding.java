/*
 * Holds typed references to the views of the activity_crm_screen layout, so callers reach each
 * widget through a field instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves every required child id in a fixed order and
 * passes the results to the private constructor. If any child is absent, bind stops at that view
 * and throws a NullPointerException naming its resource, so bind never returns a binding with a
 * null field. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCrmScreenBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the argument bind received, not
   * something looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCreator;

  @NonNull
  public final EditText etCrmSaleMan;

  @NonNull
  public final EditText etCrmSaleRemark;

  @NonNull
  public final GridSelectLayout gridContractChannel;

  @NonNull
  public final GridSelectLayout gridCrmContractStatus;

  @NonNull
  public final GridSelectLayout gridCrmContractType;

  @NonNull
  public final ImageView ivScreenClose;

  @NonNull
  public final LinearLayout llCrmCreateDateLayout;

  @NonNull
  public final LinearLayout llCrmFilterTitle;

  @NonNull
  public final LinearLayout llCrmSignDateLayout;

  @NonNull
  public final TextView tvCrmConfirm;

  @NonNull
  public final TextView tvCrmContractCreateEndtime;

  @NonNull
  public final TextView tvCrmContractCreateStarttime;

  @NonNull
  public final TextView tvCrmContractEndtime;

  @NonNull
  public final TextView tvCrmContractStarttime;

  @NonNull
  public final TextView tvCrmReset;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null; the constructor just stores them.
   */
  private ActivityCrmScreenBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCreator,
      @NonNull EditText etCrmSaleMan, @NonNull EditText etCrmSaleRemark,
      @NonNull GridSelectLayout gridContractChannel, @NonNull GridSelectLayout gridCrmContractStatus,
      @NonNull GridSelectLayout gridCrmContractType, @NonNull ImageView ivScreenClose,
      @NonNull LinearLayout llCrmCreateDateLayout, @NonNull LinearLayout llCrmFilterTitle,
      @NonNull LinearLayout llCrmSignDateLayout, @NonNull TextView tvCrmConfirm,
      @NonNull TextView tvCrmContractCreateEndtime, @NonNull TextView tvCrmContractCreateStarttime,
      @NonNull TextView tvCrmContractEndtime, @NonNull TextView tvCrmContractStarttime,
      @NonNull TextView tvCrmReset) {
    this.rootView = rootView;
    this.etCreator = etCreator;
    this.etCrmSaleMan = etCrmSaleMan;
    this.etCrmSaleRemark = etCrmSaleRemark;
    this.gridContractChannel = gridContractChannel;
    this.gridCrmContractStatus = gridCrmContractStatus;
    this.gridCrmContractType = gridCrmContractType;
    this.ivScreenClose = ivScreenClose;
    this.llCrmCreateDateLayout = llCrmCreateDateLayout;
    this.llCrmFilterTitle = llCrmFilterTitle;
    this.llCrmSignDateLayout = llCrmSignDateLayout;
    this.tvCrmConfirm = tvCrmConfirm;
    this.tvCrmContractCreateEndtime = tvCrmContractCreateEndtime;
    this.tvCrmContractCreateStarttime = tvCrmContractCreateStarttime;
    this.tvCrmContractEndtime = tvCrmContractEndtime;
    this.tvCrmContractStarttime = tvCrmContractStarttime;
    this.tvCrmReset = tvCrmReset;
  }

  /**
   * Returns the same object bind cast to RelativeLayout, typed more narrowly than the View return
   * of ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCrmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout parameters suited to it, while the false flag
   * makes inflate return the layout's own root. Attaching is then done by hand with addView, so
   * attachToParent true with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityCrmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it works on any existing tree whose root is a RelativeLayout and
   * that holds every id below.
   */
  @NonNull
  public static ActivityCrmScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, with id still set
    // to the view that was missing. The return inside runs only when all sixteen lookups succeed.
    missingId: {
      id = R.id.et_creator;
      // findChildViewById searches the children of rootView rather than rootView itself, so only
      // views nested inside the root can satisfy these lookups.
      EditText etCreator = ViewBindings.findChildViewById(rootView, id);
      if (etCreator == null) {
        break missingId;
      }

      id = R.id.et_crm_sale_man;
      EditText etCrmSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (etCrmSaleMan == null) {
        break missingId;
      }

      id = R.id.et_crm_sale_remark;
      EditText etCrmSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (etCrmSaleRemark == null) {
        break missingId;
      }

      id = R.id.grid_contract_channel;
      GridSelectLayout gridContractChannel = ViewBindings.findChildViewById(rootView, id);
      if (gridContractChannel == null) {
        break missingId;
      }

      id = R.id.grid_crm_contract_status;
      GridSelectLayout gridCrmContractStatus = ViewBindings.findChildViewById(rootView, id);
      if (gridCrmContractStatus == null) {
        break missingId;
      }

      id = R.id.grid_crm_contract_type;
      GridSelectLayout gridCrmContractType = ViewBindings.findChildViewById(rootView, id);
      if (gridCrmContractType == null) {
        break missingId;
      }

      id = R.id.iv_screen_close;
      ImageView ivScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenClose == null) {
        break missingId;
      }

      id = R.id.ll_crm_create_date_layout;
      LinearLayout llCrmCreateDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCrmCreateDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_crm_filter_title;
      LinearLayout llCrmFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCrmFilterTitle == null) {
        break missingId;
      }

      id = R.id.ll_crm_sign_date_layout;
      LinearLayout llCrmSignDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCrmSignDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_crm_confirm;
      TextView tvCrmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmConfirm == null) {
        break missingId;
      }

      id = R.id.tv_crm_contract_create_endtime;
      TextView tvCrmContractCreateEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmContractCreateEndtime == null) {
        break missingId;
      }

      id = R.id.tv_crm_contract_create_starttime;
      TextView tvCrmContractCreateStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmContractCreateStarttime == null) {
        break missingId;
      }

      id = R.id.tv_crm_contract_endtime;
      TextView tvCrmContractEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmContractEndtime == null) {
        break missingId;
      }

      id = R.id.tv_crm_contract_starttime;
      TextView tvCrmContractStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmContractStarttime == null) {
        break missingId;
      }

      id = R.id.tv_crm_reset;
      TextView tvCrmReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmReset == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after every child was found; a root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new ActivityCrmScreenBinding((RelativeLayout) rootView, etCreator, etCrmSaleMan,
          etCrmSaleRemark, gridContractChannel, gridCrmContractStatus, gridCrmContractType,
          ivScreenClose, llCrmCreateDateLayout, llCrmFilterTitle, llCrmSignDateLayout, tvCrmConfirm,
          tvCrmContractCreateEndtime, tvCrmContractCreateStarttime, tvCrmContractEndtime,
          tvCrmContractStarttime, tvCrmReset);
    }
    // Example: if tv_crm_confirm is absent, the ten lookups before it pass and id stays
    // R.id.tv_crm_confirm. getResourceName then gives a full name of the form
    // package:id/tv_crm_confirm, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
