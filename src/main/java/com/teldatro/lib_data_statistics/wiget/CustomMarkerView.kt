/*
 * Fills in the chart's highlight popup from the data attached to the touched entry, which is
 * expected to be a VoList. The three text views are found once in the constructor. On each
 * highlight, refreshContent writes the value and a shortened time, then hands control back to the
 * base class.
 */
package com.teldatro.lib_data_statistics.wiget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.teldatro.lib_data_statistics.R
import com.teldatro.model.datastatistics.VoList

/**
 * Text views are looked up from the inflated layout during construction, so they are ready before
 * the first refreshContent.
 */
class CustomMarkerView(context: Context, layoutResourceId: Int) : MarkerView(context, layoutResourceId) {

    private lateinit var tvData: TextView
    private lateinit var tvSymbolRmb: TextView
    private lateinit var tvTime: TextView

    init {
        initView()
    }

    private fun initView() {
        tvData = findViewById(R.id.tv_data)
        tvSymbolRmb = findViewById(R.id.tv_symbol_rmb)
        tvTime = findViewById(R.id.tv_time)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val vo = e?.data as VoList

        // Type 1 shows the symbol view and keeps decimals; type 2 hides it and truncates to an
        // integer; any other type leaves the value text unchanged.
        if (vo.trendType == 1) {
            tvSymbolRmb.visibility = View.VISIBLE
            val text = vo.data.toString()
            // shrink the decimal part of the amount
            val index = text.indexOf(".")
            // For "12.5" the index is 2, so the span covers ".5" up to the end and only that part
            // is drawn at 70% size.
            if (index != -1) {
                val ssText = SpannableString(text)
                ssText.setSpan(RelativeSizeSpan(0.7f), index, ssText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvData.text = ssText
            } else {
                tvData.text = text
            }
        } else if (vo.trendType == 2) {
            tvSymbolRmb.visibility = View.GONE
            tvData.text = vo.data.toInt().toString()
        }
        // A "yyyy-MM-dd HH:mm:ss" string shows as "HH:mm", "yyyy-MM-dd" shows as "MM-dd", and a
        // 7-character value is shown whole; any other length keeps the previous time text.
        when (vo.time.length) {
            19 -> {
                tvTime.text = vo.time.substring(11, 16)
            }
            10 -> {
                tvTime.text = vo.time.substring(5, 10)
            }
            7 -> {
                tvTime.text = vo.time
            }
        }
        // Called last so that MarkerView re-measures and lays itself out around the newly set
        // text.
        super.refreshContent(e, highlight)
    }
}
