/*
 * Fetches two paged lists for the work group, one through getGradeMeList and one through
 * getReplyMeList, and hands each page's records to the attached view. Both methods follow the same
 * pattern: on success the records are passed with the caller's isRefresh flag; on onSuccessError
 * or onFailure the view gets null with that same flag. pageNum is forwarded to WorkGroupParamsSet
 * unchanged, and isRefresh is never sent, only echoed back.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicFavorView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.TopicReplyMeList;
import com.teldatro.model.workgroup.TopivFavorList;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;

public class WorkGroupTopicFavorPresenter extends BaseMvpPresenter<IWorkGroupTopicFavorView> {
    @Override
    public void initialize() {

    }

    /**
     * If the response object is null, getRecords() throws inside the try. That exception is
     * printed and reported, and the view gets no call for this page.
     */
    public void getFavorList(final HttpCycleContext hc,int pageNum, final boolean isRefresh){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.getGradeMeList(WorkGroupParamsSet.getGradeMeList(hc,pageNum), new OnResponseCallback<TopivFavorList>(){

            @Override
            protected void onSuccess(TopivFavorList topivFavorList) {
                super.onSuccess(topivFavorList);
                try {
                    getView().getFavorListResult(topivFavorList.getRecords(),isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    // In this method the error branches only print the exception, while
                    // getReplyMeList also reports it through ReportErrorUtils in every branch.
                    getView().getFavorListResult(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getFavorListResult(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors getFavorList but takes an Integer pageNum, which WorkGroupParamsSet.getReplyMeList
     * receives as given. Each catch here both prints and reports.
     */
    public void getReplyMeList(final HttpCycleContext hc, Integer pageNum, final boolean isRefresh){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.getReplyMeList(WorkGroupParamsSet.getReplyMeList(hc,pageNum), new OnResponseCallback<TopicReplyMeList>(){

            @Override
            protected void onSuccess(TopicReplyMeList topicReplyMeList) {
                super.onSuccess(topicReplyMeList);
                try {
                    getView().getReplyMeListResult(topicReplyMeList.getRecords(),isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().getReplyMeListResult(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getReplyMeListResult(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }
}
