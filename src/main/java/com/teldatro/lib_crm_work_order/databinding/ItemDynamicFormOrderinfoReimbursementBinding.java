/*
 * Binds the item_dynamic_form_orderinfo_reimbursement layout to typed fields: one ImageView, three
 * LinearLayouts and six TextViews under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order, then either builds the object through the
 * private constructor or throws on the first id it cannot find. Callers read the public final
 * fields afterwards, and nothing is looked up again.
 */
package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;

public final class ItemDynamicFormOrderinfoReimbursementBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot. bind casts the view it receives to LinearLayout
   * only after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llOrderName;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemDynamicFormOrderinfoReimbursementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llOrderName, @NonNull LinearLayout llOrderStatus,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llOrderInfo = llOrderInfo;
    this.llOrderName = llOrderName;
    this.llOrderStatus = llOrderStatus;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderName = tvOrderName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFormOrderinfoReimbursementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters, and
    // the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFormOrderinfoReimbursementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_form_orderinfo_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFormOrderinfoReimbursementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so only the first absent id is reported. For example, if
    // tv_order_no is missing, the six checks before it pass, the seventh breaks out with id equal
    // to R.id.tv_order_no, and the last three are never tried.
    missingId: {
      id = R.id.iv_select;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_name;
      LinearLayout llOrderName = ViewBindings.findChildViewById(rootView, id);
      if (llOrderName == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemDynamicFormOrderinfoReimbursementBinding((LinearLayout) rootView, ivSelect,
          llOrderInfo, llOrderName, llOrderStatus, tvOrderCount, tvOrderName, tvOrderNo,
          tvOrderTitle, tvTime, tvUserName);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
