package com.teldatro.abnormal.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The abnormal-order screen's drawer (root of activity_abnormal_order_new): the filter panel
 * slides in from the end edge.
 */
class DrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.drawerlayout.widget.DrawerLayout(context, attrs, defStyleAttr)
