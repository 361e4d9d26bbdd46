/*
 * Shows a member's shop-entry records as a vertical list of entry time and face image, with
 * loading, content and empty states switched by the caller. The constructor stores the VipBo and
 * runs initialize, which sets the title, builds the adapter and wires the 'more' link that opens
 * the entering-store history screen for that member. The caller then feeds rows through update and
 * picks a state with showLoad, showContent or showEnmpty; update on its own changes no visibility.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldatro.model.membership.MemberAttendModel;
import com.teldatro.model.membership.VipBo;
import com.teldatro.reception.list.R;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.widget.StateView;

import java.util.List;

public class MemberShipCustomerEnterShopRecordView extends BaseCustomView {
    @BindView(R.id.view_member_ship_customer_first_title_tv)
    TextView mFirstTitleTv;
    @BindView(R.id.view_member_ship_customer_right_title_tv)
    TextView mRightTitleTv;
    @BindView(R.id.view_member_ship_customer_enter_shop_record_rv)
    RecyclerView mRecordRv;
    @BindView(R.id.view_member_ship_customer_enter_shop_record_more_tv)
    TextView mRecordMoreTv;
    @BindView(R.id.view_member_ship_customer_enter_shop_record_content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.view_member_ship_customer_enter_shop_record_state_sv)
    StateView mStateSv;
    @BindView(R.id.view_member_ship_customer_enter_shop_record_null_tv)
    TextView mNullTv;
    private VipBo mVipBo;
    private KingRecyclerViewAdapter<MemberAttendModel> mAdapter;

    public MemberShipCustomerEnterShopRecordView(Activity context,VipBo vipBo) {
        super(context);
        mVipBo = vipBo;
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_member_ship_customer_enter_shop_record;
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void initialize() {
        mFirstTitleTv.setText(mActivity.getString(R.string.member_ship_customer_shop_record));
        mRightTitleTv.setVisibility(View.GONE);
        // Each row shows MemberAttendModel.getCreateTime as text and loads getFaceUrl into the
        // head image. Both ids belong to item_member_ship_enter_shop_record, the same row layout
        // MemberShipEnterShopHistoryView uses.
        mAdapter = new KingRecyclerViewAdapter<>(mContext, R.layout.item_member_ship_enter_shop_record, new SingleItem<MemberAttendModel>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, MemberAttendModel memberAttendModel, int position) {
                holder.setText(R.id.item_member_ship_enter_shop_time_tv, memberAttendModel.getCreateTime());
                holder.setImage(R.id.item_member_ship_enter_shop_head_iv, memberAttendModel.getFaceUrl());
            }
        });
        mRecordRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordRv.setAdapter(mAdapter);
        // The member goes in with putSerializable under MEMBER_DATA, the same key and route
        // MemberShipEnterShopHistoryView uses. mVipBo is read at click time, not when the listener
        // is created.
        mRecordMoreTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MEMBER_DATA", mVipBo);
                ARouter.getInstance().build("/lib_member_reception_list/MemberShipEnteringStoreHistoryActivity")
                        .with(bundle).navigation();

            }
        });
        // Starts in the loading state like showLoad, except that mNullTv keeps whatever visibility
        // the layout gives it.
        mContentLl.setVisibility(View.GONE);
        mStateSv.showLoading();
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    public void showLoad(){
        mContentLl.setVisibility(View.GONE);
        mNullTv.setVisibility(View.GONE);
        mStateSv.showLoading();
    }

    public void showContent(){
        mContentLl.setVisibility(View.VISIBLE);
        mNullTv.setVisibility(View.GONE);
        mStateSv.showContent();
    }

    /**
     * The state view is set to content rather than loading so it stops showing progress; the list
     * container stays hidden and only mNullTv is visible.
     */
    public void showEnmpty(){
        mContentLl.setVisibility(View.GONE);
        mStateSv.showContent();
        mNullTv.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the list to the adapter's updata without touching visibility, so call showContent or
     * showEnmpty afterwards, for example showEnmpty for an empty list.
     */
    public void update(List<MemberAttendModel> values) {
        mAdapter.updata(values);
    }
}
