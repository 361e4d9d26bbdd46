package com.teldatro.lib_robot.wiget.swipe

import android.content.Context
import android.util.AttributeSet
import com.teldatro.widget.recyclerview.SwipeMenuLayout

/**
 * A robot task row whose content slides sideways to show its left and right menus (the swipe row
 * of the shared widgets).
 */
class EasySwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeMenuLayout(context, attrs)
