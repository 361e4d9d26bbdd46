/*
 * Adapts the loader interface onto RequestSender. Each public request method copies the headers
 * and form parts out of OkHttpRequestParams into plain maps and wraps them, with success and error
 * lambdas, in a RequestSender.RequestData. It then picks a RequestSender send method by HTTP verb
 * and body kind (file upload, JSON or form). Raw responses are decoded by parseResponse according
 * to the callback's baseRequestType and baseDataType, and transport errors are turned by
 * deliverError into numeric codes with localized messages. The one shared instance holds two
 * mutable parse keys: each request copies them when it is issued, and getInstance resets both to
 * "data" on every call.
 */
package com.teldatro.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback;
import com.oblaria.okhttplib.okhttp.OkHttpManager;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.Part;
import com.oblaria.okhttplib.okhttp.model.BaseDataObject;
import com.oblaria.okhttplib.okhttp.model.BaseDataObject2;
import com.oblaria.okhttplib.okhttp.platform.OkHttpParamsHelper;
import com.oblaria.okhttplib.okhttp.platform.Stat;
import com.oblaria.okhttplib.okhttp.utils.ParseUtils;
import com.oblaria.okhttplib.utils.StringUtils;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.retrofits.RequestSender;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers get the object only through getInstance; the private constructor allows no other
 * instances.
 */
public class OkHttpToRetrofit implements HttpRequestLoader {

    private static final String TAG = "OkHttpToRetrofit";

    /**
     * Created lazily under the class lock; volatile makes the assigned reference visible to
     * threads reading it outside that lock.
     */
    private static volatile OkHttpToRetrofit mOkHttpLib;
    /**
     * Sentinel for "no per-request timeout"; the send paths add a timeout header only for values
     * above zero, so 0 behaves the same as this value.
     */
    private static final int NO_DYNAMIC_TIMEOUT = -1;

    ///注意不要在其他随意设置解析key，可能会影响其他接口解析
    private String parseKey = "data";//第一层data
    /**
     * parseKey names the top-level field handed to ParseUtils.parseJson. parseKeyTwo names the
     * field nested inside that object and is read only for BaseDataObject2 callbacks.
     */
    private String parseKeyTwo = "data";//第二层data

    /**
     * Every call resets both parse keys to "data", so a key set through setParseKeyTwo lasts only
     * until the next getInstance call. For example, getInstance().setParseKeyTwo("result",
     * "list").postFormParseRequest(...) parses with result/list, but a later getInstance()
     * restores data/data.
     */
    public static OkHttpToRetrofit getInstance() {
        synchronized (OkHttpToRetrofit.class) {
            if (mOkHttpLib == null) {
                mOkHttpLib = new OkHttpToRetrofit();
            }
        }
        mOkHttpLib.setParseKeyTwo("data", "data");
        return mOkHttpLib;
    }

    private OkHttpToRetrofit() {
    }

    /**
     * A null or empty argument leaves that key as it is, so setParseKeyTwo("", "list") changes
     * only the second key. Returns this so a request call can follow directly.
     */
    public OkHttpToRetrofit setParseKeyTwo(String parseKey, String parseKeyTwo) {
        if (!TextUtils.isEmpty(parseKey)) {
            this.parseKey = parseKey;
        }
        if (!TextUtils.isEmpty(parseKeyTwo)) {
            this.parseKeyTwo = parseKeyTwo;
        }
        return this;
    }

    /**
     * The overloads below all end in the six-argument postFormParseRequest. Omitted arguments
     * default to isEncypt true, dynamicTimeout NO_DYNAMIC_TIMEOUT and otherClassInfo null.
     */
    @Override
    public void postFormParseRequest(String versionPath, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        postFormParseRequest(versionPath, params, null, callback);
    }

    @Override
    public void postFormParseRequest(String versionPath, OkHttpRequestParams params, int dynamicTimeout, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, versionPath, params,dynamicTimeout, null, callback);
    }

    @Override
    public void postFormParseRequest(boolean isEncypt, final String versionPath, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        postFormParseRequest(isEncypt, versionPath, params, null, callback);
    }

    @Override
    public void postFormParseRequest(boolean isEncypt, final String versionPath, OkHttpRequestParams params, int dynamicTimeout,BaseHttpRequestCallback callback) {
        postFormParseRequest(isEncypt,versionPath, params, dynamicTimeout,null, callback);
    }

    @Override
    public void postFormParseRequest(String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, versionPath, params, otherClassInfo, callback);
    }

    @Override
    public void postFormParseRequest(String versionPath, OkHttpRequestParams params, int dynamicTimeout, Class otherClassInfo, BaseHttpRequestCallback callback) {
        postFormParseRequest(true, versionPath, params, dynamicTimeout, otherClassInfo, callback);
    }

    @Override
    public void postFormParseRequest(boolean isEncypt, final String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        // The only place NO_DYNAMIC_TIMEOUT is filled in; callers that pass a timeout reach the
        // full method through the other overloads.
        postFormParseRequest(isEncypt, versionPath, params,NO_DYNAMIC_TIMEOUT, otherClassInfo, callback);
    }

    /**
     * Checks run in this order: file upload, then application/json, then plain form. A null params
     * skips both checks and sends an empty form with no headers, though the timeout header is
     * still added when positive.
     */
    @Override
    public void postFormParseRequest(boolean isEncypt, final String versionPath, OkHttpRequestParams params, int dynamicTimeout,Class otherClassInfo, BaseHttpRequestCallback callback) {
        RequestSender sender = RequestSender.getInstance();
        // The keys are captured now so the lambdas parse with the keys in force when the request
        // was issued, even if setParseKeyTwo or getInstance changes the fields before the response
        // arrives.
        final String requestParseKey = parseKey;
        final String requestParseKeyTwo = parseKeyTwo;
        // onStart comes before any mapping or sending. A null callback is accepted on every path,
        // and handleResponse and handlerError then do nothing at all.
        if (callback != null) {
            callback.onStart();
        }

        final Map<String, String> headers = new HashMap<>();
        final Map<String, Object> RequestParams = new HashMap<>();

        if (params != null) {
            // Copied by index into a HashMap, so a header name that appears twice in the builder
            // keeps only its last value.
            okhttp3.Headers headersParams = params.headers.build();
            if (headersParams != null && headersParams.size() > 0) {
                for (int i = 0; i < headersParams.size(); i++) {
                    headers.put(headersParams.name(i), headersParams.value(i));
                }
            }

            // Form parts are flattened to key and value; when a key repeats, the later part's
            // value wins.
            List<Part> requestParams = params.getFormParams();
            if (requestParams != null && requestParams.size() > 0) {
                for (int i = 0; i < requestParams.size(); i++) {
                    RequestParams.put(requestParams.get(i).getKey(), requestParams.get(i).getValue());
                }
            }

            // Tested before the JSON flag, so params marked as both file upload and JSON go
            // through upLoadRequestRaw.
            if (params.isFileUpload()) {//如果是文件上传
                // Added after the caller's headers, so it replaces any X-Request-Timeout the
                // caller set. The log treats the value as milliseconds, for example 30000 becomes
                // the header value "30000".
                if (dynamicTimeout > 0) {
                    headers.put("X-Request-Timeout", String.valueOf(dynamicTimeout));
                    KLog.i(TAG,"postFormParseRequest() 文件上传设置超时时间: " + dynamicTimeout + "ms");
                }
                // The raw body from getRequestBody is passed next to the RequestData; the maps
                // still carry the headers and the flattened form parts.
                sender.upLoadRequestRaw(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//                    o是返回结构，仅有成功和失败
                    KLog.i(TAG,"postFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
                    handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
                }, throwable -> {
//                    throwable是返回的错误
                    KLog.i(TAG,versionPath + ",postFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
                    handlerError(throwable,callback);
                }), params.getRequestBody());
                return;
            }

            if (params.isApplicationJson()) {// 如果是application/json提交
                if (dynamicTimeout > 0) {
                    headers.put("X-Request-Timeout", String.valueOf(dynamicTimeout));
                    KLog.i(TAG,"postFormParseRequest() JSON请求设置超时时间: " + dynamicTimeout + "ms");
                }
                // The params' getRequestIsLong flag is passed through unchanged, together with the
                // raw body.
                sender.sendRequestRaw(params.getRequestIsLong(), new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//                    o是返回结构，仅有成功和失败
                    KLog.i(TAG,"postFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
                    handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
                }, throwable -> {
//                    throwable是返回的错误
                    KLog.i(TAG,versionPath + ",postFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
                    handlerError(throwable,callback);
                }), params.getRequestBody());
                return;
            }
        }

        // Plain form path, reached for any params that is neither upload nor JSON, and also when
        // params is null.
        if (dynamicTimeout > 0) {
            headers.put("X-Request-Timeout", String.valueOf(dynamicTimeout));
            KLog.i(TAG,"postFormParseRequest() 表单请求设置超时时间: " + dynamicTimeout + "ms");
        }
        // sendRequest takes no raw body; only the two maps are sent.
        sender.sendRequest(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//                    o是返回结构，仅有成功和失败
            KLog.i(TAG,"postFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
            handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
        }, throwable -> {
//                    throwable是返回的错误
            KLog.i(TAG,versionPath + ",postFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
            handlerError(throwable,callback);
        }));
    }

    /**
     * Same mapping as the POST path, with no file-upload branch and no timeout header. JSON bodies
     * go to sendPutRequestRaw with the raw body; everything else goes to sendPutRequest.
     */
    @Override
    public void putFormParseRequest(String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        KLog.i(TAG, "okhttp", "putFormParseRequest~");
        RequestSender sender = RequestSender.getInstance();
        final String requestParseKey = parseKey;
        final String requestParseKeyTwo = parseKeyTwo;
        if (callback != null) {
            callback.onStart();
        }

        final Map<String, String> headers = new HashMap<>();
        final Map<String, Object> RequestParams = new HashMap<>();

        if (params != null) {
            okhttp3.Headers headersParams = params.headers.build();
            if (headersParams != null && headersParams.size() > 0) {
                for (int i = 0; i < headersParams.size(); i++) {
                    headers.put(headersParams.name(i), headersParams.value(i));
                }
            }

            List<Part> requestParams = params.getFormParams();
            if (requestParams != null && requestParams.size() > 0) {
                for (int i = 0; i < requestParams.size(); i++) {
                    RequestParams.put(requestParams.get(i).getKey(), requestParams.get(i).getValue());
                }
            }

            if (params.isApplicationJson()) {// 如果是application/json提交
                sender.sendPutRequestRaw(params.getRequestIsLong(), new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//                    o是返回结构，仅有成功和失败
                    KLog.i(TAG, "putFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
                    handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
                }, throwable -> {
//                    throwable是返回的错误
                    KLog.i(TAG,versionPath + ",putFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
                    handlerError(throwable,callback);
                }), params.getRequestBody());
                return;
            }
        }

        KLog.i(TAG, "putFormParseRequest() start ~~~~~~~~~~~~~~~~~~~~~~~");
        sender.sendPutRequest(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//          o是返回结构，仅有成功和失败
            KLog.i(TAG, "putFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
            handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
        }, throwable -> {
//          throwable是返回的错误
            KLog.i(TAG,versionPath + ",putFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
            handlerError(throwable,callback);
        }));
    }

    /**
     * Mirrors putFormParseRequest, with sendDeleteRequestRaw for JSON bodies and sendDeleteRequest
     * otherwise.
     */
    @Override
    public void deleteFormParseRequest(String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        KLog.i(TAG, "okhttp", "deleteFormParseRequest~");
        RequestSender sender = RequestSender.getInstance();
        final String requestParseKey = parseKey;
        final String requestParseKeyTwo = parseKeyTwo;
        if (callback != null) {
            callback.onStart();
        }

        final Map<String, String> headers = new HashMap<>();
        final Map<String, Object> RequestParams = new HashMap<>();

        if (params != null) {
            okhttp3.Headers headersParams = params.headers.build();
            if (headersParams != null && headersParams.size() > 0) {
                for (int i = 0; i < headersParams.size(); i++) {
                    headers.put(headersParams.name(i), headersParams.value(i));
                }
            }

            List<Part> requestParams = params.getFormParams();
            if (requestParams != null && requestParams.size() > 0) {
                for (int i = 0; i < requestParams.size(); i++) {
                    RequestParams.put(requestParams.get(i).getKey(), requestParams.get(i).getValue());
                }
            }

            if (params.isApplicationJson()) {// 如果是application/json提交
                sender.sendDeleteRequestRaw(params.getRequestIsLong(), new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//                    o是返回结构，仅有成功和失败
                    KLog.i(TAG, "deleteFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
                    handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
                }, throwable -> {
//                    throwable是返回的错误
                    KLog.i(TAG,versionPath + ",deleteFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
                    handlerError(throwable,callback);
                }), params.getRequestBody());
                return;
            }
        }

        KLog.i(TAG, "deleteFormParseRequest() start ~~~~~~~~~~~~~~~~~~~~~~~");
        sender.sendDeleteRequest(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//          o是返回结构，仅有成功和失败
            KLog.i(TAG, "deleteFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
            handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
        }, throwable -> {
//          throwable是返回的错误
            KLog.i(TAG,versionPath + ",deleteFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
            handlerError(throwable,callback);
        }));
    }


    /**
     * Always sends through sendGetRequest with the two maps. The upload and JSON flags and the raw
     * body are not consulted here.
     */
    @Override
    public void getFormParseRequest(String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        KLog.i(TAG, "okhttp", "getFormParseRequest~" + versionPath);
        RequestSender sender = RequestSender.getInstance();
        final String requestParseKey = parseKey;
        final String requestParseKeyTwo = parseKeyTwo;
        if (callback != null) {
            callback.onStart();
        }

        final Map<String, String> headers = new HashMap<>();
        final Map<String, Object> RequestParams = new HashMap<>();

        if (params != null) {
            okhttp3.Headers headersParams = params.headers.build();
            if (headersParams != null && headersParams.size() > 0) {
                for (int i = 0; i < headersParams.size(); i++) {
                    headers.put(headersParams.name(i), headersParams.value(i));
                    // Each header name and value is written to the log as it is copied.
                    KLog.i(TAG, "head " + i + ":" + headersParams.name(i) + ":" + headersParams.value(i));
                }
            }

            List<Part> requestParams = params.getFormParams();
            if (requestParams != null && requestParams.size() > 0) {
                for (int i = 0; i < requestParams.size(); i++) {
                    RequestParams.put(requestParams.get(i).getKey(), requestParams.get(i).getValue());
                }
            }
        }
        KLog.i(TAG, "getFormParseRequest() start ~~~~~~~~~~~~~~~~~~~~~~~");
        sender.sendGetRequest(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//          o是返回结构，仅有成功和失败
            KLog.i(TAG, "getFormParseRequest() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
            handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);

        }, throwable -> {
//          throwable是返回的错误
            KLog.i(TAG,versionPath + ",getFormParseRequest() failed ~~~~~~~~~~~~~~~~~~~~~~~");
            handlerError(throwable,callback);
        }));
    }

    /**
     * Not part of the loader interface. It maps headers and form parts the same way but ignores
     * the upload and JSON flags, and it always sends through sendPostArrayRequest.
     */
    public void postFormParseJSONArray(String versionPath, OkHttpRequestParams params, Class otherClassInfo, BaseHttpRequestCallback callback) {
        KLog.i("okhttp", "postFormParseJSONArray~");
        RequestSender sender = RequestSender.getInstance();
        final String requestParseKey = parseKey;
        final String requestParseKeyTwo = parseKeyTwo;
        KLog.i(TAG, "postFormParseJSONArray() start ~~~~~~~~~~~~~~~~~~~~~~~");

        if (callback != null) {
            callback.onStart();
        }

        final Map<String, String> headers = new HashMap<>();
        final Map<String, Object> RequestParams = new HashMap<>();

        if (params != null) {
            okhttp3.Headers headersParams = params.headers.build();
            if (headersParams != null && headersParams.size() > 0) {
                for (int i = 0; i < headersParams.size(); i++) {
                    headers.put(headersParams.name(i), headersParams.value(i));
                }
            }

            List<Part> requestParams = params.getFormParams();
            if (requestParams != null && requestParams.size() > 0) {
                for (int i = 0; i < requestParams.size(); i++) {
                    RequestParams.put(requestParams.get(i).getKey(), requestParams.get(i).getValue());
                }
            }
        }

        sender.sendPostArrayRequest(new RequestSender.RequestData<>(versionPath, RequestParams, headers, o -> {
//          o是返回结构，仅有成功和失败
            KLog.i(TAG, "postFormParseJSONArray() success ~~~~~~~~~~~~~~~~~~~~~~~" + versionPath);
            handleResponse(o, otherClassInfo, callback, requestParseKey, requestParseKeyTwo);
        }, throwable -> {
//          throwable是返回的错误
            KLog.i(TAG,versionPath + ",postFormParseJSONArray() failed ~~~~~~~~~~~~~~~~~~~~~~~");
            handlerError(throwable,callback);
        }));

    }

    /**
     * GET without a target class: otherClassInfo is null.
     */
    @Override
    public void getFormParseRequest(String versionPath, OkHttpRequestParams params, BaseHttpRequestCallback callback) {
        getFormParseRequest(versionPath, params, null, callback);
    }

    /**
     * Platform overloads default isEncrypt to true and otherClassInfo to null, and end in the
     * five-argument version.
     */
    @Override
    public void postPlatformRequest(String path, OkHttpRequestParams params, OnPlatformCallback callback) {
        postPlatformRequest(path, params, null, callback);
    }

    @Override
    public void postPlatformRequest(boolean isEncrypt, String path, OkHttpRequestParams params, OnPlatformCallback callback) {
        postPlatformRequest(isEncrypt, path, params, null, callback);
    }

    @Override
    public void postPlatformRequest(String path, OkHttpRequestParams params, Class otherClassInfo, OnPlatformCallback callback) {
        postPlatformRequest(true, path, params, otherClassInfo, callback);
    }

    /**
     * The platform base URL from OkHttpManager is used as the request path. When it is null, the
     * callback gets onFailure 1001 at once, without onStart or onFinish. An empty but non-null URL
     * is not caught here.
     */
    @Override
    public void postPlatformRequest(boolean isEncrypt, final String path, OkHttpRequestParams params, Class otherClassInfo, OnPlatformCallback callback) {
        String baseUrl = OkHttpManager.getInstance().getPlatformUrl();
        if (baseUrl == null) {
            if (callback != null) {
                callback.onFailure(1001, "url is empty !");
            }
            return;
        }

        // addBaseOkHttpParams works on params in place before sortSign, and the object sortSign
        // returns is what gets sent.
        OkHttpParamsHelper.addBaseOkHttpParams(params, path);
        params = OkHttpParamsHelper.sortSign(params);
        // Goes through getInstance(), which resets the parse keys, so platform responses are
        // parsed with data/data whatever keys were set before.
        getInstance().postFormParseRequest(baseUrl, params, otherClassInfo, callback);
    }

    /**
     * The finally block runs onFinish even when parsing or a callback method throws.
     */
    private void handleResponse(Object o, Class otherClassInfo, BaseHttpRequestCallback callback, String parseKey, String parseKeyTwo) {
        if (callback == null) return;
        // Then the request is finished: the finish hook pairs with the onStart above.
        try { parseResponse(o, otherClassInfo, callback, parseKey, parseKeyTwo); } finally { callback.onFinish(); }
    }

    /**
     * The callback's baseRequestType is tested first: String, JSONObject and JSONArray are
     * delivered without reading an envelope. Otherwise baseDataType selects an envelope layout:
     * BaseDataObject, BaseDataObject2, Stat, or, for any other type, the whole body mapped onto
     * baseRequestType. Every path that does not return ends in onFailure 1002.
     */
    private void parseResponse(Object o, Class otherClassInfo, BaseHttpRequestCallback callback, String parseKey, String parseKeyTwo) {
        String resultMessage = o.toString();

        // An empty body is reported as 1001, the same code used when the platform URL is missing.
        if (StringUtils.isEmpty(resultMessage)) {
            callback.onFailure(1001, AppDataAttach.getApplicationContext().getString(R.string.service_error));
            return;
        }

        JSONObject object;
        JSONArray array;
        // The raw response text is delivered as it is, with no JSON check.
        if (callback.baseRequestType == String.class) {
            callback.onSuccess(resultMessage);
            return;
        } else if (callback.baseRequestType == JSONObject.class) {
            // A parse exception is logged and leaves object null, so that case falls through to
            // the final 1002 failure.
            try {
                object = JSON.parseObject(resultMessage);
            } catch (Exception e) {
                KLog.e(TAG, e.getMessage());
                object = null;
            }
            if (object != null) {
                callback.onSuccess(object);
                return;
            }
        } else if (callback.baseRequestType == JSONArray.class) {
            // Same rule as the JSONObject branch: a parse failure or a null result ends in 1002.
            try {
                array = JSON.parseArray(resultMessage);
            } catch (Exception e) {
                KLog.e(TAG, e.getMessage());
                array = null;
            }
            if (array != null) {
                callback.onSuccess(array);
                return;
            }
        } else {
            // Envelope with result, message, desc, isError and data fields; success or failure is
            // judged before any payload is parsed.
            if (callback.baseDataType == BaseDataObject.class || callback.baseDataType == BaseDataObject2.class) {
                try {
                    object = JSON.parseObject(resultMessage);

                    if (object != null) {
                        String result = ParseUtils.parseResult(object, "result");
                        String message = ParseUtils.parseResult(object, "message");
                        String desc = ParseUtils.parseResult(object, "desc");
                        Boolean isError = ParseUtils.parseBoolean(object, "isError");
                        Object data = object.get("data");

                        // StringUtils.isResultOk decides success from result, isError and desc
                        // together.
                        if (!StringUtils.isResultOk(result, isError, desc)) {
                            // An errorCode inside data takes priority over the message. For a
                            // failed envelope whose data is {"errorCode":"X"}, the callback gets
                            // onSuccessError(result, "X").
                            JSONObject obj = object.getJSONObject("data");
                            if (obj != null) {
                                String code = obj.getString("errorCode");
                                if (!TextUtils.isEmpty(code)) {
                                    callback.onSuccessError(result, code);
                                    return;
                                }
                            }

                            // An empty result code is replaced by the message, so the error
                            // manager still receives a lookup key.
                            if (TextUtils.isEmpty(result)) {
                                result = message;
                            }
                            // Trace: the manager returns the error_str_null text and the server
                            // message is "bad", so "bad" is kept. The manager returns a specific
                            // text, so that text is used. Both message and manager text are empty,
                            // so the manager text is used.
                            if (OkHttpManager.getInstance().getHttpErrorManager() != null) {
                                String managerMessage = OkHttpManager.getInstance().getHttpErrorManager().onResultMessage(result);
                                // 错误管理器没有对应提示时，使用服务端返回的message
                                if (!managerMessage.equals(AppDataAttach.getApplicationContext().getString(R.string.error_str_null)) || StringUtils.isEmpty(message)) {
                                    message = managerMessage;
                                }
                            } else {
                                // Without an error manager, this fixed literal replaces whatever
                                // message the server sent.
                                message = "服务异常";
                            }

                            callback.onSuccessError(result, message);
                            return;
                        }

                        // Needs parseKey at the top level. The total is read from inside that
                        // object, and parseKeyTwo is parsed within it. With data/data,
                        // {"data":{"total":12,"data":[...]}} yields total2 12 and data3 from the
                        // inner array. If parseKey is missing, the result is 1002.
                        if (callback.baseDataType == BaseDataObject2.class) {
                            if (object.containsKey(parseKey)) {
                                JSONObject data2 = object.getJSONObject(parseKey);
                                Integer total2 = ParseUtils.parseTotal(data2, "total");//服务器返回的总共条数
                                Object data3 = ParseUtils.parseJson(data2, parseKeyTwo, callback.baseRequestType, otherClassInfo);

                                if (data3 instanceof UserShopTagModel) {
                                    KLog.i(TAG, "getEnterpriseTagTree parse success:UserShopTagModel");
                                }

                                // Both success overloads are called, first without and then with
                                // the total.
                                callback.onSuccess(data3);
                                callback.onSuccess(data3, total2);
                                return;
                            }
                        } else if (callback.baseDataType == BaseDataObject.class) {

                            // A bare integer in the "data" field is delivered as it is. This test
                            // reads "data" directly, whatever parseKey is set to.
                            if (data instanceof Integer) {
                                KLog.i(TAG, "on success result: " + data);
                                callback.onSuccess(data);
                                return;
                            }

                            // Otherwise the field named by parseKey is converted to
                            // baseRequestType, with otherClassInfo passed along to
                            // ParseUtils.parseJson.
                            data = ParseUtils.parseJson(object, parseKey, callback.baseRequestType, otherClassInfo);
                            callback.onSuccess(data);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown in this block, from parsing or from the callback methods
                    // it calls, are logged, and control then falls through to the 1002 failure
                    // below.
                    KLog.e("okhttp", e.getMessage());
                    e.printStackTrace();
                }
            } else if (callback.baseDataType == Stat.class) {
                // Stat envelope: ParseUtils.parseStat builds the status, and
                // StringUtils.isResultSuccess judges it.
                try {
                    object = JSON.parseObject(resultMessage);

                    if (object != null) {
                        Stat stat = ParseUtils.parseStat(object);
                        if (!StringUtils.isResultSuccess(stat)) {
                            // On a failed status, the whole Stat object goes to the callback in
                            // place of a code and message.
                            callback.onSuccessError(stat);
                            return;
                        }
                        // Here the total comes from the top-level object, unlike the
                        // BaseDataObject2 path, which reads it inside the parseKey object.
                        Integer total = ParseUtils.parseTotal(object, "total");//服务器返回的总共条数
                        Object data = ParseUtils.parseJson(object, parseKey, callback.baseRequestType, otherClassInfo);
                        // Both success overloads are called, the second one also receiving the
                        // total.
                        callback.onSuccess(data, stat);
                        callback.onSuccess(data, stat, total);
                        return;
                    }
                } catch (Exception e) {
                    KLog.e("okhttp", e.getMessage());
                    e.printStackTrace();
                }
            } else {
                try {
                    // Any other data type: the whole body is mapped onto baseRequestType. A null
                    // result or an exception ends in 1002.
                    Object data = JSON.parseObject(resultMessage, callback.baseRequestType);
                    if (data != null) {
                        callback.onSuccess(data);
                        return;
                    }
                } catch (Exception e) {
                    KLog.e("okhttp", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        // Shared fallback for every branch that did not return: unparseable JSON, a missing
        // parseKey for BaseDataObject2, or a caught exception.
        callback.onFailure(1002, AppDataAttach.getApplicationContext().getString(R.string.service_error));
    }

    /**
     * As with handleResponse, a null callback gets nothing, and the finally block runs onFinish
     * after the failure is delivered.
     */
    private void handlerError(Throwable throwable, BaseHttpRequestCallback callback) {
        if (callback == null) return;
        try { deliverError(throwable, callback); } finally { callback.onFinish(); }
    }

    /**
     * Failure codes used in this class: 1001 for an empty body, 1002 for an unusable body, and
     * 1003 for an error without a message or with an unrecognized one. Recognized errors get the
     * HTTP-style code from httpStatusInfo2Code.
     */
    private void deliverError(Throwable throwable, BaseHttpRequestCallback callback) {
        KLog.e(TAG, "handlerError()" + throwable.getMessage());
        // A throwable whose message is null is reported as 1003 with the error_str_null text.
        if (throwable == null || throwable.getMessage() == null) {
            callback.onFailure(1003, AppDataAttach.getApplicationContext().getString(R.string.error_str_null));
            return;
        }
        // Zero means no known pattern was found, and that case gets the same 1003 result as a
        // missing message.
        int code = httpStatusInfo2Code(throwable.getMessage());
        if (code != 0) {
            callback.onFailure(code, httpStatusCode2Info(code));
            return;
        }
        callback.onFailure(1003, AppDataAttach.getApplicationContext().getString(R.string.error_str_null));
    }

    /**
     * Substring tests run in a fixed order and the first match wins; String.contains is
     * case-sensitive. "HTTP 404 Not Found" gives 404, "java.net.SocketTimeoutException: timeout"
     * gives 408, and "Connection reset" gives 0. The digits may appear anywhere in the text.
     */
    private int httpStatusInfo2Code(String message) {
        if (message.contains("404")) {
            return 404;
        } else if (message.contains("403")) {
            return 403;
        } else if (message.contains("414")) {
            return 414;
        } else if (message.contains("500")) {
            return 500;
        } else if (message.contains("502")) {
            return 502;
        } else if (message.contains("503")) {
            return 503;
        } else if (message.contains("timeout")) {
            // Only lowercase "timeout" matches, and it is reported as 408.
            return 408;
        } else if (message.contains("Unable to resolve host")) {
            // A host-lookup failure is reported as 400, which httpStatusCode2Info shows as the
            // network_slow text.
            return 400;
        } else {
            return 0;
        }
    }

    /**
     * Codes outside the switch return "". httpStatusInfo2Code yields only the listed codes or 0,
     * and deliverError never passes 0 here.
     */
    private String httpStatusCode2Info(int status) {
        String info = "";
        switch (status) {
            case 400:
                info = AppDataAttach.getApplicationContext().getString(R.string.network_slow);
                break;
            case 403:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_403);
                break;
            case 404:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_404);
                break;
            case 408:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_408);
                break;
            case 414:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_414);
                break;
            // Reuses the service_error text, so a 500 shows the same message as the 1001 and 1002
            // response failures.
            case 500:
                info = AppDataAttach.getApplicationContext().getString(R.string.service_error);
                break;
            case 502:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_502);
                break;
            case 503:
                info = AppDataAttach.getApplicationContext().getString(R.string.http_status_503);
                break;
        }
        return info;
    }
}
