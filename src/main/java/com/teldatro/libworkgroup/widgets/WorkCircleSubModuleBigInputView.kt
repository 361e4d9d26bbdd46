/*
 * A titled text box bound to one handover sub-item: it is seeded from the item's content and
 * placeholder, and every edit is written straight back into subItemBo.content while a character
 * counter keeps pace. addEvent runs after initView, so the seeded text is not echoed back through
 * the watcher.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.utils.StringUtils

class WorkCircleSubModuleBigInputView(context: Context, private val subItemBo: HandoverBookSubItemBo, private val isSingle: Boolean) : FrameLayout(context) {
    private lateinit var title: TextView
    lateinit var tvCount: TextView
    private lateinit var input: EditText

    companion object {
        /**
         * Used only as the counter's denominator, e.g. 12 characters read "12/1000"; nothing in
         * this class stops input beyond it.
         */
        private const val MAX_INPUT_LENGTH : Int = 1000
    }

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        val view: View = View.inflate(context, R.layout.view_workcircle_submodule_input_big, this)
        title = view.findViewById(R.id.tv_workcircle_sub_title)
        input = view.findViewById(R.id.et_workcircle_sub_input)
        tvCount = view.findViewById(R.id.tv_count)
        tvCount.text = "0/$MAX_INPUT_LENGTH"
        title.text = subItemBo.confName
        // isRequired equal to 1 puts the required marker to the left of the title.
        if (subItemBo.isRequired == 1) {//工作圈必填标记
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
        if (!StringUtils.isBlank(subItemBo.content)) {
            input.setText(subItemBo.content)
            tvCount.text = input.text.length.toString() + "/$MAX_INPUT_LENGTH"
        }
        if (!StringUtils.isEmpty(subItemBo.placeholder)) {
            input.hint = subItemBo.placeholder
        }
        //单行输入模式
        if (isSingle) {
            input.setLines(1)
            input.setSingleLine()
        }
    }

    private fun addEvent() {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Any change, including clearing the box, overwrites content, so an emptied box stores
            // an empty string.
            override fun afterTextChanged(s: Editable) {
                subItemBo.content = s.toString()
                tvCount.text = s.toString().length.toString() + "/$MAX_INPUT_LENGTH"
            }
        })
    }


}
