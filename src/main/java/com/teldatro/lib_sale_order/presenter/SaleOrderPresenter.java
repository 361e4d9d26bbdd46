/*
 * Backs the sale order list screen with three requests, each built by SaleOrderParamSet from the
 * caller's HttpCycleContext and answered through ISaleOrderView. The list request pulls the page
 * out of the response's "data" object and passes its records on. On either error path it sends
 * null and shows a toast, and in every case it echoes the caller's update flag. The remark and
 * status requests report plain integer codes: 1001 on success and 1002 on both onSuccessError and
 * onFailure, so the view cannot tell those two apart.
 */
package com.teldatro.lib_sale_order.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.saleorder.SaleOrderApi;
import com.teldatro.api.saleorder.SaleOrderParamSet;
import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderView;
import com.teldatro.model.saleorder.SaleOrderModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.ToastUtil;

public class SaleOrderPresenter extends BaseMvpPresenter<ISaleOrderView> {

    /**
     * Empty, because each request takes its HttpCycleContext per call and there is nothing to set
     * up.
     */
    @Override
    public void initialize() {

    }

    /**
     * status and perNum only shape the request. update is never read here; it is handed back
     * unchanged on every outcome. activity is held only to look up the toast text.
     */
    public void getSaleOrderList(Activity activity , HttpCycleContext cycleContext, int status, int perNum, boolean update) {
        SaleOrderApi.getInstance().getReceivedOrderList(SaleOrderParamSet.getOrdersList(cycleContext, status, perNum), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A null parse result makes getRecords throw inside the try; it is printed and the
                // view is not called. The page sits under the answer's "data" (as OrderListPresenter
                // of lib_order_manage reads it).
                SaleOrderModel dataBean = GsonUtils.fromJson(String.valueOf(new com.google.gson.JsonParser().parse(data).getAsJsonObject().get("data")), SaleOrderModel.class);
                try {
                    getView().getOrderListSuccess(dataBean.getRecords() , update);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // The view must accept a null list, because both error paths send null. The
                    // toast with loading_internet_fail_message runs after the view call, so if
                    // that call throws, the toast is skipped.
                    getView().getOrderListSuccess(null , update);
                    ToastUtil.showToast(getContext() ,  activity.getString(R.string.loading_internet_fail_message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    // Same as onSuccessError; the int code and msg are ignored.
                    getView().getOrderListSuccess(null , update);
                    ToastUtil.showToast(getContext() ,  activity.getString(R.string.loading_internet_fail_message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Sends the same request as the details presenter's addOrderRemark, but the outcome is reduced
     * to 1001 or 1002. Response data and error messages are dropped.
     */
    public void addOrderRemark(HttpCycleContext cycleContext, int orderId, String remark) {
        SaleOrderApi.getInstance().addRemark(SaleOrderParamSet.addOrderRemark(cycleContext, orderId, remark), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    getView().addRemarkResult(1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // onFailure sends the same 1002, so both error kinds look identical to the
                    // view.
                    getView().addRemarkResult(1002);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().addRemarkResult(1002);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * orderId travels beside the params and status inside them. The outcome goes to modifyStatus
     * as 1001 on success, or as 1002 on either error.
     */
    public void modifyOrderStatus(HttpCycleContext cycleContext, int orderId, int status) {
        SaleOrderApi.getInstance().modifyOrderStatus(SaleOrderParamSet.modifyOrderStatus(cycleContext, status), orderId, new OnResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().modifyStatus(1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().modifyStatus(1002);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                try {
                    getView().modifyStatus(1002);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

}
