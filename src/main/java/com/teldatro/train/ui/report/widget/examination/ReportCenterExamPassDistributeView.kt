/*
 * Builds a pass-rate distribution card from the five bucket counts in an ExamDistributeModel: a
 * pie chart plus a list through ExaminationPassRateItemItemAdapter. initialize() turns the buckets
 * into OverviewKeyValue rows keyed "1" to "5". When every bucket is zero it shows an empty-state
 * view; otherwise it passes the rows to showPieChart, which builds slices with generateDataPie and
 * a matching color list with getColors. One row list drives both the chart and the adapter, so
 * their order matches. All of this runs once from the constructor.
 */
package com.teldatro.train.ui.report.widget.examination

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.model.train.ExamDistributeModel
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterExamPassDistributeBinding
import com.teldatro.train.ui.report.adapter.examination.ExaminationPassRateItemItemAdapter

/**
 * 考试合格率分布视图
 */
class ReportCenterExamPassDistributeView(var activity: Activity, var wrap: ExamDistributeModel) : LinearLayout(activity) {
    /**
     * Assigned near the end of initialize(), which both branches reach, so it is always set once
     * construction finishes.
     */
    private lateinit var adapter: ExaminationPassRateItemItemAdapter

    /**
     * Must stay declared before the init block, because initialize() reads it and initializers run
     * in source order.
     */
    private val binding = LayoutReportCenterExamPassDistributeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val list = mutableListOf<OverviewKeyValue>()
        // When every bucket is zero, all five keys are listed with "0" so each category still
        // appears in the list. The chart is hidden behind stateview and showPieChart is never
        // called.
        if (wrap.rate0 + wrap.rate25 + wrap.rate50 + wrap.rate75 + wrap.rate100 == 0) {
            list.add(OverviewKeyValue("1", "0"))
            list.add(OverviewKeyValue("2", "0"))
            list.add(OverviewKeyValue("3", "0"))
            list.add(OverviewKeyValue("4", "0"))
            list.add(OverviewKeyValue("5", "0"))
            binding.stateview.visibility = VISIBLE
            binding.pctTimeDistribute.visibility = GONE
        } else {
            // Only non-zero buckets become rows, and each keeps its fixed key so its color stays
            // tied to the bucket. For example, rate25=3, rate75=5 and rate100=2 give keys "2", "4"
            // and "5", which become three slices.
            if (wrap.rate0 != 0) {
                list.add(OverviewKeyValue("1", wrap.rate0.toString()))
            }
            if (wrap.rate25 != 0) {
                list.add(OverviewKeyValue("2", wrap.rate25.toString()))
            }
            if (wrap.rate50 != 0) {
                list.add(OverviewKeyValue("3", wrap.rate50.toString()))
            }
            if (wrap.rate75 != 0) {
                list.add(OverviewKeyValue("4", wrap.rate75.toString()))
            }
            if (wrap.rate100 != 0) {
                list.add(OverviewKeyValue("5", wrap.rate100.toString()))
            }
            binding.stateview.visibility = GONE
            binding.pctTimeDistribute.visibility = VISIBLE

            showPieChart(list)
        }

        // Runs in both branches, so the list holds either the five zero rows or only the non-zero
        // buckets.
        adapter = ExaminationPassRateItemItemAdapter(activity)
        binding.rvTypeList.layoutManager = LinearLayoutManager(activity)
        adapter.setList(list)
        binding.rvTypeList.adapter = adapter
    }

    private fun showPieChart(typeList: MutableList<OverviewKeyValue>) {
        val values = generateDataPie(typeList)
        val dataSet = PieDataSet(values, "Label")
        // getColors walks the same list in the same order, so colors[i] belongs to slice i.
        dataSet.colors = getColors(typeList)
        val data = PieData(dataSet)

        // 不要描述
        val description = Description()
        description.isEnabled = false
        binding.pctTimeDistribute.description = description

        // 半径
        binding.pctTimeDistribute.setTransparentCircleRadius(0f)
        // The hole is enabled but has radius 0, so the chart renders as a solid pie.
        binding.pctTimeDistribute.isDrawHoleEnabled = true
        binding.pctTimeDistribute.setHoleRadius(0f)

        // 百分比
        dataSet.valueLinePart1OffsetPercentage = 80.0f
        dataSet.valueLineColor = Color.WHITE
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.isHighlightEnabled = true

        // 不要图例
        val legend = binding.pctTimeDistribute.legend
        legend.isEnabled = false

        // 点击高亮 突出显示
        binding.pctTimeDistribute.setHighlightPerTapEnabled(false)
        // Touch is switched off entirely, so taps neither highlight nor rotate slices.
        binding.pctTimeDistribute.setTouchEnabled(false)

        // 不显示标签
        binding.pctTimeDistribute.setDrawEntryLabels(false)

        // 不显示文字
        binding.pctTimeDistribute.setDrawCenterText(false)

        // With values and entry labels both off, the chart shows only colored slices.
        data.setDrawValues(false) // 值
        binding.pctTimeDistribute.data = data
        // postInvalidate queues a redraw and may be called from any thread.
        binding.pctTimeDistribute.postInvalidate()
    }

    private fun generateDataPie(typeList: MutableList<OverviewKeyValue>): ArrayList<PieEntry> {
        val entries = ArrayList<PieEntry>()
        for (wrap in typeList) {
            // Values are Int strings from initialize(), so toFloat parses them, and the key
            // becomes the entry label.
            entries.add(PieEntry(wrap.value.toFloat(), wrap.key))
        }
        return entries
    }

    private fun getColors(typeList: MutableList<OverviewKeyValue>): List<Int> {
        val colors = mutableListOf<Int>()
        for (wrap in typeList) {
            // A key outside 1..5 adds no color and would shift later colors against the slices;
            // initialize() only produces keys 1 to 5.
            when (wrap.key.toInt()) {
                1 -> {
                    colors.add(ContextCompat.getColor(activity, R.color.color_FFFDA962))
                }
                2 -> {
                    colors.add(ContextCompat.getColor(activity, R.color.color_FFFFCE33))
                }
                3 -> {
                    colors.add(ContextCompat.getColor(activity, R.color.color_FF2CDEBD))
                }
                4 -> {
                    colors.add(ContextCompat.getColor(activity, R.color.color_FF5BA0ED))
                }
                5 -> {
                    colors.add(ContextCompat.getColor(activity, R.color.color_FF788AAE))
                }
            }
        }
        return colors
    }
}
