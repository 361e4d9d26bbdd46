/*
 * Registers a TIM user-status listener on construction. When the account is forced offline or its
 * signature expires, the listener clears the IM login flag, logs out of TIM and asks the
 * LoginStatusView to return to the login screen. After onDestory drops the activity and the view,
 * both callbacks stop acting.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.dallalix.teldatro.R;
import com.teldatro.model.conversation.MySelfInfo;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ToastUtil;
import com.socks.library.KLog;
import com.tencent.TIMManager;
import com.tencent.TIMUserStatusListener;

/**
 * 关于IM登录状态的全局监听
 */
public class LoginStatusHelper extends Presenter {

    private Activity mActivity;

    private BroadcastReceiver recv;

    private LoginStatusView loginStatusView;

    public LoginStatusHelper(Activity activity, LoginStatusView view) {

        this.mActivity = activity;
        this.loginStatusView = view;

        init();
    }

    private void init() {
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {


            @Override
            public void onForceOffline() {
                KLog.i("im", "im 账号被挤下线");
                // Only the forced-offline path clears MySelfInfo's cache; the expiry path keeps it
                // and shows a toast instead.
                if (mActivity != null) {

                    LoginUtils.setImLoginState(mActivity, false);
                    MySelfInfo.getInstance().clearCache(mActivity.getBaseContext());
                    TIMManager.getInstance().logout();
                    exitApp();
                }
            }

            @Override
            public void onUserSigExpired() {
                // With no activity left, the whole expiry handling is skipped, including the TIM
                // logout.
                if (mActivity == null) return;
                LoginUtils.setImLoginState(mActivity, false);
                ToastUtil.showToast(mActivity, "onUserSigExpired|" + mActivity.getString(R.string.im_sign_onusersigexpired));
                TIMManager.getInstance().logout();
                exitApp();
            }
        });
    }

    /**
     * 退到登录页
     */
    private void exitApp() {
        if (null != loginStatusView)
            loginStatusView.goToLogin();
    }

    @Override
    public void onDestory() {
        try {
            // recv is unregistered only when set; an exception here skips the two assignments
            // below and is swallowed.
            if (recv != null) {
                mActivity.unregisterReceiver(recv);
            }
            mActivity = null;
            loginStatusView = null;
        } catch (Exception e) {
        }
    }
}
