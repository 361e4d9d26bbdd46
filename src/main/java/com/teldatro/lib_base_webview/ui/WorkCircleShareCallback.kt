/*
 * On a work circle click from the share bar, passes the activity, its mTitleStr, an empty string
 * and finalUrl to goToCreateHandoverBookForUrl.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.utils.IntentUtils

class WorkCircleShareCallback(private val activity: BaseWebViewActivity<*, *>, private val finalUrl: String) : OnShareModeBarClickCallback() {
    override fun onWorkCircleClick() {
        IntentUtils.goToCreateHandoverBookForUrl(activity, activity.mTitleStr, "", finalUrl)
    }
}
