package com.teldatro.widget

import android.content.Context

/** The platform list divider between RecyclerView rows (orientation 1 = vertical list, 0 = horizontal). */
open class DividerItemDecoration(context: Context, orientation: Int) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation)
