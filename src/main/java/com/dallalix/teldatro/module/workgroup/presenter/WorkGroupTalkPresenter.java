/*
 * Loads the work group home-page counts for IWorkGroupTalkView through WorkGroupApi. The view's
 * getIndexCount receives the parsed IndexCountBean, or null on either error callback. Exceptions
 * from the view call are printed and reported through ReportErrorUtils. Unlike
 * WorkGroupMainPresenter, which posts the same counts on EventBus, this presenter calls its view
 * directly.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTalkView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;

public class WorkGroupTalkPresenter extends BaseMvpPresenter<IWorkGroupTalkView> {
    @Override
    public void initialize() {

    }

    public void getIndexCount(HttpCycleContext httpCycleContext) {
        WorkGroupApi.getInstance().getIndexCount(WorkGroupParamsSet.getIndexCount(httpCycleContext), new OnResponseCallback<IndexCountBean>() {
            @Override
            protected void onSuccess(IndexCountBean indexCountBean) {
                super.onSuccess(indexCountBean);
                try {
                    getView().getIndexCount(indexCountBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            // Both error callbacks pass null, so the view's getIndexCount receives null for any
            // failed request and never sees the error code or message.
            @Override
            protected void onSuccessError(String errCode, String errMsg) {
                super.onSuccessError(errCode, errMsg);
                try {
                    getView().getIndexCount(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                super.onFailure(errorCode, strMsg);
                try {
                    getView().getIndexCount(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }
}
