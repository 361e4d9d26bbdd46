/*
 * Shows one input row for a sub-item: type 0 gives a plain text field, and any other type gives a
 * decimal number keyboard plus a filter that rejects insertions that do not parse. Each edit is
 * written to subItemBo.content at once, but the listener is called only after one second without
 * further non-blank edits, and it gets the last non-blank text. A non-empty placeholder replaces
 * the hint chosen by type.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleSubItemInputChangeListener
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.utils.StringUtils

import java.text.NumberFormat
import java.text.ParsePosition

/**
 * 带有编辑框的模块
 *
 */
class WorkCircleSubModuleInputView(context: Context, private var type: Int, private val subItemBo: HandoverBookSubItemBo, private val watcher: OnWorkCircleSubItemInputChangeListener?) : FrameLayout(context) {

    var title: TextView? = null
    var input: EditText? = null
    /**
     * The no-argument Handler uses the Looper of the thread that builds the view, so construction
     * needs a thread that has one.
     */
    private var mHander = Handler()
    /**
     * Holds the last non-blank text; blank edits leave it unchanged.
     */
    private var textStr: String = ""
    /**
     * Reads textStr when it runs, not when it is posted, so it sends the newest value.
     */
    private val mRunnable = Runnable { watcher?.onInputChange(subItemBo.confId, textStr) }

    init {
        // Prefilled content is set before addEvent attaches the watcher and the filter, so it
        // triggers no listener call and is not filtered.
        initView()
        addEvent()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_workcircle_submodule_input, this)
        title = view.findViewById<View>(R.id.tv_workcircle_sub_title) as TextView
        input = view.findViewById<View>(R.id.et_workcircle_sub_input) as EditText
        title!!.text = subItemBo.confName
        if (subItemBo.isRequired == 1) title!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        val s = if (type == 0) context.getString(R.string.handover_string_limit_fifty) else context.getString(R.string.handover_intput_num)
        input!!.hint = s
        if (type == 0) input!!.inputType = InputType.TYPE_CLASS_TEXT else input!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (!StringUtils.isBlank(subItemBo.content)) input!!.setText(subItemBo.content)
        if (!StringUtils.isEmpty(subItemBo.placeholder)) input?.hint = subItemBo.placeholder
    }

    private fun addEvent() {
        input!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                subItemBo.content = s.toString()
                // Blank text updates content without rescheduling, so an earlier pending call
                // still fires: typing "5" and clearing it within a second sends "5" while content
                // is "".
                if (!s.isBlank()) {
                    textStr = s.toString()
                    // Removing and then posting restarts the one-second window, so typing "1",
                    // "12", "123" less than a second apart sends only "123".
                    mHander.removeCallbacks(mRunnable)
                    mHander.postDelayed(mRunnable, 1000)
                }
            }
        })

        if (type != 0) {
            // Builds the text that would result from the edit, for example dest "12" with "3"
            // inserted at 2 gives "123".
            input!!.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
                val sbText = StringBuilder(dest)
                sbText.replace(dstart, dend, source.subSequence(start, end).toString())
                val tempStr = sbText.toString()
                if (isParsable(tempStr.trim())) {
                    // Returning null keeps the edit as typed; returning "" drops the inserted
                    // characters, while a pure deletion still goes through because its source is
                    // already empty.
                    return@InputFilter null
                } else {
                    return@InputFilter ""
                }
            })
        }
    }

    private fun isParsable(input: String): Boolean {
        val nf = NumberFormat.getInstance()
        val pos = ParsePosition(0)
        // A parse counts only if it succeeds and consumes the whole string in the default locale's
        // format, so "12a" stops at index 2 and fails.
        return nf.parseObject(input, pos) != null && pos.index == input.length
    }
}
