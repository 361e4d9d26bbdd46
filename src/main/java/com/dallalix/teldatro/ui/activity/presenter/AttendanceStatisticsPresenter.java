/*
 * Requests a user's attendance records and their status summary through SignApi and relays each
 * result to an IAttendanceStatisticsView. The two methods are independent and follow the same
 * pattern: type 0 with null when the request starts, 1 with the parsed entity on success, and 2
 * with null on a server error or transport failure. Each view call sits in its own try/catch, so
 * an exception there only prints a stack trace.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.IAttendanceStatisticsView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.sign.SignApi;
import com.teldatro.model.sign.AttendanceStatisticsEntity;
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AttendanceStatisticsPresenter extends BaseMvpPresenter<IAttendanceStatisticsView> {


    /**
     * 查询用户考勤记录
     *
     * @param okHttpRequestParams
     */
    public void doGetUserAttendancesRequest(OkHttpRequestParams okHttpRequestParams) {
        // The records arrive already typed as AttendanceStatisticsEntity; each override runs super
        // before calling the view.
        SignApi.getInstance().doGetUserAttendancesRequest(okHttpRequestParams, new OnResponseCallback<AttendanceStatisticsEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                int type = 0;
                try {
                    // Type 0 with null marks the start, before any data exists.
                    getView().doGetUserAttendancesResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(AttendanceStatisticsEntity s) {
                super.onSuccess(s);
                int type = 0;
                try {
                    type = 1;
                    getView().doGetUserAttendancesResult(type, s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                int type = 0;
                try {
                    type = 2;
                    // The error code and message are dropped; the view only learns that this
                    // request failed.
                    getView().doGetUserAttendancesResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                int type = 0;
                try {
                    type = 2;
                    // A transport failure is reported exactly like a server error: type 2 with
                    // null.
                    getView().doGetUserAttendancesResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询用户考勤记录汇总
     *
     * @param okHttpRequestParams
     */
    public void doGetTotalUserAttendancesStatusRequest(OkHttpRequestParams okHttpRequestParams) {
        // This is the summary counterpart of the request above. It is typed as
        // AttendanceStatisticsHeadEntity and reported through its own view callback, so the two
        // results never share a callback.
        SignApi.getInstance().doGetTotalUserAttendancesStatusRequest(okHttpRequestParams, new OnResponseCallback<AttendanceStatisticsHeadEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                int type = 0;
                try {
                    getView().doGetTotalUserAttendancesStatusResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(AttendanceStatisticsHeadEntity s) {
                super.onSuccess(s);
                int type = 0;
                try {
                    type = 1;
                    // Type 1 hands the summary entity over as Object, so the view must cast it to
                    // AttendanceStatisticsHeadEntity.
                    getView().doGetTotalUserAttendancesStatusResult(type, s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                int type = 0;
                try {
                    type = 2;
                    // Server-side errors here also report 2 with null, the same as transport
                    // failures.
                    getView().doGetTotalUserAttendancesStatusResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                int type = 0;
                try {
                    type = 2;
                    getView().doGetTotalUserAttendancesStatusResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing to set up.
     */
    @Override
    public void initialize() {

    }
}
