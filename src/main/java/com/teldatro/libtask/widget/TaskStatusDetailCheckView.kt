/*
 * Wraps a check-detail layout, showing pass and refuse counts, an optional revise-date row with
 * its date text, and a confirm button. The host toggles visibility, fills in the counts and date,
 * and attaches click listeners. The inflated child views are never handed out, so all changes go
 * through these methods.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libtask.databinding.ViewTaskStatusDetailCheckBinding

class TaskStatusDetailCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's root as a child of this LinearLayout, so
     * binding.root is a child view and not this one.
     */
    private val binding = ViewTaskStatusDetailCheckBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the same value on this view and on the inflated root, so both agree. GONE also frees
     * this view's space in the parent layout.
     */
    fun setDetailCheckVisible(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        this.visibility = visibility
        binding.root.visibility = visibility
    }

    /**
     * Counts are shown as plain decimal strings with no bounds check, so 0 shows "0" and -1 shows
     * "-1".
     */
    fun setCheckCount(passCount: Int, refuseCount: Int) {
        binding.tvPassCount.text = passCount.toString()
        binding.tvRefuseCount.text = refuseCount.toString()
    }

    fun showReviseDate(show: Boolean) {
        binding.llReviseDateLayoutDetail.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setDateText(text: CharSequence?) {
        binding.tvDateDetail.text = text
    }

    fun clearDateText() {
        binding.tvDateDetail.text = ""
    }

    /**
     * Hides the revise-date row and empties its date text, so a later getDateText returns "" until
     * setDateText is called again.
     */
    fun resetReviseDate() {
        showReviseDate(false)
        clearDateText()
    }

    /**
     * Returns "" instead of null when the text view holds no text.
     */
    fun getDateText(): String {
        return binding.tvDateDetail.text?.toString().orEmpty()
    }

    fun setOnReviseDateClick(listener: View.OnClickListener?) {
        binding.llReviseDateLayoutDetail.setOnClickListener(listener)
    }

    fun setOnConfirmClick(listener: View.OnClickListener?) {
        binding.taskProcessDetailConfirm.setOnClickListener(listener)
    }
}
