/*
 * Requests the index counts once through WorkGroupApi and passes the resulting IndexCountBean to
 * the attached view. The view is called in all three callback branches, with the bean on success
 * and null on onSuccessError or onFailure, so it must accept a null result.
 */
package com.dallalix.teldatro.module.workgroup.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicMessageView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.workgroup.WorkGroupApi;
import com.teldatro.api.workgroup.WorkGroupParamsSet;
import com.teldatro.model.workgroup.IndexCountBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.ReportErrorUtils;

public class WorkGroupTopicMessagePresenter extends BaseMvpPresenter<IWorkGroupTopicMessageView> {
    @Override
    public void initialize() {

    }

    /**
     * The only request input is the HttpCycleContext. The bean is passed through without a null
     * check, and every exception from the view call is printed and reported through
     * ReportErrorUtils.
     */
    public void getIndexCount(final HttpCycleContext hc){
        final WorkGroupApi api = WorkGroupApi.getInstance();

        api.getIndexCount(WorkGroupParamsSet.getIndexCount(hc), new OnResponseCallback<IndexCountBean>(){

            @Override
            protected void onSuccess(IndexCountBean indexCountBean) {
                super.onSuccess(indexCountBean);
                try {
                    getView().getIndexCountResult(indexCountBean);
                }catch(Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            protected void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().getIndexCountResult(null);
                }catch(Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getIndexCountResult(null);
                }catch(Exception e){
                    e.printStackTrace();
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }
}
