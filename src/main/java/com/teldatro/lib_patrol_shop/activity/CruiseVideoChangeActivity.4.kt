package com.teldatro.lib_patrol_shop.activity

import android.os.Message
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.fragment.VideoPlayFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseVideoQuickShotFragment
import com.teldatro.lib_patrol_shop.fragment.ListPickFragment
import com.teldatro.lib_patrol_shop.fragment.PositionFragment
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.timebar.bean.ScaleMode
import com.teldatro.timebar.bean.TimeSlot
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.ui.fragment.DateLandFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.teldatro.widget.dialog.TimeFormatPopWindow
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.ArrayList

private const val TAG = "CruiseVideoChangeActivity"

class CruiseVideoChangeActivity : ToolbarActivity() {

    private var ymdDialog: SweetYMDHMDialog? = null
    /**
     * One pattern serves both for formatting playback start times and for parsing ruler dates.
     */
    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private var mTimeFormatPopWindow: TimeFormatPopWindow? = null
    private var datePickerFragment: DateVideoFragment? = null

    private var dateLandFragment: DateLandFragment? = null

    private var positionFragment: PositionFragment? = null

    private var deviceListFragment: ListPickFragment? = null

    internal lateinit var binding: ActivityCruiseVideoChangeBinding

    internal var quickShotFragment: CruiseVideoQuickShotFragment? = null

    private fun setDateListener() {

        KLog.e(TAG, "current date tv:" + videoPlayFragment?.dateTv.toString())
        videoPlayFragment?.dateTv?.setOnClickListener {

            KLog.i(TAG, "date tv click!")
            if (isPortrait){
                if (datePickerFragment == null) {
                    // Built once, so videoCaches is read only on the first click; the 30-day
                    // schema is refreshed on every click.
                    datePickerFragment = DateVideoFragment.getInstance(videoCaches, DateVideoSelectListener())
                }
                // Both branches read the lateinit cruiseDailyRecords, which throws if it has not
                // been assigned yet.
                set30DaysSchema(cruiseDailyRecords)
                datePickerFragment?.show(supportFragmentManager, "datepick")
            }else{
                if (dateLandFragment == null) {
                    dateLandFragment = DateLandFragment.getInstance(videoCaches, DateLandSelectListener())
                }
                dateLandFragment?.updateCruiseTime(cruiseDailyRecords)
                dateLandFragment?.show(supportFragmentManager, "datepick2")
            }
        }

        videoPlayFragment?.timeFormatTv?.setOnClickListener {
            KLog.i(TAG, "time forat tv click!")
            showTimeFormatPopUp(it)
        }

        videoPlayFragment?.timeSelect?.setOnClickListener {

            // A new dialog is made on each click, starting from the current replayTime.
            ymdDialog = SweetYMDHMDialog(this, YmdCallBack(), 8)
            ymdDialog?.setTitle(getString(R.string.fix_playback_time))
            ymdDialog?.setPointTimeMills(replayTime)

            ymdDialog?.show()
        }

    }


    private fun showDevicePreset() {

        // Acts only when the panel is hidden; the checked tab picks which list to show.
        if (binding.deviceLayout.visibility != View.VISIBLE) {
            binding.deviceLayout.visibility = View.VISIBLE
            if (binding.rgTopTitle.checkedRadioButtonId == R.id.rb_list) {
                showDeviceFragment()
            } else {
                showPresetFragment()
            }
        }
    }

    private fun showPresetFragment() {
        // Does nothing until positionFragment exists.
        positionFragment?.let {
            deviceListFragment?.let {
                if (deviceListFragment != null && deviceListFragment?.isVisible == true) {
                    hideFragment(deviceListFragment)
                }
            }

            positionFragment?.let {
                if (it.isVisible) {
                    // When the preset list is already visible, this returns before the delayed
                    // device id update.
                    return
                }

            }

            showFragment(positionFragment)

            // The device id is read 200 ms after the fragment is shown, so it uses mDeviceData at
            // that moment, not at call time.
            mHandler.postDelayed({
                positionFragment?.changeDeviceId(mDeviceData?.id)
            }, 200)
        }

    }

    private fun showDeviceFragment() {
        deviceListFragment?.let {
            if (positionFragment != null && positionFragment?.isVisible == true) {
                hideFragment(positionFragment)
            }

            if (deviceListFragment?.isVisible == true) {
                return
            }

            showFragment(deviceListFragment)
        }

    }


    /**
     * Every read of this property sends a new request. Nothing is sent while mDeviceData is null.
     */
    private val getDeviceRvc: Unit
        get() {
            if (mDeviceData==null){
                return Unit
            }
            val params = OkHttpRequestParams()
            params.addBodyParameter("devicesId", mDeviceData?.id)
            VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo>(){
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    data?.run {
                        try {
                            mVideoModel?.mVideoRvc?.postValue(this)
                            val support = data.supportDownloadCallBackFlag
                            // Download state is refreshed only when the flag equals 1; any other
                            // value or null leaves it unchanged.
                            if (support?.toInt() == 1) {
                                updateDownloadVideoState()
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            })
            return Unit
        }

    private fun showTimeFormatPopUp(v: View?) {
        // Created and wired once; later calls reuse the same window and callbacks.
        if (mTimeFormatPopWindow == null) {
            mTimeFormatPopWindow = TimeFormatPopWindow(this)
            mTimeFormatPopWindow?.setCallback(object : TimeFormatPopWindow.IResolutionCallback {
                override fun onSmooth() {
                    //一天
                    KLog.i(TAG, "onSmooth()~1天")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_day)
                    binding.rulerView?.setScaleMode(ScaleMode.KEY_DAY)
                    mTimeFormatPopWindow?.let {
                        mTimeFormatPopWindow?.dismiss()
                    }

                }

                override fun onMiddle() {
                    //1小时
                    KLog.i(TAG, "onMiddle()~1小时")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.one_hours)

                    binding.rulerView?.setScaleMode(ScaleMode.KEY_HOURS)
                    mTimeFormatPopWindow?.let {

                        mTimeFormatPopWindow?.dismiss()
                    }
                }

                override fun onHigh() {
                    //5分钟
                    KLog.i(TAG, "onHigh()~5分钟")
                    videoPlayFragment?.timeFormatTv?.text = resources.getString(R.string.five_minute)
                    binding.rulerView?.setScaleMode(ScaleMode.KEY_MINUTE)
                    mTimeFormatPopWindow?.let {

                        mTimeFormatPopWindow?.dismiss()
                    }
                }
            })


        }

        // Each tap toggles the window: it closes it if showing, otherwise anchors it to the tapped
        // view.
        mTimeFormatPopWindow?.let {
            if (it.isShowing) {
                mTimeFormatPopWindow?.dismiss()
            } else {
                v?.run {
                    mTimeFormatPopWindow?.show(this)
                }

            }
        }
    }

    private var replayTime = 0L

    internal var currentDate:String? = null


    // 返回直播模式
    private fun returnLiveModel() {
        KLog.i(TAG, "returnLiveModel()~")
        videoPlayFragment?.timeFormatTv?.visibility = View.GONE
        videoPlayFragment?.timeSelect?.visibility = View.GONE
        videoPlayFragment?.volume?.visibility = View.VISIBLE
        videoPlayFragment?.dateTv?.visibility = View.GONE
        videoPlayFragment?.closeHisortyIv?.visibility = View.GONE

        binding.cruiseVideoStaticsView.visibility = View.VISIBLE
        binding.rulerLayout.visibility = View.GONE
        videoPlayFragment?.returnLiving()


        videoPlayFragment?.playLiveVideo()


        // Both playback flags are cleared and quick shot leaves replay state, matching the
        // controls hidden above.
        isReplaying = false
        isHistoryPlay = false
        quickShotFragment?.setReplayState(false)
    }


    internal var videoPlayFragment: VideoPlayFragment? = null

    internal fun playHistory(currentTime: Long) {
        KLog.i(TAG, "playHistory# currentTime:$currentTime,${zeroTimeFormat.format(currentTime)} ")
        mPushStartTime = zeroTimeFormat.format(currentTime)
        // The end time keeps only the date part of the start and appends 23:59:59, so playback
        // always runs to the end of that same day; a start at 14:30:00 ends at 23:59:59 on the
        // same date.
        mPushEndTime = DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD) + " 23:59:59"
        videoPlayFragment?.playVideoPlayback(mPushStartTime, mPushEndTime)

        KLog.i(TAG, "回放开始时间~mPushStartTime：$mPushStartTime ")
        videoPlayFragment?.setPushStartTime(mPushStartTime)
        quickShotFragment?.run {
            setReplayState(true)
        }
    }


    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // The slots go to the ruler before the date moves, so the ruler repositions over the
            // new day's recordings.
            0x11 -> {
                KLog.i(TAG, "handler messsage get day record success mtimeslots size:${mTimeSlots.size}")
                closeDialog()
                binding.rulerView.setVideoTimeSlot(mTimeSlots)
                updateRulerViewDate(currentDate)
            }

            // No new slots are applied here; only the date moves, and the ruler keeps its previous
            // slots.
            0x12->{
                updateRulerViewDate(currentDate)
                closeDialog()
            }
        }

        return super.handleMessage(msg)
    }

    private fun updateRulerViewDate(currentDate: String?) {
        KLog.i(TAG, "updateRulerViewDate currentDate:$currentDate")
        currentDate?.run {
            val lastTime = binding.rulerView.currentTimeMillis
            val newTime = "$currentDate ${DateUtils.getTime(lastTime)}"
            KLog.i(TAG, "updateRulerViewDate lastTime:${lastTime}->${newTime}")
            // Keeps the ruler's time of day and swaps in currentDate. If the ruler shows 10:15:00
            // and another day is picked, it jumps to 10:15:00 on the new day. The joined string
            // must match zeroTimeFormat or parse throws.
            val millis = zeroTimeFormat.parse("$currentDate ${DateUtils.getTime(lastTime)}").time
            binding.rulerView.currentTimeMillis = millis
            // The toast checks the slot list as it stands now, so after 0x12 it reflects the slots
            // from the last load.
            if (mTimeSlots.size <= 0) {
                ToastUtil.showToast(this@CruiseVideoChangeActivity, R.string.no_video)
            }
        }

    }

    private var mDeviceData: Device? = null
    internal var mPushStartTime: String? = null
    private var mPushEndTime: String? = null

    private var mVideoModel: VideoViewModel? = null




    private var isHistoryPlay = false
    private var isReplaying = false




    private var isPortrait = true
    /**
     * Kept in the companion, so these values are shared by every instance of this activity.
     */
    companion object {
        private var videoCaches = ""
        private lateinit var cruiseDailyRecords: List<CruiseDailyRecord>
    }

    private var mTimeSlots: List<TimeSlot> = ArrayList()

}
