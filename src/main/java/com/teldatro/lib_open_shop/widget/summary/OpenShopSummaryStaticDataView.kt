/*
 * Summary panel that inflates its layout, fills count and percentage labels from an
 * OvoViewDataModel, and draws a pie chart of four of those counts. All population happens once,
 * from init, so reassigning data or taskId afterwards does not refresh what is shown. Each
 * tappable row opens TaskProjectListActivity with the same task id and department name plus a
 * row-specific status code. Percentages for three rows are computed locally, while the not-needed
 * and overtime rows use percent strings already held by the model.
 */
package com.teldatro.lib_open_shop.widget.summary

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.TaskProjectListActivity
import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.databinding.ViewOpenShopSummaryDisplayBinding
import com.teldatro.utils.IntentUtils
import kotlin.math.floor

class OpenShopSummaryStaticDataView(
    var activity: Activity,
    var data: OvoViewDataModel?,
    var taskId: String
) :
    LinearLayout(activity) {

    /**
     * Inflated with attachToRoot false, so the root is not part of this view until initialize adds
     * it explicitly.
     */
    private val binding by lazy {
        ViewOpenShopSummaryDisplayBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        initialize()
    }

    /**
     * 初始化
     */
    private fun initialize() {
        // Adds the inflated root at full width and content height; without this call nothing from
        // the binding would be visible.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // With null data the safe call yields null, and null.toString() puts the text "null" in
        // the label.
        binding.tvAllTaskCount.text = data?.projectTotalNum.toString()
        binding.llAllTaskCountLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            // The rows differ only in this TASK_STATUS value: -1 for the total, 2 for finished, 1
            // for in progress, 0 for waiting, 4 for not needed, and 3 for overtime.
            bundle.putInt("TASK_STATUS", -1)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }

        binding.tvFinishTaskCount.text = data?.projectFinishNum.toString()
        // The block runs only when data is non-null, so the rate label keeps its layout text when
        // there is no data.
        data?.run {
            binding.tvFinishCountRate.text = calculateFlooredPercentage(data!!.projectFinishNum, data!!.projectTotalNum)
        }
        binding.rlFinishCountLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            bundle.putInt("TASK_STATUS", 2)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }

        binding.tvDoingTaskCount.text = data?.executeIngNum.toString()
        data?.run {
            binding.tvDoingCountRate.text = calculateFlooredPercentage(data!!.executeIngNum, data!!.projectTotalNum)
        }
        binding.rlDoingCountLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            bundle.putInt("TASK_STATUS", 1)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }

        binding.tvWillDoingTaskCount.text = data?.executeNum.toString()
        data?.run {
            binding.tvWillDoingCountRate.text = calculateFlooredPercentage(data!!.executeNum, data!!.projectTotalNum)
        }
        binding.rlWillDoingCountLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            bundle.putInt("TASK_STATUS", 0)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }

        binding.tvNotNeedDoTaskCount.text = data?.projectNoNeedExecuteNum.toString()
        data?.run {
            // Unlike the other rates, this one is not computed here; the model's own percent
            // string is shown as is.
            binding.tvNotNeedDoCountRate.text = data!!.projectNoNeedExecutePercent
        }
        binding.rlNotNeedDoCountLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            bundle.putInt("TASK_STATUS", 4)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }

        // The string resource is formatted with the overtime count and the model's overtime
        // percent, both of which come through as null when data is null.
        binding.tvOverTimeWarning.text = activity.getString(
            R.string.warning_tips_over_time, data?.isTimeOutNum.toString(), data?.timeOutPercent
        )
        binding.llOverTimeLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TASK_ID", taskId)
            bundle.putInt("TASK_STATUS", 3)
            bundle.putString("DEP_NAME", data?.depName)
            IntentUtils.readyGo(
                activity,
                TaskProjectListActivity::class.java,
                bundle
            )
        }
        showPieChart()

    }

    /**
     * 显示饼图
     */
    private fun showPieChart() {
        val set: PieDataSet
        val entries = ArrayList<PieEntry>()
        // Entry order must match the color order in setColors, since colors are assigned to slices
        // by index; missing counts become zero-size slices.
        entries.add(PieEntry(data?.projectFinishNum?.toFloat() ?: 0f))
        entries.add(PieEntry(data?.executeIngNum?.toFloat() ?: 0f))
        entries.add(PieEntry(data?.executeNum?.toFloat() ?: 0f))
        entries.add(PieEntry(data?.projectNoNeedExecuteNum?.toFloat() ?: 0f))

        set = PieDataSet(entries, "Label")
        // Four colors, one per entry in the same order: finished, in progress, waiting, not
        // needed.
        set.setColors(
            ContextCompat.getColor(activity, R.color.color_FF56C988), //已完成
            ContextCompat.getColor(activity, R.color.color_FF9900), //执行中
            ContextCompat.getColor(activity, R.color.color_FF3EA2FF), //待执行
            ContextCompat.getColor(activity, R.color.gray) //无需执行
        )
        val chartData = PieData(set)

        // A disabled Description keeps the chart from drawing its default description text.
        val desc = Description()
        desc.isEnabled = false
        binding.pctTask.description = desc

        //设置中间可以挖空的圆环
        binding.pctTask.transparentCircleRadius = 0f
        binding.pctTask.isDrawHoleEnabled = true //设置中间可是否挖空
        // In MPAndroidChart the hole radius is a percentage of the pie radius, so 76 leaves a thin
        // ring.
        binding.pctTask.holeRadius = 76f //设置中间挖空的半径

        //显示每个份额之间的间隙
        set.valueLinePart1OffsetPercentage = 80f
        set.valueLineColor = Color.WHITE
        set.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        // Leaves a 2-unit gap between adjacent slices.
        set.sliceSpace = 2f
        set.isHighlightEnabled = true

        //隐藏图例
        binding.pctTask.legend.isEnabled = false
        //是否允许手动旋转
        binding.pctTask.isRotationEnabled = false
        //是否绘制角部圆角
        binding.pctTask.setDrawRoundedSlices(true)
        //是否设置主动选中事件
        binding.pctTask.isHighlightPerTapEnabled = false

        //是否绘制label
        binding.pctTask.setDrawEntryLabels(false)
        //是否绘制中心文字
        binding.pctTask.setDrawCenterText(false)

        //是否绘制value值，pencent为设置value转换之后的值
        chartData.setDrawValues(false)
        // The chart reads its data only when assigned, and postInvalidate schedules a redraw that
        // is also safe to request from outside the UI thread.
        binding.pctTask.data = chartData
        binding.pctTask.postInvalidate() // 刷新
    }

    /**
     * Returns a whole-number percent string of part over total, rounded down.
     */
    private fun calculateFlooredPercentage(part: Int, total: Int): String {
        // 总数为0时避免除零
        if (total == 0) return "0%"
        // Integer division already drops the fraction, for example part 2 and total 3 give 200 / 3
        // = 66, so the result is "66%".
        val percentage = part * 100 / total
        return floor(percentage.toDouble()).toInt().toString() + "%"
    }

}
