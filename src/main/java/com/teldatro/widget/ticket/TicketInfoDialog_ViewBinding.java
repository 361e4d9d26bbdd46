/*
 * Fills TicketInfoDialog's view fields for the ticket detail layout from a given root view and
 * releases them on unbind. Unlike the other bindings here, it has only the two-argument
 * constructor, so the caller must pass the view that contains the layout. The fields cover the
 * header texts, the product and payment containers, the previous and next controls, the play
 * controls, and the layouts that group the cashier, executor and machine rows.
 */
package com.teldatro.widget.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class TicketInfoDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private TicketInfoDialog target;

  /**
   * Every field is looked up by id under source and cast to its declared type. Any id missing from
   * the layout, or bound to another view type, throws, so all 26 views must exist before the
   * dialog can bind.
   */
  public TicketInfoDialog_ViewBinding(TicketInfoDialog target, View source) {
    this.target = target;

    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.ticket_detail_deptname, "field 'mDeptName'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.ticket_detail_close, "field 'mClose'", ImageView.class);
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticket_detail_number, "field 'mTicketNum'", TextView.class);
    target.mTicketTime = Utils.findRequiredViewAsType(source, R.id.ticket_detail_time, "field 'mTicketTime'", TextView.class);
    target.mCashier = Utils.findRequiredViewAsType(source, R.id.ticket_detail_cashier, "field 'mCashier'", TextView.class);
    target.mExecuter = Utils.findRequiredViewAsType(source, R.id.ticket_detail_exectuer, "field 'mExecuter'", TextView.class);
    target.mMachine = Utils.findRequiredViewAsType(source, R.id.ticket_detail_machine, "field 'mMachine'", TextView.class);
    // mProductLayout and mPaymentLayout are containers bound as LinearLayout, so the layout must
    // declare them with that type or a subclass.
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.ticket_detail_total_number, "field 'mTotalNumber'", TextView.class);
    target.mTotalSales = Utils.findRequiredViewAsType(source, R.id.ticket_detail_total_sales, "field 'mTotalSales'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.ticket_detail_discount_sales, "field 'mDiscount'", TextView.class);
    target.mReceived = Utils.findRequiredViewAsType(source, R.id.ticket_detail_payment_received, "field 'mReceived'", TextView.class);
    target.mPaid = Utils.findRequiredViewAsType(source, R.id.ticket_detail_paid, "field 'mPaid'", TextView.class);
    // The VIP card text uses an id outside the ticket_detail prefix, but it must still sit
    // somewhere under source for the lookup to succeed.
    target.mVipCard = Utils.findRequiredViewAsType(source, R.id.tv_vip_card, "field 'mVipCard'", TextView.class);
    target.mPaymentLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_payment_layout, "field 'mPaymentLayout'", LinearLayout.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.ticket_detail_next, "field 'mNext'", TextView.class);
    target.mPrevious = Utils.findRequiredViewAsType(source, R.id.ticket_detail_previous, "field 'mPrevious'", TextView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.ticket_detail_play, "field 'mPlay'", LinearLayout.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.ticket_detail_play_btn, "field 'mPlayBtn'", ImageView.class);
    target.mProductHeader = Utils.findRequiredViewAsType(source, R.id.ticket_detail_product_header, "field 'mProductHeader'", LinearLayout.class);
    target.mTicketHeader = Utils.findRequiredViewAsType(source, R.id.ticket_detail_ticket_product_header, "field 'mTicketHeader'", LinearLayout.class);
    target.mPosInfoLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_pos_info_layout, "field 'mPosInfoLayout'", LinearLayout.class);
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.ticket_detail_handle_layout, "field 'mHandle'", LinearLayout.class);
    target.mExecuterLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_executer_layout, "field 'mExecuterLayout'", LinearLayout.class);
    target.mCashierLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_cashier_layout, "field 'mCashierLayout'", LinearLayout.class);
    target.mMachineLayout = Utils.findRequiredViewAsType(source, R.id.ticket_detail_machine_layout, "field 'mMachineLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the member first makes a second unbind fail with
    // IllegalStateException instead of silently repeating.
    TicketInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the views, so they are not held after
    // unbinding; the dialog must not use these fields afterwards.
    target.mDeptName = null;
    target.mClose = null;
    target.mTicketNum = null;
    target.mTicketTime = null;
    target.mCashier = null;
    target.mExecuter = null;
    target.mMachine = null;
    target.mProductLayout = null;
    target.mTotalNumber = null;
    target.mTotalSales = null;
    target.mDiscount = null;
    target.mReceived = null;
    target.mPaid = null;
    target.mVipCard = null;
    target.mPaymentLayout = null;
    target.mNext = null;
    target.mPrevious = null;
    target.mPlay = null;
    target.mPlayBtn = null;
    target.mProductHeader = null;
    target.mTicketHeader = null;
    target.mPosInfoLayout = null;
    target.mHandle = null;
    target.mExecuterLayout = null;
    target.mCashierLayout = null;
    target.mMachineLayout = null;
  }
}
