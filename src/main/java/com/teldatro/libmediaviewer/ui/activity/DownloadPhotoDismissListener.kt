/*
 * Turns every dismissal of a dialog into a call to cancel on it.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.content.DialogInterface

class DownloadPhotoDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        dialog.cancel()
    }
}
