/*
 * Shows one person's exam figure as a count, a percent text and a half-ring gauge. A type of 1
 * selects the release count and rate, and any other value selects the join count and rate. The
 * rate is treated as a fraction: it is formatted as a percentage for the text and scaled by 100
 * before showPieChart splits the arc into done and remaining parts.
 */
package com.teldatro.train.ui.report.widget.examination.static_

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.train.TrainReportUserJoin
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutStaticPersonExamDataBinding
import java.text.NumberFormat

class StaticPersonExamDataView(
    var activity: Activity,
    var data: TrainReportUserJoin,
    var type: Int
) : LinearLayout(activity) {
    private val binding: LayoutStaticPersonExamDataBinding

    init {
        binding = LayoutStaticPersonExamDataBinding.inflate(LayoutInflater.from(context), this, false)
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        if (type == 1) {
            binding.tvDisplayName.text = activity.getString(R.string.train_plan_exam)
            binding.tvExamPersonCount.text = data.releaseNum.toString()
            binding.tvExamPersonCountShowName.text = activity.getString(R.string.train_report_center_curriculum_data_exam_count)
            // getPercentInstance multiplies by 100 and uses the default locale, so a releaseRate
            // of 0.256 shows as "26%" with no decimals.
            binding.tvExamFinishRate.text = NumberFormat.getPercentInstance().format(data.releaseRate)
            showPieChart(data.releaseRate * 100)
        } else {
            binding.tvDisplayName.text = activity.getString(R.string.train_participate_exam)
            binding.tvExamPersonCount.text = data.joinNum.toString()
            binding.tvExamPersonCountShowName.text = activity.getString(R.string.train_report_center_curriculum_data_join_exam_count)
            binding.tvExamFinishRate.text = NumberFormat.getPercentInstance().format(data.joinRate)
            showPieChart(data.joinRate * 100)
        }
    }

    /**
     * 饼状图
     */
    private fun showPieChart(finishUserTimeCount: Double) {
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val color: MutableList<Int> = ArrayList()
        // A positive value gives two slices that sum to 100: 25.0 gives 25 in the accent colour
        // and 75 in the pale colour.
        if (finishUserTimeCount > 0) {
            pieEntries.add(PieEntry(finishUserTimeCount.toFloat(), ""))
            color.add(ContextCompat.getColor(activity, R.color.color_ff9900))
            pieEntries.add(PieEntry(100 - finishUserTimeCount.toFloat(), ""))
            color.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        } else {
            // With nothing done, a single slice of any size fills the whole arc in the pale
            // colour, so an empty track still shows.
            pieEntries.add(PieEntry(1f, ""))
            color.add(ContextCompat.getColor(activity, R.color.color_FFFFF1DC))
        }
        val pieDataSet = PieDataSet(pieEntries, "Label")
        pieDataSet.colors = color
        val data = PieData(pieDataSet)
        val description = Description()
        description.isEnabled = false
        binding.pctTask.description = description
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.isDrawHoleEnabled = true
        binding.pctTask.setHoleRadius(80f)
        pieDataSet.valueLinePart1OffsetPercentage = 80f
        pieDataSet.isHighlightEnabled = false
        binding.pctTask.legend.isEnabled = false
        // A maxAngle of 180 draws the slices over half a circle, and a rotationAngle of 180 starts
        // them at the left, so the arc spans the upper half; with slices of 25 and 75, the first
        // takes 45 degrees.
        binding.pctTask.maxAngle = 180f
        binding.pctTask.rotationAngle = 180f
        binding.pctTask.isRotationEnabled = false
        binding.pctTask.isHighlightPerTapEnabled = false
        binding.pctTask.setDrawEntryLabels(false)
        binding.pctTask.setDrawCenterText(false)
        // Values and labels are off, so the gauge shows the rate only through slice lengths.
        data.setDrawValues(false)
        binding.pctTask.data = data
        binding.pctTask.postInvalidate()
    }
}
