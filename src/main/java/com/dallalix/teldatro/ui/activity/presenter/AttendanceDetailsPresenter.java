/*
 * Fetches attendance shift details and confirms a work record through the sign APIs, relaying each
 * outcome to an IAttendanceDetailsView as a type code plus payload. The detail request reports 0
 * on start, 1 with the parsed entity, and 2 with null on any error. The confirm request reports no
 * start; it sends 1 with the response string or 2 with the error message. Callers supply fully
 * built request params.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.teldatro.ui.activity.iview.IAttendanceDetailsView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.sign.SignApi;
import com.teldatro.api.sign.SignApplyApi;
import com.teldatro.model.sign.AttendaceDetailsEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class AttendanceDetailsPresenter extends BaseMvpPresenter<IAttendanceDetailsView> {


    /**
     * 考勤详情通过拜访查看详情
     * @param okHttpRequestParams
     */
    public void doGetShiftSignShowRequest(OkHttpRequestParams okHttpRequestParams) {
        // OnResponseCallback2 hands onSuccess an AttendaceDetailsEntity rather than a string; each
        // override runs super before notifying the view.
        SignApi.getInstance().doGetShiftSignShowRequest(okHttpRequestParams, new OnResponseCallback2<AttendaceDetailsEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                int type = 0;
                try {
                    getView().doGetShiftSignShowResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(AttendaceDetailsEntity s) {
                super.onSuccess(s);
                int type = 0;
                try {
                    type = 1;
                    getView().doGetShiftSignShowResult(type, s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                int type = 0;
                try {
                    // Server-side and transport errors both give type 2 with null, so the view can
                    // only show one generic failure.
                    type = 2;
                    getView().doGetShiftSignShowResult(type, null);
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
                    getView().doGetShiftSignShowResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打卡记录确认
     * @param okHttpRequestParams
     */
    public void confirmWork(OkHttpRequestParams okHttpRequestParams) {
        // There is no onStart override, so the view never gets a type 0 for this call.
        SignApplyApi.getInstance().confirmWorkRecord(okHttpRequestParams, new OnResponseCallback2<String>() {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                int type = 0;
                try {
                    type = 1;
                    // Type 1 carries the raw response string from confirmWorkRecord.
                    getView().confirmWorkResult(type, s);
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
                    // Server errors and network failures both pass the message, so type 2
                    // always carries readable text.
                    getView().confirmWorkResult(type, msg);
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
                    // The numeric code is dropped; only msg reaches the view.
                    getView().confirmWorkResult(type, msg);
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
