package com.teldatro.camrea.secend.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars of the camera screen.
 */
object SnackBarUtils {

    /** Shows message until dismissed, with one action button that runs action. */
    @JvmStatic
    fun show(view: View, message: String, actionText: String, action: () -> Unit) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionText) { action() }
            .show()
    }
}
