/*
 * A LinearLayout card that shows a title, five learning metrics, each with a value and a
 * comparison rate, and a line chart of per-day values. The constructor inflates the binding and
 * attaches it, and then each call to setData refreshes the card. On success, setData parses the
 * dayViewTimes JSON into LearnDataChartModel points, then fills the chart through initLineChart
 * and generateLineData, then fills the labels. On failure it only resets the ten labels to "-".
 * The chart and the text colors keep their previous state.
 */
package com.teldatro.lib_store_home.widget

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_store_home.databinding.ViewTrainLearnDatastaticBinding
import com.teldatro.lib_store_home.model.LearnDataChartModel
import com.teldatro.lib_store_home.model.LearnDataStaticModel
import com.teldatro.lib_store_home.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class TrainLearnDataDisplayView(activity: Activity, name: String) : LinearLayout(activity) {
    /**
     * Assigned in init before initialize runs, because initialize reads it straight away.
     */
    private var binding: ViewTrainLearnDatastaticBinding

    /**
     * Used as the context for every color and string lookup in this class.
     */
    var activity: Activity

    /**
     * 显示的名称
     */
    var name: String

    init {
        this.activity = activity
        this.name = name
        // Inflated without a parent, so the root's XML layout params are not applied. initialize
        // supplies explicit params when it adds the root.
        binding = ViewTrainLearnDatastaticBinding.inflate(LayoutInflater.from(context))
        initialize()
    }

    /**
     *  初始化
     */
    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // name is read only here, so assigning a new name later does not change the shown title.
        binding.tvDisplayName.text = name
    }

    /**
     * @param model 数据源
     * @param isSuccess 是否请求成功
     */
    fun setData(model: LearnDataStaticModel?, isSuccess: Boolean) {
        // When isSuccess is true but model is null, nothing is updated and the previous chart and
        // labels stay as they were.
        if (isSuccess) {
            model?.let {
                // dayViewTimes must be a JSON object whose values are all ints. Bad JSON or a
                // non-int value returns early here, and the labels below are then not filled.
                // Each key becomes one chart point, in the order keys() returns them.
                val lineChartList = mutableListOf<LearnDataChartModel>()
                try {
                    val jsonObject = JSONObject(model.dayViewTimes.toString())
                    jsonObject.keys().forEach {
                        val value = jsonObject.getInt(it)
                        lineChartList.add(LearnDataChartModel(it, value))
                    }
                } catch (e: JSONException) {
                    // Leaves the let block, so neither the chart nor any label is refreshed for
                    // this call.
                    return@let
                }
                initLineChart(lineChartList)
                //参加学习人数
                binding.tvLearnPersonCountValue.text = it.learnerNum?.toString() ?: "-"
                binding.tvLearnPersonCountValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.learnerNum)))
                // Inside these nested lets, `it` is the rate value, not the model. Each rate is
                // formatted as a percent string, or shown as "-" when it is null.
                binding.tvLearnPersonCountCompareValue.text = it.learnerNumRate?.let {
                    Utils.doubleToPercent(it)
                } ?: "-"
                binding.tvLearnPersonCountCompareValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.learnerNumRate)))
                //学习时长
                binding.tvTimeLearnerValue.text = it.learnTime?.let {
                    // Learning times go through Utils.formatTime, while the head counts use plain
                    // toString.
                    Utils.formatTime(it)
                } ?: "-"
                binding.tvTimeLearnerValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.learnTime)))
                binding.tvTimeLearnerCompareValue.text = it.learnTimeRate?.let {
                    Utils.doubleToPercent(it)
                } ?: "-"
                binding.tvTimeLearnerCompareValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.learnTimeRate)))
                //人均学习时长
                binding.tvAvaPersonTimeLearnerValue.text = it.perLearnTime?.let {
                    Utils.formatTime(it)
                } ?: "-"
                binding.tvAvaPersonTimeLearnerValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.perLearnTime)))
                binding.tvAvaPersonTimeLearnerCompareValue.text = it.perLearnTimeRate?.let {
                    Utils.doubleToPercent(it)
                } ?: "-"
                binding.tvAvaPersonTimeLearnerCompareValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.perLearnTimeRate)))
                //自学人数
                binding.tvSelfCountValue.text = it.studySelfNum?.toString() ?: "-"
                binding.tvSelfCountValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.studySelfNum)))
                binding.tvSelfCountCompareValue.text = it.studySelfNumRate?.let {
                    Utils.doubleToPercent(it)
                } ?: "-"
                binding.tvSelfCountCompareValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.studySelfNumRate)))
                //自学时长
                binding.tvSelfLearnTimeValue.text = it.studySelfTime?.let {
                    Utils.formatTime(it)
                } ?: "-"
                binding.tvSelfLearnTimeValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.studySelfTime)))
                binding.tvSelfLearnTimeCompareValue.text = it.studySelfTimeRate?.let {
                    Utils.doubleToPercent(it)
                } ?: "-"
                binding.tvSelfLearnTimeCompareValue.setTextColor(ContextCompat.getColor(activity, Utils.getTextColorByDouble(it.studySelfTimeRate)))
            }
        } else {
            // Only the texts are reset here. Colors from an earlier successful call stay, and so
            // does the chart.
            binding.tvLearnPersonCountValue.text = "-"
            binding.tvLearnPersonCountCompareValue.text = "-"
            binding.tvTimeLearnerValue.text = "-"
            binding.tvTimeLearnerCompareValue.text = "-"
            binding.tvAvaPersonTimeLearnerValue.text = "-"
            binding.tvAvaPersonTimeLearnerCompareValue.text = "-"
            binding.tvSelfCountValue.text = "-"
            binding.tvSelfCountCompareValue.text = "-"
            binding.tvSelfLearnTimeValue.text = "-"
            binding.tvSelfLearnTimeCompareValue.text = "-"
        }
    }

    /**
     * 初始化折线图
     */
    private fun initLineChart(chartDataList: List<LearnDataChartModel>) {
        // Runs on every successful setData, so the whole chart setup is reapplied each time before
        // its data is replaced.
        binding.timeTrendLineChart.description.isEnabled = false
        binding.timeTrendLineChart.setBackgroundColor(Color.WHITE)
        binding.timeTrendLineChart.setDrawGridBackground(false)
        binding.timeTrendLineChart.setDrawBarShadow(false)
        binding.timeTrendLineChart.setHighlightFullBarEnabled(false)
        binding.timeTrendLineChart.setScaleEnabled(false)
        // Clears any highlight left from earlier data, since the new data may have different
        // entries.
        binding.timeTrendLineChart.highlightValue(null)
        binding.timeTrendLineChart.setTouchEnabled(false)
        binding.timeTrendLineChart.setNoDataText(activity.getString(R.string.flow_none))
        val l = binding.timeTrendLineChart.legend
        l.form = Legend.LegendForm.NONE
        l.isWordWrapEnabled = false
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        val leftAxis = binding.timeTrendLineChart.axisLeft
        leftAxis.isEnabled = true
        leftAxis.gridColor = ContextCompat.getColor(activity, R.color.color_F0F0F0)
        leftAxis.setDrawGridLines(true)
        // Forcing exactly three labels places them at the minimum, the middle and the maximum.
        // With axisMinimum 0 and a maximum of 10, the labels are 0, 5 and 10.
        leftAxis.setLabelCount(3, true)
        leftAxis.axisLineColor = Color.TRANSPARENT
        leftAxis.xOffset = 20f
        leftAxis.textColor = ContextCompat.getColor(activity, R.color.color_FF333333)
        leftAxis.textSize = 10f
        leftAxis.axisMinimum = 0f
        binding.timeTrendLineChart.axisRight.isEnabled = false
        val xAxis = binding.timeTrendLineChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        // Two forced labels fall on the first and last x values. For seven points, x is 0 and 6,
        // so only the first and last dates are labelled.
        xAxis.setLabelCount(2, true)
        xAxis.textColor = ContextCompat.getColor(activity, R.color.color_FF333333)
        xAxis.textSize = 10f
        xAxis.axisLineColor = Color.TRANSPARENT
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The x value is turned back into a list index. The modulo wraps out-of-range
                // values, for example 7 with seven points maps to index 0. dateStr must split into
                // at least three dash-separated parts, and a value "a-b-c" is shown as "b/c".
                val values = chartDataList[(value % chartDataList.size).toInt()].dateStr.split("-")
                return "${values[1]}/${values[2]}"
            }
        }
        val data = CombinedData()
        // The CombinedData holds only this line data. The bar-related settings above therefore
        // have nothing to act on.
        data.setData(generateLineData(chartDataList))
        binding.timeTrendLineChart.data = data
        binding.timeTrendLineChart.invalidate()
    }

    private fun generateLineData(chartDataList: List<LearnDataChartModel>): LineData {
        val d = LineData()
        val entries: MutableList<Entry> = ArrayList()
        // x is the list index, so points are evenly spaced in key order, whatever the gap between
        // their dates.
        for (index in chartDataList.indices) {
            entries.add(
                Entry(
                    index.toFloat(), (chartDataList[index].dateValue / 60f)
                )
            )
        }
        // The empty label, together with legend form NONE, leaves the legend showing nothing.
        val set = LineDataSet(entries, "")
        set.color = ContextCompat.getColor(activity, R.color.color_FF208BEE)
        set.lineWidth = 2f
        set.circleRadius = 2f
        set.setCircleColor(ContextCompat.getColor(activity, R.color.color_FF208BEE))
        set.setDrawCircleHole(false)
        // A single entry has no line segment to draw. The circle is then the only visible mark, so
        // circles are drawn only in that case.
        if (chartDataList.size > 1) {
            set.setDrawCircles(false)
        } else {
            set.setDrawCircles(true)
        }
        set.mode = LineDataSet.Mode.CUBIC_BEZIER
        set.setDrawValues(false)
        set.valueTextSize = 10f
        // This low-alpha fill color shades the area under the curve, enabled by setDrawFilled.
        set.fillColor = ContextCompat.getColor(activity, R.color.color_0F208BEE)
        set.setDrawFilled(true)
        d.addDataSet(set)
        return d
    }


}
