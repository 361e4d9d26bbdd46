/*
 * Sends the AI check task requests (a page of the task list, and start, stop or delete for one
 * task) through the AiCheckApi singleton, with request parameters built by AiCheckParamsSet. Each
 * call passes an anonymous OnResponseCallback that runs the base callback's handling first and
 * then reports the outcome to the attached view. List results go to setList, and any error hands
 * it a null list. The three task commands all report to modifyResult: true on success, false on a
 * business error or a transport failure.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiTaskListView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.aicheck.CheckTaskListBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

/**
 * Holds no state of its own: each request keeps its arguments inside its callback, and results
 * reach the UI only through getView().
 */
public class AiTaskListPresenter extends BaseMvpPresenter<IAiTaskListView> {


    public AiTaskListPresenter() {
    }

    /**
     * Nothing to set up here, because every request builds its own parameters and callback when it
     * is made.
     */
    @Override
    public void initialize() {
    }


    /**
     * Requests page number `page` with a fixed page size of 10, filtered by robotIds; isRefresh is
     * not sent but is forwarded unchanged to setList in every outcome.
     */
    public void getTaskList(Activity activity, HttpCycleContext httpCycleContext, int page,String robotIds,boolean isRefresh){
        AiCheckApi.getInstance().getCheckTask(AiCheckParamsSet.getCheckTask(httpCycleContext,page,robotIds,10), new OnResponseCallback<CheckTaskListBean>() {
            @Override
            public void onSuccess(CheckTaskListBean checkTaskListBean) {
                // The base callback's handling runs before the view is touched, and the same order
                // holds in every handler of this class.
                super.onSuccess(checkTaskListBean);

                // Any exception thrown by getView() or by the view method is caught and printed
                // here, so it never escapes the response handler.
                try {
                    getView().setList(checkTaskListBean.getList(),isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);

                try {
                    // A business error (errorCode and message) gets the same result as a transport
                    // failure: setList receives null with the original isRefresh, so the view has
                    // to accept a null list.
                    getView().setList(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().setList(null,isRefresh);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts one task by id; the view learns only success or failure through modifyResult, not
     * which command produced it.
     */
    public void startRobotTask(Activity activity,HttpCycleContext httpCycleContext,String taskId){
        AiCheckApi.getInstance().startRobotTask(AiCheckParamsSet.startOrStopRobotTask(httpCycleContext,taskId), new OnResponseCallback(activity) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                try {
                    getView().modifyResult(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);

                try {
                    // A business error in the response is reported the same way as a network
                    // failure, as false.
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

                try {
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same startOrStopRobotTask parameters as startRobotTask; only the API endpoint
     * differs, and the outcome reporting is identical.
     */
    public void stopRobotTask(Activity activity,HttpCycleContext httpCycleContext,String taskId){
        AiCheckApi.getInstance().stopRobotTask(AiCheckParamsSet.startOrStopRobotTask(httpCycleContext,taskId), new OnResponseCallback(activity) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                try {
                    getView().modifyResult(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);

                try {
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

                try {
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one task by id and reports through the same modifyResult(true/false) as start and
     * stop, so a view issuing several commands cannot tell them apart from the callback alone.
     */
    public void deleteRobotCheckTask(Activity activity,HttpCycleContext httpCycleContext,String taskId){
        AiCheckApi.getInstance().deleteRobotCheckTask(AiCheckParamsSet.deleteRobotCheckTask(httpCycleContext,taskId),new OnResponseCallback(activity){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);

                try {
                    getView().modifyResult(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String message) {
                super.onSuccessError(errorCode, message);

                try {
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);

                try {
                    getView().modifyResult(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
