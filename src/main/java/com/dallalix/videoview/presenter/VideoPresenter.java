/*
 * Fetches the recorded time segments of one device for one day and hands them, parsed, to any view
 * that implements IVideoView. The caller chooses whether a progress-showing callback is used, and
 * both callbacks handle results the same way. Subclasses such as VideoPlayPresenter bind T to a
 * narrower view and add their own requests.
 */
package com.dallalix.videoview.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.videoview.R;
import com.dallalix.videoview.iview.IVideoView;
import com.dallalix.videoview.utils.ParseData;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.api.video.VideoApi;
import com.teldatro.api.video.VideoParamsSet;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.ArrayList;

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment;

public class VideoPresenter<T extends MvpView> extends BaseMvpPresenter<T> {

    @Override
    public void initialize() {

    }

   /**
    * deviceId is sent as a string in the request but reported to the view as an int. time and
    * timeZone are used both in parsing the reply, and time also goes into the request.
    */
   public void getDayData(Activity activity, HttpCycleContext httpCycleContext, final String deviceId, final String time,  boolean isShowProgress,final int timeZone) {
        OnResponseStringCallback onResponseStringCallback;
        // With isShowProgress true, the callback is built from the activity, the
        // R.string.loading_tips text and the flag. Otherwise the no-argument callback is used and
        // the activity is never passed to it.
        if (isShowProgress) {
            onResponseStringCallback = new OnResponseStringCallback(activity, R.string.loading_tips, isShowProgress) {

                @Override
                protected void onSuccess(String t) {
                    super.onSuccess(t);
                    // An empty or null body produces no view callback at all, neither success nor
                    // error.
                    if (!TextUtils.isEmpty(t)) {
                        // ParseData.paresDayData turns the body into segments using the requested
                        // day and time zone. It runs outside the try, so its exceptions are not
                        // caught here.
                        ArrayList<RecordDataExistTimeSegment> segment = ParseData.paresDayData(time, t,timeZone);
                        // Integer.parseInt runs inside this try. A non-numeric deviceId such as
                        // "cam1" throws NumberFormatException, which is printed, and the view gets
                        // no callback.
                        try {
                            T view = getView();
                            // T is bounded only by MvpView, so the view is checked for IVideoView
                            // before the cast; a view without that interface gets no result.
                            if (view instanceof IVideoView) {
                                ((IVideoView) view).getDayDataSuccess(Integer.parseInt(deviceId), segment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected void onSuccessError(String code, String info) {
                    // Server-reported errors pass only the info text to the view; the code is
                    // dropped.
                    super.onSuccessError(code, info);
                    try {
                        T view = getView();
                        if (view instanceof IVideoView) {
                            ((IVideoView) view).getDayDataError(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    super.onFailure(statusCode, error_msg);
                    try {
                        T view = getView();
                        if (view instanceof IVideoView) {
                            ((IVideoView) view).getDayDataError(error_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } else {
            // Same handling as the progress callback above; only the constructor differs.
            onResponseStringCallback = new OnResponseStringCallback() {

                @Override
                protected void onSuccess(String t) {
                    super.onSuccess(t);
                    if (!TextUtils.isEmpty(t)) {
                        ArrayList<RecordDataExistTimeSegment> segment = ParseData.paresDayData(time, t, timeZone);
                        try {
                            T view = getView();
                            if (view instanceof IVideoView) {
                                ((IVideoView) view).getDayDataSuccess(Integer.parseInt(deviceId), segment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected void onSuccessError(String code, String info) {
                    super.onSuccessError(code, info);
                    try {
                        T view = getView();
                        if (view instanceof IVideoView) {
                            ((IVideoView) view).getDayDataError(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    super.onFailure(statusCode, error_msg);
                    try {
                        T view = getView();
                        if (view instanceof IVideoView) {
                            ((IVideoView) view).getDayDataError(error_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        // The request goes out only after the callback is chosen. Its parameters come from the
        // device id and the day string, not from the time zone.
        OkHttpRequestParams params = VideoParamsSet.getDayData(httpCycleContext, deviceId, time);
        VideoApi.getInstance().getDayData(params, onResponseStringCallback);
    }
}
