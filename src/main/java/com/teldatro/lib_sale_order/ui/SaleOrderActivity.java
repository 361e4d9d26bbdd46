/*
 * Shows a paged list of sale orders filtered by a horizontal row of type tabs. initViews fills the
 * tabs from SaleOrderEnum, wires both adapters and schedules a delayed refresh. requestDataRefresh
 * and loadMoreData override BaseMvpActivity hooks and ask SaleOrderPresenter for one page of the
 * selected type. The presenter answers through getOrderListSuccess, addRemarkResult and
 * modifyStatus, and the last two reload the list when they receive 1001. Tapping an order opens
 * SaleOrderDetailsActivity for a result, and that screen's result code 1002 reloads the list here.
 */
package com.teldatro.lib_sale_order.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.R2;
import com.teldatro.lib_sale_order.adapter.SaleOroderAdpater;
import com.teldatro.lib_sale_order.adapter.SaleTypeAdapter;
import com.teldatro.lib_sale_order.data.SaleOrderEnum;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderView;
import com.teldatro.lib_sale_order.presenter.SaleOrderPresenter;
import com.teldatro.lib_sale_order.widget.RemarkDailog;
import com.teldatro.model.saleorder.SaleOderListBean;
import com.teldatro.model.saleorder.SaleOrderTypeBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderActivity extends BaseMvpActivity<ISaleOrderView, SaleOrderPresenter> implements ISaleOrderView {

    @BindView(R2.id.ay_sale_order_type_rv)
    RecyclerView mTypeRv;
    @BindView(R2.id.ay_sale_order_list_rv)
    RecyclerView mListRv;
    @BindView(R2.id.stateview1)
    StateView stateView;
    private SaleTypeAdapter typeAdapter;
    /**
     * Filled from SaleOrderEnum in initTypes. The tab adapter's selected position indexes this
     * list to get the type sent with every list request.
     */
    private List<SaleOrderTypeBean> orderTypes = new ArrayList<>();
    private List<SaleOderListBean> ordersList = new ArrayList<>();
    private SaleOroderAdpater oroderAdpater;
    private SaleOrderEnum orderEnum;
    /**
     * Current page: reset to 1 on each refresh and incremented before each load-more request.
     */
    private int pageNum;
    /**
     * Recreated on every remark tap so that its listener captures the order of that tap.
     */
    private RemarkDailog remarkDailog;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sale_order;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.str_sale_order_title);
        // The tapped tab is marked selected before the refresh, so requestDataRefresh reads the
        // new position and fetches the first page of that type.
        typeAdapter = new SaleTypeAdapter(this, new SaleTypeAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int pos, int type) {
                typeAdapter.setSelectedPos(pos);
                setRefresh(true);
            }
        });
        // Must run after typeAdapter is assigned, because initTypes pushes the type list into it.
        initTypes();
        mTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTypeRv.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        oroderAdpater = new SaleOroderAdpater(this, new SaleOroderAdpater.SaleOerderListener() {
            @Override
            public void onStatusClick(int orderId, int status) {
                // The presenter reports the outcome through modifyStatus, which reloads the list
                // or shows a toast.
                getPresenter().modifyOrderStatus(SaleOrderActivity.this, orderId, status);
            }

            @Override
            public void onRemarkClick(SaleOderListBean bean) {
                // The dialog is built just before it is shown, so its sendBack posts the remark
                // for this bean's id.
                initDialog(bean);
                remarkDailog.show(getSupportFragmentManager(), "-------------gnjrhgjdt");
            }

            @Override
            public void onPhoneClick(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent2);
            }

            @Override
            public void onItemClick(SaleOderListBean bean) {
                Bundle args = new Bundle();
                args.putInt("order_id", bean.getId());
                // Request code 1001 is passed here, but onActivityResult checks only the result
                // code, which the details screen sets to 1002 after a remark or status change.
                readyGoForResult(SaleOrderDetailsActivity.class, 1001, args);
            }

            @Override
            public void onDeleteClick() {

            }
        });
        mListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mListRv.setAdapter(oroderAdpater);
        oroderAdpater.notifyDataSetChanged();
        // The first page loads through the same refresh path that a tab change uses, after the
        // base class's REFRESH_DELAY.
        setRefresh(true, REFRESH_DELAY);
    }

    private void initDialog(SaleOderListBean orderBean) {
        remarkDailog = new RemarkDailog(this, "订单备注", "订单号:" + orderBean.getOrderSn(), orderBean.getOrdererName(), new RemarkDailog.SendBackListener() {
            @Override
            public void sendBack(String input) {
                // The remark goes to the presenter with the order id before the dialog closes. The
                // list reload comes later from addRemarkResult.
                getPresenter().addOrderRemark(SaleOrderActivity.this, orderBean.getId(),input);
                remarkDailog.dismiss();
            }

            @Override
            public void onDestroy(String input) {

            }
        });
    }

    /**
     * Adds one tab per enum constant, in declaration order, with its string-resource label and
     * type, then replaces the adapter's contents with orderTypes.
     */
    public void initTypes() {
        for (SaleOrderEnum soe : SaleOrderEnum.values()) {
            orderTypes.add(new SaleOrderTypeBean(getString(soe.getName()), soe.getType()));
        }
        typeAdapter.clearList();
        typeAdapter.setList(orderTypes);
    }


    @Override
    protected void addEvents() {
        // Binds the @BindView fields of this activity to views of its content layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public SaleOrderPresenter createPresenter() {
        return new SaleOrderPresenter();
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any screen returning 1002 to this activity reloads
        // the list.
        if (resultCode == 1002) {
            setRefresh(true);
        }
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        pageNum = 1;
        // Jumps to the top so that the new first page is seen from its start.
        mListRv.scrollToPosition(0);
        // Asks for page 1 of the selected type with refresh=true, which makes getOrderListSuccess
        // clear the adapter first.
        getPresenter().getSaleOrderList(this, this, pageNum, orderTypes.get(typeAdapter.getPosSelect()).getType(), true);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page advances before the request. For example, after a refresh sets page 1, the
        // first load-more asks for page 2.
        pageNum++;
        getPresenter().getSaleOrderList(this, this, pageNum, orderTypes.get(typeAdapter.getPosSelect()).getType(), false);
    }

    @Override
    public void getOrderListSuccess(List<SaleOderListBean> list, boolean refresh) {
        // Stops the refresh indicator on every successful answer, whether or not it is a refresh.
        setRefresh(false);
        stateView.showContent();
        // Only a refresh clears the adapter before the new page is handed to setList.
        if (refresh) {
            oroderAdpater.clearList();
        }
        oroderAdpater.setList(list);
        oroderAdpater.notifyDataSetChanged();
        // The empty state appears only when a refresh returns no rows. An empty load-more page
        // leaves the current content showing.
        if (refresh && ListUtils.isEmpty(list)) {
            stateView.showEmpty();
        }
    }

    @Override
    public void addRemarkResult(int status) {
        // A status of 1001 reloads the list from page 1. Any other value shows a failure toast and
        // leaves the list as it is.
        if (status == 1001) {
            setRefresh(true);
        } else {
            ToastUtil.showToast(getApplicationContext(), "备注添加失败");
        }

    }

    @Override
    public void modifyStatus(int status) {
        // Same rule as addRemarkResult: 1001 reloads from page 1, and any other value shows a
        // toast.
        if (status == 1001) {
            setRefresh(true);
        } else {
            ToastUtil.showToast(getApplicationContext(), "状态修改失败");
        }
    }
}
