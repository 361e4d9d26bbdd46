/*
 * Binds the views of the activity_add_share_cost layout to typed final fields. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up eleven child views by id,
 * in the order listed, and builds the instance through the private constructor, or throws naming
 * the first id it could not find.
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

public final class ActivityAddShareCostBinding implements ViewBinding {
  /**
   * Root kept for getRoot. It is typed LinearLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddInvoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llShareCost;

  @NonNull
  public final LinearLayout llShareType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Called only from bind, after every one of the eleven lookups returned a view, so none of these
   * fields is ever null.
   */
  private ActivityAddShareCostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddInvoice, @NonNull ImageView ivBack, @NonNull LinearLayout llShareCost,
      @NonNull LinearLayout llShareType, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUser, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeName, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivAddInvoice = ivAddInvoice;
    this.ivBack = ivBack;
    this.llShareCost = llShareCost;
    this.llShareType = llShareType;
    this.llTime = llTime;
    this.llUser = llUser;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddShareCostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddShareCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the root view itself, sized by
    // params taken from parent. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_share_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the fixed order below and stop at the first gap. For example, with both
   * ll_time and tv_title missing, only ll_time is reported.
   */
  @NonNull
  public static ActivityAddShareCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found, so the return below is skipped.
    missingId: {
      id = R.id.iv_add_invoice;
      ImageView ivAddInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddInvoice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_share_cost;
      LinearLayout llShareCost = ViewBindings.findChildViewById(rootView, id);
      if (llShareCost == null) {
        break missingId;
      }

      id = R.id.ll_share_type;
      LinearLayout llShareType = ViewBindings.findChildViewById(rootView, id);
      if (llShareType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, after all lookups have passed.
      return new ActivityAddShareCostBinding((LinearLayout) rootView, ivAddInvoice, ivBack,
          llShareCost, llShareType, llTime, llUser, tvCancel, tvConfirm, tvTitle, tvTypeName,
          tvTypeTitle);
    }
    // Converts the numeric id into a package:type/entry resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
