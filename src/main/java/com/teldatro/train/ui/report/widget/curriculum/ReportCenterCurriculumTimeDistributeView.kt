/*
 * Shows how curriculum time splits across numbered buckets, as a list and as an MPAndroidChart
 * pie. initialize() binds wrap.timeList to the list and sums its values. It then shows either an
 * empty-state view or the chart, and calls showPieChart() only when the total is non-zero.
 * showPieChart() builds slices and colors from that same list. The data is read once, at
 * construction.
 */
package com.teldatro.train.ui.report.widget.curriculum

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
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutReportCenterCurriculumTimeBinding
import com.teldatro.train.ui.report.adapter.curriculum.CurriculumItemItemAdapter

class ReportCenterCurriculumTimeDistributeView (activity: Activity, wrap: TrainReportCurriculumOverview) : LinearLayout(activity) {

    private val binding: LayoutReportCenterCurriculumTimeBinding

    var activity: Activity

    var wrap: TrainReportCurriculumOverview

    private var adapter: CurriculumItemItemAdapter? = null

    init {
        this.activity = activity
        this.wrap = wrap
        binding = LayoutReportCenterCurriculumTimeBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
        initialize()
    }


    private fun initialize() {
        // The layout was inflated with attachToParent false and is added here with explicit
        // params, so the card fills the width and wraps its height.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adapter = CurriculumItemItemAdapter(activity)
        binding.rvTypeList.setLayoutManager(LinearLayoutManager(activity))

        adapter?.setList(wrap.timeList)
        binding.rvTypeList.setAdapter(adapter)
        // 设置饼图
        var  timeDistributeTotal = 0;
        // Values are added as Ints. For values 3, 0 and 2 the total is 5 and the chart shows. All
        // zeros or an empty list give 0, which shows the empty state instead.
        wrap.timeList.forEach {
            timeDistributeTotal+=it.value.toInt()
        }

        if(timeDistributeTotal==0){
            binding.stateview.visibility = VISIBLE
            binding.pctTimeDistribute.visibility = GONE
        }else{
            binding.stateview.visibility = GONE
            binding.pctTimeDistribute.visibility = VISIBLE

            showPieChart()
        }
    }

    /**
     * Builds one slice per timeList item, sized by its value and labelled with its key. It then
     * sets the chart up as a plain pie with no legend, labels, values or touch.
     */
    private fun showPieChart(){

        val pieEntries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        val colors: MutableList<Int?> = ArrayList<Int?>()

        wrap.timeList.forEachIndexed { index, item ->
            pieEntries.add(PieEntry(item.value.toFloat(), item.key))
            // Keys 1 to 5 each pick a fixed color resource. PieDataSet applies colors by position,
            // so the i-th color added goes to the i-th slice.
            when(item.key.toInt()){
                1->{colors.add(ContextCompat.getColor(activity, R.color.color_FFFDA962))}
                2->{colors.add(ContextCompat.getColor(activity, R.color.color_FFFFCE33))}
                3->{colors.add(ContextCompat.getColor(activity, R.color.color_FF2CDEBD))}
                4->{colors.add(ContextCompat.getColor(activity, R.color.color_FF5BA0ED))}
                5->{colors.add(ContextCompat.getColor(activity, R.color.color_FF788AAE))}
            }
        }

        val pieDataSet = PieDataSet(pieEntries, "Label")

        pieDataSet.colors = colors

        val pieData = PieData(pieDataSet)

        // 设置description为空
        val description = Description()
        description.isEnabled = false
        binding.pctTimeDistribute.setDescription(description)
        binding.pctTimeDistribute.setTransparentCircleRadius(0f)
        binding.pctTimeDistribute.setDrawHoleEnabled(true)
        // The hole is enabled, but with its radius and the transparent circle both at 0 the chart
        // draws as a solid pie rather than a ring.
        binding.pctTimeDistribute.holeRadius = 0f


        pieDataSet.valueLinePart1OffsetPercentage = 80f
        pieDataSet.valueLineColor = Color.WHITE
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        pieDataSet.isHighlightEnabled = true


        binding.pctTimeDistribute.legend.isEnabled = false
        //是否允许通过单击突出显示值
        binding.pctTimeDistribute.setHighlightPerTapEnabled(false) //点击选择区域变大效果。
        binding.pctTimeDistribute.setTouchEnabled(false)
        binding.pctTimeDistribute.setDrawEntryLabels(false)
        binding.pctTimeDistribute.setDrawCenterText(false)
        pieData.setDrawValues(false)

        // The data is set after every option, so the redraw requested next uses the final setup.
        // postInvalidate can also be called from off the UI thread.
        binding.pctTimeDistribute.data = pieData

        // 刷新
        binding.pctTimeDistribute.postInvalidate()
    }

}
