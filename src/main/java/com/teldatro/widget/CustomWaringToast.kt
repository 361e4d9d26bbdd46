/*
 * Shows a centred, long-duration toast with a custom layout. Before each new one, it cancels the
 * toast this instance showed last, so one instance's messages do not stack.
 */
package com.teldatro.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.teldatro.lib_common.R

class CustomWaringToast {
    private var toast: Toast? = null
    private var toastText: TextView? = null
    private var toastView: View? = null
    fun showMessage(context: Context, message: String) {
        toast?.cancel()
        // A new view is inflated on every call, so nothing is reused from the toast that was
        // cancelled.
        toastView = View.inflate(context, R.layout.layout_custom_login_warning_toast, null)
        toastText = toastView?.findViewById(R.id.toast_text)
        toastText?.apply {
            text = message
        }

        toast = Toast(context).apply {
            duration = Toast.LENGTH_LONG
            view = toastView
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
