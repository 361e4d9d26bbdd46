/*
 * Shows a home-screen card of business indicators and keeps it in step with a date range the user
 * picks. initView builds sub-cards from a comma-separated config of child tags, keeps their
 * bindings in viewList, and redraws each one by binding type whenever data emits. The range picker
 * writes its choice and the matching start and end dates into postNetData, then calls getNetData.
 * getNetData starts four loaders that share one latch and one result object, waits for the latch
 * on an IO thread, and passes the result to finishOperatingIndexLoading on the main thread.
 * initView must run before getNetData, because both use the lateinit binding.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.teldatro.floor.lib_home_data_floor.view.ChooseHomeDataDateDialog
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ConOperatingIndex1Binding
import com.teldatro.lib_home_data_floor.databinding.ConOperatingIndex2Binding
import com.teldatro.lib_home_data_floor.databinding.ConOperatingIndex3Binding
import com.teldatro.lib_home_data_floor.databinding.ConOperatingIndex4Binding
import com.teldatro.lib_home_data_floor.databinding.HomeItemOperatingIndexBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.LineChartData
import com.teldatro.model.homItemData.OperatingIndexInfo
import com.teldatro.model.homItemData.PostNetData
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

//经营指标
class HomeItemOperatingIndexView:IHomeV2Action<OperatingIndexInfo> {

    /**
     * Set only in initView. Calling getNetData before that throws
     * UninitializedPropertyAccessException, because it touches binding.root.
     */
    lateinit var binding:HomeItemOperatingIndexBinding

    /**
     * Labels are ordered to match postNetData.rangeDate: 0 is today, 1 is this week and 2 is this
     * month. The picker's result index is used directly as a position in this list.
     */
    private lateinit var listRangeDateChoose:MutableList<String>
    /**
     * A new dialog is built on every tap, so this holds the latest one. The result callback uses
     * it to dismiss that same dialog.
     */
    private lateinit var chooseHomeDataDateDialog:ChooseHomeDataDateDialog
    /**
     * Holds the request parameters for the fetch. drawLineChart also reads rangeDate from it to
     * choose how x-axis labels are cut, so both the request and the chart follow the same picked
     * range.
     */
    val postNetData = PostNetData()

    /**
     * Holds the latest fetch so the next getNetData can cancel it before starting another.
     */
    private var netDataJob: Job? = null

    constructor(context:Context,attributeSet: AttributeSet):super(context,attributeSet)

    constructor(context:Context,attributeSet: AttributeSet, defStyleAttr:Int):super(context,attributeSet, defStyleAttr)

    constructor(listChild: List<BoardTagEntity>?, context: Context):super(listChild, context)

    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        // The layout is attached to this view (attachToParent is true). The sub-cards built later
        // are added to binding.root, inside it.
        binding = HomeItemOperatingIndexBinding.inflate(LayoutInflater.from(context),this,true)
        CompanyConfigUtils.translateViewTree(binding.root)
        listRangeDateChoose = mutableListOf()
        listRangeDateChoose.add(resources.getString(R.string.str_today))
        listRangeDateChoose.add(resources.getString(R.string.str_current_week))
        listRangeDateChoose.add(resources.getString(R.string.str_current_month))
        binding.viewOperatingIndexChooseDate.tvChooseTitle.text = resources.getString(R.string.str_today)
        binding.viewOperatingIndexChooseDate.root.setOnClickListener {
            // Building the dialog inside the click lets setChooseIndex below preselect whatever
            // range is current at the moment of the tap.
            chooseHomeDataDateDialog = ChooseHomeDataDateDialog(context, resources.getString(R.string.ticket_order_time))
                .builder()
            chooseHomeDataDateDialog.setDateList(listRangeDateChoose)
            chooseHomeDataDateDialog.setChooseIndex(postNetData.rangeDate)
            chooseHomeDataDateDialog.setOnResult {
                // The result arrives untyped and is cast to Int, so a non-Int result throws
                // ClassCastException. The value is then used as an index into listRangeDateChoose.
                val chooseIndex:Int = it as Int
                binding.viewOperatingIndexChooseDate.tvChooseTitle.text = listRangeDateChoose[chooseIndex]
                postNetData.rangeDate = chooseIndex
                // Any index other than 0, 1 or 2 still updates the title and rangeDate but leaves
                // the dates unchanged. For example, index 1 takes both bounds from the pair
                // returned by getWeekStartAndEnd.
                when{
                    chooseIndex == 0 -> {
                        // Today sets start and end to the same day. The !! throws if getDate
                        // returns null.
                        postNetData.customStartDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                        postNetData.customEndDate = DateChangeUtils.getDate(Date(System.currentTimeMillis()))!!
                    }
                    chooseIndex == 1 -> {
                        val workStartAndEnd = DateChangeUtils.getWeekStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = workStartAndEnd.first
                        postNetData.customEndDate = workStartAndEnd.second
                    }
                    chooseIndex == 2 -> {
                        val workStartAndEnd = DateChangeUtils.getMonthStartAndEnd(Date(System.currentTimeMillis()))
                        postNetData.customStartDate = workStartAndEnd.first
                        postNetData.customEndDate = workStartAndEnd.second
                    }
                }

                // The dialog is dismissed before the fetch starts, so it is closed while the new
                // data loads.
                chooseHomeDataDateDialog.dismiss()
                //重新去请求数据
                getNetData()
            }
            chooseHomeDataDateDialog.show()
        }
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {

            // Only the tag joining runs on IO. Everything after it adds views, so it runs back on
            // Main. The cast above throws if the context is not an AppCompatActivity.
            val configXMl = withContext(Dispatchers.IO) {
                listChild.joinChildTags()
            }
            // Cleared so a rebuild does not leave stale bindings for the data observer to fill.
            viewList.clear()
            // A null config adds nothing, and unknown codes are skipped. A repeated code adds
            // another sub-card of the same kind. The codes map in reverse: "1" is
            // ConOperatingIndex4, "2" is 3, "3" is 2 and "4" is 1.
            configXMl?.split( ",")?.forEach {
                when(it){
                    "1" -> {
                        // Inflated without a parent, so the layout params are set by hand when the
                        // card is added below.
                        val bindingIn: ConOperatingIndex4Binding = ConOperatingIndex4Binding.inflate(
                            LayoutInflater.from(context)
                        )
                        // Each sub-card tree is passed through the same translateViewTree call as
                        // the outer layout.
                        CompanyConfigUtils.translateViewTree(bindingIn.root)
                        binding.root.addView(bindingIn.root.apply {
                            setOnClickListener {
                                //权限
                                if(!LoginUtils.isPrivileges("TRACK")){
                                    CommonUtils.showToast(context,context.getString(R.string.privileges_none))
                                    return@setOnClickListener
                                }
                                //跳转pos订单列表
                                OvoRouter.build("/lib_pos/TicketListActivity").navigation()
                            }
                            // Each sub-card fills the width, wraps its height and gets an 8dp top
                            // margin.
                            layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8.0f)
                            }
                        })
                        // The binding is stored so the data observer below can find and fill this
                        // card by its type.
                        viewList.add(bindingIn)
                    }
                    "2" -> {
                        val bindingIn: ConOperatingIndex3Binding = ConOperatingIndex3Binding.inflate(
                            LayoutInflater.from(context)
                        )
                        CompanyConfigUtils.translateViewTree(bindingIn.root)
                        binding.root.addView(bindingIn.root.apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8.0f)
                            }
                            // Same privilege check and route as code "1". Code "3" has no click
                            // handler at all.
                            setOnClickListener {
                                //跳转pos订单列表
                                if(!LoginUtils.isPrivileges("TRACK")){
                                    CommonUtils.showToast(context,context.getString(R.string.privileges_none))
                                    return@setOnClickListener
                                }
                                OvoRouter.build("/lib_pos/TicketListActivity").navigation()
                            }

                        })
                        viewList.add(bindingIn)
                    }
                    "3" -> {
                        val bindingIn: ConOperatingIndex2Binding = ConOperatingIndex2Binding.inflate(
                            LayoutInflater.from(context)
                        )
                        CompanyConfigUtils.translateViewTree(bindingIn.root)
                        binding.root.addView(bindingIn.root.apply {
                            layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8.0f)
                            }
                        })
                        viewList.add(bindingIn)
                    }
                    "4" -> {
                        val bindingIn: ConOperatingIndex1Binding = ConOperatingIndex1Binding.inflate(
                            LayoutInflater.from(context)
                        )
                        CompanyConfigUtils.translateViewTree(bindingIn.root)
                        binding.root.addView(bindingIn.root.apply {
                            setOnClickListener {
                                //权限
                                if(!LoginUtils.isPrivileges("DATA_CENTER")){
                                    CommonUtils.showToast(context,context.getString(R.string.privileges_none))
                                    return@setOnClickListener
                                }
                                //跳转web
                                WebViewIntentUtils.startWebView(
                                    context,
                                    14,
                                    -1,
                                    -1
                                )
                            }
                            layoutParams = RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = DeviceUtil.dip2px(8.0f)
                            }
                        })
                        viewList.add(bindingIn)
                    }
                }
            }

        }
        // The observer is tied to the activity's lifecycle. Each emission refills every stored
        // sub-card in viewList order. A null info reaches every branch, so all fields receive null
        // or placeholder values.
        data.observe(context as LifecycleOwner){ info ->
            viewList.forEach {
                when{
                    //销售信息
                    it is ConOperatingIndex1Binding -> {
                        // The order total is passed unformatted. The two money fields go through
                        // getFormatString and get a ￥ prefix, so a null amount becomes the text
                        // "￥--" rather than null.
                        it.tvSalesStatisticsOrderCount.setTextOrTransverseLine(
                            info?.operatingIndexInfo1?.orderTotal
                            )
                        it.tvSalesStatisticsPerCustomer.setTextOrTransverseLine(
                            "￥" + (info?.operatingIndexInfo1?.unitPrice?.let { it.getFormatString() } ?: "--"))
                        it.tvSalesStatisticsSalesVolume.setTextOrTransverseLine(
                            "￥" + (info?.operatingIndexInfo1?.sales?.let { it.getFormatString() } ?: "--"))
                        // A null or empty series makes drawLineChart hide the chart.
                        drawLineChart(info?.operatingIndexInfo1?.lineChart,it.lineChart)
                    }
                    //热销商品
                    it is ConOperatingIndex2Binding -> {
                        it.run {
                            viewOperatingIndexHotCommodityRank1.run {
                                // The rank badges are reset on every emission: numbers 1 to 3,
                                // each with its own background drawable.
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                                tvRank1.setTextOrTransverseLine("1")
                            }
                            viewOperatingIndexHotCommodityRank2.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                                tvRank1.setTextOrTransverseLine("2")
                            }
                            viewOperatingIndexHotCommodityRank3.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                                tvRank1.setTextOrTransverseLine("3")
                            }

                            //第一名
                            if(info?.operatingIndexInfo2?.isNotEmpty() == true){
                                // These !! are covered by the isNotEmpty check just above.
                                viewOperatingIndexHotCommodityRank1.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo2!![0].goodName)
                                viewOperatingIndexHotCommodityRank1.tvStorePercent.setTextOrTransverseLine(info!!.operatingIndexInfo2!![0].quantity)
                            }else{
                                viewOperatingIndexHotCommodityRank1.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexHotCommodityRank1.tvStorePercent.setTextOrTransverseLine("")
                            }
                            //第二名
                            if((info?.operatingIndexInfo2?.size ?: 0) >= 2){
                                viewOperatingIndexHotCommodityRank2.tvStoreName.setTextOrTransverseLine(info?.operatingIndexInfo2?.get(1)?.goodName)
                                viewOperatingIndexHotCommodityRank2.tvStorePercent.setTextOrTransverseLine(info?.operatingIndexInfo2?.get(1)?.quantity)
                            }else{
                                viewOperatingIndexHotCommodityRank2.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexHotCommodityRank2.tvStorePercent.setTextOrTransverseLine("")
                            }
                            //第三名
                            if((info?.operatingIndexInfo2?.size ?: 0) >= 3){
                                viewOperatingIndexHotCommodityRank3.tvStoreName.setTextOrTransverseLine(info?.operatingIndexInfo2?.get(2)?.goodName)
                                viewOperatingIndexHotCommodityRank3.tvStorePercent.setTextOrTransverseLine(info?.operatingIndexInfo2?.get(2)?.quantity)
                            }else{
                                viewOperatingIndexHotCommodityRank3.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexHotCommodityRank3.tvStorePercent.setTextOrTransverseLine("")
                            }

                        }
                    }
                    //门店销量
                    it is ConOperatingIndex3Binding -> {
                        it.run {
                            viewOperatingIndexStoreSalesVolumeRank1.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                                tvRank1.setTextOrTransverseLine("1")

                            }
                            viewOperatingIndexStoreSalesVolumeRank2.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                                tvRank1.setTextOrTransverseLine("2")
                            }
                            viewOperatingIndexStoreSalesVolumeRank3.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                                tvRank1.setTextOrTransverseLine("3")
                            }

                            //第一名
                            if(info?.operatingIndexInfo3?.isNotEmpty() == true){
                                viewOperatingIndexStoreSalesVolumeRank1.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo3!![0].shopName)
                                // Price goes through getFormatString. A null price passes null on.
                                viewOperatingIndexStoreSalesVolumeRank1.tvStorePercent.setTextOrTransverseLine(info!!.operatingIndexInfo3!![0].price?.getFormatString())
                            }else{
                                viewOperatingIndexStoreSalesVolumeRank1.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexStoreSalesVolumeRank1.tvStorePercent.setTextOrTransverseLine("")
                            }
                            //第二名
                            if(info?.operatingIndexInfo3?.size ?: 0 >= 2){
                                viewOperatingIndexStoreSalesVolumeRank2.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo3!![1].shopName)
                                viewOperatingIndexStoreSalesVolumeRank2.tvStorePercent.setTextOrTransverseLine(info!!.operatingIndexInfo3!![1].price?.getFormatString())
                            }else{
                                viewOperatingIndexStoreSalesVolumeRank2.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexStoreSalesVolumeRank2.tvStorePercent.setTextOrTransverseLine("")
                            }
                            //第三名
                            if(info?.operatingIndexInfo3?.size ?: 0 >= 3){
                                viewOperatingIndexStoreSalesVolumeRank3.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo3!![2].shopName)
                                viewOperatingIndexStoreSalesVolumeRank3.tvStorePercent.setTextOrTransverseLine(info!!.operatingIndexInfo3!![2].price?.getFormatString())
                            }else{
                                viewOperatingIndexStoreSalesVolumeRank3.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexStoreSalesVolumeRank3.tvStorePercent.setTextOrTransverseLine("")
                            }

                        }
                    }
                    // The area ranking shows three fields per row: name, formatted sales and order
                    // total.
                    it is ConOperatingIndex4Binding -> {
                        it.run {
                            viewOperatingIndexAreaSaleRank1.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_1)
                                tvRank1.setTextOrTransverseLine("1")
                            }
                            viewOperatingIndexAreaSaleRank2.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_2)
                                tvRank1.setTextOrTransverseLine("2")
                            }
                            viewOperatingIndexAreaSaleRank3.run {
                                tvRank1.setBackgroundResource(R.drawable.shape_bg_cir_rank_3)
                                tvRank1.setTextOrTransverseLine("3")
                            }

                            //第一名
                            if(info?.operatingIndexInfo4?.isNotEmpty() == true){
                                // The order total is passed unformatted into tvProblemCount, while
                                // sales goes through getFormatString.
                                viewOperatingIndexAreaSaleRank1.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo4!![0].areaName)
                                viewOperatingIndexAreaSaleRank1.tvAreaAvgPercent.setTextOrTransverseLine(info!!.operatingIndexInfo4!![0].sales?.getFormatString())
                                viewOperatingIndexAreaSaleRank1.tvProblemCount.setTextOrTransverseLine(info!!.operatingIndexInfo4!![0].orderTotal)
                            }else{
                                viewOperatingIndexAreaSaleRank1.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank1.tvAreaAvgPercent.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank1.tvProblemCount.setTextOrTransverseLine("")
                            }
                            //第二名
                            if(info?.operatingIndexInfo4?.size ?: 0 >= 2){
                                viewOperatingIndexAreaSaleRank2.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo4!![1].areaName)
                                viewOperatingIndexAreaSaleRank2.tvAreaAvgPercent.setTextOrTransverseLine(info!!.operatingIndexInfo4!![1].sales?.getFormatString())
                                viewOperatingIndexAreaSaleRank2.tvProblemCount.setTextOrTransverseLine(info!!.operatingIndexInfo4!![1].orderTotal)
                            }else{
                                viewOperatingIndexAreaSaleRank2.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank2.tvAreaAvgPercent.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank2.tvProblemCount.setTextOrTransverseLine("")
                            }
                            //第三名
                            if(info?.operatingIndexInfo4?.size ?: 0 >= 3){
                                viewOperatingIndexAreaSaleRank3.tvStoreName.setTextOrTransverseLine(info!!.operatingIndexInfo4!![2].areaName)
                                viewOperatingIndexAreaSaleRank3.tvAreaAvgPercent.setTextOrTransverseLine(info!!.operatingIndexInfo4!![2].sales?.getFormatString())
                                viewOperatingIndexAreaSaleRank3.tvProblemCount.setTextOrTransverseLine(info!!.operatingIndexInfo4!![2].orderTotal)
                            }else{
                                viewOperatingIndexAreaSaleRank3.tvStoreName.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank3.tvAreaAvgPercent.setTextOrTransverseLine("")
                                viewOperatingIndexAreaSaleRank3.tvProblemCount.setTextOrTransverseLine("")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call sets up the chart from scratch: style, data and both axes.
     */
    private fun drawLineChart(lineChartData: List<LineChartData>?, lineChart: CustomLineChart) {
        // Null or empty hides the chart. A later non-empty call shows it again.
        if(lineChartData.isNullOrEmpty()){
            lineChart.visibility = GONE
        }else{
            lineChart.visibility = VISIBLE
            // set some basic attributes
            val description = Description()
            // An empty description suppresses the chart's default description label.
            description.text = ""

            lineChart.description=description
            lineChart.setNoDataText("")
            lineChart.setNoDataTextColor(Color.BLUE)
            lineChart.setDrawGridBackground(false)
            lineChart.setDrawBorders(false)

            //隐藏图例
            val l: Legend = lineChart.getLegend()
            l.isEnabled = false

            //禁用触摸
            lineChart.setTouchEnabled(false)

            // Points and labels are built side by side, so label i belongs to the point at x = i.
            val xDatas: ArrayList<Entry> = ArrayList<Entry>()
            val xLableDatas: ArrayList<String> = ArrayList<String>()
            lineChartData.forEachIndexed{index, lineData ->
                //指标
                val price = lineData.price
                // The x value is the list index and a null price plots as 0. For example, three
                // items give x values 0, 1 and 2.
                xDatas.add(Entry(index.toFloat(), price?:0f))
                val xLabel = when{
                    //当天
                    postNetData.rangeDate == 0 -> {
                        when{
                            // Only the first and last points get labels, and a one-item list gets
                            // a single label. For today the full time string is used.
                            index == 0 || index == lineChartData.size - 1 -> lineData.time?:""
                            else -> ""
                        }
                    }
                    //本周 本月
                    else -> {
                        when{
                            // For week and month the first five characters are dropped, so a
                            // ten-character time keeps its last five. A time shorter than five
                            // characters makes substring throw.
                            index == 0 || index == lineChartData.size - 1 -> lineData.time?.substring(5,lineData.time?.length ?: 0) ?: ""
                            else -> ""
                        }
                    }
                }
                xLableDatas.add(xLabel)
            }

            // create a dataset and give it a type
            val datas: LineDataSet = LineDataSet(xDatas, "")
            datas.setColor(resources.getColor(R.color.color_C8208BEE)) //折线颜色
            datas.setLineWidth(5f)
            datas.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER) //曲线模式
            datas.setCubicIntensity(0.5f) //折线弧度
             datas.setDrawFilled(true) //是否填充颜色
             datas.setDrawCircles(false) //是否画圆点
            datas.setHighlightLineWidth(2f) // 点击统计线的宽带
            datas.isHighlightEnabled = false //手指点击、滑动时，X轴Y方向出现线条，设置false，则都不会显示
            datas.setHighLightColor(Color.RED) // 点击统计线的颜色
            // A value text size of 0 hides the point values. The formatter only matters if the
            // size is raised. It rounds to whole numbers with grouping, so 12345.6 shows as
            // 12,346.
            datas.setValueTextSize(0f)
            val decimalFormat = DecimalFormat("###,###,##0")
            datas.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return decimalFormat.format(value)
                }
            })

            // This drawable fills the area under the curve, because setDrawFilled is true above.
            datas.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_blue))
            val dataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()

            // add the dataset
            dataSets.add(datas)
            val lineData: LineData = LineData(dataSets)
            // The data must be set before the axis range below, because that range reads getXMin
            // and getXMax from this data.
            lineChart.setData(lineData)
            lineChart.invalidate()

            //设置坐标
            //X轴
            val xAxis: XAxis = lineChart.getXAxis()
            xAxis.setEnabled(true) //显示X轴
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false) //设置X轴的竖的线是否要显示
            xAxis.setDrawLabels(true) //设置轴标签是否显示（下面的数字）
            xAxis.setGranularityEnabled(true)
            // One label slot per point, not forced. IndexAxisValueFormatter then maps each index
            // to its label, so the middle points show as blanks.
            xAxis.setLabelCount(xLableDatas.size, false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // 把x轴放到底下
            xAxis.setTextColor(resources.getColor(R.color.color_7FFFFFFF)) //坐标字体颜色
            val iAxisValue: ValueFormatter = IndexAxisValueFormatter(xLableDatas)
            xAxis.setValueFormatter(iAxisValue)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.setLabelRotationAngle(0f) //不需要旋转
            //设置x轴范围
            xAxis.setAxisMaximum((lineChart.getData() as LineData).getXMax() + 0.8f)
            xAxis.setAxisMinimum((lineChart.getData() as LineData).getXMin() - 0.8f)


            //Y轴（右边）
            val leftAxis: YAxis = lineChart.getAxisRight()
            leftAxis.setEnabled(false) //这样隐藏右边Y轴，只显示左边Y轴

            //Y轴（左边）
            val rightAxis: YAxis = lineChart.getAxisLeft()
            // The visible y axis starts at 0 and asks for about five labels, drawn inside the
            // chart and nudged up by 7.
            rightAxis.setAxisMinimum(0f)
            rightAxis.setTextColor(resources.getColor(R.color.color_7FFFFFFF)) //坐标字体颜色
            rightAxis.setZeroLineColor(resources.getColor(R.color.color_0AFFFFFF))
            rightAxis.setDrawZeroLine(false)
            rightAxis.setDrawAxisLine(false)
            rightAxis.setLabelCount(5, false)
            rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            rightAxis.setYOffset(-7f)
        }

    }

    /**
     * Shows the loading state, then fetches all four parts and passes the combined result to
     * finishOperatingIndexLoading.
     */
    override fun getNetData() {
        // Posted to the view's queue, so the loading state is shown on the main thread after this
        // call returns.
        binding.root.post {
            startLoading(binding.ivLoadingAnim,binding.ivOperatingIndexIcon)
        }
        // Cancelling takes effect at suspension points such as the withContext calls. The blocking
        // await is not interrupted.
        netDataJob?.cancel()
        netDataJob = (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // One shared result object is filled by all four parts and then handed to
            // finishOperatingIndexLoading, so the parts write into the same instance rather than returning
            // values.
            val incomingThrowingUtilsWithFilterInfo = OperatingIndexInfo()
            // The latch count of four must match the number of load calls below that are expected
            // to count it down. If fewer count down, the await further down never returns and
            // finishOperatingIndexLoading is never reached.
            val countDownLatch: CountDownLatch = CountDownLatch(4)
            // The four loaders are started one after another on Main, each with the same latch and
            // result object.
            withContext(Dispatchers.Main){
                loadBusinessQuota(this@HomeItemOperatingIndexView, countDownLatch, incomingThrowingUtilsWithFilterInfo)
            }
            withContext(Dispatchers.Main){
                loadHotSellingProducts(this@HomeItemOperatingIndexView, countDownLatch, incomingThrowingUtilsWithFilterInfo)
            }
            withContext(Dispatchers.Main){
                loadStoreSalesRanking(this@HomeItemOperatingIndexView, countDownLatch, incomingThrowingUtilsWithFilterInfo)
            }
            withContext(Dispatchers.Main){
                loadAreaSalesRanking(this@HomeItemOperatingIndexView, countDownLatch, incomingThrowingUtilsWithFilterInfo)
            }
            // Blocks this IO thread, not the main thread, until the latch reaches zero.
            countDownLatch.await()
            withContext(Dispatchers.Main){
                // Switches back to Main so the combined result is handed on where the views can be
                // touched.
                finishOperatingIndexLoading(this@HomeItemOperatingIndexView, incomingThrowingUtilsWithFilterInfo)
            }
        }

    }
}
