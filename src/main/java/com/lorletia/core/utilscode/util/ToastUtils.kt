package com.lorletia.core.utilscode.util

import android.widget.Toast
import com.dallalix.teldatro.BaseApplication

/**
 * Toasts shown through the application context, so callers need no Context of their own.
 */
object ToastUtils {

    @JvmStatic
    fun showShort(text: CharSequence?) {
        Toast.makeText(BaseApplication.getContext(), text ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(text: CharSequence?) {
        Toast.makeText(BaseApplication.getContext(), text ?: "", Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showLong(resId: Int) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_LONG).show()
    }
}
