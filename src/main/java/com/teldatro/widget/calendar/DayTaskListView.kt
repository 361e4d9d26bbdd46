/*
 * Hosts the day task list layout: DayTaskListBinding inflates it straight into this FrameLayout at
 * construction, and mBinding stays public so callers can reach its views.
 */
package com.teldatro.widget.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.teldatro.lib_common.databinding.DayTaskListBinding

@SuppressLint("ViewConstructor")
class DayTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(
    context,
    attrs
) {
    var mBinding: DayTaskListBinding

    init {
        mBinding = DayTaskListBinding.inflate(LayoutInflater.from(context),this)
    }
}
