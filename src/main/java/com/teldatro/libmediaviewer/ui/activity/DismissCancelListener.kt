/*
 * Forwards each dismissal of a dialog it listens to into a cancel() call on that same dialog.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.content.DialogInterface

/**
 * <p>
 *    耗时操作进度框关闭监听.
 * </p>
 *
 */
class DismissCancelListener internal constructor() : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        dialog.cancel()
    }
}
