/*
 * Shows a store's IoT temperature and humidity: a "today" panel with current and average readings,
 * battery level and an over-temperature warning, plus two line charts for temperature and humidity
 * over a chosen period. initViews reveals the sections that config allows and sets up the charts.
 * It then loads the shop's device list, which fills the device pickers and starts the readings
 * request and the two chart requests. Device lists, the two current selections, currentChartType
 * and the axis arrays are shared by the network callbacks, the click handlers and the chart
 * builders. setChildData must run before initViews, because initViews dereferences config with !!.
 */
package com.teldatro.lib_store_home.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.FragmentStoreIotBinding
import com.teldatro.lib_store_home.databinding.ItemCustomerTestimonialsBinding
import com.teldatro.lib_store_home.model.CustomerTestimonialsModel
import com.teldatro.lib_store_home.model.StoreHumitureBean
import com.teldatro.lib_store_home.model.StoreIotInfoModel
import com.teldatro.lib_store_home.utils.CustomLineChartRenderer
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.DeviceBean
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.widget.dialog.TeldaTroBottomSelectDialogFragment

import java.util.ArrayList

import kotlin.math.max
import kotlin.math.min

import org.json.JSONObject

class IotInfoFragment : BaseChangeFragment {
    /**
     * Inflated once in onCreateView and kept alongside rootView; while it is null, every binding?.
     * access below silently does nothing.
     */
    private var binding : FragmentStoreIotBinding?=null
    /**
     * Menu modules that decide which sections are shown; stored by setChildData as given and read
     * only in initViews.
     */
    private var config: List<MenuConfigModel>? = null
    /**
     * Built in initViews; until then a tap on tvTodayTem does nothing because of the safe call.
     */
    private var tipPopWindow: PopupWindow?=null

    /**
     * With the no-arg constructor shopId stays 0, and 0 is what gets sent as deptId to every
     * request.
     */
    constructor()

    private var shopId : Int = 0

    /**
     * 重载构造函数 用于传递门店id
     * @param shopId 门店id
     */
    constructor(shopId: Int) {
        this.shopId = shopId

    }

    /**
     * Builds the tip popup from a layout shared with the common module. It restyles the popup's
     * container and text and fills in the IoT tip string. Being focusable and outside-touchable, a
     * tap outside the popup closes it. The same rounded background is also set on the PopupWindow
     * itself.
     */
    private fun initTipPopWindow() {
        val view = layoutInflater.inflate(com.teldatro.lib_common.R.layout.pop_window_textview,null)
        val linearLayout = view.findViewById<LinearLayout>(R.id.ll_tip)
        val textView = view.findViewById<TextView>(R.id.tv_tip)
        linearLayout.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_radius_8_f7f7f7)

        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_595959))
        textView.gravity = Gravity.CENTER

        textView.typeface = Typeface.DEFAULT
        textView.text = requireContext().getString(R.string.store_home_iot_tip)
        tipPopWindow = PopupWindow(view,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            this.isOutsideTouchable=true
        }
        tipPopWindow?.isFocusable=true
        tipPopWindow?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.bg_radius_8_f7f7f7))
    }

    /**
     * Stores the given list reference as is; call this before initViews.
     */
    fun setChildData(model : List<MenuConfigModel>){
            this.config=model
    }

    companion object {
        /**
         * Sent as the "type" request parameter, and used by setChartData to pick which chart
         * (temperature or humidity) a response fills.
         */
        const val TYPE_TEMPERATURE = 1
        const val TYPE_HUMIDITY = 2
        /**
         * Period values sent as the "legend" parameter; currentChartType holds one of them so that
         * responses for a period no longer selected can be dropped.
         */
        const val LEGEND_DAY = "daily"
        const val LEGEND_WEEK = "weekly"
        const val LEGEND_MONTH = "monthly"
    }

    /**
     * If rootView already exists, the same view and binding are returned, so inflation happens at
     * most once while rootView stays set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null){
            binding = FragmentStoreIotBinding.inflate(inflater,container,false)
            rootView = binding?.root
        }
        return rootView
    }

    /**
     * Wires the tip popup, the two detail-navigation titles, the two device pickers and the period
     * radio group; the pickers and radio group drive the readings and chart requests.
     */
    override fun addEvents() {
        binding?.tvTodayTem?.setOnClickListener {
            tipPopWindow?.showAsDropDown(binding?.tvTodayTem)
        }
        binding?.llTitle?.setOnClickListener {
            // The bundle always carries shopId and the device code, even when no device is
            // selected; in that case the device_infor entry is simply left out.
            val bundle = Bundle()
            if(currentStaticDevice!=null) {
                val infor = DeviceBean.Infor()
                // A missing id leaves the id unset (0).
                infor.id = if(currentStaticDevice!!.id!=null){
                    currentStaticDevice!!.id!!.toInt()
                }else{
                    0
                }
                infor.deviceId = currentStaticDevice!!.mac
                infor.categoryName = requireContext().getString(R.string.str_temperature_sensor)
                // Online is true only when the device's online value equals 1; null or any other
                // value gives false.
                infor.online = currentStaticDevice!!.online ==1
                infor.mac = currentStaticDevice!!.mac ?: null
                bundle.putSerializable("device_infor", infor)
            }
            bundle.putInt("INTENT_TAG", shopId)
            bundle.putString("device", "WSDCQ")
            OvoRouter.build("/lib_graffiti/TempertureInforActivity").with(bundle).navigation()
        }
        // Unlike the title above, this one navigates only when a chart device is selected.
        binding?.rlPerformanceTitle?.setOnClickListener {
            if (currentChartDevice!=null) {
                val bundle = Bundle()
                val infor = DeviceBean.Infor()
                infor.id = if(currentChartDevice!!.id!=null){
                    currentChartDevice!!.id!!.toInt()
                }else{
                    0
                }
                infor.deviceId = currentChartDevice!!.mac
                infor.categoryName = requireContext().getString(R.string.str_temperature_sensor)
                infor.online = currentChartDevice!!.online ==1
                infor.mac = currentChartDevice!!.mac ?: null
                bundle.putSerializable("device_infor", infor)
                bundle.putInt("INTENT_TAG", shopId)
                bundle.putString("device", "WSDCQ")
                OvoRouter.build("/lib_graffiti/TempertureInforActivity").with(bundle).navigation()
            }
        }
     binding?.tvDevice?.setOnClickListener{

         // Offers deviceNameList as the options with the current device's remark name preselected,
         // or "" when that name is null. The cast works because deviceNameList is created with
         // mutableListOf.
         TeldaTroBottomSelectDialogFragment(deviceNameList as MutableList<String>, mutableListOf<String>(currentStaticDevice?.deviceRemarkName ?: ""), 0, "", object  : TeldaTroBottomSelectDialogFragment.OnConfirmClickListener {
             override fun onConfirm(dateList: List<String>, mode: Int) {
                 binding?.tvDevice?.text = dateList[0]
                 // When two devices share a name, findLast makes the later one in the list win. A
                 // null remark name is compared as "", matching the "" entry that getDeviceList
                 // puts in deviceNameList.
                 currentStaticDevice = deviceStatic.findLast {
                     (it.deviceRemarkName ?: "") ==  dateList[0]
                 }

                 // Refreshes the today panel for the newly chosen device, using its mac.
                 getTemHumData(currentStaticDevice!!.mac!!)
             }
         }).show(
             childFragmentManager,"TeldaTroBottomSelectDialogFragment")
     }

        binding?.tvMonitoringDevice?.setOnClickListener{

            TeldaTroBottomSelectDialogFragment(deviceNameList as MutableList<String>, mutableListOf<String>(currentChartDevice?.deviceRemarkName ?: ""), 0, "", object  : TeldaTroBottomSelectDialogFragment.OnConfirmClickListener {
                override fun onConfirm(dateList: List<String>, mode: Int) {
                    binding?.tvMonitoringDevice?.text = dateList[0]
                    // When names are duplicated, the last matching device in deviceChart is used.
                    currentChartDevice = deviceChart.findLast {
                        it.deviceRemarkName ==  dateList[0]
                    }

                    // Both series are re-requested with the period that is currently selected, so
                    // the charts stay on the same period after a device switch.
                    getTemHumChartData(currentChartDevice?.deviceId,currentChartType,TYPE_TEMPERATURE)
                    getTemHumChartData(currentChartDevice?.deviceId,currentChartType,TYPE_HUMIDITY)
                }
            }).show(
                childFragmentManager,"TeldaTroBottomSelectDialogFragment")
        }

        // Each branch sets currentChartType before requesting. Any response still pending for the
        // previous period then fails the legend check in getTemHumChartData and is discarded.
        binding?.performanceRadiogroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                if (checkedId == R.id.rb_today) {
                    currentChartType = LEGEND_DAY
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_DAY,TYPE_TEMPERATURE)
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_DAY,TYPE_HUMIDITY)
                } else if (checkedId == R.id.rb_week) {
                    currentChartType = LEGEND_WEEK
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_WEEK,TYPE_TEMPERATURE)
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_WEEK,TYPE_HUMIDITY)
                } else if (checkedId == R.id.rb_month) {
                    currentChartType = LEGEND_MONTH
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_MONTH,TYPE_TEMPERATURE)
                    getTemHumChartData(currentChartDevice?.deviceId,LEGEND_MONTH,TYPE_HUMIDITY)
                }
            }

        })
    }


    /**
     * Walks the config modules to reveal the today panel and the monitor charts. Chart setup runs
     * only when the monitor module is present. The device list is fetched either way, so readings
     * requests run even for hidden sections.
     */
    override fun initViews() {
      for (item in config!!) {
            // A module counts as visible when isHidden is null or any value other than 1.
            if (item.isHidden == null || item.isHidden != 1) {
                if(item.moduleName=="IOT_TODAY_TEMPERATURE_HUMIDITY"){
                    binding?.clInfo?.visibility = View.VISIBLE

                }else if(item.moduleName=="IOT_TEMPERATURE_HUMIDITY_MONITOR"){
                    binding?.performanceLayout?.visibility = View.VISIBLE
                    initTemChart()
                    initHumChart()
                }
            }
        }
        getDeviceList(shopId)

        initTipPopWindow()
    }


    /**
     * Holds the same devices as deviceChart. The two lists are kept separately so that the today
     * picker and the chart picker search their own copies.
     */
    private val deviceStatic = mutableListOf<Device>()
    private val deviceSelectedList = mutableListOf<String>()
    private val deviceChart = mutableListOf<Device>()
    /**
     * Device shown in the today panel; kept across device-list reloads once set.
     */
    private var currentStaticDevice : Device?= null
    /**
     * Device whose chart data is shown; also kept across reloads once set.
     */
    private var  currentChartDevice : Device?= null   //被选中的温湿度监测设备
    /**
     * Starts as daily, matching the first chart requests made in getDeviceList.
     */
    private var currentChartType = LEGEND_DAY
    /**
     * Picker options, built in the same order as the fetched devices, with a null remark name
     * stored as "".
     */
    private val deviceNameList = mutableListOf<String>()

    /**
     * Fetches the shop's devices. On a non-empty result it replaces all lists and defaults both
     * selections to the first device only if nothing is selected yet. It then shows the names and
     * fires the readings request and both chart requests. An empty list hides both pickers. An
     * isError response changes nothing.
     */
    private fun getDeviceList(deptId: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deptId", deptId)
        OkHttpRequest.get("teldatro-tuya/deviceUpload/getDeviceMacList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                val json = JSONObject(data)
                if (!json.optBoolean("isError")) {
                    val dataList = JSONArray.parseArray(json.optString("data"), Device::class.java)
                    if(!dataList.isNullOrEmpty()) {

                        binding?.tvDevice?.visibility=View.VISIBLE
                        binding?.tvMonitoringDevice?.visibility=View.VISIBLE
                        deviceStatic.clear()
                        deviceChart.clear()
                        deviceNameList.clear()
                        deviceSelectedList.clear()
                        deviceStatic.addAll(dataList)
                        deviceChart.addAll(dataList)
                        // A selection that already exists is kept, so a reload does not override
                        // the user's earlier choice; it still points at the device object from the
                        // earlier load.
                        if(currentChartDevice==null) {
                            currentChartDevice = deviceChart[0]
                        }
                        if(currentStaticDevice==null) {
                            currentStaticDevice = deviceStatic[0]
                        }
                        for (data in dataList) {
                            deviceNameList.add(data.deviceRemarkName?:"")
                        }
                        binding?.tvDevice?.text = currentStaticDevice?.deviceRemarkName
                        binding?.tvMonitoringDevice?.text = currentChartDevice?.deviceRemarkName
                        getTemHumData(currentStaticDevice?.mac!!)
                        // These use the daily period; while currentChartType still has its initial
                        // daily value, the responses pass the legend check.
                        getTemHumChartData(currentChartDevice?.deviceId,LEGEND_DAY,TYPE_TEMPERATURE)
                        getTemHumChartData(currentChartDevice?.deviceId,LEGEND_DAY,TYPE_HUMIDITY)
                    }else{
                        binding?.tvDevice?.visibility=View.GONE
                        binding?.tvMonitoringDevice?.visibility=View.GONE
                    }
                }
            }
        })
    }

    /**
     * Requests today's readings for one device in this shop. From the first returned item it fills
     * the current and average values, shows or hides the battery row, and sets the temperature
     * warning.
     */
    private fun getTemHumData(deviceMac: String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("mac", deviceMac)
        params.addBodyParameter("deptId", shopId)
        OkHttpRequest.get("teldatro-tuya/deviceUpload/getTodayHumiture", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                val json = JSONObject(data)
                if (!json.optBoolean("isError")) {
                    val dataList = JSONArray.parseArray(json.optString("data"), StoreIotInfoModel::class.java)
                    if (!ListUtils.isEmpty(dataList)){
                        // Only the first element of the returned list is used; any further items
                        // are ignored.
                        val item = dataList[0]
                        if (item != null){
                            //当前温湿度
                            binding?.let {
                                it.tvCurrentTempValue.text = item.nowTemperature
                            }
                            binding?.let {
                                it.tvCurrentHumidityValue.text = item.nowHumidity
                            }
                            //今日平均温湿度
                            binding?.let {
                                it.tvAverageTempValue.text = item.todayAvgTemperature
                            }
                            binding?.let {
                                it.tvAverageHumidityValue.text = item.todayAvgHumidity
                            }
                            //电量
                            if( ( item.battery ?: 0 ) > 0 ){
                                binding?.let {
                                    it.tvPower.visibility = View.VISIBLE
                                }
                                binding?.let {
                                    it.tvPowerValue.visibility = View.VISIBLE
                                }
                                binding?.let {
                                    it.powerProgress.visibility = View.VISIBLE
                                }
                                binding?.let {
                                    it.tvPowerValue.text = item.battery.toString() + "%"
                                }
                                binding?.let {
                                    it.powerProgress.progress = item.battery!!
                                }
                            }else{
                                binding?.let {
                                    it.tvPower.visibility = View.GONE
                                }
                                binding?.let {
                                    it.tvPowerValue.visibility = View.GONE
                                }
                                binding?.let {
                                    it.powerProgress.visibility = View.GONE
                                }
                            }
                            //温度超标提醒
                            if ( item.temperatureStatus != null && item.temperatureStatus == 1){
                                //温度超标
                                binding?.let {
                                    it.tvCurrentTempValue.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_FFDE2727
                                        )
                                    )
                                }
                                binding?.let {
                                    it.tvWarningTemp.visibility = View.VISIBLE
                                }
                            }else{
                                binding?.let {
                                    it.tvCurrentTempValue.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.black
                                        )
                                    )
                                }
                                binding?.let {
                                    it.tvWarningTemp.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    private val mAdapter: BaseBindingAdapter<ItemCustomerTestimonialsBinding, CustomerTestimonialsModel>? = null

    //X轴数据
    private var xAxisTem:ArrayList<String> = arrayListOf()

    //y轴数据
    private var yAxisTem:ArrayList<ArrayList<String>> = arrayListOf()

    /**
     * Requests one chart series set for a device, period and type; deviceId may be null when no
     * chart device is selected. Responses whose legend no longer equals currentChartType are
     * ignored. Error responses and failures leave the charts unchanged.
     */
    private fun getTemHumChartData(deviceId: String?, legend: String, type: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        params.addBodyParameter("legend", legend)
        params.addBodyParameter("type", type)
        OkHttpRequest.get(
            "teldatro-tuya/deviceUpload/humitureLineChart",
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // For example, if the user taps week while a daily request is pending,
                    // currentChartType becomes weekly and the late daily response returns here
                    // without drawing.
                    if (legend != currentChartType) return
                    val json = JSONObject(data)
                    if (!json.optBoolean("isError")) {

                        val lineSummary = JSON.parseObject(
                            json.optString("data"),
                            StoreHumitureBean::class.java
                        )
                        // A null parse result is handled by setChartData, which then returns
                        // without touching the views.
                        setChartData(lineSummary,type)
                    } else {
                        val message = json.optString("message")
                    }

                }
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                }
            })
    }
    /**
     * Copies a response's axes into the fields for its chart type, then hides the section when the
     * axes are empty. Otherwise it configures the axes and draws, or clears the chart when no
     * series holds a value. The fields must be set before the axis setup, because the formatters
     * and label counts read them.
     */
    private fun setChartData(lineSummary: StoreHumitureBean?,type: Int){
        if(lineSummary==null){
            return
        }
        when(type){
            TYPE_TEMPERATURE ->{
                binding?.let {
                    it.lineChartTemp.visibility=View.VISIBLE
                }
                // A null xAxis or yAxis keeps the previous values instead of clearing them,
                // because let only assigns non-null lists.
                lineSummary.xAxis?.let {
                    xAxisTem = it
                }
                lineSummary.yAxis?.let {
                    yAxisTem = it
                }
                // With no labels or no series, the whole temperature section is hidden: title,
                // legend and chart.
                if (xAxisTem.size == 0 || yAxisTem.size == 0 ){

                    binding?.let {
                        it.tvTempTitle.visibility = View.GONE
                    }
                    binding?.let {
                        it.llTempLegend.visibility = View.GONE

                    }
                    binding?.let {
                        it.lineChartTemp.visibility = View.GONE
                    }
                  return
                }
                // 判断是否有数据
                var hasData = false
                // Data counts as present when any series has at least one non-null string. The
                // break leaves only the inner loop, but the result stays true. Blank strings count
                // here even though getTemLineHighData skips them.
                for (yAxis in yAxisTem) {
                    if (yAxis.isEmpty()) {
                        continue
                    }
                    for (value in yAxis) {
                        if (value == null) {
                            continue
                        }
                        hasData = true
                        break
                    }
                }
                if (hasData) {
                    binding?.let {
                        it.tvTempTitle.visibility = View.VISIBLE
                    }
                    binding?.let {
                        it.llTempLegend.visibility = View.VISIBLE
                    }
                    // The axes are configured before the data is set, so the label formatter and
                    // label count match the new labels when the chart draws.
                    setTemAxisXBottom()
                    setTemAxisYLeft()
                    setTemAxisYRight()
                    showTemDataOnChart()
                } else {
                    // clear() removes the chart's data, so the chart shows the no-data text set in
                    // initTemChart.
                    binding?.let {
                        it.lineChartTemp.clear()
                    }
                }
            }
            TYPE_HUMIDITY ->{
                binding?.let {
                    it.lineChartHumidity.visibility=View.VISIBLE
                }
                lineSummary.xAxis?.let {
                    xAxisHum = it
                }
                lineSummary.yAxis?.let {
                    yAxisHum = it
                }
                // Same rule as the temperature branch: no labels or no series hides the title,
                // legend and humidity chart.
                if (xAxisHum.size == 0 || yAxisHum.size == 0 ){

                    binding?.let {
                        it.tvHumidityTitle.visibility = View.GONE
                    }
                    binding?.let {
                        it.llHumidityLegend.visibility = View.GONE
                    }
                    binding?.let {
                        it.lineChartHumidity.visibility = View.GONE
                    }
                    return
                }
                // 判断是否有数据
                var hasData = false
                // Same presence check as for temperature: any non-null value in any series counts
                // as data.
                for (yAxis in yAxisHum) {
                    if (yAxis.isEmpty()) {
                        continue
                    }
                    for (value in yAxis) {
                        if (value == null) {
                            continue
                        }
                        hasData = true
                        break
                    }
                }
                if (hasData) {
                    binding?.let {
                        it.tvHumidityTitle.visibility = View.VISIBLE
                    }
                    binding?.let {
                        it.llHumidityLegend.visibility = View.VISIBLE
                    }
                    setHumAxisXBottom()
                    setHumAxisYLeft()
                    setHumAxisYRight()
                    showHumDataOnChart()
                } else {
                    binding?.let {
                        it.lineChartHumidity.clear()
                    }
                }
            }
        }
    }
    /**
     * Replaces the temperature chart's renderer so that line data is drawn with
     * CustomLineChartRenderer, then applies fixed styling. Must run before data is set, because
     * the renderer list is rebuilt whenever CombinedChart receives data.
     */
    private fun initTemChart(){
        binding?.let {
            it.lineChartTemp.renderer = object : CombinedChartRenderer(binding?.lineChartTemp, binding?.lineChartTemp?.animator, binding?.lineChartTemp?.viewPortHandler){

                override fun createRenderers() {
                    // Rebuilds the renderer list in the chart's draw order, adding a renderer only
                    // for data types the chart currently has. Only the LINE case differs from the
                    // stock behaviour.
                    mRenderers.clear()
                    // mChart is a weak reference; if the chart is gone, the list stays empty and
                    // nothing is drawn.
                    val chart = mChart.get() as CombinedChart?
                    if (chart == null) {
                        return
                    }
                    for (order in chart.drawOrder) {
                        when (order) {
                            CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(BarChartRenderer(chart as BarDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(BubbleChartRenderer(chart as BubbleDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(CustomLineChartRenderer(chart as LineDataProvider, mAnimator, mViewPortHandler,requireContext()))
                            CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(CandleStickChartRenderer(chart as CandleDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(ScatterChartRenderer(chart as ScatterDataProvider?, mAnimator, mViewPortHandler))
                        }
                    }
                }

            }
        }
        binding?.let {
            // The description is enabled, but its text is set to "" below, so no description
            // appears.
            it.lineChartTemp.description?.isEnabled = true
        }

        binding?.let {
            it.lineChartTemp.setNoDataText(getString(R.string.homepage_cusflow_nodata))
        }

        val d = Description()
        d.text = ""
        binding?.let { it ->
            it.lineChartTemp.run {
                description = d
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setBackgroundColor(Color.WHITE)
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setDrawGridBackground(false)
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setDrawBarShadow(false)
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                isHighlightFullBarEnabled = false
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setDrawBorders(false)
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setPinchZoom(false)
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                // Dragging is on and scaling is off. Because showTemDataOnChart fixes the visible
                // window at up to four points, longer series are viewed by dragging sideways.
                isDragEnabled = true
            }
        }
        binding?.let { it ->
            it.lineChartTemp.run {
                setScaleEnabled(false)
            }
        }
        binding?.let {
            // The built-in legend is turned off; the layout's llTempLegend view is shown or hidden
            // instead by getTemLineHighData.
            it.lineChartTemp.legend.run {
                isEnabled = false
                setDrawInside(true)
                verticalAlignment=Legend.LegendVerticalAlignment.TOP
                horizontalAlignment=Legend.LegendHorizontalAlignment.RIGHT
                xOffset=10f
            }
        }

    }

    /**
     * Labels for the humidity chart's x positions; each humidity response replaces them.
     */
    private var xAxisHum:ArrayList<String> = arrayListOf()

    //y轴数据
    private var yAxisHum:ArrayList<ArrayList<String>> = arrayListOf()
    /**
     * Same renderer swap and styling as initTemChart, applied to the humidity chart.
     */
    private fun initHumChart(){
        binding?.let {
            it.lineChartHumidity.renderer = object : CombinedChartRenderer(binding?.lineChartHumidity, binding?.lineChartHumidity?.animator, binding?.lineChartHumidity?.viewPortHandler){

                override fun createRenderers() {
                    mRenderers.clear()
                    val chart = mChart.get() as CombinedChart?
                    if (chart == null) {
                        return
                    }
                    for (order in chart.drawOrder) {
                        when (order) {
                            CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(BarChartRenderer(chart as BarDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(BubbleChartRenderer(chart as BubbleDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(CustomLineChartRenderer(chart as LineDataProvider, mAnimator, mViewPortHandler,requireContext()))
                            CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(CandleStickChartRenderer(chart as CandleDataProvider?, mAnimator, mViewPortHandler))
                            CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(ScatterChartRenderer(chart as ScatterDataProvider?, mAnimator, mViewPortHandler))
                        }
                    }
                }

            }
        }
        binding?.let {
            it.lineChartHumidity.description?.isEnabled = true
        }

        binding?.let {
            it.lineChartHumidity.setNoDataText(getString(R.string.homepage_cusflow_nodata))
        }

        val d = Description()
        d.text = ""
        binding?.let { it ->
            it.lineChartHumidity.run {
                description = d
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setBackgroundColor(Color.WHITE)
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setDrawGridBackground(false)
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setDrawBarShadow(false)
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                isHighlightFullBarEnabled = false
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setDrawBorders(false)
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setPinchZoom(false)
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                isDragEnabled = true
            }
        }
        binding?.let { it ->
            it.lineChartHumidity.run {
                setScaleEnabled(false)
            }
        }
        binding?.let {
            it.lineChartHumidity.legend.run {
                isEnabled = false
                setDrawInside(true)
                verticalAlignment=Legend.LegendVerticalAlignment.TOP
                horizontalAlignment=Legend.LegendHorizontalAlignment.RIGHT
                xOffset=10f
            }
        }

    }

    /**
     * Wraps the line data in CombinedData and sets it, which also rebuilds the renderers. The
     * visible range depends on the axis range that the data provides, so it is set after the data.
     * Minimum and maximum are both min(label count, 4). For example, 24 labels give a fixed window
     * 4 wide that the user drags, and 3 labels show all 3.
     */
    private fun showTemDataOnChart() {
        val combinedData = CombinedData()
        combinedData.setData(getTemLineHighData())
        binding?.let {
            it.lineChartTemp.data = combinedData
        }
        binding?.let {
            it.lineChartTemp.invalidate()
        }
        binding?.let {
            it.lineChartTemp.setVisibleXRangeMaximum(
                min(
                    xAxisTem.size.toFloat(),
                    4f
                )
            )
        }
        binding?.let {
            it.lineChartTemp.setVisibleXRangeMinimum(
                min(
                    xAxisTem.size.toFloat(),
                    4f
                )
            )
        }
    }
    /**
     * Humidity counterpart of showTemDataOnChart, with the same four-point window rule applied to
     * xAxisHum.
     */
    private fun showHumDataOnChart() {
        val combinedData = CombinedData()
        combinedData.setData(getHumLineHighData())
        binding?.let {
            it.lineChartHumidity.data = combinedData
        }
        binding?.let {
            it.lineChartHumidity.invalidate()
        }
        binding?.let {
            it.lineChartHumidity.setVisibleXRangeMaximum(
                min(
                    xAxisHum.size.toFloat(),
                    4f
                )
            )
        }
        binding?.let {
            it.lineChartHumidity.setVisibleXRangeMinimum(
                min(
                    xAxisHum.size.toFloat(),
                    4f
                )
            )
        }
    }
    /**
     * Puts the temperature labels under the chart, draws dashed horizontal grid lines from the
     * left axis only, and maps x values to xAxisTem labels. With more than four labels, four
     * labels are requested without forcing. With four or fewer, the exact count is forced; for
     * example, 3 labels gives setLabelCount(3, true), so each point gets its own label.
     */
    private fun setTemAxisXBottom(){
        binding?.let {
            it.lineChartTemp.xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
            }
        }
        binding?.let {
            it.lineChartTemp.xAxis.run {
                xOffset = 10f
            }
        }
        binding?.let {
            it.lineChartTemp.xAxis.run {
                setGridColor(R.color.color_aaf7f7f7)
            }
        }
        binding?.let {
            it.lineChartTemp.xAxis.run {
                setDrawGridLines(false)
            }
        }

        binding?.let {
            it.lineChartTemp.axisLeft.run {
                setDrawGridLines(true)
            }
        }
        binding?.let {
            it.lineChartTemp.axisLeft.run {
                enableGridDashedLine(10f,10f,20f)

            }
        }
        binding?.let {
            it.lineChartTemp.xAxis.run {
                // Built from the current xAxisTem list. This method runs again for every
                // temperature response, so the formatter always follows the latest labels.
                valueFormatter = IndexAxisValueFormatter(xAxisTem)
            }
        }
        if (xAxisTem.size > 4){
            binding?.let {
                it.lineChartTemp.xAxis.run {
                    setLabelCount(max(1, min(xAxisTem.size, 4)), false)
                }
            }
        }else{
            binding?.let {
                it.lineChartTemp.xAxis.run {
                    setLabelCount(max(1, min(xAxisTem.size, 4)), true)
                }
            }
        }
    }
    private fun setHumAxisXBottom(){
        binding?.let {
            it.lineChartHumidity.xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
            }
        }
        binding?.let {
            it.lineChartHumidity.xAxis.run {
                setGridColor(R.color.color_aaf7f7f7)
            }
        }
        binding?.let {
            it.lineChartHumidity.xAxis.run {
                setDrawGridLines(false)
            }
        }

        binding?.let {
            it.lineChartHumidity.axisLeft.run {
                setDrawGridLines(true)
            }
        }
        binding?.let {
            it.lineChartHumidity.axisLeft.run {
                enableGridDashedLine(10f,10f,20f)

            }
        }
        binding?.let {
            it.lineChartHumidity.xAxis.run {
                // Reads xAxisHum live on each call and truncates the axis value to an index. For
                // example, 2.7 becomes index 2, and indexes outside the list give an empty label.
                valueFormatter = object : IndexAxisValueFormatter(xAxisHum) {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index >= 0 && index < xAxisHum.size) xAxisHum[index] else ""
                    }
                }
            }
        }
        if (xAxisHum.size > 4){
            binding?.let {
                it.lineChartHumidity.xAxis.run {
                    setLabelCount(max(1, min(xAxisHum.size, 4)), false)
                }
            }
        }else{
            binding?.let {
                it.lineChartHumidity.xAxis.run {
                    setLabelCount(max(1, min(xAxisHum.size, 4)), true)
                }
            }
        }
    }


    /**
     * Keeps the left axis on with a white axis line and steps of at least 5 between labels. No
     * minimum is set, so readings below zero stay visible.
     */
    private fun setTemAxisYLeft(){
        binding?.let {
            it.lineChartTemp.axisLeft.run {
                isEnabled = true
                axisLineColor = ContextCompat.getColor(requireContext(), R.color.white)
                granularity = 5f
                isGranularityEnabled = true

            }
        }
    }

    private fun setHumAxisYLeft(){
        binding?.let {
            it.lineChartHumidity.axisLeft.run {
                isEnabled = true
                axisLineColor = ContextCompat.getColor(requireContext(), R.color.white)
                // Humidity is pinned to start at 0, unlike the temperature axis.
                axisMinimum = 0f
                granularity = 5f
                isGranularityEnabled = true

            }
        }
    }

    /**
     * The right axis is hidden; every data set built below depends on the left axis.
     */
    private fun setTemAxisYRight(){
        binding?.let {
            it.lineChartTemp.axisRight.run {
                isEnabled = false
            }
        }
    }
    private fun setHumAxisYRight(){
        binding?.let {
            it.lineChartHumidity.axisRight.run {
                isEnabled = false
            }
        }
    }


    /**
     * Turns yAxisTem into line data sets: series 0 is drawn in the upper-value colour and series 1
     * in the lower-value colour. Any further series are ignored. A null or blank value ends the
     * current run, so a gap is left instead of being bridged. For example, ["20","21","","23"]
     * gives runs [(0,20),(1,21)] and [(3,23)], which become two data sets. A non-numeric string
     * makes toFloat throw NumberFormatException.
     */
    fun getTemLineHighData(): LineData{

        val tmpColor = ContextCompat.getColor(requireContext(), R.color.FFFFC000)  //最高气温颜色
        val color = ContextCompat.getColor(requireContext(), R.color.FFE45D)  //最低气温颜色

        val lineData = LineData()
        binding?.let {
            // The custom legend is shown only when at least two series exist.
            it.llTempLegend.visibility = if (yAxisTem.size > 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        for ((index, datas: ArrayList<String>) in yAxisTem.withIndex()) {
            if (index == 0) {
                val entryList: ArrayList<List<Entry>> = arrayListOf()
                var entries: ArrayList<Entry> = arrayListOf()
                for ((index2, value) in datas.withIndex()) {

                    if (!value.isNullOrBlank()) {
                        // The entry's x value is the position in the list, which matches the label
                        // index used by the x-axis formatter.
                        entries.add(Entry(index2.toFloat(), value.toFloat()))
                    } else {
                        if (entries.isNotEmpty()) {
                            entryList.add(entries)
                        }
                        entries = arrayListOf()
                    }

                    // Flushes the last run when the list ends with a value, since no blank follows
                    // to close it.
                    if (index2 == datas.size - 1 && entries.isNotEmpty()){
                        entryList.add(entries)
                    }
                }

                for ((index, item) in entryList.withIndex()) {
                    // Only the first run of a series carries the name; the later runs get "" so
                    // they do not repeat it.
                    val dataSet = LineDataSet(item, if (index == 0) {
                        requireContext().getString(R.string.str_max_value)
                    } else {
                        ""
                    })

                    dataSet.axisDependency = YAxis.AxisDependency.LEFT

                    dataSet.color = tmpColor
                    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    dataSet.setDrawCircles(true)
                    dataSet.circleColor = tmpColor
                    dataSet.lineWidth = 2f
                    lineData.addDataSet(dataSet)
                }
            } else if (index == 1) {

                val entryList: ArrayList<List<Entry>> = arrayListOf()
                var entries: ArrayList<Entry> = arrayListOf()
                for ((index2, value) in datas.withIndex()) {
                    if (!value.isNullOrBlank()) {
                        entries.add(Entry(index2.toFloat(), value.toFloat()))
                    } else {
                        if (entries.isNotEmpty()) {
                            entryList.add(entries)
                        }
                        entries = arrayListOf()
                    }
                    if (index2 == datas.size - 1 && entries.isNotEmpty()){
                        entryList.add(entries)
                    }
                }

                for ((index, item) in entryList.withIndex()) {
                    val dataSet = LineDataSet(item, if (index == 0) {
                        requireContext().getString(R.string.str_min_value)
                    } else {
                        ""
                    })

                    dataSet.axisDependency = YAxis.AxisDependency.LEFT

                    dataSet.color = color
                    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    dataSet.setDrawCircles(true)
                    dataSet.circleColor = color
                    dataSet.lineWidth = 2f
                    lineData.addDataSet(dataSet)
                }

            }

        }
        // Point labels use Float.toString, so 23.5 prints as "23.5" and 23 prints as "23.0".
        lineData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toString()
            }
        })
        lineData.setDrawValues(true)
        return lineData
    }
    /**
     * Builds the humidity data sets with the same run splitting, gap handling and single-name rule
     * as getTemLineHighData, using its own two colours for series 0 and 1.
     */
    fun getHumLineHighData(): LineData{
        val tmpColor = ContextCompat.getColor(requireContext(), R.color.ff208BEE)
        val color = ContextCompat.getColor(requireContext(), R.color.ff8CC8FF)

        val lineData = LineData()

        binding?.let {
            // The humidity legend view is shown only when yAxisHum holds at least two series.
            it.llHumidityLegend.visibility = if (yAxisHum.size > 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        for ((index, datas: ArrayList<String>) in yAxisHum.withIndex()) {
            if (index == 0) {
                val entryList: ArrayList<List<Entry>> = arrayListOf()
                var entries: ArrayList<Entry> = arrayListOf()
                for ((index2, value) in datas.withIndex()) {

                    if (!value.isNullOrBlank()) {
                        entries.add(Entry(index2.toFloat(), value.toFloat()))
                    } else {
                        if (entries.isNotEmpty()) {
                            entryList.add(entries)
                        }
                        entries = arrayListOf()
                    }

                    // The final run is flushed at the end of the list, just as in the temperature
                    // builder.
                    if (index2 == datas.size - 1 && entries.isNotEmpty()){
                        entryList.add(entries)
                    }
                }

                for ((index, item) in entryList.withIndex()) {
                    val dataSet = LineDataSet(item, if (index == 0) {
                        requireContext().getString(R.string.str_max_value)
                    } else {
                        ""
                    })

                    dataSet.axisDependency = YAxis.AxisDependency.LEFT

                    dataSet.color = tmpColor
                    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    dataSet.setDrawCircles(true)
                    dataSet.circleColor = tmpColor
                    dataSet.lineWidth = 2f
                    lineData.addDataSet(dataSet)
                }
            } else if (index == 1) {

                val entryList: ArrayList<List<Entry>> = arrayListOf()
                var entries: ArrayList<Entry> = arrayListOf()
                for ((index2, value) in datas.withIndex()) {
                    if (!value.isNullOrBlank()) {
                        entries.add(Entry(index2.toFloat(), value.toFloat()))
                    } else {
                        if (entries.isNotEmpty()) {
                            entryList.add(entries)
                        }
                        entries = arrayListOf()
                    }
                    if (index2 == datas.size - 1 && entries.isNotEmpty()){
                        entryList.add(entries)
                    }
                }

                for ((index, item) in entryList.withIndex()) {
                    val dataSet = LineDataSet(item, if (index == 0) {
                        requireContext().getString(R.string.str_max_value)
                    } else {
                        ""
                    })

                    dataSet.axisDependency = YAxis.AxisDependency.LEFT

                    dataSet.color = color
                    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    dataSet.setDrawCircles(true)
                    dataSet.circleColor = color
                    dataSet.lineWidth = 2f
                    lineData.addDataSet(dataSet)
                }

            }

        }
        lineData.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toString()
            }
        })
        lineData.setDrawValues(true)
        return lineData
    }


    /**
     * The view is inflated through the binding in onCreateView rather than from this layout id.
     */
    override fun getLayoutId() =-1

    /**
     * These hooks are empty, so nothing reloads on resume; data loads only from initViews and from
     * user actions.
     */
    override fun onRealResume() {}

    override fun onRealPause() {}

    override fun handlerMessage(message: Message?) {}



}
