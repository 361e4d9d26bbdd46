package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseCommitResultDialog
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.DateTimeResult
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.User
import com.teldatro.result.RecordBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.BottomSelectMapDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import com.socks.library.KLog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CruiseCommitActivity : ToolbarActivity() {
    var mCommitDialog: MaterialLoadingDialog? = null
    private var dialog: AlertDialog.Builder? = null
    private var companyStr: String? = null
    private var signBackUrl: String? = null
    private var formAdapter: CruiseFormAdapter? = null
    private var dataList: List<ElemeGroupedItem>? = null

    var aMapLocation: DefLocation? = null
    private var approveState = false
    private var audioOutUrl: String? = null
    private var audioPath: String? = null

    @JvmField
    var bottomDialog: BottomCommonDialog? = null
    private var checkType = 0
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null

    @JvmField
    var dutySelectList: List<User>? = null
    var isAll = false
    var mData: CruiseCompleteInfo? = null
    lateinit var binding: ActivityCruiseCommitBinding
    var mLoadingDialog: MaterialLoadingDialog? = null

    /**
     * Uses elapsedRealtime, which is monotonic and not affected by changes to the wall clock. It
     * is captured when the activity object is constructed.
     */
    var lastSyncTime = SystemClock.elapsedRealtime()
    private var managerPath: String? = null

    private var message: String? = null

    private var modifyTitleTv: TextView? = null

    var lastSelectList: List<User> = ArrayList()
    private var personPath: String? = null

    var selectedId = ""

    private var shopId: String? = null
    var signOutNecessary = 0

    private var summaryMessage: String? = null
    private var summaryMessageCache: String? = null
    private var timeTv: TextView? = null
    private var usersLocal: List<User>? = null

    private var onsiteUserVo: User? = null
    private var hasCommit = false
    private var isFromIntrospection = false

    private var recorderUtil: RecorderUtil? = null
    private var resultDialog: CruiseCommitResultDialog? = null

    private var defaultSummary: String? = null
    private var defaultAppendix: String? = null
    private var taskHour = 0
    private var taskMinute = 0
    private var taskSecond = 0
    var mTaskId: String? = null
    private var unApproveState = false
    var onSiteUserId: Int? = -1

    var followSelectedId = ""

    private var isCounting = false
    var mTimeDisposable1: Disposable? = null

    var shopBean: ShopListObj = ShopListObj()
    private var latitude = 0.0
    private var longitude = 0.0
    private var dialogError: MaterialDialog? = null
    private var dialogTimeError: MaterialDialog? = null
    private var unqualifiedDialog: BottomUnqualifiedDialog? = null
    private var isCommitItemError = false
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1
    lateinit var selectMapDialog: BottomSelectMapDialog
    private var isGetCCIds = true

    private var mAdInfo: AdversieObj? = null

    private var pathList: List<String> = ArrayList()
    private var isAllowCancel = true
    private var signOutPicUrl: String? = null

    private var isTemplate = 0
    private var templateName: String? = null
    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = ArrayList()
    private var cruiseTaskList: List<CruiseTask> = ArrayList()
    private var isCoordinate = false
    var isClickStartTime = false
    var mStartTime: String? = null
    var mEndTime: String? = null
    var mTimeDialog: SweetYMDHMDialog? = null
    private var isDestroy = false
    private var mDeviceList: List<Device> = ArrayList()
    val selectFollowUsers: List<User> = ArrayList()
    private var mShopListObj: ShopListObj? = null
    private var mErrorFragment: CruiseErrorFragment? = null

    private var mErrorCallback: (() -> Unit?)? = null

    /**
     * This holds the single one-second timer; setTaskTime starts a new one only when this is null
     * or already disposed.
     */
    private var mTimeDisposable: Disposable? = null
    private var showDrawableLeft = true
    private val unqualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private val qualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private var cruiseFormList: MutableList<CruiseFormBean> = mutableListOf()
    private var formElementList: List<FormElementVo> = ArrayList()

    private var quickExpressionsMap: HashMap<CommitSummaryView, List<QuickExpressionsBean>> =
        hashMapOf()
    private var companys: List<User> = ArrayList()

    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var unCancelSelectList: List<User> = ArrayList()

    var videoDownloadList: List<RecordBean> = ArrayList()
    private var mRuleDialog: RelateItemBottomDialog? = null

    var mVideoDownloadDialog: DownloadListBottomDialog? = null
    private var unqualifiedList: List<CruiseSummaryQnqualifiedBean> = ArrayList()

    companion object {
        private const val TAG = "CruiseCommitActivity"
        // This is the Message.what value that drives the record-button blink in
        // handlerLocalMessage.
        private const val TAG_RECORD = 4097
        private val TYPE_CRUSE_SHOP_PATROL = 0
        private val EXTRA_TASK_ID = "task_id"
        private val EXTRA_SHOP_ID = "shop_id"
        private val EXTRA_IS_FINISH = "is_finish"
        private val EXTRA_IS_ITEM_UNCHECK_ERROR = "is_item_uncheck"
        private val EXTRA_IS_COORDINATE = "is_coordinate"
        private val TYPE_CRUSE_REMOTE = 1
    }

    override fun provideViewBindingView(): View? {
        // binding is lateinit and assigned only here. Any access before this runs throws
        // UninitializedPropertyAccessException.
        binding = ActivityCruiseCommitBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        when (msg?.what) {
            TAG_RECORD -> {
                // 录音按钮左侧红点交替显示，形成闪烁效果
                binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(
                    if (showDrawableLeft) R.drawable.circle_bg_red_radius_16 else R.drawable.circle_bg_transparent_radius_16,
                    0,
                    0,
                    0
                )
                // The flag is flipped after drawing, so the first TAG_RECORD message shows the red
                // dot and each following one alternates. The blink rate is set by whoever sends
                // the messages.
                showDrawableLeft = !showDrawableLeft
            }
        }
    }

    private fun setTaskTime(timeResult: DateTimeResult) {
        // The guard reads the current counters, not the incoming ones. Once any counter has gone
        // negative, later calls are ignored and the timer is never started. Incoming values are
        // not range-checked.
        if (taskHour < 0 || taskMinute < 0 || taskSecond < 0) {
            return
        }

        taskHour = timeResult.hour
        taskMinute = timeResult.minute
        taskSecond = timeResult.second
        setTimeString()
        // The counters were already overwritten above. A running timer keeps its subscription and
        // carries on ticking from the new values, so repeat calls re-sync the clock without adding
        // a second one-second tick.
        if (mTimeDisposable != null && mTimeDisposable?.isDisposed == false) {
            KLog.i(TAG, "计时器已存在，不需要重复启动~")
            return
        }
        isCounting = true
        KLog.i(
            TAG,
            "start开始计时器工作~taskHour:$taskHour,taskMinute:$taskMinute,taskSecond:$taskSecond"
        )
        // 每秒做任务
        mTimeDisposable =
            Flowable.interval(1, TimeUnit.SECONDS).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Ticks still arrive while isCounting is false; they are just skipped. Clearing
                // the flag pauses the clock without disposing the subscription. Ticks are
                // delivered on the main thread, so the counters and timeTv are only touched there.
                if (isCounting) {
                    accelerateSeconds()
                }
            }
    }

    private fun accelerateSeconds() {
        // Carrying only works for seconds in 0..59. A second value above 59 matches neither
        // branch, so the clock stops advancing while the text is still redrawn.
        if (taskSecond < 59) {
            taskSecond++
        } else if (taskSecond == 59) {
            taskSecond = 0
            // Minutes roll into hours at 59, and hours have no upper bound. For example, 0h 59m
            // 59s becomes 1h 0m 0s, and 2h 10m 59s becomes 2h 11m 0s.
            if (taskMinute == 59) {
                taskMinute = 0
                taskHour++
            } else {
                taskMinute++
            }
        }
        setTimeString()
    }

    private fun setTimeString() {
        var showTime = ""
        // Hour and minute parts are left out when they are zero. Seconds are shown whenever
        // minutes and seconds are non-negative. For example, 1h 0m 5s renders the hour part
        // followed by the seconds part, with no minutes.
        if (taskHour > 0) {
            showTime += getString(R.string.cruise_hour, taskHour)
        }
        if (taskMinute > 0) {
            showTime += getString(R.string.cruise_minutes, taskMinute)
        }
        if (taskMinute >= 0 && taskSecond >= 0) {
            showTime += getString(R.string.cruise_seconds, taskSecond)
        }
        // The text can only be blank when minutes or seconds are negative and hours are not
        // positive. In that case timeTv keeps whatever it showed before.
        if (StringUtils.isBlank(showTime)) {
            return
        }
        timeTv?.text = showTime
    }
}
