package com.teldatro.api.aicheck;

import android.content.Context;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.model.videosetting.ShopSceneModel;
import com.teldatro.retrofits.RResponse;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.retrofits.Response;
import com.teldatro.retrofits.models.CommonObjectParse;
import com.teldatro.retrofits.models.DataListParse;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AiCheckApi extends BaseApi {

    private static final String TAG = "AiCheckApi";

    private static volatile AiCheckApi aiCheckApi = null;

    private AiCheckApi() {

    }

    public static AiCheckApi getInstance() {
        synchronized (AiCheckApi.class) {
            if (aiCheckApi == null) {
                aiCheckApi = new AiCheckApi();
            }
        }
        return aiCheckApi;
    }

    public void getScenes(OkHttpRequestParams requestParams,
                                     OnResponseCallback<List<ShopSceneModel>> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("shopweb-check/scene/getDeptSceneHasConfigByDeptId",
                requestParams, ShopSceneModel.class, onResponseCallback);
    }

    public void getMoreScenes(Context context, HashMap requestParams,
                              RResponse<List<ShopSceneModel>> callback) {
        getRequestSender().sendRequest(new RequestSender.RequestData<Object>("shopweb-check/scene/getDeptSceneHasConfigByDeptId",
                requestParams, getCommonHeaders(),
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        KLog.i(TAG, "success:" + response);
                        if (response != null) {
                            Type type = new TypeToken<CommonObjectParse<DataListParse<ShopSceneModel>>>() {}.getType();
                            CommonObjectParse commonOBjectParse = new Gson().fromJson(response.toString(), type);
                            if (commonOBjectParse != null) {
                                if ("ok".equals(commonOBjectParse.getResult())) {
                                    callback.onResponse(((DataListParse) commonOBjectParse.getData()).getData());
                                } else {
                                    callback.onError(1002, commonOBjectParse.getResult());
                                }
                            }else {
                                KLog.i(TAG, "request error : " + commonOBjectParse);
                                callback.onError(1002, null);
                            }
                        } else {
                            callback.onError(1002, null);
                        }
                    }
                }, error -> {
                    KLog.i(TAG, "error:" + error.getMessage());
                    callback.onError(1003, error.getMessage());
                }));
    }

    private HashMap getCommonHeaders() {
        HashMap headers = new HashMap();
        if (!TextUtils.isEmpty(LoginUtils.getCachedUserToken())) {
            headers.put("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo());
        }
        return headers;
    }
}
