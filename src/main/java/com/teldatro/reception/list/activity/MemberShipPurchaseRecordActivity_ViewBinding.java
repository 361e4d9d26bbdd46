/*
 * Binds the purchase-record screen's three summary texts, its record list and its StateView into
 * the fields of MemberShipPurchaseRecordActivity through ButterKnife, then nulls all five in
 * unbind. The binding only stores references; filling the views and switching states happen in the
 * activity.
 */
package com.teldatro.reception.list.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

/**
 * 查看购买信息
 */
public class MemberShipPurchaseRecordActivity_ViewBinding implements Unbinder {
    private MemberShipPurchaseRecordActivity target;

    @UiThread
    public MemberShipPurchaseRecordActivity_ViewBinding(MemberShipPurchaseRecordActivity target) {
        // Uses the window's decor view as the root, so setContentView must have been called first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberShipPurchaseRecordActivity_ViewBinding(MemberShipPurchaseRecordActivity target, View source) {
        this.target = target;

        // Each view must be present with the stated class, otherwise construction throws
        // IllegalStateException naming the field.
        target.mTotalNumTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_purchase_record_total_num_tv, "field 'mTotalNumTv'", TextView.class);
        target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_purchase_record_total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
        target.mAverageConsumptionTv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_purchase_record_average_consumption_tv, "field 'mAverageConsumptionTv'", TextView.class);
        target.mRecordListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_purchase_record_list_rv, "field 'mRecordListRv'", RecyclerView.class);
        // mState must be a StateView, or a subclass of it, in the layout; otherwise construction
        // throws.
        target.mState = Utils.findRequiredViewAsType(source, R.id.ay_member_ship_purchase_record_state_rv, "field 'mState'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guard against a second release, which would throw here.
        MemberShipPurchaseRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbind.
        target.mTotalNumTv = null;
        target.mTotalMoneyTv = null;
        target.mAverageConsumptionTv = null;
        target.mRecordListRv = null;
        target.mState = null;
    }
}
