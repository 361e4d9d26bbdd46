/*
 * Shows three exam summary figures from a TrainOverviewExam and forwards taps on the "more" area
 * to the listener. The texts are set once at construction, so later changes to wrap do not update
 * them.
 */
package com.teldatro.train.ui.report.widget.examination

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.databinding.LayoutReportCenterExamOverviewDataBinding
import java.text.NumberFormat

/**
 * 考试概览统计数据视图
 */
class ReportCenterExamOverviewDataView(var activity: Activity, var wrap: TrainOverviewExam, var listener: ReportCenterExamOverviewDataView.OnItemClickListener) : LinearLayout(activity) {
    /**
     * Must stay above the init block: initializers and init blocks run in source order, and
     * initialize() reads binding.
     */
    private val binding = LayoutReportCenterExamOverviewDataBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        binding.llMore.setOnClickListener { listener.onItemMoreClick() }

        binding.tvExamNewCount.text = wrap.releaseNum.toString()
        binding.tvExamPersonCount.text = wrap.coverTimes.toString()
        // The percent format multiplies by 100, so a passRate of 0.85 shows as 85%.
        binding.tvExamPassRate.text = NumberFormat.getPercentInstance().format(wrap.passRate)
    }

    interface OnItemClickListener {
        fun onItemMoreClick();
    }
}
