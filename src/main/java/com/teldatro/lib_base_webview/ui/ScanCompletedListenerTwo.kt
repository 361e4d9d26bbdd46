/*
 * Only logs the scanned path and URI when the media scanner reports completion, and takes no other
 * action.
 */
package com.teldatro.lib_base_webview.ui

import android.media.MediaScannerConnection
import android.net.Uri
import com.socks.library.KLog

class ScanCompletedListenerTwo : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.i(
            "BaseWebViewActivity",
            "on scan completed path: $path , uri:$uri"
        )
    }
}
