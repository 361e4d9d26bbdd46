/*
 * A RecyclerView whose touch handling can be switched off at runtime. While it is off, it neither
 * intercepts nor consumes touches, so child views still receive them and unconsumed events go back
 * up to the parent.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisableTouchRecyclerView : RecyclerView {

    private var isTouchEnable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The && keeps super from seeing events while touch is off, so no scroll state builds up
        // meanwhile.
        return isTouchEnable && super.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return if (isTouchEnable){
            super.onInterceptTouchEvent(e)
        }else{
            false
        }
    }

    fun setTouchEnable(enable: Boolean) {
        isTouchEnable = enable
    }
}
