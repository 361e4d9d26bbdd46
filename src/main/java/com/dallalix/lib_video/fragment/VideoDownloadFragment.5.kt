package com.dallalix.lib_video.fragment

import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.widget.ReplayTimeDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.calendar.DatePickerModel
import com.teldatro.model.cruise.ReplayTimeSelectBean
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SuspendedPermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import obrorex.yongxiang.com.timerulerslib.views.TimebarView

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {

    private var binding: FragmentVideoDownloadBinding? = null

    internal var callback: IVideoActionCallback? = null

    internal var currentDate: String? = null //当前日期：2029-01-01

    internal var mDeviceData: Device? = null

    private lateinit var mRecordTypeDialog: ReplayTimeDialog

    private lateinit var mReplayTimeDialog: ReplayTimeDialog

    private var mSweetDialog: SweetAlertDialog? = null

    private var ymdDialog: SweetYMDHMDialog? = null

    private val time = SimpleDateFormat("yyyy.MM.dd  HH:mm:ss")

    /**
     * Shared pattern for formatting and parsing every time string here, for example "2025-08-01
     * 00:00:00".
     */
    internal val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Download length in minutes: 1, 3, 5, 10 or 30, or -1 for manual selection.
     */
    internal var selectMinutes = 1
    internal var mTicketModels: List<TicketModel>? = null
    /**
     * Lookup table passed to the presenter to find the ticket index for a time-bar label.
     */
    internal val mTicketSparseArray = LongSparseArray<Int>()

    private var oldPosition: Int = 0

    private var behindTime: Long = 0

    internal var startCalendar: Calendar = Calendar.getInstance()
    internal var endCalendar: Calendar = Calendar.getInstance()

    private var replayList: MutableList<ReplayTimeSelectBean>? = null
    private var recordTypeList: MutableList<ReplayTimeSelectBean>? = null

    /**
     * 判定处理touch事件开关
     */
    private var isTouchEnable = true

    /**
     * 针对push live 的开始结束时间
     */
    private var mPushStartTime: String? = null

    internal var pushEndTime: String? = null

    private var isDrag = false

    private fun addEvents() {
        binding?.layoutVideoDate?.setOnClickListener(this)
        binding?.backLiveIv?.setOnClickListener(this)
        binding?.layoutVideoDownloadLayout?.videoCancelBtn?.setOnClickListener(this)
        binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.setOnClickListener(this)
        binding?.videoTimeModelIv?.setOnClickListener(this)
        binding?.videoEventModelIv?.setOnClickListener(this)
        binding?.videoFastForwardBtn?.setOnClickListener(this)
        binding?.videoRewindBtn?.setOnClickListener(this)
        // The four event buttons send indices 0 to 3 through onEventClick.
        binding?.tvPos?.setOnClickListener { v ->
            if (callback != null) {
                callback!!.onEventClick(0)
            }
        }
        //事件删选
        binding?.tvEvents?.setOnClickListener { v ->
            if (callback != null) {
                callback!!.onEventClick(1)
            }
        }
        binding?.tvAiEvent?.setOnClickListener { v ->
            if (callback != null) {
                callback!!.onEventClick(2)
            }
        }
        binding?.tvFlowEvent?.setOnClickListener { v ->
            if (callback != null) {
                callback!!.onEventClick(3)
            }
        }
        // Loads the previous day's records when the bar asks for them.
        binding?.timeBarView?.setOnPreviousDayRecordRequestListener { deviceId, dateString ->
            KLog.i("VideoDownloadFragment", "onRequestPreviousDayRecords 请求设备 $deviceId 在 $dateString 的录像数据")
            KLog.i("VideoDownloadFragment", "request lastDate：$dateString")
            getDayData(dateString)
        }
        binding?.timeBarView?.setOnBarMoveListener(object : TimebarView.OnBarMoveListener {
            /**
             * timebar移动
             */
            override fun onBarAutoMove(screenLeftTime: Long, screenRightTime: Long, currentTimeInput: Long) {
                var currentTimeInput = currentTimeInput
                if (callback != null && currentTimeInput > 0) {
                    // 获取当前移动到的时间
                    val currentTime = currentTimeInput
                    val curTime = zeroTimeFormat.format(currentTime)
                    callback!!.onTimeBarAutoMove(curTime)
                    if (!ListUtils.isEmpty(mTicketModels)) {
                        // The time is mapped to a time-bar label before it is looked up in
                        // mTicketSparseArray.
                        currentTimeInput = DateChangeUtils.getPosTimeBarLabel(currentTimeInput)
                        // 获取任务节点的新位置
                        val index = if (presenter != null) presenter!!.getTicketPosition(mTicketSparseArray, currentTimeInput) else 0
                        if (index >= 0 && index < mTicketModels!!.size) {
                            // The position panel is notified only when the ticket index changes,
                            // not on every auto-move tick.
                            if (index != oldPosition) {
                                oldPosition = index
                                callback!!.showPosInformation(index, mTicketModels)
                            }
                        }
                    }
                    if (behindTime != 0L && currentTime < behindTime) {
                        /** 当前时间小于最小限制时间  */
                    }
                }
                // Compares whole seconds against pushEndTime, so 23:59:58.400 and 23:59:58.900
                // both match 23:59:58. This check runs even when callback is null. When tickets
                // exist, currentTimeInput has already been replaced by its label value.
                if (currentTimeInput / 1000 == DateChangeUtils.transForMills(pushEndTime) / 1000) {
                    binding?.timeBarView?.closeMove()
                    ToastUtil.showToast(getContext(), com.oblaria.lib_video.R.string.video_play_finished, Toast.LENGTH_LONG)
                }
                // isDrag is set after every auto-move tick.
                isDrag = true
            }

            /**
             * 本地设备回放实时刷新
             */
            override fun onBarMove(screenLeftTime: Long, screenRightTime: Long, currentTime: Long) {
                // Errors during a move are only logged, so one bad frame does not stop the bar.
                try {
                    /**
                     * 根据手指主动移动时间轴flag，判定刷新控制面板显示
                     */
                    if (callback != null) {
                        // 当前时间显示
                        if (callback!!.onTimeBarMove(currentTime)) {
                            // The current-time panel is shown only while the bar is not moving
                            // itself.
                            if (binding?.timeBarView != null && !binding?.timeBarView!!.isMoveing) {
                                binding?.layoutVideoCurrentTime?.visibility = View.VISIBLE
                            }
                            // A negative time means no video at this point. The text switches to
                            // "no video" and the bar is allowed to move again.
                            if (currentTime >= 0) {
                                KLog.d("VideoDownloadFragment", "changeTime~")
                                changeTime(zeroTimeFormat.format(currentTime))
                            } else {
                                changeTime(getString(R.string.no_video))
                                binding?.timeBarView?.openMove()
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun OnBarMoveFinish(screenLeftTime: Long, screenRightTime: Long, currentTime: Long) {
                KLog.i("VideoDownloadFragment", "OnBarMoveFinish(currentTime:$currentTime)")

                setReplayTime(currentTime)

                // Reassigned from here on; setReplayTime above received the original value.
                var currentTime = currentTime
                try {
                    // The custom event list is scrolled to the event nearest the finish time
                    // before any other check.
                    ShortLetterUtils.moveToPosition(
                            binding?.rvCustomEvent,
                            binding?.rvCustomEvent?.layoutManager as LinearLayoutManager,
                            mCustomEventAdapter.getNearestPosition(currentTime)
                    )
                    /**
                     * 当选中的设备和时间轴的设备id不符合时，阻塞滑动后的网络请求，避免资源浪费
                     */
                   if(binding?.timeBarView?.idTag != mDeviceData?.id?.toInt()){
                        CommonUtils.showToast(activity, getString(R.string.message_waitdata_message))
                        return
                    }

                    binding?.timeBarView?.setDrag(false)
                    // The new start time is the time the finger released at. Date checks and
                    // playback below depend on it.
                    setMPushStartTime(zeroTimeFormat.format(currentTime))
                    KLog.i("VideoDownloadFragment", "OnBarMoveFinish !#set pushStartTime: ${getMPushStartTime()}")
                    // Both calendars start at the same instant; only the start time is known at
                    // this point.
                    startCalendar.time = zeroTimeFormat.parse(getMPushStartTime())
                    endCalendar.time = zeroTimeFormat.parse(getMPushStartTime())
                    KLog.i("VideoDownloadFragment", "pushStartTime: ${getMPushStartTime()}")
                    val newData = DateChangeUtils.StringToString(getMPushStartTime(), DateChangeUtils.DateStyle.YYYY_MM_DD)

                    // 1. 检测日期是否改变
                    if (currentDate != newData) {
                        KLog.i("VideoDownloadFragment", "OnBarMoveFinish#检测到日期变化: $currentDate -> $newData")

                        val lastDate = currentDate
                        currentDate = newData
                        // The month/day label is updated before any data request.
                        formatMMDD(currentDate)

                        // A null previous date means this is the first load, so only the day data
                        // is requested.
                        if (lastDate == null) {
                            // 初始状态，加载新日期数据
                            KLog.i("VideoDownloadFragment", "OnBarMoveFinish#初始设置日期: $currentDate")
                            getDayData(currentDate)
                        } else {
                            // 日期真的改变了，需要检查是否跨月
                            val lastMonth = lastDate!!.substring(0, 7)  // "2025-07"
                            val newMonth = newData?.substring(0, 7)        // "2025-08"

                            // Only a month change refreshes the month data. Within the same month,
                            // the day data is fetched only if hasRecordingOnDate reports a
                            // recording.
                            if (lastMonth != newMonth) {
                                // 跨月了！需要刷新月数据
                                KLog.i("VideoDownloadFragment", "OnBarMoveFinish#跨月: $lastMonth → $newMonth，刷新月度数据并加载当天")

                                // From "2025-08-01", year is 2025 and month is 8, because "08"
                                // parses to 8. The month is passed 1-based.
                                val year = newData?.substring(0, 4)!!.toInt()
                                val month = newData?.substring(5, 7)!!.toInt()

                                // "-1" is sent when no device is set.
                                presenter?.getMonthData(requireContext(), mDeviceData?.id ?: "-1", year, month)
                                getDayData(currentDate)

                            } else {
                                // 日期变化但在同一个月内，检查新日期是否有录像

                                if (hasRecordingOnDate(newData)) {
                                    // 4a. 有录像，请求数据
                                    KLog.i("VideoDownloadFragment", "OnBarMoveFinish#同月跨天，当日有录像，加载: $newData")
                                    getDayData(currentDate)
                                } else {
                                    // 4b. 没有录像
                                    KLog.i("VideoDownloadFragment", "OnBarMoveFinish#同月跨天，当日无录像: $newData")
                                }
                            }
                        }
                    } else {
                        // 日期没变化
                        KLog.i("VideoDownloadFragment", "OnBarMoveFinish#日期未变化，保持: $currentDate")
                    }

                    // Playback runs to the end of the current day, for example "2025-08-01
                    // 23:59:59". This also sets the limit checked in onBarAutoMove.
                    pushEndTime = "$currentDate 23:59:59"
                    changeSelectTime(getMPushStartTime())
                    setBackLiveEnable(true)

                    if (callback != null) {
                        if (!ListUtils.isEmpty(mTicketModels)) {
                            // 获取任务节点的新位置
                            val ticketTime = DateChangeUtils.getPosTimeBarLabel(currentTime)
                            val index = presenter?.getTicketPosition(mTicketSparseArray, ticketTime)
                            // The index from the presenter may be null or out of range; only a
                            // valid one updates oldPosition.
                            if (index != null && index >= 0 && index < mTicketModels!!.size) {
                                oldPosition = index
                                callback!!.showPosInformation(index, mTicketModels)
                            }
                        }
                        // 非抓拍回放切换到对应进度直接播放回放
                        if (isTouchEnable()) {
                            callback!!.playVideoBack(getMPushStartTime(), pushEndTime)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        binding?.timeBarView?.setOnRollbackListener(TimebarView.OnRollbackListener {
            ToastUtil.showToast(mActivity, R.string.no_record_in_this_period)
        })
        binding?.layoutVideoDownloadLayout?.layoutVideoSelectTimeGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.layout_video_select_time_one) {
                // Each preset sets selectMinutes and recomputes the end time from it.
                selectMinutes = 1
                setDownloadEndTime()
            } else if (checkedId == R.id.layout_video_select_time_three) {
                selectMinutes = 3
                setDownloadEndTime()
            } else if (checkedId == R.id.layout_video_select_time_five) {
                selectMinutes = 5
                setDownloadEndTime()
            } else if (checkedId == R.id.layout_video_select_time_ten) {
                selectMinutes = 10
                setDownloadEndTime()
            } else if (checkedId == R.id.period_30_rb) {
                selectMinutes = 30
                setDownloadEndTime()
            } else if (checkedId == R.id.period_handle_rb) {
                // -1 marks manual selection. The end time is not derived from minutes; the bar is
                // opened for dragging instead.
                selectMinutes = -1
                updateDownloadText()
                openMove()
            }
        }
        binding?.layoutVideoProgressView?.setCallback(object : IVideoProgressActionCallback {
            override fun cancelDownload() {
                KLog.i("VideoDownloadFragment", "cancelDownload()~!")
                showCancelDialog()
            }

            override fun downloadBackground() {
                // Background download needs the floating-window permission. Without it the
                // permission dialog is shown, created once and reused, and nothing is posted.
                if (!SuspendedPermissionUtil.hasPermission(mActivity)) {
                    /**
                     * 悬浮框权限判定
                     */
                    if (mSweetDialog == null) {
                        initSweetDialog()
                    }
                    mSweetDialog?.apply {
                        show()
                    }
                    return
                }
                EventBus.getDefault().post(VideoDownloadControlEvent(false, true))
                // Hides the progress view and returns to time selection while the download
                // continues in the background.
                showOrHideDownLoadView(false)
                // 恢复下载按钮
                callback?.apply {
                    onResetDownloadButton()
                }
                binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                binding?.layoutVideoProgressView?.visibility = View.GONE
            }

            override fun onPlayVideo(videoPath: String) {
                KLog.i("VideoDownloadFragment", "onPlayVideo(videoPath:$videoPath) ")
                binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                binding?.layoutVideoProgressView?.visibility = View.GONE
                if (!TextUtils.isEmpty(videoPath)) {
                    CommonIntentUtils.goToPlayLocalVideo(videoPath)
                }
            }

            override fun onGetUrlSuccess(data: VideoDownLoadResult) {
                binding?.layoutVideoSelectTimeLayout?.visibility = View.GONE
                binding?.layoutVideoProgressView?.setProgressBar(0)
                binding?.layoutVideoProgressView?.visibility = View.VISIBLE
            }

            override fun onGetUrlError(resultCode: String?, errorMessage: String?) {
                showErrorDialog(resultCode)
            }

            override fun onDownLoadProcess(process: Int) {
                try {
                    // Progress 100 refreshes the video. Zero or less restores the time-selection
                    // layout.
                    if (process > 0) {
                        if (process == 100) {
                            if (callback != null) {
                                callback!!.onRefreshVideo()
                            }
                        }
                    } else {
                        if (getBinding()?.layoutVideoProgressView != null) {
                            binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                            binding?.layoutVideoProgressView?.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
        binding?.layoutVideoDownloadLayout?.endTimeBg?.setOnClickListener(this)
        binding?.cloudSwitchTv?.setOnClickListener {
            // Both drop-downs get their lists on each click, so later list changes show up.
            mRecordTypeDialog.setDataList(recordTypeList)
            mRecordTypeDialog.showAsDropDown(binding?.cloudSwitchTv)
        }

        binding?.btvTimeType?.setOnClickListener {
            mReplayTimeDialog.setDataList(replayList)
            mReplayTimeDialog.showAsDropDown(binding?.btvTimeType)
        }

        binding?.btvTimeSelect?.setOnClickListener {
            ymdDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                override fun onSelect(date: DatePickerModel) {
                }

                override fun onSelect(calendar: Calendar, datePickerModel: DatePickerModel) {
                    mPushStartTime = zeroTimeFormat.format(calendar.timeInMillis)
                    KLog.d("VideoDownloadFragment", "timeSelectChg:" + mPushStartTime!!)

                    val newData = DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)

                    // 1. 检测日期是否改变
                    if (currentDate != newData) {
                        KLog.i("VideoDownloadFragment", "日期发生变化: $currentDate → $newData")

                        formatMMDD(newData)

                        // 2. 新日期没有录像，忽略本次点击，等待相应的数据回调再处理
                        if (!hasRecordingOnDate(newData)) {
                            KLog.i("VideoDownloadFragment", "新日期无录像，忽略，等待数据返回: $newData")
                            getDayData(newData)
                            return
                        }

                        getDayData(newData)

                        // 3. 新日期有录像，计算新日期的播放时间戳
                        val newTimestamp = calculateTimestampForDate(newData, calendar)
                        KLog.d("VideoDownloadFragment", "新日期时间戳: $newTimestamp")

                        // 5. 延迟后更新时间轴到新日期的时间戳
                        Handler().postDelayed({
                            KLog.i("VideoDownloadFragment", "延迟后更新时间轴到: $newTimestamp")
                            binding?.timeBarView?.setCurrentTime(newTimestamp)
                        }, 500) // 延迟500ms

                    } else {
                        // 6. 日期没有改变
                        KLog.i("VideoDownloadFragment", "日期未变化，更新时间轴到: $calendar")
                    }

                    // Reached only when the date is unchanged or the new date has a recording.
                    behindTime = 0 // 清除最小限制时间
                }
            }, 8)
            ymdDialog?.setTitle(getString(R.string.fix_playback_time))

            // Without a current date the dialog opens at its own default time.
            if (currentDate != null) {
                var tvStr: String? = null
                if (binding != null && binding?.btvTimeSelect != null) {
                    tvStr = binding?.btvTimeSelect?.text.toString()

                }
                // Builds "yyyy-MM-dd HH:mm:ss" from currentDate and the button text, for example
                // "2025-08-01 10:30:00". parse needs the text in HH:mm:ss form.
                tvStr = "$currentDate $tvStr"
                KLog.i("VideoDownloadFragment", "set current choose time :$tvStr")
                val time = zeroTimeFormat.parse(tvStr).time
                ymdDialog?.setPointTimeMills(time)
            }
            ymdDialog?.show()
        }

        binding?.ivCustomEvent?.setOnClickListener {
            if (callback != null) {
                // The new event uses the current start time, which may be null before any
                // selection.
                callback!!.onAddEventClick(mPushStartTime)
            }
        }
    }

}
