package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.fragment.VideoPlayFloatingFragment
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.retrofits.RResponse
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Log tag shared by every KLog call in this file.
 */
private const val TAG = "CruiseRemoteChangeActivity"

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    private var binding: ActivityCruiseRemoteChangeBinding? = null
    private var mPtzPopup: PtzSpeedPopWindow? = null

    private var mShopId = -1
    private var isPortrait = true
    private var mDeviceData: Device? = null

    private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
    private var videoPlayFragment: VideoPlayFloatingFragment? = null
    private var datePickerFragment: DateVideoFragment? = null

    /**
     * Day and month video caches are keyed with a "<deviceId>_" prefix, so clearVideoCache can
     * drop one device's entries.
     */
    private val dayDataCache = HashMap<String, List<TimeSlot>?>()
    private val monthDataCache = HashMap<String, String>()
    /**
     * Keyed "<shopId>_<year>_<month>". A null value counts as a miss on lookup, so a month that
     * parsed to null is requested again.
     */
    private val monthRecordsCache = HashMap<String, List<CruiseDailyRecord>?>()

    private var videoCaches: String? = null

    private fun getMonthRecordsData(year: Int, month: Int) {
        KLog.i(TAG, "getMonthRecordsData()~start~year~month")
        // Without a positive shop id there is nothing to request, and the date picker is left as
        // it was.
        if (mShopId <= 0) {
            return
        }
        
        // Check cache first
        val cacheKey = "${mShopId}_${year}_${month}"
        val cachedRecords = monthRecordsCache[cacheKey]
        if (cachedRecords != null) {
            KLog.i(TAG, "getMonthRecordsData()~using cached data for shopId: $cacheKey")
            set30DaysSchema(cachedRecords)
            return
        }
        
        // Build request parameters using VideoParamsUtils
        val deptNo: String = mShopId.toString()
        val params = VideoParamsUtils()
            .put("deptId", deptNo)
            .build()

        // Call API using VideoApi
        val videoApi: VideoApi = VideoApi.getInstance()
        videoApi.getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                
                // Parse the response data
                val dataArray: JSONArray? = response?.optJSONArray("data")
                val recordBeans = VideoRecordUtils.parseMonthRecordData(dataArray)
                
                KLog.i(TAG, "getMonthRecordsData()~recordBeans:" + (recordBeans?.size?.toString() ?: "null") + " ,")
                
                // Save to cache
                monthRecordsCache[cacheKey] = recordBeans
                KLog.i(TAG, "getMonthRecordsData()~saved to cache: $cacheKey")
                
                set30DaysSchema(recordBeans)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
            }
        })
    }

    /**
     * Public twin of getMonthRecordsData with the same cache and request rules, so it can be
     * called from outside the activity.
     */
    fun getMonthRecordsDataWithDate(year: Int, month: Int) {
        KLog.i(TAG, "getMonthRecordsDataWithDate()~year: $year, month: $month")
        if (mShopId <= 0) {
            return
        }
        
        // Check cache first
        val cacheKey = "${mShopId}_${year}_${month}"
        val cachedRecords = monthRecordsCache[cacheKey]
        if (cachedRecords != null) {
            KLog.i(TAG, "getMonthRecordsDataWithDate()~using cached data for shopId: $cacheKey")
            set30DaysSchema(cachedRecords)
            return
        }
        
        // Build request parameters using VideoParamsUtils
        val deptNo: String = mShopId.toString()
        val params = VideoParamsUtils()
            .put("deptId", deptNo)
            .build()

        // Call API using VideoApi
        val videoApi: VideoApi = VideoApi.getInstance()
        videoApi.getMonthRecordData(applicationContext, params, object : RResponse<JSONObject>() {
            override fun onResponse(response: JSONObject?) {
                KLog.i(TAG, "onResponse : $response")
                
                // Parse the response data
                val dataArray: JSONArray? = response?.optJSONArray("data")
                val recordBeans = VideoRecordUtils.parseMonthRecordData(dataArray)
                
                KLog.i(TAG, "getMonthRecordsDataWithDate()~recordBeans:" + (recordBeans?.size?.toString() ?: "null") + " ,")
                
                // Save to cache
                monthRecordsCache[cacheKey] = recordBeans
                KLog.i(TAG, "getMonthRecordsDataWithDate()~saved to cache: $cacheKey")
                
                set30DaysSchema(recordBeans)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                KLog.e(TAG, "onError : $errorCode , $errorMsg")
            }
        })
    }

    /**
     * Keeps the records and pushes them to the date picker. Null is passed through unchanged.
     */
    private fun set30DaysSchema(days: List<CruiseDailyRecord>?) {
        cruiseDailyRecords = days
        datePickerFragment?.updateCruiseTime(days)
    }

    private fun clearVideoCache() {
        KLog.i(TAG, "clearVideoCache()~")
        // Nothing is cleared, videoCaches included, when no device or device id is set.
        mDeviceData?.id?.let { deviceId ->
            // Clear cache for the current device
            val dayKeysToRemove = dayDataCache.keys.filter { it.startsWith("${deviceId}_") }
            dayKeysToRemove.forEach { key ->
                dayDataCache.remove(key)
                KLog.i(TAG, "removed day cache: $key")
            }
            
            val monthKeysToRemove = monthDataCache.keys.filter { it.startsWith("${deviceId}_") }
            monthKeysToRemove.forEach { key ->
                monthDataCache.remove(key)
                KLog.i(TAG, "removed month cache: $key")
            }
            
            videoCaches = null
        }
    }

    /**
     * Drops every shop's month records, not just the current shop's.
     */
    private fun clearShopRecordsCache() {
        monthRecordsCache.clear()
        KLog.i(TAG, "clearShopRecordsCache: cleared all shop records cache")
    }

    /**
     * 1, 2 and 3 map to the day before yesterday, yesterday and today. Any other value gives an
     * empty label.
     */
    private fun getDateString(day: Int): String {
        return when (day) {
            1 -> getString(R.string.before_yesterday)
            2 -> getString(R.string.yesterday)
            3 -> getString(R.string.today)
            else -> ""  
        }
    }

    /**
     * Only acts in portrait; in landscape the call does nothing.
     */
    private fun showOrHidePtzLayout(isShow: Boolean, isFromVideo: Boolean = false) {
        KLog.i(TAG, "showOrHidePtzLayout(isShow:$isShow)~ , isfromVideo:$isFromVideo，isPortrait:$isPortrait")
        if (isPortrait) {
            if (isShow) {
                YoYo.with(Techniques.SlideInUp)
                    .duration(300)
                    .onStart {
                        binding?.let {
                            it.rlVideoPtz?.visibility = View.VISIBLE
                        }
                    }
                    .playOn(binding?.rlVideoPtz)
                // Falls back to 0 (auto) when there is no video fragment.
                setXStepTv(videoPlayFragment?.xStepFlag ?: 0)
                videoPlayFragment?.setXStepTv()
            } else {
                videoPlayFragment?.setXStepTv()
                binding?.rlVideoPtz?.visibility = View.GONE
                // When the hide comes from the video fragment, its PTZ state is left untouched.
                if (!isFromVideo) {
                    videoPlayFragment?.setPtzState(false)
                }
            }
        }
    }

    //0:auto;1:high;2:middle;3:low
    private fun setXStepTv(xStepFlag: Int) {
        KLog.i(TAG, "setXStepTv(xStepFlag:$xStepFlag)~")
        // Auto passes true with level 2; the fixed speeds pass false with 14, 6 and 2. Values
        // outside 0..3 leave the label and control unchanged.
        when (xStepFlag) {
            0 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_auto)
                binding?.circleControlView?.setFixSpeedLevelChange(true, 2)
            }

            1 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_high)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 14)
            }

            2 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_middle)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 6)
            }

            3 -> {
                binding?.ptzFlexibilityTv?.text =
                    getString(com.oblaria.lib_video.R.string.ptz_speed_low)
                binding?.circleControlView?.setFixSpeedLevelChange(false, 2)
            }
        }
    }

    private fun showPtzPopUp(v: View?) {
        // 创建PopupWindow实例
        if (mPtzPopup == null) {
            mPtzPopup = PtzSpeedPopWindow(this, true).apply {
                setCallback(object : PtzSpeedPopWindow.ICallback {
                    override fun onAuto(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)

                    }

                    override fun onHigh(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onMiddle(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onSmooth(selectPos: Int) {
                        mPtzPopup?.dismiss()
                        setXStepTv(selectPos)
                        videoPlayFragment?.syncXStepLevel(selectPos)
                    }

                    override fun onDismiss() {
                        // Restore the step icon and the down arrow
                        val drawable = binding?.root?.resources?.getDrawable(
                            com.oblaria.lib_video.R.drawable.ico_camera_step
                        )
                        // setCompoundDrawables draws with the drawable's current bounds, so they
                        // must be set first or the icon is not shown.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val drawable2 = binding?.root?.resources?.getDrawable(
                            com.oblaria.lib_video.R.drawable.ico_downarrow_grey
                        )
                        drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                        binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable, null, drawable2, null)
                    }

                })
            }
        }

        // Toggle popup
        if (mPtzPopup?.isShowing == true) {
            mPtzPopup?.dismiss()
        } else if (v != null) {
            // Preselects the fragment's current level, or auto if there is no fragment.
            mPtzPopup?.setChoosePos(videoPlayFragment?.xStepFlag ?: 0)
            mPtzPopup?.show(v)
            val drawable = binding?.root?.resources?.getDrawable(
                com.oblaria.lib_video.R.drawable.ico_up_arrow
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val drawable2 = binding?.root?.resources?.getDrawable(
                com.oblaria.lib_video.R.drawable.ico_camera_step
            )
            drawable2?.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
            // While open, the step icon stays on the left and the up arrow on the right; onDismiss
            // puts the down arrow back.
            binding?.ptzFlexibilityTv?.setCompoundDrawables(drawable2, null, drawable, null)
        }
    }
}
