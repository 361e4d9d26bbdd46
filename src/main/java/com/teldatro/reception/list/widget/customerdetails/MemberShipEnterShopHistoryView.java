/*
 * Shows a member's shop-entry records in a titled section and opens the entering-store history
 * screen when the list or its 'more' text is clicked. It does no loading itself: loadNetData is
 * forwarded to a MemberSHipEnterShopLoadDataListener supplied through setListener, and rows arrive
 * through update. The constructor keeps the VipBo for the click route and then runs initialize.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldatro.model.membership.MemberAttendModel;
import com.teldatro.model.membership.VipBo;
import com.teldatro.reception.list.R;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.List;

public class MemberShipEnterShopHistoryView extends BaseCustomNetTitleView<List<MemberAttendModel>> {
    @BindView(R.id.view_member_ship_enter_shop_history_list_rv)
    RecyclerView mHistoryListRv;
    @BindView(R.id.view_member_ship_enter_shop_history_more_rv)
    TextView mMoreRv;
    private VipBo mVipBo;
    private KingRecyclerViewAdapter<MemberAttendModel> mAdapter;
    /**
     * Stays null until setListener is called; loadNetData does nothing while it is null.
     */
    private MemberSHipEnterShopLoadDataListener mListener;

    /**
     * initialize builds the adapter and dereferences the bound RecyclerView, so binding must be
     * complete before the constructor calls it.
     */
    public MemberShipEnterShopHistoryView(Context context, VipBo value) {
        super(context);
        mVipBo = value;
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_member_ship_enter_shop_history;
    }

    @Override
    protected void initialize() {
        // Rows show getCreateTime as text and load getFaceUrl into the head image, matching the
        // rows of MemberShipCustomerEnterShopRecordView.
        mAdapter = new KingRecyclerViewAdapter<>(getMContext(),R.layout.item_member_ship_enter_shop_record,new SingleItem<MemberAttendModel>(){

            @Override
            public void bindData(BaseRecyclerViewHolder holder, MemberAttendModel data, int position) {
                holder.setText(R.id.item_member_ship_enter_shop_time_tv,data.getCreateTime());
                holder.setImage(R.id.item_member_ship_enter_shop_head_iv,data.getFaceUrl());
            }
        });
        mHistoryListRv.setLayoutManager(new LinearLayoutManager(getMContext()));
        mHistoryListRv.setAdapter(mAdapter);
        setTitleFl(getMContext().getString(R.string.member_ship_customer_shop_record));
        setMarginTop(10);
        setClickListener();
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Both bound ids pass the check, so a click on the list or on the 'more' text opens the same
     * route with the member under MEMBER_DATA. Clicks reach here through the binding's debounced
     * listeners.
     */
    @OnClick({R.id.view_member_ship_enter_shop_history_list_rv, R.id.view_member_ship_enter_shop_history_more_rv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.view_member_ship_enter_shop_history_list_rv
                || id == R.id.view_member_ship_enter_shop_history_more_rv) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MEMBER_DATA",mVipBo);
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipEnteringStoreHistoryActivity")
                    .with(bundle).navigation();
        }
    }

    /**
     * Hands the rows to the adapter's updata; no loading or empty state is changed here.
     */
    @Override
    public void update(List<MemberAttendModel> values) {
        mAdapter.updata(values);
    }

    @Override
    public void loadNetData() {
        if (mListener!=null){
            mListener.loadNetData();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns loadNetData into a no-op.
     */
    public void setListener(MemberSHipEnterShopLoadDataListener mListener) {
        this.mListener = mListener;
    }

    public interface MemberSHipEnterShopLoadDataListener{
        void loadNetData();
    }
}
