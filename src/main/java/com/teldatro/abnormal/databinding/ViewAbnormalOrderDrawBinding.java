/*
 * Gives typed access to the views of the view_abnormal_order_draw layout, whose root is a
 * LinearLayout. Both inflate overloads lead to bind. bind looks up each child by its resource ID,
 * in a fixed order, and passes the results to the private constructor, which stores them in final
 * fields. Callers then read the public fields directly and use getRoot to place the hierarchy on
 * screen. If any required ID is absent, bind stops at the first one it cannot find and throws a
 * NullPointerException that names that resource. No instance is ever built with a partial set of
 * views.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.abnormal.R;

/**
 * Each public field points to one view in the inflated hierarchy and is assigned exactly once, in
 * the constructor. A binding is therefore tied to the single root it was built from, so inflating
 * or binding again gives a new, independent set of references.
 */
public final class ViewAbnormalOrderDrawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views. It is the same object
   * that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, because bind assigns whatever findChildViewById returns under
   * R.id.btn_commit to a TextView variable. The layout may therefore declare any TextView subclass
   * under that ID.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnReset;

  /**
   * This field and the CheckBox fields after it, down to cbStrTotal, each come from one R.id.cb_*
   * lookup in bind. A view found under that ID must be a CheckBox or a subclass, or the assignment
   * fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox cbCustomerOverTime;

  @NonNull
  public final CheckBox cbMemberPrivate;

  @NonNull
  public final CheckBox cbOrderTime;

  @NonNull
  public final CheckBox cbOrderType;

  @NonNull
  public final CheckBox cbReasonsAll;

  @NonNull
  public final CheckBox cbReasonsAmount;

  @NonNull
  public final CheckBox cbReasonsConsumptionFrequency;

  @NonNull
  public final CheckBox cbReasonsDiscount;

  @NonNull
  public final CheckBox cbReasonsNoPerson;

  @NonNull
  public final CheckBox cbReasonsPay;

  @NonNull
  public final CheckBox cbReasonsQuantity;

  @NonNull
  public final CheckBox cbReasonsReturn;

  @NonNull
  public final CheckBox cbSaleType;

  @NonNull
  public final CheckBox cbSpecialPay;

  @NonNull
  public final CheckBox cbStrDiff;

  @NonNull
  public final CheckBox cbStrGift;

  @NonNull
  public final CheckBox cbStrNoCustomer;

  @NonNull
  public final CheckBox cbStrNoOriginal;

  @NonNull
  public final CheckBox cbStrTotal;

  @NonNull
  public final ImageView ivBack;

  /**
   * A plain LinearLayout reference. Callers that show or hide the custom start and end time views
   * can act on this container instead of on each child.
   */
  @NonNull
  public final LinearLayout llOrderTimeCustomLayout;

  @NonNull
  public final LinearLayout llPressCommit;

  /**
   * Each RadioButton is reached directly by its own ID, so it can be read without going through
   * its RadioGroup. Which group actually contains it depends only on the layout file.
   */
  @NonNull
  public final RadioButton rbAlreadyExamineAbnormal;

  @NonNull
  public final RadioButton rbAlreadyExamineNormal;

  @NonNull
  public final RadioButton rbExamineAll;

  @NonNull
  public final RadioButton rbOrderStatusAbnormal;

  @NonNull
  public final RadioButton rbOrderStatusAll;

  @NonNull
  public final RadioButton rbOrderStatusNormal;

  @NonNull
  public final RadioButton rbOrderTimeMonth;

  @NonNull
  public final RadioButton rbOrderTimeToday;

  @NonNull
  public final RadioButton rbOrderTimeTwoWeek;

  @NonNull
  public final RadioButton rbOrderTimeWeek;

  @NonNull
  public final RadioButton rbSystemExamine;

  @NonNull
  public final RadioButton rbToBeExamine;

  /**
   * The three RadioGroup fields let callers read or set one checked child per group. Button and
   * group references point to the same live views, so a change made through either is seen by
   * both.
   */
  @NonNull
  public final RadioGroup rgExamine;

  @NonNull
  public final RadioGroup rgOrderStatus;

  @NonNull
  public final RadioGroup rgOrderTime;

  @NonNull
  public final RelativeLayout rlTagHeader;

  /**
   * Only the RecyclerView instance is bound here. Its adapter and layout manager are not set
   * anywhere in this binding, so a caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvAbnormalReasons;

  @NonNull
  public final TextView tvOrderTimeCustomEndTime;

  @NonNull
  public final TextView tvOrderTimeCustomStartTime;

  @NonNull
  public final TextView tvShopNames;

  /**
   * Private, so the only way in is through bind, which has already checked that every argument is
   * non-null. The parameters are positional and many share a type. Swapping two CheckBox arguments
   * here or in the call at the end of bind would still compile but would silently wire the wrong
   * view to a field.
   */
  private ViewAbnormalOrderDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView btnReset, @NonNull CheckBox cbCustomerOverTime,
      @NonNull CheckBox cbMemberPrivate, @NonNull CheckBox cbOrderTime,
      @NonNull CheckBox cbOrderType, @NonNull CheckBox cbReasonsAll,
      @NonNull CheckBox cbReasonsAmount, @NonNull CheckBox cbReasonsConsumptionFrequency,
      @NonNull CheckBox cbReasonsDiscount, @NonNull CheckBox cbReasonsNoPerson,
      @NonNull CheckBox cbReasonsPay, @NonNull CheckBox cbReasonsQuantity,
      @NonNull CheckBox cbReasonsReturn, @NonNull CheckBox cbSaleType,
      @NonNull CheckBox cbSpecialPay, @NonNull CheckBox cbStrDiff, @NonNull CheckBox cbStrGift,
      @NonNull CheckBox cbStrNoCustomer, @NonNull CheckBox cbStrNoOriginal,
      @NonNull CheckBox cbStrTotal, @NonNull ImageView ivBack,
      @NonNull LinearLayout llOrderTimeCustomLayout, @NonNull LinearLayout llPressCommit,
      @NonNull RadioButton rbAlreadyExamineAbnormal, @NonNull RadioButton rbAlreadyExamineNormal,
      @NonNull RadioButton rbExamineAll, @NonNull RadioButton rbOrderStatusAbnormal,
      @NonNull RadioButton rbOrderStatusAll, @NonNull RadioButton rbOrderStatusNormal,
      @NonNull RadioButton rbOrderTimeMonth, @NonNull RadioButton rbOrderTimeToday,
      @NonNull RadioButton rbOrderTimeTwoWeek, @NonNull RadioButton rbOrderTimeWeek,
      @NonNull RadioButton rbSystemExamine, @NonNull RadioButton rbToBeExamine,
      @NonNull RadioGroup rgExamine, @NonNull RadioGroup rgOrderStatus,
      @NonNull RadioGroup rgOrderTime, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvAbnormalReasons, @NonNull TextView tvOrderTimeCustomEndTime,
      @NonNull TextView tvOrderTimeCustomStartTime, @NonNull TextView tvShopNames) {
    // Plain field assignments with no copying or checks. The binding holds the same view objects
    // that bind found in the hierarchy.
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.cbCustomerOverTime = cbCustomerOverTime;
    this.cbMemberPrivate = cbMemberPrivate;
    this.cbOrderTime = cbOrderTime;
    this.cbOrderType = cbOrderType;
    this.cbReasonsAll = cbReasonsAll;
    this.cbReasonsAmount = cbReasonsAmount;
    this.cbReasonsConsumptionFrequency = cbReasonsConsumptionFrequency;
    this.cbReasonsDiscount = cbReasonsDiscount;
    this.cbReasonsNoPerson = cbReasonsNoPerson;
    this.cbReasonsPay = cbReasonsPay;
    this.cbReasonsQuantity = cbReasonsQuantity;
    this.cbReasonsReturn = cbReasonsReturn;
    this.cbSaleType = cbSaleType;
    this.cbSpecialPay = cbSpecialPay;
    this.cbStrDiff = cbStrDiff;
    this.cbStrGift = cbStrGift;
    this.cbStrNoCustomer = cbStrNoCustomer;
    this.cbStrNoOriginal = cbStrNoOriginal;
    this.cbStrTotal = cbStrTotal;
    this.ivBack = ivBack;
    this.llOrderTimeCustomLayout = llOrderTimeCustomLayout;
    this.llPressCommit = llPressCommit;
    this.rbAlreadyExamineAbnormal = rbAlreadyExamineAbnormal;
    this.rbAlreadyExamineNormal = rbAlreadyExamineNormal;
    this.rbExamineAll = rbExamineAll;
    this.rbOrderStatusAbnormal = rbOrderStatusAbnormal;
    this.rbOrderStatusAll = rbOrderStatusAll;
    this.rbOrderStatusNormal = rbOrderStatusNormal;
    this.rbOrderTimeMonth = rbOrderTimeMonth;
    this.rbOrderTimeToday = rbOrderTimeToday;
    this.rbOrderTimeTwoWeek = rbOrderTimeTwoWeek;
    this.rbOrderTimeWeek = rbOrderTimeWeek;
    this.rbSystemExamine = rbSystemExamine;
    this.rbToBeExamine = rbToBeExamine;
    this.rgExamine = rgExamine;
    this.rgOrderStatus = rgOrderStatus;
    this.rgOrderTime = rgOrderTime;
    this.rlTagHeader = rlTagHeader;
    this.rvAbnormalReasons = rvAbnormalReasons;
    this.tvOrderTimeCustomEndTime = tvOrderTimeCustomEndTime;
    this.tvOrderTimeCustomStartTime = tvOrderTimeCustomStartTime;
    this.tvShopNames = tvShopNames;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. Adding it to a second parent while it already has one
    // is rejected by ViewGroup.addView.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is then inflated without any
   * parent to build LayoutParams from its layout_* attributes, and it stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ViewAbnormalOrderDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent is used only to build the root's LayoutParams. Whether the
   * root is actually added to it is decided by attachToParent alone.
   */
  @NonNull
  public static ViewAbnormalOrderDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, which then returns the inflated root itself rather
    // than the parent. That keeps root a reference to the LinearLayout that bind expects, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_abnormal_order_draw, parent, false);
    // Setting attachToParent to true requires a non-null parent; with a null parent, the addView
    // call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, for example one created by the layout system. It succeeds
   * only if that view is a LinearLayout and contains every required ID listed below.
   */
  @NonNull
  public static ViewAbnormalOrderDrawBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After an early exit from the labeled block it still
    // contains the ID that failed, which is how the error message names the right view.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and lands on the
    // error path after the block. Falling through to the end of the block is impossible, because
    // the block ends in a return.
    missingId: {
      // IDs are tried in this fixed order, and only the first missing one is reported. For
      // example, if btn_commit is present but btn_reset is absent, id holds R.id.btn_reset when
      // the break happens, and no later IDs are examined.
      id = R.id.btn_commit;
      // ViewBindings.findChildViewById searches only the children and deeper descendants of
      // rootView, returning null when none matches. The generic return type is inferred from the
      // variable, so a view of the wrong class surfaces as a ClassCastException here, not as a
      // null.
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cb_customer_over_time;
      CheckBox cbCustomerOverTime = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerOverTime == null) {
        break missingId;
      }

      id = R.id.cb_member_private;
      CheckBox cbMemberPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbMemberPrivate == null) {
        break missingId;
      }

      id = R.id.cb_order_time;
      CheckBox cbOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderTime == null) {
        break missingId;
      }

      id = R.id.cb_order_type;
      CheckBox cbOrderType = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderType == null) {
        break missingId;
      }

      id = R.id.cb_reasons_all;
      CheckBox cbReasonsAll = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsAll == null) {
        break missingId;
      }

      id = R.id.cb_reasons_amount;
      CheckBox cbReasonsAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsAmount == null) {
        break missingId;
      }

      id = R.id.cb_reasons_consumption_frequency;
      CheckBox cbReasonsConsumptionFrequency = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsConsumptionFrequency == null) {
        break missingId;
      }

      id = R.id.cb_reasons_discount;
      CheckBox cbReasonsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsDiscount == null) {
        break missingId;
      }

      id = R.id.cb_reasons_no_person;
      CheckBox cbReasonsNoPerson = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsNoPerson == null) {
        break missingId;
      }

      id = R.id.cb_reasons_pay;
      CheckBox cbReasonsPay = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsPay == null) {
        break missingId;
      }

      id = R.id.cb_reasons_quantity;
      CheckBox cbReasonsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsQuantity == null) {
        break missingId;
      }

      id = R.id.cb_reasons_return;
      CheckBox cbReasonsReturn = ViewBindings.findChildViewById(rootView, id);
      if (cbReasonsReturn == null) {
        break missingId;
      }

      id = R.id.cb_sale_type;
      CheckBox cbSaleType = ViewBindings.findChildViewById(rootView, id);
      if (cbSaleType == null) {
        break missingId;
      }

      id = R.id.cb_special_pay;
      CheckBox cbSpecialPay = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialPay == null) {
        break missingId;
      }

      id = R.id.cb_str_diff;
      CheckBox cbStrDiff = ViewBindings.findChildViewById(rootView, id);
      if (cbStrDiff == null) {
        break missingId;
      }

      id = R.id.cb_str_gift;
      CheckBox cbStrGift = ViewBindings.findChildViewById(rootView, id);
      if (cbStrGift == null) {
        break missingId;
      }

      id = R.id.cb_str_no_customer;
      CheckBox cbStrNoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbStrNoCustomer == null) {
        break missingId;
      }

      id = R.id.cb_str_no_original;
      CheckBox cbStrNoOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbStrNoOriginal == null) {
        break missingId;
      }

      id = R.id.cb_str_total;
      CheckBox cbStrTotal = ViewBindings.findChildViewById(rootView, id);
      if (cbStrTotal == null) {
        break missingId;
      }

      // The same null check and break repeats for every remaining ID, so a missing view anywhere
      // in the list is caught before construction.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_order_time_custom_layout;
      LinearLayout llOrderTimeCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTimeCustomLayout == null) {
        break missingId;
      }

      id = R.id.ll_press_commit;
      LinearLayout llPressCommit = ViewBindings.findChildViewById(rootView, id);
      if (llPressCommit == null) {
        break missingId;
      }

      id = R.id.rb_already_examine_abnormal;
      RadioButton rbAlreadyExamineAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rbAlreadyExamineAbnormal == null) {
        break missingId;
      }

      id = R.id.rb_already_examine_normal;
      RadioButton rbAlreadyExamineNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbAlreadyExamineNormal == null) {
        break missingId;
      }

      id = R.id.rb_examine_all;
      RadioButton rbExamineAll = ViewBindings.findChildViewById(rootView, id);
      if (rbExamineAll == null) {
        break missingId;
      }

      id = R.id.rb_order_status_abnormal;
      RadioButton rbOrderStatusAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderStatusAbnormal == null) {
        break missingId;
      }

      id = R.id.rb_order_status_all;
      RadioButton rbOrderStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderStatusAll == null) {
        break missingId;
      }

      id = R.id.rb_order_status_normal;
      RadioButton rbOrderStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderStatusNormal == null) {
        break missingId;
      }

      id = R.id.rb_order_time_month;
      RadioButton rbOrderTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderTimeMonth == null) {
        break missingId;
      }

      id = R.id.rb_order_time_today;
      RadioButton rbOrderTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderTimeToday == null) {
        break missingId;
      }

      id = R.id.rb_order_time_two_week;
      RadioButton rbOrderTimeTwoWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderTimeTwoWeek == null) {
        break missingId;
      }

      id = R.id.rb_order_time_week;
      RadioButton rbOrderTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderTimeWeek == null) {
        break missingId;
      }

      id = R.id.rb_system_examine;
      RadioButton rbSystemExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbSystemExamine == null) {
        break missingId;
      }

      id = R.id.rb_to_be_examine;
      RadioButton rbToBeExamine = ViewBindings.findChildViewById(rootView, id);
      if (rbToBeExamine == null) {
        break missingId;
      }

      // The groups are looked up separately from their buttons. A layout that moves a RadioButton
      // out of its group still binds, because nothing here checks which parent a button has.
      id = R.id.rg_examine;
      RadioGroup rgExamine = ViewBindings.findChildViewById(rootView, id);
      if (rgExamine == null) {
        break missingId;
      }

      id = R.id.rg_order_status;
      RadioGroup rgOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderStatus == null) {
        break missingId;
      }

      id = R.id.rg_order_time;
      RadioGroup rgOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderTime == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      // A null result here means the layout has no view with R.id.rv_abnormal_reasons, so binding
      // fails even if every earlier lookup succeeded.
      id = R.id.rv_abnormal_reasons;
      RecyclerView rvAbnormalReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvAbnormalReasons == null) {
        break missingId;
      }

      id = R.id.tv_order_time_custom_end_time;
      TextView tvOrderTimeCustomEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_custom_start_time;
      TextView tvOrderTimeCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeCustomStartTime == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all lookups returned non-null
      // views.
      id = R.id.tv_shop_names;
      TextView tvShopNames = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNames == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a LinearLayout, even when
      // every child ID was found. The argument order must match the constructor's parameter order
      // exactly.
      return new ViewAbnormalOrderDrawBinding((LinearLayout) rootView, btnCommit, btnReset,
          cbCustomerOverTime, cbMemberPrivate, cbOrderTime, cbOrderType, cbReasonsAll,
          cbReasonsAmount, cbReasonsConsumptionFrequency, cbReasonsDiscount, cbReasonsNoPerson,
          cbReasonsPay, cbReasonsQuantity, cbReasonsReturn, cbSaleType, cbSpecialPay, cbStrDiff,
          cbStrGift, cbStrNoCustomer, cbStrNoOriginal, cbStrTotal, ivBack, llOrderTimeCustomLayout,
          llPressCommit, rbAlreadyExamineAbnormal, rbAlreadyExamineNormal, rbExamineAll,
          rbOrderStatusAbnormal, rbOrderStatusAll, rbOrderStatusNormal, rbOrderTimeMonth,
          rbOrderTimeToday, rbOrderTimeTwoWeek, rbOrderTimeWeek, rbSystemExamine, rbToBeExamine,
          rgExamine, rgOrderStatus, rgOrderTime, rlTagHeader, rvAbnormalReasons,
          tvOrderTimeCustomEndTime, tvOrderTimeCustomStartTime, tvShopNames);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // package:type/entry form, for example ending in id/btn_reset. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. Callers catching other exception types
    // will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
