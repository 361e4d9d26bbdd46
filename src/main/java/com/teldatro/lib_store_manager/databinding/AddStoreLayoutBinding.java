/*
 * Ties the views of the add_store_layout resource to typed final fields, so callers reach them
 * without their own findViewById calls. inflate builds the view tree and hands it to bind. bind
 * looks up every listed id under the root and builds the object only when all are found; otherwise
 * it throws, naming the first id that failed. The root must be a LinearLayout and each id must
 * hold a view of its field's type. The private constructor sets every field once, and the object
 * keeps no other state.
 */
package com.teldatro.lib_store_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_manager.R;

public final class AddStoreLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null because bind stops before construction if any lookup returns
   * null. btn_submit is a Button here, so a view of another type under that id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCreditCode;

  @NonNull
  public final EditText etShopCode;

  @NonNull
  public final EditText etStoreName;

  /**
   * Each remaining field matches one id in add_store_layout and is passed to the constructor in
   * the same order that bind looks them up.
   */
  @NonNull
  public final ImageView ivStoreAddressStar;

  @NonNull
  public final ImageView ivStoreAreaStar;

  @NonNull
  public final LinearLayout llStoreArea;

  @NonNull
  public final LinearLayout llStoreCloseDate;

  @NonNull
  public final LinearLayout llStoreCloseReason;

  @NonNull
  public final LinearLayout llStoreStopEndTime;

  @NonNull
  public final LinearLayout llStoreStopStartTime;

  @NonNull
  public final LinearLayout llStoreType;

  @NonNull
  public final TextView tvOcrUpload;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreCloseDate;

  @NonNull
  public final TextView tvStoreCloseReason;

  @NonNull
  public final TextView tvStoreLocation;

  @NonNull
  public final TextView tvStoreManager;

  @NonNull
  public final TextView tvStoreOrgName;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvStoreStopEndTime;

  @NonNull
  public final TextView tvStoreStopStartTime;

  @NonNull
  public final TextView tvStoreType;

  /**
   * Typed as plain View, so any widget under v_store_area_divider satisfies bind.
   */
  @NonNull
  public final View vStoreAreaDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references.
   */
  private AddStoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etCreditCode, @NonNull EditText etShopCode, @NonNull EditText etStoreName,
      @NonNull ImageView ivStoreAddressStar, @NonNull ImageView ivStoreAreaStar,
      @NonNull LinearLayout llStoreArea, @NonNull LinearLayout llStoreCloseDate,
      @NonNull LinearLayout llStoreCloseReason, @NonNull LinearLayout llStoreStopEndTime,
      @NonNull LinearLayout llStoreStopStartTime, @NonNull LinearLayout llStoreType,
      @NonNull TextView tvOcrUpload, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreCloseDate, @NonNull TextView tvStoreCloseReason,
      @NonNull TextView tvStoreLocation, @NonNull TextView tvStoreManager,
      @NonNull TextView tvStoreOrgName, @NonNull TextView tvStoreStatus,
      @NonNull TextView tvStoreStopEndTime, @NonNull TextView tvStoreStopStartTime,
      @NonNull TextView tvStoreType, @NonNull View vStoreAreaDivider) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCreditCode = etCreditCode;
    this.etShopCode = etShopCode;
    this.etStoreName = etStoreName;
    this.ivStoreAddressStar = ivStoreAddressStar;
    this.ivStoreAreaStar = ivStoreAreaStar;
    this.llStoreArea = llStoreArea;
    this.llStoreCloseDate = llStoreCloseDate;
    this.llStoreCloseReason = llStoreCloseReason;
    this.llStoreStopEndTime = llStoreStopEndTime;
    this.llStoreStopStartTime = llStoreStopStartTime;
    this.llStoreType = llStoreType;
    this.tvOcrUpload = tvOcrUpload;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreCloseDate = tvStoreCloseDate;
    this.tvStoreCloseReason = tvStoreCloseReason;
    this.tvStoreLocation = tvStoreLocation;
    this.tvStoreManager = tvStoreManager;
    this.tvStoreOrgName = tvStoreOrgName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvStoreStopEndTime = tvStoreStopEndTime;
    this.tvStoreStopStartTime = tvStoreStopStartTime;
    this.tvStoreType = tvStoreType;
    this.vStoreAreaDivider = vStoreAreaDivider;
  }

  /**
   * Returns the root that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static AddStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The false flag lets parent supply layout params while the
    // explicit addView below does the attaching, so the view bound is always the inflated layout,
    // not parent.
    View root = inflater.inflate(R.layout.add_store_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the view has still been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddStoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // All lookups run inside this labelled block. Any null jumps past the return to the error code
    // below, so construction happens only when every view was found.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.btn_submit;
      // The order of these checks decides which id is reported when several are missing. If
      // et_shop_code and tv_store_type are both absent, the message names et_shop_code.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_credit_code;
      EditText etCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (etCreditCode == null) {
        break missingId;
      }

      id = R.id.et_shop_code;
      EditText etShopCode = ViewBindings.findChildViewById(rootView, id);
      if (etShopCode == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.iv_store_address_star;
      ImageView ivStoreAddressStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreAddressStar == null) {
        break missingId;
      }

      id = R.id.iv_store_area_star;
      ImageView ivStoreAreaStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreAreaStar == null) {
        break missingId;
      }

      id = R.id.ll_store_area;
      LinearLayout llStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (llStoreArea == null) {
        break missingId;
      }

      id = R.id.ll_store_close_date;
      LinearLayout llStoreCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCloseDate == null) {
        break missingId;
      }

      id = R.id.ll_store_close_reason;
      LinearLayout llStoreCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (llStoreCloseReason == null) {
        break missingId;
      }

      id = R.id.ll_store_stop_end_time;
      LinearLayout llStoreStopEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llStoreStopEndTime == null) {
        break missingId;
      }

      id = R.id.ll_store_stop_start_time;
      LinearLayout llStoreStopStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStoreStopStartTime == null) {
        break missingId;
      }

      id = R.id.ll_store_type;
      LinearLayout llStoreType = ViewBindings.findChildViewById(rootView, id);
      if (llStoreType == null) {
        break missingId;
      }

      id = R.id.tv_ocr_upload;
      TextView tvOcrUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvOcrUpload == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_close_date;
      TextView tvStoreCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCloseDate == null) {
        break missingId;
      }

      id = R.id.tv_store_close_reason;
      TextView tvStoreCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCloseReason == null) {
        break missingId;
      }

      id = R.id.tv_store_location;
      TextView tvStoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_store_manager;
      TextView tvStoreManager = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreManager == null) {
        break missingId;
      }

      id = R.id.tv_store_org_name;
      TextView tvStoreOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreOrgName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_stop_end_time;
      TextView tvStoreStopEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStopEndTime == null) {
        break missingId;
      }

      id = R.id.tv_store_stop_start_time;
      TextView tvStoreStopStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStopStartTime == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.v_store_area_divider;
      View vStoreAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStoreAreaDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AddStoreLayoutBinding((LinearLayout) rootView, btnSubmit, etCreditCode, etShopCode,
          etStoreName, ivStoreAddressStar, ivStoreAreaStar, llStoreArea, llStoreCloseDate,
          llStoreCloseReason, llStoreStopEndTime, llStoreStopStartTime, llStoreType, tvOcrUpload,
          tvStoreAddress, tvStoreCloseDate, tvStoreCloseReason, tvStoreLocation, tvStoreManager,
          tvStoreOrgName, tvStoreStatus, tvStoreStopEndTime, tvStoreStopStartTime, tvStoreType,
          vStoreAreaDivider);
    }
    // Turns the failing numeric id into its package:type/name resource name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, but a layout without a required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
