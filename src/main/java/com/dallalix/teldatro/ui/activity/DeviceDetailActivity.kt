/*
 * Shows a device status summary: three counts from the launching intent fill text views, the
 * running share turns a gauge pointer, and a line chart plots seven days of online and offline
 * device counts. initViews relies on getIntentData having stored the counts. It sets up the gauge
 * and chart, then asks the presenter for the trend. The presenter answers through
 * doGetDevicesStatusTrendResult, which fills onlineList and offlineList in generateData and pushes
 * them into the chart with setData2Chart. The tappable rows and the menu item open
 * DeviceStatusDetailActivity with a status code.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceDetailBinding
import com.dallalix.teldatro.ui.activity.iview.IDeviceDetailView
import com.dallalix.teldatro.ui.activity.presenter.DeviceDetailPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.DeviceStatusTrendEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * desc : 设备详情页
 */
class DeviceDetailActivity : BaseMvpBindingActivity<IDeviceDetailView,DeviceDetailPresenter,ActivityDeviceDetailBinding>(), IDeviceDetailView{

    /**
     * Date-only pattern for the trend request range; the time of day is appended as text when the
     * request is built.
     */
    private val simpleDateFormat:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Filled from the intent extras. Bundle.getInt returns 0 for an absent key, so a missing extra
     * shows as 0.
     */
    private var totalNum:Int = 0
    private var errorNum:Int = 0
    private var runningNum:Int = 0

    /**
     * Fraction from 0 to 1 that the pointer last turned to, so the next animation starts where the
     * previous one ended rather than at the origin.
     */
    private var lastRotation:Float = 0.0f

    /**
     * Chart points: x is the category index, y is the count, and the entry's data holds the
     * category string so the x axis formatter can turn an index back into a date.
     */
    private val onlineList:ArrayList<Entry> = ArrayList()
    private val offlineList:ArrayList<Entry> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Keys come from the companion object, the same ones nav2DeviceDetail writes.
     */
    override fun getIntentData(bundle: Bundle) {
        totalNum = bundle.getInt(KEY_TOTAL)
        runningNum = bundle.getInt(KEY_RUNNING)
        errorNum = bundle.getInt(KEY_ERROR)
    }

    override fun createPresenter(): DeviceDetailPresenter {
        return DeviceDetailPresenter()
    }

    override fun addEvents() {
    }

    override fun initViews() {
        setTitle(R.string.device_detail)

        binding?.apply {
            tvDeviceTotalNum.text = "" + totalNum
            tvDeviceRunningNum.text = "" + runningNum
            tvDeviceErrorNum.text = "" + errorNum
        }
        // Running share of all devices; for example, 30 running of 40 gives 0.75, passed to the
        // formatter as 75 with 2 decimals. The guard keeps a total of 0 from producing NaN and
        // leaves the share at 0.
        var proportion = 0.0f
        if(totalNum != 0){
            proportion = runningNum / (totalNum * 1.0f)
        }
        binding?.apply {
            tvOnlineProportion.text = StringUtils.formatENotationString(proportion * 100,2)
        }
        initProgress(proportion)

        initLineChart()

        // Builds a seven-day window ending yesterday: the time is moved to the start of today, one
        // day back gives the end date, and six more days back give the start date.
        var calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY,0)
        calendar.set(Calendar.MINUTE,0)
        calendar.set(Calendar.SECOND,1)
        calendar.add(Calendar.DAY_OF_MONTH,-1)
        var endTime = simpleDateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_MONTH,-6)
        var beginTime = simpleDateFormat.format(calendar.time)
        // Each date gets a literal "+" and a start or end time of day, covering the whole of both
        // edge days. The group id is null when no user is cached.
        getPresenter()?.doGetDevicesStatusTrendRequest(this,LoginUtils.getCachedUser()?.groupId,"$beginTime+00:00:00","$endTime+23:59:59")
        KLog.d("Device","stime:$beginTime" + "etime:$endTime" + "calendar:${calendar.time}")

        // Routes taps on these three rows to onClick.
        setSomeOnClickListeners(binding?.llException,binding?.llRunning,binding?.llTotal)
    }

    override fun onClick(v: View) {
        binding?.apply {
            when(v){
                // The exception and total rows both pass 0 and the running row passes 1 to
                // DeviceStatusDetailActivity.
                llException -> {
                    DeviceStatusDetailActivity.nav2LoginDetails(this@DeviceDetailActivity,0)
                }
                llRunning -> {
                    DeviceStatusDetailActivity.nav2LoginDetails(this@DeviceDetailActivity,1)
                }
                llTotal -> {
                    DeviceStatusDetailActivity.nav2LoginDetails(this@DeviceDetailActivity,0)
                }
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetDisconnected() {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    private fun initProgress(rotation:Float){
        // Angle = 150 + fraction × 240. On the first call, with lastRotation 0 and a fraction of
        // 0.75, the pointer turns from 150 to 330 degrees about its own centre.
        val animation = RotateAnimation(DEVICE_ORIGIN_DEGREE + ((lastRotation * DEVICE_ANGLE).toFloat()), DEVICE_ORIGIN_DEGREE + (rotation * DEVICE_ANGLE),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        lastRotation = rotation
        // fillAfter keeps the pointer at its end angle after the one-second animation instead of
        // snapping back.
        animation.fillAfter = true
        animation.duration = 1000

        binding?.apply {
            ivPoint?.startAnimation(animation)
        }
    }

    private fun initLineChart(){
        binding?.apply {
            lineChart.setDrawBorders(false)
            lineChart.setBorderColor(resources.getColor(R.color.theme_color))
            lineChart.setBorderWidth(1f)

            // enable touch gestures
            lineChart.setTouchEnabled(true)

            lineChart.dragDecelerationFrictionCoef = 0.9f
            // Dragging and zooming are off, so the chart always shows the whole week; touch stays
            // on for highlighting values.
            lineChart.isDragEnabled = false
            lineChart.setScaleEnabled(false)
            lineChart.isDoubleTapToZoomEnabled = false
            lineChart.setDrawGridBackground(false)
            lineChart.isHighlightPerDragEnabled = true
            lineChart.setPinchZoom(false)
            lineChart.isScaleYEnabled = true

            // Lines are drawn from left to right over 2.5 seconds once data is set.
            lineChart.animateX(2500)

            val rightAxis = lineChart.axisRight
            lineChart.description = null

            // Shown until setData2Chart assigns data after the request returns.
            lineChart.setNoDataText(BaseApplication.getApplicationString(R.string.homepage_cusflow_loading))
            // get the legend
            val legend = lineChart.legend

            // modify the legend ...
            legend.form = Legend.LegendForm.CIRCLE
            legend.textSize = 11f
            legend.textColor = Color.BLACK
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)

            val xAxis = lineChart.xAxis
            xAxis.textSize = 8f
            xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
            // Half a unit of padding on each side keeps the points at the first and last index
            // away from the chart edges.
            xAxis.spaceMin = 0.5f
            xAxis.spaceMax = 0.5f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawLabels(true)
            xAxis.textColor = Color.BLACK
            xAxis.axisLineColor = Color.BLACK
            xAxis.setLabelCount(5)
            // This second assignment replaces the BOTTOM_INSIDE position set above.
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            val leftAxis = lineChart.axisLeft
            leftAxis.textColor = Color.BLACK
            leftAxis.axisLineColor = Color.TRANSPARENT
            // The y range is fixed from 0 to the total device count passed in.
            leftAxis.axisMaximum = totalNum.toFloat()
            leftAxis.axisMinimum = 0f
            leftAxis.setDrawGridLines(true)
            leftAxis.enableGridDashedLine(2f,10f,0f)
            leftAxis.isGranularityEnabled = true
            rightAxis.textColor = Color.BLACK
            rightAxis.axisMaximum = 900f
            rightAxis.axisMinimum = 0f
            rightAxis.setDrawZeroLine(true)

            // The right axis is hidden; both data sets are plotted against the left axis.
            lineChart.axisRight.isEnabled = false
        }
    }

    private fun setData2Chart(){
        binding?.apply {
            var set1:LineDataSet
            var set2:LineDataSet

            // After the first result the chart already holds data, so later results only swap the
            // point lists into the existing sets.
            if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
                // Index 0 is the online set and index 1 the offline set, in the order
                // LineData(set1, set2) created them.
                set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
                set2 = lineChart.data.getDataSetByIndex(1) as LineDataSet

                set1.values = onlineList

                set2.values = offlineList

                // Both the data object and the chart are notified, so bounds and axis ranges are
                // recalculated for the new points.
                lineChart.data.notifyDataChanged()
                lineChart.notifyDataSetChanged()
            } else {
                val greenColor = resources.getColor(R.color.color_green_56ccc87)
                val redColor = resources.getColor(R.color.message_red_ll)
                // create a dataset and give it a type
                set1 = LineDataSet(onlineList,BaseApplication.getApplicationString(R.string.deviceinfo_running))
                set1.axisDependency = YAxis.AxisDependency.LEFT
                set1.color = greenColor
                set1.setCircleColor(greenColor)
                set1.lineWidth = 1f
                set1.circleRadius = 3f
                set1.fillAlpha = 65
                set1.fillColor = greenColor
                set1.setDrawCircleHole(false)

                set2 = LineDataSet(offlineList,BaseApplication.getApplicationString(R.string.exception))
                set2.axisDependency = YAxis.AxisDependency.LEFT
                set2.color = redColor
                set2.setCircleColor(redColor)
                set2.lineWidth = 1f
                set2.circleRadius = 3f
                set2.fillAlpha = 65
                // The exception fill uses the red colour at alpha 200.
                set2.fillColor = ColorTemplate.colorWithAlpha(redColor, 200)
                set2.setDrawCircleHole(false)

                // create a data object with the data sets
                val data = LineData(set1,set2)
                data.setValueTextColor(Color.BLACK)
                data.setValueTextSize(9f)

                // set data
                lineChart.data = data
                // Forces a redraw with the newly attached data.
                lineChart.invalidate()
            }
        }
    }

    /**
     * State 1 carries a DeviceStatusTrendEntity and updates the chart. State 2 shows an error
     * toast. Any other state is ignored.
     */
    override fun doGetDevicesStatusTrendResult(state: Int, data: Any?) {
        when(state){
            1 -> {
                var deviceStatusTrendEntity = data as DeviceStatusTrendEntity
                generateData(deviceStatusTrendEntity)
                setData2Chart()
            }
            2 -> {
                CommonUtils.showToast(BaseApplication.getContext(),BaseApplication.getApplicationString(R.string.get_devices_status_trend_error))
            }
        }
    }

    /**
     * Each series is matched by name to the online or offline list. Series with other names are
     * skipped, and a list is cleared before refilling, so a new result replaces the old points.
     */
    private fun generateData(result:DeviceStatusTrendEntity){
        result.series.forEach {
            when(it.name){
                "在线" -> {
                    onlineList.clear()
                    // One point per category, so each matched series must supply a value at every
                    // category index.
                    for (index in 0 until result.categories.size){
                        // The value is truncated to a whole number, for example 12.7 becomes 12.0.
                        val data = it.data[index].toInt().toFloat()
                        val date = result.categories[index]
                        onlineList.add(Entry(index.toFloat(),data,date))
                    }
                }
                "离线" -> {
                    offlineList.clear()
                    for (index in 0 until result.categories.size){
                        val data = it.data[index].toInt().toFloat()
                        val date = result.categories[index]
                        offlineList.add(Entry(index.toFloat(),data,date))
                    }
                }
            }
        }
        // Maps an x index back to its category string, taken from onlineList first and from
        // offlineList when the online list is empty, and formats it in the MM_DD_EN style. A null
        // conversion becomes an empty label.
        binding?.lineChart?.xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if(!ListUtils.isEmpty(onlineList)) {
                    return DateChangeUtils.StringToString(onlineList[value.toInt()].data.toString(),DateChangeUtils.DateStyle.MM_DD_EN) ?: ""
                }else if(!ListUtils.isEmpty(offlineList)){
                    return DateChangeUtils.StringToString(offlineList[value.toInt()].data.toString(),DateChangeUtils.DateStyle.MM_DD_EN) ?: ""
                }else{
                    return ""
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The shared right-side menu item is retitled as the device list entry.
        menu.findItem(R.id.action_commit).setTitle(R.string.title_device_list)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            // Opens the device list with the same code, 0, that the exception and total rows use.
            DeviceStatusDetailActivity.nav2LoginDetails(this,0)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_TOTAL = "TOTAL"
        private const val KEY_RUNNING = "RUNNING"
        private const val KEY_ERROR = "ERROR"

        // start angle of the pointer and the sweep angle of the full scale, in degrees
        private const val DEVICE_ORIGIN_DEGREE = 150
        private const val DEVICE_ANGLE = 240

        /**
         * 跳转
         * */
        @JvmStatic
        fun nav2DeviceDetail(context: Context?,deviceTotal:Int,deviceRunning:Int,deviceError:Int){
            // A null caller falls back to the application context.
            var context = context ?: BaseApplication.getContext()
            try {
                val intent = Intent(context,DeviceDetailActivity::class.java)
                intent.putExtra(KEY_TOTAL,deviceTotal)
                intent.putExtra(KEY_RUNNING,deviceRunning)
                intent.putExtra(KEY_ERROR,deviceError)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP reuses an existing instance of this screen by
                // clearing the activities above it.
                if (context is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                context?.startActivity(intent)
            }catch (e:Exception){
                // If the first start throws, the intent is rebuilt with the same extras and
                // started again with only FLAG_ACTIVITY_NEW_TASK.
                val intent = Intent(context, DeviceDetailActivity::class.java)
                intent.putExtra(KEY_TOTAL,deviceTotal)
                intent.putExtra(KEY_RUNNING,deviceRunning)
                intent.putExtra(KEY_ERROR,deviceError)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
        }
    }
}
