/*
 * Reads and toggles the order reminder setting through SaleOrderApi, building each request from
 * the caller's HttpCycleContext. The read uses a callback typed to OrderSettingBean, so the view
 * receives its open flag as a bare int. Open and close send nothing beyond the context and only
 * signal completion. Each method notifies the view only on success. Every error callback just
 * calls super, so after a failed read or toggle the view hears nothing.
 */
package com.teldatro.lib_sale_order.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.saleorder.SaleOrderApi;
import com.teldatro.api.saleorder.SaleOrderParamSet;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderSettingView;
import com.teldatro.model.saleorder.OrderSettingBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class SaleOrderSettingPresenter extends BaseMvpPresenter<ISaleOrderSettingView> {

    @Override
    public void initialize() {

    }

    /**
     * dataBean arrives already deserialized by the typed callback. A null bean throws inside the
     * try and is printed, and then the view gets no result.
     */
    public void getRemindConfig(HttpCycleContext cycleContext) {
        SaleOrderApi.getInstance().getOrderConfig(SaleOrderParamSet.getSettingConfig(cycleContext), new OnResponseCallback<OrderSettingBean>() {
            @Override
            public void onSuccess(OrderSettingBean dataBean) {
                super.onSuccess(dataBean);
                try {
                    getView().getConfigResult(dataBean.getOpenFlag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Nothing is forwarded to the view on either error path, here and in closeRemind and
            // openRemind alike.
            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }

        });
    }


    /**
     * Takes only the cycle context. The response body is not read; success just triggers
     * onCloseResult.
     */
    public void closeRemind(HttpCycleContext cycleContext) {
        SaleOrderApi.getInstance().closeOrderRemind(SaleOrderParamSet.closeOrderRemind(cycleContext), new OnResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().onCloseResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }

        });
    }

    /**
     * Mirrors closeRemind, calling openOrderRemind and then onOpenResult on success.
     */
    public void openRemind(HttpCycleContext cycleContext) {
        SaleOrderApi.getInstance().openOrderRemind(SaleOrderParamSet.openOrderRemind(cycleContext), new OnResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                try {
                    getView().onOpenResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }

        });
    }

}
