package com.dallalix.teldatro.module.scancode.view

import android.content.Context
import android.util.AttributeSet

/**
 * The viewfinder that activity_scan_code names. The scan module's screen and the app module's scan
 * screen share that layout, so this is the scan module's viewfinder under the name the layout gives.
 */
open class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.teldatro.scan.view.ViewfinderView(context, attrs, defStyleAttr)
