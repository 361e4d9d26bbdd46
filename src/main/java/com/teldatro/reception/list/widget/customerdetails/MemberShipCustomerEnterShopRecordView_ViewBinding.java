/*
 * Binds seven views of the shop-record layout into the @BindView fields of a
 * MemberShipCustomerEnterShopRecordView, including the RecyclerView, the StateView and the
 * empty-text TextView; unbind nulls them again. initialize and the state methods of that view
 * dereference these fields, so binding must finish before those methods run, and they must not run
 * after unbind.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

public class MemberShipCustomerEnterShopRecordView_ViewBinding implements Unbinder {
  private MemberShipCustomerEnterShopRecordView target;

  @UiThread
  public MemberShipCustomerEnterShopRecordView_ViewBinding(
      MemberShipCustomerEnterShopRecordView target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another class, throws
    // IllegalStateException naming the quoted field.
    target.mFirstTitleTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_first_title_tv, "field 'mFirstTitleTv'", TextView.class);
    target.mRightTitleTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_right_title_tv, "field 'mRightTitleTv'", TextView.class);
    target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_record_rv, "field 'mRecordRv'", RecyclerView.class);
    target.mRecordMoreTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_record_more_tv, "field 'mRecordMoreTv'", TextView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_record_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_record_state_sv, "field 'mStateSv'", StateView.class);
    target.mNullTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_record_null_tv, "field 'mNullTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerEnterShopRecordView target = this.target;
    // A second unbind throws here, since the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's state methods such as showLoad would fail with
    // NullPointerException.
    target.mFirstTitleTv = null;
    target.mRightTitleTv = null;
    target.mRecordRv = null;
    target.mRecordMoreTv = null;
    target.mContentLl = null;
    target.mStateSv = null;
    target.mNullTv = null;
  }
}
