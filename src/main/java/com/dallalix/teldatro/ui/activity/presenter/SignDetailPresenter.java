/*
 * Fetches sign records for the SignDetailListener view over HTTP POST: getSignList asks for one
 * page of signs between two times, and getSignTimes asks for sign counts between two dates. Each
 * call builds body parameters from the user's token, posts to a service action and parses the
 * reply through DataProviderOld. The result goes to the view, or the server's failure message is
 * shown as a toast when the status code is not 24577. Network failures reach the view as the
 * load_failed string, and exceptions from view calls are printed rather than thrown out of the
 * callbacks.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.content.Context;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.data.DataProviderOld;
import com.dallalix.teldatro.ui.activity.iview.SignDetailListener;
import com.teldatro.api.data.ResponseData;
import com.teldatro.model.sign.SignTimes;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.CommonUtils;

import java.util.List;

public class SignDetailPresenter extends BaseMvpPresenter<SignDetailListener> {


    /**
     * Fixed page size sent with every getSignList request; callers choose only the page number.
     */
    private int pageSize = 50;

    @Override
    public void initialize() {

    }

    /**
     * Sends the request even when user is null, just without token and userName; the two times are
     * passed through as given, with no format check here.
     */
    public void getSignList(HttpCycleContext baseHttpCycleContext, User user, int pageNumber, String startTime,
                        String endTime, final Context context){
        OkHttpRequestParams params = new OkHttpRequestParams(baseHttpCycleContext);
        if (user != null) {
            params.addBodyParameter("token", user.token);
            params.addBodyParameter("userName",user.showName);
        }
        params.addBodyParameter("startTime",startTime);
        params.addBodyParameter("endTime",endTime);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        OkHttpRequest.post("service/getSigns.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String responseInfo) {
                ResponseData data = DataProviderOld.providerSignListData(context,responseInfo);


                // Only status code 24577 takes the success branch; any other code shows the
                // failure message from the response entity and makes no view call.
                if (data.getStatusCode() == 24577) {
                    // The success list is handed to the view as a raw List, unchanged.
                    List signLists = data.getResponseEntity().getSuccessList();


                    try {
                        getView().signListSuccess(signLists);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    CommonUtils.showToast(context, data.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                try {
                    // Runs before the reply arrives; the later view call is signListSuccess or
                    // errorTip, while the toast path notifies the view of nothing.
                    getView().onRequestStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                try {
                    getView().errorTip(context.getString(R.string.load_failed));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Unlike getSignList, does nothing when user is null: no request is posted and the view is
     * never called.
     */
    public void getSignTimes(HttpCycleContext baseHttpCycleContext, User user,String startDate,String endDate,final Context context){
        OkHttpRequestParams params = new OkHttpRequestParams(baseHttpCycleContext);
        if (user != null) {
            params.addBodyParameter("token", user.token);
            params.addBodyParameter("userId", user.id);
            params.addBodyParameter("startDate", startDate);
            params.addBodyParameter("endDate", endDate);
            OkHttpRequest.post("service/getSignNum.action", params, new StringHttpRequestCallback() {
                @Override
                public void onSuccess(String responseInfo) {

                    // Parsing sits inside the try as well, so an exception from parsing or from
                    // the view is printed instead of escaping the callback.
                    try {
                        ResponseData<SignTimes> data = DataProviderOld.providerSignTimesData(context,responseInfo);

                        if (data.getStatusCode() == 24577) {

                            SignTimes signTimesEntity = data.getResponseEntity().getSuccessEntity();

                            getView().signTimeSuccess(signTimesEntity);

                        }else{
                            CommonUtils.showToast(context, data.getResponseEntity().getFailureMsg());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    // Does not call super.onFailure, unlike the matching callback in getSignList.
                    try {
                        getView().errorTip(context.getString(R.string.load_failed));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }


    }

}
