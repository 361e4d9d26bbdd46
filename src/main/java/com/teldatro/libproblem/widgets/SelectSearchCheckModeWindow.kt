/*
 * Drop-down popup offering three search modes, each reported to the listener as an index: 0 for
 * template, 1 for sort, 2 for check item. The view and its click handlers are set up once in the
 * constructor. hideSort can remove the middle option without changing the indices of the other
 * two.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.libproblem.R

class SelectSearchCheckModeWindow(
    private val activity: Activity,
    private val callback: OnScanModeClickListener?
) : PopupWindow(activity) {

    private var tvTemplate: TextView? = null
    private var tvSort: TextView? = null
    private var tvCheckItem: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        // Being outside-touchable and focusable together lets a tap outside the popup or the back
        // key close it.
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(0))
        contentView =
            LayoutInflater.from(activity).inflate(R.layout.view_drop_select_check_mode, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        tvTemplate = contentView?.findViewById(R.id.tv_template_search)
        tvSort = contentView?.findViewById(R.id.tv_sort_search)
        tvCheckItem = contentView?.findViewById(R.id.tv_check_item_search)
        tvTemplate?.setOnClickListener {
            // Clicks do not dismiss the popup; closing it is left to the listener.
            callback?.modeClick(0)
        }
        tvSort?.setOnClickListener {
            callback?.modeClick(1)
        }
        tvCheckItem?.setOnClickListener {
            callback?.modeClick(2)
        }
    }

    fun hideSort() {
        tvSort?.visibility = View.GONE
    }

    interface OnScanModeClickListener {
        fun modeClick(position: Int)
    }
}
