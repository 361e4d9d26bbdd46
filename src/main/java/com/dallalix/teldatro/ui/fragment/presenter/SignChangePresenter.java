/*
 * Each public method starts one server request and turns its callbacks into calls on
 * ISignChangeView. Sign-in builds its request parameters on an io thread through a one-item
 * Flowable and sends them from the main thread. The other requests are sent at once through
 * SignApi, CommonApi, SchedulingApi or OkHttpRequest. Depending on the method, failure reaches the
 * view as a failure callback, as resultType 2, or as a null entity. Every view call is wrapped in
 * try/catch, so an exception while reaching the view is only printed.
 */
package com.dallalix.teldatro.ui.fragment.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.data.DataProviderOld;
import com.dallalix.teldatro.ui.fragment.iview.ISignChangeView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.scheduling.SchedulingApi;
import com.teldatro.api.scheduling.SchedulingParamSet;
import com.teldatro.api.sign.SignApi;
import com.teldatro.api.sign.SignParamsSet;
import com.teldatro.model.scheduling.AttendanceGroupDetailBean;
import com.teldatro.model.sign.HealthStateBean;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.result.CommonObj;
import com.teldatro.result.GetLocationShopResultBean;
import com.teldatro.result.SignDeviceSence;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ReportErrorUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SignChangePresenter extends BaseMvpPresenter<ISignChangeView> {
    int n = 0;

    @Override
    public void initialize() {

    }


    /**
     * Sends a sign-in whose parameters are assembled off the main thread. A success with a
     * non-null CommonObj gives the view a type code and the returned id. A server error code, a
     * transport failure, or a failure while building the parameters all end in doSignInFailed. A
     * success carrying a null CommonObj produces no view call.
     */
    public void doSignInRequest(final Activity activity, final HttpCycleContext httpCycleContext, final String mAddress, final String mLongitude, final String mLatitude, final String describe,
                                final int picsId, final int depId, final String path, final String facePicture, final int isFacepicture) {

        final OnResponseCallback<CommonObj> callback = new OnResponseCallback<CommonObj>(activity,R.string.message_submit_ing) {
            @Override
            public void onSuccess(CommonObj obj) {
                super.onSuccess(obj);
                if (obj != null) {
                    // picsId is checked before path: picsId > 0 gives 0. Otherwise an empty or
                    // null path gives 1, and a non-empty path gives 2. Example: picsId 5 with path
                    // a.jpg gives 0, picsId 0 with null path gives 1, and picsId -1 with path
                    // a.jpg gives 2.
                    int type = 0;
                    if (picsId > 0){
                        type = 0;
                    }else {
                        if (TextUtils.isEmpty(path)){
                            type = 1;
                        }else {
                            type = 2;
                        }
                    }

                    try {
                        getView().doSignInSuccess(type, obj.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().doSignInFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().doSignInFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Emits at most one params object and never calls onComplete. An exception while building
        // is reported and passed on as an error, so no request is sent and the view is told of the failure.
        Flowable.create(new FlowableOnSubscribe<OkHttpRequestParams>() {
            @Override
            public void subscribe(FlowableEmitter<OkHttpRequestParams> emitter) throws Exception {
                try {
                    // Runs on an io thread because of subscribeOn, so any work done while building
                    // the parameters stays off the main thread.
                    OkHttpRequestParams params = SignParamsSet.signInRequest(activity,httpCycleContext, mAddress, mLongitude, mLatitude, describe, picsId, depId, path, facePicture, isFacepicture);
                    // Null params mean no request is made; the view is told of the failure
                    // on the main thread.
                    if (params != null) {
                        emitter.onNext(params);
                    } else {
                        // RxJava 2 does not allow null items in onNext, so missing params take the
                        // error path instead.
                        emitter.onError(new NullPointerException("sign-in params are null"));
                    }
                } catch (Exception e) {
                    // The exception is reported first and then passed on, so the error consumer
                    // still tells the view of the failure.
                    ReportErrorUtils.postCatchedException(e);
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OkHttpRequestParams>() {
                    @Override
                    public void accept(OkHttpRequestParams okHttpRequestParams) throws Exception {
                        // Runs on the main thread because of observeOn, so the request is started
                        // from there with the callback built above.
                        signInRequest(okHttpRequestParams,callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on the main thread for both null params and build exceptions.
                        // Neither case sends a request.
                        try {
                            getView().doSignInFailed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Hands the finished params and callback to SignApi, which sends the sign-in.
     */
    private void signInRequest(OkHttpRequestParams params, OnResponseCallback<CommonObj> callback) {
        SignApi.getInstance().signToServiceRequest(params,callback);
    }




    /**
     * Looks up shops near a coordinate. The view gets 0 on start, 1 with the bean on success, and
     * 2 with null on a server error or transport failure.
     */
    public void doLocationShopRequest(HttpCycleContext httpCycleContext, final double mSearchLatitude, final double mSearchLongitude, final int type) {

        OnResponseCallback<GetLocationShopResultBean> callback = new OnResponseCallback<GetLocationShopResultBean>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    getView().doGetLocationShopResult(0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(GetLocationShopResultBean getLocationShopResultBean) {
                super.onSuccess(getLocationShopResultBean);
                try {
                    getView().doGetLocationShopResult(1, getLocationShopResultBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().doGetLocationShopResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().doGetLocationShopResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Coordinates and type are turned into strings by concatenation, which uses
        // Double.toString: 31.2304 becomes 31.2304 and type 1 becomes 1.
        SignApi.getInstance().doLocationShopRequest(SignParamsSet.getLocationShopParams(httpCycleContext,mSearchLatitude+"",mSearchLongitude+"",type+""),callback);
    }


    /**
     * Fetches the check-in device configuration for shopId through CommonApi, passing 10000 as its
     * second argument. Success forwards the SignDeviceSence to the view, and both failure kinds go
     * to doGetDeviceListRequestFailed.
     */
    public void doGetDeviceListRequest(HttpCycleContext httpCycleContext, int shopId) {

        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);

        if (LoginUtils.getCachedUser() != null) {
            params.addBodyParameter("token", LoginUtils.getCachedUser().token);
        }

        if (shopId != -1) {
            params.addBodyParameter("id", shopId);
        }

        CommonApi.getInstance().getCheckinConfig(CommonParamsSet.getCheckinConfig(httpCycleContext,shopId),10000, new OnResponseCallback<SignDeviceSence>() {
            @Override
            public void onSuccess(SignDeviceSence signDeviceSence) {
                super.onSuccess(signDeviceSence);
                try {
                    getView().doGetDeviceListRequestSuccess(signDeviceSence);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().doGetDeviceListRequestFailed(code,msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    // The int status is turned into a String so transport failures share the
                    // server-error signature. Example: status 500 arrives as code 500 with the
                    // library's message.
                    getView().doGetDeviceListRequestFailed(statusCode + "",error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Requests the sign counts, sending token and userId only when a user is cached. onStart is
     * empty, so the view gets no start signal for this request, only success or failure.
     */
    public void doGetSignTimesRequest(HttpCycleContext httpCycleContext) {
        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);

        if (LoginUtils.getCachedUser() != null) {
            params.addBodyParameter("token", LoginUtils.getCachedUser().token);
            params.addBodyParameter("userId", LoginUtils.getCachedUser().id);
        }

        OkHttpRequest.post("service/getSignNum.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String t) {
                try {
                    // Parsing and the view call share one try, so if parsing throws, the exception
                    // is printed and the view hears nothing.
                    ResponseData<SignTimes> responseData = DataProviderOld.providerSignTimesData(BaseApplication.getContext(), t);
                    getView().doGetSignTimesRequestSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                try {
                    getView().doGetSignTimesRequestFailed(statusCode, error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests a snapshot for id, adding the token only when a user is cached. The view gets
     * doSnapshotRequestStart on start, then either the parsed response or the status code and
     * message on failure.
     */
    public void doSnapshotRequest(HttpCycleContext httpCycleContext, String id) {
        OkHttpRequestParams params = new OkHttpRequestParams(httpCycleContext);

        if (LoginUtils.getCachedUser() != null) {
            params.addBodyParameter("token", LoginUtils.getCachedUser().token);
        }
        params.addBodyParameter("id", id);

        OkHttpRequest.post("service/snapshot.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String t) {
                // The parse sits outside the try, so an exception from it is not caught in this
                // callback and the view is not called.
                ResponseData<ShakeCheckEntity> responseData = DataProvider.getInstance().providerSnapshotData(BaseApplication.getContext(), t);

                try {
                    getView().doSnapshotRequestSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                try {
                    getView().doSnapshotRequestStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                try {
                    getView().doSnapshotRequestFailed(statusCode, error_msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the current user's shift group. Server errors and transport failures both reach the
     * view as null, so the view must treat null as failure.
     */
    public void getMyShiftGroup(HttpCycleContext httpCycleContext){
        SchedulingApi.getInstance().getMyShiftGroup(SchedulingParamSet.getBaseParams(httpCycleContext), new OnResponseCallback2<AttendanceGroupDetailBean>() {
            @Override
            public void onSuccess(AttendanceGroupDetailBean entity) {
                super.onSuccess(entity);
                try {
                    getView().getMyShiftGroupResult(entity);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().getMyShiftGroupResult(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getMyShiftGroupResult(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the training questionnaire rule with the given context and base params. As with the
     * shift group, a null HealthStateBean means a server error or transport failure.
     */
    public void getTrainingQuestionnaireRule(Context context, HttpCycleContext httpCycleContext){
        SignApi.getInstance().doGetTrainingQuestionnaireRule(context, SchedulingParamSet.getBaseParams(httpCycleContext), new OnResponseCallback<HealthStateBean>() {
            @Override
            public void onSuccess(HealthStateBean healthStateBean) {
                super.onSuccess(healthStateBean);
                try {
                    getView().getTrainingQuestionnaireRule(healthStateBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String msg) {
                super.onSuccessError(code, msg);
                try {
                    getView().getTrainingQuestionnaireRule(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                try {
                    getView().getTrainingQuestionnaireRule(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
