/*
 * Shows a short, centered toast with a custom gold-coin layout. One Toast instance is reused, and
 * a fresh view is inflated on each show call.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

import com.teldatro.libworkgroup.R

class WorkCircleGoldCoinToast(private val context: Context) {
    private val toast: Toast = Toast(context)

    fun show() {
        val goldCoinView = View.inflate(context, R.layout.toast_goldcoin_work_circle, null)
        toast.view = goldCoinView
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
