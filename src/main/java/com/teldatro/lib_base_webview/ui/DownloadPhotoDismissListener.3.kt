package com.teldatro.lib_base_webview.ui

import android.content.DialogInterface

class DownloadPhotoDismissListener: DialogInterface.OnDismissListener {

    /**
     * Turns every dismissal into a cancel, so cancel handling also runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dialog.cancel()
    }
}
