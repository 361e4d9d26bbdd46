/*
 * Handles requests for the main work group screen: creating a handover book and loading the
 * home-page counts. The handover book result goes straight to IWorkGroupMainView. The counts are
 * instead published as an IndexCountEvent on the default EventBus rather than sent to the view.
 * Both requests go through WorkGroupApi with parameters built from the caller's HttpCycleContext.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.event.IndexCountEvent;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupMainView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import org.greenrobot.eventbus.EventBus;

public class WorkGroupMainPresenter extends BaseMvpPresenter<IWorkGroupMainView> {

    @Override
    public void initialize() {
    }

    /**
     * The activity is passed to the callback constructor; on success the returned HandoverBookBo
     * goes to the view, and both error callbacks only defer to the base callback.
     */
    public void createHandoverBook(Activity activity, HttpCycleContext httpCycleContext) {
        WorkGroupApi api = WorkGroupApi.getInstance();
        api.createHandoverBook(WorkGroupParamsSet.getBaseParams(httpCycleContext), new OnResponseCallback2<HandoverBookBo>(activity) {
            @Override
            protected void onSuccess(HandoverBookBo handoverBookBo) {
                super.onSuccess(handoverBookBo);
                try {
                    getView().createHandoverBookResult(handoverBookBo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
            }
        });
    }

    /**
     * 首页统计数字
     *
     * @param cycleContext
     */
    public void getIndexCount(final HttpCycleContext cycleContext) {
        WorkGroupApi api = WorkGroupApi.getInstance();
        api.getIndexCount(WorkGroupParamsSet.getIndexCount(cycleContext), new OnResponseCallback<IndexCountBean>() {
            @Override
            protected void onSuccess(IndexCountBean indexCountBean) {
                super.onSuccess(indexCountBean);
                // The counts reach whoever is subscribed to IndexCountEvent on the default bus, so
                // no view call is made here; on either error no event is posted and subscribers
                // receive nothing.
                EventBus.getDefault().post(new IndexCountEvent(indexCountBean));
            }

            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
            }
        });
    }
}
