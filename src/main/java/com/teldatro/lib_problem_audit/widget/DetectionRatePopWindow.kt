/*
 * Shows a full-width popup that summarises one inspection Record: its failure and inspection
 * counts, a rounded failure percentage, a date line and the record's labels laid out as wrapping
 * items. initView sets up the window once at construction, and setData fills it for each record.
 * getMonth formats a month string for display.
 */
package com.teldatro.lib_problem_audit.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.ItemDetectionRateAdapter
import com.teldatro.lib_problem_audit.databinding.PopWindowDetectionRateBinding
import com.teldatro.model.problemaudit.Record
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.AutoLineFeedLayoutManager

class DetectionRatePopWindow(private val activity: Activity) : PopupWindow(activity) {
    private lateinit var binding: PopWindowDetectionRateBinding

    init {
        initView()
    }


    private fun initView() {
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.AnimDown
        // A fully transparent background, so only the inflated layout is visible around the popup
        // content.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        binding = PopWindowDetectionRateBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
    }


    /**
     * Each call creates a new adapter and layout manager, so no list state carries over from the
     * previous record. The date line is left unchanged when statisticDate is empty.
     */
    fun setData(record: Record, threshold: Int) {
        binding.tvTotalCheckoutNum.text = "${record.failureCount}"
        binding.tvTotalDetectionNum.text = "${record.inspectionCount}"
        // Math.round rounds halves up, so a failurePercent of 12.5 shows "13%".
        binding.tvTotalDetectionrateNum.text = "${Math.round(record.failurePercent)}%"
        if (!TextUtils.isEmpty(record.statisticDate)) {
            binding.tvDescribe.text = "${TimeUtil.stampToDate("dd/MM", TimeUtil.dateToStamp1(record.statisticDate))}  ${activity.getString(R.string.check_out_for_summary)}"
        }
        val itemDetectionRateAdapter = ItemDetectionRateAdapter(activity)
        binding.recycle.layoutManager = AutoLineFeedLayoutManager()
        binding.recycle.adapter = itemDetectionRateAdapter
        record.labelNames?.let { itemDetectionRateAdapter.refreshList(getLabelList(it)) }
    }

    /**
     * Splitting "a,b" gives ["a", "b"], while an empty string gives a single empty label.
     */
    fun getLabelList(labelNames: String): List<String> {
        return labelNames.split(",")
    }

    /**
     * time must be at least one character long, since substring(0, 1) throws on an empty string.
     * An input of "12" keeps both digits and gives "/12" followed by the month text.
     */
    fun getMonth(time: String): String {
        // drop a leading zero, e.g. "03" -> "3"
        val firstPer = time.substring(0, 1)
        if (firstPer == "0") {
            val substring = time.substring(1, time.length)
            return "/$substring${activity.getString(R.string.month)}"
        }
        return "/${time}${activity.getString(R.string.month)}"
    }
}
