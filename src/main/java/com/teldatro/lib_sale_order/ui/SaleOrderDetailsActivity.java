/*
 * Shows one sale order, fetched by the id in the "order_id" extra, and lets the user add a remark,
 * call the customer or change the order status. initViews asks SaleOrderDetailsPresenter for the
 * order, and getOrderDetailsSucess fills the views; for statuses other than 6, 7 and 8 it also
 * builds the status spinner through addSpinner. Remark and status changes go to the presenter.
 * Their success callbacks update the screen in place and set result 1002, which makes
 * SaleOrderActivity reload. Detail-load errors show a retry state, and the other two error
 * callbacks show a toast.
 */
package com.teldatro.lib_sale_order.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.R2;
import com.teldatro.lib_sale_order.adapter.OrderItemAdapter;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderDetailsView;
import com.teldatro.lib_sale_order.listener.OnSpinnerClickListener;
import com.teldatro.lib_sale_order.listener.OnSpinnerItemClickListener;
import com.teldatro.lib_sale_order.presenter.SaleOrderDetailsPresenter;
import com.teldatro.lib_sale_order.utils.ParseArrayUtil;
import com.teldatro.lib_sale_order.widget.RemarkDailog;
import com.teldatro.lib_sale_order.widget.SpinnerViewPop;
import com.teldatro.model.saleorder.GoodsInfoBean;
import com.teldatro.model.saleorder.OrderDetailsBean;
import com.teldatro.model.saleorder.SpinnearBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.StateView;
import com.teldatro.widget.dialog.BottomDeleteDialog;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderDetailsActivity extends BaseMvpActivity<ISaleOrderDetailsView, SaleOrderDetailsPresenter> implements ISaleOrderDetailsView {
    /**
     * Read from the "order_id" extra in getIntentData and used for every presenter call on this
     * screen.
     */
    private int orderId;
    private LinearLayoutManager layoutManager;
    private OrderItemAdapter orderItemAdapter;
    /**
     * Holds the text last sent from the remark dialog, so addOrderRemarkSucess can show it without
     * reloading the order.
     */
    private String edtInput;
    private List<GoodsInfoBean> list;
    private RemarkDailog remarkDailog;
    /**
     * Position last picked in the spinner. addOrderModifySucess reads it to decide how to show the
     * new status.
     */
    private int spinnerPosition;
    /**
     * Latest loaded order, set in getOrderDetailsSucess. The remark dialog takes its order number
     * and orderer name from here.
     */
    private OrderDetailsBean.DataBean dataBean;
    private BottomDeleteDialog bottomDeleteDialog;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R2.id.img_order_type)
    ImageView imgOrderType;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.user_phone)
    TextView userPhone;
    @BindView(R2.id.tv_deliveryPrice)
    TextView tvDeliveryPrice;
    @BindView(R2.id.tv_goodNum)
    TextView tvGoodNum;
    @BindView(R2.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.tv_totalGoodsPrice)
    TextView tvTotalGoodsPrice;
    @BindView(R2.id.tv_goodsWeight)
    TextView tvGoodsWeight;
    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R2.id.tv_order_deal)
    TextView tvOrderDeal;

    @BindView(R2.id.spinnerViewPop)
    SpinnerViewPop spinnerViewPop;

    @BindView(R2.id.tv_remark)
    TextView tvRemark;
    @BindView(R2.id.bt_remark)
    TextView btRemark;
    @BindView(R2.id.linear_call)
    LinearLayout linearCall;
    /**
     * Status options for the spinner, built by ParseArrayUtil from the order's pay type and order
     * type. Each paraValue string is parsed as an integer status code.
     */
    private ArrayList<SpinnearBean> mSpinner1List;
    @BindView(R2.id.stateview1)
    StateView stateView;
    @BindView(R2.id.linear_remark)
    LinearLayout linearRemark;
    @Override
    public SaleOrderDetailsPresenter createPresenter() {
        return new SaleOrderDetailsPresenter();
    }

    @Override
    protected void addEvents() {
        ButterKnife.bind(this);
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent.
        orderId = bundle.getInt("order_id");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sale_order_details;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.order_details);
        // Only starts the detail request. The views are filled when getOrderDetailsSucess or an
        // error callback arrives.
        getPresenter().getSaleOrderList(this,orderId);
        list = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter(this,list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderItemAdapter);
        // Retry repeats the same detail request for orderId.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getPresenter().getSaleOrderList(SaleOrderDetailsActivity.this,orderId);
            }
        });
    }

    @OnClick({R2.id.bt_remark, R2.id.linear_call, R2.id.img_phone})
    public void onViewClicked(View view) {
        // A fresh dialog is built on each tap from the loaded order. sendBack stores the input in
        // edtInput before posting it.
        if (view.getId() == R.id.bt_remark) {
            remarkDailog = new RemarkDailog(this, "订单备注", "订单号:" + dataBean.getOrderSn(), dataBean.getOrdererName(), new RemarkDailog.SendBackListener() {
                @Override
                public void sendBack(String input) {
                    edtInput = input;
                    getPresenter().addOrderRemark(SaleOrderDetailsActivity.this, orderId, input);
                    remarkDailog.dismiss();
                }

                @Override
                public void onDestroy(String input) {

                }
            });

            remarkDailog.show(getSupportFragmentManager(), "remarkDailog");
        } else if (view.getId() == R.id.linear_call || view.getId() == R.id.img_phone) {
            // Dials the number shown in tvUserPhone, which getOrderDetailsSucess sets from
            // getUserPhone.
            Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvUserPhone.getText()));
            startActivity(intent2);
        }
    }


    //添加下拉框
    public void addSpinner(OrderDetailsBean.DataBean dataBean) {
        spinnerViewPop.setHandedPopup(true);//设置手动弹出框
        mSpinner1List = new ArrayList<SpinnearBean>();
        // If ParseArrayUtil throws, the list stays the empty one made just above, so the spinner
        // gets no data and no selection.
        try {
            mSpinner1List = ParseArrayUtil.getSpinner1List(this, (dataBean.getPayType()), (dataBean.getOrderType()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mSpinner1List != null && mSpinner1List.size() > 0) {
            spinnerViewPop.setData(mSpinner1List);
            // Selects the option whose parsed value equals the order's current status. If several
            // options match, the last one wins.
            for (int i = 0; i < mSpinner1List.size(); i++) {
                if ((dataBean.getOrderStatus()) == ((Integer.parseInt(mSpinner1List.get(i).getParaValue())))) {
                    spinnerViewPop.setSelectedIndexAndText(i);
                }
            }
        }

        // Tapping the spinner opens its list popup by hand, in line with the manual-popup setting
        // above.
        spinnerViewPop.setOnSpinnerClickListener(new OnSpinnerClickListener() {
            public void OnFinished() {
                spinnerViewPop.PopupListDialog();
            }
        });


        spinnerViewPop.setOnSpinnerItemClickListener(new OnSpinnerItemClickListener() {
            @Override
            public void OnFinished(int position) {
                spinnerPosition = position;
                // A value of 8 asks for confirmation in a bottom dialog before the status is sent.
                // Any other value is sent at once.
                if ((Integer.parseInt(mSpinner1List.get(position).getParaValue())) == 8) {
                    bottomDeleteDialog = new BottomDeleteDialog(SaleOrderDetailsActivity.this, new BottomDeleteDialog.OnDialogClickListener() {
                        @Override
                        public void onDeleteClick() {
                            // position is captured from the enclosing OnFinished call, so the
                            // confirmed status is the option that was tapped.
                            getPresenter().modifyOrderStatus(SaleOrderDetailsActivity.this, orderId, (Integer.parseInt(mSpinner1List.get(position).getParaValue())));
                            bottomDeleteDialog.dismissDialog();
                        }
                    });
                    bottomDeleteDialog.setTitle("您确定要关闭该交易吗");
                    bottomDeleteDialog.setConfirmText("关闭交易");
                    bottomDeleteDialog.setCancelText("取消");
                    bottomDeleteDialog.showDialog();

                } else {
                    getPresenter().modifyOrderStatus(SaleOrderDetailsActivity.this, orderId, (Integer.parseInt(mSpinner1List.get(position).getParaValue())));
                }
            }
        });
    }

    @Override
    public void getOrderDetailsSucess(OrderDetailsBean.DataBean bean) {
        stateView.showContent();
        dataBean = bean;
        // Statuses 7, 8 and 6 each show a fixed label in tvOrderDeal and hide the spinner. Every
        // other status shows the spinner with the options from addSpinner.
        if(bean.getOrderStatus()==7){
            tvOrderDeal.setText(R.string.sale_order_not_useful);
            tvOrderDeal.setVisibility(View.VISIBLE);
            spinnerViewPop.setVisibility(View.GONE);
        }else if(bean.getOrderStatus()==8){
            tvOrderDeal.setText(R.string.sale_order_close_orders);
            tvOrderDeal.setVisibility(View.VISIBLE);
            spinnerViewPop.setVisibility(View.GONE);
        }else if(bean.getOrderStatus()==6){
            tvOrderDeal.setText(R.string.sale_order_arrived);
            tvOrderDeal.setVisibility(View.VISIBLE);
            spinnerViewPop.setVisibility(View.GONE);
        }else{
            addSpinner(bean);
            tvOrderDeal.setVisibility(View.GONE);
            spinnerViewPop.setVisibility(View.VISIBLE);
        }
        tvOrderNum.setText("订单号:" + (bean.getOrderSn()));
        tvOrderName.setText((bean.getOrdererName()));

        // TextUtils.isEmpty is true for null and for an empty string, and either one hides the
        // remark row.
        if(TextUtils.isEmpty(bean.getMark())){
            linearRemark.setVisibility(View.GONE);
        }else{
            linearRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getMark());
        }
        tvGoodNum.setText(String.valueOf(bean.getTotalQuantity()));
        tvTotalGoodsPrice.setText("￥" + String.valueOf(bean.getTotalGoodsPrice()));
        tvGoodsWeight.setText(String.valueOf(bean.getTotalGoodsWeight()));
        tvDistance.setText(String.valueOf(bean.getDistance()));
        tvDeliveryPrice.setText(String.valueOf(bean.getDeliveryPrice()));
        tvTotalprice.setText("￥" + String.valueOf(bean.getTotalPrice()));
        tvUserPhone.setText(bean.getUserPhone());
        // Order type 0 picks its label image from deliveryType, and delivery types other than 0
        // and 1 set no image. Order type 1 hides both address views, though their text is still
        // set below.
        if (bean.getOrderType() == 0) {//送货订单
            if (bean.getDeliveryType() == 0) {//普通配送
                Glide.with(this).load(R.drawable.label_errand).into(imgOrderType);
            } else if (bean.getDeliveryType() == 1) {//加急配送
                Glide.with(this).load(R.drawable.label_express).into(imgOrderType);
            }

        } else if (bean.getOrderType() == 1) {//自提
            Glide.with(this).load(R.drawable.label_pick).into(imgOrderType);
            tvAddress.setVisibility(View.GONE);
            tvDetailedAddress.setVisibility(View.GONE);
        }
        tvAddress.setText(bean.getAddressTitle());
        tvDetailedAddress.setText(bean.getUserAddress());
        userName.setText(bean.getUserName());
        userPhone.setText(bean.getUserPhone());

        // Empties the old list, then swaps in the order's goods list with a new adapter built on
        // it.
        list.clear();
        list = bean.getGoodsVoList();
        orderItemAdapter = new OrderItemAdapter(this, list);
        recyclerView.setAdapter(orderItemAdapter);
        orderItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOrderRemarkSucess() {
        // Shows the remark just sent without reloading, and sets result 1002 so SaleOrderActivity
        // reloads when this screen returns.
        linearRemark.setVisibility(View.VISIBLE);
        tvRemark.setText(edtInput);
        setResult(1002);
    }

    @Override
    public void addOrderModifySucess() {
        // If the chosen value was 8, the screen switches to the sale_order_close_orders label and
        // hides the spinner, as a loaded status 8 would. Otherwise the spinner shows the chosen
        // option.
        if ((Integer.parseInt(mSpinner1List.get(spinnerPosition).getParaValue())) == 8) {
            tvOrderDeal.setText(R.string.sale_order_close_orders);
            tvOrderDeal.setVisibility(View.VISIBLE);
            spinnerViewPop.setVisibility(View.GONE);
        } else {
            spinnerViewPop.setSelectedIndexAndText(spinnerPosition);//设置对应订单状态
        }
        setResult(1002);
    }

    @Override
    public void OrderDetailsSuccessError(String message) {
        // Both detail-load errors show the message with a retry control, whose listener from
        // initViews reloads the order.
        stateView.showRetryWithMsg(message);
    }

    @Override
    public void OrderDetailsFailure(String message) {
        stateView.showRetryWithMsg(message);
    }

    @Override
    public void onSuccessError(String message) {
        // These two callbacks only show the message as a toast, and the screen keeps its current
        // state.
        ToastUtil.showToast(getApplicationContext(), message);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(getApplicationContext(), message);
    }

}
