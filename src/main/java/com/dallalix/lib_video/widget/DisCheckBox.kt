/*
 * A checkbox that only reports touches to an outside listener and never toggles itself.
 */
package com.dallalix.lib_video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox

class DisCheckBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.checkboxStyle) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    var onClickCallBack: OnClickListener? = null

    /**
     * This fires on ACTION_DOWN and returns false, so later events of the gesture don't arrive and
     * the default toggle never runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return false
    }

    /**
     * It skips super, so isChecked changes only when code sets it.
     */
    override fun performClick(): Boolean {
        onClickCallBack?.onClick(this) // 在这里将父类的行为改为自定义的行为
        return true
    }


}
