/*
 * Cancels a dialog whenever it is dismissed, from its dismiss listener.
 */
package com.teldatro.lib_base_webview.ui

import android.content.DialogInterface

class DownloadPhotoDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        dialog.cancel()
    }

}
