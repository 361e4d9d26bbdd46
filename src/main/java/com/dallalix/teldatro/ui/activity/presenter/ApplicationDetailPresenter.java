/*
 * Loads one application's details and posts an examine decision on it, reporting to an
 * IApplicationDetailView. doShowApplyMoreRequest parses the response through DataProvider and
 * reports success only when a success entity is present. doExamineApplyRequest posts to an action
 * path chosen by the caller and hands that same path back on both outcomes, so the view can tell
 * which action finished. Neither request reports its start, and every view call is wrapped so that
 * exceptions only print a stack trace.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IApplicationDetailView;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.data.ResponseEntity;
import com.teldatro.model.ungroup.UserApplyMoreEntity;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;

import org.json.JSONObject;

public class ApplicationDetailPresenter extends BaseMvpPresenter<IApplicationDetailView> {


    /**
     * 申请详情
     *
     * @param cycleContext
     * @param id
     * @param category
     */
    public void doShowApplyMoreRequest(HttpCycleContext cycleContext, String id, String category) {
        // The token, application id and applyType are sent as form body fields.
        String token = LoginUtils.getCachedUser().token;
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        params.addBodyParameter("token", token);
        params.addBodyParameter("applyId", id);
        params.addBodyParameter("applyType", category);
        OkHttpRequest.post("service/showMoreApply.action", params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseData<UserApplyMoreEntity> responseData = DataProvider.getInstance().providerUserApplyMoreData(getContext(), response);
                boolean black = false;
                // Success needs three checks to pass in turn: non-null parsed data, status code
                // 24577, and a non-null success entity. Anything else falls to the failure branch.
                if (responseData != null && responseData.getStatusCode() == 24577) {
                    ResponseEntity<UserApplyMoreEntity> responseEntity = responseData.getResponseEntity();
                    if (responseEntity != null) {
                        if (responseEntity.getSuccessEntity() != null) {
                            black = true;
                        }
                    }
                }
                if (black) {
                    // If the view throws while handling the entity, the failure callback is also
                    // sent, so one response can reach both success and failure.
                    try {
                        getView().doShowUserApplyMoreRequestSuccess(responseData.getResponseEntity().getSuccessEntity());
                    } catch (Exception e) {
                        KLog.e("Apply Data parse error！");
                        try {
                            getView().doShowUserApplyMoreRequestFailed();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                } else {
                    try {
                        getView().doShowUserApplyMoreRequestFailed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures give the same failure callback as an unparsable or
                // unsuccessful response.
                try {
                    getView().doShowUserApplyMoreRequestFailed();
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
     * 审批申请
     *
     * @param cycleContext
     * @param id
     * @param category
     * @param action
     * @param more
     */
    public void doExamineApplyRequest(HttpCycleContext cycleContext, String id, String category, String action, String more) {
        // action must be non-null because equalsIgnoreCase is called on it; the endpoint checks
        // below ignore case.
        String token = LoginUtils.getCachedUser().token;
        OkHttpRequestParams params = new OkHttpRequestParams(cycleContext);
        params.addBodyParameter("token", token);
        params.addBodyParameter("applyId", id);
        params.addBodyParameter("applyType", category);
        // Only the agree and disagree endpoints get a more field; any other action is posted with
        // just the token, id and type.
        if (action.equalsIgnoreCase("service/agreeApply.action") || action.equalsIgnoreCase("service/noAgreeApply.action")) {
            if (action.equalsIgnoreCase("service/agreeApply.action")) {
                // A blank note on agree defaults to the localized pass text, and a blank note on
                // disagree defaults to the localized refuse text.
                if (StringUtils.isBlank(more)) {
                    more = BaseApplication.getContext().getString(R.string.handover_pass);
                }
            } else if (StringUtils.isBlank(more)) {
                more = BaseApplication.getContext().getString(R.string.btn_refuse);
            }
            params.addBodyParameter("more", more);
        }
        // action is captured by the callback below, so it must stay effectively final; more can be
        // reassigned above only because the callback never uses it.
        OkHttpRequest.post(action, params, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                boolean black = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.optString("result");
                    // A parse error leaves black false, so an unreadable body reports failure.
                    black = "ok".equalsIgnoreCase(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (black) {
                        // The posted path, such as service/agreeApply.action, is passed back so
                        // one view can tell agree, disagree and other actions apart.
                        getView().doExamineApplyRequestSuccess(action);
                    } else {
                        getView().doExamineApplyRequestFailed(action);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                try {
                    getView().doExamineApplyRequestFailed(action);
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
     * Nothing to set up.
     */
    @Override
    public void initialize() {

    }
}
