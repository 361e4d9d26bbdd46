/*
 * Presenter for the create/edit check-task form. It forwards every form field to
 * AiCheckParamsSet.saveOrUpdateRobotCheckTask, sends the request through AiCheckApi, and reports
 * the outcome to IAiCreateCheckTaskView on success, server error and failure alike.
 */
package com.teldatro.aicheck.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.aicheck.iview.IAiCreateCheckTaskView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.aicheck.AiCheckApi;
import com.teldatro.api.aicheck.AiCheckParamsSet;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.StringUtils;

public class AiCreateCheckTaskPresenter extends BaseMvpPresenter<IAiCreateCheckTaskView> {
    @Override
    public void initialize() {

    }



    /**
     * Only robotCheckId decides the second view argument. A non-blank id makes it true and a blank
     * one makes it false, and the same test is repeated in all three handlers. The frequency is
     * the only numeric field; all other fields are sent as strings exactly as received.
     */
    public void saveOrUpdateRobotCheckTask(Activity mActivity, HttpCycleContext cycleContext, String robotCheckId, String name, String robotShopId, String sceneId, int frequency, String startTime, String endTime, String weekDays, String timeSlot, String robotIds) {
        AiCheckApi.getInstance().saveOrUpdateRobotCheckTask(AiCheckParamsSet.saveOrUpdateRobotCheckTask(cycleContext, robotCheckId, name, robotShopId, sceneId, frequency, startTime, endTime, weekDays, timeSlot, robotIds), new OnResponseCallback(mActivity) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                try {
                    // The third argument differs by outcome: it is empty on success, the server's
                    // errorCode on a server error, and the transport errorMsg on a failure. So the
                    // view receives different kinds of text in that slot.
                    getView().saveOrUpdateRobotCheckTask(true, !StringUtils.isBlank(robotCheckId), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String errorCode, String errorMsg) {
                super.onSuccessError(errorCode, errorMsg);
                try {
                    getView().saveOrUpdateRobotCheckTask(false, !StringUtils.isBlank(robotCheckId), errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                try {
                    getView().saveOrUpdateRobotCheckTask(false, !StringUtils.isBlank(robotCheckId), errorMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
