/*
 * Processes a downloaded file by reading it as text and checking for a marker code. If the marker
 * is found, it deletes the file and posts an ExitEvent on EventBus carrying a localized message
 * and the fragment's URL. In every case it then finishes the host activity on the main thread.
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
 * Must be called from a coroutine, and the fragment must still be attached, because
 * requireActivity throws otherwise.
 */
internal suspend fun handleDownloadedFile(file: File, fragment: BaseWebViewFragment) {
    // If this returns null, the token check is skipped.
    val fileContent = StorageUtils.getString(file)
    // A downloaded body containing 9990001 means the token has expired
    if (fileContent != null && fileContent.contains("9990001")) {
        KLog.i("BaseWebViewFragment", "token 过期：$fileContent")
        file.delete()
        KLog.i("BaseWebViewFragment", "token refresh过期 ，send ExitEvent(bdMessage)")
        val bdMessage = BDMessage().apply {
            description = AppDataAttach.getApplicationContext().getString(R.string.web_refresh_token_failure)
        }
        val exitEvent = ExitEvent(bdMessage).apply {
            errorFrom = "web token过期,url:" + fragment.mUrlStr + ",下载PDF"
        }
        KLog.i("BaseWebViewFragment", "send ExitEvent!")
        EventBus.getDefault().post(exitEvent)
    }

    // Finishing the activity needs the main thread, and this step runs even when the marker is
    // absent.
    withContext(Dispatchers.Main) {
        fragment.requireActivity().finish()
    }
}
