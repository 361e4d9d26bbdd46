/*
 * Builds a fixed exam summary card from one TrainOverviewExam. On construction it inflates its
 * layout, writes six model counts and the pass rate into text fields, and draws a half ring of
 * passes against all attempts. The "more" row shows only for users with the exam statistics
 * privilege and forwards taps to the optional listener. Both the layout and the chart are built
 * once in init, so later changes to wrap are not shown.
 */
package com.teldatro.train.ui.report.widget.overview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterOverviewExamDataBinding
import com.teldatro.utils.LoginUtils
import java.text.NumberFormat

class ReportCenterOverviewExamDataView(var activity: Activity, var wrap: TrainOverviewExam, var listener: OnItemClickListener? = null) : LinearLayout(activity) {

    interface OnItemClickListener {
        fun onItemMoreClick()
    }

    /**
     * Must be declared before the init block, because initialize reads it and Kotlin runs
     * initializers in order. It is inflated unattached and then added with MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    private val binding: LayoutReportCenterOverviewExamDataBinding = LayoutReportCenterOverviewExamDataBinding.inflate(
        LayoutInflater.from(context)
        , this
        , false
    )

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(-1, -2))
        if (LoginUtils.isPrivileges("TRAINING_REPORT_EXAM_STATISTICS")) {
            binding.llMore.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the row's space, so the card layout stays the same with or without
            // the privilege.
            binding.llMore.visibility = View.INVISIBLE
        }
        binding.llMore.setOnClickListener {
            listener?.onItemMoreClick()
        }

        binding.tvExamCount.text = wrap.releaseNum.toString()
        binding.tvExamLearnPersonCount.text = wrap.coverNum.toString()
        binding.tvExamCommentCount.text = wrap.coverTimes.toString()
        // passRate is taken as a fraction, so 0.8 is formatted as 80% in the device locale.
        binding.tvExamPassRate.text = NumberFormat.getPercentInstance().format(wrap.passRate)
        binding.tvExamPersonCount.text = wrap.referenceTimes.toString()
        binding.tvExamPassPersonCount.text = wrap.passTimes.toString()

        showPieChart()
    }

    private fun showPieChart() {
        val dataList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // Passes become the orange slice and the rest of the attempts the light slice. For
        // example, 20 attempts with 15 passes gives slices 15 and 5, filling three quarters of the
        // arc.
        if (wrap.referenceTimes > 0 && wrap.passTimes > 0) {
            dataList.add(PieEntry(wrap.passTimes.toFloat(), ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_ff9900))
            dataList.add(PieEntry(wrap.referenceTimes.toFloat() - wrap.passTimes, ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        } else {
            // Without attempts or passes, one unit slice in the track color keeps an empty half
            // ring visible.
            dataList.add(PieEntry(1f, ""))
            colors.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        }
        val dataSet = PieDataSet(dataList, "Label")
        dataSet.setColors(colors)
        val data = PieData(dataSet)

        val description = Description()
        description.isEnabled = false
        binding.pctExamFinishRate.description = description
        binding.pctExamFinishRate.setTransparentCircleRadius(0f)
        binding.pctExamFinishRate.isDrawHoleEnabled = true
        binding.pctExamFinishRate.holeRadius = 76f
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.isHighlightEnabled = false
        binding.pctExamFinishRate.legend.isEnabled = false
        // A sweep of 180 degrees starting at 180 degrees draws only a half ring. The 76% hole
        // leaves a thin band.
        binding.pctExamFinishRate.maxAngle = 180f
        binding.pctExamFinishRate.rotationAngle = 180f
        binding.pctExamFinishRate.isRotationEnabled = false
        binding.pctExamFinishRate.setHighlightPerTapEnabled(false)
        binding.pctExamFinishRate.setDrawEntryLabels(false)
        binding.pctExamFinishRate.setDrawCenterText(false)
        data.setDrawValues(false)
        binding.pctExamFinishRate.data = data
        binding.pctExamFinishRate.postInvalidate()
    }
}
