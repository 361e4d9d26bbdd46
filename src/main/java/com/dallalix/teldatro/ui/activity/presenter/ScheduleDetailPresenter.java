/*
 * Requests the user's attendance for a time range and reports progress to the view through
 * doGetUserAttendanceResult with a state code. The view gets 0 with null when the request starts,
 * 1 with the list on success, and 2 with null on any failure.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.ui.activity.iview.IScheduleDetailView;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.ResponseData;
import com.teldatro.lib_sign.data.DataProviderOld;
import com.teldatro.model.ungroup.ScheduleDetailGroupBean;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class ScheduleDetailPresenter extends BaseMvpPresenter<IScheduleDetailView> {


    public void doGetUserAttendanceRequest(HttpCycleContext cycleContext, String time, String month) {
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        // startTime carries the time argument and afterTime carries the month argument.
        params.addBodyParameter("startTime", time);
        params.addBodyParameter("afterTime", month);

        OkHttpRequest.post("service/showUserAttendance.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    getView().doGetUserAttendanceResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String json) {
                // isOk stays false unless every check below passes.
                boolean isOk = false;

                List bean = null;
                try {
                    ResponseData<ScheduleDetailGroupBean> responseData = DataProviderOld.providerScheduleAttendace(getContext(), json);

                    // Only the status code 24577 together with a non-null success list counts as
                    // OK; any other code, a null list or a parsing exception ends in state 2.
                    if (responseData.getStatusCode() == 24577) {
                        bean = responseData.getResponseEntity().getSuccessList();

                        if (bean != null) {
                            isOk = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (isOk) {
                        getView().doGetUserAttendanceResult(1, bean);
                    } else {
                        getView().doGetUserAttendanceResult(2, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If delivering the result to the view throws, the view is sent state 2
                    // instead, and a second failure is only printed.
                    try {
                        getView().doGetUserAttendanceResult(2, null);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                // Network failures also report state 2.
                super.onFailure(error_code, error_msg);
                try {
                    getView().doGetUserAttendanceResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initialize() {

    }
}
