/*
 * Hosts the playback time bar and the video download panel for one device, loading each day's
 * record segments through VideoDownloadPresenter and receiving the replies through the
 * IVideoDownloadView callbacks such as getDayDataSuccess. Times move around as "yyyy-MM-dd
 * HH:mm:ss" strings in mPushStartTime, pushEndTime and downloadStartTime, with currentDate as the
 * day in focus. Most time setters also rewrite startCalendar and endCalendar from the same string,
 * so the download range always starts where the bar stands. startDownload picks the EZ SDK, the LC
 * SDK or the progress view's own request path by the device's thirdpartType, and completion comes
 * back as an EventBus VideoDownloadActionEvent that onEventMainThread turns into a media scan, a
 * thumbnail and a database row. Instances come from getInstance; initialize must run before
 * resetData, setCurrentTime or the record-type observer touch the lateinit dialogs it builds.
 */
package com.dallalix.lib_video.fragment

import com.teldatro.timebar.bean.TimeSlot
import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.lib_video.databinding.FragmentVideoDownloadBinding
import com.dallalix.lib_video.adapter.CustomEventAdapter
import com.dallalix.lib_video.adapter.ItemEventsAdapter
import com.dallalix.lib_video.callback.IVideoActionCallback
import com.dallalix.lib_video.iview.IVideoDownloadView
import com.dallalix.lib_video.presenter.VideoDownloadPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.BottomVideoDownWarningDialog
import com.dallalix.lib_video.widget.ReplayTimeDialog
import com.teldatro.model.cruise.ReplayTimeSelectBean
import com.teldatro.model.cruise.video.CruiseDailyRecord
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.ui.fragment.DateVideoFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import com.videogo.openapi.bean.EZDeviceRecordFile
import com.videogo.stream.EZDeviceStreamDownload
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment
import obrorex.yongxiang.com.timerulerslib.views.TimebarView
import com.dallalix.lib_video.event.VideoDownloadActionEvent
import com.dallalix.lib_video.utils.VideoCacheManager
import com.dallalix.lib_video.utils.VideoFileManager
import com.dallalix.lib_video.utils.VideoUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.StringUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.text.TextUtils
import com.oblaria.lib_video.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.widget.Toast
import com.dallalix.lib_video.callback.IVideoProgressActionCallback
import com.dallalix.lib_video.event.VideoDownloadControlEvent
import com.teldatro.model.calendar.DatePickerModel
import com.teldatro.model.video.VideoDownLoadResult
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.SuspendedPermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.dallalix.lib_video.adapter.Callback
import java.text.ParseException
import com.dallalix.lib_video.service.DownloadVideoService
import com.dallalix.lib_video.utils.downLoadVideoUtils.EzDownloadStateUtil
import com.lorreno.opensdk.listener.LCOpenSDK_DownloadListener
import com.lorreno.opensdk.media.LCOpenSDK_Download
import com.lorreno.opensdk.media.VideoPlayParameter
import com.teldatro.timebar.utils.DateUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.ServiceUtils
import com.videogo.util.Utils
import java.text.DecimalFormat
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.model.ungroup.IposTicket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.teldatro.model.ungroup.UlcDeviceToken
import com.ulucu.play.struct.UluCamera
import ezy.assist.compat.SettingsCompat
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZCloudRecordFile

/**
 * @packagename com.dallalix.lib_video.fragment
 * @filename VideoDownloadFragment
 */
class VideoDownloadFragment() : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), IVideoDownloadView, Parcelable {
    /**
     * Thirty seconds in milliseconds. getDayDataSuccess auto-plays mPushStartTime only when it
     * lies more than this far behind the phone clock: a start 45 s ago plays, a start 20 s ago
     * does not.
     */
    private val CONST_MIN_HISTORY_CACHE_TIME: Long = 30000
    lateinit var mCustomEventAdapter: CustomEventAdapter
    private var adapter: ItemEventsAdapter? = null

    /**
     * Time-of-day pattern used by initTimeView to put the phone clock's current time onto
     * currentDate.
     */
    private val time: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * The one full date-time pattern that every time string in this class is parsed and formatted
     * with. SimpleDateFormat keeps internal state, so it should be used from one thread at a time.
     */
    var zeroTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var callback: IVideoActionCallback? = null
    /**
     * Set by getInstance. "VIDEO_FLV" together with flag == 1 selects the getDayDataSuccess branch
     * that always positions the bar and may play even when no start time was chosen.
     */
    private var videoType: String = "VIDEO_NORMAL"
    @JvmField
    var flag = 0
    /**
     * Download length in minutes taken from the radio group (1, 3, 5, 10 or 30), or CUSTOMIZE_TIME
     * (-1) when the user sets the end by hand. setDownloadEndTime, updateDownloadText, the
     * one-second ticker and the start/end pickers all branch on it.
     */
    internal var selectMinutes = 1

    /**
     * 3 小时，3 * 60 * 60 * 1000L
     */
    private val outSideTime = 3 * 60 * 60 * 1000L
    /**
     * Created on first use by getTaskManager. Only startDownloadEZVideo submits to it, so the EZ
     * SDK setup and start run off the main thread.
     */
    private var mTaskManager: TaskManager? = null // 任务池
    private var mVideoModel: VideoViewModel? = null

    private var hmsDialog: SweetYMDHMDialog? = null
    private var ymdhmsDialog: SweetYMDHMDialog? = null
    var ymdDialog: SweetYMDHMDialog? = null
    var progress: Int = 0
    /**
     * Download length in seconds. The fixed path sets selectMinutes * 60 (5 minutes gives 300),
     * and the custom path sets endCalendar minus startCalendar; setVideoInfoCache and setAlongTime
     * receive it when a download starts.
     */
    var mAlongTime: Long = 0
    /**
     * Millisecond time last chosen on the bar or from a custom event. resetData sets it from
     * mHistoryTime when a history time was passed in.
     */
    var replayTime: Long = 0
    var mDeviceRecordInfo: EZDeviceRecordFile? = null
    /**
     * A new instance is built on the task thread for every EZ download. stopDownload and the
     * cancel dialog call stop() on whichever instance is current at that moment.
     */
    var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null
    private var mDialogBuilder: AlertDialog.Builder? = null
    private var mSpeechMoreFragment: SpeechMoreFragment? = null

    internal var mTicketModels: MutableList<TicketModel> = ArrayList()
    private val mSpeechKeyWords = mutableListOf<SpeechKeyWord>()
    /**
     * Keyed by a time-bar label from DateChangeUtils.getPosTimeBarLabel, with an index into
     * mTicketModels as the value. Lookups go through presenter.getTicketPosition, and callers
     * accept only results inside the list's bounds.
     */
    val mTicketSparseArray = LongSparseArray<Int>()
    /**
     * Filled by getMatchKeyWord: each keyword's time-bar label maps to that keyword's index
     * counted from the end of the received list.
     */
    private val mSpeechSparseArray = LongSparseArray<Int>()
    private var keyWords = mutableListOf<SpeechKeyWord>()
    /**
     * Ticket index last passed to showPosInformation. onBarAutoMove compares against it so that
     * the same ticket is not shown again on every tick; -1 means none has been shown yet.
     */
    private var oldPosition = -1
    /**
     * A lower time limit in milliseconds. It starts at the creation time, getVoiceMessage and
     * getNearTime overwrite it, and the time picker clears it to 0.
     */
    private var behindTime = System.currentTimeMillis()
    /**
     * Device time-zone offset in hours, 8 by default. It is passed to TimeUtil to work out the
     * device-local date and time, and to every day-data request; the live record observer in
     * subscribe overwrites it.
     */
    private var mTimezone = 8f

    /**
     * initialize passes only whether both summer-time bounds are non-empty to
     * TimeUtil.getCurrentTime.
     */
    private var realSummerTimeStart: String? = null
    private var realSummerTimeEnd: String? = null
    /**
     * Bounds of the download range. Most moves of the bar set both calendars to the same instant,
     * and setDownloadEndTime then pushes endCalendar forward by the chosen length.
     */
    var startCalendar = Calendar.getInstance()
    var endCalendar = Calendar.getInstance()
    /**
     * Tells the hmsDialog confirm handler whether the picked time goes to startCalendar (true) or
     * to endCalendar.
     */
    private var isSelectStart = true
    private var datePickerFragment: DateVideoFragment? = null
    private var ft: FragmentTransaction? = null
    /**
     * Last event segments from getDayEventsSuccess, shown when switchEvents opens the list mode.
     */
    private var videoEventsList: ArrayList<RecordDataExistTimeSegment>? = null
    /**
     * Items for the scale drop-down, filled in initialize by entry point. resetData selects them
     * by index, so their order must stay as initialize builds it.
     */
    var replayList: MutableList<ReplayTimeSelectBean> = ArrayList()
    /**
     * Items for the record-source drop-down: index 0 is cloud and index 1 is device, matching the
     * positions handled by mRecordTypeDialog's callback and the updateList(1) calls.
     */
    var recordTypeList: MutableList<ReplayTimeSelectBean> = ArrayList()
    /**
     * Chosen record source. It is passed to every day-data request and to startRecReqPlay, and it
     * is reset to false by resetData and when the device stops supporting cloud media.
     */
    private var isCloudRecord = false
    /**
     * -1 until a scale is chosen. getDayDataSuccess fills it from mfrom only while it is negative,
     * so a scale picked in mReplayTimeDialog survives later day reloads.
     */
    private var currentTimebarMode = -1
    /**
     * Seconds per fast-forward or rewind step. It is 15 until initialize reads the company
     * configuration.
     */
    private var mSkipeSeconds = 15
    /**
     * Built in initialize; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecordTypeDialog: ReplayTimeDialog

    private lateinit var mReplayTimeDialog: ReplayTimeDialog
    private var mSweetDialog: SweetAlertDialog? = null
    /**
     * Read from EasyDataStore key "VIDEO_DOWN_WARN" in onCreate. While it is true and the company
     * configuration asks for it, the download button shows the warning dialog before starting.
     */
    var isFirstDownWarning = true
    /**
     * When false, taps and bar moves still update the time state but do not call playVideoBack;
     * setTimebarCurrentTime does not check it.
     */
    private var isTouchEnable = true
    var bottomDownWarningDialog: BottomVideoDownWarningDialog? = null
    /**
     * Selects TimeUtil.getCurrentTimeSummer over getCurrentTime when getDayDataSuccess computes
     * the current time of day.
     */
    private var isSummer = false

    // While selectMinutes is -1, moves the end time forward by one second every second, up to 1800 seconds
    private val onSecondRunnable = object : Runnable {
        override fun run() {
            if (selectMinutes == -1 && mAlongTime < 1800L) {
                // Worked example: with downloadStartTime at 10:00:00 and mAlongTime at 0, the
                // first tick sets the end to 10:00:01. The pre-increment makes mAlongTime count
                // the seconds already added, and the guard stops the chain once it reaches 1800,
                // the same 30 minutes as MAX_VIDEO_DOWNLOAD_PERIOD.
                val times = zeroTimeFormat.parse(downloadStartTime).time + (++mAlongTime) * 1000L
                endCalendar.time = Date(times)
                binding?.layoutVideoDownloadLayout?.endTv?.text = getDateTimeHHMMSS(endCalendar)
                binding?.layoutVideoDownloadLayout?.endDateTv?.text = getDateTimeMMDD(endCalendar)
                updateDownloadText()
                // Removing before re-posting keeps at most one pending copy, so a second openMove
                // call does not make the end advance twice per second.
                mHandler.removeCallbacks(this)
                mHandler.postDelayed(this, 1000)
            } else {
                mHandler.removeCallbacks(this)
            }
        }
    }
    /**
     * Increases by one for each EZ download, and the value before the increase is handed to the
     * callback; the first download gets 1.
     */
    private var mNotificationId = 1
    /**
     * Expected download length: the EZ path sets it to the record's length in seconds, the LC path
     * to 500.
     */
    var maxLength: Int = 0

    /** 设备数据 */
    var mDeviceData: Device? = null
    /**
     * Set by syncFromLandRuler for the load it triggers. While it is true, getDayDataSuccess skips
     * playVideoBack, and every ending of a day load clears it again.
     */
    private var isSyncFromLandRuler = false
    private var userId: String? = null
    private var downloadStartTime: String? = null
    private var isDrag = false
    private var hasDate = false
    var binding: FragmentVideoDownloadBinding? = null
    private var mHistoryTime: String? = null
    private var isPosClick = false
    private var isSpeechClick = false
    /**
     * Entry-point string from getInstance. It selects the scale choices and default mode, blocks
     * date selection for some entries, hides the download button for station entries and decides
     * whether the speech area returns.
     */
    private var mfrom: String? = null
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * When non-blank, a "INTENT_FROM_PROBLEM" entry may open the date picker; see
     * shouldBlockDateSelection.
     */
    private var cloudAttendanceDuration: String? = null
    /**
     * Skips the auto-play of the next day load only. resetData sets it from autoPlayAfterLoad =
     * false and updateRulerData from change = false; that load's success or failure, a missing
     * device, or a reset error clears it.
     */
    private var suppressAutoPlayOnce = false
    /**
     * The last completion event this fragment posted itself. onEventMainThread returns early when
     * it receives that same object back, so its own done event does not start a second media scan
     * and database insert.
     */
    private var mSelfPostedDownloadEvent: VideoDownloadActionEvent? = null

    /**
     * Playback start as "yyyy-MM-dd HH:mm:ss". It is null until the bar, a picker or setDeviceData
     * sets it, and changeTime fills it from the first displayed time while it is still null.
     */
    @JvmField
    var mPushStartTime: String? = null

    /**
     * Plain accessors for mPushStartTime. Unlike the private setPushStartTime, they leave
     * currentDate and the date label alone.
     */
    fun getMPushStartTime(): String? {
        return mPushStartTime
    }

    fun setMPushStartTime(mPushStartTime: String?) {
        this.mPushStartTime = mPushStartTime
    }

    /**
     * The binding is inflated only once and the cached rootView is returned afterwards, so the
     * same view objects, with the listeners set in initialize, come back when the view is
     * recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentVideoDownloadBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    /**
     * Null while there is no binding.
     */
    val timeView: TimebarView?
        get() = binding?.timeBarView

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    /**
     * Registers for EventBus only if not registered yet; onDestroy undoes this. The
     * activity-scoped VideoViewModel gives this fragment the same live device record its activity
     * sees.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isFirstDownWarning = EasyDataStore.getData(mActivity, "VIDEO_DOWN_WARN", true)
        // Read by subscribe, getDayData, prefetchDayData, resetData and both SDK download paths.
        mVideoModel = ViewModelProvider(this.requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }

    /**
     * Both observers use the fragment itself as lifecycle owner, not its view, so they stay active
     * for the fragment's whole lifetime.
     */
    private fun subscribe() {
        mVideoModel?.mVideoRvc?.observe(this) { rvc ->
            mTimezone = rvc.timeZone
            val flag = rvc.supportDeviceCloudMediaFlag
            // A flag other than 1, or no flag, hides the cloud switch. If cloud mode was on, the
            // fragment falls back to device records, selects index 1 (device) in the record-type
            // dialog and restyles the bar.
            if (flag == null || flag.toInt() != 1) {
                binding?.cloudSwitchTv?.visibility = View.GONE
                if (isCloudRecord) {
                    KLog.w(TAG, "云录像模式切换设备到不支持云录像————>回归本地录像模式.")
                    isCloudRecord = false
                    mRecordTypeDialog.updateList(1)
                    updateTimeBarRecordStyle()
                }
            } else {
                binding?.cloudSwitchTv?.visibility = View.VISIBLE
            }
        }
        mVideoModel?.mAiEventPermission?.observe(this)
        { permission ->
            KLog.i("VideoDownloadFragment", "binding?.viewPos?.visibility ：${binding?.viewPos?.visibility}")
            // The events tab follows permission.moving alone, while the POS view also needs the
            // POS_TAG privilege.
            binding?.tvEvents?.visibility = if (permission.moving) View.VISIBLE else View.GONE
            binding?.viewPos?.visibility =
                if (permission.moving && LoginUtils.isPrivileges("POS_TAG")) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the bar's automatic movement while the fragment is not in the foreground.
        binding?.timeBarView?.closeMove()
    }

    /**
     * Releases the bar and the progress view, unregisters from EventBus and drops any pending
     * end-time tick.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.timeBarView?.recycle()
        binding?.layoutVideoProgressView?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mHandler?.removeCallbacks(onSecondRunnable)
    }

    /**
     * Wraps a cached thread pool: each submitted task runs on an idle pooled thread or a new one.
     */
    class TaskManager {
        private val mExecutorService: ExecutorService = Executors.newCachedThreadPool()

        fun submit(task: Runnable) {
            mExecutorService.submit(task)
        }
    }

    /**
     * Posted two seconds after an EZ or LC download starts, and removed when the download
     * succeeds, fails, or the fragment detaches. When it runs, its loop queues UI updates that
     * show the wait dialog with the start time as progress text, and the queued code calls
     * stopDownload when it sees second == 2.
     */
    internal val countRunnable = object : Runnable {
        private val mWeakReference = WeakReference(this@VideoDownloadFragment)
        private var isCountDown = true
        override fun run() {
            KLog.i(TAG, "startCountDown")
            if (mWeakReference.get() != null) {
                isCountDown = true
                var second = 0
                while (second < 3 && isCountDown) {
                    (mWeakReference.get() as VideoDownloadFragment?)!!.mActivity?.runOnUiThread { // 在主线程刷新UI
                        if (mWeakReference.get() != null) {
                            if (isCountDown) {
                                KLog.i(TAG, "run: " + (3 - second).toString())
                                if (mWeakReference.get() != null) {
                                    mWeakReference.get()!!.showSweetLoadingUI(true)
                                    mWeakReference.get()!!.binding?.layoutVideoProgressView?.progressTv?.text =
                                        getDateTimeHHMMSS(
                                            mWeakReference.get()!!.startCalendar
                                        )
                                }
                                if (second == 2 && isCountDown) {
                                    mWeakReference.get()?.stopDownload()
                                    KLog.i(TAG, "run: 2")
                                }
                            }
                        }
                    }
                    second++
                }
            }
        }

        // Stops the loop, drops any pending post of this runnable, hides the wait dialog and
        // resets the progress text to 0%.
        fun close() {
            if (mWeakReference.get() != null) {
                KLog.i(TAG, "close: countRunnable")
                isCountDown = false
                mWeakReference.get()?.mHandler?.removeCallbacks(this)
                mWeakReference.get()!!.showSweetLoadingUI(false)
                mWeakReference.get()!!.binding?.layoutVideoProgressView?.progressTv?.text =
                    "0%"
            }
        }
    }

    /**
     * End of the playback window. Nearly every setter makes it "<currentDate> 23:59:59";
     * setPushEndTime keeps a caller's end only for park and AI-audit entries before any drag.
     */
    @JvmField
    var pushEndTime: String? = null
    /**
     * The "yyyy-MM-dd" day in focus. It decides which day-data replies replace the bar
     * (shouldReplaceTimeBarRecords), feeds the date label, and bounds the custom-event and POS
     * queries.
     */
    var currentDate: String? = null

    companion object {
        private const val TAG = "VideoDownloadFragment"
        const val LAST_CRUISE_TYPE_LIVE = "0"

        const val LAST_CRUISE_TYPE_REMOTE = "1"
        const val LAST_CRUISE_TYPE_ALL = "2"
        /**
         * Kept in the companion, so the last cruise records are shared by all instances and
         * outlive each fragment; set30DaysSchema writes them and the date picker receives them.
         */
        private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
        /**
         * One character per day of the loaded month, also shared by all instances.
         * hasRecordingOnDate reads '1' at index day - 1 as "this day has records", and a new date
         * picker gets this string when it is created.
         */
        private var videoCaches: String? = null

        /**
         * 下载视频最大允许时长
         */
        const val MAX_VIDEO_DOWNLOAD_PERIOD = 30L * 60L * 1000

        const val QUARTER_TIME = 15

        /** Download length chosen by the user instead of a fixed number of minutes. */
        const val CUSTOMIZE_TIME = -1

        /**
         * When flag equals this, setPushStartTime also moves currentDate to the date part of the
         * new start.
         */
        private const val WEEK_BACK_FLAG = 1

        /**
         * Defaults to UTC+8, no summer time, empty summer bounds and an empty attendance duration.
         */
        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                device: Device?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            return getInstance(
                    videoType,
                    userId,
                    from,
                    historyTime,
                    8f,
                    false,
                    "",
                    "",
                    device,
                    callback
            )
        }

        /**
         * Adds the time zone and summer-time settings. The attendance duration stays empty, which
         * keeps date selection blocked for problem entries.
         */
        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                timeZone: Float,
                isSummer: Boolean,
                realSummerTimeStart: String?,
                realSummerTimeEnd: String?,
                device: Device?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            return getInstance(
                    videoType,
                    userId,
                    from,
                    historyTime,
                    timeZone,
                    isSummer,
                    realSummerTimeStart,
                    realSummerTimeEnd,
                    device,
                    "",
                    callback
            )
        }

        fun getInstance(
                videoType: String,
                userId: String?,
                from: String?,
                historyTime: String?,
                timeZone: Float,
                isSummer: Boolean,
                realSummerTimeStart: String?,
                realSummerTimeEnd: String?,
                device: Device?,
                cloudAttendanceDuration: String?,
                callback: IVideoActionCallback?,
        ): VideoDownloadFragment {
            // Values are assigned on the new instance, not through an argument Bundle, so they
            // exist only in this object; the Parcel constructor restores a subset of them.
            return VideoDownloadFragment().apply {
                this.videoType = videoType
                this.callback = callback
                this.userId = userId
                this.mfrom = from
                this.cloudAttendanceDuration = cloudAttendanceDuration
                this.mHistoryTime = historyTime
                this.mDeviceData = device
                //时区
                this.mTimezone = timeZone
                this.isSummer = isSummer
                this.realSummerTimeStart = realSummerTimeStart
                this.realSummerTimeEnd = realSummerTimeEnd
            }
        }
    }

    override fun createPresenter(): VideoDownloadPresenter {
        return VideoDownloadPresenter()
    }

    /**
     * 监听下载视频
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDownloadActionEvent?) {
        // Every VideoDownloadActionEvent reaches here, including ones this fragment posts. Each
        // event is first forwarded to the progress view; then, for EZ and LC devices only, the
        // file is scanned into the media store, a thumbnail and a cache row are written on an IO
        // thread, and one completion event is posted back.
        KLog.i(
            "VideoDownloadFragment", "onEventMainThread(event: VideoDownloadActionEvent?)" +
                    "~third type:" + mDeviceData?.thirdpartType
                    + ",mfrom:" + mfrom + " "
        )
        KLog.i("VideoDownloadFragment", "mDeviceData :$mDeviceData")
        KLog.i("VideoDownloadFragment", "mDeviceData @" + "VideoDownloadFragment" + ":" + this)
        // Glance entries skip all handling, including the progress view update.
        if ("INTENT_FROM_GLANCE" != mfrom) {
            // 检查Fragment是否还存在，防止Activity已销毁
            if (!isAdded() || getContext() == null || getActivity() == null) {
                KLog.w("VideoDownloadFragment", "onEventMainThread: Fragment not attached to activity, skip event handling")
                return
            }
            
            if (binding != null && binding?.layoutVideoProgressView != null) {
                binding?.layoutVideoProgressView?.onGetDownloadAction(event)
            }
            // The completion event posted at the end of this method arrives here too. It is
            // recognised by identity after the progress view has already seen it, which ends the
            // loop.
            if (event != null && event === mSelfPostedDownloadEvent) {
                return
            }
            // Other device types finish through the progress view's request path, so no cache row
            // is written for them here.
            if (!VideoViewUtils.isEZUIPlayerPart(
                    if (mDeviceData?.thirdpartType == null) "" else mDeviceData?.thirdpartType!!
                )
                && !VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())
            ) {
                return
            }
            KLog.i("VideoDownloadFragment", "update media ,insert video :" + event?.videoPath)
            // The cache entry is taken from the progress view now, before any thread switch;
            // startDownload filled it earlier through setVideoInfoCache.
            var videoInfo: VideoInfoCache? = null
            if (binding != null && binding!!.layoutVideoProgressView != null) {
                videoInfo = binding?.layoutVideoProgressView?.videoCache
            }
            // A failed media scan is logged and does not stop the database work below.
            try {
                VideoUtils.updateMedia(mActivity, if (event?.videoPath == null) "" else event?.videoPath!!)
            } catch (ex: Exception) {
                KLog.e("VideoDownloadFragment", "updateMedia exception: " + ex.message)
                ex.printStackTrace()
            }
            try {
                // A null cache makes Flowable.just throw at once, which lands in the catch below
                // and posts a -1 failure event. Otherwise subscribeOn moves both maps onto an IO
                // thread: the first swaps in the stored entry when VideoFileManager has one, and
                // the second writes the thumbnail and the database row.
                Flowable.just(videoInfo).onBackpressureBuffer()
                    .map(object : Function<VideoInfoCache?, VideoInfoCache?> {
                        @Throws(Exception::class)
                        override fun apply(videoInfo: VideoInfoCache): VideoInfoCache {
                            return VideoFileManager.getInstance().getVideoCache(videoInfo) ?: videoInfo!!
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .map(object : Function<VideoInfoCache?, VideoInfoCache?> {
                        @Throws(Exception::class)
                        override fun apply(videoInfo: VideoInfoCache): VideoInfoCache {
                            // System.nanoTime in the file name keeps thumbnails of repeated
                            // downloads from overwriting each other.
                            val picPath = Constants.Path.BASE_VIDEO_PIC_PATH + System.nanoTime() + ".jpg"
                            videoInfo!!.picUrl = picPath
                            try {
                                StorageUtils.saveBitmap(
                                    picPath,
                                    VideoUtils.getVideoThumbnail(videoInfo.path)
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            DbService.getInstance(AppDataAttach.getApplicationContext())
                                .insertVideoInfoCache(videoInfo)
                            // A non-blank args1 makes the cache manager rescan its entries after
                            // the insert.
                            if (!StringUtils.isBlank(videoInfo.args1)) {
                                VideoCacheManager.getInstance()
                                    ?.findVideoCacheInfo(AppDataAttach.getApplicationContext()!!, null)
                            }
                            return videoInfo
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { videoCache: VideoInfoCache? -> // 再次检查Fragment状态
                        if (!isAdded() || getContext() == null || getActivity() == null) {
                            KLog.w("VideoDownloadFragment", "onEventMainThread: Fragment detached during async operation")
                            return@subscribe
                        }
                        // Progress 100 with the file path and the original event's start and end,
                        // so listeners can label the finished file.
                        val doneEvent = VideoDownloadActionEvent(
                            100,
                            videoInfo?.path,
                            false,
                            event?.startTime,
                            event?.endTime
                        )
                        mSelfPostedDownloadEvent = doneEvent
                        EventBus.getDefault().post(doneEvent)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                // Progress -1 signals failure to every subscriber, including the progress view
                // through the next call here.
                val failEvent = VideoDownloadActionEvent(
                    -1,
                    false
                )
                mSelfPostedDownloadEvent = failEvent
                EventBus.getDefault().post(failEvent)
            }
        }
    }



    /**
     * Wires the whole screen in order: warning dialog, custom-event list, privilege-driven tabs,
     * scale and source lists, date label, empty bar frame, hidden speech fragment, three time
     * pickers, both drop-downs and finally the listeners in addEvents. No records are loaded here;
     * resetData, setCurrentTime or getDayData do that later.
     */
    override fun initialize() {
        // The warning dialog exists only when both the stored flag and the company configuration
        // ask for it. Its submit keeps the user's choice in memory and starts the download.
        if (isFirstDownWarning) {
            if (CompanyConfigUtils.isVideoShareNote(mActivity)) {
                bottomDownWarningDialog = BottomVideoDownWarningDialog(mActivity, object: BottomVideoDownWarningDialog.OnDialogClickListener {
                    override fun onSubmitClick(state: Boolean) {
                        isFirstDownWarning = state
                        startDownload()
                    }
                })
            }
        }
        mSkipeSeconds = CompanyConfigUtils.getVideoFastForwardTime(requireActivity())
        // The bar starts at the current time, so the back-to-live button starts disabled.
        setBackLiveEnable(false)
        // The three lambdas handle the event list: a tap jumps the bar and playback to the event's
        // time, the second deletes the event through the presenter, and the third asks the
        // callback to edit it.
        mCustomEventAdapter = CustomEventAdapter(
            mActivity,
            { time ->
                if (CommonUtils.isFastRepeatClick(600L, "VideoDownloadFragment")) {
                    return@CustomEventAdapter
                }
                binding?.timeBarView?.currentTimeInMillisecond = DateChangeUtils.transForMills(time)
                replayTime = DateChangeUtils.transForMills(time)
                val mPosLongTime = DateChangeUtils.transForMills(time)
                try {
                    val deviceId = mDeviceData?.id
                    // idTag holds the device id the bar's records were loaded for. A mismatch
                    // means the newly chosen device's data has not arrived yet, so the tap is
                    // refused with a wait message.
                    if (binding?.timeBarView?.idTag != deviceId?.toInt()) {
                        CommonUtils.showToast(
                            activity, getString(R.string.message_waitdata_message)
                        )
                        return@CustomEventAdapter
                    }
                    mPushStartTime = zeroTimeFormat.format(mPosLongTime)
                    KLog.i(
                        TAG, "OnBarMoveFinish !#set pushStartTime: $mPushStartTime"
                    )
                    startCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))
                    endCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))

                    KLog.i(TAG, "pushStartTime: $mPushStartTime")
                    currentDate =
                        DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                    KLog.i(TAG, "OnBarMoveFinish#set current date :$currentDate")
                    // Playback runs to the last second of the event's day.
                    pushEndTime = "$currentDate 23:59:59"
                    changeSelectTime(mPushStartTime)
                    setBackLiveEnable(true)
                    if (callback != null) {
                        if (!ListUtils.isEmpty(mTicketModels)) {
                            val posTimeBarLabel = DateChangeUtils.getPosTimeBarLabel(DateChangeUtils.transForMills(time))
                            // POS info is shown only for an index inside mTicketModels; a null or
                            // out-of-range position leaves oldPosition unchanged.
                            val position = presenter?.getTicketPosition(mTicketSparseArray, posTimeBarLabel)
                            if (position != null) {
                                if ((position >= 0) && (position < mTicketModels!!.size)) {
                                    oldPosition = position
                                    callback?.showPosInformation(position, mTicketModels)
                                }
                            }
                        }
                        if (isTouchEnable) {
                            callback?.playVideoBack(mPushStartTime, pushEndTime)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                presenter?.deleteEvent(this, it)
            }, {
                callback?.onEditEventClick(it)
            }
        )
        binding?.rvCustomEvent?.layoutManager = LinearLayoutManager(mActivity as Context)
        binding?.rvCustomEvent?.adapter = mCustomEventAdapter

        // Without tvPos the method returns here, so the privilege tabs, lists, pickers, drop-downs
        // and every listener from addEvents are never set up.
        if (binding?.tvPos == null) {
            KLog.e(TAG, "binding?.tvPos is null stop : ${binding?.tvPos} , stop if null !")
            return
        }

        // Each privilege hides both a tab and its matching view; POS and flow tabs keep their
        // layout visibility when the privilege is present.
        if (LoginUtils.isPrivileges("AI_INCIDENT")) {
            binding?.tvAiEvent?.visibility = View.VISIBLE
            binding?.viewAiEvent?.visibility = View.VISIBLE
        } else {
            binding?.tvAiEvent?.visibility = View.GONE
            binding?.viewAiEvent?.visibility = View.GONE
        }

        if (!LoginUtils.isPrivileges("POS_TAG")) {
            binding?.tvPos?.visibility = View.GONE
            binding?.viewPos?.visibility = View.GONE
        }

        if (!LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
            binding?.tvFlowEvent?.visibility = View.GONE
            binding?.viewFlowEvent?.visibility = View.GONE
        }

        linearLayoutManager = LinearLayoutManager(mActivity as Context)
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        binding?.eventsRecyclerView?.layoutManager = linearLayoutManager


        // The entry point picks the scale choices and the one selected first: park entries get
        // alarm, 5 min and 1 day starting on alarm; problem and AI-audit entries get 5 min, 1 hour
        // and 1 day starting on 5 min; the rest start on 1 day. resetData's updateList indexes
        // depend on these orders.
        if ("INTENT_FROM_PARK" == mfrom) {
            binding?.btvTimeType?.text = mActivity.getString(R.string.give_an_alarm)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.give_an_alarm), true))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), false))
            hidePosLayout()
        } else if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
            binding?.btvTimeType?.text = mActivity.getString(R.string.five_minute)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), true))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_hours), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), false))
        } else {
            binding?.btvTimeType?.text = mActivity.getString(R.string.one_day)
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.five_minute), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_hours), false))
            replayList.add(ReplayTimeSelectBean(mActivity.getString(R.string.one_day), true))
        }
        // Cloud first and device second, with device selected, matching position 0 and 1 in
        // mRecordTypeDialog's callback.
        recordTypeList.add(
            ReplayTimeSelectBean(
                mActivity.getString(R.string.ticket_video_cloud), false
            )
        )
        recordTypeList.add(
            ReplayTimeSelectBean(
                mActivity.getString(R.string.ticket_video_device), true
            )
        )

        // Station entries hide the download button only; the rest of the download panel stays
        // wired.
        if ("INTENT_FROM_STATION" == mfrom) {
            //卡口过来的不能下载视频
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.visibility = View.GONE
        }

        // Today's date in the device's zone, used only for the date label. A history time replaces
        // the label; currentDate itself is not set here.
        val currentTime = TimeUtil.getCurrentTime(
            DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone, !TextUtils.isEmpty(realSummerTimeStart) && !TextUtils.isEmpty(realSummerTimeEnd)
        )
        formatMMDD(currentTime)

        if (!TextUtils.isEmpty(mHistoryTime)) {
            val timeDate = DateChangeUtils.getDate(mHistoryTime)
            if (!TextUtils.isEmpty(timeDate)) {
                formatMMDD(timeDate)
            }
        }
        binding?.timeBarView?.setFlowWidth(DensityUtils.dp2px(activity as Context, 5))

        initTimeView()

        // The speech fragment is added hidden into speech_more_layout and shown later by
        // showOrHideSpeechMoreFragment. commitAllowingStateLoss lets the add go through even after
        // the activity has saved its state.
        ft = childFragmentManager.beginTransaction()
        mSpeechMoreFragment = SpeechMoreFragment.getInstance(mDeviceData, object :
            SpeechMoreFragment.ISpeechMoreCallback {
            override fun onCancelClick() {
                callback?.showTabBar(true)
                showOrHideSpeechMoreFragment(false)
            }

            // A chosen speech item hides the fragment, restores the tab bar, moves the bar and
            // every start time to the voice time, and plays unless touch is disabled.
            override fun onItemClick(voiceTime: String?) {
                callback?.showTabBar(true)
                showOrHideSpeechMoreFragment(false)
                mPushStartTime = voiceTime
                KLog.i(
                    TAG,
                    "mSpeechMoreFragment !#set pushStartTime: $mPushStartTime"
                )
                binding?.timeBarView?.currentTimeInMillisecond = DateChangeUtils.transForMills(voiceTime)
                KLog.i(TAG, "set time ruler currentTimeInMillisecond:$voiceTime")
                binding?.timeBarView?.setDrag(false)
                KLog.i(TAG, "pushStartTime: $mPushStartTime")
                currentDate =
                    DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
                pushEndTime = "$currentDate 23:59:59"
                KLog.i(
                    TAG, "onItemClick#set current date :$currentDate"
                )
                downloadStartTime = mPushStartTime

                startCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))
                endCalendar.setTime(zeroTimeFormat.parse(mPushStartTime))

                changeSelectTime(mPushStartTime)
                setBackLiveEnable(true)
                if (callback != null && isTouchEnable) {
                    callback?.playVideoBack(mPushStartTime, pushEndTime)
                }
            }
        })
        ft?.add(R.id.speech_more_layout, mSpeechMoreFragment!!)
        ft?.hide(mSpeechMoreFragment!!)
        ft?.commitAllowingStateLoss()

        // Picker for the custom range; isSelectStart decides whether the confirmed value is the
        // start or the end.
        hmsDialog = SweetYMDHMDialog(requireActivity(), object : MonthSelectView.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // Start edit: when the new start lies after the end, the end is pulled to the
                // start's time of day on the picked date, so the range never becomes negative.
                if (isSelectStart) {
                    startCalendar.set(year, month - 1, date, hour, min, second)
                    binding?.layoutVideoDownloadLayout?.startTv?.text = getDateTimeHHMMSS(startCalendar)

                    // compareStartAndEndTime returns 1 only when the start is strictly after the
                    // end.
                    if (compareStartAndEndTime() == 1) {
                        val hour = startCalendar.get(Calendar.HOUR_OF_DAY)
                        val minute = startCalendar.get(Calendar.MINUTE)
                        val second = startCalendar.get(Calendar.SECOND)
                        endCalendar.set(year, month - 1, date, hour, minute, second)
                        binding?.layoutVideoDownloadLayout?.endTv?.text =
                            getDateTimeHHMMSS(endCalendar)
                        binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                            getDateTimeMMDD(endCalendar)
                    }
                } else {
                    // End edit: a value before the start, or more than 30 minutes after it, shows
                    // a toast and keeps the dialog open. endCalendar keeps the picked value even
                    // then, because it is set before the checks.
                    endCalendar.set(year, month - 1, date, hour, min, second)
                    if (compareStartAndEndTime() == 1) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_tip))
                        return
                    }else if (!validateMaxDownloadTime()){
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_over_tip))
                        return
                    }
                    // The ticker stops, and the length follows from the two calendars: a 10:00:00
                    // start and a 10:12:30 end give 750 seconds.
                    mHandler?.removeCallbacks(onSecondRunnable)
                    mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                    KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
                    binding?.layoutVideoDownloadLayout?.endTv?.text =
                        getDateTimeHHMMSS(endCalendar)
                    binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                        getDateTimeMMDD(endCalendar)
                }
                hmsDialog?.dismiss()
                updateDownloadText()
            }

            override fun cancel() {
                hmsDialog?.dismiss()
            }
        }, 8)

        // End picker that includes the date. It applies the same checks and length calculation as
        // the end branch of hmsDialog.
        ymdhmsDialog =
            SweetYMDHMDialog(requireActivity(),  object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    min: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    endCalendar.set(year, month - 1, date, hour, min, second)
                    if (compareStartAndEndTime() == 1) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_tip))
                        return
                    } else if (!validateMaxDownloadTime()) {
                        CommonUtils.showToast(requireContext(), getString(R.string.select_date_over_tip))
                        return
                    }
                    mHandler?.removeCallbacks(onSecondRunnable)
                    mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                    KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
                    binding?.layoutVideoDownloadLayout?.endTv?.text =
                        getDateTimeHHMMSS(endCalendar)
                    binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                        getDateTimeMMDD(endCalendar)
                    ymdhmsDialog?.dismiss()
                    updateDownloadText()
                }

                override fun cancel() {
                    ymdhmsDialog?.dismiss()
                }
            }, 4)
            // The picked label selects the bar mode: alarm 0, five minutes 1, one hour 2, one day
            // 3. The mode is also kept in currentTimebarMode so that later day reloads reapply it;
            // labels are matched by their localized text.
            mReplayTimeDialog =
            ReplayTimeDialog(
                mActivity,
                object : ReplayTimeDialog.CallBack {
                    override fun onCallBackType(position: Int, name: String) {
                        binding?.btvTimeType?.text = name
                        if (name == mActivity.getString(R.string.give_an_alarm)) {
                            currentTimebarMode = 0
                            binding?.timeBarView?.setMode(0)
                        } else if (name == mActivity.getString(R.string.five_minute)) {
                            currentTimebarMode = 1
                            binding?.timeBarView?.setMode(1)
                        } else if (name == mActivity.getString(R.string.one_hours)) {
                            currentTimebarMode = 2
                            binding?.timeBarView?.setMode(2)
                        } else if (name == mActivity.getString(R.string.one_day)) {
                            currentTimebarMode = 3
                            binding?.timeBarView?.setMode(3)
                        }
                    }
                }
            )
        // change is true only when the source actually flips, so picking the active source again
        // does nothing; a flip restyles the bar and reloads currentDate through getDayData.
        mRecordTypeDialog =
            ReplayTimeDialog(
                mActivity,
                object : ReplayTimeDialog.CallBack {
                    override fun onCallBackType(position: Int, name: String) {
                        val change: Boolean
                        when (position) {
                            0 -> {
                                // 云录像
                                change = !isCloudRecord
                                isCloudRecord = true
                            }
                            1 -> {
                                // 设备录像
                                change = isCloudRecord
                                isCloudRecord = false
                            }
                            else -> {
                                change = false
                            }
                        }

                        if (change) {
                            updateTimeBarRecordStyle()

                            getDayData(currentDate)
                        }
                    }
                }
            )

        addEvents()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 更新UI显示
     */
    private fun updateTimeBarRecordStyle() {
        KLog.i(TAG, "updateTimeBarRecordStyle(isCloudRecord:$isCloudRecord)")
        // Cloud records are drawn in translucent blue and device records in orange at alpha 200,
        // and the switch label names the active source.
        if (isCloudRecord) {
            binding?.timeBarView?.setRecordColor(resources.getColor(R.color.blue_deep_trans_50))
            binding?.cloudSwitchTv?.text = mActivity.getString(R.string.ticket_video_cloud)
        } else {
            binding?.timeBarView?.setRecordColor(Color.argb(200, 251, 180, 76))
            binding?.cloudSwitchTv?.text = mActivity.getString(R.string.ticket_video_device)
        }
    }

    /**
     * 检测是否在可下载最大时长内
     */
    private fun validateMaxDownloadTime(): Boolean {
        // Inclusive: exactly 30 minutes passes, 30 minutes and 1 second fails.
        return (endCalendar.timeInMillis - startCalendar.timeInMillis) <= MAX_VIDEO_DOWNLOAD_PERIOD
    }

    /**
     * 更新下载按钮文本显示
     */
    private fun updateDownloadText() {
        KLog.i(TAG, "updateDownloadText(selectMinutes:$selectMinutes)")
        // Fixed lengths show only the verb. The custom length appends the span, and zero parts are
        // left out: 750000 ms gives 12 minutes and 30 seconds, while exactly 720000 ms shows only
        // the 12 minutes.
        if (selectMinutes != -1) {
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.text = getString(R.string.download)
        } else {
            KLog.i(TAG, "updateDownloadText end:${DateChangeUtils.getTime(endCalendar.time)} ,start:${DateChangeUtils.getTime(startCalendar.time)} period:${endCalendar.timeInMillis - startCalendar.timeInMillis}")
            val period : Long = endCalendar.timeInMillis - startCalendar.timeInMillis
            var minute : Long = period / 1000 / 60
            var seconds : Long = period / 1000 % 60
            val sb = StringBuffer(getString(R.string.download))
            if (minute > 0) {
                sb.append(" $minute${getString(R.string.minute)}")
            }
            if (seconds > 0) {
                sb.append("${seconds}${getString(R.string.second)}")
            }
            binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.text = sb.toString()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 播放逻辑
    ///////////////////////////////////////////////////////////////////////////
    internal fun setBackLiveEnable(_enable: Boolean?) {
        KLog.i(TAG, "setBackLiveEnable(${_enable})~")
        // Null counts as disabled; the icon is tinted black when enabled and gray otherwise.
        binding?.backLiveIv?.isEnabled = _enable ?: false
        binding?.backLiveIv?.imageTintList =
            ColorStateList.valueOf(if (_enable == true) Color.BLACK else Color.GRAY)
    }

    /**
     * Views given this fragment as listener are handled by id in dealClickAction. The four tabs
     * pass 0 to 3 to onEventClick: POS 0, events 1, AI event 2, flow event 3.
     */
    private fun addEvents() {
        binding?.layoutVideoDate?.setOnClickListener(this)
        binding?.backLiveIv?.setOnClickListener(this)
        binding?.layoutVideoDownloadLayout?.videoCancelBtn?.setOnClickListener(this)
        binding?.layoutVideoDownloadLayout?.videoDownloadBtn?.setOnClickListener(this)
        binding?.videoTimeModelIv?.setOnClickListener(this)
        binding?.videoEventModelIv?.setOnClickListener(this)
        binding?.videoFastForwardBtn?.setOnClickListener(this)
        binding?.videoRewindBtn?.setOnClickListener(this)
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
        // The bar asks for a neighbouring day it needs, and getDayData serves it from the bar's
        // cache or requests it.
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
                // Runs while the bar advances on its own. It reports the time, updates the POS
                // card only when the ticket index changes, and stops the bar with a toast when the
                // end-of-window second is reached.
                var currentTimeInput = currentTimeInput
                if (callback != null && currentTimeInput > 0) {
                    // 获取当前移动到的时间
                    val currentTime = currentTimeInput
                    val curTime = zeroTimeFormat.format(currentTime)
                    callback!!.onTimeBarAutoMove(curTime)
                    if (!ListUtils.isEmpty(mTicketModels)) {
                        // With tickets loaded, currentTimeInput is replaced here by its POS label,
                        // and the end check below then compares that replaced value.
                        currentTimeInput = DateChangeUtils.getPosTimeBarLabel(currentTimeInput)
                        // 获取任务节点的新位置
                        val index = if (presenter != null) presenter!!.getTicketPosition(mTicketSparseArray, currentTimeInput) else 0
                        if (index >= 0 && index < mTicketModels!!.size) {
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
                // Compared in whole seconds, so a time of 23:59:59.400 matches an end of 23:59:59.
                if (currentTimeInput / 1000 == DateChangeUtils.transForMills(pushEndTime) / 1000) {
                    binding?.timeBarView?.closeMove()
                    ToastUtil.showToast(getContext(), com.oblaria.lib_video.R.string.video_play_finished, Toast.LENGTH_LONG)
                }
                // Once set, setPushEndTime stops keeping a caller-supplied end for park and
                // AI-audit entries.
                isDrag = true
            }

            /**
             * 本地设备回放实时刷新
             */
            override fun onBarMove(screenLeftTime: Long, screenRightTime: Long, currentTime: Long) {
                // While the finger moves, the callback decides whether the floating time label
                // updates; a negative time means no record under the cursor, so the label reads
                // no-video and the bar may move again.
                try {
                    /**
                     * 根据手指主动移动时间轴flag，判定刷新控制面板显示
                     */
                    if (callback != null) {
                        // 当前时间显示
                        if (callback!!.onTimeBarMove(currentTime)) {
                            if (binding?.timeBarView != null && !binding?.timeBarView!!.isMoveing()) {
                                binding?.layoutVideoCurrentTime?.visibility = View.VISIBLE
                            }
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

            // When a drag settles: scroll the custom-event list to the nearest event, refuse if
            // the bar still holds another device's data, make the settled time the play and
            // download start, reload day data when the date changed, and play from there.
            override fun OnBarMoveFinish(screenLeftTime: Long, screenRightTime: Long, currentTime: Long) {
                KLog.i("VideoDownloadFragment", "OnBarMoveFinish(currentTime:$currentTime)")

                // replayTime is stored before the device check, so it updates even when the rest
                // of the handler is refused.
                replayTime = currentTime

                var currentTime = currentTime
                try {
                    // Scrolls to the custom event nearest the settled time; the list moves even
                    // when the request below is refused.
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
                    setMPushStartTime(zeroTimeFormat.format(currentTime))
                    KLog.i("VideoDownloadFragment", "OnBarMoveFinish !#set pushStartTime: ${getMPushStartTime()}")
                    startCalendar.time = zeroTimeFormat.parse(getMPushStartTime())
                    endCalendar.time = zeroTimeFormat.parse(getMPushStartTime())
                    KLog.i("VideoDownloadFragment", "pushStartTime: ${getMPushStartTime()}")
                    val newData = DateChangeUtils.StringToString(getMPushStartTime(), DateChangeUtils.DateStyle.YYYY_MM_DD)

                    // 1. 检测日期是否改变
                    if (currentDate != newData) {
                        KLog.i("VideoDownloadFragment", "OnBarMoveFinish#检测到日期变化: $currentDate -> $newData")

                        val lastDate = currentDate
                        currentDate = newData
                        formatMMDD(currentDate)

                        // Without a previous date the new day is loaded with no month check.
                        if (lastDate == null) {
                            // 初始状态，加载新日期数据
                            KLog.i("VideoDownloadFragment", "OnBarMoveFinish#初始设置日期: $currentDate")
                            getDayData(currentDate)
                        } else {
                            // 日期真的改变了，需要检查是否跨月
                            val lastMonth = lastDate!!.substring(0, 7)  // "2025-07"
                            val newMonth = newData?.substring(0, 7)        // "2025-08"

                            // Month data is refreshed only when the first seven characters differ,
                            // as when moving from the 31st of one month to the 1st of the next.
                            // Within the same month a day flagged as having no records is not
                            // loaded, so the bar keeps its current segments.
                            if (lastMonth != newMonth) {
                                // 跨月了！需要刷新月数据
                                KLog.i("VideoDownloadFragment", "OnBarMoveFinish#跨月: $lastMonth → $newMonth，刷新月度数据并加载当天")

                                val year = newData?.substring(0, 4)!!.toInt()
                                val month = newData?.substring(5, 7)!!.toInt()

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

                    // The window end is always rebuilt from currentDate, whichever branch ran
                    // above.
                    pushEndTime = "$currentDate 23:59:59"
                    changeSelectTime(getMPushStartTime())
                    setBackLiveEnable(true)

                    if (callback != null) {
                        if (!ListUtils.isEmpty(mTicketModels)) {
                            // 获取任务节点的新位置
                            val ticketTime = DateChangeUtils.getPosTimeBarLabel(currentTime)
                            val index = presenter?.getTicketPosition(mTicketSparseArray, ticketTime)
                            if (index != null && index >= 0 && index < mTicketModels!!.size) {
                                oldPosition = index
                                callback!!.showPosInformation(index, mTicketModels)
                            }
                        }
                        // 非抓拍回放切换到对应进度直接播放回放
                        if (isTouchEnable) {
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
        // The preset buttons recompute the end at once; the custom button only updates the label
        // and starts the one-second ticker.
        binding?.layoutVideoDownloadLayout?.layoutVideoSelectTimeGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.layout_video_select_time_one) {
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
                // The ticker continues from the current mAlongTime: after a 5-minute choice (300),
                // its first tick sets the end to the start plus 301 seconds.
                selectMinutes = -1
                updateDownloadText()
                openMove()
            }
        }
        // Receives the progress view's outcomes: cancel requests, background requests, playback of
        // a finished file, URL results and progress.
        binding?.layoutVideoProgressView?.setCallback(object : IVideoProgressActionCallback {
            override fun cancelDownload() {
                KLog.i("VideoDownloadFragment", "cancelDownload()~!")
                showCancelDialog()
            }

            override fun downloadBackground() {
                // Without overlay permission a background download is refused; the permission
                // dialog is built once and shown on each refusal.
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
                showOrHideDownLoadView(false)
                // 恢复下载按钮
                callback?.apply {
                    onResetDownloadButton()
                }
                binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                binding?.layoutVideoProgressView?.visibility = View.GONE
            }

            // Restores the time panel and opens the finished file; an empty path only restores the
            // panel.
            override fun onPlayVideo(videoPath: String?) {
                KLog.i("VideoDownloadFragment", "onPlayVideo(videoPath:$videoPath) ")
                binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                binding?.layoutVideoProgressView?.visibility = View.GONE
                if (!TextUtils.isEmpty(videoPath)) {
                    CommonIntentUtils.goToPlayLocalVideo(videoPath)
                }
            }

            // A received URL swaps the time panel for the progress view starting at 0.
            override fun onGetUrlSuccess(data: VideoDownLoadResult?) {
                binding?.layoutVideoSelectTimeLayout?.visibility = View.GONE
                binding?.layoutVideoProgressView?.setProgressBar(0)
                binding?.layoutVideoProgressView?.visibility = View.VISIBLE
            }

            override fun onGetUrlError(resultCode: String?, errorMessage: String?) {
                showErrorDialog(resultCode)
            }

            // 100 asks the callback to refresh; 0 or below restores the time panel; 1 to 99 change
            // nothing here.
            override fun onDownLoadProcess(process: Int) {
                try {
                    if (process > 0) {
                        if (process == 100) {
                            if (callback != null) {
                                callback!!.onRefreshVideo()
                            }
                        }
                    } else {
                        if (binding?.layoutVideoProgressView != null) {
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
        // Each opening reloads the list into the dialog before showing it under the switch.
        binding?.cloudSwitchTv?.setOnClickListener {
            mRecordTypeDialog.setDataList(recordTypeList)
            mRecordTypeDialog.showAsDropDown(binding?.cloudSwitchTv)
        }

        binding?.btvTimeType?.setOnClickListener {
            mReplayTimeDialog.setDataList(replayList)
            mReplayTimeDialog.showAsDropDown(binding?.btvTimeType)
        }

        // Builds a new picker on every click, preset to currentDate and the time shown on the
        // button.
        binding?.btvTimeSelect?.setOnClickListener {
            ymdDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
                override fun cancel() {
                }

                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                    // The picker's month is 1-based, Calendar's 0-based.
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month - 1, date, hour, min, second)
                    // mPushStartTime takes the picked moment even when the date does not change,
                    // and in that case the bar is not moved here.
                    mPushStartTime = zeroTimeFormat.format(calendar.timeInMillis)
                    KLog.d("VideoDownloadFragment", "timeSelectChg:" + mPushStartTime!!)

                    val newData = DateChangeUtils.StringToString(mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)

                    // 1. 检测日期是否改变
                    if (currentDate != newData) {
                        KLog.i("VideoDownloadFragment", "日期发生变化: $currentDate → $newData")

                        // currentDate is not updated in this handler, so the reply for newData is
                        // only cached by getDayDataSuccess unless something else moves currentDate
                        // to that date first.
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
                        // The bar jumps to the picked time of day on the new date 500 ms later, on
                        // the main looper that Handler() binds to.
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

                    behindTime = 0 // 清除最小限制时间
                }
            }, 8)
            ymdDialog?.setTitle(getString(R.string.fix_playback_time))

            // The preset joins currentDate with the button text, so it needs that text in HH:mm:ss
            // form to parse.
            if (currentDate != null) {
                var tvStr: String? = null
                if (binding != null && binding?.btvTimeSelect != null) {
                    tvStr = binding?.btvTimeSelect?.text.toString()

                }
                tvStr = "$currentDate $tvStr"
                KLog.i("VideoDownloadFragment", "set current choose time :$tvStr")
                val time = zeroTimeFormat.parse(tvStr).time
                ymdDialog?.setPointTimeMills(time)
            }
            ymdDialog?.show()
        }

        binding?.ivCustomEvent?.setOnClickListener {
            if (callback != null) {
                callback!!.onAddEventClick(mPushStartTime)
            }
        }
    }

    /**
     * Restarts the end-time ticker with a one-second delay; removing first keeps a single chain
     * running.
     */
    private fun openMove() {
        KLog.i("VideoDownloadFragment", "openMove()~")
        mHandler?.removeCallbacks(onSecondRunnable)
        mHandler?.postDelayed(onSecondRunnable, 1000)
    }


    fun setTimeViewEnable(enable: Boolean) {
        isTouchEnable = enable
    }

    /**
     * Each field is padded to two digits by intTo2String, as in 09:05:07.
     */
    fun getDateTimeHHMMSS(calendar: Calendar): String {
        return CommonUtils.intTo2String(calendar.get(Calendar.HOUR_OF_DAY)) +
            ":" + CommonUtils.intTo2String(calendar.get(Calendar.MINUTE)) +
            ":" + CommonUtils.intTo2String(calendar.get(Calendar.SECOND))
    }

    /**
     * Calendar months start at 0, hence + 1: March 5 gives 03/05.
     */
    fun getDateTimeMMDD(calendar: Calendar): String {
        return CommonUtils.intTo2String(calendar.get(Calendar.MONTH) + 1) +
            "/" + CommonUtils.intTo2String(calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * 构建下载预警的时间字符串
     * 期望格式：2024/6/26 15:30:44-16:45:44
     */
    private fun buildDownWarningTime(): String {
        val dateStr = binding?.layoutVideoDownloadLayout?.endDateTv?.text?.toString()?.trim().orEmpty()
        val startStr = binding?.layoutVideoDownloadLayout?.startTv?.text?.toString()?.trim().orEmpty()
        val endStr = binding?.layoutVideoDownloadLayout?.endTv?.text?.toString()?.trim().orEmpty()
        // Built from the on-screen labels, not the calendars; any empty label gives an empty
        // string. A month/day label such as 06/26 gets endCalendar's year in front, giving
        // "<year>/06/26 15:30:44-16:45:44".
        if (dateStr.isEmpty() || startStr.isEmpty() || endStr.isEmpty()) return ""
        // 保持日期中的“/”分隔，仅在需要时补齐年份
        val normalizedDate = dateStr.replace("-", "/").replace(".", "/")
        val hasYear = normalizedDate.matches(Regex("^\\d{4}/\\d{1,2}/\\d{1,2}$"))
        val fullDate = if (hasYear) normalizedDate else if (normalizedDate.matches(Regex("^\\d{1,2}/\\d{1,2}$"))) {
            val year = endCalendar.get(Calendar.YEAR)
            "$year/$normalizedDate"
        } else normalizedDate
        // Pads a two-part time with ":00" seconds, so 15:30 becomes 15:30:00; three or more parts
        // keep the first three, and anything else is returned as is.
        fun toHHmmss(text: String): String {
            return text.split(":").let { p ->
                when {
                    p.size >= 3 -> "${p[0]}:${p[1]}:${p[2]}"
                    p.size == 2 -> "${p[0]}:${p[1]}:00"
                    else -> text
                }
            }
        }
        return "$fullDate ${toHHmmss(startStr)}-${toHHmmss(endStr)}"
    }

    /**
     * Returns 1 when the start is after the end, -1 when before, 0 when equal.
     */
    fun compareStartAndEndTime(): Int {
        when {
            startCalendar.timeInMillis > endCalendar.timeInMillis -> {
                return 1
            }
            startCalendar.timeInMillis < endCalendar.timeInMillis -> {
                return -1
            }
        }
        return 0

    }

    /**
     * hasDate is set on every click, including ones that return early. The whole body is in one
     * try, and errors are reported through ReportErrorUtils instead of escaping.
     */
    override fun dealClickAction(view: View) {
        try {
            hasDate = true
            when (view.id) {
            R.id.layout_video_date -> {
                // Date selection is blocked for park and AI-audit entries, and for problem entries
                // unless an attendance duration was given.
                if (shouldBlockDateSelection()) {
                    return
                }
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }

                callback?.showVideoDate(currentDate)
                // The picker is built once and reused until back-to-live drops it. videoCaches is
                // passed only at creation; later month flags reach it through setData in
                // getMonthDataSuccess.
                if (datePickerFragment == null) {
                    datePickerFragment =
                        DateVideoFragment.getInstance(videoCaches, object : DateVideoFragment.OnDateSelectListener {
                            override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
                                KLog.i("VideoDownloadFragment", "#onDataSelect~year: $year month:$month day: $dayOfMonth")
                                // The deprecated Date constructor counts years from 1900 and
                                // months from 0, so year Y and month 6 become Y - 1900 and 5.
                                val date = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, dayOfMonth))
                                KLog.i("VideoDownloadFragment", "currentDate#onDataSelect:" + date)
                                // Only a different day resets state: it clears the bar's event
                                // list and the event adapter, keeps the current time of day for
                                // the new start, and loads the day.
                                if (date != currentDate) {
                                    currentDate = date
                                    formatMMDD(currentDate)
                                    mPushStartTime =
                                        "$currentDate ${binding?.btvTimeSelect?.text}"
                                    pushEndTime = "$currentDate 23:59:59"
                                    KLog.i("VideoDownloadFragment", "onDataSelect set mPushStartTime :$mPushStartTime ~")
                                    (binding?.timeBarView?.getRecordDataEventsList() as? MutableList<RecordDataExistTimeSegment>)?.clear()
                                    adapter?.clearList()
                                    getDayData(currentDate)
                                }
                            }

                            // Requests day flags for the month the user paged to; the reply comes
                            // back in getMonthDataSuccess.
                            override fun onMonthChange(year: Int, month: Int) {
                                super.onMonthChange(year, month)
                                KLog.i("VideoDownloadFragment", "#onMonthChange~year: $year month:$month")
                                presenter?.getMonthData(
                                    requireContext(),
                                    mDeviceData?.id ?: "-1",
                                    year,
                                    month
                                )
                            }
                        })
                }
                // Reapplies the stored cruise records before the picker is shown.
                set30DaysSchema(cruiseDailyRecords)
                currentDate?.let { it -> datePickerFragment?.setDate(it) }
                datePickerFragment?.show(requireActivity().supportFragmentManager, "datepick")
            }

            // Steps mPushStartTime forward by mSkipeSeconds: 15 seconds from 10:00:50 gives
            // 10:01:05. The end becomes the last second of the day the new time falls on, so a
            // step past midnight ends on the next day.
            R.id.video_fast_forward_btn -> {
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }
                try {
                    if (!StringUtils.isBlank(mPushStartTime)) {
                        val date = zeroTimeFormat.parse(mPushStartTime)
                        if (date != null) {
                            val nextTime = date.time + mSkipeSeconds * 1000
                            val nextTimeStr = zeroTimeFormat.format(nextTime)
                            val endTimeStr = nextTimeStr.split(" ")[0] + " 23:59:59"
                            KLog.i("VideoDownloadFragment", "快退: 从 $mPushStartTime 到 $nextTimeStr")
                            this.mPushStartTime = nextTimeStr
                            startCalendar.time = zeroTimeFormat.parse(nextTimeStr)
                            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                            changeSelectTime(mPushStartTime)
                            // setCurrentTime moves the bar and reloads day data when the step
                            // crossed into another day.
                            setCurrentTime(nextTime)
                            callback?.onVideoFastForward(nextTimeStr, endTimeStr)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.e("VideoDownloadFragment", "快退失败: ${e.message}")
                }
            }

            // Same step backwards; unlike fast forward, it also enables the back-to-live button.
            R.id.video_rewind_btn -> {
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    KLog.e("VideoDownloadFragment", "快速点击，阻断！")
                    return
                }
                try {
                    if (!StringUtils.isBlank(mPushStartTime)) {
                        val date = zeroTimeFormat.parse(mPushStartTime)
                        if (date != null) {
                            val prevTime = date.time - mSkipeSeconds * 1000
                            val prevTimeStr = zeroTimeFormat.format(prevTime)
                            val endTimeStr = prevTimeStr.split(" ")[0] + " 23:59:59"
                            KLog.i("VideoDownloadFragment", "快退: 从 $mPushStartTime 到 $prevTimeStr")
                            this.mPushStartTime = prevTimeStr
                            startCalendar.time = zeroTimeFormat.parse(prevTimeStr)
                            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                            changeSelectTime(mPushStartTime)
                            setBackLiveEnable(true)
                            setCurrentTime(prevTime)
                            callback?.onVideoFastRewind(prevTimeStr, endTimeStr)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    KLog.e("VideoDownloadFragment", "快退失败: ${e.message}")
                }
            }

            // The date comes from the device time zone, while the time is the phone clock minus 30
            // seconds formatted in the phone's zone. The handler plays from there at speed 0 and
            // reloads the day.
            R.id.back_live_iv -> {//回到现在时间轴
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    return
                }
                currentDate = TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
                binding?.timeBarView?.returnLiving()
                setBackLiveEnable(false)

                val currentTime = System.currentTimeMillis() - 30 * 1000
                mPushStartTime = zeroTimeFormat.format(currentTime)
                pushEndTime = "$currentDate 23:59:59"
                KLog.i("VideoDownloadFragment", "返回当前时间点. !#set pushStartTime: $mPushStartTime, pushEndTime:$pushEndTime")
                downloadStartTime = mPushStartTime
                startCalendar.time = zeroTimeFormat.parse(downloadStartTime)
                endCalendar.time = zeroTimeFormat.parse(mPushStartTime)

                changeSelectTime(mPushStartTime)
                setBackLiveEnable(false)
                binding?.btvTimeSelect?.text = DateChangeUtils.DateToString(
                    Date(currentTime),
                    DateChangeUtils.DateStyle.HH_MM_SS
                )
                if (callback != null && isTouchEnable) {
                    callback?.onSetSpeed(0)
                    callback?.playVideoBack(mPushStartTime, pushEndTime)
                }
                formatMMDD(currentDate)
                // Dropping the picker makes the next date click build a fresh one with current
                // month flags.
                datePickerFragment?.dismiss()
                datePickerFragment = null
                getDayData(currentDate)
            }

            R.id.video_time_model_iv -> {//切换到时间轴
                switchTimebar()
            }
            R.id.video_event_model_iv -> {//切换到事件轴
                switchEvents()
            }
            // Hides the download panel and lets the callback restore its download button.
            R.id.video_cancel_btn -> {
                showOrHideDownLoadView(false)
                callback?.onResetDownloadButton()
            }

            // Checks run in order: 600 ms debounce, the RECORD_DOWNLOAD privilege, storage
            // permission, then either the warning dialog or the download itself.
            R.id.video_download_btn -> {//选择下载
                if (CommonUtils.isFastRepeatClick(600, "VideoDownloadFragment")) {
                    return
                }
                if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.privileges_none)
                    )
                    return
                }
                // A null result from the permission helper counts as refused.
                val ok = PermissionUtil.getInstance()?.requestStorageComm(mActivity) ?: false
                if (!ok) {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    return
                }
                if (isFirstDownWarning && CompanyConfigUtils.isVideoShareNote(mActivity)) {
                    bottomDownWarningDialog?.showDialog(buildDownWarningTime())
                } else {
                    startDownload()
                }
            }

            // The pickers open only in custom mode (selectMinutes == -1).
            R.id.start_tv -> {//选择起始时间
                if (selectMinutes != -1) return
                isSelectStart = true
                hmsDialog?.setPointTimeMills(startCalendar.timeInMillis)
                hmsDialog?.show()
            }

            // Preset with the current end so the user edits from there.
            R.id.end_time_bg -> {//选择下载结束时间
                if (selectMinutes != -1) return
                isSelectStart = false
                //选择结束时间
                ymdhmsDialog?.setPointTimeMills(endCalendar.timeInMillis)
                ymdhmsDialog?.show()
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Enables fast forward only once the push start time has passed.
     */
    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        KLog.i("VideoDownloadFragment", "updateForwardEnable~mPushStartTime:$mPushStartTime")
        if (!TextUtils.isEmpty(mPushStartTime)) {
            //启动时刻
            val pushStartTime = zeroTimeFormat.parse(mPushStartTime)?.time ?: return
            // A start exactly equal to the clock leaves the button as it was.
            when {
                pushStartTime > System.currentTimeMillis() -> {
                    KLog.i("VideoDownloadFragment", "禁用快进!")
                    binding?.videoFastForwardBtn?.isEnabled = false
                }
                pushStartTime < System.currentTimeMillis() -> {
                    KLog.i("VideoDownloadFragment", "可用快进!")
                    binding?.videoFastForwardBtn?.isEnabled = true
                }
            }
        }
    }

    /**
     *  yyyy-MM-dd -> MM/dd
     */
    private fun formatMMDD(currentDate: String?) {
        // Only a leading zero of the month is dropped: a date ending in -03-05 gives 3/05, and the
        // day keeps its zero. A null date sets the label text to null.
        var currentTime = currentDate?.substring(5)?.replace("-", "/")
        if (currentTime?.startsWith("0") == true) {
            currentTime = currentTime.substring(1)
        }
        binding?.layoutVideoDate?.text = currentTime
    }

    /**
     *  切换到条目模式
     */
    private fun switchEvents() {
        // List mode hides the scale and time buttons, stops the bar's motion and hides the bar and
        // the back-to-live button.
        binding?.btvTimeType?.visibility = View.GONE
        binding?.btvTimeSelect?.visibility = View.GONE
        binding?.timeBarView?.closeMove()
        binding?.timeBarView?.visibility = View.GONE
        binding?.eventsRecyclerView?.visibility = View.VISIBLE
        binding?.videoEventModelIv?.setImageResource(R.drawable.ico_progressbar)
        binding?.videoEventModelIv?.setBackgroundResource(R.drawable.bg_rect_white)
        binding?.videoTimeModelIv?.setImageResource(R.drawable.ico_sequence)
        binding?.videoTimeModelIv?.setBackgroundResource(R.drawable.bg_rect_gray_shape)
        binding?.backLiveIv?.visibility = View.GONE

        // The adapter is made on first use; a tapped item plays exactly that segment, from its
        // start to its end.
        if (this.adapter == null) {
            adapter = ItemEventsAdapter(requireActivity(),
                    object : Callback {
                        override fun onItemClick(pos: Int, data: RecordDataExistTimeSegment?) {
                            val start = zeroTimeFormat.format(Date(data?.startTimeInMillisecond ?: 0L))
                            val stop = zeroTimeFormat.format(Date(data?.endTimeInMillisecond ?: 0L))
                            KLog.i("VideoDownloadFragment", "onItemClick#~$pos ,$start ~ $stop ")
                            callback?.playVideoBack(start.toString(), stop.toString())
                        }
                    })
            binding?.eventsRecyclerView?.adapter = adapter
        }
        adapter?.refreshList(videoEventsList)
    }

    /**
     *  切换到时间轴模式
     */
    private fun switchTimebar() {
        // Restores the bar and its controls but does not restart the motion that switchEvents
        // stopped.
        binding?.btvTimeType?.visibility = View.VISIBLE
        binding?.btvTimeSelect?.visibility = View.VISIBLE
        binding?.timeBarView?.visibility = View.VISIBLE
        binding?.videoEventModelIv?.setImageResource(R.drawable.ico_progressbar_uncheck)
        binding?.videoEventModelIv?.setBackgroundResource(R.drawable.bg_rect_gray_shape)
        binding?.videoTimeModelIv?.setImageResource(R.drawable.ico_sequence_check)
        binding?.videoTimeModelIv?.setBackgroundResource(R.drawable.bg_rect_white)
        binding?.backLiveIv?.visibility = View.VISIBLE
        binding?.eventsRecyclerView?.visibility = View.GONE
    }

    /**
     * No file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * 开始下载：按设备类型走萤石、乐橙或其他设备的下载流程
     */
    private fun startDownload() {
        KLog.i("VideoDownloadFragment", "startDownload()~")
        // Only one download runs at a time: while DownloadVideoService is working, a dialog offers
        // to open it through floatViewClick instead.
        if (ServiceUtils.isServiceWorking(
                requireContext(),
                DownloadVideoService::class.java
            )
        ) {
            AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(
                R.string.download_waiting
            ).setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }.setPositiveButton(
                R.string.device_see
            ) { dialog, which ->
                dialog.dismiss()
                DownloadVideoService.floatViewClick()
            }.show()
            return
        }
        // The text is a CharSequence, so this check catches a missing text only, not an empty one.
        if (binding?.layoutVideoDownloadLayout?.startTv?.text == null) {
            initDialog()
            mDialogBuilder?.setMessage(R.string.video_no_start_time)?.setNegativeButton("", null)
                ?.setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
                ?.show()
        } else if (mDeviceData != null) {
            // The length is recomputed from the calendars or from selectMinutes just before
            // starting, so edits made after the last setDownloadEndTime still count.
            if (selectMinutes == -1) {
                //自定义时间计算开始和结束的秒数
                mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                KLog.i("VideoDownloadFragment", "计算 自定义下载秒数：mAlongTime：$mAlongTime $endCalendar")
            } else {
                mAlongTime = (selectMinutes * 60).toLong()
            }
            binding?.layoutVideoProgressView?.setAlongTime(mAlongTime)
            // Joins endCalendar's date with the end label's time: an end label of 10:05:00 gives
            // "<end date> 10:05:00".
            val endTime = DateChangeUtils.StringToString(
                DateUtils.getDateTime(endCalendar.timeInMillis), DateChangeUtils.DateStyle.YYYY_MM_DD
            ) + " " + binding?.layoutVideoDownloadLayout?.endTv?.text
            KLog.i("VideoDownloadFragment", "start download ~ alongTime:$mAlongTime , endTime:$endTime")
            // The cache entry is given to the progress view before starting, so onEventMainThread
            // can read videoCache when the file is done.
            binding?.layoutVideoProgressView?.setVideoInfoCache(
                userId,
                mDeviceData?.depId,
                "",
                mDeviceData?.id,
                mDeviceData?.name,
                downloadStartTime,
                mAlongTime.toInt(),
                0
            )
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType ?: "")) {
                //萤石设备下载逻辑
                mDeviceRecordInfo = EZDeviceRecordFile()
                // Both ends become 14-digit yyyyMMddHHmmss strings for Utils.convert14Calender, so
                // "... 10:05:00" ends in "100500".
                val start = downloadStartTime
                    ?.replace(" ", "")
                    ?.replace("-", "")
                    ?.replace(":", "")
                val end = endTime
                    .replace(" ", "")
                    .replace("-", "")
                    .replace(":", "")
                KLog.i("VideoDownloadFragment","EZDevice~~~~~~~~~~~~start:$start~end:$end ~~~~~~~~~~~~~~~~~third type:" + mDeviceData?.thirdpartType)
                mDeviceRecordInfo?.startTime = Utils.convert14Calender(start)
                mDeviceRecordInfo?.stopTime = Utils.convert14Calender(end)
                startDownloadEZVideo(mDeviceRecordInfo)
            } else if (VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                //LC设备下载逻辑
                val starttime = downloadStartTime?.replace(" ", "")
                    ?.replace("-", "")
                    ?.replace(":", "")
                val endTime = endTime.replace(" ", "")
                    .replace("-", "")
                    .replace(":", "")
                KLog.i("VideoDownloadFragment", "starttime = ${starttime}___endTime=$endTime")
                // The listener is set on the SDK class before each download starts.
                LCOpenSDK_Download.setListener(object: LCOpenSDK_DownloadListener() {
                    override fun onDownloadReceiveData(index: Int, dataLen: Int) {
                        super.onDownloadReceiveData(index, dataLen)
                        KLog.i("VideoDownloadFragment", "LC sdk download onDownloadReceiveData($dataLen)")
                    }

                    override fun onDownloadState(index: Int, code: String?, type: Int, path: String?) {
                        super.onDownloadState(index, code, type, path)
                        KLog.i("VideoDownloadFragment", "LC sdk download stateChange($type)")
                        // Success is recognised by two type/code pairs, failure by the pairs
                        // listed below; other states are only logged.
                        if ((type == 0 && code == "5") || (type == 5 && code == "2000")) {
                            KLog.i("VideoDownloadFragment", "LC sdk download onSuccess($path)")
                            
                            // 检查Fragment状态
                            if (!this@VideoDownloadFragment.isAdded || 
                                this@VideoDownloadFragment.context == null || 
                                this@VideoDownloadFragment.activity == null) {
                                KLog.w("VideoDownloadFragment", "onDownloadState: Fragment not attached, skip success handling")
                                return
                            }
                            
                            try {
                                // The done event takes its end from currentDate and the end label,
                                // not from endTime above.
                                val event = VideoDownloadActionEvent(
                                    100,
                                    path,
                                    false,
                                    downloadStartTime,
                                    currentDate + " " + binding?.layoutVideoDownloadLayout?.endTv?.text
                                )
                                event.flag = 0
                                EventBus.getDefault().post(event)
                                // Index 0 matches the setIndex(0) used to start the download.
                                LCOpenSDK_Download.stopDownload(0)
                                mHandler.removeCallbacks(countRunnable)
                                setDownloadProgress(100)
                            } catch (e: Exception) {
                                KLog.e("VideoDownloadFragment", "onDownloadState success handler exception: ${e.message}")
                            }
                        }
                        // Type 99 fails with any code; the other failures need one of the listed
                        // codes for type 5 or 0. The toast text comes from
                        // EzDownloadStateUtil.convertErrorCode, and the time panel is restored.
                        if (type == 99 || (type == 5 && (code == "-1" || code == "400000" || code == "401000" || code == "403000" || code == "404000" || code == "408000" || code == "500000" || code == "503000" || code == "503001" || code == "503006" || code == "503007" || code == "504000" || code == "1000000" || code == "1000005")) || (type == 0 && (code == "0" || code == "1" || code == "3" || code == "-1" || code == "99" || code == "7" || code == "12" || code == "101"))) {
                            KLog.e("VideoDownloadFragment", "LC 下载失败！$code")
                            
                            // 检查Fragment状态
                            if (!this@VideoDownloadFragment.isAdded || 
                                this@VideoDownloadFragment.context == null || 
                                this@VideoDownloadFragment.activity == null) {
                                KLog.w("VideoDownloadFragment", "onDownloadState: Fragment not attached, skip error handling")
                                return
                            }
                            
                            try {
                                mActivity?.runOnUiThread {
                                    // 再次检查Fragment状态，因为可能在UI线程切换期间Fragment被移除
                                    if (this@VideoDownloadFragment.isAdded && 
                                        this@VideoDownloadFragment.context != null && 
                                        this@VideoDownloadFragment.activity != null) {
                                        mHandler?.removeCallbacks(countRunnable)
                                        ToastUtil.showToast(
                                            mActivity, getString(R.string.download_fail) + " " + EzDownloadStateUtil.convertErrorCode(mActivity, code.toString())
                                        )
                                        binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
                                        binding?.layoutVideoProgressView?.visibility = View.GONE
                                        LCOpenSDK_Download.stopDownload(0)
                                    } else {
                                        KLog.w("VideoDownloadFragment", "onDownloadState: Fragment detached during UI thread switch")
                                    }
                                }
                            } catch (e: Exception) {
                                KLog.e("VideoDownloadFragment", "onDownloadState error handler exception: ${e.message}")
                            }
                        }
                    }
                })
                // The save path comes from the progress view; its directory is checked, and the
                // cache entry's path is set to it so the completion handler records the right
                // file.
                val videoSavePath = binding?.layoutVideoProgressView?.videoSavePath ?: ""
                FileUtil.checkFileDirectorySafe(videoSavePath)
                binding?.layoutVideoProgressView?.setVideoInfoCache(binding?.layoutVideoProgressView?.videoCache?.apply { this.path = videoSavePath })

                val useStartTime = TimeUtil.parseMills2(starttime)
                val useEndTime = TimeUtil.parseMills2(endTime)
                KLog.e("abccccc", "start:$starttime,end:$endTime")
                KLog.e("abccccc", "useStartTime:$useStartTime,useEndTime:$useEndTime")
                // Every identifier comes from the live record in VideoViewModel: both tokens, the
                // mac (also used as decrypt key), the product and the channel, which defaults to
                // 0; the download is requested by time range at speed 4.
                val parameter = VideoPlayParameter()
                    .setIndex(0)
                    .setToken(mVideoModel?.mVideoRvc?.value?.lcToken)
                    .setPlayToken(mVideoModel?.mVideoRvc?.value?.lcPlayToken)
                    .setDeviceID(mVideoModel?.mVideoRvc?.value?.lcMac)
                    .setFilepath(videoSavePath)
                    .setFileId("")
                    .setDecryptKey(mVideoModel?.mVideoRvc?.value?.lcMac)
                    .setStartTime(useStartTime)
                    .setEndTime(useEndTime)
                    .setRecordType(1)
                    .setProductId(mVideoModel?.mVideoRvc?.value?.lcProductId)
                    .setTlsEnable(false)
                    .setChannelID(mVideoModel?.mVideoRvc?.value?.lcChannel ?: 0)
                    .setByTime(true)
                    .setDefinitionMode(0)
                    .setSpeed(4f)
                maxLength = 500
                // The wait watchdog is posted two seconds before the SDK call starts the download.
                mHandler.postDelayed(countRunnable, 2000)
                LCOpenSDK_Download.startDeviceDownload(parameter)
            } else {
                KLog.i("VideoDownloadFragment","teldatro Device~~~~~~~~~~~~startRecReqPlay:$downloadStartTime~end:$endTime ~~~~~~~~~~~~~~~~~third type:" + mDeviceData?.thirdpartType)
                // Other devices download through the progress view, which also receives the
                // cloud/device choice.
                binding?.layoutVideoProgressView?.startRecReqPlay(
                    activity, this, mDeviceData?.id, downloadStartTime, endTime, isCloudRecord
                )
            }
        }
    }

    /**
     * Park and AI-audit entries are always blocked; problem entries are blocked unless
     * cloudAttendanceDuration is non-blank; every other entry may select dates.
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
     * Both branches use the same two-decimal format: 1572864 bytes gives 1.50.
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
     * One builder is shared; each caller sets message and buttons again before show, so the last
     * settings win.
     */
    private fun initDialog() {
        if (mDialogBuilder == null) {
            mDialogBuilder = AlertDialog.Builder(activity).setCancelable(true)
        }
    }

    /**
     * The waiting dialog shown while the device prepares a download.
     */
    fun showSweetLoadingUI(show: Boolean) {
        if (show) {
            startDialog(getString(R.string.dialog_wait_message))
        } else {
            closeDialog()
        }
    }

    /**
     * Stops the running download the way the cancel dialog does for the device's player, and
     * ends the wait.
     */
    fun stopDownload() {
        showSweetLoadingUI(false)
        val thirdParty = mDeviceData?.thirdpartType ?: ""
        if (VideoViewUtils.isEZUIPlayerPart(thirdParty)) {
            ezDeviceStreamDownloader?.stop()
        } else if (VideoViewUtils.isLCUIPlayerPart(thirdParty)) {
            LCOpenSDK_Download.stopDownload(0)
        } else {
            // Other devices cancel through the progress view and return without posting the
            // control event.
            binding?.layoutVideoProgressView?.cancelDownloadEvent()
            return
        }
        EventBus.getDefault().post(VideoDownloadControlEvent(true, false))
    }

    /**
     * "Waiting" only closes the dialog. Cancelling stops the EZ or LC download and posts
     * VideoDownloadControlEvent(true, false); other devices cancel through the progress view.
     */
    fun showCancelDialog() {
        KLog.i("VideoDownloadFragment", "showCancelDialog()~")
        initDialog()
        mDialogBuilder?.setMessage(R.string.video_downloading_cancel)
            ?.setNegativeButton(R.string.waiting) { dialog, which ->
                dialog.dismiss()
            }
            ?.setPositiveButton(R.string.video_cancel_download) { dialog, which ->
                dialog.dismiss()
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(videoDownloadControlEvent: VideoDownloadControlEvent?) {
        // Only a successful cancel swaps the progress view back to the time panel.
        if (videoDownloadControlEvent?.isCancelSuccess == true) {
            binding?.layoutVideoSelectTimeLayout?.visibility = View.VISIBLE
            binding?.layoutVideoProgressView?.visibility = View.GONE
        }
    }

    /**
     * The month flags go to the companion field and to an open picker, then the month's cruise
     * records are requested by department; that reply reaches set30DaysSchema through
     * getMonthRecordsSuccess.
     */
    override fun getMonthDataSuccess(data: String?, year: Int, month: Int) {
        KLog.i("VideoDownloadFragment", "getMonthDataSuccess(days: $data ,$year , $month) ")
        videoCaches = data
        videoCaches?.let {
            datePickerFragment?.setData(it, year, month)
        }
        getPresenter()?.getMonthRecordsData(mDeviceData?.depId ?: "-1")
    }

    override fun getMonthRecordsSuccess(date: List<CruiseDailyRecord>?) {
        set30DaysSchema(date)
    }

    /**
     * The records are stored in the companion so that a picker built later still gets them in
     * dealClickAction.
     */
    private fun set30DaysSchema(cruiseDailyRecords: List<CruiseDailyRecord>?) {
        VideoDownloadFragment.cruiseDailyRecords = cruiseDailyRecords
        datePickerFragment?.updateCruiseTime(cruiseDailyRecords)
    }

    fun getCloudRecord(): Boolean {
        return isCloudRecord
    }

    /**
     * The time to show on a newly picked date: that date at the picker's time of day.
     */
    private fun calculateTimestampForDate(dateString: String?, calendar: Calendar): Long {
        val timeOfDay = SimpleDateFormat("HH:mm:ss").format(calendar.time)
        // A null or unparseable date falls back to the picker's own instant.
        return try {
            zeroTimeFormat.parse("$dateString $timeOfDay")!!.time
        } catch (e: Exception) {
            calendar.timeInMillis
        }
    }

    private fun hasRecordingOnDate(dateString: String?): Boolean {
        // Reads videoCaches as one flag per day at index day - 1, so the 5th reads index 4. No
        // month data, a day past the string's end, or a parse error all count as having records.
        // The month of the date is not compared with the loaded month.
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
        // Cache first: if the bar already holds records for the date, they go straight to
        // getDayDataSuccess tagged with the current device id and no request is made. Otherwise
        // the presenter request's reply arrives in getDayDataSuccess or getDayDataError.
        KLog.i("VideoDownloadFragment", "getDayData()~start,isCloudRecord:$isCloudRecord");
        // 检查缓存中是否已有数据
        binding?.timeBarView?.getCachedRecordsForDate(date ?: "")?.let { cachedData ->
            KLog.d("CrossDayExample", "日期 $date 的数据已在缓存中，无需重复请求")
            val tagId = mDeviceData?.id?.toInt() ?: -1
            getDayDataSuccess(tagId, date ?: "", cachedData as ArrayList<RecordDataExistTimeSegment>)
            return
        }

        // The request carries the device id, zone, third-party type, a playback UluCamera and the
        // chosen record source.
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
            // Without a device there is no request, and so no reply to clear the one-shot flags;
            // they are cleared here instead.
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
        // Offsets -3, -2, -1 and +1 from centerDate; a day whose midnight lies after now is
        // skipped, so tomorrow is never fetched but today is. These replies are only cached by
        // getDayDataSuccess because they are not currentDate.
        val todayMillis = System.currentTimeMillis()

        // 预加载前3天和后1天 (-3, -2, -1, 1)，跳过未来的日期
        listOf(-3,-2, -1, 1).forEach { dayOffset ->
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, dayOffset)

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
        // Requests without checking the cache; prefetchAdjacentDays checks before calling.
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

    /**
     * The failed date is marked in the bar's cache. Only a failure for currentDate clears the bar,
     * re-enables dragging and clears the one-shot flags.
     */
    override fun getDayDataError(errorMsg: String?, dateString: String?) {
        KLog.e("VideoDownloadFragment", "getDayDataError(errorMsg:$errorMsg,dateString:$dateString)~")
        closeDialog()
        dateString?.let {
            binding?.timeBarView?.markRequestFailed(it)
        }
        if (!shouldReplaceTimeBarRecords(dateString)) {
            KLog.i("VideoDownloadFragment", "getDayDataError#非当前日期请求失败，只标记缓存失败，不替换当前录像条 dateString:$dateString,currentDate:$currentDate")
            return
        }
        clearTimeBarRecords()
        binding?.timeBarView?.setDrag(true)
        isSyncFromLandRuler = false
        suppressAutoPlayOnce = false
    }

    /**
     * 收缩直播
     */
    fun returnLiving() {
        // Clearing mPushStartTime makes resetData take its full reset path and fetch today's data.
        KLog.i("VideoDownloadFragment","returnLiving()~")
        binding?.timeBarView?.returnLiving()
        setBackLiveEnable(false)
        mPushStartTime = null
        resetData(true)
        datePickerFragment?.onDestroy()
        datePickerFragment = null
    }

	/**
	 * Same test as shouldReplaceTimeBarRecords but without the null check, since callers pass a
	 * non-null date.
	 */
	private fun shouldShowCurrentDateNoRecord(dateString: String): Boolean {
		return dateString == currentDate
	}

	/** 仅当 dateString 为当前日期时才替换时间轴片段；否则只缓存不替换 */
	private fun shouldReplaceTimeBarRecords(dateString: String?): Boolean {
		return !dateString.isNullOrEmpty() && dateString == currentDate
	}

	/**
	 * Central handler for a day of segments, whether from the network or from getDayData's cache.
	 * For currentDate it works out the bar range and the time to stand on, decides whether to
	 * play, loads the segments, prefetches neighbouring days, moves the download start to where
	 * the bar ended and requests the day's custom events.
	 */
	override fun getDayDataSuccess(tagId: Int, dateString: String, videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?) {
		KLog.i("VideoDownloadFragment", "getDayDataSuccess()~videoTimeInfoList#size~" + videoTimeInfoList?.size+"dateString:"+dateString+" , mPushStartTime:"+mPushStartTime+",videoType:"+videoType+",flag:"+flag)
		closeDialog()
		// Replies for any other date are only added to the bar's cache; the visible segments and
		// flags stay as they are.
		if (!shouldReplaceTimeBarRecords(dateString)) {
			binding?.timeBarView?.addRecordsForDate(dateString, videoTimeInfoList ?: arrayListOf())
			KLog.i("VideoDownloadFragment", "getDayDataSuccess#非当前日期只缓存不替换 dateString:$dateString,currentDate:$currentDate,size:${videoTimeInfoList?.size}")
			return
		}
		// A null list hides the add-event button, clears the bar and returns; an empty list
		// continues, so the bar is still sized and custom events are still fetched.
		if (null == videoTimeInfoList) {
			binding?.ivCustomEvent?.visibility = View.INVISIBLE
			if (shouldShowCurrentDateNoRecord(dateString)) {
				context?.let {
					ToastUtil.showToast(it, R.string.current_date_no_record)
				}
			}
			val emptyList = arrayListOf<RecordDataExistTimeSegment>()
			clearTimeBarRecords()
			isSyncFromLandRuler = false
			suppressAutoPlayOnce = false
			return
		} else {
				binding?.ivCustomEvent?.visibility = View.VISIBLE
		}
		if (ListUtils.isEmpty(videoTimeInfoList)) {
			if (shouldShowCurrentDateNoRecord(dateString)) {
				context?.let {
					ToastUtil.showToast(it, R.string.current_date_no_record)
				}
			}
			clearTimeBarRecords()
		}

		var timeBarViewDayBegin: Long = 0
		var timeBarViewDayEnd: Long = 0
		var currentTime: Long = 0
		try {
			 // The day covers 00:00:00 to 23:59:59, i.e. begin plus 86,399,000 ms.
			 timeBarViewDayBegin= zeroTimeFormat.parse("$currentDate 00:00:00").time
			 timeBarViewDayEnd = timeBarViewDayBegin + (24 * 60 * 60 * 1000) - 1000
			// Current time of day in the device zone, placed on currentDate.
			val currentTimeText = if (isSummer) {
				TimeUtil.getCurrentTimeSummer(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
			} else {
				TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
			}
			val currentDateTime = "$currentDate $currentTimeText"
			// In the FLV week-back mode the bar always stands on a time, from mPushStartTime or
			// else from now on currentDate, and plays unless a one-shot flag is set.
			if (videoType == "VIDEO_FLV" && flag == 1) {
				KLog.i("VideoDownloadFragment", "getDayDataSuccess#branch#FLV 录播模式.invoke playVideoBack(pushStartTime, pushEndTime) "+mPushStartTime)
				if (!StringUtils.isBlank(mPushStartTime)) {
					pushEndTime = "$currentDate 23:59:59"
					currentTime = zeroTimeFormat.parse(mPushStartTime).time
					if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
						callback?.playVideoBack(mPushStartTime, pushEndTime)
					}
				} else {
					currentTime = zeroTimeFormat.parse(currentDateTime).time
					if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
						callback?.playVideoBack(currentDateTime, pushEndTime)
					}
				}
			} else {
				// Otherwise, without a start the bar stands at now and nothing plays; with a start
				// the time button shows it and playback resumes only when the start is more than
				// 30 seconds old.
				if (StringUtils.isBlank(mPushStartTime)) {
					currentTime = zeroTimeFormat.parse(currentDateTime).time
				} else {
					pushEndTime = "$currentDate 23:59:59"
					currentTime = zeroTimeFormat.parse(mPushStartTime).time
					binding?.btvTimeSelect?.text = DateUtils.getTime(currentTime)
					val currentTimeMillis = System.currentTimeMillis()
					KLog.e("VideoDownloadFragment", "last time:" + zeroTimeFormat.format(currentTime) + " , new current time:" + zeroTimeFormat.format(currentTimeMillis) + " ,time period:" + (currentTimeMillis - currentTime) + "~,pushEndTime:" + pushEndTime)
					if (currentTimeMillis - currentTime > CONST_MIN_HISTORY_CACHE_TIME) {
							if (!isSyncFromLandRuler && !suppressAutoPlayOnce) {
								callback?.playVideoBack(mPushStartTime, pushEndTime)
							}
					}
				}
			}
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		binding?.apply {
			if (timeBarView != null) {
				// Three hours of margin each side: the range runs from 21:00 of the previous day
				// to 02:59:59 of the next.
				val dayBegin = if (timeBarViewDayBegin > outSideTime) timeBarViewDayBegin - outSideTime else timeBarViewDayBegin
				val dayEnd = timeBarViewDayEnd + outSideTime

				if (dateString == currentDate) {
					KLog.i("VideoDownloadFragment", "init Timebar ( dayBegin:" + zeroTimeFormat.format(dayBegin)
							+ " dayEnd:" + zeroTimeFormat.format(dayEnd)
							+ "crrentTime~" + zeroTimeFormat.format(currentTime))
					binding?.timeBarView?.initTimebarLengthAndPosition(dayBegin, dayEnd, currentTime)
				}

				val mode = if ("INTENT_FROM_PARK" == mfrom) {
					0
				} else {
					if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
						1
					} else {
						3
					}
				}

				// A scale picked by the user survives reloads; the entry-point default applies
				// only the first time.
				if (currentTimebarMode < 0) {
					currentTimebarMode = mode
				}
				binding?.timeBarView?.setMode(currentTimebarMode)
				binding?.timeBarView?.outSideTimeInMillisecond = outSideTime
				// For cache replies tagId is the current device id; tap and drag handlers compare
				// against it before acting.
				binding?.timeBarView?.idTag = tagId
				binding?.timeBarView?.addRecordsForDate(dateString, videoTimeInfoList)
				KLog.i("VideoDownloadFragment", "addRecordsForDate: $dateString, size=${videoTimeInfoList.size}")

				dateString.let { replacedDate ->
					val anchorDate = currentDate
					if (replacedDate == anchorDate && anchorDate != null) {
						prefetchAdjacentDays(anchorDate)
					}
				}
				binding?.timeBarView?.checkVideo(true)
				// Reads the bar's time after positioning and makes it the download start, so the
				// panel follows the bar rather than mPushStartTime.
				val now = zeroTimeFormat.format(binding?.timeBarView?.currentTimeInMillisecond)
				KLog.i("VideoDownloadFragment", "getDayDataSuccess end !#mPushStartTime: " + mPushStartTime)
				startCalendar.time = zeroTimeFormat.parse(now)
				endCalendar.time = zeroTimeFormat.parse(now)
				changeSelectTime(now)
			}
		}
		// Asks for every custom event of currentDate in one page of Int.MAX_VALUE items.
		presenter?.getCustomEventList(this, mDeviceData?.depId, mDeviceData?.id, "$currentDate 00:00:00", "$currentDate 23:59:59", 1, Integer.MAX_VALUE)
		// Reading videoPosList is what sends the POS request.
		if (isPosClick) {
			videoPosList
		}
		isSyncFromLandRuler = false
		suppressAutoPlayOnce = false
	}

	/**
	 * Stores the events, hands them to the bar, and refreshes the list when the list mode is
	 * showing; otherwise it sets the bar's POS flag.
	 */
	override fun getDayEventsSuccess(tagId: Int, videoTimeInfoList: ArrayList<RecordDataExistTimeSegment>?) {
		super.getDayEventsSuccess(tagId, videoTimeInfoList)

		KLog.i("VideoDownloadFragment", "getDayEventsSuccess~videoTimeInfoList :"+videoTimeInfoList?.size)

		videoEventsList = videoTimeInfoList
		binding?.timeBarView?.setRecordDataEventsList(videoTimeInfoList)
		if (binding?.eventsRecyclerView?.visibility == View.VISIBLE) {
			adapter?.refreshList(videoTimeInfoList)
		} else {
			binding?.timeBarView?.setPosFlag(true)
		}
	}

	/**
	 * Gives the bar an empty day frame before records arrive: currentDate with 3-hour margins, the
	 * phone's time of day, the mode from mfrom, and the device id as tag and id. A null or
	 * unparseable currentDate leaves the times at 0.
	 */
	private fun initTimeView() {
		KLog.i("VideoDownloadFragment", "initTimeView()~")
		if (mDeviceData == null) {
			return
		}
		var timeBarViewDayBegin: Long = 0
		var timeBarViewDayEnd: Long = 0
		var currentTime: Long = 0
		try {
			timeBarViewDayBegin = zeroTimeFormat.parse("$currentDate 00:00:00")?.time ?: 0L
			timeBarViewDayEnd = timeBarViewDayBegin + (24 * 60 * 60 * 1000) - 1000
			currentTime = zeroTimeFormat.parse(currentDate + " " + time.format(Date()))?.time ?: 0L
			KLog.i("VideoDownloadFragment", "initTimeView()~currentTime:$currentTime ,currentDate:$currentDate")
		} catch (e: ParseException) {
			e.printStackTrace()
		}

		if (binding?.timeBarView != null) {
			val dayBegin = if (timeBarViewDayBegin > outSideTime) timeBarViewDayBegin - outSideTime else timeBarViewDayBegin
			val dayEnd = timeBarViewDayEnd + outSideTime
			binding?.timeBarView?.initTimebarLengthAndPosition(dayBegin, dayEnd, currentTime)
			if ("INTENT_FROM_PARK" == mfrom) {
				binding?.timeBarView?.setMode(0)
			} else {
				if ("INTENT_FROM_PROBLEM" == mfrom || "INTENT_AI_AUDIT" == mfrom) {
					binding?.timeBarView?.setMode(1)
				} else {
					binding?.timeBarView?.setMode(3)
				}
			}
			binding?.timeBarView?.outSideTimeInMillisecond = outSideTime
			// The device id string is converted to the Int that the tap and drag checks compare.
			binding?.timeBarView?.idTag = if (mDeviceData == null || mDeviceData?.id == null) 0 else mDeviceData?.id?.toInt() ?: 0
			binding?.timeBarView?.setDeviceId(mDeviceData?.id ?: "-1")
			var recordInfoList = arrayListOf<RecordDataExistTimeSegment>()
			binding?.timeBarView?.recordDataExistTimeClipsList = recordInfoList
			binding?.timeBarView?.checkVideo(true)
		}
	}

    /**
     * An empty reply shows a toast and changes nothing. Otherwise mTicketModels is cleared and
     * every ticket's createTime becomes a bar marker on a background dispatcher, skipping
     * unparseable times; the scope ends with the fragment's view.
     */
    override fun getPosListSuccess(iposTickets: List<IposTicket>?) {
        if (ListUtils.isEmpty(iposTickets)) {
            ToastUtil.showToast(requireContext(), R.string.tips_no_pos)
            return
        }
        if (ListUtils.isEmpty(mTicketModels)) {
            mTicketModels = ArrayList()
        }
        mTicketModels?.clear()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // 在后台把小票时间转换成时间轴标记
            val segments = ArrayList<RecordDataExistTimeSegment>()
            iposTickets?.forEach { ticket ->
                try {
                    segments.add(RecordDataExistTimeSegment(DateChangeUtils.transForMills(ticket.createTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
            }
        }
    }

    override fun getMatchKeyWord(keyWordList: List<SpeechKeyWord>?) {
        if (ListUtils.isEmpty(keyWordList)) {
            return
        }
        mSpeechKeyWords.clear()
        // The markers are built on a computation thread. Keywords are inserted at the front of
        // mSpeechKeyWords, so it ends up reversed; with three words the first maps to index 2 in
        // mSpeechSparseArray.
        Flowable.just<List<SpeechKeyWord>>(keyWordList).onBackpressureBuffer().subscribeOn(Schedulers.computation())
            .map { speechKeyWords ->
                val list = ArrayList<RecordDataExistTimeSegment>()
                val size = speechKeyWords.size
                for (i in 0 until size) {
                    val word = speechKeyWords[i]
                    mSpeechKeyWords.add(0, word)
                    if (word != null) {
                        try {
                            if (!StringUtils.isBlank(word.voiceTime)) {
                                val transForMills = DateChangeUtils.transForMills(word.voiceTime)
                                list.add(RecordDataExistTimeSegment(transForMills))
                                val posTimeBarLabel = DateChangeUtils.getPosTimeBarLabel(transForMills)
                                // Times whose label is 0 or negative get a marker but no index
                                // entry.
                                if (posTimeBarLabel > 0L) {
                                    // 时间轴标签 -> 关键词下标
                                    mSpeechSparseArray.put(posTimeBarLabel, size - i - 1)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                if (binding?.timeBarView != null) {
                    val segments = ArrayList<RecordDataExistTimeSegment>()
                    for (i in 0 until list.size) {
                        segments.add(
                            RecordDataExistTimeSegment(
                                list[i].startTimeInMillisecond,
                                resources.getColor(R.color.color_FFFF6300),
                                true
                            )
                        )
                    }
                    binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
                }
            }
    }

    /**
     * Kept for the speech fragment's refresh; an empty reply keeps the previous keywords.
     */
    override fun getKeyWord(keyWordList: List<SpeechKeyWord>?) {
        if (ListUtils.isEmpty(keyWordList)) {
            return
        }
        keyWords = keyWordList!!.toMutableList()
    }

    /**
     * The lower limit becomes the last keyword's time plus 6 seconds.
     */
    override fun getVoiceMessage(keyWordList: List<SpeechKeyWord>?) {
        behindTime = DateChangeUtils.transForMills(keyWordList?.get(keyWordList.size - 1)?.voiceTime) + 6000
    }

    /**
     * Splits on commas and takes the second part: "a,b" sets behindTime from b, while a string
     * starting with a comma, or having a single part, gives 0.
     */
    override fun getNearTime(time: String?) {
        val ss = time?.split(Regex(","))?.toTypedArray()
        behindTime = if ((time == null || !time.startsWith(",")) && (ss == null || ss.size != 1)) {
            DateChangeUtils.transForMills(ss?.get(1))
        } else {
            0L
        }
    }

    /**
     * The list updates at once; the bar markers follow from a background dispatcher and replace
     * the flow markers set by the POS or keyword paths.
     */
    override fun getCustomEvent(records: List<CustomEventBean>?) {
        mCustomEventAdapter.refreshList(records)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // 在后台把自定义事件时间转换成时间轴标记
            val segments = ArrayList<RecordDataExistTimeSegment>()
            records?.forEach { record ->
                try {
                    segments.add(RecordDataExistTimeSegment(DateChangeUtils.transForMills(record.playTime)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            withContext(Dispatchers.Main) {
                binding?.timeBarView?.setRecordDataFlowTimeClipsList(segments)
            }
        }
    }

    /**
     * Reloads the day's custom events after a delete.
     */
    override fun deleteCustomSuccess() {
        refreshCustomEvent()
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * The message is picked by VideoUtils.switchErrorMessage from the result code.
     */
    private fun showErrorDialog(resultCode: String?) {
        initDialog()
        activity?.let {
            mDialogBuilder?.setMessage(
                VideoUtils.switchErrorMessage(
                    it, resultCode
                )
            )
                ?.setNegativeButton("", null)?.setPositiveButton(
                    R.string.commit
                ) { dialog, _ ->
                    dialog.dismiss()
                }?.show()
        }
    }

    /**
     *  重置数据  需还原时间  还原录像文件类型(云端/本地)
     *  isReset true  表示是  重置按钮
     *  autoPlayAfterLoad true  表示当前逻辑执行完成后自动开始播放
     */
    fun resetData(isReset: Boolean = false, autoPlayAfterLoad: Boolean = true) {
        try {
            KLog.i(TAG, "resetData()#pushStartTime:$mPushStartTime mTimeZone:$mTimezone,isReset:$isReset")
            // A full reset happens when asked, or when nothing is selected: it restores the
            // default scale per entry point, sets today in the device zone, moves the bar to now
            // and restarts the download range at now with the chosen length.
            if (StringUtils.isBlank(mPushStartTime) || isReset) {
                if (isReset) {
                    when (mfrom) {
                        "INTENT_AI_AUDIT", "INTENT_FROM_PROBLEM" -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.five_minute))
                            mReplayTimeDialog.updateList(0)
                        }
                        "INTENT_FROM_PARK" -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.give_an_alarm))
                            mReplayTimeDialog.updateList(0)
                        }
                        else -> {
                            binding?.btvTimeType?.setText(mActivity.getString(R.string.one_day))
                            mReplayTimeDialog.updateList(2)
                        }
                    }
                }
                val time = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone)
                currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
                KLog.i(TAG, "set current date :$currentDate")
                formatMMDD(currentDate)
                binding?.layoutVideoProgressView?.setStartTime(time)
                setCurrentTime(TimeUtil.getCurrentTime(mTimezone))
                downloadStartTime = time
                startCalendar = Calendar.getInstance()
                endCalendar = Calendar.getInstance()
                val startTime = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
                binding?.layoutVideoDownloadLayout?.startTv?.setText(startTime)
                setDownloadEndTime()
            }
            // With a device, the day and month data are requested; without one only the one-shot
            // flag is cleared.
            if (null != mDeviceData) {
                // 不自动播放时在此标记, 跳过一次自动播放
                suppressAutoPlayOnce = !autoPlayAfterLoad
                if(!TextUtils.isEmpty(mHistoryTime)){
                    //如果是从本地回放过来的用 历史回放时间 作为接口请求参数
                    val date = DateChangeUtils.getDate(mHistoryTime)
                    if(!TextUtils.isEmpty(date)){
                        formatMMDD(date)
                    }
                }
                // 取CurrentDay 录像数据
                KLog.i(TAG, "resetData()#getDay api ~ currentDate:$currentDate")

                // The day request waits 500 ms on the main thread, forces device records and goes
                // straight to the presenter, bypassing getDayData's cache, so the reply always
                // comes from the network.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    if(!TextUtils.isEmpty(mHistoryTime)){
                        //如果是从本地回放过来的用 历史回放时间 作为开始时间
                        binding?.btvTimeSelect?.setText(DateChangeUtils.getTime(mHistoryTime))
                        replayTime =
                            TimeUtil.dateToStamp(mHistoryTime)

                    }else{
                        binding?.btvTimeSelect?.setText(
                            TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.HH_MM_SS.value, mTimezone)
                        )
                    }
                    isCloudRecord = false
                    mRecordTypeDialog.updateList(1)
                    updateTimeBarRecordStyle()
                    KLog.i(TAG, "getDayData#获取天录像~")
                     presenter?.getDayData(mActivity, mDeviceData?.id ?: "-1", currentDate, mTimezone,mDeviceData?.thirdpartType,getUlcDevice(mVideoModel?.mVideoRvc?.value?.deviceToken, 1, 2),isCloudRecord) // 取CurrentDay 录像数据
                }

                // 获取月份录像数据,yyyy-MM-dd
                val year = (currentDate?.substring(0, 4)?.toInt() ?: 0)
                val month = (currentDate?.substring(5,7)?.toInt() ?: 0)
                KLog.i(TAG, "获取月录像getMonthData() ~year:$year month:$month")
                presenter?.getMonthData(requireContext(), mDeviceData?.id ?: "-1",  year, month)  // 取CurrentMonth 录像数据
            } else {
                suppressAutoPlayOnce = false
            }
        } catch (e: Exception) {
            // A failed reset still clears the flag so that a later load is not silenced.
            suppressAutoPlayOnce = false
            e.printStackTrace()
        }
    }

    fun openMoveTimeBar() {
        binding?.timeBarView?.openMove()
    }

    /**
     * Moves the bar and the play and download start to a millisecond time, reloads day data only
     * when that time falls on another day, and updates the date label and the picker. Times of 0
     * or below and a missing bar are ignored; any exception, including an unbuilt
     * mReplayTimeDialog, is caught and logged.
     */
    fun setCurrentTime(currentTime: Long) {
        KLog.i(TAG, "setCurrentTime currentTime:$currentTime")
        try {
            binding?.run {
                // return here leaves setCurrentTime itself, because run is inline.
                if (timeBarView == null || currentTime <= 0) {
                    return
                }
                KLog.i(TAG, "set time ruler currentTime:$currentTime")
                timeBarView?.currentTimeInMillisecond = currentTime
                btvTimeSelect?.text = DateUtils.getTime(currentTime)
                if (mReplayTimeDialog == null) {
                    throw UninitializedPropertyAccessException("mReplayTimeDialog")
                }
                mPushStartTime = zeroTimeFormat.format(currentTime)
                KLog.i(TAG, "OnBarMoveOutSide !#set pushStartTime: $mPushStartTime")
                startCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val dateStr = format.format(currentTime)
                val s =
                    DateChangeUtils.StringToString(dateStr, DateChangeUtils.DateStyle.YYYY_MM_DD)
                // currentDate changes before the request, so the reply is treated as the current
                // day and replaces the bar.
                if (currentDate != s) {
                    currentDate = s
                    getDayData(s)
                }
                KLog.i(TAG, "set current date :$currentDate")
                formatMMDD(
                    DateChangeUtils.StringToString(DateUtils.getDateTime(currentTime), DateChangeUtils.DateStyle.YYYY_MM_DD))
                val year = currentDate?.substring(0, 4)?.toInt() ?: 0
                val month = currentDate?.substring(5, 7)?.toInt() ?: 0
                val day = currentDate?.substring(8, 10)?.toInt() ?: 0
                datePickerFragment?.setCurrentTime(year, month, day)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the landscape ruler with auto-play off for the next load. setCurrentTime loads only
     * on a day change, so a same-day move loads here; either reply clears isSyncFromLandRuler.
     */
    fun syncFromLandRuler(currentTime: Long) {
        KLog.i(TAG, "syncFromLandRuler currentTime:$currentTime")
        if (currentTime > 0) {
            var preCurrDate = this.currentDate
            isSyncFromLandRuler = true
            setCurrentTime(currentTime)
            if (preCurrDate == currentDate) {
                getDayData(currentDate)
            }
        }
    }

    /**
     * The activity loaded [date]'s records for its ruler: the time bar moves to that date. A
     * [timeSlot] places the bar at its start (the [cur]-th slot of the day); without records the
     * bar is cleared, otherwise the bar's own records for the date are loaded, and playback starts
     * from them only when [change] is set.
     */
    fun updateRulerData(date: String, timeSlot: TimeSlot?, cur: Int, change: Boolean, hasData: Boolean) {
        KLog.i(TAG, "updateRulerData date:$date cur:$cur change:$change hasData:$hasData")
        // Only currentDate changes; the date label and mPushStartTime stay. The bar jumps through
        // its own setCurrentTime, not this fragment's.
        currentDate = date
        if (timeSlot != null) {
            binding?.timeBarView?.setCurrentTime(timeSlot.startTime)
        }
        if (!hasData) {
            clearTimeBarRecords()
            return
        }
        // Without data the bar is cleared and suppressAutoPlayOnce is left as it was.
        suppressAutoPlayOnce = !change
        getDayData(date)
    }

    fun closeMoveTimeBar() {
        binding?.timeBarView?.closeMove()
    }

    fun setDragTimeBar(isDrag: Boolean) {
        binding?.timeBarView?.setDrag(isDrag)
    }

    /**
     * Steps to the next (1) or previous (-1) ticket from index, with a toast at either end: with 5
     * tickets, index 4 and toMove 1 shows already-last. A ticket with a blank time is skipped
     * silently, and other toMove values do nothing.
     */
    fun setTimebarCurrentTime(index: Int, toMove: Int) {
        if (!ListUtils.isEmpty(mTicketModels)) {
            val size = mTicketModels.size
            when (toMove) {
                1 -> if (index >= size - 1) {
                    ToastUtil.showToast(requireActivity(), R.string.already_last_one)
                    return
                } else {
                    val ticket = mTicketModels[index + 1]
                    if (!StringUtils.isBlank(ticket?.ticketTime)) {
                        val currentTime = DateChangeUtils.transForMills(ticket?.ticketTime)
                        setTimebarCurrentTime(currentTime = currentTime, index + 1)
                    }
                }
                -1 ->
                    if (index <= 0) {
                        ToastUtil.showToast(requireActivity(), R.string.already_first_one)
                        return
                    } else {
                        val ticket = mTicketModels[index - 1]
                        if (!StringUtils.isBlank(ticket?.ticketTime)) {
                            setTimebarCurrentTime(currentTime = DateChangeUtils.transForMills(ticket?.ticketTime), index - 1)
                        }
                    }
            }
        }
    }

    /**
     * Puts the bar and every start time at the given time, shows the ticket when the position is
     * valid, and always plays, without checking isTouchEnable.
     */
    fun setTimebarCurrentTime(currentTime: Long, position: Int) {
        KLog.i(TAG, " setTimebarCurrentTime currentTime:$currentTime pos: $position")
        if (binding?.timeBarView != null) {
            closeMoveTimeBar()
            binding?.timeBarView?.currentTimeInMillisecond = currentTime
            setDragTimeBar(false)
            mPushStartTime = zeroTimeFormat.format(currentTime)
            KLog.i(TAG, "setTimebarCurrentTime end !#set pushStartTime: $mPushStartTime")
            currentDate = DateChangeUtils.StringToString(mPushStartTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD)
            pushEndTime = currentDate + " 23:59:59"
            downloadStartTime = mPushStartTime
            startCalendar.time = zeroTimeFormat.parse(downloadStartTime)
            endCalendar.time = zeroTimeFormat.parse(mPushStartTime)
            changeSelectTime(zeroTimeFormat.format(currentTime))
            setBackLiveEnable(true)
            callback?.apply {
                if (position >= 0 && position < mTicketModels.size) {
                    showPosInformation(position, mTicketModels)
                }
                playVideoBack(mPushStartTime, pushEndTime)
            }
        }
    }

    /**
     * Reads the bar's time, not mPushStartTime; without a bar it formats 0, the epoch.
     */
    fun getPushStartTime(): String {
        val currentTimeInMillisecond = currentTimeInMillisecond
        return zeroTimeFormat.format(currentTimeInMillisecond)
    }

    /**
     * Park and AI-audit entries keep the caller's end until the user drags the bar; everything
     * else ends at the last second of currentDate.
     */
    fun setPushEndTime(endTime: String?) {
        if (("INTENT_FROM_PARK" == mfrom || "INTENT_AI_AUDIT" == mfrom) && !isDrag) {
            pushEndTime = endTime
        } else {
            pushEndTime = currentDate + " 23:59:59"
        }
    }

    /**
     * In week-back mode the date part of the start also becomes currentDate and the label.
     */
    private fun setPushStartTime(pushStartTime: String?) {
        mPushStartTime = pushStartTime
        KLog.i(TAG, "setPushStartTime:$pushStartTime")
        if (flag == VideoDownloadFragment.WEEK_BACK_FLAG) {
            try {
                if (!StringUtils.isBlank(pushStartTime) && pushStartTime != null) {
                    currentDate = pushStartTime.split(" ".toRegex()).toTypedArray()[0]
                    KLog.i(TAG, "setPushStartTime !#set currentDate: $currentDate")
                    if (binding?.layoutVideoDate != null) {
                        formatMMDD(currentDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getNowDate(): String? {
        return currentDate
    }

    /**
     * Returns 0 and ignores writes while there is no bar.
     */
    private var currentTimeInMillisecond: Long
        get() {
            if (binding?.timeBarView != null) {
                binding?.timeBarView?.let {
                    return it.currentTimeInMillisecond
                }
            }
            return 0
        }
        set(currentTimeInMillisecond) {
            if (binding?.timeBarView != null) {
                binding?.timeBarView?.currentTimeInMillisecond = currentTimeInMillisecond
                KLog.i(TAG, "set time ruler currentTimeInMillisecond:$currentTimeInMillisecond")
            }
        }

    /**
     * Switching device clears the bar at once. A full date-time playStartTime sets the end and
     * then the start and returns, so setPushEndTime's fallback uses the currentDate held before
     * this call, and that path skips the bar's setDeviceId below.
     */
    fun setDeviceData(deviceData: Device?) {
        KLog.i(TAG, "setDeviceData#set device data :" + deviceData?.id + ",type:" + deviceData?.thirdpartType)
        this.mDeviceData = deviceData
        clearTimeBarRecords()
        if (deviceData != null) {
            try {
                if (!StringUtils.isBlank(deviceData.playStartTime) && DateChangeUtils.getDateStyle(
                        deviceData.playStartTime) == DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS) {
                    setPushEndTime(deviceData.playEndTime)
                    setPushStartTime(deviceData.playStartTime)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Today in the device zone is used only while no start has been chosen; a play start of
        // another form then overrides it through DateChangeUtils.getDate.
        if (mPushStartTime == null) {
            currentDate = TimeUtil.getCurrentTime(
                DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i(TAG, "setDeviceData#set current date :$currentDate")
        }
        if (!TextUtils.isEmpty(deviceData?.playStartTime)) {
            KLog.i(TAG, " currentDate =  DateChangeUtils.getDate(deviceData.getPlayStartTime())：${DateChangeUtils.getDate(deviceData?.playStartTime)}")
            currentDate = DateChangeUtils.getDate(deviceData?.playStartTime)
            KLog.i(TAG, "setDeviceData#set current date deviceData?.playStartTime :$currentDate")
        }
        binding?.timeBarView?.setDeviceId(mDeviceData?.id ?: "-1")
    }

    /**
     * Gives the bar a fresh empty list and lets it redraw.
     */
    private fun clearTimeBarRecords() {
        binding?.run {
            timeBarView?.recordDataExistTimeClipsList = ArrayList()
            timeBarView?.checkVideo(true)
        }
    }

    fun changeTime(time: String) {
        KLog.i(TAG, "change current time text:$$time")
        binding?.layoutVideoCurrentTime?.text = time
        // The first displayed time also becomes the play start and sets currentDate and the window
        // end.
        if (mPushStartTime == null) {
            mPushStartTime = time
            currentDate = DateChangeUtils.StringToString(time, DateChangeUtils.DateStyle.YYYY_MM_DD)
            pushEndTime = currentDate + " 23:59:59"
        }
    }

    /**
     * Makes a full date-time string the download start, resumes the bar's movement, then
     * recomputes the end and the fast-forward state; a null time only recomputes.
     */
    fun changeSelectTime(time: String?) {
        KLog.i(TAG, "changeSelectTime time :#$time")
        if (time != null) {
            downloadStartTime = time

            // Characters from index 11 are the time of day: "... 10:05:00" gives 10:05:00 on the
            // start label and the time button.
            val hms = time.subSequence(11, time.length)
            KLog.i(TAG, "changeSelectTime hms:$hms")
            binding?.layoutVideoDownloadLayout?.startTv?.text = hms
            binding?.btvTimeSelect?.text = hms
            binding?.layoutVideoProgressView?.setStartTime(time)
            binding?.timeBarView?.openMove()
        }
        setDownloadEndTime()
        updateForwardEnable()
    }

    /**
     * Fixed length: the end is the start plus selectMinutes, so 10:00:00 with 5 gives 10:05:00.
     * Custom: the start plus mAlongTime seconds. Without downloadStartTime nothing changes.
     */
    private fun setDownloadEndTime() {
        var endTime: String? = null
        downloadStartTime?.let {
            endTime = DateChangeUtils.addMinute(it, selectMinutes)
        }
        downloadStartTime?.apply {
            if (selectMinutes == CUSTOMIZE_TIME) {
                KLog.i(TAG, "计算结束时间，mAlongTime:$mAlongTime , downloadStartTime:$this~")
                endTime = DateChangeUtils.getTime(
                    Date(zeroTimeFormat.parse(downloadStartTime).time + mAlongTime * 1000))
                endCalendar.time =
                    Date(zeroTimeFormat.parse(downloadStartTime).time + mAlongTime * 1000)
            } else {
                endCalendar.time =
                    Date(zeroTimeFormat.parse(this).time + selectMinutes * 60 * 1000)
            }
            KLog.i(TAG,
                "setDownloadEndTime downloadStartTime :#$downloadStartTime , endTime:$endTime ~")

            // Longer strings are split: characters 5 to 9 give the MM/dd date label and characters
            // from 11 give the time; shorter ones go to the end label as they are.
            if ((endTime?.length ?: 0) > 10) {
                binding?.layoutVideoDownloadLayout?.endDateTv?.text =
                    endTime?.subSequence(5, 10)?.replace("-".toRegex(), "/")
                val end = endTime
                endTime = end?.substring(11)
            }
            binding?.layoutVideoDownloadLayout?.endTv?.text = endTime


            // mAlongTime follows the result: selectMinutes * 60 for fixed lengths, or endCalendar
            // minus startCalendar in seconds for custom ones.
            if (selectMinutes == CUSTOMIZE_TIME) {
                mAlongTime = (endCalendar.timeInMillis - startCalendar.timeInMillis) / 1000
                KLog.i(TAG, "计算 自定义下载秒数：mAlongTime：$mAlongTime ${endCalendar}")
            } else {
                mAlongTime = (selectMinutes * 60).toLong()
            }
            updateDownloadText()
        }
    }

    fun setCurrentTimeVisible(isShow: Boolean) {
        binding?.layoutVideoCurrentTime?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Returns 0 while the progress view is showing and the service runs; 1 when it was showing
     * without the service, after swapping back to the time panel; 2 when it was not showing.
     */
    fun isProgressVisible(): Int {
        if (binding?.layoutVideoProgressView != null && binding?.layoutVideoProgressView
                ?.getVisibility() == View.VISIBLE
        ) { //在下载中
            if (ServiceUtils.isServiceWorking(
                    requireContext(),
                    DownloadVideoService::class.java
                )
            ) {
                return 0
            } else {
                if (binding?.layoutVideoSelectTimeLayout != null) {
                    binding?.layoutVideoSelectTimeLayout?.setVisibility(View.VISIBLE)
                }
                if (binding?.layoutVideoProgressView != null) {
                    binding?.layoutVideoProgressView?.setVisibility(View.GONE)
                }
                return 1
            }
        }
        return 2
    }

    /**
     * Showing the download panel hides the speech and switch views; hiding it brings the speech
     * area back except for park, problem and AI-audit entries.
     */
    fun showOrHideDownLoadView(toShow: Boolean) {
        if (toShow) {
            if (binding?.layoutVideoDownloadLayout != null && binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout != null) {
                binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout?.setVisibility(View.VISIBLE)
            }
            hidePosLayout()
        } else {
            if (binding?.layoutVideoDownloadLayout != null && binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout != null) {
                binding?.layoutVideoDownloadLayout?.layoutVideoDownloadLayout?.setVisibility(View.GONE)
            }
            if ((("INTENT_FROM_PARK" == mfrom) || ("INTENT_FROM_PROBLEM" == mfrom)) || ("INTENT_AI_AUDIT" == mfrom)) {
                return
            } else {
                showPosLayout()
            }
        }
    }

    private fun hidePosLayout() {
        if (binding?.relateSpeechKeycode != null) {
            binding?.relateSpeechKeycode?.setVisibility(View.GONE)
        }

        if (binding?.switchBgView != null) {
            binding?.switchBgView?.setVisibility(View.GONE)
        }
    }

    private fun showPosLayout() {
        if (binding?.relateSpeechKeycode != null) {
            binding?.relateSpeechKeycode?.setVisibility(View.VISIBLE)
        }
    }

    /************** pos机相关操作  */
    private val videoPosList: Unit
        get() {
            // Reading this property sends the POS list request for currentDate; a null currentDate
            // throws NullPointerException.
            val id: String? = mDeviceData?.id
            val depId: String? = mDeviceData?.depId
            presenter?.getPosList(this, id, currentDate!!, depId)
        }

    //获取关键词的命中信息
    val matchKeyWOrdList: Unit
        get() {
            // Reading this property requests keyword hits for the device's mac on currentDate; a
            // null currentDate throws NullPointerException.
            val depId: String? = mDeviceData?.depId
            val mac: String? = mDeviceData?.mac
            presenter?.getMatchKeyWord(depId, mac, currentDate!!)
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * matched in the other. Booleans travel as bytes, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        videoType = parcel.readString() ?: "VIDEO_NORMAL"
        flag = parcel.readInt()
        currentDate = parcel.readString()
        mPushStartTime = parcel.readString()
        pushEndTime = parcel.readString()
        mDeviceData = parcel.readParcelable(Device::class.java.getClassLoader())
        selectMinutes = parcel.readInt()
        userId = parcel.readString()
        downloadStartTime = parcel.readString()
        mfrom = parcel.readString()
        cloudAttendanceDuration = parcel.readString()
        isDrag = parcel.readByte() != 0.toByte()
        hasDate = parcel.readByte() != 0.toByte()
        oldPosition = parcel.readInt()
        mHistoryTime = parcel.readString()
        isPosClick = parcel.readByte() != 0.toByte()
        isSpeechClick = parcel.readByte() != 0.toByte()
        behindTime = parcel.readLong()
        mTimezone = parcel.readFloat()
        isTouchEnable = parcel.readByte() != 0.toByte()
    }

    /**
     * 显示或者隐藏 语音关键词返回的内容
     */
    private fun showOrHideSpeechMoreFragment(isShow: Boolean) {
        // Showing also refreshes the fragment with currentDate and the stored keywords.
        val speechMoreFragment = mSpeechMoreFragment
        if (speechMoreFragment != null) {
            if (isShow) {
                showFragment(speechMoreFragment)
                mSpeechMoreFragment?.refresh(currentDate, keyWords)
            } else {
                hideFragment(speechMoreFragment)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the show or hide happen even after the state was saved.
     */
    private fun showFragment(fragment: Fragment) {
        val manager: FragmentManager = this.getChildFragmentManager()
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.show(fragment)
        transaction.commitAllowingStateLoss()
    }

    private fun hideFragment(fragment: Fragment) {
        val manager: FragmentManager = this.getChildFragmentManager()
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.hide(fragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Confirm opens overlay settings through SettingsCompat, and on an exception falls back to the
     * system overlay settings screen for this package.
     */
    private fun initSweetDialog() {
        mSweetDialog = SweetAlertDialog(mActivity, 0)
            .setTitleText(getString(R.string.prompt))
            .setContentText(getString(R.string.background_float_permission))
            .setCancelText(getString(R.string.cancel))
            .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sDialog: SweetAlertDialog?) {
                    mSweetDialog?.dismiss()
                }
            })
            .setConfirmText(getString(R.string.btn_confirm_permission))
            .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                    mSweetDialog?.dismiss()

                    try {
                        SettingsCompat.manageDrawOverlays(mActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.setData(Uri.parse("package:${mActivity?.packageName}"))
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * Field order must stay identical to the Parcel constructor.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoType)
        parcel.writeInt(flag)
        parcel.writeString(currentDate)
        parcel.writeString(mPushStartTime)
        parcel.writeString(pushEndTime)
        parcel.writeParcelable(mDeviceData, flags)
        parcel.writeInt(selectMinutes)
        parcel.writeString(userId)
        parcel.writeString(downloadStartTime)
        parcel.writeString(mfrom)
        parcel.writeString(cloudAttendanceDuration)
        parcel.writeByte((if (isDrag) 1 else 0).toByte())
        parcel.writeByte((if (hasDate) 1 else 0).toByte())
        parcel.writeInt(oldPosition)
        parcel.writeString(mHistoryTime)
        parcel.writeByte((if (isPosClick) 1 else 0).toByte())
        parcel.writeByte((if (isSpeechClick) 1 else 0).toByte())
        parcel.writeLong(behindTime)
        parcel.writeFloat(mTimezone)
        parcel.writeByte((if (isTouchEnable) 1 else 0).toByte())
    }

    //////////////////////////////////////////////遨游视频加载////////////////////////////////////////////////////////////////
    private fun getUlcDevice(
        ulcDeviceToken: UlcDeviceToken?,
        mVideoFlag: Int,
        resolution: Int
    ): UluCamera? {
        // Always returns a camera, empty without a token. Flag 1 uses the playback device, channel
        // and token with bitrate 0; flag 2 uses the live ones, taking the second listed rate for
        // resolution 1 or 2 when there are two or more, else the first, default 700. Rates 500 and
        // 1200 with resolution 2 give 1200; other flags return an unset camera.
        val camera: UluCamera = UluCamera()
        if (ulcDeviceToken == null) {
            return camera
        }
        when (mVideoFlag) {
            1 -> try {
                val playback: UlcDeviceToken.PlaybackBean? = ulcDeviceToken.playback
                camera.setCamera(
                    playback?.deviceId,
                    playback?.channelId?.toInt() ?: 0, 0
                )
                camera.setToken(playback?.deviceToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> try {
                val live: UlcDeviceToken.LiveBean? = ulcDeviceToken.live
                var bitRate: Int = 700
                try {
                    var rate: MutableList<String?>? = null
                    if (live != null) {
                        rate = live.rate
                    }
                    if (!ListUtils.isEmpty(rate)) {
                        // 分辨率为1或2且有多个码率时取第二个码率
                        if ((resolution == 1 || resolution == 2) && (rate?.size ?: 0) > 1) {
                            rate?.get(1)?.let { bitRate = it.toInt() }
                        } else {
                            rate?.get(0)?.let { bitRate = it.toInt() }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                camera.setCamera(
                    live?.deviceId,
                    live?.channelId?.toInt() ?: 0,
                    bitRate
                )
                camera.setToken(live?.deviceToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return camera
    }

    ///////////////////////////////遨游视频加载////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////横竖屏切换//////////////////////////////////////////
    // 关闭正在显示的日期选择弹框
    fun landScape() {
        // Closes the date picker only when its dialog is currently showing.
        if ((datePickerFragment != null) && (datePickerFragment?.getDialog() != null) && datePickerFragment?.getDialog()
                ?.isShowing() == true
        ) {
            if (datePickerFragment != null) {
                datePickerFragment?.dismiss()
            }
        }
    }

    /**
     * Same query as the end of getDayDataSuccess: all custom events of currentDate in one page.
     */
    fun refreshCustomEvent() {
        presenter?.getCustomEventList(
            this,
            mDeviceData?.depId, mDeviceData?.id, "$currentDate 00:00:00", "$currentDate 23:59:59", 1, Int.MAX_VALUE
        )
    }

    fun updateCustomEvent(bean: CustomEventBean) {
        // Replaces the first item with the same id in place and redraws only that row; with no
        // match nothing changes.
        val size: Int = mCustomEventAdapter.mList.size
        for (i in 0 until size) {
            if ((mCustomEventAdapter.mList.get(i)?.id == bean.id)) {
                mCustomEventAdapter.mList.set(i, bean)
                mCustomEventAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    private fun startDownloadEZVideo(deviceFile: EZDeviceRecordFile?) {
        // Sets up an EZ SDK stream download on a TaskManager thread: makes the save directory,
        // builds a new downloader for the record and channel, records the expected length, sets
        // the callback and secret key, posts the watchdog and starts. A null record returns before
        // anything is shown.
        val startTime: Date? = deviceFile?.startTime?.time
        val stopTime: Date? = deviceFile?.stopTime?.time
        KLog.i(TAG, "startDownloadDeviceVideo#start time :$startTime ~ $stopTime")

        val deviceRecord = deviceFile ?: return // 使用 Elvis 操作符处理 null
        // Post-increment: the first download gets 1 and the next gets 2.
        val notificationId = mNotificationId++

        // 初始化下载状态
        setDownloadProgress(0)

        // Progress 0 is requested before the task is queued, so the progress view appears even
        // while the SDK is still being set up.
        val taskManager = getTaskManager() ?: return // 处理 null
        taskManager.submit {
            val rvc = mVideoModel?.mVideoRvc?.value
            val ysMac = rvc?.ysMac
            val ysChannel = rvc?.ysChannel
            val ysAppKey = rvc?.ysAppKey
            val ysName = rvc?.device?.name
            KLog.i(TAG, "rvc ysMac:${ysMac} , ysChannel:${ysChannel} , ysAppKey:${ysAppKey} ,name:${ysName}")

            // 准备保存路径
            val videoSavePath = binding?.layoutVideoProgressView?.videoSavePath ?: ""
            val downloadFile = java.io.File(videoSavePath)
            val dirParent = downloadFile.parentFile
            if (dirParent == null || !dirParent.exists()) {
                downloadFile.parentFile?.mkdirs()
            }

            // 创建下载器
            ezDeviceStreamDownloader = null
            if (ezDeviceStreamDownloader == null) {
                ezDeviceStreamDownloader =
                        EZDeviceStreamDownload(
                                videoSavePath,
                                rvc?.ysMac,
                                (rvc?.ysChannel ?: "0").toInt(),
                                deviceRecord
                        )
            }

            // 计算总时长
            val recordInfoTime =
                    ((mDeviceRecordInfo?.stopTime?.timeInMillis
                            ?: 1L) - (mDeviceRecordInfo?.startTime?.timeInMillis ?: 0L)).toInt() /
                            1000
            // Expected seconds: a 10:00:00 to 10:05:00 record gives 300000 ms, then 300; missing
            // times default to 1 and 0.
            maxLength = recordInfoTime
            progress = 0

            // Built from currentDate and the end label.
            val startAndEndTime =
                    "$currentDate ${binding?.layoutVideoDownloadLayout?.endTv?.text}"
            KLog.i(
                    TAG,
                    "cloud file size mock: ${maxLength}" +
                            " , porgress:${progress} , maxLength:$maxLength"
            )

            // 设置回调
            ezDeviceStreamDownloader?.setStreamDownloadCallback(
                    object : EZStreamDownloadCallbackWithNotify(
                            notificationId,
                            "download video from sdcard",
                            startAndEndTime,
                            downloadStartTime
                    ) {
                        // A completed download removes the watchdog and shows 100 before the base
                        // class posts the done event.
                        override fun onSuccess(filepath: String) {
                            mHandler?.removeCallbacks(countRunnable)
                            setDownloadProgress(100)
                            super.onSuccess(filepath)
                        }
                    }
            )

            // The device mac doubles as the stream's secret key.
            ezDeviceStreamDownloader?.setSecretKey(rvc?.ysMac)

            // 延迟检查
            mHandler.postDelayed(countRunnable, 2000)

            // 启动下载
            ezDeviceStreamDownloader?.start()
        }
    }

    /**
     * Callable from SDK threads: it checks attachment, hops to the UI thread, checks again, then
     * shows the progress view with the given value.
     */
    fun setDownloadProgress(progress: Int) {
        KLog.i(TAG, "set download progress: $progress")

        // 检查 Fragment 是否仍然附加到 Activity
        if (!this.isAdded || this.context == null || activity == null) {
            KLog.w(TAG, "setDownloadProgress: Fragment not attached to activity, skip update")
            return
        }

        try {
            // 确保在 UI 线程执行
            val activity = mActivity
            activity?.runOnUiThread {
                // 再次检查 Fragment 是否仍然有效
                if (!this.isAdded || this.context == null || this.activity == null) {
                    KLog.w(
                            TAG,
                            "setDownloadProgress: Fragment detached during UI thread switch"
                    )
                    return@runOnUiThread
                }

                binding?.layoutVideoSelectTimeLayout?.visibility = View.GONE
                binding?.layoutVideoProgressView?.setProgressBar(progress)
                binding?.layoutVideoProgressView?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            KLog.e(TAG, "setDownloadProgress exception: ${e.message}")
        }
    }

    /**
     * Synchronized so that concurrent first calls share one TaskManager.
     */
    @Synchronized
    protected fun getTaskManager(): TaskManager? {
        if (mTaskManager == null) {
            mTaskManager = TaskManager()
        }
        return mTaskManager
    }

    /**
     * Removes the download watchdog so it cannot run against a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        // 取消未执行的 Runnable
        mHandler?.removeCallbacks(countRunnable)
    }

    /**
     * Base EZ SDK download callback. onSuccess posts a VideoDownloadActionEvent with 100, the file
     * path and the stored start and end, flagged 1 when isTransVideo is true; errors and sizes are
     * only logged.
     */
    open class EZStreamDownloadCallbackWithNotify : EZOpenSDKListener.EZStreamDownloadCallbackEx {
        private var notificationId: Int = 0
        private var notificationTitle: String? = null
        private var downloadStartTime: String? = null
        private var downloadEndTime: String? = null

        private var isTransVideo: Boolean? = false
        private var cloudFile: EZCloudRecordFile? = null

        /**
         * Time constructor; the cloud constructor below leaves both times null.
         */
        constructor(notificationId: Int, notificationTitle: String, _startTime: String?, _endTime: String?, _isTransVideo: Boolean? = false) : super() {
            this.notificationId = notificationId
            this.notificationTitle = notificationTitle
            this.downloadStartTime = _startTime
            this.downloadEndTime = _endTime
            this.isTransVideo = _isTransVideo
        }

        constructor(cloudFile: EZCloudRecordFile?, notificationId: Int, notificationTitle: String) : super() {
            this.cloudFile = cloudFile;
            this.notificationId = notificationId
            this.notificationTitle = notificationTitle
        }

        override fun onDownloadingSize(downloadSize: Int) {
            KLog.i(TAG, "onDownloadingSize####------------>$downloadSize / ${cloudFile?.fileSize}")
            if (cloudFile != null) {
                // Integer percent of the cloud file's size: 512 of 2048 bytes gives 25; without a
                // cloud file only the raw size is logged.
                val pro = ((downloadSize * 100) / cloudFile!!.fileSize);
                KLog.d(TAG, "percent--->$pro")
            }
        }

        override fun onSuccess(filepath: String) {
            KLog.d(TAG, "onSuccess (isTransVideo:$isTransVideo,saved video to $filepath)~")
            val videoDownloadActionEvent =
                    VideoDownloadActionEvent(
                            100,
                            filepath,
                            false,
                            downloadStartTime,
                            downloadEndTime
                    )
            videoDownloadActionEvent.setFlag(if (isTransVideo == true) 1 else 0)
            EventBus.getDefault().post(videoDownloadActionEvent)
        }

        /**
         * The max-connections error gets its own log text; every other code is logged as is.
         */
        override fun onError(code: EZOpenSDKListener.EZStreamDownloadError) {
            KLog.d(
                    TAG,
                    when (code) {
                        EZOpenSDKListener.EZStreamDownloadError
                                .ERROR_EZSTREAM_DOWNLOAD_MAX_CONNECTIONS ->
                                "failed:  device reached max connections!"
                        else -> "failed: $code"
                    }
            );
        }

        override fun onErrorCode(code: Int) {
            KLog.i(TAG, "onErrorCode: $code")
        }
    }

    override fun getBitrate(data: String?) {

    }

    override fun videoDownloadSuccess(data: VideoDownLoadResult?) {

    }

    override fun videoDownloadError(resultCode: String?, errorMessage: String?) {

    }

    override fun getPosListError(resultCode: String?, errorMessage: String?) {

    }

    /**
     * Returns -1; the layout comes from the binding in onCreateView instead.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun fetchData() {
    }

    /**
     * Returns false: no forced fetch on top of the loads that resetData and getDayData start.
     */
    override fun forceFetchData(): Boolean {
        return false
    }
}
