package com.teldatro.utils

import android.view.View

object ClickUtil {

    fun setOnClickListener (v:Array<View?>, block:(View)->Unit) {
        // One listener instance is shared by all views, and null entries are skipped.
        val action = View.OnClickListener {
            block(it)
        }
        v.forEach {
            it?.setOnClickListener (action)
        }
    }

    /** The same for views passed one by one (most callers). */
    @JvmName("setOnClickListenerViews")
    fun setOnClickListener(vararg v: View?, block: (View) -> Unit) {
        setOnClickListener(arrayOf(*v), block)
    }

}
