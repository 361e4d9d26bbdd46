/*
 * Presenter for a check-task detail screen. Each public method builds request parameters with
 * AiCheckParamsSet, sends them through the shared AiCheckApi instance, and turns the asynchronous
 * reply into a call on the attached IAiCheckTaskDetailView. Starting and stopping share one
 * parameter builder and one view callback, modifyTaskState. Only deletion reports failures to the
 * view; loading, starting and stopping leave errors to the base callbacks. Every view call sits in
 * a try/catch, so an exception while reaching or updating the view is printed instead of escaping
 * the callback.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiCheckTaskDetailView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AiCheckTaskDetailPresenter extends BaseMvpPresenter<IAiCheckTaskDetailView> {
    /**
     * No setup is needed, because every request carries its own state in its arguments and
     * callback.
     */
    @Override
    public void initialize() {

    }


    /**
     * The modify flag is never sent to the server. It is captured by the callback and handed back
     * with the bean, so the view knows which mode the load was started in. On a server error or a
     * failed request the view gets no call at all.
     */
    public void findRobotCheckTaskById(Activity mActivity, HttpCycleContext cycleContext, String robotCheckId, boolean modify) {
        AiCheckApi.getInstance().findRobotCheckTaskById(AiCheckParamsSet.findRobotCheckTaskById(cycleContext, robotCheckId), new OnResponseCallback2<CheckTaskBean>(mActivity) {
            @Override
            public void onSuccess(CheckTaskBean bean) {
                // In each handler the base callback runs first, and only then is the view touched.
                super.onSuccess(bean);
                try {
                    getView().setData(bean,modify);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });

    }

    /**
     * Start and stop differ only in the AiCheckApi endpoint. Both reuse the startOrStopRobotTask
     * parameters and tell the view only that the state changed; the server's reply object is not
     * passed on. Errors reach only the base callback.
     */
    public void startRobotTask(Activity mActivity, HttpCycleContext cycleContext, String robotCheckId) {
        AiCheckApi.getInstance().startRobotTask(AiCheckParamsSet.startOrStopRobotTask(cycleContext, robotCheckId), new OnResponseCallback(mActivity) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                try {
                    getView().modifyTaskState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    public void stopRobotTask(Activity mActivity, HttpCycleContext cycleContext, String robotCheckId) {
        AiCheckApi.getInstance().stopRobotTask(AiCheckParamsSet.startOrStopRobotTask(cycleContext, robotCheckId), new OnResponseCallback(mActivity) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                try {
                    getView().modifyTaskState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Deletion is the one operation in this presenter that reports its outcome either way. The
     * view gets true on success, and false both when the server answers with an error code and
     * when the request itself fails.
     */
    public void deleteRobotCheckTask(Activity mActivity, HttpCycleContext cycleContext, String robotCheckId) {
        AiCheckApi.getInstance().deleteRobotCheckTask(AiCheckParamsSet.deleteRobotCheckTask(cycleContext, robotCheckId), new OnResponseCallback(mActivity) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                try {
                    getView().deleteRobotCheckTaskResult(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().deleteRobotCheckTaskResult(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().deleteRobotCheckTaskResult(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
