package com.tuya.sdk.lighting_sdk;

import com.google.gson.JsonObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingUser;
import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Stands in for the lighting SDK's user provider (the SDK's cloud account service, which no
 * registry serves). Signing in with a user name or uid and password goes to the backend stand-in
 * like the app's own sign-in ("tuya.m.user.uid.password.login" with userName, password,
 * countryCode): an answer holding a token signs the user in (isLogin, getUser), any other ends in
 * onError. Every other account call answers its callback's onError with a network error.
 */
public final class LightingUserProvider implements ILightingUser {
    public static final String ERROR_CODE = "NETWORK_ERROR";
    public static final String ERROR_MSG = "lighting cloud not reachable";

    public static final String API_LOGIN = "tuya.m.user.uid.password.login";

    private static final LightingUserProvider INSTANCE = new LightingUserProvider();
    private final Business business = new Business();
    private volatile User user;

    public static LightingUserProvider getInstance() {
        return INSTANCE;
    }

    private LightingUserProvider() {
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public boolean isLogin() {
        return user != null;
    }

    @Override
    public void checkCodeWithUserName(String userName, String region, String code, IResultCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void registerWithUserName(String userName, String password, String countryCode, String code, IRegisterCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void loginWithUserName(String userName, String password, String countryCode, ILoginCallback callback) {
        login(userName, password, countryCode, callback);
    }

    @Override
    public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
        login(uid, password, countryCode, callback);
    }

    private void login(String userName, String password, String countryCode, ILoginCallback callback) {
        ApiParams params = new ApiParams(API_LOGIN, "1.0");
        params.putPostData("userName", userName);
        params.putPostData("password", password);
        params.putPostData("countryCode", countryCode);
        business.asyncRequest(params, JsonObject.class, new Business.ResultListener<JsonObject>() {
            @Override
            public void onFailure(BusinessResponse response, JsonObject result, String apiName) {
                if (callback != null) callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, JsonObject result, String apiName) {
                if (result == null || !result.has("token")) {
                    if (callback != null) callback.onError("USER_NAME_OR_PWD_ERROR", result != null && result.has("errordescription") ? result.get("errordescription").getAsString() : "");
                    return;
                }
                user = new User();
                if (callback != null) callback.onSuccess(user);
            }
        });
    }

    @Override
    public void loginWithVerifyCode(String userName, String code, String countryCode, ILoginCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void logout(ILogoutCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void fetchUserPermissions(ITuyaResultCallback<UserPermissionData> callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void sendVerifyCodeWithUserName(String userName, int codeType, String countryCode, IResultCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void getKeyFromPassword(String password, ITuyaResultCallback<String> callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void updateNickname(String nickName, IReNickNameCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void resetPassword(String userName, String passwd, String countryCode, String code, IResultCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void withdrawAccount(String reason, ITuyaResultCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }
}
