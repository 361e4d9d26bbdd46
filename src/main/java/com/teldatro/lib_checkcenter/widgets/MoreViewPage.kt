package com.teldatro.lib_checkcenter.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The picture pager of a check-centre scene's head (list_head_picture): a ViewPager whose
 * neighbouring pages stay drawn beside the current one (children are not clipped).
 */
class MoreViewPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    init {
        clipChildren = false
    }
}
