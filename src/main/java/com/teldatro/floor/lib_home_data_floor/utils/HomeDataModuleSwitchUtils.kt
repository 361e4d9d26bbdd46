/*
 * Opens a web page screen by passing the given type to WebViewIntentUtils.startWebView, with -1
 * for its last two arguments.
 */
package com.teldatro.floor.lib_home_data_floor.utils

import android.app.Activity
import com.teldatro.webview.WebViewIntentUtils

/**
 *Description : 用于模块排列切换
 */

object HomeDataModuleSwitchUtils {

    private const val TAG = "ModuleSwitchUtils"

    /**
     * 跳转至网页
     */
    fun startWebViewActivity(activity: Activity, type: Int) {
        WebViewIntentUtils.startWebView(activity, type, -1, -1)
    }
}
