/*
 * Sends the play screen's network requests and routes each outcome to one IVideoPlayView method,
 * building request parameters from the caller's HttpCycleContext and a device id. Each view call
 * sits in a try block that prints and drops its exceptions, so a failing view never throws back
 * into the response callback. The four-argument stopPlayVideo chains into requestStartVideo on
 * success, so a restart is a stop followed by a start. Failures of either step arrive as
 * startVideoError. getDayData is inherited from VideoPresenter.
 */
package com.dallalix.videoview.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.dallalix.videoview.R;
import com.dallalix.videoview.iview.IVideoPlayView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.OnResponseStringCallback;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.sign.SignApi;
import com.teldatro.api.video.VideoApi;
import com.teldatro.api.video.VideoParamsSet;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.video.VideoLimitModel;
import com.teldatro.utils.StringUtils;

public class VideoPlayPresenter extends VideoPresenter<IVideoPlayView> {

    @Override
    public void initialize() {

    }



    /**
     * Makes the same snapshot call with the same getBitrate parameters as doSnapshotRequest. Here
     * the callback is also given the activity and the R.string.image_rec text, and results go to
     * the image recognition methods instead.
     */
    public void doImageRec(Activity activity, HttpCycleContext httpCycleContext, String deviceId) {
        OkHttpRequestParams params = VideoParamsSet.getBitrate(httpCycleContext, deviceId);
        SignApi.getInstance().snapshot(params, new OnResponseCallback2<ShakeCheckEntity>(activity, activity.getString(R.string.image_rec)) {
            @Override
            protected void onSuccess(ShakeCheckEntity entity) {
                super.onSuccess(entity);
                try {
                    getView().doImageRecSuccess(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String info) {
                super.onSuccessError(code, info);
                try {
                    // Error text is the code and the info joined with no separator; for example,
                    // code "500" and info "busy" give "500busy".
                    getView().doImageRecError(code + info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    // The int status is turned into text by string concatenation; for example, 404
                    // and "Not Found" give "404Not Found".
                    getView().doImageRecError(statusCode + error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Stops playback using getDevicePreset parameters and reports only to stopPlayVideoSuccess or
     * stopPlayVideoError. Both default to empty in IVideoPlayView, so a view that does not
     * override them sees nothing.
     */
    public void stopPlayVideo(HttpCycleContext httpCycleContext, String deviceId) {
        OkHttpRequestParams params = VideoParamsSet.getDevicePreset(httpCycleContext, deviceId);
        VideoApi.getInstance().stopPlayVideo(params, new OnResponseCallback() {
            @Override
            protected void onSuccess(Object t) {
                try {
                    getView().stopPlayVideoSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String info) {
                super.onSuccessError(code, info);
                try {
                    // The error code is dropped; only the info text reaches the view.
                    getView().stopPlayVideoError(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().stopPlayVideoError(error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a sync request with the same getDevicePreset parameters as stopPlayVideo. Only the
     * success and success-error handlers are overridden here, so a transport failure produces no
     * view callback from this method.
     */
    public void syncPlayVideo(HttpCycleContext httpCycleContext, String deviceId) {
        OkHttpRequestParams params = VideoParamsSet.getDevicePreset(httpCycleContext, deviceId);
        VideoApi.getInstance().syncPlayVideo(params, new OnResponseCallback() {
            @Override
            protected void onSuccess(Object t) {
                try {
                    getView().syncPlayVideoSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String info) {
                super.onSuccessError(code, info);
                try {
                    getView().syncPlayVideoError(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests a snapshot for the device. Unlike doImageRec, the callback is built without an
     * activity, and errors pass only the info or message text, without the code.
     */
    public void doSnapshotRequest(HttpCycleContext cycleContext, final String deviceId) {
        OkHttpRequestParams params = VideoParamsSet.getBitrate(cycleContext, deviceId);
        SignApi.getInstance().snapshot(params, new OnResponseCallback2<ShakeCheckEntity>() {
            @Override
            protected void onSuccess(ShakeCheckEntity entity) {
                super.onSuccess(entity);
                try {
                    getView().doSnapshotSuccess(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onSuccessError(String code, String info) {
                super.onSuccessError(code, info);
                try {
                    getView().doSnapshotError(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().doSnapshotError(error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Restart path: stops playback using a plain deviceId body parameter, and on success starts it
     * again for the same device and position. Both kinds of stop failure are reported through
     * startVideoError, the same method a failed start uses.
     */
    public void stopPlayVideo(Activity activity, HttpCycleContext cycleContext, String deviceId, int position) {
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        params.addBodyParameter("deviceId", deviceId);

        VideoApi.getInstance().stopPlayVideo(params, new OnResponseCallback(activity) {
            @Override
            protected void onSuccess(Object t) {
                super.onSuccess(t);
                // isResetStart is true on this restart path, which tells the view the start
                // followed a stop.
                requestStartVideo(activity, cycleContext, deviceId, position, true);
            }

            @Override
            protected void onSuccessError(String code, String info) {
                super.onSuccessError(code, info);
                try {
                    getView().startVideoError(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().startVideoError(error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The raw response string is parsed here into BaseNetData<VideoLimitModel> so its result code
     * can be split into three outcomes. position and isResetStart are passed back to the view
     * unchanged, so the view can tell which item and which path the answer belongs to.
     */
    public void requestStartVideo(Activity activity, HttpCycleContext cycleContext, final String deviceId, final int position, final boolean isResetStart) {
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        params.addBodyParameter("deviceId", deviceId);
        VideoApi.getInstance().startPlayVideo(params, new OnResponseStringCallback(activity, false) {

            @Override
            protected void onSuccess(String t) {
                super.onSuccess(t);
                // Parsing runs before the try block, so an exception from parsing the body is not
                // caught by the handler below.
                BaseNetData<VideoLimitModel> data = JSON.parseObject(t, new TypeReference<BaseNetData<VideoLimitModel>>() {
                });
                try {
                    if (data != null) {
                        // An accepted result means playback started without a limit, so isLimit is
                        // false and no limit model is sent.
                        if (StringUtils.isResultOk(data.getResult())) {
                            getView().startVideoSuccess(false, null, position, isResetStart);
                        } else if ("EXCEED_LIMIT".equals(data.getResult())) {
                            getView().startVideoSuccess(true, data.getData(), position, isResetStart);
                        } else {
                            getView().startVideoError("");
                        }
                    } else {
                        // A null parse result is reported as the same empty-text error.
                        getView().startVideoError("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().startVideoError(error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
