package com.dallalix.lib_video.fragment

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

class VideoDownloadFragment : BaseMvpFragment<IVideoDownloadView, VideoDownloadPresenter>(), Parcelable, IVideoDownloadView {
    /**
     * 30000 ms, that is 30 seconds.
     */
    private val CONST_MIN_HISTORY_CACHE_TIME: Long = 30000
    lateinit var mCustomEventAdapter: CustomEventAdapter
    private var adapter: ItemEventsAdapter? = null

    private val time: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
    private val zeroTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    lateinit var callback: IVideoActionCallback
    private var videoType: String = "VIDEO_NORMAL"
    private var flag: Int = 2
    private var selectMinutes = 1

    /**
     * 3 小时，3 * 60 * 60 * 1000L
     */
    private val outSideTime = 3 * 60 * 60 * 1000L
    private var mTaskManager: TaskManager? = null // 任务池
    private var mVideoModel: VideoViewModel? = null

    private var hmsDialog: SweetYMDHMDialog? = null
    private var ymdhmsDialog: SweetYMDHMDialog? = null
    var ymdDialog: SweetYMDHMDialog? = null
    private var progress = 0
    var mAlongTime: Long = 0
    var replayTime: Long = 0
    var mDeviceRecordInfo: EZDeviceRecordFile? = null
    private var ezDeviceStreamDownloader: EZDeviceStreamDownload? = null
    private var mDialogBuilder: AlertDialog.Builder? = null
    private var mSpeechMoreFragment: SpeechMoreFragment? = null
    private var mTicketModels = mutableListOf<TicketModel>()
    private val mSpeechKeyWords = mutableListOf<SpeechKeyWord>()
    val mTicketSparseArray = LongSparseArray<Int>()
    private val mSpeechSparseArray = LongSparseArray<Int>()
    private var keyWords = mutableListOf<SpeechKeyWord>()
    private var oldPosition = -1
    private var behindTime = System.currentTimeMillis()
    private var mTimezone = 8f
    private var realSummerTimeStart = ""
    private var realSummerTimeEnd = ""
    var startCalendar = Calendar.getInstance()
    var endCalendar = Calendar.getInstance()
    private var isSelectStart = true
    private var datePickerFragment: DateVideoFragment? = null
    private var ft: FragmentTransaction? = null
    private var videoEventsList = ArrayList<RecordDataExistTimeSegment>()
    var replayList: MutableList<ReplayTimeSelectBean> = ArrayList()
    var recordTypeList: MutableList<ReplayTimeSelectBean> = ArrayList()
    private var isCloudRecord = false
    private var currentTimebarMode = -1
    private var mSkipeSeconds = 15
    private lateinit var mRecordTypeDialog: ReplayTimeDialog
    private var mReplayTimeDialog: ReplayTimeDialog? = null
    private var mSweetDialog: SweetAlertDialog? = null
    var isFirstDownWarning = true
    private var isTouchEnable = true
    var bottomDownWarningDialog: BottomVideoDownWarningDialog? = null
    private var isSummer = false

    // While selectMinutes is -1, moves the end time forward by one second every second, up to 1800 seconds
    private val onSecondRunnable = object : Runnable {
        override fun run() {
            if (selectMinutes == -1 && mAlongTime <= 1800L) {
                // End time is downloadStartTime plus the new mAlongTime in seconds, e.g.
                // mAlongTime 59 becomes 60 and the end lands 60000 ms after the start.
                // downloadStartTime must hold text in "yyyy-MM-dd HH:mm:ss" form for this parse to
                // succeed.
                val times = zeroTimeFormat.parse(downloadStartTime).time + (++mAlongTime) * 1000L
                endCalendar.time = Date(times)
                binding?.layoutVideoDownloadLayout?.endTv?.text = getDateTimeHHMMSS(endCalendar)
                binding?.layoutVideoDownloadLayout?.endDateTv?.text = getDateTimeMMDD(endCalendar)
                updateDownloadText()
                // Clearing pending posts before re-posting keeps a single queued tick, so calling
                // run() again does not make the clock advance twice per second.
                mHandler.removeCallbacks(this)
                mHandler.postDelayed(this, 1000)
            } else {
                mHandler.removeCallbacks(this)
            }
        }
    }
    private var mNotificationId = 1
    private var maxLength = 1
    private var mDeviceData: Device? = null
    private var isSyncFromLandRuler = false
    private var userId: String? = null
    private var downloadStartTime: String? = null
    private var isDrag = false
    private var hasDate = false
    var binding: FragmentVideoDownloadBinding? = null
    private var mHistoryTime: String? = null
    private var isPosClick = false
    private var isSpeechClick = false
    private var mfrom: String? = null
    var linearLayoutManager: LinearLayoutManager? = null
    private var cloudAttendanceDuration: String? = null
    private var suppressAutoPlayOnce = false

    private var mPushStartTime: String? = null

    fun getMPushStartTime(): String? {
        return mPushStartTime
    }

    fun setMPushStartTime(mPushStartTime: String?) {
        this.mPushStartTime = mPushStartTime
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated only once; when the view is recreated, the same rootView and
        // binding are returned instead of being inflated again.
        if (rootView == null) {
            binding = FragmentVideoDownloadBinding.inflate(inflater, container, false)
            rootView = binding?.root
        }
        return rootView
    }

    fun getTimeView(): TimebarView? {
        return binding?.timeBarView
    }

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Defaults to true when no value has been stored yet.
        isFirstDownWarning = EasyDataStore.getData(mActivity, "VIDEO_DOWN_WARN", true)
        // Scoped to the activity, so this fragment shares the VideoViewModel instance with other
        // fragments of that activity.
        mVideoModel = ViewModelProvider(this.requireActivity()).get(VideoViewModel::class.java)
        subscribe()
    }

    private fun subscribe() {
        mVideoModel?.mVideoRvc?.observe(this) { rvc ->
            mTimezone = rvc.timeZone
            val flag = rvc.getSupportDeviceCloudMediaFlag()
            // Cloud recording is offered only when the flag equals 1; a null flag counts as
            // unsupported.
            if (flag == null || flag.toInt() != 1) {
                binding?.cloudSwitchTv?.visibility = View.GONE
                // If the new device has no cloud support while cloud mode is on, the fragment
                // falls back to local recording and the time bar is restyled.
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
            binding?.tvEvents?.visibility = if (permission.moving) View.VISIBLE else View.GONE
            // The POS tag view needs both the moving permission and the "POS_TAG" privilege.
            binding?.viewPos?.visibility =
                if (permission.moving && LoginUtils.isPrivileges("POS_TAG")) View.VISIBLE else View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.timeBarView?.closeMove()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.timeBarView?.recycle()
        binding?.layoutVideoProgressView?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stops the once-a-second tick so it cannot touch the binding after the fragment is
        // destroyed.
        mHandler?.removeCallbacks(onSecondRunnable)
    }

    class TaskManager {
        /**
         * The cached pool creates threads as tasks arrive and reuses idle ones.
         */
        private val mExecutorService: ExecutorService = Executors.newCachedThreadPool()

        fun submit(task: Runnable) {
            mExecutorService.submit(task)
        }
    }

    private val countRunnable = object : Runnable {
        // The fragment is held weakly, and every use re-reads get(), so this runnable does not
        // keep a destroyed fragment alive.
        private val mWeakReference = WeakReference(this@VideoDownloadFragment)
        private var isCountDown = true
        override fun run() {
            KLog.i(TAG, "startCountDown")
            if (mWeakReference.get() != null) {
                isCountDown = true
                var second = 0
                // Runs at most three passes; close() clears isCountDown, which ends the loop and
                // makes any UI posts still queued do nothing.
                while (second < 3 && isCountDown) {
                    (mWeakReference.get() as VideoDownloadFragment?)!!.runOnUiThread { // 在主线程刷新UI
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
                                // On the third pass the download is stopped.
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

        // Clears the countdown flag, drops the queued runnable, hides the loading UI and resets
        // the progress text to "0%".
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

    var pushEndTime: String? = null
    var currentDate: String? = null

    companion object {
        private const val TAG = "VideoDownloadFragment"
        const val LAST_CRUISE_TYPE_LIVE = "0"

        const val LAST_CRUISE_TYPE_REMOTE = "1"
        const val LAST_CRUISE_TYPE_ALL = "2"
        /**
         * Kept in the companion object, so the value is shared by every instance and outlives a
         * single fragment.
         */
        private var cruiseDailyRecords: List<CruiseDailyRecord>? = null
        private var videoCaches: String? = null
    }
}
