/*
 * Declares account operations: registration, login by user name, uid or verify code, logout,
 * sending and checking verify codes, password reset, nickname update, account withdrawal,
 * permission fetching and getKeyFromPassword. getUser and isLogin answer directly, and every other
 * method reports through a callback.
 */
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.sdk.api.IResultCallback;

public interface ILightingUser {
    User getUser();

    boolean isLogin();

    void checkCodeWithUserName(String userName, String region, String code, IResultCallback callback);

    void registerWithUserName(String userName, String password, String countryCode, String code, IRegisterCallback callback);

    void loginWithUserName(String userName, String password, String countryCode, ILoginCallback callback);

    /**
     * Argument order differs from loginWithUserName: countryCode comes first here, then uid and
     * password.
     */
    void loginWithUid(String countryCode, String uid, String password, ILoginCallback callback);

    void loginWithVerifyCode(String userName, String code, String countryCode, ILoginCallback callback);

    void logout(ILogoutCallback callback);

    void fetchUserPermissions(ITuyaResultCallback<UserPermissionData> callback);

    void sendVerifyCodeWithUserName(String userName, int codeType, String countryCode, IResultCallback callback);

    void getKeyFromPassword(String password, ITuyaResultCallback<String> callback);

    void updateNickname(String nickName, IReNickNameCallback callback);

    void resetPassword(String userName, String passwd, String countryCode, String code, IResultCallback callback);

    /**
     * Uses a raw ITuyaResultCallback, so its result type is not fixed at compile time.
     */
    void withdrawAccount(String reason, ITuyaResultCallback callback);
}
