/*
 * Shows a section heading for a handover sub-item by inflating view_handover_detail_head_module
 * into itself and setting its title to the item's conf name.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo

class WorkCircleDetailHeadModuleView(context: Context, subItemBo: HandoverBookSubItemBo) : FrameLayout(context) {
    private val subItemBo: HandoverBookSubItemBo
    private lateinit var textView: TextView

    /**
     * subItemBo is assigned before initView, which reads it.
     */
    init {
        this.subItemBo = subItemBo
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_handover_detail_head_module, this)
        textView = view.findViewById<TextView>(R.id.tv_workcircle_detail_title)
        textView.setText(subItemBo.getConfName())
    }

}
