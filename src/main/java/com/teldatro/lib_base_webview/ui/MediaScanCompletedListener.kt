/*
 * Implements the scan-completed callback only to log the scanned file path and its resulting URI.
 */
package com.teldatro.lib_base_webview.ui

import android.media.MediaScannerConnection
import android.net.Uri
import com.socks.library.KLog

internal class MediaScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.i("BaseWebViewFragment", "on scan completed path: $path , uri:$uri")
    }
}
