/*
 * Sends requests for the ISignFaceInputCameraView through CommonApi and passes their results on.
 * setUserStaff posts an address and a shift id, then gives the server's isError flag and message
 * back to the view together with an image path. getUserInfo fetches the current user's profile and
 * writes it into the login cache and MySelfInfo. In both callbacks the error paths only call the
 * base callback, so the view is called only from setUserStaff's success path.
 */
package com.teldatro.lib_sign.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.lib_sign.view.ISignFaceInputCameraView;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.ungroup.MyInfoData;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

import org.json.JSONObject;

public class SignChangeInputCameraPresenter extends BaseMvpPresenter<ISignFaceInputCameraView> {
    
    private static final String TAG = "SignChangeInputCameraPresenter";

    @Override
    public void initialize() {

    }
    /**
     * bitmapPath is not part of the request parameters; it is only handed back through
     * faceCompareResult along with the result.
     */
    public void setUserStaff(HttpCycleContext httpCycle, String address, String bitmapPath, String autoShiftId) {
        CommonApi.getInstance().setUserStaff(CommonParamsSet.setUserStaff(httpCycle,address,autoShiftId), new OnResponseCallback<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // When a key is absent, optBoolean falls back to false and optString to an
                    // empty string. Malformed JSON throws, is caught below, and then
                    // faceCompareResult is not called at all.
                    boolean isError = new JSONObject(result).optBoolean("isError");
                    String message = new JSONObject(result).optString("message");
                    getView().faceCompareResult(isError, message, bitmapPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
            }
        });
    }

    public  void  getUserInfo(HttpCycleContext httpCycle){
        CommonApi.getInstance().getMyInfo(CommonParamsSet.getBaseParams(httpCycle), new OnResponseCallback<MyInfoData>() {
            @Override
            public void onSuccess(MyInfoData result) {
                super.onSuccess(result);
                User user = result.getData();
                if (user != null){
                    user.isSuper = result.getData().isSuper;
                    KLog.i(TAG, "save LoginUtils user(user)");
                    // Before the fetched user replaces the cached one, it takes over the cached
                    // user's token info, so saving it keeps the existing tokens.
                    user.refreshTokenInfo(LoginUtils.getCachedUser().getTokenInfo());
                    LoginUtils.saveCacheUser(user);
                    // The name and avatar are read back from the cache that was just saved, so
                    // they come from the fetched user.
                    MySelfInfo.getInstance().setNickName(LoginUtils.getCachedUser().showName);
                    MySelfInfo.getInstance().setAvatar(LoginUtils.getCachedUser().thumbUrl);
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
            }
        });
    }
}
