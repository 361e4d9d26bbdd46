/*
 * Sends a base64 face image to the server for comparison and passes the result to the view. It
 * also refreshes the cached login user from the server profile. Comparison errors and failures
 * only reach the base callback and never the view, while profile errors are shown as toasts.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.ui.activity.iview.ISignFaceInputCameraView;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.commonapi.CommonApi;
import com.teldatro.api.commonapi.CommonParamsSet;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.model.ungroup.MyInfoData;
import com.teldatro.model.ungroup.User;
import com.teldatro.result.SignFaceModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.LoginUtils;
import com.socks.library.KLog;

public class SignChangeInputCameraPresenter extends BaseMvpPresenter<ISignFaceInputCameraView> {

    private static final String TAG = "SignChangeInputCameraPresenter";

    public void doCompareFaceImage(HttpCycleContext mCycleContext, final String base64, final String bitmapPath, int from_type) {
        // from_type is passed to the parameter builder along with the image.
        CommonApi.getInstance().compareFace(CommonParamsSet.compareFace(mCycleContext, base64, from_type), new OnResponseCallback<String>() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsed outside the try, but the field reads below are inside it, so a null model
                // or null nested data is caught and only printed, and the view gets no result.
                SignFaceModel model = GsonUtils.fromJson(data,SignFaceModel.class);
                try {
                    // The bitmap path is passed back unchanged so the view can pair the result
                    // with its image.
                    getView().faceCompareResult(model.isIsError(), model.getData().getData(), bitmapPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String resultCode, String resultMsg) {
                super.onSuccessError(resultCode, resultMsg);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                super.onFailure(error_code, error_msg);
            }
        });

    }

    public void getUserInfo(HttpCycleContext mCycleContext) {
        CommonApi.getInstance().getMyInfo(CommonParamsSet.getBaseParams(mCycleContext), new OnResponseCallback<MyInfoData>() {

            @Override
            public void onSuccess(MyInfoData myInfoData) {
                super.onSuccess(myInfoData);
                User user = myInfoData.getData();
                // A null user leaves the cache unchanged.
                if (null != user) {
                    KLog.i(TAG,"save LoginUtils user(user)");
                    // The new user record takes the cached user's token info before replacing it,
                    // so the saved user keeps its tokens.
                    user.refreshTokenInfo(LoginUtils.getCachedUser().getTokenInfo());
                    LoginUtils.saveCacheUser(user);
                    // Nickname and avatar are read back through LoginUtils after saving and
                    // written to the MySelfInfo cache.
                    MySelfInfo.getInstance().setNickName(LoginUtils.getCachedUser().showName);
                    MySelfInfo.getInstance().setAvatar(LoginUtils.getCachedUser().thumbUrl);
                    MySelfInfo.getInstance().writeToCache(BaseApplication.getContext());
                }
            }

            @Override
            public void onSuccessError(String resultCode, String resultMsg) {
                super.onSuccessError(resultCode, resultMsg);
                // Server-side errors and network failures show their message as a toast.
                CommonUtils.showToast(BaseApplication.getContext(), resultMsg);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                super.onFailure(error_code, error_msg);
                CommonUtils.showToast(BaseApplication.getContext(), error_msg);
            }
        });
    }

    @Override
    public void initialize() {

    }
}
