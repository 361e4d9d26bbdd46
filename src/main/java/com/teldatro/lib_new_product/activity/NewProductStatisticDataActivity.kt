/*
 * Shows new-product store-opening statistics: four status counters, a preview of open tasks and a
 * line chart of monthly values. initViews asks the presenter for the task list, the counters and
 * the chart series. Each result comes back through a StatisticView callback (getOpenList,
 * getStatisticData, chartData) that fills the bound views. Taps open the shop list with a
 * DATA_TYPE code or the task detail screen. A scroll listener switches between the large header
 * title and the compact one.
 */
package com.teldatro.lib_new_product.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTaskMoreAdapter
import com.teldatro.lib_new_product.bean.ChartDataModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.bean.StatisticDataModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductStatisticAnalysisBinding
import com.teldatro.lib_new_product.presenter.StatisticPresenter
import com.teldatro.lib_new_product.view.StatisticView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils

class NewProductStatisticDataActivity : BaseMvpActivity<StatisticView, StatisticPresenter>(), StatisticView {

    /**
     * Keeps a reference to the Activity so anonymous objects, where `this` means the object
     * itself, can pass it on.
     */
    private val activity = this
    /**
     * Set in addContentView; every other method reads it, so it must be assigned before they run.
     */
    private lateinit var binding: ActivityNewProductStatisticAnalysisBinding
    /**
     * Created in initViews; getOpenList writes into it, so the task list must not arrive before
     * initViews has run.
     */
    private lateinit var adapter: NewProductTaskMoreAdapter

    override fun createPresenter(): StatisticPresenter {
        return StatisticPresenter()
    }

    override fun addContentView() {
        binding = ActivityNewProductStatisticAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        //返回
        binding.ivBack.setOnClickListener {
            finish()
        }
        //查看更多
        binding.flMoreData.setOnClickListener {
            val bundle = Bundle()
            // The DATA_TYPE codes used on this screen are 0 for preparing, 1 for already open, 2
            // for not open yet and 3 for overdue; "more" reuses 2, the same code as the
            // not-open-yet row.
            bundle.putInt("DATA_TYPE", 2)
            IntentUtils.readyGo(
                this,
                NewProductShopOpenMoreShopActivity::class.java,
                bundle
            )
        }
        //待准备门店 列表
        binding.llContentPartPrepare.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", 0)
            IntentUtils.readyGo(
                this,
                NewProductShopOpenMoreShopActivity::class.java,
                bundle
            )
        }
        //已开门店 列表
        binding.llContentPartAlreadyOpen.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", 1)
            IntentUtils.readyGo(
                this,
                NewProductShopOpenMoreShopActivity::class.java,
                bundle
            )
        }
        //未开门店 列表
        binding.llContentPartNotOpenYet.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", 2)
            IntentUtils.readyGo(
                this,
                NewProductShopOpenMoreShopActivity::class.java,
                bundle
            )
        }
        //逾期未开门店 列表
        binding.llContentPartOverTimeOpen.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("DATA_TYPE", 3)
            IntentUtils.readyGo(
                this,
                NewProductShopOpenMoreShopActivity::class.java,
                bundle
            )
        }
        //滑动监听 控制顶部标题显示
        binding.nsScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val rect = Rect()
            // getHitRect fills rect, but the next call overwrites it, and only its boolean result
            // decides which title is shown.
            binding.tvBigHeaderTitle.getHitRect(rect)   //使用HitRect获取title在父布局中的显示区域，
            // getLocalVisibleRect returns true while any part of the large title is still on
            // screen, so the compact title stays hidden until the large one has fully scrolled
            // away.
            if (binding.tvBigHeaderTitle.getLocalVisibleRect(rect)) {//如果title的的区域显示在屏幕中，说明还没有移动到指定位置
                binding.tvGlobalName.visibility = View.GONE //隐藏  标题
                return@OnScrollChangeListener
            }
            binding.tvGlobalName.visibility = View.VISIBLE //显示 标题
        })
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.back_page)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        adapter = NewProductTaskMoreAdapter(activity, object : NewProductTaskMoreAdapter.CallBack {
            override fun taskClick(task: OpenTaskBean) {
                val bundle = Bundle()
                // The task's id is sent as TEMPLATE_ID and its objectName as TASK_NAME.
                bundle.putString("TEMPLATE_ID",task.id) //模板id
                bundle.putString("TASK_NAME",task.objectName) //任务名称
                IntentUtils.readyGo(
                    activity,
                    NewProductTaskDetailActivity::class.java,
                    bundle
                )
            }

        })
        adapter.setShowDivider(true)
        binding.rvPartOpenTaskShop.layoutManager = LinearLayoutManager(activity)
        binding.rvPartOpenTaskShop.adapter = adapter
        // The three requests are issued one after another, and each one is answered through its
        // own callback.
        presenter.getData()        //获取部分计划开店
        presenter.getStatisticData()
        presenter.getChartData()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getOpenList(openList: List<OpenTaskBean>) {
        // With 7 tasks only indices 0 to 4 are shown and the "more" button appears; with exactly 5
        // all are shown and the button is hidden.
        if (openList.size > 5) {
            binding.flMoreData.visibility = View.VISIBLE
            adapter.refreshList(openList.subList(0, 5))
        } else {
            binding.flMoreData.visibility = View.GONE
            adapter.refreshList(openList)
        }
    }

    override fun getStatisticData(model: StatisticDataModel?) {
        // A null model leaves the counters showing what they had before.
        model?.run {
            // Counters map as preparingDepNum to tvPrepareNum, openDepNum to tvOpenedNum,
            // prepareOpenNum to tvOpenNum and overdueNum to tvOverdueNum.
            binding.tvPrepareNum.text = "$preparingDepNum"
            binding.tvOpenedNum.text = "$openDepNum"
            binding.tvOpenNum.text = "$prepareOpenNum"
            binding.tvOverdueNum.text = "$overdueNum"
        }
    }

    override fun chartData(chartDataList: List<ChartDataModel>) {
        // When the list is empty the chart is never set up, including its no-data text, so it
        // keeps its previous state.
        if (!ListUtils.isEmpty(chartDataList)) {
            initLineChart(chartDataList)
        }
    }

    /**
     * 准备开店数 折线图
     */
    private fun initLineChart(chartDataList: List<ChartDataModel>) {
        binding.prepareNumChart.description.isEnabled = false
        binding.prepareNumChart.setBackgroundColor(Color.WHITE)
        binding.prepareNumChart.setDrawGridBackground(false)
        binding.prepareNumChart.setDrawBarShadow(false)
        binding.prepareNumChart.isHighlightFullBarEnabled = false
        binding.prepareNumChart.setScaleEnabled(false)
        // Clears any earlier highlight, so a marker from a previous selection is not left on the
        // new data.
        binding.prepareNumChart.highlightValue(null)
        //没有数据时提示语
        binding.prepareNumChart.setNoDataText(getString(R.string.flow_none))
        binding.prepareNumChart.setNoDataTextColor(
            ContextCompat.getColor(
                this,
                R.color.main_text_yellow_color
            )
        )
        val marker = MarkerView(this, R.layout.item_chart_mark_new_product)
        val chartMarkDate: TextView = marker.findViewById(R.id.tv_mark_date)
        val chartMarkValue: TextView = marker.findViewById(R.id.tv_mark_value)
        //标记向左上方偏移
        marker.setOffset((-marker.measuredWidth).toFloat(), (-marker.measuredHeight * 1.2).toFloat())
        binding.prepareNumChart.marker = marker
        binding.prepareNumChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry's x is the list index assigned in generateLineData, so it indexes
                // chartDataList directly.
                e?.run {
                    val dateStr =
                        chartDataList[this.x.toInt()].monthStr.split("/")
                    // A leading zero is dropped by keeping the second character, so "07" becomes
                    // "7" and "12" stays "12".
                    val monthStr = if (dateStr[1].toCharArray()[0].toString() == "0") {
                        dateStr[1].toCharArray()[1]
                    } else {
                        dateStr[1]
                    }
                    chartMarkDate.text =
                        dateStr[0] + getString(R.string.year) + monthStr + getString(R.string.month)
                    // The marker shows the raw monthData, not the float stored in the entry.
                    chartMarkValue.text = chartDataList[this.x.toInt()].monthData.toString()
                }

            }

            override fun onNothingSelected() {}
        })
        val l: Legend = binding.prepareNumChart.legend
        // The data set's label is empty and the legend form is NONE, so the legend draws no marker
        // next to it.
        l.form = Legend.LegendForm.NONE
        l.isWordWrapEnabled = true
        //显示位置 底部居中
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        val axisRight: YAxis = binding.prepareNumChart.axisRight
        axisRight.setDrawGridLines(false)
        // Both y axes are disabled, so the values appear only in the marker.
        axisRight.isEnabled = false
        val leftAxis: YAxis = binding.prepareNumChart.axisLeft
        leftAxis.setDrawGridLines(false)
        //y
        leftAxis.isEnabled = false
        //x
        val xAxis = binding.prepareNumChart.xAxis
        xAxis.setDrawGridLines(true)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        //设置x轴的显示位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps x labels on whole numbers, which match the entry indices.
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The modulo keeps the index inside the list: with 6 months a value of 7 maps to
                // index 1. The fraction is cut off by toInt.
                val index = value % chartDataList.size
                val data = chartDataList[index.toInt()].monthStr
                // Only the text after the last "/" is used, and a leading zero is dropped: "03"
                // gives "3" plus the month suffix.
                val date = data.substring(data.lastIndexOf("/") + 1)
                return if (date.toCharArray()[0].toString() == "0") {
                    date.toCharArray()[1].toString() + getString(R.string.month)
                } else {
                    date + getString(R.string.month)
                }
            }
        }
        val data = CombinedData()
        // The combined data holds only the line data set built below.
        data.setData(generateLineData(chartDataList))
        binding.prepareNumChart.data = data
        // Forces a redraw so the new data and settings are shown.
        binding.prepareNumChart.invalidate()
    }

    /**
     * 生成折线数据
     */
    private fun generateLineData(chartDataList: List<ChartDataModel>): LineData {
        val d = LineData()
        val entries = ArrayList<Entry>()
        for (index in 0 until chartDataList.size) {
            // Each month becomes one point with x equal to its list index and y equal to
            // monthData; the marker listener and the axis formatter rely on this mapping.
            entries.add(Entry(index.toFloat(), chartDataList[index].monthData.toFloat()))
        }
        val set = LineDataSet(entries, "")
        //曲线的颜色
        set.color = ContextCompat.getColor(this, R.color.color_37CCF8)
        //顶点的颜色
        set.setCircleColor(ContextCompat.getColor(this, R.color.color_37CCF8))
        //文字大小
        set.valueTextSize = 10f
        //默认不画数字
        set.setDrawValues(false)
        //曲线宽度
        set.lineWidth = 4f
        //顶点的半径
        set.circleRadius = 2f
        //false显示的实心圆点
        set.setDrawCircleHole(false)
        // Cubic Bezier mode smooths the curve between points, and setDrawFilled shades the area
        // under it with fillColor.
        set.mode = com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER
        //填充颜色
        set.fillColor = ContextCompat.getColor(this, R.color.color_4AE4B9)
        set.setDrawFilled(true)
        d.addDataSet(set)
        return d
    }
}
