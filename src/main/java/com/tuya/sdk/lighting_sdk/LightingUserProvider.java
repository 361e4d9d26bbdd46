package com.tuya.sdk.lighting_sdk;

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
 * registry serves). No cloud is reachable: nobody is signed in, and every account call answers
 * its callback's onError with a network error.
 */
public final class LightingUserProvider implements ILightingUser {
    public static final String ERROR_CODE = "NETWORK_ERROR";
    public static final String ERROR_MSG = "lighting cloud not reachable";

    private static final LightingUserProvider INSTANCE = new LightingUserProvider();

    public static LightingUserProvider getInstance() {
        return INSTANCE;
    }

    private LightingUserProvider() {
    }

    @Override
    public User getUser() {
        return null;
    }

    @Override
    public boolean isLogin() {
        return false;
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
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
    }

    @Override
    public void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback) {
        if (callback != null) callback.onError(ERROR_CODE, ERROR_MSG);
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
