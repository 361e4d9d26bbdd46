/*
 * Loads a customer-service message list and marks messages read in bulk for the attached view.
 * doGetMessageListRequest forwards caller-built parameters to the shared CustomerServiceApi
 * instance and reports through one view method with a status code: 0 when the request starts, 1
 * with the entity on success, 2 with null on either a server-reported error or a transport
 * failure. doUpdateMsgBatchRequest supplies no callback, so the view hears nothing about its
 * outcome.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.ICustomerServiceView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.customerservice.CustomerServiceApi;
import com.teldatro.model.ungroup.CustomerServiceEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class CustomerServicePresenter extends BaseMvpPresenter<ICustomerServiceView> {

    private final static String TAG = CustomerServicePresenter.class.getSimpleName();
    private final int PAGE_SIZE = 20;

    @Override
    public void initialize() {

    }

    /**
     * 获取消息列表
     * @param params
     */
    public void doGetMessageListRequest(OkHttpRequestParams params) {
        CustomerServiceApi.getInstance().doQueryMessageList(params, new OnResponseCallback2<CustomerServiceEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    // Status 0 arrives before any result, so the view can show a loading state
                    // until a 1 or 2 follows for the same request.
                    getView().doGetMessageListResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(CustomerServiceEntity data) {
                super.onSuccess(data);
                try {
                    getView().doGetMessageListResult(1, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String strMsg) {
                super.onSuccessError(errorCode, strMsg);
                try {
                    // Both error paths send the same 2 with null, so the view cannot tell which
                    // one happened; the error code and message are not passed on.
                    getView().doGetMessageListResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().doGetMessageListResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 一键已读
     * @param params
     */
    public void doUpdateMsgBatchRequest(OkHttpRequestParams params) {
        // With no callback given here, this presenter passes nothing about the batch update's
        // result to the view; the caller must refresh the list itself if it needs to.
        CustomerServiceApi.getInstance().doUpdateMessageBatch(params, null);
    }


    /**
     * 判断是不是好友
     * @param activity
     * @param cycleContext
     * @param userId
     * @param friendId
     */
    public void checkFriendShip(Activity activity, HttpCycleContext cycleContext, String userId, String friendId) {

    }
}
