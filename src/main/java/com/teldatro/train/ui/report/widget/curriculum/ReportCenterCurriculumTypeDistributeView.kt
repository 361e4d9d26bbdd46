/*
 * Shows how curricula split across numbered types, as a list, a total count and an MPAndroidChart
 * ring. initialize() binds wrap.typeList to the list and sums the values into tvCurriculumCount.
 * It shows the empty-state view when the sum is 0 and the chart otherwise. showPieChart() maps
 * each item to one slice and one color by key. Everything is read once, when the view is built.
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
import com.teldatro.train.databinding.LayoutReportCenterCurriculumTypeBinding
import com.teldatro.train.ui.report.adapter.curriculum.CurriculumTypeItemAdapter

class ReportCenterCurriculumTypeDistributeView (activity: Activity, wrap: TrainReportCurriculumOverview) : LinearLayout(activity) {

    private val binding: LayoutReportCenterCurriculumTypeBinding

    var activity: Activity

    var wrap: TrainReportCurriculumOverview

    private var adapter: CurriculumTypeItemAdapter? = null

    init {
        this.activity = activity
        this.wrap = wrap
        binding = LayoutReportCenterCurriculumTypeBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
        initialize()
    }


    private fun initialize() {
        // The root is added with explicit params so it fills the width and wraps its height inside
        // this LinearLayout.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adapter = CurriculumTypeItemAdapter(activity)
        binding.rvTypeList.setLayoutManager(LinearLayoutManager(activity))

        adapter?.setList(wrap.typeList)
        binding.rvTypeList.setAdapter(adapter)

        // 设置饼图
        var taskTotal = 0;
        // Values are added as Ints. For values 4, 1 and 0 the count reads 5 and the ring is drawn.
        // An empty list leaves 0, so only the empty state shows, with the count still reading 0.
        wrap.typeList.forEach {
            taskTotal+=it.value.toInt()
        }

        binding.tvCurriculumCount.setText(taskTotal.toString())
        if(taskTotal==0){
            binding.stateview.visibility = VISIBLE
            binding.pctTask.visibility = GONE
        }else{
            binding.stateview.visibility = GONE
            binding.pctTask.visibility = VISIBLE

            showPieChart()
        }
    }

    private fun showPieChart(){

        val pieEntries: MutableList<PieEntry?> = ArrayList<PieEntry?>()
        val colors: MutableList<Int?> = ArrayList<Int?>()

        wrap.typeList.forEachIndexed { index, item ->
            pieEntries.add(PieEntry(item.value.toFloat(), item.key))
            // Keys 1 to 8 map to fixed color resources, and the first five match the time
            // distribution view. Colors pair with slices by their position in the list.
            when(item.key.toInt()){
                1->{colors.add(ContextCompat.getColor(activity, R.color.color_FFFDA962))}
                2->{colors.add(ContextCompat.getColor(activity, R.color.color_FFFFCE33))}
                3->{colors.add(ContextCompat.getColor(activity, R.color.color_FF2CDEBD))}
                4->{colors.add(ContextCompat.getColor(activity, R.color.color_FF5BA0ED))}
                5->{colors.add(ContextCompat.getColor(activity, R.color.color_FF788AAE))}
                6->{colors.add(ContextCompat.getColor(activity, R.color.color_FF85DA51))}
                7->{colors.add(ContextCompat.getColor(activity, R.color.color_FF28B3D8))}
                8->{colors.add(ContextCompat.getColor(activity, R.color.color_FFB695EB))}
            }
        }

        val pieDataSet = PieDataSet(pieEntries, "Label")

        pieDataSet.colors = colors

        val pieData = PieData(pieDataSet)

        // 设置description为空
        val description = Description()
        description.isEnabled = false
        binding.pctTask.setDescription(description)
        binding.pctTask.setTransparentCircleRadius(0f)
        binding.pctTask.setDrawHoleEnabled(true)
        // A hole radius of 66 percent turns the pie into a ring, and a transparent circle of 0
        // removes the translucent band around the hole.
        binding.pctTask.holeRadius = 66f


        pieDataSet.valueLinePart1OffsetPercentage = 60f
        pieDataSet.valueLineColor = Color.WHITE
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE

        pieDataSet.isHighlightEnabled = true


        // Unlike the time chart, touch stays enabled here. Only rotation and tap highlighting are
        // switched off, so a tap does not enlarge a slice.
        binding.pctTask.legend.isEnabled = false

        // 是否允许通过拖动旋转图表
        binding.pctTask.setRotationEnabled(false)
        //是否允许通过单击突出显示值
        binding.pctTask.setHighlightPerTapEnabled(false) //点击选择区域变大效果。

        binding.pctTask.setDrawEntryLabels(false)
        binding.pctTask.setDrawCenterText(false)

        // Values and entry labels are both off, so the slices carry no text.
        pieData.setDrawValues(false)
        binding.pctTask.data = pieData

        // 刷新
        binding.pctTask.postInvalidate()
    }

}
