/*
 * Dialog button handler that only dismisses the dialog; one shared instance serves every dialog
 * using it.
 */
package com.teldatro.libproblem.activity

import android.content.DialogInterface

object DeleteCurrentPendingClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
