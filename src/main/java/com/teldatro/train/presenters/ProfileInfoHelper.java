/*
 * Wraps the TIM friendship manager to read the own profile and to change the nickname and face
 * URL. Only getMyProfile delivers a result to the ProfileView; the setters only write log lines.
 */
package com.teldatro.train.presenters;

import com.teldatro.train.presenters.viewinface.ProfileView;
import com.teldatro.utils.TLog;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 资料Helper，用于获取和修改用户资料
 */

public class ProfileInfoHelper {
    private String TAG = getClass().getName();

    /**
     * Must be given through the one-argument constructor before getMyProfile is used, since its
     * success callback calls it without a null check.
     */
    private ProfileView mView;

    public ProfileInfoHelper() {
    }

    public ProfileInfoHelper(ProfileView mView) {
        this.mView = mView;
    }

    /**
     * 获取我的资料
     *
     */
    public void getMyProfile() {
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                TLog.w(TAG, "getMyProfile->error:" + code + "," + desc);
            }

            @Override
            public void onSuccess(TIMUserProfile result) {
                // The fetched profile goes straight to the view; errors are only logged, so the
                // view gets no call on failure.
                mView.updateProfileInfo(result);
            }
        });
    }

    /**
     * 修改昵称
     */
    public void setMyNickName(final String nickname){
        // Both outcomes are only logged, so callers get no signal of whether the nickname changed.
        TIMFriendshipManager.getInstance().setNickName(nickname, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TLog.w(TAG, "setNickName->error:" + code + "," + desc);
            }

            @Override
            public void onSuccess() {
                TLog.w(TAG, "setNickName->getUserInfosSuccess:");
            }
        });
    }


    /**
     * 修改头像
     */
    public void setMyFaceUrl(final String faceUrl){
        // As with the nickname, success and failure are only logged, both at error level.
        TIMFriendshipManager.getInstance().setFaceUrl(faceUrl, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                TLog.e(TAG, "setFaceUrl failed: " + code + " desc" +desc);
            }

            @Override
            public void onSuccess() {
                TLog.e(TAG, "setFaceUrl succ");
            }
        });
    }

    public TIMUserProfile getUsersProfile(List<String> users){
        // Profiles for users arrive asynchronously in this callback; errors are logged with their
        // code.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>(){

            @Override
            public void onError(int code, String desc) {
                TLog.e(TAG, "getUsersProfile failed: " + code + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
            }
        });
        return null;

    }
}
