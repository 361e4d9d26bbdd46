/*
 * Shows short Snackbar messages anchored to a given view, either plain or with a retry action
 * bound to a caller-supplied click listener. The String and Int overloads take either literal text
 * or a string resource id. Every method forces its nullable arguments to non-null inside a try
 * block, so a null view or message prints a stack trace and shows nothing.
 */
package com.teldatro.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.teldatro.lib_common.R

object SnackbarUtils {

    /**
     * 提示信息
     *
     * @param view
     * @param msg
     */
    @JvmStatic
    fun showCommit(view: View?, msg: String?) {
        try {
            // A null view or msg throws NullPointerException here, and the catch below swallows
            // it.
            val mSnackbar = Snackbar.make(view!!, msg!!, Snackbar.LENGTH_SHORT)
            mSnackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 提示信息
     *
     * @param view
     * @param msg
     */
    @JvmStatic
    fun showCommit(view: View?, msg: Int) {
        try {
            val mSnackbar = Snackbar.make(view!!, msg, Snackbar.LENGTH_SHORT)
            mSnackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 带点击事件的尝试提示
     *
     * @param view
     * @param msg
     * @param onClickListener
     */
    fun showWithRetry(view: View?, msg: String?, onClickListener: android.view.View.OnClickListener?) {
        try {
            // The action is labelled with the library's retry string, and the listener runs when
            // the user taps it.
            Snackbar.make(view!!, msg!!, Snackbar.LENGTH_SHORT)
                .setAction(R.string.retry, onClickListener).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 带点击事件的尝试提示
     *
     * @param view
     * @param msg
     * @param onClickListener
     */
    fun showWithRetry(view: View?, msg: Int, onClickListener: android.view.View.OnClickListener?) {
        try {
            Snackbar.make(view!!, msg, Snackbar.LENGTH_SHORT)
                .setAction(R.string.retry, onClickListener).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
