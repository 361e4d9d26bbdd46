/*
 * Builds an exam status breakdown: the in-progress and ended counts in wrap become key/value rows
 * keyed "1" and "2" that feed both a list adapter and a ring chart. When both counts are zero, "0"
 * rows are listed, a placeholder view is shown and the chart stays hidden and unfilled. Everything
 * runs once from the constructor.
 */
package com.teldatro.train.ui.report.widget.examination

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterExamStatusTypeBinding
import com.teldatro.train.ui.report.adapter.examination.ExaminationStatusItemItemAdapter

class ReportCenterExamStatusDistributeView(
    var activity: Activity, var wrap: TrainOverviewExam
) : LinearLayout(activity) {
    private val binding: LayoutReportCenterExamStatusTypeBinding
    private lateinit var adapter: ExaminationStatusItemItemAdapter

    init {
        // The layout is inflated without attaching it to this view, because initialize adds the
        // root itself at full width; binding must therefore be assigned before initialize runs.
        binding = LayoutReportCenterExamStatusTypeBinding.inflate(LayoutInflater.from(context), this, false)
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list: MutableList<OverviewKeyValue> = ArrayList()
        if (wrap.doingNum + wrap.endNum == 0) {
            list.add(OverviewKeyValue("1", "0"))
            list.add(OverviewKeyValue("2", "0"))
            binding.stateview.visibility = VISIBLE
            binding.pctTask.visibility = GONE
        } else {
            // Zero counts are left out so the chart draws no empty slice: doingNum 3 and endNum 0
            // give one row and a full ring in the key 1 colour.
            if (wrap.doingNum != 0) {
                list.add(OverviewKeyValue("1", wrap.doingNum.toString()))
            }
            if (wrap.endNum != 0) {
                list.add(OverviewKeyValue("2", wrap.endNum.toString()))
            }
            binding.stateview.visibility = GONE
            binding.pctTask.visibility = VISIBLE
            showPieChart(list)
        }
        // The adapter gets the same list in both branches, so when a chart is drawn its slices
        // match the listed rows.
        adapter = ExaminationStatusItemItemAdapter(activity)
        binding.rvTypeList
            .layoutManager = LinearLayoutManager(activity)
        adapter
            .setList(list)
        binding.rvTypeList
            .adapter = adapter
    }


    /**
     * 饼状图
     */
    private fun showPieChart(typeList: List<OverviewKeyValue>) {
        val pieEntries: MutableList<PieEntry> = ArrayList()
        val color: MutableList<Int> = ArrayList()
        for (dto in typeList) {
            pieEntries.add(PieEntry(dto.value.toFloat(), dto.key))
            // Colours are added in entry order, one for each key 1 or 2, so the colour list lines
            // up with the slices built from this file's rows.
            when (dto.key!!.toInt()) {
                1 -> color.add(ContextCompat.getColor(activity, R.color.color_FF5BA0ED))
                2 -> color.add(ContextCompat.getColor(activity, R.color.color_FFFFCE33))
                else -> {}
            }
        }
        val pieDataSet = PieDataSet(pieEntries, "Label")
        pieDataSet.colors = color
        val data = PieData(pieDataSet)
        val description = Description()
        description.isEnabled = false
        binding.pctTask.description = description
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.isDrawHoleEnabled = true
        // A 66 percent hole turns the pie into a ring; values, labels, legend, rotation and tap
        // highlighting are switched off around it.
        binding.pctTask.setHoleRadius(66f)
        pieDataSet.valueLinePart1OffsetPercentage = 60f
        pieDataSet.valueLineColor = Color.WHITE
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        pieDataSet.isHighlightEnabled = true
        binding.pctTask.legend.isEnabled = false
        binding.pctTask.isRotationEnabled = false
        binding.pctTask.isHighlightPerTapEnabled = false
        binding.pctTask.setDrawEntryLabels(false)
        binding.pctTask.setDrawCenterText(false)
        data.setDrawValues(false)
        binding.pctTask.data = data
        binding.pctTask.postInvalidate()
    }
}
