/*
 * Pages through a task's history records. findRobotTaskRecordPage requests one page from
 * AiCheckApi and passes that page's list to IAiHistoryView, or null on any error, together with
 * the caller's isRefresh flag.
 */
package com.teldatro.aicheck.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiHistoryView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.aicheck.AiHistoryListBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AiHistoryPresenter extends BaseMvpPresenter<IAiHistoryView> {
    @Override
    public void initialize() {

    }


    /**
     * Unlike the other presenters here, this callback is built without an Activity and is typed,
     * so onSuccess receives an AiHistoryListBean directly. The isRefresh flag is not sent to the
     * server; it is only echoed back to setList, unchanged, on every outcome.
     */
    public void findRobotTaskRecordPage(HttpCycleContext cycleContext,String robotCheckId, int pageNo, boolean isRefresh) {
        AiCheckApi.getInstance().findRobotTaskRecordSumPage(AiCheckParamsSet.findRobotTaskRecordSumPage(cycleContext,robotCheckId,pageNo), new OnResponseCallback<AiHistoryListBean>() {
            @Override
            public void onSuccess(AiHistoryListBean obj) {
                super.onSuccess(obj);
                try {
                    // If the reply body is null, getList throws inside the try. The exception is
                    // printed and setList is not called for that page.
                    getView().setList( obj.getList(),isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().setList( null,isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().setList( null,isRefresh);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



}
