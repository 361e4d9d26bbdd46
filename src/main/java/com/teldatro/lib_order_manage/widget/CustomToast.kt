/*
 * Shows a long, centered toast built from a custom layout with an icon, a main message and an
 * optional second line.
 */
package com.teldatro.lib_order_manage.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.teldatro.lib_order_manage.R

class CustomToast {
    private var toastView: View? = null
    private var toastImg: ImageView? = null
    private var toastText: TextView? = null
    private var toastTextOther: TextView? = null
    private var toast: Toast? = null

    fun showMessage(
        context: Context,
        message: String,
        iconRes: Int,
        otherMessage: String,
        isHasOther: Boolean,
    ) {
        // Cancels the toast this instance showed before, so a repeated call replaces it instead of
        // queueing behind it.
        if (toast != null) {
            toast!!.cancel()
        }
        // Inflates a new view on each call, and the fields keep only the latest one.
        toastView = View.inflate(context, R.layout.layout_custom_toast, null)
        toastText = toastView?.findViewById(R.id.toast_text)
        toastImg = toastView?.findViewById(R.id.toast_image)
        toastTextOther = toastView?.findViewById(R.id.toast_text_other)
        toastImg?.visibility = View.VISIBLE
        // iconRes must be a valid drawable resource ID, because getDrawable throws for an unknown
        // one.
        toastImg?.setBackground(context.getDrawable(iconRes))

        toastText?.text = message
        toastTextOther?.text = otherMessage
        // When isHasOther is false the second line is GONE, so it takes up no space.
        toastTextOther?.visibility = if (isHasOther) View.VISIBLE else View.GONE
        toast = Toast(context)
        toast?.duration = Toast.LENGTH_LONG;
        toast?.setView(toastView)
        toast?.setGravity(Gravity.CENTER, 0, 0);
        toast?.show()
    }
}
