/*
 * Logs the user out on LoginActivity. It drops the Ovo-Authorization common header from HTTP
 * requests, posts a TrackReportEvent with code 7, clears the cached user and re-enables mobile
 * login.
 */
package com.dallalix.teldatro.ui

import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.teldatro.event.TrackReportEvent
import com.teldatro.utils.LoginUtils
import org.greenrobot.eventbus.EventBus

internal fun LoginActivity.resetLoginState() {
    OkHttpManager.getInstance()?.removeCommonHeader("Ovo-Authorization")

    //上报事件并清除缓存的用户
    EventBus.getDefault().post(TrackReportEvent(7))
    LoginUtils.clearCacheUser()
    mBinding?.btnMobileLogin?.isEnabled = true
}
