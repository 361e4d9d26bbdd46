/*
 * Builds a question-type distribution card from ExamDistributeModel: the total question count, a
 * ring chart and a list through ExaminationQuestionTypeItemItemAdapter. initialize() maps single,
 * multiple, judge, fill and essay to keys "1" to "5". It shows the empty state when the total is
 * zero; otherwise it draws the chart via showPieChart, generateDataPie and getColors. One row list
 * drives both the chart and the adapter. The palette and key order match the pass-rate view, so
 * key n gets the same color in both cards.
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
import com.teldatro.train.databinding.LayoutReportCenterExamQuestionTypeBinding
import com.teldatro.train.ui.report.adapter.examination.ExaminationQuestionTypeItemItemAdapter

/**
 * 考试题目类型分布视图
 */
class ReportCenterExamQuestionTypeDistributeView(var activity: Activity, var wrap: ExamDistributeModel) : LinearLayout(activity) {
    /**
     * Assigned near the end of initialize(), which both branches reach.
     */
    private lateinit var adapter: ExaminationQuestionTypeItemItemAdapter

    /**
     * Must stay above the init block, because initialize() reads it and initializers run in source
     * order.
     */
    private val binding = LayoutReportCenterExamQuestionTypeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val list = mutableListOf<OverviewKeyValue>()
        // Sums the five types, e.g. single 10 plus judge 5 gives 15. The total is shown in
        // tvCurriculumCount even when it is zero.
        val count = wrap.let { it.single + it.multiple + it.judge + it.fill + it.essay }
        binding.tvCurriculumCount.text = count.toString()
        // A zero total lists all five types at "0", shows stateview and hides pctTask without
        // building any chart data.
        if (count == 0) {
            list.add(OverviewKeyValue("1", "0"))
            list.add(OverviewKeyValue("2", "0"))
            list.add(OverviewKeyValue("3", "0"))
            list.add(OverviewKeyValue("4", "0"))
            list.add(OverviewKeyValue("5", "0"))
            binding.stateview.visibility = VISIBLE
            binding.pctTask.visibility = GONE
        } else {
            // Only non-zero types become rows, each keeping its fixed key. With single=10, judge=5
            // and the rest zero, the rows are keys "1" and "3", whose slices take about two thirds
            // and one third of the ring.
            if (wrap.single != 0) {
                list.add(OverviewKeyValue("1", wrap.single.toString()))
            }
            if (wrap.multiple != 0) {
                list.add(OverviewKeyValue("2", wrap.multiple.toString()))
            }
            if (wrap.judge != 0) {
                list.add(OverviewKeyValue("3", wrap.judge.toString()))
            }
            if (wrap.fill != 0) {
                list.add(OverviewKeyValue("4", wrap.fill.toString()))
            }
            if (wrap.essay != 0) {
                list.add(OverviewKeyValue("5", wrap.essay.toString()))
            }
            binding.stateview.visibility = GONE
            binding.pctTask.visibility = VISIBLE

            showPieChart(list)
        }

        // Runs in both branches, so the list shows either the five zero rows or only the non-zero
        // types.
        adapter = ExaminationQuestionTypeItemItemAdapter(activity)
        binding.rvTypeList.layoutManager = LinearLayoutManager(activity)
        adapter.setList(list)
        binding.rvTypeList.adapter = adapter
    }

    private fun showPieChart(typeList: MutableList<OverviewKeyValue>) {
        val values = generateDataPie(typeList)
        val dataSet = PieDataSet(values, "Label")
        // getColors iterates the same list in the same order, so colors[i] belongs to slice i.
        dataSet.colors = getColors(typeList)
        val data = PieData(dataSet)

        // 不要描述
        val description = Description()
        description.isEnabled = false
        binding.pctTask.description = description

        // 半径
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.isDrawHoleEnabled = true
        // The hole radius is a percent of the chart radius, so 66 leaves a ring whose hole spans
        // about two thirds of it, unlike the solid pie in the pass-rate view.
        binding.pctTask.setHoleRadius(66f)

        // 百分比
        dataSet.valueLinePart1OffsetPercentage = 60.0f
        dataSet.valueLineColor = Color.WHITE
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.isHighlightEnabled = true

        // 不要图例
        val legend = binding.pctTask.legend
        legend.isEnabled = false

        // 禁止旋转
        binding.pctTask.isRotationEnabled = false

        // 点击高亮 突出显示
        binding.pctTask.setHighlightPerTapEnabled(false)

        // 不显示标签
        binding.pctTask.setDrawEntryLabels(false)

        // 不显示文字
        binding.pctTask.setDrawCenterText(false)

        // With values and entry labels both off, the ring shows only colored segments.
        data.setDrawValues(false) // 值
        binding.pctTask.data = data
        // postInvalidate queues a redraw and may be called from any thread.
        binding.pctTask.postInvalidate()
    }

    private fun generateDataPie(typeList: MutableList<OverviewKeyValue>): ArrayList<PieEntry> {
        val entries = ArrayList<PieEntry>()
        for (wrap in typeList) {
            // Values are Int strings built in initialize(), so toFloat parses them, and the key
            // becomes the entry label.
            entries.add(PieEntry(wrap.value.toFloat(), wrap.key))
        }
        return entries
    }

    private fun getColors(typeList: MutableList<OverviewKeyValue>): List<Int> {
        val colors = mutableListOf<Int>()
        for (wrap in typeList) {
            // A key outside 1..5 would add no color and misalign later colors; initialize() only
            // produces keys 1 to 5.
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
