package com.teldatro.lib_base_webview.ui

import android.content.DialogInterface

internal class DownloadPhotoDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Calling cancel on dismiss also fires any cancel listener set on the dialog.
        dialog.cancel()
    }
}
