/*
 * Abstract ConstraintLayout base that subclasses extend by implementing startAnim and stopAnim.
 * Its owner must assign the lateinit onTrackViewChange before any code invokes it.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class RtcGetTrackView: ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    abstract fun startAnim()

    abstract fun stopAnim()

    lateinit var onTrackViewChange: (Boolean) -> Unit

}
