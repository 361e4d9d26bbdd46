package com.teldatro.libmediaviewer.ui.activity

import android.media.MediaScannerConnection
import android.net.Uri
import com.socks.library.KLog

/**
 * Logs the path and URI each time a media scan finishes, writing "null" when no URI is returned.
 */
class ScanCompletedLogger : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        KLog.i(ImageDetailViewActivity.TAG, "on scan completed path: " + path + ", uri: " + (uri?.toString() ?: "null"))
    }

}
