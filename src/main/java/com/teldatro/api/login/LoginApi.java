/*
 * Sends the app's login requests and passes their outcomes to a caller-supplied
 * StringHttpRequestCallback. Account login and phone login build a fastjson body, hash any
 * password with MD5, and post it as JSON to the mobileLogin path through OkHttpRequest. Both write
 * a copy of their parameters, without the password, to the "loginInfo" log file through
 * LogSaveUtils. One-tap login sends a parameter map as a GET through RequestSender, while binding
 * posts form fields and treats an isError flag in the reply as failure. Transport and server
 * errors reach the caller as onFailure with -1, except in binding, which passes the transport's
 * number through.
 */
package com.teldatro.api.login;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.User;
import com.teldatro.retrofits.RequestSender;
import com.teldatro.retrofits.RsGenerator;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.utils.JsonUtil;
import com.teldatro.utils.LogSaveUtils;
import com.teldatro.utils.MD5;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 登录
 */
public class LoginApi extends BaseApi {

    /**
     * Lazily created shared instance, read and assigned only inside the class-level lock in
     * getInstance.
     */
    private static volatile LoginApi loginApi;

    /**
     * Private, so instances come only from getInstance.
     */
    private LoginApi() {
    }

    public static LoginApi getInstance() {
        // The check and the creation both run under the class lock, so concurrent first calls
        // still produce one instance; every call takes the lock, not only the first.
        synchronized (LoginApi.class) {
            if (loginApi == null) {
                loginApi = new LoginApi();
            }
            return loginApi;
        }
    }

    /**
     * 登录接口
     * @param applicationContext 用于写入登录日志
     * */
    public void onLogin(Context applicationContext,
                        String userNumber,
                        String userPassword,
                        int languageCode, boolean checkPhone,
                        String passCode,
                        String phone,
                        final StringHttpRequestCallback callback) {

        //构建参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", userNumber);
        // Only the MD5 hash goes into the request body, never the plain password.
        jsonObject.put("password", MD5.md5(userPassword));
        // loginType is sent as the string "3", while lang stays a number.
        jsonObject.put("loginType", String.valueOf(3));
        jsonObject.put("lang", languageCode);
        jsonObject.put("deviceSerialNo", DeviceUtils.getDeviceIdNew());
        jsonObject.put("deviceName", DeviceUtils.getPhoneModel());
        jsonObject.put("checkEnterprise", "1");

        // The SMS code and phone are added only when checkPhone is true; otherwise passCode and
        // phone are ignored.
        if (checkPhone){
            jsonObject.put("msgCheckCode", passCode);
            jsonObject.put("phone", phone);
        }
        // 写入日志的参数不含密码
        JSONObject logParams = new JSONObject(new HashMap<>(jsonObject));
        logParams.remove("password");
        OkHttpRequestParams okParams = new OkHttpRequestParams();
        okParams.applicationJson(jsonObject);
        OkHttpRequest.post("teldatro-privilege/user/mobileLogin", okParams, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    org.json.JSONObject jsonObject1 =new org.json.JSONObject(response);

                        // optString gives an empty string when data is missing; if no User is
                        // parsed, the error log below is skipped.
                        User user=JSON.parseObject(jsonObject1.optString("data"),User.class);
                        // Only the credential-error result is logged as an error, together with
                        // the full URL from RsGenerator and the logged parameters. Control then
                        // still falls through to the success log and callback.onSuccess, so the
                        // caller must check the result itself.
                        if(user!=null&&user.result.equals("USER_NAME_OR_PWD_ERROR")){
                            String logText="login_error="+ user.result+"\n"+"login_url="+RsGenerator.getBaseUrl()+"teldatro-privilege/user/mobileLogin"+"\n"+ "login_params="+logParams.toJSONString();
                            LogSaveUtils.saveLogFile(applicationContext,"loginInfo",logText);
                        }
                } catch (JSONException e) {
                    // For an unparseable reply the caller gets onSuccessError with the request's
                    // JSON text, and the return skips the success log and onSuccess.
                    callback.onSuccessError("jsonError",jsonObject.toJSONString());
                    return;
                }
                // Reached for every parseable reply, including the credential-error case logged
                // above.
                LogSaveUtils.saveLogFile(applicationContext,"loginInfo","login_success="+ logParams.toJSONString());
                callback.onSuccess(response);
            }

            @Override
            public void onSuccessError(String errerNo, String message) {
                super.onSuccessError(errerNo, message);
                // Server-reported errors become onFailure with -1, and the original error number
                // is dropped.
                callback.onFailure(-1, message);
            }

            @Override
            public void onFailure(int errno, String message) {
                super.onFailure(errno, message);
                // Transport failures are also reported with -1, not the received errno.
                callback.onFailure(-1, message);
            }
        });
    }


    /**
     * Logs in by phone number and SMS check code, with the national code. The password is hashed
     * and sent only when material is true. The reply handling mirrors onLogin, but the error check
     * uses the reply's isError flag.
     */
    public void onPhoneLogin(final Context applicationContext,String nationCode,String phoneNumber, String userPassword, int languageCode, boolean material, String passCode,final StringHttpRequestCallback callback) {

        //构建参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phoneNumber);
        jsonObject.put("msgCheckCode", passCode);
        jsonObject.put("loginType", String.valueOf(3));
        jsonObject.put("lang", languageCode);
        jsonObject.put("deviceSerialNo", DeviceUtils.getDeviceIdNew());
        jsonObject.put("deviceName", DeviceUtils.getPhoneModel());
        jsonObject.put("checkEnterprise", "1");
        jsonObject.put("nationalCode",nationCode);//国际区号
        if(material){
            jsonObject.put("password", MD5.md5(userPassword));
        }
        // 写入日志的参数不含密码
        JSONObject logParams = new JSONObject(new HashMap<>(jsonObject));
        logParams.remove("password");
        OkHttpRequestParams okParams = new OkHttpRequestParams();
        okParams.applicationJson(jsonObject);
        OkHttpRequest.post("teldatro-privilege/user/mobileLogin", okParams, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    org.json.JSONObject jsonObject1 =new org.json.JSONObject(response);
                    // When isError is true, the whole reply and the request parameters are logged;
                    // the reply is still delivered through onSuccess.
                    if(jsonObject1.optBoolean("isError")){
                        String logText="onPhoneLogin_error="+ JsonUtil.objectToJson(jsonObject1)+"\n"+"login_url="+RsGenerator.getBaseUrl()+"teldatro-privilege/user/mobileLogin"+"\n"+ "login_params="+logParams.toJSONString();
                        LogSaveUtils.saveLogFile(applicationContext,"loginInfo",logText);
                    }

                    // Unlike onLogin, the caller is notified before the success entry is written,
                    // and that entry is written even when isError was true.
                    callback.onSuccess(response);
                    LogSaveUtils.saveLogFile(applicationContext,"loginInfo","onPhoneLogin_success="+ logParams.toJSONString());

                } catch (JSONException e) {
                    // A parse failure passes the exception message rather than the request body.
                    callback.onSuccessError("jsonError",e.getMessage());
                }
            }

            @Override
            public void onSuccessError(String errerNo, String message) {
                super.onSuccessError(errerNo, message);
                callback.onFailure(-1, message);
            }

            @Override
            public void onFailure(int errno, String message) {
                super.onFailure(errno, message);
                callback.onFailure(-1, message);
            }
        });
    }

    /**
     * Completes a one-tap login. It sends preno as processId, code as authCode and number as
     * token, together with device data and the caller's loginType, as a GET through RequestSender.
     */
    public void onOneLogin(Context context,
                           String preno,
                           String number,
                           String code,
                           boolean numberCode,
                           int loginType,
                           final StringHttpRequestCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        Map<String, String> params = new HashMap<>();
        params.put("processId", preno);
        params.put("authCode", code);
        params.put("token", number);
        params.put("deviceSerialNo", DeviceUtils.getDeviceIdNew());
        params.put("deviceName", DeviceUtils.getPhoneModel());
        params.put("loginType", String.valueOf(loginType));
        params.put("checkEnterprise", "1");

        RequestSender.RequestData requestData =
                new RequestSender.RequestData<>("/teldatro-privilege/onelogin/result",
                        params, headers, o -> {
                    // Success hands the reply's toString to the caller without looking at any
                    // error flag.
                    callback.onSuccess(o.toString());
                }, throwable -> {
                    // A null throwable still counts as failure and is reported with the localized
                    // connect_unknown_failed text.
                    if (throwable != null) {
                        callback.onFailure(-1, throwable.getMessage());
                    } else {
                        callback.onFailure(-1, context.getResources().getString(R.string.connect_unknown_failed));
                    }
                });
        RequestSender.getInstance().sendGetRequest(requestData);
    }

    /**
     * Binds a one-tap result by posting form fields to onelogin/bind. It reports success only when
     * the reply's isError flag is false or absent.
     */
    public void onOneBind(Context context,
                          String preno,
                          String number,
                          String code,
                          boolean numberCode,
                          final StringHttpRequestCallback callback) {
        OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
        okHttpRequestParams.addBodyParameter("processId", preno);
        okHttpRequestParams.addBodyParameter("authCode", code);
        okHttpRequestParams.addBodyParameter("token", number);
        okHttpRequestParams.addBodyParameter("deviceSerialNo", DeviceUtils.getDeviceIdNew());
        okHttpRequestParams.addBodyParameter("deviceName", DeviceUtils.getPhoneModel());
        // numberCode is sent as "1" or "0" under isPhoneEncode.
        okHttpRequestParams.addBodyParameter("isPhoneEncode", numberCode ? "1" : "0");
        // Here loginType is always "3", unlike onOneLogin, which takes it from the caller.
        okHttpRequestParams.addBodyParameter("loginType", "3");
        OkHttpRequest.post("teldatro-privilege/onelogin/bind", okHttpRequestParams, new StringHttpRequestCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    // optBoolean yields false when isError is missing, so such replies count as
                    // success.
                    if (!jsonObject.optBoolean("isError")) {
                        callback.onSuccess(response);
                    } else {
                        // On error, the server's message field goes to onFailure; it is empty if
                        // the field is missing.
                        String msg = (new org.json.JSONObject(response)).optString("message");
                        callback.onFailure(-1, msg);
                    }
                } catch (JSONException e) {
                    callback.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onSuccessError(String errerNo, String message) {
                super.onSuccessError(errerNo, message);
                callback.onFailure(-1, message);
            }

            @Override
            public void onFailure(int errno, String message) {
                super.onFailure(errno, message);
                // Unlike the other handlers, the transport's error number is passed through
                // unchanged.
                callback.onFailure(errno, message);
            }
        });
    }
}
