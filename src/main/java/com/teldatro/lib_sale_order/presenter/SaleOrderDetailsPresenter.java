/*
 * Drives the sale order details screen. Each method sends one SaleOrderApi request, built by
 * SaleOrderParamSet from the caller's HttpCycleContext, and its callback forwards the outcome to
 * the attached ISaleOrderDetailsView. The details request parses the response into
 * OrderDetailsBean and has its own pair of error callbacks. The remark and status requests share
 * the view's generic onSuccessError and onFailure, so the view gets only a message, not which
 * request it came from. Every view call sits in a try, so an exception it throws is printed
 * instead of escaping the network callback.
 */
package com.teldatro.lib_sale_order.presenter;

import android.util.Log;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.saleorder.SaleOrderApi;
import com.teldatro.api.saleorder.SaleOrderParamSet;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderDetailsView;
import com.teldatro.model.saleorder.OrderDetailsBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;

public class SaleOrderDetailsPresenter extends BaseMvpPresenter<ISaleOrderDetailsView> {

    /**
     * Left empty: each request method receives its HttpCycleContext as an argument, so there is no
     * state to prepare here.
     */
    @Override
    public void initialize() {

    }

    /**
     * Loads the details of one order. orderId is passed to getReceivedOrderDetails directly, and
     * the param set carries only the cycle context.
     */
    public void getSaleOrderList(HttpCycleContext cycleContext, int orderId) {
        SaleOrderApi.getInstance().getReceivedOrderDetails(SaleOrderParamSet.getOrdersDetails(cycleContext), orderId, new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The raw response body is logged before parsing. Only the view call below is
                // inside the try, so an exception thrown while parsing is not caught here.
                Log.d("haha", data);
                OrderDetailsBean dataBean = GsonUtils.fromJson(data, OrderDetailsBean.class);
                try {
                    // If the parse yields null, getData throws here and the exception is printed,
                    // so the view receives no callback at all.
                    getView().getOrderDetailsSucess(dataBean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                // The string code is dropped and only msg is forwarded.
                try {
                    getView().OrderDetailsSuccessError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // The int code is dropped here too; only the message reaches the view.
                try {
                    getView().OrderDetailsFailure(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * The remark and the orderId both go into the param set. Success passes no response data to
     * the view, only the addOrderRemarkSucess signal.
     */
    public void addOrderRemark(HttpCycleContext cycleContext, int orderId, String remark) {
        SaleOrderApi.getInstance().addRemark(SaleOrderParamSet.addOrderRemark(cycleContext, orderId, remark), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    getView().addOrderRemarkSucess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().onSuccessError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().onFailure(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Unlike addOrderRemark, orderId travels beside the params and only status goes into them. The
     * raw callback type means data arrives as an Object and is never read.
     */
    public void modifyOrderStatus(HttpCycleContext cycleContext, int orderId, int status) {
        SaleOrderApi.getInstance().modifyOrderStatus(SaleOrderParamSet.modifyOrderStatus(cycleContext, status), orderId, new OnResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().addOrderModifySucess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().onSuccessError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().onFailure(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
