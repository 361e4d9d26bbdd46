/*
 * Drop-down popup that offers fuzzy or accurate scan search and reports the tapped mode to the
 * listener as an index; clicks leave it open for the listener to close.
 */
package com.teldatro.lib_electronic_tag.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.lib_electronic_tag.R

class SelectScanModeWindow(
    private val activity: Activity,
    private val callback: OnScanModeClickListener?
) : PopupWindow(activity) {

    private var tvAccurateSearch: TextView? = null
    private var tvFuzzySearch: TextView? = null

    init {
        // Must stay after the field initializers, which would otherwise null out the views set by
        // initView.
        initView()
    }

    private fun initView() {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(activity).inflate(R.layout.view_drop_select_scan_mode, null, false)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        tvAccurateSearch = contentView?.findViewById(R.id.tv_accurate_search)
        tvFuzzySearch = contentView?.findViewById(R.id.tv_fuzzy_search)

        // Fuzzy maps to 0 and accurate to 1, the reverse of the order in which the views are found
        // above.
        tvFuzzySearch?.setOnClickListener { callback?.modeClick(0) }
        tvAccurateSearch?.setOnClickListener { callback?.modeClick(1) }
    }

    interface OnScanModeClickListener {
        fun modeClick(position: Int)
    }

}
