/*
 * Receives MediaScannerConnection scan-completion callbacks and only logs the scanned path and its
 * content URI under the BaseWebViewFragment tag.
 */
package com.teldatro.lib_base_webview.ui

import android.media.MediaScannerConnection
import android.net.Uri
import com.socks.library.KLog

internal class FileScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.i("BaseWebViewFragment", "on scan completed path: $path , uri:$uri")
    }
}
