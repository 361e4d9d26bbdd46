package com.teldatro.lib_store_choose.ui

import android.content.DialogInterface

/**
 * Its onDismiss is empty, so dismissing the dialog triggers nothing.
 */
internal class StoreOrgDismissListener:DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
