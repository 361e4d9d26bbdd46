/*
 * Shows a short, centered toast with a custom layout whose text puts goldNum into the first
 * MessageFormat argument of goldcoin_get. The Toast is created once in init, and each show call
 * inflates a fresh layout into it.
 */
package com.teldatro.lib_base_webview.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.lib_base_webview.R
import java.text.MessageFormat

class WebGoldCoinToast(private val context: Context, private var goldNum: Int) {
    private val toast: Toast

    fun show() {
        val layout: View = View.inflate(context, R.layout.toast_goldcoin_get, null)
        val text = layout.findViewById<View>(R.id.tv_goldtoast_get) as AppCompatTextView
        text.text = MessageFormat.format(context.getString(R.string.goldcoin_get), goldNum.toString() + "")
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    init {
        toast = Toast(context)
    }
}
