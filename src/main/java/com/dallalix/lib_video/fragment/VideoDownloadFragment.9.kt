package com.dallalix.lib_video.fragment

import android.app.AlertDialog
import android.os.Parcelable
import android.view.View
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.socks.library.KLog
import com.videogo.stream.EZDeviceStreamDownload
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(),
    IVideoDownloadView, Parcelable {

    private var binding: FragmentVideoDownloadBinding? = null

    //当前是否以云回放进入
    private var isCloudRecord: Boolean = false

    private var mDialogBuilder: AlertDialog.Builder? = null

    private var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null

    private var mTimezone: Float = 0f;

    var currentDate: String? = null

    //推送传递的开始时间
    private var mPushStartTime: String? = null;

    private var mVideoModel: VideoViewModel? = null

    //设备信息
    var mDeviceData: Device? = null

    //跳转类型
    private var mfrom: String? = null;

    private var cloudAttendanceDuration: String? = null

    private var suppressAutoPlayOnce: Boolean = false

    /**
     * Date selection is blocked for the park, problem and AI audit entries. A problem entry that
     * carries a non-blank cloud attendance duration is the one exception.
     */
    private fun shouldBlockDateSelection(): Boolean {
        val hasAttendanceDuration = "INTENT_FROM_PROBLEM" == mfrom && !cloudAttendanceDuration.isNullOrBlank()
        return !hasAttendanceDuration && (
            "INTENT_FROM_PARK" == mfrom ||
            "INTENT_FROM_PROBLEM" == mfrom ||
            "INTENT_AI_AUDIT" == mfrom
        )
    }

    /**
     * Binary megabytes with two decimals: 1572864 bytes gives "1.50".
     */
    private fun byte2mb(byteSize: Long): String {
        val df = DecimalFormat("0.00")
        val fileSizeString = if (byteSize / 1024.0 / 1024.0 < 1) {
            df.format(byteSize / 1024.0 / 1024.0)
        } else {
            df.format(byteSize / 1024.0 / 1024.0).toString()
        }
        return fileSizeString
    }

    /**
     * The builder is created once and reused, so every caller must set its own message and buttons
     * before showing it.
     */
    private fun initDialog() {
        if (mDialogBuilder == null) {
            mDialogBuilder = AlertDialog.Builder(activity).setCancelable(true)
        }
    }

    fun showCancelDialog() {
        KLog.i("VideoDownloadFragment", "showCancelDialog()~")
        initDialog()
        mDialogBuilder?.setMessage(R.string.video_downloading_cancel)
            ?.setNegativeButton(R.string.waiting) { dialog, which ->
                dialog.dismiss()
            }
            ?.setPositiveButton(R.string.video_cancel_download) { dialog, which ->
                dialog.dismiss()
                // The EZ and LC players are stopped through their SDKs, and the cancel event is
                // posted here because no progress view takes part. Any other player lets the
                // progress view cancel itself.
                val thirtParty = mDeviceData?.thirdpartType?:""
                if (VideoViewUtils.isEZUIPlayerPart(thirtParty)) {
                    ezDeviceStreamDownloader?.stop()
                    EventBus.getDefault().post(VideoDownloadControlEvent(true, false))
                    return@setPositiveButton
                }
                if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                    LCOpenSDK_Download.stopDownload(0)
                    EventBus.getDefault().post(VideoDownloadControlEvent(true, false))
                    return@setPositiveButton
                }
                binding?.layoutVideoProgressView?.cancelDownloadEvent()
            }
            ?.show()
    }

    /**
     * Only a successful cancel brings back the time selection and hides the progress view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(videoDownloadControlEvent: VideoDownloadControlEvent?) {
        if (videoDownloadControlEvent?.isCancelSuccess == true) {
            binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
            binding?.layoutVideoProgressView?.visibility = View.GONE
        }
    }

    override fun getMonthDataSuccess(data: String?, year: Int, month: Int) {
        KLog.i("VideoDownloadFragment", "getMonthDataSuccess(days: $data ,$year , $month) ")
        videoCaches = data
        videoCaches?.let {
            datePickerFragment?.setData(it, year, month)
        }
        // The month's daily records are requested only after the month's day flags arrive. A
        // missing department id is sent as "-1".
        getPresenter()?.getMonthRecordsData(mDeviceData?.depId ?: "-1")
    }

    override fun getMonthRecordsSuccess(date: List<CruiseDailyRecord>?) {
        set30DaysSchema(date)
    }

    private fun set30DaysSchema(cruiseDailyRecords: List<CruiseDailyRecord>?) {
        // The records are kept in the companion object, so they are shared by every instance and
        // outlive this fragment.
        VideoDownloadFragment.cruiseDailyRecords = cruiseDailyRecords
        datePickerFragment?.updateCruiseTime(cruiseDailyRecords)
    }

    fun getCloudRecord(): Boolean {
        return isCloudRecord
    }

    /**
     * Each character of the month string flags one day, at index day - 1, so day 3 reads index 2
     * and "1" means it has recordings. With no cached month, an unparseable date or a day past the
     * string's end, this returns true so the date stays selectable.
     */
    private fun hasRecordingOnDate(dateString: String?): Boolean {
        val dailySchedule = videoCaches ?: return true
        try {
            val calendar = Calendar.getInstance()
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            calendar.time = date!!
            val day = calendar[Calendar.DAY_OF_MONTH]
            val index = day - 1
            if (index < dailySchedule.length) return dailySchedule[index] == '1'
        } catch (_: Exception) {
        }
        return true
    }

    /**
     * 根据日期获取时间轴的数据
     * @param date
     */
    fun getDayData(date: String?) {
        KLog.i("VideoDownloadFragment", "getDayData()~start,isCloudRecord:$isCloudRecord");
        // 检查缓存中是否已有数据
        binding?.timeBarView?.getCachedRecordsForDate(date ?: "")?.let { cachedData ->
            KLog.d("CrossDayExample", "日期 $date 的数据已在缓存中，无需重复请求")
            // A cache hit is delivered through the normal success path without a request. A
            // missing device id gives the tag -1.
            val tagId = mDeviceData?.id?.toInt() ?: -1
            getDayDataSuccess(tagId, date ?: "", cachedData as ArrayList<RecordDataExistTimeSegment>)
            return
        }

        if (mDeviceData != null) {
            activity?.let {
                getPresenter()?.getDayData(
                    it,
                    mDeviceData?.id ?: "-1",
                    date,
                    mTimezone,
                    mDeviceData?.thirdpartType,
                    getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2),
                    isCloudRecord
                )
            }
        }else{
            // With no device no request is made, so the sync and auto-play flags are cleared here;
            // otherwise the success or error callback would have cleared them.
            isSyncFromLandRuler = false
            suppressAutoPlayOnce = false
        }
    }

    /**
     * 预加载相邻日期数据（前3天、后1天）
     * @param centerDate 中心日期
     */
    private fun prefetchAdjacentDays(centerDate: String) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = runCatching { format.parse(centerDate) }.getOrNull() ?: return

        val calendar = Calendar.getInstance()
        calendar.time = date
        val todayMillis = System.currentTimeMillis()

        // 预加载前3天和后1天 (-3, -2, -1, 1)，跳过未来的日期
        listOf(-3,-2, -1, 1).forEach { dayOffset ->
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, dayOffset)

            // Days later than the current moment have no recordings yet and are not fetched.
            if (calendar.timeInMillis > todayMillis) {
                return@forEach
            }

            val prefetchDate = format.format(calendar.time)

            // 只预加载缓存中不存在的数据
            if (binding?.timeBarView?.getCachedRecordsForDate(prefetchDate) == null) {
                // 预加载逻辑：静默请求数据
                prefetchDayData(prefetchDate)
            }
        }
    }

    /**
     * 预加载指定日期的数据
     */
    private fun prefetchDayData(date: String) {
        KLog.i("VideoDownloadFragment", "prefetchDayData: $date")
        activity?.let {
            mDeviceData?.let { device ->
                getPresenter()?.getDayData(
                    it,
                    device.id ?: "-1",
                    date,
                    mTimezone,
                    device.thirdpartType,
                    getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2),
                    isCloudRecord
                )
            }
        }
    }

    override fun getDayDataError(errorMsg: String?, dateString: String?) {
        KLog.e("VideoDownloadFragment", "getDayDataError(errorMsg:$errorMsg,dateString:$dateString)~")
        closeDialog()
        // The failure is recorded for every date, including prefetched ones.
        dateString?.let {
            binding?.timeBarView?.markRequestFailed(it)
        }
        // Only a failure for the date on screen clears the time bar and unlocks dragging.
        if (!shouldReplaceTimeBarRecords(dateString)) {
            KLog.i("VideoDownloadFragment", "getDayDataError#非当前日期请求失败，只标记缓存失败，不替换当前录像条 dateString:$dateString,currentDate:$currentDate")
            return
        }
        clearTimeBarRecords()
        binding?.timeBarView?.setDrag(true)
        isSyncFromLandRuler = false
        suppressAutoPlayOnce = false
    }

    private var datePickerFragment : DateVideoFragment? = null

    /**
     * 收缩直播
     */
    fun returnLiving() {
        KLog.i("VideoDownloadFragment","returnLiving()~")
        binding?.timeBarView?.returnLiving()
        setBackLiveEnable(false)
        mPushStartTime = null
        resetData(true)
        // The date picker is destroyed and dropped so the next one is built fresh.
        datePickerFragment?.onDestroy()
        datePickerFragment = null
    }

    private var isSyncFromLandRuler: Boolean = false

    companion object {
        /**
         * These static caches survive fragment recreation and are shared by every instance of this
         * fragment.
         */
        private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
        private var videoCaches: String? = null
    }

}
