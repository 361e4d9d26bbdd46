/*
 * Provides a text field whose title comes from the titleName styled attribute and is used only as
 * the hint, because the title view is hidden. Callers write through setText and read the trimmed
 * value through text.
 */
package com.teldatro.shopreport.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.shopreport.R

class ShopReportInputInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var view: View
    private var titleTv: TextView? = null
    private var inputEt: EditText? = null
    private var titleName: String? = null

    // Input text with leading and trailing whitespace removed
    val text: String
        get() {
            // Strips every character at or below the space code at both ends, as String.trim does.
            // For "  ab " the loop ends with st 2 and end 3, giving "ab", and empty or all-blank
            // input gives an empty string.
            val value = inputEt!!.text.toString()
            var st = 0
            var end = value.length - 1
            var leadingSpace: Boolean
            var trailingSpace = false
            // The first phase moves st past leading blanks. The first non-blank sets
            // trailingSpace, and the second phase then moves end back past trailing blanks.
            while (st <= end) {
                leadingSpace = value[if (!trailingSpace) st else end] <= ' '
                if (!trailingSpace) {
                    if (!leadingSpace)
                        trailingSpace = true
                    else
                        ++st
                } else {
                    if (!leadingSpace) break
                    --end
                }
            }
            return value.substring(st, end + 1)
        }

    init {
        // The attribute is read before initView so the title and hint can use it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShopReportInputInfoView, defStyleAttr, 0)
        titleName = typedArray.getString(R.styleable.ShopReportInputInfoView_titleName)
        typedArray.recycle()
        initView()
    }

    fun setText(text: String?) {
        inputEt!!.setText(text)
    }

    private fun initView() {
        view = View.inflate(context, R.layout.view_shop_report_input_info, this)
        titleTv = view.findViewById(R.id.tv_card_info_title)
        inputEt = view.findViewById(R.id.et_card_info_input)
        titleTv?.text = titleName
        titleTv?.visibility = View.GONE
        inputEt?.hint = titleName
    }

}
