/*
 * A read-only row showing a sub-item's title and a computed result taken from subItemBo.content. A
 * watcher on the result text writes any later change of that TextView back into subItemBo.content,
 * so the host sets the value by setting result.text.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.utils.StringUtils

/**
 * 此控件属于只读控件
 */
class WorkCircleSubModuleCalculateResultView(context: Context, val subItemBo: HandoverBookSubItemBo) :
        FrameLayout(context) {
    lateinit var title: TextView
    /**
     * Public so the host can display a computed value; setting its text also updates
     * subItemBo.content through the watcher.
     */
    lateinit var result: TextView

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val view: View = View.inflate(context, R.layout.view_workcircle_submodule_calculate_result, this)
        title = view.findViewById(R.id.tv_workcircle_sub_title)
        result = view.findViewById(R.id.tv_workcircle_sub_result)
        title.text = subItemBo.confName
        if (subItemBo.isRequired == 1) {//工作圈必填标记
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
        // Blank content leaves the layout's default text in place.
        if (!StringUtils.isBlank(subItemBo.content)) {
            result.text = subItemBo.content
        }
    }

    /**
     * Attached after initView, so the text seeded from content is not written back again.
     */
    private fun addEvent() {
        result.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                subItemBo.content = s.toString()
            }
        })
    }
}
