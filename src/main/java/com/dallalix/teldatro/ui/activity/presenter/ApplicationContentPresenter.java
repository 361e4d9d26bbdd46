/*
 * Builds JSON request bodies for applications, posts them, and fetches apply users, reporting each
 * outcome to an IApplicationContentView. Callers build the body with one of the
 * equireRequestBaseJsonData overloads and pass it, with an endpoint path, to doSaveApplyRequest.
 * Results reach the view as integer codes: 0 when a request starts, 1 on success and 2 on failure.
 * Every view call sits in its own try/catch, so an exception from getView() or from the view only
 * prints a stack trace.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.ui.activity.iview.IApplicationContentView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.sign.SignApplyApi;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

import org.json.JSONObject;

public class ApplicationContentPresenter extends BaseMvpPresenter<IApplicationContentView> {

    /**
     * 发起申请
     *
     * @param cycleContext
     * @param content
     * @param action
     */
    public void doSaveApplyRequest(HttpCycleContext cycleContext, String content, String action) {
        // The token and the prebuilt JSON string go in as two form body fields; action is the
        // endpoint path that receives the post.
        String token = LoginUtils.getCachedUser().token;
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        params.addBodyParameter("token", token);
        params.addBodyParameter("json", content);
        OkHttpRequest.post(action, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                String result = null;
                // black ends true only when the response's result field equals ok, ignoring case;
                // a parse failure leaves it false and result null, which reports type 2.
                boolean black = false;
                int type = 2;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    result = jsonObject.optString("result");
                    black = "ok".equalsIgnoreCase(result);
                    if (black) {
                        // Clearing result on ok means a success never carries text; only a failure
                        // can pass result onward.
                        result = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (black) {
                        type = 1;
                        getView().doSaveApplyRequestResult(type, null);
                    } else {
                        // Only the TIME_CONFLICT code is forwarded as the object, so the view can
                        // tell it apart; any other result reports 2 with null. For example, a
                        // response with no result field makes optString return an empty string,
                        // which takes this null branch.
                        if ("TIME_CONFLICT".equals(result)) {
                            type = 2;
                            getView().doSaveApplyRequestResult(type, result);
                        } else {
                            type = 2;
                            getView().doSaveApplyRequestResult(type, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                try {
                    // Network or HTTP failures look the same to the view as a rejected save: type
                    // 2 with no object.
                    getView().doSaveApplyRequestResult(2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Each optional field is added only when it is non-blank, so blank input leaves the key out
     * rather than sending an empty value; more is put without a blank check. Example: type "1",
     * startTime "09:00", more "x" and every other argument blank gives a body with only leavetype,
     * starttime and more.
     */
    public String equireRequestBaseJsonData(String type, String startTime, String endTime, String detail, String more, String address, String lng, String lat, String imageUrl) {
        JSONObject object = new JSONObject();
        try {
            if (!StringUtils.isBlank(type)) {
                object.put("leavetype", type);
            }
            if (!StringUtils.isBlank(detail)) {
                object.put("retroactiveTime", detail);
            }
            if (!StringUtils.isBlank(startTime)) {
                object.put("starttime", startTime);
            }
            if (!StringUtils.isBlank(endTime)) {
                object.put("aftertime", endTime);
            }
            if (!StringUtils.isBlank(address)) {
                object.put("signAddressName", address);
            }
            if (!StringUtils.isBlank(lng)) {
                object.put("longitude", lng);
            }
            if (!StringUtils.isBlank(lat)) {
                object.put("latitude", lat);
            }
            if (!StringUtils.isBlank(imageUrl)) {
                object.put("signUrl", imageUrl);
            }
            object.put("more", more);
        } catch (Exception e) {
        }
        // The catch above swallows any exception silently, so the string returned holds whatever
        // keys were put before it.
        return object.toString().trim();
    }

    /**
     * Same body with no image: the empty imageUrl means signUrl is left out.
     */
    public String equireRequestBaseJsonData(String type, String startTime, String endTime, String detail, String more, String address, String lng, String lat) {
        return equireRequestBaseJsonData(type, startTime, endTime, detail, more, address, lng, lat, "");
    }

    /**
     * Time-range-only body: every other field is blank and so left out, leaving starttime,
     * aftertime and more.
     */
    public String equireRequestBaseJsonData(String startTime, String endTime, String more) {
        return equireRequestBaseJsonData("", startTime, endTime, "", more, "", "", "");
    }

    /**
     * 我审核的列表
     *
     * @param okHttpRequestParams
     */
    public void doGetApplyUsersRequest(OkHttpRequestParams okHttpRequestParams) {
        // Unlike the save, this request goes through SignApplyApi with params built by the caller;
        // each override calls super before telling the view.
        SignApplyApi.getInstance().getApplyUsers(okHttpRequestParams, new OnResponseCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Type 0 with null tells the view the request has started.
                int type = 0;
                try {
                    getView().doGetApplyUsersResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                int type = 0;
                try {
                    type = 1;
                    // Type 1 passes the raw response string, which the view has to parse itself.
                    getView().doGetApplyUsersResult(type, s);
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
                    // A server-reported error and a transport failure both map to type 2 with
                    // null, so the view cannot tell them apart.
                    getView().doGetApplyUsersResult(type, null);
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
                    getView().doGetApplyUsersResult(type, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing to set up; each request method builds and sends its own call.
     */
    @Override
    public void initialize() {

    }

}
