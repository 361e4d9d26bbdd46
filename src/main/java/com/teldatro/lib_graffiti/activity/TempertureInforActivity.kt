/*
 * Shows one sensor device's current temperature, humidity and battery level, plus two scrollable
 * line charts with high and low values for a chosen period. The device record arrives in the
 * intent bundle. initViews then wires the views, configures both CombinedCharts and asks the
 * presenter for the live status and the daily summaries. Results come back through the
 * ITempertureInforView callbacks. The last argument of getLineSummary, 1 for temperature and 2 for
 * humidity, returns as the type that picks which chart, axis lists and loading overlay the result
 * updates. Period tabs, refresh and resume send those summary requests again, and each non-empty
 * result rebuilds its chart from the stored axis lists.
 */
package com.teldatro.lib_graffiti.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder.BAR
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder.BUBBLE
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder.CANDLE
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder.LINE
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder.SCATTER
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.teldatro.lib_graffiti.Adapter.TempertureDateAdapter
import com.teldatro.lib_graffiti.Constant
import com.teldatro.lib_graffiti.Presenter.TempertureInforPresenter
import com.teldatro.lib_graffiti.R
import com.teldatro.lib_graffiti.View.ITempertureInforView
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.lib_graffiti.model.bean.LineSummaryBean
import com.teldatro.lib_graffiti.utils.CustomLineChartRenderer
import com.teldatro.model.DeviceBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

import kotlin.math.max
import kotlin.math.min

/**
 *   Describe:温度详情页
 */
class TempertureInforActivity :
    BaseRefreshMvpActivity<ITempertureInforView, TempertureInforPresenter>(),
    ITempertureInforView {

    /**
     * Device kind string from the "device" extra; it is only passed on unchanged to the detail and
     * report screens.
     */
    var deviceType: String? = ""
    /**
     * Device record from the "device_infor" extra. Every request below goes through a null check
     * on it and on its id or MAC, so nothing is requested while it is null.
     */
    var deviceInfor: DeviceBean.Infor? = null
    /**
     * Filled by initDate from the "id" entry of the SHARE_WIFI preferences, with 0 when the entry
     * is absent.
     */
    var id: Int = 0
    /**
     * Value of the "INTENT_TAG" extra, 0 by default, forwarded under the same key to the warning
     * record screen.
     */
    private var depId: Int = 0

    lateinit var ivHomeBack: ImageView
    lateinit var ivHomeDeviceDetail: ImageView
    lateinit var ivNoDeviceDetail: ImageView
    lateinit var ivNoDataBack: ImageView
    lateinit var ivPower: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvTemperture: TextView
    lateinit var tvHimidity: TextView
    lateinit var tvPower: TextView
    lateinit var llTemperture: LinearLayout
    lateinit var rlHaveData: RelativeLayout
    lateinit var rlNoData: RelativeLayout

    lateinit var tempertureDateAdapter: TempertureDateAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var ccTempertureForm: CombinedChart
    lateinit var ccHumidityForm: CombinedChart

    lateinit var tvReportRecord: TextView
    lateinit var tvWarnRecord: TextView

    lateinit var tvTempertureDaily: TextView
    lateinit var tvTempertureWeekly: TextView
    lateinit var tvTempertureMonthly: TextView
    lateinit var tvHumidityDaily: TextView
    lateinit var tvHumidityWeekly: TextView
    lateinit var tvHumidityMonthly: TextView
    lateinit var llHumidity: LinearLayout

    /**
     * Labels for the temperature chart's x axis; label i belongs to the entries whose x value is
     * i.
     */
    var xAxisTem: ArrayList<String> = arrayListOf()
    /**
     * Temperature series as strings: row 0 is drawn as the high line and row 1 as the low line,
     * and each element is parsed with toFloat when the chart is built. getLineSummarySuccess
     * replaces these lists rather than merging into them.
     */
    var yAxisTem: ArrayList<ArrayList<String>> = arrayListOf()

    /**
     * Humidity counterparts of xAxisTem and yAxisTem, with the same layout: labels by index, then
     * row 0 high and row 1 low.
     */
    var xAxisHum: ArrayList<String> = arrayListOf()
    var yAxisHum: ArrayList<ArrayList<String>> = arrayListOf()

    /**
     * Overlays shown while a summary request for the matching chart is pending, and hidden when
     * its result or any failure arrives.
     */
    lateinit var rlLoadingTem: RelativeLayout
    lateinit var rlLoadingHum: RelativeLayout
    lateinit var relPowerInfo: RelativeLayout

    private val pageSize = 10
    private var pageNumber = 1


    override fun provideContentViewId(): Int {
        return R.layout.activity_temperture_infor
    }

    /**
     * Looks up every view, attaches the click handlers, prepares both charts and then sends the
     * first daily summary requests. The charts are configured before those requests are sent, so
     * the custom renderers and touch settings are in place when data is assigned.
     */
    override fun initViews() {
        super.initViews()
        llTemperture = findViewById(R.id.ll_temperture)
        rlHaveData = findViewById(R.id.rl_have_data)
        rlNoData = findViewById(R.id.rl_no_data)

        tvTitle = findViewById(R.id.tv_title)
        ivHomeBack = findViewById(R.id.iv_home_back)
        ivNoDataBack = findViewById(R.id.iv_no_data_home_back)
        ivHomeDeviceDetail = findViewById(R.id.iv_home_device_detail)
        ivNoDeviceDetail = findViewById(R.id.iv_no_data_home_add_device)
        tvTemperture = findViewById(R.id.tv_temperture)
        tvHimidity = findViewById(R.id.tv_himidity)
        ivPower = findViewById(R.id.iv_power)
        llHumidity = findViewById(R.id.ll_humidity)
        tvPower = findViewById(R.id.tv_power)
        ccTempertureForm = findViewById(R.id.cc_temperture_form)
        ccHumidityForm = findViewById(R.id.cc_humidity_form)

        tvReportRecord = findViewById(R.id.tv_report_record)
        tvWarnRecord = findViewById(R.id.tv_warn_record)

        tvTempertureDaily = findViewById(R.id.tv_temperture_daily)
        tvTempertureWeekly = findViewById(R.id.tv_temperture_weekly)
        tvTempertureMonthly = findViewById(R.id.tv_temperture_monthly)
        tvHumidityDaily = findViewById(R.id.tv_humidity_daily)
        tvHumidityWeekly = findViewById(R.id.tv_humidity_weekly)
        tvHumidityMonthly = findViewById(R.id.tv_humidity_monthly)

        rlLoadingTem = findViewById(R.id.rl_loading_tem)
        rlLoadingHum = findViewById(R.id.rl_loading_hum)

        relPowerInfo = findViewById(R.id.rel_power_info)

        // The title shows the device category name; without device data it keeps the layout's
        // text.
        deviceInfor?.let {
            tvTitle.setText(deviceInfor!!.getCategoryName())
        }
        ivHomeBack.setOnClickListener { finish() }

        ivNoDataBack.setOnClickListener { finish() }

        // The data layout and the no-data layout each have a details button, and both open
        // DeviceDetailsActivity with the same two extras.
        ivHomeDeviceDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("device_infor", deviceInfor)
            bundle.putString("device", deviceType)
            readyGo(DeviceDetailsActivity::class.java, bundle)
        }

        ivNoDeviceDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("device_infor", deviceInfor)
            bundle.putString("device", deviceType)
            readyGo(DeviceDetailsActivity::class.java, bundle)
        }

        // The pull-to-refresh header is a Material spinner with its bezier wave turned off; the
        // result and failure callbacks call setRefresh(false) to end the refresh.
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))

        // Both record buttons do nothing while deviceInfor is null. The report screen gets the
        // device id as "device_id", while the warning screen gets it as "INTENT_CONTENT" together
        // with depId as "INTENT_TAG".
        tvReportRecord.setOnClickListener {
            if (deviceInfor != null) {
                val bundle = Bundle()
                bundle.putString("device", deviceType)
                bundle.putInt("device_id", deviceInfor?.getId()!!)
                readyGo(ReportRecordActivity::class.java, bundle)
            }
        }

        tvWarnRecord.setOnClickListener {
            if (deviceInfor != null) {
                val bundle = Bundle()
                bundle.putInt("INTENT_TAG", depId)
                bundle.putInt("INTENT_CONTENT", deviceInfor?.getId()!!)
                readyGo(WarnRecordActivity::class.java, bundle)
            }
        }

        // Each period tab first shows its chart's loading overlay, then lets exchangeFormDayType
        // highlight the tab and send the request. The first argument picks the period and the
        // second picks the chart.
        tvTempertureDaily.setOnClickListener {
            rlLoadingTem.visibility = View.VISIBLE
            exchangeFormDayType("daily", "Temperture")
        }
        tvTempertureWeekly.setOnClickListener {
            rlLoadingTem.visibility = View.VISIBLE
            exchangeFormDayType("weekly", "Temperture")
        }
        tvTempertureMonthly.setOnClickListener {
            rlLoadingTem.visibility = View.VISIBLE
            exchangeFormDayType("monthly", "Temperture")
        }
        tvHumidityDaily.setOnClickListener {
            rlLoadingHum.visibility = View.VISIBLE
            exchangeFormDayType("daily", "Humidity")
        }
        tvHumidityWeekly.setOnClickListener {
            rlLoadingHum.visibility = View.VISIBLE
            exchangeFormDayType("weekly", "Humidity")
        }
        tvHumidityMonthly.setOnClickListener {
            rlLoadingHum.visibility = View.VISIBLE
            exchangeFormDayType("monthly", "Humidity")
        }

        // initDate also decides whether the data panel or the no-data panel is visible.
        initDate()
        initTemChart()
        initHumChart()

        // Initial daily summaries, tagged 1 for the temperature chart and 2 for the humidity
        // chart; the id is converted with toInt before it is sent.
        deviceInfor?.let {
            it.getId()?.let { id ->
                presenter.getLineSummary(id.toInt(), "daily", 1)
            }
        }
        deviceInfor?.let {
            it.getId()?.let { id ->
                presenter.getLineSummary(id.toInt(), "daily", 2)
            }
        }
    }

    /**
     * Every return to the screen runs requestDataRefresh, which puts both charts back on the daily
     * tab and reloads them, so a weekly or monthly choice is not kept after leaving and returning.
     */
    override fun onResume() {
        super.onResume()
        requestDataRefresh()
    }

    override fun createPresenter(): TempertureInforPresenter {
        return TempertureInforPresenter()
    }

    /**
     * Reads the three extras this screen uses. The nullable cast lets a missing "device_infor"
     * leave deviceInfor null, while the final !! throws if the bundle itself is null.
     */
    override fun getIntentData(bundle: Bundle?) {
        deviceInfor = bundle?.getSerializable("device_infor") as DeviceBean.Infor?
        deviceType = bundle?.getString("device")
        depId = bundle?.getInt("INTENT_TAG", 0)!!
    }

    override fun dealClickAction(v: View) {
    }

    override fun addEvents() {

    }

    /**
     * Resets both charts to the daily view. Each chart gets its overlay shown, its daily tab given
     * the white rounded background and its other two tabs cleared, followed by a daily request
     * tagged 1 or 2.
     */
    override fun requestDataRefresh() {

        rlLoadingTem.visibility = View.VISIBLE
        tvTempertureDaily.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
        tvTempertureWeekly.background = ContextCompat.getDrawable(this, R.color.transparent)
        tvTempertureMonthly.background = ContextCompat.getDrawable(this, R.color.transparent)

        deviceInfor?.let {
            it.getId()?.let { id ->
                presenter?.getLineSummary(id.toInt(), "daily", 1)
            }
        }
        // The humidity chart gets the same reset, with its request tagged 2.
        rlLoadingHum.visibility = View.VISIBLE
        tvHumidityDaily.background = ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
        tvHumidityWeekly.background = ContextCompat.getDrawable(this, R.color.transparent)
        tvHumidityMonthly.background = ContextCompat.getDrawable(this, R.color.transparent)

        deviceInfor?.let {
            it.getId()?.let { id ->
                presenter?.getLineSummary(id.toInt(), "daily", 2)
            }
        }
    }

    /**
     * A retry from the state view reloads the same way as a refresh.
     */
    override fun onRetry() {
        requestDataRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reads the stored id, asks the presenter for the live status by MAC address, and picks the
     * panel from the online flag. A null deviceInfor or a null flag counts as offline, so the
     * no-data panel is shown.
     */
    fun initDate() {
        id =
            SharedPreferencesUtils.getInstance(Constant.PreferName.SHARE_WIFI)
                ?.getParam(this, "id", 0) as Int
        //获取设备状态
        deviceInfor?.let {
            it.getMac()?.let { mac ->
                presenter.getStatusById(mac)
            }
        }
        if (deviceInfor?.getOnline() == true) {

            setOnLineState()
        } else {
            setOffLineState()
        }

    }

    /**
     * Offline: grey background and only the no-data panel, whose buttons still allow going back or
     * opening the details.
     */
    fun setOffLineState() {
        llTemperture.background =
            ContextCompat.getDrawable(this, R.drawable.bg_black_change_gray)
        rlNoData.visibility = View.VISIBLE
        rlHaveData.visibility = View.GONE
    }

    /**
     * Online: light background and only the data panel with the readings and charts.
     */
    fun setOnLineState() {
        llTemperture.background = ContextCompat.getDrawable(this, R.color.color_F2F5F6)
        rlNoData.visibility = View.GONE
        rlHaveData.visibility = View.VISIBLE
    }

    /**
     * Replaces the chart's renderer so that line data is drawn by CustomLineChartRenderer, then
     * sets the static look and touch behaviour of the temperature chart.
     */
    private fun initTemChart() {

        ccTempertureForm.renderer =
            object : CombinedChartRenderer(
                ccTempertureForm,
                ccTempertureForm.animator,
                ccTempertureForm.viewPortHandler
            ) {
                // Rebuilds the renderer list in the chart's draw order, with one renderer for each
                // data type the chart currently holds. CombinedChart calls this again whenever new
                // data is set, so a chart that holds only line data ends up with just the custom
                // line renderer. The other data types keep the library's own renderers.
                override fun createRenderers() {
                    mRenderers.clear()
                    // The chart is held through a weak reference; if it is gone, the list stays
                    // empty and nothing is drawn.
                    val chart = mChart.get() as CombinedChart? ?: return
                    for (order in chart.getDrawOrder()) {
                        when (order) {
                            BAR -> chart.getBarData()?.let {
                                mRenderers.add(
                                    BarChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            BUBBLE -> chart.getBubbleData()?.let {
                                mRenderers.add(
                                    BubbleChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            LINE -> chart.getLineData()?.let {
                                mRenderers.add(
                                    CustomLineChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            CANDLE -> chart.getCandleData()?.let {
                                mRenderers.add(
                                    CandleStickChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            SCATTER -> chart.getScatterData()?.let {
                                mRenderers.add(
                                    ScatterChartRenderer(chart, mAnimator, mViewPortHandler)
                                )
                            }
                        }
                    }
                }
            }
        // The description is enabled but given empty text, so no caption is drawn. The no-data
        // text appears while the chart has no data, including after clear().
        ccTempertureForm.getDescription().setEnabled(true)
        ccTempertureForm.setNoDataText(getString(R.string.homepage_cusflow_nodata))
        val description = Description()
        description.setText("")
        ccTempertureForm.setDescription(description)
        ccTempertureForm.setBackgroundColor(Color.WHITE);
        // Flat look: no grid background, bar shadow or border, and full-bar highlighting is off.
        // The bar settings have no visible effect, since only line data is ever set.
        ccTempertureForm.setDrawGridBackground(false);
        ccTempertureForm.setDrawBarShadow(false);
        ccTempertureForm.setHighlightFullBarEnabled(false);
        ccTempertureForm.setDrawBorders(false);
        // Dragging is on and scaling is off, so with more than four labels the user scrolls
        // sideways through a fixed-width window instead of zooming.
        ccTempertureForm.setPinchZoom(false)
        ccTempertureForm.setDragEnabled(true)
        ccTempertureForm.setScaleEnabled(false)
       
        // With the legend hidden, the two lines are told apart only by colour.
        val legend: Legend = ccTempertureForm.getLegend()
        legend?.setEnabled(false)
    }

    /**
     * Applies the same renderer replacement and settings as initTemChart to the humidity chart.
     */
    private fun initHumChart() {
        ccHumidityForm.renderer =
            object : CombinedChartRenderer(
                ccHumidityForm,
                ccHumidityForm.animator,
                ccHumidityForm.viewPortHandler
            ) {
                // Same per-type renderer list as the temperature chart, with
                // CustomLineChartRenderer for line data.
                override fun createRenderers() {
                    mRenderers.clear()
                    val chart = mChart.get() as CombinedChart? ?: return
                    for (order in chart.getDrawOrder()) {
                        when (order) {
                            BAR -> chart.getBarData()?.let {
                                mRenderers.add(
                                    BarChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            BUBBLE -> chart.getBubbleData()?.let {
                                mRenderers.add(
                                    BubbleChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            LINE -> chart.getLineData()?.let {
                                mRenderers.add(
                                    CustomLineChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            CANDLE -> chart.getCandleData()?.let {
                                mRenderers.add(
                                    CandleStickChartRenderer(
                                        chart,
                                        mAnimator,
                                        mViewPortHandler
                                    )
                                )
                            }
                            SCATTER -> chart.getScatterData()?.let {
                                mRenderers.add(
                                    ScatterChartRenderer(chart, mAnimator, mViewPortHandler)
                                )
                            }
                        }
                    }
                }
            }
        ccHumidityForm.getDescription().setEnabled(true)
        ccHumidityForm.setNoDataText(getString(R.string.homepage_cusflow_nodata))
        val description = Description()
        description.setText("")
        ccHumidityForm.setDescription(description)
        ccHumidityForm.setBackgroundColor(Color.WHITE)
        ccHumidityForm.setDrawGridBackground(false)
        ccHumidityForm.setDrawBarShadow(false)
        ccHumidityForm.setHighlightFullBarEnabled(false)
        ccHumidityForm.setDrawBorders(false)
        ccHumidityForm.setPinchZoom(false)
        ccHumidityForm.setDragEnabled(true)
        ccHumidityForm.setScaleEnabled(false)
        val legend: Legend = ccHumidityForm.getLegend()
        legend?.setEnabled(false)
    }

    /**
     * Wraps the temperature LineData in a CombinedData and assigns it to the chart before the
     * visible range is set, because the library measures that range against the x range of the
     * assigned data. Example: 7 labels give min(7, 4) = 4, so a window four x units wide is shown
     * and the rest is reached by dragging; 3 labels give a fixed window of 3.
     */
    private fun showTemDataOnChart() {
        val data = CombinedData()
        data.setData(getTemLineHighData())
        ccTempertureForm.data = data
        ccTempertureForm.invalidate()

        ccTempertureForm.setVisibleXRangeMaximum(min(xAxisTem.size.toFloat(), 4f))//设置一次展示的数量
        ccTempertureForm.setVisibleXRangeMinimum(min(xAxisTem.size.toFloat(), 4f))//设置一次展示的数量
    }

    /**
     * Humidity counterpart of showTemDataOnChart, using xAxisHum.size for the window width.
     */
    private fun showHumDataOnChart() {
        val data = CombinedData()
        data.setData(getHumLineHighData())
        ccHumidityForm.data = data
        ccHumidityForm.invalidate()

        ccHumidityForm.setVisibleXRangeMaximum(min(xAxisHum.size.toFloat(), 4f))//设置一次展示的数量
        ccHumidityForm.setVisibleXRangeMinimum(min(xAxisHum.size.toFloat(), 4f))//设置一次展示的数量
    }

    /**
     * Puts the x labels at the bottom with dashed grid lines and maps each integer x value to an
     * entry of xAxisTem. The library's IndexAxisValueFormatter returns an empty label for an index
     * outside the list.
     */
    private fun setTemAxisXBottom() {

        ccTempertureForm.getXAxis().setPosition(XAxisPosition.BOTTOM)

        ccTempertureForm.getXAxis().xOffset = 10f

        //设置每格的颜色
        ccTempertureForm.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.color_aaf7f7f7))
        //设置虚线格式
        ccTempertureForm.getXAxis().enableGridDashedLine(10f, 10f, 20f)

        ccTempertureForm.getXAxis().valueFormatter = IndexAxisValueFormatter(xAxisTem)
        // With more than four labels, the axis is asked for 4 labels without forcing, so it picks
        // positions as the user scrolls. With four or fewer, exactly one label per point is
        // forced; for example 3 labels give setLabelCount(3, true), spread evenly from index 0 to
        // index 2. max(1, …) keeps the count at least 1.
        if (xAxisTem.size > 4) {
            ccTempertureForm.getXAxis()
                .setLabelCount(max(1, min(xAxisTem.size, 4)), false)
        } else {
            ccTempertureForm.getXAxis()
                .setLabelCount(max(1, min(xAxisTem.size, 4)), true)
        }

    }

    /**
     * Same axis setup as setTemAxisXBottom for the humidity chart, except that the x offset keeps
     * the library default and the formatter is an anonymous subclass.
     */
    private fun setHumAxisXBottom() {

        var size = ccHumidityForm.getXAxis().mAxisMinimum

        ccHumidityForm.getXAxis().setPosition(XAxisPosition.BOTTOM)

        //设置每格的颜色
        ccHumidityForm.getXAxis().setGridColor(ContextCompat.getColor(this, R.color.color_aaf7f7f7))
        //设置虚线格式
        ccHumidityForm.getXAxis().enableGridDashedLine(10f, 10f, 20f)

        // The override only delegates to the base formatter, so labels come out exactly as on the
        // temperature axis.
        ccHumidityForm.getXAxis().valueFormatter = object : IndexAxisValueFormatter(xAxisHum) {
            override fun getFormattedValue(value: Float): String {
               
                val formatString = super.getFormattedValue(value)
            
                return formatString
            }
        }

        // Same label-count rule as the temperature axis.
        if (xAxisHum.size > 4) {
            ccHumidityForm.getXAxis()
                .setLabelCount(max(1, min(xAxisHum.size, 4)), false)
        } else {
            ccHumidityForm.getXAxis()
                .setLabelCount(max(1, min(xAxisHum.size, 4)), true)
        }

    }

    /**
     * Both y axes of both charts are disabled, so values can be read only from the labels drawn at
     * each point.
     */
    private fun setTemAxisYLeft() {
        ccTempertureForm.axisLeft.setEnabled(false)
    }

    private fun setHumAxisYLeft() {

        ccHumidityForm.axisLeft.setEnabled(false)
    }

    private fun setTemAxisYRight() {
        ccTempertureForm.axisRight.setEnabled(false)
    }

    private fun setHumAxisYRight() {
        ccHumidityForm.axisRight.setEnabled(false)
    }

    //高温折线
    fun getTemLineHighData(): LineData {
        // Builds the temperature LineData from yAxisTem: row 0 becomes the "high" set with the
        // first colour resource, row 1 becomes the "low" set with the second, and any further rows
        // are ignored. The entry x is the element index, so both lines line up with the xAxisTem
        // labels by position.
        var color = ContextCompat.getColor(this, R.color.FFFFC000)
        var colorLow = ContextCompat.getColor(this, R.color.FFE45D)
        val lineData = LineData()

        // Each row is walked with its index as x. For example, row 0 ["21.5", "23"] yields
        // Entry(0, 21.5) and Entry(1, 23.0). A string that toFloat cannot parse throws
        // NumberFormatException and ends the chart update.
        for (i in yAxisTem.indices) {
            var tmp = java.util.ArrayList<String>()

            when (i) {
                0 -> {
                    var list = java.util.ArrayList<Entry>()
                    for (j in yAxisTem[i].indices) {

                        tmp.add(yAxisTem[i][j])
                        list.add(Entry(j.toFloat(), yAxisTem[i][j].toFloat()))
                    }
                    var lineDataSetHigh = LineDataSet(list, "high")
                    // Both sets depend on the left axis even though it is hidden, so they share
                    // one y scale and the high and low lines stay comparable.
                    lineDataSetHigh.axisDependency = YAxis.AxisDependency.LEFT
                    lineDataSetHigh.color = color
                    // HORIZONTAL_BEZIER draws smooth curves between the points, while the circles
                    // mark the actual values.
                    lineDataSetHigh.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    lineDataSetHigh.setDrawCircles(true)//数据点圆点
                    lineDataSetHigh.setCircleColor(color)//点的颜色
                    lineDataSetHigh.lineWidth = 2f //折线宽度
                
                    lineData.addDataSet(lineDataSetHigh)
                }
                1 -> {
                    var list = java.util.ArrayList<Entry>()

                    for (j in yAxisTem[i].indices) {

                        tmp.add(yAxisTem[i][j].toString())
                        list.add(Entry(j.toFloat(), yAxisTem[i][j].toFloat()))
                    }

                    var lineDataSetLow = LineDataSet(list, "low")
                    lineDataSetLow.axisDependency = YAxis.AxisDependency.LEFT
                    lineDataSetLow.color = colorLow
                    lineDataSetLow.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    lineDataSetLow.setDrawCircles(true)//数据点圆点
                    lineDataSetLow.setCircleColor(colorLow)//点的颜色
                    lineDataSetLow.lineWidth = 2f //折线宽度
                    lineData.addDataSet(lineDataSetLow)
                }
                else -> {

                }
            }
        }


        // Point labels show the value passed through StringUtils.deleteRedundancyZero with a
        // degree Celsius suffix. Float.toString runs first, so a value of 23 enters as "23.0".
        lineData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return StringUtils.deleteRedundancyZero(value.toString()).toString() + "\u00b0C"
               
            }
        }
        )
        // Values are drawn beside each point because neither y axis is shown.
        lineData.setDrawValues(true)//显示点的值


        return lineData
    }

    //湿度折线
    fun getHumLineHighData(): LineData {
        // The humidity builder mirrors getTemLineHighData with its own two colour resources. Rows
        // beyond index 1 match no branch of the when and are skipped.
        var color = ContextCompat.getColor(this, R.color.ff208BEE)
        var colorLow = ContextCompat.getColor(this, R.color.ff8CC8FF)
        val lineData = LineData()

        for (i in yAxisHum.indices) {

            when (i) {
                0 -> {
                    var list = java.util.ArrayList<Entry>()
                    for (j in yAxisHum[i].indices) {
                        list.add(Entry(j.toFloat(), yAxisHum[i][j].toFloat()))
                    }
                    var lineDataSetHigh = object : LineDataSet(list, "high") {}
                    lineDataSetHigh.axisDependency = YAxis.AxisDependency.LEFT
                    lineDataSetHigh.color = color
                    lineDataSetHigh.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    lineDataSetHigh.setDrawCircles(true)//数据点圆点
                    lineDataSetHigh.setCircleColor(color)//点的颜色
                    lineDataSetHigh.lineWidth = 2f //折线宽度
                    lineData.addDataSet(lineDataSetHigh)
                }
                1 -> {
                    var list = java.util.ArrayList<Entry>()
                    for (j in yAxisHum[i].indices) {
                        list.add(Entry(j.toFloat(), yAxisHum[i][j].toFloat()))
                    }

                    var lineDataSetLow = LineDataSet(list, "low")
                    lineDataSetLow.axisDependency = YAxis.AxisDependency.LEFT
                    lineDataSetLow.color = colorLow
                    lineDataSetLow.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    lineDataSetLow.setDrawCircles(true)//数据点圆点
                    lineDataSetLow.setCircleColor(colorLow)//点的颜色
                    lineDataSetLow.lineWidth = 2f //折线宽度
                    lineData.addDataSet(lineDataSetLow)
                }
            }
        }
        // The humidity values get the same deleteRedundancyZero treatment as the temperature
        // chart, suffixed with %.
        lineData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return StringUtils.deleteRedundancyZero(value.toString()).toString() + "%"
            }
        }
        )
        // Point labels are the only place humidity values appear, because both y axes are
        // disabled.
        lineData.setDrawValues(true)//显示点的值


        return lineData
    }

    /**
     * Highlights the tab for the chosen period on the chosen chart, clears that chart's other two
     * tabs, and requests the summary for that period, tagged 1 for "Temperture" and 2 for
     * "Humidity". The other chart is not touched. Strings other than the three periods and two
     * chart names change nothing here.
     */
    fun exchangeFormDayType(type: String, dateType: String) {
        when (type) {
            "monthly" -> {
                if (dateType == "Temperture") {
                    tvTempertureDaily.background =
                        ContextCompat.getDrawable(this, R.drawable.transparent)
                    tvTempertureWeekly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvTempertureMonthly.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "monthly",
                                1
                            )
                        }
                    }

                } else if (dateType == "Humidity") {
                    tvHumidityDaily.background =
                        ContextCompat.getDrawable(this, R.drawable.transparent)
                    tvHumidityWeekly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvHumidityMonthly.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "monthly",
                                2
                            )
                        }
                    }
                }
            }
            "daily" -> {
                if (dateType == "Temperture") {

                    tvTempertureDaily.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    tvTempertureWeekly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvTempertureMonthly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "daily",
                                1
                            )
                        }
                    }
                } else if (dateType == "Humidity") {
                    tvHumidityDaily.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    tvHumidityWeekly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvHumidityMonthly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "daily",
                                2
                            )
                        }
                    }
                }
            }
            "weekly" -> {
                if (dateType == "Temperture") {

                    tvTempertureDaily.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvTempertureWeekly.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    tvTempertureMonthly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "weekly",
                                1
                            )
                        }
                    }
                } else if (dateType == "Humidity") {
                    tvHumidityDaily.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    tvHumidityWeekly.background =
                        ContextCompat.getDrawable(this, R.drawable.bg_radius_6_white)
                    tvHumidityMonthly.background =
                        ContextCompat.getDrawable(this, R.color.transparent)
                    deviceInfor?.let {
                        it.getId()?.let { id ->
                            presenter?.getLineSummary(
                                id.toInt(),
                                "weekly",
                                2
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the live readings and picks the battery indicator. A NaN temperature is shown as
     * "00.0"; a NaN humidity shows "--" and hides the humidity row. A positive percentage decides
     * the battery icon; otherwise the textual batteryState decides.
     */
    override fun getStatusByIdSuccess(
        temperature: Double,
        humidity: Double,
        batteryState: String,
        batteryPercentage: Double?
    ) {
        // NaN is detected through the Double's string form, which is "NaN" for Double.NaN.
        if (StringUtils.isNaN(temperature.toString())) {
            tvTemperture.setText("00.0")
        } else {

            tvTemperture.setText(temperature.toString())
        }
        if (StringUtils.isNaN(humidity.toString())) {
            tvHimidity.setText("--")
            llHumidity.visibility = View.GONE
        } else {
            tvHimidity.setText(humidity.toString())
        }

        // A non-positive percentage falls through to batteryState. "low", "middle" and "high" each
        // show the panel with their icon and text, and any other value, including an empty one,
        // hides the panel.
        if (batteryPercentage != null) {
            if (batteryPercentage > 0) {

                relPowerInfo.visibility = View.VISIBLE

                // The ranges are inclusive and checked in order, so a boundary value goes to the
                // lower band: 20.0 is low, 50.0 is medium and 75.0 is high. A value above 110
                // matches no range, so the panel is made visible without a new icon or text.
                if ((0.0..20.0).contains(batteryPercentage)) {
                    ivPower.background =
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ico_low
                        )
                    tvPower.setText(resources.getString(R.string.tuya_lower_power))
                } else if ((20.0..50.0).contains(batteryPercentage)) {
                    ivPower.background =
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ico_medium
                        )
                    tvPower.setText(resources.getString(R.string.tuya_mid_power))
                } else if ((50.0..110.0).contains(batteryPercentage)) {
                    ivPower.background =
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ico_high
                        )
                    tvPower.setText(resources.getString(R.string.tuya_high_power))
                }
            } else {
                if (batteryState.isNotEmpty()) {
                    when (batteryState) {
                        "low" -> {
                            relPowerInfo.visibility = View.VISIBLE
                            ivPower.background =
                                ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.ico_low
                                )
                            tvPower.setText(resources.getString(R.string.tuya_lower_power))
                        }
                        "middle" -> {
                            relPowerInfo.visibility = View.VISIBLE
                            ivPower.background =
                                ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.ico_medium
                                )
                            tvPower.setText(resources.getString(R.string.tuya_mid_power))
                        }
                        "high" -> {
                            relPowerInfo.visibility = View.VISIBLE
                            ivPower.background =
                                ContextCompat.getDrawable(
                                    this,
                                    R.mipmap.ico_high
                                )
                            tvPower.setText(resources.getString(R.string.tuya_high_power))
                        }
                        else -> {
                            relPowerInfo.visibility = View.GONE
                        }
                    }
                } else {
                    relPowerInfo.visibility = View.GONE
                }
            }
        } else {
            // Without a percentage, the textual state alone decides, using the same three values
            // and the same hiding rule as above.
            if (batteryState.isNotEmpty()) {
                when (batteryState) {
                    "low" -> {
                        relPowerInfo.visibility = View.VISIBLE
                        ivPower.background =
                            ContextCompat.getDrawable(this, R.mipmap.ico_low)
                        tvPower.setText(resources.getString(R.string.tuya_lower_power))
                    }
                    "middle" -> {
                        relPowerInfo.visibility = View.VISIBLE
                        ivPower.background =
                            ContextCompat.getDrawable(this, R.mipmap.ico_medium)
                        tvPower.setText(resources.getString(R.string.tuya_mid_power))
                    }
                    "high" -> {
                        relPowerInfo.visibility = View.VISIBLE
                        ivPower.background =
                            ContextCompat.getDrawable(this, R.mipmap.ico_high)
                        tvPower.setText(resources.getString(R.string.tuya_high_power))
                    }
                    else -> {
                        relPowerInfo.visibility = View.GONE
                    }
                }
            } else {
                relPowerInfo.visibility = View.GONE
            }
        }
    }

    override fun getStatusByIdFailed(msg: String) {
    }

    /**
     * Ends the refresh, shows the content state and hands the list to the adapter. A list of size
     * 0 returns early, so rows already in the adapter stay on screen.
     */
    override fun getPageByIdSuccess(deviceBean: DeviceDateBean) {
        enableRefresh(false, true)
        setRefresh(false)
        mStateView.showContent()
       
        if (deviceBean != null) {

            if (deviceBean.list?.size == 0) {
                return
            }

            tempertureDateAdapter.updata(deviceBean.list)
        }
    }

    /**
     * Shows the failure message as a centred toast.
     */
    override fun getPageByIdFailed(msg: String) {
        ToastUtil.showCenterToast(this, msg, false)
    }

    /**
     * Routes a summary by type: 1 updates the temperature chart, 2 updates the humidity chart, and
     * any other type only stops the refresh. Each branch hides its overlay, stores any non-null
     * axes and redraws. A null xAxis or yAxis keeps the previous list, so a response carrying only
     * new y values is drawn against the old labels.
     */
    override fun getLineSummarySuccess(lineSummary: LineSummaryBean, type: Int) {
        setRefresh(false)
        if (lineSummary == null) {
            return
        }
        when (type) {
            1 -> {
                rlLoadingTem.visibility = View.GONE
                ccTempertureForm.visibility = View.VISIBLE
                lineSummary.xAxis?.let {
                    xAxisTem = it
                }
                lineSummary.yAxis?.let {
                    yAxisTem = it
                }
               
                // With no labels or no series, the chart is cleared, which makes it show its
                // no-data text, and the axis setup is skipped.
                if (xAxisTem.size == 0 || yAxisTem.size == 0) {
                    ccTempertureForm.clear()
                    return
                }
                // The axes are set up before the data is assigned, so the label formatter already
                // holds the new xAxisTem when showTemDataOnChart redraws.
                setTemAxisXBottom()
                setTemAxisYLeft()
                setTemAxisYRight()
                showTemDataOnChart()
            }
            2 -> {
                rlLoadingHum.visibility = View.GONE
                ccHumidityForm.visibility = View.VISIBLE
                lineSummary.xAxis?.let {
                    xAxisHum = it
                }
                lineSummary.yAxis?.let {
                    yAxisHum = it
                }
               
                // The same empty check as for temperature: the humidity chart is cleared and keeps
                // its previous axis settings.
                if (xAxisHum.size == 0 || yAxisHum.size == 0) {
                    ccHumidityForm.clear()
                    return
                }
                setHumAxisXBottom()
                setHumAxisYLeft()
                setHumAxisYRight()
                showHumDataOnChart()
            }
        }
    }

    /**
     * The failure callback carries no type, so both overlays are hidden whichever request failed;
     * the chart contents stay as they were.
     */
    override fun getLineSummaryFailed(msg: String) {
        setRefresh(false)
        rlLoadingTem.visibility = View.GONE
        rlLoadingHum.visibility = View.GONE
    }
}
