/*
 * Fetches the short topic list for the topic-choosing view and maps the three callback outcomes
 * onto it: the list on success, null on a server-reported error, and connectFailure when the
 * request fails. Each view call is wrapped so that an exception is printed and reported through
 * ReportErrorUtils rather than escaping the HTTP callback.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupChooseTopicView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.TopicBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;

import java.util.List;

public class WorkGroupChooseTopicPresenter extends BaseMvpPresenter<IWorkGroupChooseTopicView> {

    public void getSimpleList(HttpCycleContext httpCycleContext){
        WorkGroupApi.getInstance().getTopicSimpleList(WorkGroupParamsSet.getSimpleList(httpCycleContext), new OnResponseCallback<List<TopicBean>>() {
            @Override
            protected void onSuccess(List<TopicBean> data) {
                super.onSuccess(data);
                try {
                    getView().getSimpleListResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // Null tells the view that the server answered with an error code, as opposed
                    // to connectFailure, which means the request itself failed.
                    getView().getSimpleListResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                try {
                    getView().connectFailure();
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }

    /**
     * No setup is needed; the work in this class starts from getSimpleList.
     */
    @Override
    public void initialize() {

    }
}
