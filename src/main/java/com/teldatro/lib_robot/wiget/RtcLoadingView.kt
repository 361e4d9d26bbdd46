package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The loading overlay a WebRtcSfuPlayView shows while it connects or waits for the first frame.
 */
abstract class RtcLoadingView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract fun startAnim()

    abstract fun stopAnim()
}
