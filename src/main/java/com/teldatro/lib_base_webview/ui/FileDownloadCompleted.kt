/*
 * Reads a downloaded file as text to detect a token-expiry reply, then closes the activity in
 * every case.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_common.R
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.utils.StorageUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 文件下载完成后检查返回内容是否为 token 过期，然后关闭页面
 */
suspend fun fileDownloadCompleted(file: File, activity: BaseWebViewActivity<*, *>) {
    val responeString = StorageUtils.getString(file)
    // A body containing this code is logged as an expired token. The file is deleted, and an
    // ExitEvent carrying the refresh-failure text and the page URL is posted on the default
    // EventBus.
    if (responeString != null && responeString.contains("9990001")) {
        KLog.i("BaseWebViewActivity", "token 过期：$responeString")
        file.delete()
        KLog.i("BaseWebViewActivity", "token refresh过期 ，send ExitEvent(bdMessage)")

        val bdMessage = BDMessage()
        bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.web_refresh_token_failure)
        val exitEvent = ExitEvent(bdMessage)
        exitEvent.errorFrom = "web token过期,url:${activity.mUrlStr},下载PDF"
        EventBus.getDefault().post(exitEvent)
    }

    // Activity.finish must run on the main thread. It runs whether or not the check matched, so a
    // normal download also closes the page.
    withContext(Dispatchers.Main) {
        activity.finish()
    }
}
