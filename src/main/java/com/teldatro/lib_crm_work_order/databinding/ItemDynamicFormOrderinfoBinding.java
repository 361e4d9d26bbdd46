/*
 * Gives typed access to an item_dynamic_form_orderinfo card: a CardView root holding a selection
 * image, six LinearLayout containers, nine TextViews and one plain View. Both inflate overloads
 * end in bind, which makes seventeen child lookups in a fixed order and builds the instance only
 * when all succeed; the first missing child aborts the rest. Callers reach the children through
 * the public fields and the card itself through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemDynamicFormOrderinfoBinding implements ViewBinding {
  /**
   * The CardView itself; bind obtains it by cast, so a layout whose root is another class throws
   * ClassCastException rather than binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llDynamicValueList;

  @NonNull
  public final LinearLayout llOrderName;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llStoreName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvOrderCreatetime;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderProposer;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as plain View, so any view class under this id passes the lookup and callers get only
   * View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, called only from bind. The eighteen arguments are positional and include six
   * LinearLayouts and nine TextViews, so swapping two of one type compiles but binds a field to
   * the wrong view; this list, the field assignments and the call in bind must stay in the same
   * order.
   */
  private ItemDynamicFormOrderinfoBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llCompanyName,
      @NonNull LinearLayout llDynamicValueList, @NonNull LinearLayout llOrderName,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llStoreName,
      @NonNull TextView tvAmount, @NonNull TextView tvCompanyName,
      @NonNull TextView tvOrderCreatetime, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderProposer,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvStatus, @NonNull TextView tvStoreName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llAmount = llAmount;
    this.llCompanyName = llCompanyName;
    this.llDynamicValueList = llDynamicValueList;
    this.llOrderName = llOrderName;
    this.llOrderStatus = llOrderStatus;
    this.llStoreName = llStoreName;
    this.tvAmount = tvAmount;
    this.tvCompanyName = tvCompanyName;
    this.tvOrderCreatetime = tvOrderCreatetime;
    this.tvOrderName = tvOrderName;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderProposer = tvOrderProposer;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFormOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a card with no parent, so none of a parent's layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFormOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView inserts the card only when attachToParent is true, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_form_orderinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFormOrderinfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it naming the failed child; if
      // ll_company_name is absent, iv_select and ll_amount have already passed, the message names
      // ll_company_name and the remaining fourteen lookups never run.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_value_list;
      LinearLayout llDynamicValueList = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicValueList == null) {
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

      id = R.id.ll_store_name;
      LinearLayout llStoreName = ViewBindings.findChildViewById(rootView, id);
      if (llStoreName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_order_createtime;
      TextView tvOrderCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatetime == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_proposer;
      TextView tvOrderProposer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProposer == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // tv_status is a separate id from tv_order_status; the layout must provide both, each
      // checked on its own.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Last of the seventeen lookups; the assignment target is plain View, so no narrower type is
      // required.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every child passed, so a missing child is always
      // reported before a wrong root type could throw ClassCastException.
      return new ItemDynamicFormOrderinfoBinding((CardView) rootView, ivSelect, llAmount,
          llCompanyName, llDynamicValueList, llOrderName, llOrderStatus, llStoreName, tvAmount,
          tvCompanyName, tvOrderCreatetime, tvOrderName, tvOrderNum, tvOrderProposer, tvOrderStatus,
          tvStatus, tvStoreName, view);
    }
    // Reached only through a break; getResourceName gives the id's package:id/entry name, which
    // the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
