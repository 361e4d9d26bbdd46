/*
 * Wraps the inflated check area behind setters, so callers never touch its binding. It covers the
 * check text and its colour, a revise-date row that can be shown, filled, read and reset, and
 * click hooks for that row and a confirm button. No state is kept apart from the views themselves.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.teldatro.libtask.databinding.ViewTaskStatusNormalCheckBinding

/**
 * 常规核查区域：核查文案 + 复查日期行。
 * 通过 setter 暴露文本/可见性/点击事件。
 */
class TaskStatusNormalCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTaskStatusNormalCheckBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both this layout and the inflated root are set, so the area shows or hides whichever of the
     * two was hidden before.
     */
    fun setNormalCheckVisible(show: Boolean) {
        val v = if (show) View.VISIBLE else View.GONE
        this.visibility = v
        binding.root.visibility = v
    }

    fun setCheckText(text: CharSequence?, textColor: Int) {
        binding.tvCheckStr.text = text
        binding.tvCheckStr.setTextColor(textColor)
    }

    fun showReviseDate(show: Boolean) {
        binding.llReviseDateLayoutNormal.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDateText(text: CharSequence?) {
        binding.tvDateNormal.text = text
    }

    fun clearDateText() {
        binding.tvDateNormal.text = ""
    }

    /**
     * Hides the row and empties its text, so getDateText then returns an empty string.
     */
    fun resetReviseDate() {
        showReviseDate(false)
        clearDateText()
    }

    /**
     * Null text reads as an empty string, so this never returns null.
     */
    fun getDateText(): String = binding.tvDateNormal.text?.toString() ?: ""

    fun setOnReviseDateClick(listener: OnClickListener?) {
        binding.llReviseDateLayoutNormal.setOnClickListener(listener)
    }

    fun setOnConfirmClick(listener: OnClickListener?) {
        binding.tvNormalOperationConfirm.setOnClickListener(listener)
    }
}
