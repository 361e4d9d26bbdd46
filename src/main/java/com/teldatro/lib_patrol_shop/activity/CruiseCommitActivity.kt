/*
 * Runs the final submit screen of one inspection task, which is either an on-site patrol (type 0)
 * or a remote inspection (type 1). initViews reads the intent extras, the items saved in SPUtils
 * and the config snapshot, builds the dialogs and the drawer fragment, and starts the score and
 * copy-to loads; getCruiseCommitSave then restores a draft younger than three days and calls
 * hideRemote, which decides which sections are visible. A commit tap runs local checks,
 * checkOutWorkingTime may insert a location and range check, and onCommitCheck either uploads the
 * sign-out photo and audio through OssManager before commitLiveTask or calls
 * commitIntrospectionTask directly. Server replies go to handlerLiveTaskResult on success or to
 * commitLiveTaskSuccessError, which maps codes to dialogs. Leaving with back saves a
 * CruiseSubmitCache draft through saveCache, and a successful commit deletes it with
 * clearDbAndSign.
 */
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
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.common.Constants
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NavigationUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MonthSelectView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_patrol_shop.event.DefaultCC
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.utils.SnackbarUtils
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import kotlin.math.roundToInt
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_common.databinding.DialogCruiseCommitTimeBinding
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.roomdb.AppDatabase
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.content.res.Configuration
import com.amap.api.services.core.AMapException
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.event.shop.SignNameEvent
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache
import java.util.ArrayList
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import android.content.ClipData
import android.content.ClipboardManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.api.OnResponseCallback2
import com.teldatro.event.cruiseshop.CruiseAppendixEvent
import com.teldatro.model.cruise.ContentVo
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.utils.FileUtils
import android.annotation.SuppressLint
import android.view.KeyEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.model.cruise.JSFormElementVo
import java.util.HashMap
import kotlinx.coroutines.async

class CruiseCommitActivity : ToolbarActivity() {
    /**
     * Blocking progress dialog for a submission in flight, created once by startDialog as
     * non-cancelable; the success handler, the error mapper, the failure callbacks and the
     * time-shortfall dialog each dismiss it.
     */
    var mCommitDialog: MaterialLoadingDialog? = null
    /**
     * Builder shared by the relocation prompt and the out-of-range prompt; each use sets its own
     * message and buttons just before show, so the builder holds whatever the last caller set.
     */
    private var dialog: AlertDialog.Builder? = null
    private var companyStr: String? = null
    /**
     * Local file path of the sign-out photo, set from the camera result (possibly replaced by a
     * watermarked copy) or restored from a draft. uploadOssImage sends it as file type 0, and the
     * delete button sets it to null so the commit check asks for a new photo when one is required.
     */
    private var signBackUrl: String? = null
    /**
     * Adapter over formElementList; its click handler opens the form pages in a web view, and the
     * JSFormElementVo handler relies on its list positions matching formElementList positions.
     */
    private var formAdapter: CruiseFormAdapter? = null

    /**
     * Grouped inspection items decoded from the JSON saved under "cruise_detail_items"; stays null
     * when nothing is saved. It feeds the drawer fragment, the video attachment scan and the
     * download dialog's delete handling, which edits the picture lists inside these items in
     * place.
     */
    private var dataList: MutableList<ElemeGroupedItem>? = null

    /**
     * Latest location taken from LocationChangeEvent. Its coordinates give the distance sent with
     * the commit, its address goes into the watermark and the payload, and a null value makes the
     * range fallback show the relocation prompt instead.
     */
    var aMapLocation: DefLocation? = null
    /**
     * Positive evaluation flag; changeApproveState keeps it and unApproveState mutually exclusive,
     * and the commit check requires one of the two when the snapshot demands an evaluation.
     */
    private var approveState = false
    /**
     * Remote URL of the uploaded recording, filled from an OSS result of file type 5 and cleared
     * when the recording is deleted; it is sent as the audio field of commitLiveTask.
     */
    private var audioOutUrl: String? = null
    /**
     * Local path of the current recording, built from the base audio folder, group id, user id and
     * the start time in millis with an .aac suffix, or restored from a draft. A non-empty value
     * puts the recording button into its finished style on restore.
     */
    private var audioPath: String? = null


    /**
     * Shared confirmation sheet for the recorder. Its confirm callback compares the button label
     * it receives with localized strings, so the label set through setDialogStyle decides whether
     * recording starts or the file is deleted.
     */
    internal lateinit var bottomDialog: BottomCommonDialog
    /**
     * Inspection kind from the intent extra "type": TYPE_CRUSE_SHOP_PATROL (0) or
     * TYPE_CRUSE_REMOTE (1). It decides which sections hideRemote shows, which checks the commit
     * tap runs and whether a location check precedes submission.
     */
    private var checkType = 0
    /**
     * Parsed form of configSnapStr; when it is null every requirement guarded by it (signatures,
     * evaluation, responsible person) is skipped by the commit checks.
     */
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null

    /**
     * Users handed to the single-choice responsible-person picker as its current selection.
     */
    @JvmField
    var dutySelectList: List<User>? = null
    var isAll = false
    /**
     * Completion summary of the task: scores and the pass, fail and not-applicable counts as
     * strings. refreshUI renders it, the count labels parse it to decide whether to open the
     * drawer, and showCommitSuccess copies its score display fields into the result.
     */
    var mData: CruiseCompleteInfo? = null
    lateinit var binding: ActivityCruiseCommitBinding
    var mLoadingDialog: MaterialLoadingDialog? = null

    /**
     * Elapsed-realtime stamp reset on every onResume; the commit path writes it to the log.
     */
    var lastSyncTime = SystemClock.elapsedRealtime()
    /**
     * Local image path of the shop-manager signature, delivered with type INTENT_FROM_NORMAL.
     * Together with personPath it is required for patrol commits when the snapshot sets
     * signNecessary, and clearDbAndSign deletes the file after a successful commit.
     */
    private var managerPath: String? = null

    /**
     * Reason for a negative evaluation, emoji-filtered from reasonEt or restored from a draft; the
     * commit check requires it while unApproveState is set. Inside onCommitCheck a local val with
     * the same name shadows this field.
     */
    private var message: String? = null

    private var modifyTitleTv: TextView? = null

    /**
     * Current copy-to selection handed to the multi-choice picker; submitCC replaces it with the
     * server defaults plus appended users.
     */
    var lastSelectList: List<User> = ArrayList()
    /**
     * Local image path of the inspector signature, delivered with type INTENT_FROM_OTHER; it is
     * checked and deleted together with managerPath.
     */
    private var personPath: String? = null

    /**
     * Comma-joined ids of the copy-to users, such as "5,9"; sent as the copy field of the commit
     * and stored in drafts.
     */
    var selectedId = ""

    private var shopId: String? = null
    /**
     * Sign-out photo flag from the "extra_id" extra; 1 makes the photo section visible and
     * required for a patrol outside introspection.
     */
    var signOutNecessary = 0

    /**
     * JSON of the summary answers taken by collectSummary right after checkSummary passes; sent as
     * the summary of either commit request.
     */
    private var summaryMessage: String? = null
    /**
     * Summary text from a restored draft. A JSON array rebuilds the question views with saved
     * answers, other text goes into the free-text editor, and an empty value means the template in
     * defaultSummary is used.
     */
    private var summaryMessageCache: String? = null
    private var timeTv: TextView? = null
    /**
     * Department author list loaded by ccList; submitCC uses positions in it to compute each copy
     * user's dbid, so it has to be loaded before submitCC runs.
     */
    private var usersLocal: List<User>? = null

    /**
     * Responsible person from the intent; when present its name and id preset dutyToTv and
     * onSiteUserId.
     */
    private var onsiteUserVo: User? = null
    /**
     * Set once a commit succeeds. While it is false, onPause calls realSendShopInspection() with
     * default arguments, which only logs.
     */
    private var hasCommit = false
    /**
     * Intent extra "boolean". When true the screen submits through commitIntrospectionTask and
     * hides or skips signatures, the sign-out photo, evaluation, follow users and audio.
     */
    private var isFromIntrospection = false

    private var recorderUtil: RecorderUtil? = null
    private var resultDialog: CruiseCommitResultDialog? = null

    /**
     * JSON template of summary questions from "extra_summary". Non-null enables summary
     * collection; with null both summary builders return "" whatever views exist.
     */
    private var defaultSummary: String? = null
    /**
     * JSON array from "extra_appendix", parsed first as appendix configs and, if that throws, as
     * forms whose elements fill formElementList.
     */
    private var defaultAppendix: String? = null
    /**
     * Elapsed task time shown in the header, advanced once a second by accelerateSeconds while
     * isCounting is true.
     */
    private var taskHour = 0
    private var taskMinute = 0
    private var taskSecond = 0
    var mTaskId: String? = null
    private var unApproveState = false
    /**
     * Id of the responsible person, -1 meaning none; with the snapshot's onsiteUser set to
     * NECESSARY a value of -1 blocks the commit. A draft stores -1 when this is null.
     */
    var onSiteUserId: Int? = -1

    /**
     * Comma-joined ids of the accompanying users, sent with the commit and stored in drafts.
     */
    var followSelectedId = ""

    /**
     * Gate for the once-a-second ticker: onPause clears it and onResume sets it, so time away from
     * the screen does not advance the header clock.
     */
    private var isCounting = false
    /**
     * Disposable tied to recording. When it is set and live, a commit tap or a stop tap disposes
     * it and stops the recorder, and destroyLocation does the same.
     */
    var mTimeDisposable1: Disposable? = null

    /**
     * Store whose coordinates and name feed the map-navigation sheet.
     */
    var shopBean: ShopListObj = ShopListObj()
    /**
     * Last known coordinates copied from location events and sent by getNearShop; an event without
     * a location leaves the earlier values in place.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Error dialog created on first use and reused for every later message.
     */
    private var dialogError: MaterialDialog? = null
    private var dialogTimeError: MaterialDialog? = null


    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog
    /**
     * Set by every showErrorDialog call and returned through EXTRA_IS_ITEM_UNCHECK_ERROR when the
     * screen closes through closeCruiseCommityActivity.
     */
    private var isCommitItemError = false
    /**
     * Ids read from the intent extras, each -1 when absent, and passed unchanged into the commit
     * request.
     */
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1
    lateinit var selectMapDialog: BottomSelectMapDialog
    /**
     * Gates whether submitCC overwrites lastSelectList, selectedId and the copy-to label with the
     * users returned by the server.
     */
    private var isGetCCIds = true

    /**
     * First advertisement from getADInfo, handed to the result dialog; null when none was loaded.
     */
    private var mAdInfo: AdversieObj? = null

    private var pathList: List<String> = ArrayList()
    /**
     * Whether users may remove the default copy-to users. submitCC sets it from "isAllowCancell",
     * and when false the picker receives unCancelSelectList as users it must keep.
     */
    private var isAllowCancel = true
    /**
     * Remote URL of the sign-out photo taken from an OSS result of file type 0; keeps its earlier
     * value, initially null, when no photo is uploaded.
     */
    private var signOutPicUrl: String? = null

    /**
     * "is_template" extra, passed with the result filter to the drawer fragment's refreshData.
     */
    private var isTemplate = 0
    private var templateName: String? = null
    /**
     * Appendix configurations edited in CruiseAppendixActivity. CruiseAppendixEvent or a draft
     * replaces the list; onCommitCheck validates it and both commit requests send it.
     */
    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = ArrayList()
    //今日执行
    private var cruiseTaskList: MutableList<CruiseTask> = ArrayList() //今日执行
    private var isCoordinate = false
    /**
     * Tells the shared date-time dialog which bound it edits; the start and end buttons set it
     * before showing the dialog.
     */
    var isClickStartTime = false
    /**
     * Inspection period bounds as "yyyy-MM-dd HH:mm:ss" strings, loaded by getCheckTime and edited
     * through mTimeDialog; both are sent with commitLiveTask.
     */
    var mStartTime: String? = null
    var mEndTime: String? = null
    var mTimeDialog: SweetYMDHMDialog? = null
    /**
     * Set by the first destroyLocation call so its cleanup runs once; once set, location events no
     * longer reach range validation unless the loading dialog is showing.
     */
    private var isDestroy = false
    /**
     * Devices of the shop for remote inspection; startCruiseShopActivity refuses to open the
     * remote page while this list is empty.
     */
    private var mDeviceList: List<Device> = ArrayList()
    val selectFollowUsers: MutableList<User> = mutableListOf()
    /**
     * Shop from the "shop_list" extra. Its coordinates give the commit distance, with 0 used for
     * missing values, and its name goes into the sign-out photo watermark.
     */
    private var mShopListObj: ShopListObj? = null
    /**
     * Drawer fragment listing items by result; created and added once in initViews.
     */
    private var mErrorFragment: CruiseErrorFragment? = null

    /**
     * Action run when the current error dialog is confirmed; each showErrorDialog call replaces
     * it, so only the latest dialog's action runs.
     */
    private var mErrorCallback: (() -> Unit?)? = null

    /**
     * The once-a-second ticker started by setTaskTime; while it is live, further setTaskTime calls
     * only reset the counters.
     */
    private var mTimeDisposable: Disposable? = null
    /**
     * Which drawable the next TAG_RECORD message shows; flipped on every message to blink the dot.
     */
    private var showDrawableLeft = true
    /**
     * Quick phrases from the current shop's recent summaries; getCurrentShopSummary appends to it
     * on every response.
     */
    private val unqualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private val qualifiedExpressionsList: MutableList<QuickExpressionsBean> = mutableListOf()
    private var cruiseFormList: MutableList<CruiseFormBean> = mutableListOf()
    private var formElementList: MutableList<FormElementVo> = mutableListOf()

    /**
     * Phrases last confirmed for each summary view, keyed by the view object itself; views rebuilt
     * from JSON are new keys, so earlier choices are not found for them.
     */
    private var quickExpressionsMap: HashMap<CommitSummaryView, List<QuickExpressionsBean>> =
        hashMapOf()
    private var companys: List<User> = ArrayList()

    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    /**
     * Default copy-to users that may not be removed, set by submitCC when cancelling is
     * disallowed.
     */
    private var unCancelSelectList: List<User> = ArrayList()


    /**
     * Video attachments of the items, rebuilt by checkDownloadingVideoState and flagged downloaded
     * or not by updateDownloadVideoState.
     */
    var videoDownloadList: MutableList<RecordBean> = ArrayList()
    private var mRuleDialog: RelateItemBottomDialog? = null

    var mVideoDownloadDialog: DownloadListBottomDialog? = null
    /**
     * Evaluation groups loaded by getEvaluationDescription; isHasDescriptions checks whether any
     * group has entries.
     */
    private var unqualifiedList: List<CruiseSummaryQnqualifiedBean> = ArrayList()

    companion object {
        private const val TAG = "CruiseCommitActivity"
        // Message what-code handled by handlerLocalMessage to blink the recording dot.
        private const val TAG_RECORD = 4097
        private const val TYPE_CRUSE_SHOP_PATROL = 0

        // Intent keys; EXTRA_IS_FINISH and EXTRA_IS_ITEM_UNCHECK_ERROR are written into the result
        // this screen returns with code 8225.
        val EXTRA_TASK_ID = "task_id"
        val EXTRA_SHOP_ID = "shop_id"
        val EXTRA_IS_FINISH = "is_finish"
        val EXTRA_IS_ITEM_UNCHECK_ERROR = "is_item_uncheck"
        val EXTRA_IS_COORDINATE = "extra_is_coordinate"

        /**
         * 远程巡检，远程走访
         */
        private const val TYPE_CRUSE_REMOTE = 1
    }

    /**
     * Assigns the lateinit binding; every member that reads binding depends on this having run
     * first.
     */
    override fun provideViewBindingView(): View? {
        binding = ActivityCruiseCommitBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    /**
     * Each TAG_RECORD message swaps the recording button's left drawable between the red dot and a
     * transparent circle and flips showDrawableLeft, so the dot blinks at whatever rate these
     * messages arrive.
     */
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
                showDrawableLeft = !showDrawableLeft
            }
        }
    }

    /**
     * Seeds the header clock from a parsed duration and starts a once-a-second ticker. When a live
     * ticker already exists only the counters and label are reset, so repeated calls never run two
     * tickers at once.
     */
    private fun setTaskTime(timeResult: DateTimeResult) {
        // A result with any negative field is ignored.
        if (timeResult.hour < 0 || timeResult.minute < 0 || timeResult.second < 0) {
            return
        }

        taskHour = timeResult.hour
        taskMinute = timeResult.minute
        taskSecond = timeResult.second
        setTimeString()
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
                // Ticks are buffered under backpressure and delivered on the main thread, so the
                // counters and the label change only there; ticks that arrive while isCounting is
                // false are dropped, not caught up later.
                if (isCounting) {
                    accelerateSeconds()
                }
            }
    }

    /**
     * Advances the clock by one second with carries: 0:12:59 becomes 0:13:00 and 1:59:59 becomes
     * 2:00:00. Hours have no upper limit.
     */
    private fun accelerateSeconds() {
        if (taskSecond < 59) {
            taskSecond++
        } else if (taskSecond == 59) {
            taskSecond = 0
            if (taskMinute == 59) {
                taskMinute = 0
                taskHour++
            } else {
                taskMinute++
            }
        }
        setTimeString()
    }

    /**
     * Builds the label from localized parts: hours only when above zero, minutes only when above
     * zero, seconds whenever minutes and seconds are non-negative. For 1 h 0 min 5 s the minutes
     * part is left out, giving the hour text followed by the seconds text. A blank result leaves
     * the old label.
     */
    private fun setTimeString() {
        var showTime = ""
        if (taskHour > 0) {
            showTime += getString(R.string.cruise_hour, taskHour)
        }
        if (taskMinute > 0) {
            showTime += getString(R.string.cruise_minutes, taskMinute)
        }
        if (taskMinute >= 0 && taskSecond >= 0) {
            showTime += getString(R.string.cruise_seconds, taskSecond)
        }
        if (StringUtils.isBlank(showTime)) {
            return
        }
        timeTv?.text = showTime
    }


    /**
     * Registers the click and text listeners of the screen. The commit button runs its local
     * checks in a fixed order and reaches checkOutWorkingTime only when every check passes.
     */
    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener {
            KLog.i("CruiseCommitActivity", "on navigation back isCoordinate:$isCoordinate")
            goBack(it)
        }

        // Opens the single-choice responsible-person picker scoped to the shop; the shop id is
        // parsed to an int, with "-1" used when it is null, and a non-numeric id makes parseInt
        // throw.
        binding.dutyToTv.setOnClickListener { view ->

            ContactManager.openContact(this, "CONTACT_SINGLE", "CONTACT_TAG_NORMAL", null, false, false,
                false, false, -1, dutySelectList, null, false, getString(R.string.select_responsible_person), 0,
                CruiseCommitActivityAddEvents2Callback(this), true, Integer.parseInt(shopId ?: "-1"), false, true)
        }

        // Opens the multi-choice copy-to picker with lastSelectList preselected and usersLocal as
        // candidates; when cancelling is disallowed the default users go in as users that cannot
        // be removed.
        binding.copyToTv.setOnClickListener {


            ContactManager.openServiceContact(mContext, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                    "", isAll, true, false, false, -1, lastSelectList,
                    null, usersLocal, "",
                    -1, true,
                    if (isAllowCancel) null else unCancelSelectList,
                    CruiseCommitActivityAddEvents3Callback(this),
                    true, Integer.parseInt(shopId ?: "-1"))
        }

        binding.followTv.setOnClickListener {
            ContactManager.openContact(this, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                null, false, true, false, false, -1, selectFollowUsers, null, false,
                getString(R.string.select_accompany_person), 0, CruiseCommitActivityAddEvents4Callback(this),
                true, Integer.parseInt(shopId ?: "-1"), false, true)
        }

        // Opens the signature page tagged INTENT_FROM_NORMAL; the SignNameEvent that carries this
        // type fills managerPath. Taps the repeat-click check flags within 600 ms are ignored.
        binding.tipsShopperSignTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    OvoRouter
                            .build("/lib_patrol_shop/SignNameActivity")
                            .withString("type", "INTENT_FROM_NORMAL")
                            .withString("title", getString(R.string.shop_manager_sign))
                            .navigation()
                }
            }
        })

        // Same page tagged INTENT_FROM_OTHER; the matching SignNameEvent fills personPath.
        binding.tipsSignTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    OvoRouter
                            .build("/lib_patrol_shop/SignNameActivity")
                            .withString("type", "INTENT_FROM_OTHER")
                            .withString("title", getString(R.string.cruise_shop_person_sign))
                            .navigation()
                }
            }
        })


        binding.resignTv.setOnClickListener(CruiseCommitActivityAddEvents7Listener())


        // throttleFirst keeps only the first tap in any two-second window, so a double tap cannot
        // start two submissions.
        RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            KLog.i("CruiseCommitActivity", "commit task click!")

            // A live recording is stopped before any check so the audio file is complete by the
            // time it may be uploaded.
            if(mTimeDisposable1 != null && mTimeDisposable1 !=null && !mTimeDisposable1!!.isDisposed){

                mTimeDisposable1!!.dispose()
                mTimeDisposable1 = null

                if(recorderUtil != null){
                    recorderUtil!!.stopRecording()
                }
            }

            // checkSummary shows its own toast for the first unanswered required question, so this
            // branch returns silently.
            if(!checkSummary()){
                return@subscribe
            }
            summaryMessage = collectSummary()


            // Patrol commits outside introspection need both signatures when the snapshot sets
            // signNecessary; the manager signature is checked first, so each tap reports at most
            // one missing item.
            if (checkType === TYPE_CRUSE_SHOP_PATROL && TextUtils.isEmpty(managerPath) && configSnapBean != null && configSnapBean!!.signNecessary && !isFromIntrospection) {
                showErrorDialog(getString(R.string.tips_lost_shop_sign))
                return@subscribe
            }

            if (checkType === TYPE_CRUSE_SHOP_PATROL && TextUtils.isEmpty(personPath) && configSnapBean != null && configSnapBean!!.signNecessary && !isFromIntrospection) {
                showErrorDialog(getString(R.string.tips_lost_person_sign))
                return@subscribe
            }

            // With signOutNecessary 1 a patrol commit outside introspection cannot go on until a
            // sign-out photo exists.
            if (signOutNecessary == 1 && checkType === TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection && TextUtils.isEmpty(signBackUrl)) {

                showErrorDialog(getString(R.string.cruise_please_takephoto_signback))
                return@subscribe
            }

            //审批判断
            if (configSnapBean != null && configSnapBean!!.evaluationNecessary && checkType === TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                // When evaluation is required, one of the two choices must be picked, and the
                // negative choice also needs a non-empty reason.
                if (!approveState && !unApproveState) {
                    showErrorDialog(getString(R.string.cruise_please_approve))
                    return@subscribe
                } else {
                    if (unApproveState && TextUtils.isEmpty(message)) {
                        showErrorDialog(getString(R.string.cruise_please_unapprove_reason))
                        return@subscribe
                    }
                }

            }


            //责称人必填项
            if(configSnapBean?.onsiteUser == "NECESSARY" && onSiteUserId != null && onSiteUserId ==-1){
                // The responsible person is mandatory when the snapshot marks onsiteUser as
                // NECESSARY; only the value -1 blocks here, a null id passes.
                ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.responsible_person_not_be_empty))
                return@subscribe
            }

            // All local checks passed; checkOutWorkingTime decides whether a location check comes
            // before submission.
            checkOutWorkingTime()

        }

        binding.commitDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Counter shows the raw character count of the free-text description.
                binding.commitDescCount.text = s.length.toString()

            }
        })

        binding.wrongTv.setOnClickListener {

            // The count labels open the drawer filtered by result: wrongTv passes 0, rightTv 1 and
            // unfitTv -1, each only when its count from mData parses above zero. A missing count
            // reads as "0"; a non-numeric one makes parseInt throw.
            if (Integer.parseInt(mData?.notPassCount ?: "0") > 0) {

                triggerErrorList(0)
            }
        }

        binding.rightTv.setOnClickListener {

            if (Integer.parseInt(mData?.passCount ?: "0") > 0) {

                triggerErrorList(1)
            }
        }

        binding.unfitTv.setOnClickListener {

            if (Integer.parseInt(mData?.notWorkCount ?: "0") > 0) {

                triggerErrorList(-1)
            }
        }

        binding.cruiseShopTakePhoto.setOnClickListener {
            goToCamera()
        }

        binding.cruiseTakePhoto.setOnClickListener {
            OvoRouter.build("/app/MemberShipImageViewActivity").withString("IMAGE_URL", signBackUrl).navigation()
        }

        binding.cruiseTakePhotoDelete.setOnClickListener {

            // Clears the sign-out photo and brings back the take-photo button, so the commit check
            // asks for a new photo when one is required.
            binding.cruiseShopTakePhoto.visibility = View.VISIBLE
            binding.cruiseTakePhotoDelete.visibility = View.GONE
            binding.cruiseTakePhoto.visibility = View.GONE
            signBackUrl = null
        }

        binding.tagDutyTo.setOnClickListener {
            ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.tip_cruise_duty_help))
        }



        RxTextView.afterTextChangeEvents(binding.reasonEt).subscribe {
            // Stores the emoji-filtered reason; the counter shows the filtered length, which can
            // differ from what was typed.
            message = it.editable()?.let { editable ->
                EmojiFilter.convertToMsg(editable)
            }
            binding.tvReasonNum.text = String.format(getString(R.string.str_limit_length), message?.length)
        }

        // A tap on the choice already selected does nothing, so the styles are only rebuilt on a
        // real change.
        binding.btvApprove.setOnClickListener { if (!approveState) changeApproveState(0) }
        binding.btvNoApprove.setOnClickListener { if (!unApproveState) changeApproveState(1) }

        binding.cslAppendix.setOnClickListener {
            // The appendix editor opens only when appendix configs exist; forms are reached
            // through the form list instead.
            if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
                val bundle = Bundle()
                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                readyGo(CruiseAppendixActivity::class.java, bundle)
            }
        }

        binding.ifvUnrecord.setOnClickListener {
            // Asks for the audio recording permission; the callback object built with this
            // activity decides what happens after the answer.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
                    getString(R.string.access_audio_permissions),
                    "AUDIO", CruiseCommitActivityAddEvents21Callback(this),
                    Manifest.permission.RECORD_AUDIO)

        }

        binding.btvRecord.setOnClickListener {
            // The button text tells the state: while it shows the recording label a tap stops the
            // recorder and switches to the finished green style with a remove icon; in any other
            // state the tap asks through bottomDialog whether to delete the recording.
            if(binding.btvRecord.text.toString() == getString(R.string.recording)){
                if(mTimeDisposable1 !=null) mTimeDisposable1?.dispose()
                mTimeDisposable1 = null

                if(recorderUtil != null){
                    recorderUtil!!.stopRecording()
                }
                binding.btvRecord.setText(getString(R.string.finish_record))
                binding.btvRecord.setContentColor(ContextCompat.getColor(this@CruiseCommitActivity,R.color.color_0F1CBB61))
                binding.btvRecord.setTextColor(ContextCompat.getColor(this@CruiseCommitActivity,R.color.color_FF1CBB61))
                binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ico_remove,0)
            }else {
                bottomDialog.setDialogStyle(getString(R.string.you_want_delete_recording), getString(R.string.delete_record), ContextCompat.getColor(this@CruiseCommitActivity, R.color.color_FFFF1111))
                bottomDialog.showDialog()
            }
        }

        binding.btvStartTime.setOnClickListener {
            // The shared dialog opens at the current bound; isClickStartTime tells its confirm
            // callback which bound to validate and update.
            isClickStartTime = true
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mStartTime))
            mTimeDialog?.show()
        }

        binding.btvEndTime.setOnClickListener {
            isClickStartTime = false
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mEndTime))
            mTimeDialog?.show()
        }

    }

    /**
     * Routes a validated commit. Remote tasks submit at once with isInRange -1; patrol tasks first
     * fetch a location when the company config asks for it (getDepLocation under introspection,
     * getIsFixPosition otherwise), and that path reaches submission through the location event,
     * postLocationValidate and showOutOfAreaDialog. Other kinds do nothing.
     */
    private fun checkOutWorkingTime() {
        when (checkType) {
            TYPE_CRUSE_REMOTE -> {
                KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                realSendShopInspection(-1, true)
            }
            TYPE_CRUSE_SHOP_PATROL -> {
                if (isFromIntrospection) {
                    if (CompanyConfigUtils.getDepLocation(applicationContext)) {
                        KLog.i("CruiseCommitActivity", "show location invoked!")
                        showLocation()
                        return
                    } else {
                        KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                        realSendShopInspection(-1, true)
                        return
                    }
                }
//                巡检提交检查
                if (CompanyConfigUtils.getIsFixPosition(applicationContext)) {
                    KLog.i("CruiseCommitActivity", "show location invoked!")
                    showLocation()
                } else {
                    KLog.i("CruiseCommitActivity", "onCommitCheck invoked!")
                    realSendShopInspection(-1, true)
                }
            }
            else -> {

            }
        }

    }


    /**
     * 描述缓存
     */
    private fun cacheSummary(): String {
        // Draft form of the summary: a JSON array of each CommitSummaryView's config, or "" when
        // no template was given or no views exist. Every child of commitDescRv must be a
        // CommitSummaryView or the cast throws.
        if (defaultSummary != null) {
            val list: MutableList<CommitSummaryResult> = ArrayList()
            if (binding.commitDescRv.childCount > 0) {
                for (view: View in binding.commitDescRv.children) {
                    val summaryView: CommitSummaryView = view as CommitSummaryView
                    list.add(summaryView.config)
                }
            }
            return if (!list.isEmpty()) {
                GsonUtils.toJson(list)
            } else ""
        }
        return ""
    }

    /**
     * Builds the summary sent on commit the same way cacheSummary builds the draft copy, from the
     * current configs of the question views.
     */
    private fun collectSummary(): String {
        if (defaultSummary != null) {
            val list: MutableList<CommitSummaryResult> = ArrayList()
            if (binding.commitDescRv.childCount > 0) {
                for (view: View in binding.commitDescRv.children) {
                    val summaryView: CommitSummaryView = view as CommitSummaryView
                    list.add(summaryView.config)
                }
            }
            return if (!list.isEmpty()) {
                GsonUtils.toJson(list)
            } else ""
        }
        return ""
    }

    private fun checkSummary(): Boolean {
        // Returns false at the first view whose answer is empty and whose isNull flag is 1,
        // toasting the input prompt with that view's question; unanswered optional questions pass,
        // and no views at all returns true.
        if (binding.commitDescRv.childCount > 0) {
            for (view: View in binding.commitDescRv.children) {
                val summaryView: CommitSummaryView = view as CommitSummaryView
                val config: CommitSummaryResult = summaryView.config
                if (TextUtils.isEmpty(config.answer)) {
                    if (config.isNull == 1) {
                        ToastUtil.showToast(
                            applicationContext,
                            getString(R.string.service_input) + summaryView.config.question
                        )
                        return false
                    }
                }
            }
        }
        return true
    }

    override fun initViews() {
        // Reads the intent extras and stored items, builds the dialogs and the drawer fragment,
        // and starts the network loads. Draft restoration runs asynchronously, and its final
        // hideRemote call settles which sections are visible.
        KLog.i("CruiseCommitActivity", "initViews()~")
        //表单
        formAdapter = CruiseFormAdapter(this) { clickPosition ->
            run {
                // Forms that already have a flow id above zero open their filled record, passing
                // record id and flow id; others open the apply page with form name and id. The
                // position comes from the adapter and indexes formElementList directly.
                if (formElementList[clickPosition].formFlowId != null && formElementList[clickPosition].formFlowId!! > 0) {
                    WebViewIntentUtils.startNewWebView(
                        85,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=${mTaskId}&formId=${formElementList[clickPosition].formRecordId}&flowId=${formElementList[clickPosition].formFlowId}&type=apply",
                        formElementList[clickPosition].formName
                    )
                } else {
                    WebViewIntentUtils.startNewWebView(
                        84,
                        null,
                        null,
                        "webview/app-examine-add-approve/index.html#/apply?inspectId=${mTaskId}&formName=${formElementList[clickPosition].formName}&formId=${formElementList[clickPosition].formId}",
                        formElementList[clickPosition].formName
                    )
                }

            }
        }
        binding.recycleCruiseForm.layoutManager = LinearLayoutManager(this)
        binding.recycleCruiseForm.adapter = formAdapter

        // On confirm the chosen phrases are remembered for that summary view so reopening the
        // dialog shows them, and the description becomes the view's content.
        unqualifiedDialog =
            BottomUnqualifiedDialog(this, intent.getIntExtra("type", TYPE_CRUSE_SHOP_PATROL), object : BottomUnqualifiedDialog.OnDialogClickListener {
                override fun onConfirmClick(summaryView: CommitSummaryView?, description: String, list : List<QuickExpressionsBean>) {
                    quickExpressionsMap[summaryView!!] = list
                    summaryView?.setContent(description.toString())
                    unqualifiedDialog.dismissDialog()
                }

            })

        // Header from lib_video resources holding the title and the elapsed-time label that
        // setTimeString writes to.
        val headerTitle = layoutInflater.inflate(com.oblaria.lib_video.R.layout.header_cruise_commit,null)
        modifyTitleTv = headerTitle.findViewById<TextView>(com.oblaria.lib_video.R.id.shop_name_tv)
        timeTv =  headerTitle.findViewById<TextView>(com.oblaria.lib_video.R.id.time_tv)



        setCustomHeaderLayout(headerTitle)
        modifyTitleTv?.text = getString(R.string.inspect_commit_complete)

        // Items saved as JSON under "cruise_detail_items"; after clearDbAndSign stores "[]" this
        // yields an empty list. A stored value that Gson decodes to null would make the non-null
        // assertion throw.
        val json =
            SPUtils.getInstance(applicationContext).getString("cruise_detail_items")
        if (json != null) {
            val type = object : TypeToken<List<ElemeGroupedItem>>() {}.type
            val gson = Gson()
            val nbaList: List<ElemeGroupedItem>? = gson.fromJson(json, type)
            dataList = mutableListOf<ElemeGroupedItem>()
            dataList!!.addAll(nbaList!!)
        }
        signOutNecessary = intent.getIntExtra("extra_id", 0)
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID)
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        isCoordinate = intent.getBooleanExtra(EXTRA_IS_COORDINATE, false)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        checkType = intent.getIntExtra("type", TYPE_CRUSE_SHOP_PATROL)
        planDetailId = intent.extras?.getInt("planDetailId", -1) ?: -1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?: -1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?: -1
        inspectionTemplateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        isFromIntrospection = intent.extras?.getBoolean("boolean") ?: false
        isTemplate = intent.extras?.getInt("is_template", 0) ?: 0
        defaultSummary = intent.extras?.getString("extra_summary")
        defaultAppendix = intent.extras?.getString("extra_appendix")
        companyStr = intent.extras?.getString("extra_companys") ?: ""
        onsiteUserVo =
            intent.getSerializableExtra("extra_onsiteUserVo") as User?
        configSnapStr = intent.extras?.getString("extra_configSnap")

        KLog.i("CruiseCommitActivity", "page time :" + intent.getLongExtra("LEAVE_TIME",0) + " ~")
        // LEAVE_TIME arrives in milliseconds and is divided by 1000 before formatting, so the
        // header clock starts from that value in seconds.
        setTaskTime(
            DateChangeUtils.formatSecondsTime(
                intent.getLongExtra("LEAVE_TIME", 0L) / 1000
            )
        )

        // Snapshot of the inspection rules decoded from "extra_configSnap"; most visibility and
        // commit checks below read it.
        configSnapBean = GsonUtils.fromJson(
            configSnapStr, ConfigSnap::class.java
        )
        // 开启巡检时段的远程巡店：显示时段选择
        if (configSnapBean != null && configSnapBean!!.inspectionPeriodIsOpen && checkType == TYPE_CRUSE_REMOTE) {
            // Only remote tasks with the inspection period switched on get the period editor. The
            // confirm callback builds the Date with the legacy constructor, hence year minus 1900
            // and a zero-based month.
            mTimeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    val date = Date(year - 1900, month - 1, day, hour, minute, second)
                    val dataStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                    // A start pick must be strictly before the current end; an end pick must be
                    // strictly after the start and strictly before now. A rejected pick toasts and
                    // returns before dismiss, so the dialog stays open.
                    if (isClickStartTime) {
                        if (DateChangeUtils.transForMills(dataStr) >= DateChangeUtils.transForMills(
                                mEndTime
                            )
                        ) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.handover_starttime_no_large_endtime)
                            )
                            return
                        }
                        mStartTime = dataStr
                        binding.btvStartTime.text = dataStr
                    } else {
                        if (DateChangeUtils.transForMills(dataStr) <= DateChangeUtils.transForMills(
                                mStartTime
                            )
                        ) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.handover_endtime_no_small_starttime)
                            )
                            return
                        }
                        if (DateChangeUtils.transForMills(dataStr) >= System.currentTimeMillis()) {
                            ToastUtil.showToast(
                                this@CruiseCommitActivity,
                                getString(R.string.endtime_no_exce_current_time)
                            )
                            return
                        }
                        mEndTime = dataStr
                        binding.btvEndTime.text = dataStr
                    }
                    mTimeDialog?.dismiss()
                }

                override fun cancel() {
                    mTimeDialog?.dismiss()
                }
            }, 4)
            binding.cslInspectionPeriod.visibility = View.VISIBLE
            // Loads the current period bounds from the server into mStartTime and mEndTime and
            // their buttons.
            getCheckTime(mTaskId);
        }

        // Follow users from "extra_companys": names and ids are joined with commas and the
        // trailing comma cut, so users A (3) and B (7) give the label "A,B" and the ids "3,7".
        if (!TextUtils.isEmpty(companyStr)) {
            binding.dutyToTv.text = onsiteUserVo?.showName
            onSiteUserId = onsiteUserVo?.id
            companys = GsonUtils.fromJson(
                companyStr,
                object : TypeToken<MutableList<User>>() {}.type
            )
            selectFollowUsers.clear()
            selectFollowUsers.addAll(companys!!)
            val nameSb = StringBuilder()
            val idSb = StringBuilder()
            for (user in selectFollowUsers) {
                nameSb.append(user?.showName).append(",")
                idSb.append(user?.id).append(",")
            }
            binding.followTv.text = nameSb.toString().substring(0, nameSb.toString().length - 1)
            followSelectedId = idSb.toString().substring(0, idSb.toString().length - 1)
        }
        if(onsiteUserVo!=null){
            binding.dutyToTv.text = onsiteUserVo?.showName
            onSiteUserId = onsiteUserVo?.id
        }

        recorderUtil = RecorderUtil(this)
        // Confirm branches on the label: the start label creates a new .aac path under the user's
        // folder, makes the folder and starts recording; the delete label removes the file, clears
        // the uploaded URL and restores the red-dot recording style. audioPath is cleared only
        // when the file existed.
        bottomDialog = BottomCommonDialog(this,
            object : BottomCommonDialog.OnDialogClickListener {
                override fun onConfirmClick(fristName: String) {
                    bottomDialog.dismissDialog()
                    if (fristName == getString(R.string.start_recording)) {//开始录音
                        binding.ifvUnrecord.visibility = View.GONE
                        binding.btvRecord.visibility = View.VISIBLE
                        audioPath =
                            Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/" + System.currentTimeMillis() + ".aac"
                        recorderUtil?.setAudioFilePath(audioPath)
                        BitmapUtils.setDirs(
                            Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/"
                        )
                        recorderUtil?.startRecording()
                    } else if (fristName == getString(R.string.delete_record)) {//删除录音
                        binding.ifvUnrecord.visibility = View.VISIBLE
                        binding.btvRecord.visibility = View.GONE
                        val file = File(audioPath)
                        if (file.exists()) {
                            file.delete()
                            audioPath = null
                        }
                        audioOutUrl = null
                        binding.btvRecord.text = getString(R.string.recording)
                        binding.btvRecord.setContentColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_0FFF1111
                            )
                        )  // 设置浅红色背景
                        binding.btvRecord.setTextColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_FFFF1111
                            )
                        ) // 设置文本颜色为红色
                        // 设置红色的小点为drawableLeft
                        binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.circle_bg_red_radius_16,  // 红色小点drawableLeft
                            0, // drawableTop
                            0, // drawableRight
                            0 // drawableBottom
                        )

                    }
                }
            })

        // Navigation sheet: items 0 to 3 pick one of four map jumps on NavigationUtils, all using
        // shopBean's coordinates; the cancel action just dismisses the sheet.
        selectMapDialog = BottomSelectMapDialog(this, { selectMapDialog.dismissDialog() },
            { item ->
                when (item) {
                    0 -> {
                        NavigationUtils.getInstance()
                            ?.jumpGaoDeLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                " "
                            )
                    }

                    1 -> {
                        NavigationUtils.getInstance()
                            ?.jumpBaiduLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                ""
                            )
                    }

                    2 -> {
                        NavigationUtils.getInstance()
                            ?.jumpTengxunLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble(),
                                shopBean.name
                            )
                    }

                    3 -> {
                        NavigationUtils.getInstance()
                            ?.jumpGoogleLatLon(
                                this,
                                shopBean.latitude.toDouble(),
                                shopBean.longitude.toDouble()
                            )
                    }
                }
            })

        KLog.i("CruiseCommitActivity", "appendix:" + defaultAppendix)
        // The appendix string is parsed as appendix configs first. Any exception is taken to mean
        // it holds forms; the fallback parse flattens every form's elements into formElementList,
        // which the form card later shows.
        try {
            if (null != defaultAppendix) {
                cruiseCheckConfigList =
                    JSON.parseArray<CruiseCheckConfigBean>(defaultAppendix, CruiseCheckConfigBean::class.java)
            }

        } catch (jsonException: Exception) {
            //可能是巡检表单 解析错误
            cruiseFormList = JSON.parseArray<CruiseFormBean>(defaultAppendix, CruiseFormBean::class.java)
            for (formBean in cruiseFormList) {
                for (element in formBean.formElementVos) {
                    formElementList.add(element)
                }
            }
        }

        // Restores a draft on a coroutine; its result is applied after initViews has returned.
        getCruiseCommitSave()

        // Shows the sign-out photo section under the same conditions the commit check uses.
        if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            binding.tvSignoutTitle.visibility = View.VISIBLE
            binding.flSignout.visibility = View.VISIBLE
        }
        // While the description holds more lines than maxLines, the parent is asked not to
        // intercept touches so the field scrolls itself, and the request is released on ACTION_UP.
        // Returning false leaves normal touch handling to the EditText.
        binding.commitDescEt.setOnTouchListener { v, event ->
            val textInputEditText: TextInputEditText = binding.commitDescEt
            if (canVerticalScroll(textInputEditText)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // The drawer fragment is created and added once; of its callbacks only the standard and
        // rule dialogs do anything here.
        if (mErrorFragment == null) {
            mErrorFragment = CruiseErrorFragment.getInstance(
                applicationContext,
                mTaskId,
                shopId,
                checkType,
                false,
                dataList
            )
            addFragment(R.id.error_frame_layout, mErrorFragment, false)
        }
        if (null != mErrorFragment) {
            mErrorFragment?.setCallBack(object : CruiseErrorFragment.ICruiseShopFragmentCallBack {


                override fun onClickPhoto(view: View?, transform: String?, bundle: Bundle?) {

                }

                override fun onQuickPhoto(transform: String?, bundle: Bundle?) {
                }

                override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
                }


                override fun onShowStandardPics(
                    standardBean: ShopStandardBean?,
                    standardDesc: String?,
                    hasIssueLight: Boolean
                ) {
                    showStandardDialog(standardBean, standardDesc, hasIssueLight)
                }

                override fun onShowRuleDescription(ruleDescription: CruiseShopDBviewListObj?) {
                    showRuleDialog(ruleDescription)

                }

                override fun onFailPictureSuccesss(position: Int, createTime: String?) {}


            })
        }
        // Loads completion info; the callback object receives this activity and the being-acquired
        // loading text.
        getTaskCompleteInfo(this, mTaskId)

        val versionUtil = VersionUtil.getInstance(this)
        // The isOpretail build uses 10sp labels for the score area.
        if (versionUtil!!.isOpretail) {
            binding.tagScoreTv.setTextSize(10F)
            binding.tagScoreRatioTv.setTextSize(10F)
            binding.tagMoneyTv.setTextSize(10F)
            binding.tagRightTv.setTextSize(10F)
            binding.tagWrongTv.setTextSize(10F)
            binding.tagUnfitTv.setTextSize(10F)
        }
        // 锁住侧边栏在屏幕外
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //巡店工作量评估
        configSnapBean?.apply {
            // Evaluation UI appears only for patrol commits outside introspection when the
            // snapshot requires it, the same conditions as the commit check.
            if (evaluationNecessary && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                binding.cslCruiseEvaluation.visibility = View.VISIBLE
                binding.llApprove.visibility = View.VISIBLE
            }
        }

        // Remote tasks load the shop's devices and scan the items for video attachments.
        if (checkType == 1){
            getDeviceListForYCXD()
            checkDownloadingVideoState()
        }
    }


    fun checkDownloadingVideoState() {
        // Collects every attachment whose attachType is "1" from all grouped items into RecordBean
        // entries with the item name, start time and download request, replaces videoDownloadList,
        // and passes the count as a string, or null when zero, to setCruiseRecordHideState. Items
        // with one and two videos give "3".
        KLog.i("CruiseCommitActivity", "checkDownloadingVideoState()~")
        var downloadList = ArrayList<RecordBean>()
        dataList?.forEach {
            val infoList = it.info?.pictureList
            if (infoList != null) {
                for (pic in infoList) {
                    // attach type "1" marks a video attachment
                    if (pic.attachType == "1")
                        downloadList.add(RecordBean(pic.id, pic.url, pic.startTime, pic.endTime).apply {
                            inspectionItemName = it.info?.viewShopName.toString()
                            createTime = pic.startTime
                            this.downloadReq = pic.downloadReq
                        })
                }
            }
        }
        videoDownloadList.clear()
        videoDownloadList.addAll(downloadList)
        if (videoDownloadList.size > 0) {
            setCruiseRecordHideState(videoDownloadList.size.toString())
        } else {
            setCruiseRecordHideState(null)
        }
    }

    private fun canVerticalScroll(editText: TextInputEditText): Boolean {
        // A description of 8 lines with maxLines 5 returns true; at 5 lines or fewer it returns
        // false.
        return editText.lineCount > editText.maxLines
    }

    private fun showStandardDialog(standard: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {

        // The standard sheet is created once, reused with new data, and anchored to the toolbar.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this)
        }
        mStandardPopWindow!!.setData(standard, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // The rule sheet is created once and reused with the current rule text and related items.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        mRuleDialog?.show()
    }

    private fun triggerErrorList(cruiseId: Int) {
        // Toggles the right drawer, refreshing the fragment only when opening. The drawer is
        // locked closed in initViews, so it opens only through this call.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(cruiseId, isTemplate)

        }
    }


    private fun hideRemote() {
        // Sets section visibility from the task kind, the introspection flag and the snapshot.
        // Remote and introspection tasks hide audio, signatures and follow users; ordinary patrols
        // hide signatures only when signNecessary is false, audio also when double signing is not
        // allowed, and follow users when company is PROHIBIT. It then picks the summary mode,
        // loads copy-to users unless cc is PROHIBIT, and shows the appendix or the form list.
        if (checkType == TYPE_CRUSE_REMOTE) {
            binding.clAudio.visibility = View.GONE
            binding.tagShopperSignTv.visibility = View.GONE
            binding.shopperSignIv.visibility = View.GONE
            binding.tipsShopperSignTv.visibility = View.GONE
            binding.headerBraceView.visibility = View.GONE
            binding.tagFollow.visibility = View.GONE
            binding.followTv.visibility = View.GONE
            binding.dividerFollow.visibility = View.GONE

            binding.dividerSign.visibility = View.GONE
            binding.tagSignTv.visibility = View.GONE
            binding.resignTv.visibility = View.GONE
            binding.signIv.visibility = View.GONE
            binding.tipsSignTv.visibility = View.GONE
            // The responsible-person row is shown unless the snapshot sets onsiteUser to PROHIBIT.
            if (configSnapBean?.onsiteUser != "PROHIBIT") {
                binding.tagDutyTo.visibility = View.VISIBLE
                binding.dutyToTv.visibility = View.VISIBLE
                binding.dividerDuty.visibility = View.VISIBLE
            }
        } else if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            if (isFromIntrospection){
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE
                binding.clAudio.visibility = View.GONE
                binding.tagShopperSignTv.visibility = View.GONE
                binding.shopperSignIv.visibility = View.GONE
                binding.tipsShopperSignTv.visibility = View.GONE
                binding.headerBraceView.visibility = View.GONE
                binding.dividerSign.visibility = View.GONE
                binding.tagSignTv.visibility = View.GONE
                binding.resignTv.visibility = View.GONE
                binding.signIv.visibility = View.GONE
                binding.tipsSignTv.visibility = View.GONE
            }else{
                if ((configSnapBean != null && !configSnapBean!!.signNecessary) || !CompanyConfigUtils.getAllowDoubleSignShiplog(applicationContext)) {
                    binding.clAudio.visibility = View.GONE
                }
                if (configSnapBean != null && !configSnapBean!!.signNecessary) {
                    binding.tagShopperSignTv.visibility = View.GONE
                    binding.shopperSignIv.visibility = View.GONE
                    binding.tipsShopperSignTv.visibility = View.GONE
                    binding.headerBraceView.visibility = View.GONE
                    binding.dividerSign.visibility = View.GONE
                    binding.tagSignTv.visibility = View.GONE
                    binding.resignTv.visibility = View.GONE
                    binding.signIv.visibility = View.GONE
                    binding.tipsSignTv.visibility = View.GONE
                }
                if (configSnapBean?.company == "PROHIBIT") {
                    binding.dividerFollow.visibility = View.GONE
                    binding.tagFollow.visibility = View.GONE
                    binding.followTv.visibility = View.GONE
                }
                if (configSnapBean?.onsiteUser != "PROHIBIT") {
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerDuty.visibility = View.VISIBLE
                }
            }

        }
        // With no draft summary the template decides between the question views and a hidden
        // block; a draft summary lets showCacheSummary pick by its format.
        if (TextUtils.isEmpty(summaryMessageCache)) {
            if (defaultSummary != null) {
                showSummary()
            } else {
                hideSummary()
            }
        } else {
            showCacheSummary()
        }
        if (configSnapBean?.cc == "PROHIBIT") {
            binding.dividerCc.visibility = View.GONE
            binding.tagCopyTo.visibility = View.GONE
            binding.copyToTv.visibility = View.GONE
        } else {
            // Reading this property sends the copy-to requests; it carries no value.
            ccList
        }

        // Appendix configs hide the form card; otherwise a non-empty form list shows the form card
        // and hides the appendix hint text.
        if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
            binding.cslAppendix.visibility = View.VISIBLE
            binding.cardViewForm.visibility = View.GONE
        } else {
            if (!ListUtils.isEmpty(formElementList)) {
                binding.cslAppendix.visibility = View.VISIBLE
                binding.cardViewForm.visibility = View.VISIBLE
                binding.tvAppendixEdt.visibility = View.GONE
                formAdapter?.refreshList(formElementList)
            }
        }
    }

    override fun showRecordView() {
        // Builds the download dialog once. Its callback finds the item whose viewShopId equals the
        // record's inspectionItemId, the last match winning, and the picture with the same
        // downloadReq. Type 0 clears that picture's download request; type 1 removes the picture.
        // Both save the item's pictures through savePicListV1 and close the dialog.
        super.showRecordView()
        KLog.i("CruiseCommitActivity", "showRecordView()~")
        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog = DownloadListBottomDialog(this) { bean, type ->
                KLog.i("CruiseCommitActivity", "delete current download task:${bean?.alias}~${bean?.id}")
                // find the inspection item the download task belongs to
                val groupedItems = dataList
                var info: BaseGroupedItem.ItemInfo? = null
                if (groupedItems != null) {
                    for (item in groupedItems) {
                        if (item.info != null) {
                            if (item.info?.viewShopId == bean?.inspectionItemId) {
                                info = item.info
                                KLog.i("CruiseCommitActivity", "find destObj~id:${item.info?.viewShopId},${item.info?.viewShopName}")
                            }
                        }
                    }
                }
                // The matched item info is cast to CruiseShopDBviewListObj; an item holding
                // another ItemInfo type would throw here.
                val obj = info as CruiseShopDBviewListObj?
                val pictureList = obj?.pictureList
                var pic: CruiseShopParentListPic? = null
                if (pictureList != null) {
                    for (item in pictureList) {
                        KLog.i("CruiseCommitActivity", "pic list~id:${item.id},videoId:${item.videoId},attachType:${item.attachType}")
                        if (item.downloadReq == bean?.downloadReq) {
                            KLog.i("CruiseCommitActivity", "删除item~id:${item.id},downloadReq:${item.downloadReq},list size:${pictureList.size}")
                            pic = item
                        }
                    }
                }
                when (type) {
                    0 -> {
                        pic?.downloadReq = null
                        savePicListV1(obj, pictureList?.toList(), true)
                    }
                    1 -> {
                        if (pic != null) {
                            pictureList?.remove(pic)
                            KLog.i("CruiseCommitActivity", "remove pic id :${pic.id} after: list size:${pictureList?.size}")
                        }
                        // If the item needs pictures and none are left, the picture is put back
                        // and the deletion is not saved. The return also skips dismiss(), so the
                        // dialog stays open.
                        if (PatrolUtils.isNeedPicUpLoad(obj?.needUpPicture, obj?.viewShopStatus ?: 2) && ListUtils.isEmpty(pictureList)) {
                            ToastUtil.showToast(this@CruiseCommitActivity, R.string.cruise_shop_item_need_pic)
                            pic?.let { pictureList?.add(it) }
                            return@DownloadListBottomDialog
                        }
                        savePicListV1(obj, pictureList?.toList(), true)
                    }
                }
                mVideoDownloadDialog?.dismiss()
            }
            mVideoDownloadDialog?.setCancelable(false)
        }
        // The dialog shows the current list at once; updateDownloadVideoState refreshes the
        // downloaded flags when the server replies.
        mVideoDownloadDialog?.setData(videoDownloadList)
        mVideoDownloadDialog?.show()
        updateDownloadVideoState()
    }

    internal fun updateDownloadVideoState() {
        // Asks the server which downloads of this task are finished; without a task id no request
        // is sent.
        KLog.i("CruiseCommitActivity", "updateDownloadVideoState($mTaskId)~")
        if (mTaskId == null) {
            return
        }
        CruiseShopApi.instance.getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean?>?>() {
            override fun onSuccess(list: List<RecordBean?>?) {
                KLog.i("CruiseCommitActivity", "showRecordView#onSuccess(list:${list?.size})~")
                // On the main thread every record is first marked not downloaded, then marked
                // downloaded when any of its local paths equals a returned fileLocalPath, so
                // records missing from the reply end up false.
                lifecycleScope.launch(Dispatchers.Main) {
                    for (record in videoDownloadList) {
                        record.fileIsDownloaded = false
                    }
                    // mark the tasks whose files are already downloaded
                    if (!ListUtils.isEmpty(list)) {
                        for (downloaded in list!!) {
                            for (record in videoDownloadList) {
                                val downloadLocalPath = record.downloadLocalPath
                                if (!ListUtils.isEmpty(downloadLocalPath)) {
                                    for (localPath in downloadLocalPath!!) {
                                        if (downloaded?.fileLocalPath == localPath) {
                                            record.fileIsDownloaded = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mVideoDownloadDialog?.setData(videoDownloadList)
                }
            }
        })
    }

    private fun savePicListV1(destData: CruiseShopDBviewListObj?, piclist: List<CruiseShopParentListPic>?, isVideoDelete: Boolean? = false) {
        // Saves one item's pictures: an input with the task id and one item carrying its status,
        // description, rule statuses, reform text and one attachment per picture, posted as JSON
        // to saveLiveCheckAll. The replay time goes along only for status 0. Exceptions while
        // building are logged and reported, not rethrown.
        KLog.i("CruiseCommitActivity", "savePicListV1()~pic size:${piclist?.size}")
        try {
            val input = CruiseLiveCheckItemInput()
            input.id = this.mTaskId
            input.isReview = false

            val detail = CruiseItemBean()
            detail.inspectionItemId = destData?.viewShopId
            detail.description = destData?.description
            detail.status = destData?.viewShopStatus

            val subItemStatusLists = ArrayList<DetailRuleBean>()
            val objsTag = destData?.rulesBoList
            if (objsTag != null) {
                for (j in objsTag.indices) {
                    val temp = DetailRuleBean()
                    temp.id = objsTag[j].ruleId
                    temp.status = objsTag[j].status
                    subItemStatusLists.add(temp)
                }
            }
            detail.subItemStatusList = subItemStatusLists
            if (!TextUtils.isEmpty(destData?.replayTime) && destData != null && destData.viewShopStatus == 0) {
                detail.replayTime = destData.replayTime
            }
            detail.reformInfoStr = CruiseShopUtils.getReformStr(destData, this)
            if (piclist != null) {
                val attaches = ArrayList<AttachBean>()
                piclist.forEach { pic ->
                    val attachBean = AttachBean()
                    attachBean.attachType = pic?.attachType
                    attachBean.name = pic?.tag
                    attachBean.url = pic?.url
                    attachBean.thumbUrl = pic?.thumbUrl
                    attachBean.deviceId = pic?.deviceId
                    attachBean.videoTime = pic?.videoTime
                    attachBean.size = pic?.size
                    attachBean.snapshotTime = pic?.snapshotTime
                    attachBean.startTime = pic?.startTime
                    attachBean.endTime = pic?.endTime
                    attachBean.videoTime = pic?.videoTime
                    attaches.add(attachBean)
                }
                detail.attaches = attaches
            }
            input.multiCmd = mutableListOf(detail)
            val commit = Gson().toJson(input)
            val params = OkHttpRequestParams()
            params.applicationStringJson(commit)
            CruiseShopApi.instance.saveLiveCheckAll(params, SavePicListCallback(this, destData, piclist, subItemStatusLists, isVideoDelete))
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }


    }

    fun hideSummary() {
        // Hides the whole summary block, used when no template exists and no draft summary was
        // restored.
        binding.tagCommitDesc.visibility = View.GONE
        binding.commitDescRv.visibility = View.GONE
        binding.commitDescEt.visibility = View.GONE
        binding.commitDescCount.visibility = View.GONE
        binding.dividerCcLine.visibility = View.GONE
    }

    fun showSummary() {
        // Template mode: question views shown, free-text editor and counter hidden.
        binding.tagCommitDesc.visibility = View.VISIBLE
        binding.dividerCcLine.visibility = View.VISIBLE
        binding.commitDescRv.visibility = View.VISIBLE
        binding.commitDescEt.visibility = View.GONE
        binding.commitDescCount.visibility = View.GONE
    }


    fun showCacheSummary() {
        binding.tagCommitDesc.visibility = View.VISIBLE
        binding.dividerCcLine.visibility = View.VISIBLE
        // A JSON draft uses the question views; plain text uses the free-text editor with its
        // counter.
        if (FastJsonUtil.isJson(summaryMessageCache)) {
            binding.commitDescRv.visibility = View.VISIBLE
            binding.commitDescEt.visibility = View.GONE
            binding.commitDescCount.visibility = View.GONE
        } else {
            binding.commitDescRv.visibility = View.GONE
            binding.commitDescEt.visibility = View.VISIBLE
            binding.commitDescCount.visibility = View.VISIBLE
        }
    }

    /**
     * 获取抄送人
     */
    private val ccList: Unit
        get() {
            // Fetches the department's authors, page 0 with size 5000, into usersLocal, then reads
            // submitCC, so default copy users are resolved only once that list exists. submitCC
            // runs on any reply without isError, even when the data field is empty.
            KLog.i("CruiseCommitActivity", "getCcList ~")
            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/x-www-form-urlencoded")
            params.addBodyParameter("dept", shopId)
            params.addBodyParameter("pageNumber", 0)
            params.addBodyParameter("pageSize", 5000)
            OkHttpRequest.post("/shopweb-check/live-check-task-model/getDeptAuthorForPage", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError = JSONObject(result).optBoolean("isError")
                        if (!isError) {
                            val data = JSONObject(result).optString("data")

                            if (data != null && data.trim() != "null") {
                                val myUrl = JSONObject(data).optString("data")
                                usersLocal = JSON.parseArray(myUrl, User::class.java)

                            }

                            submitCC
                        }
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                }
            })
        }


    private val submitCC: Unit
        get() {
            // Loads the default and appended copy-to users for this task and department.
            KLog.i("CruiseCommitActivity", "getSubmitCC~")

            val params = OkHttpRequestParams(this)
            params.addHeader("Content-Type", "application/x-www-form-urlencoded")
            params.addBodyParameter("deptId", shopId)
            val cachedUser  = LoginUtils.getCachedUser()
            params.addBodyParameter("enterpriseId", cachedUser?.groupId)
            params.addBodyParameter("taskId", mTaskId)
            OkHttpRequest.post("/shopweb-check/live-check-task-model/getTaskSubmitCc", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val isError : Boolean = JSONObject(result).optBoolean("isError")
                        if(!isError){
                            val data : String = JSONObject(result).optString("data")
                            val isAllowCancell:Int = JSONObject(data).optInt("isAllowCancell")
                            val defaultCcJson:String = JSONObject(data).optString("data")
                            val append:String = JSONObject(data).optString("append")
                            //默认抄送
                            val defaultCCList = JSON.parseArray(defaultCcJson,DefaultCC::class.java)
                            //自定义抄送
                            val appendCCList = JSON.parseArray(append,DefaultCC::class.java)
                            // Each user's dbid is its position in usersLocal plus one, so 0 when
                            // absent: with id 9 at position 2, user 9 gets dbid 3. sb collects
                            // names and nameSB collects ids, each ending in a comma. Defaults also
                            // go into the no-cancel list; appended users do not.
                            if(!ListUtils.isEmpty(defaultCCList) || !ListUtils.isEmpty(appendCCList)){
                                val newUsers = ArrayList<User>()
                                val newNoCancelUsers = ArrayList<User>()
                                val sb = StringBuilder()
                                val nameSB = StringBuilder()
                                if(defaultCCList != null){
                                    for(i in defaultCCList.indices){
                                        sb.append(defaultCCList[i].showName).append(",")
                                        nameSB.append(defaultCCList[i].id).append(",")
                                        val user = User()
                                        user.id = defaultCCList[i].id
                                        user.dbid = getUserRealPosition(defaultCCList[i].id) + 1
                                        user.shortName = defaultCCList[i].showName
                                        newUsers.add(user)
                                        newNoCancelUsers.add(user)
                                    }
                                }
                                if(appendCCList != null){
                                    for(i in appendCCList.indices){
                                        sb.append(appendCCList[i].showName).append(",")
                                        nameSB.append(appendCCList[i].id).append(",")
                                        val user = User()
                                        user.id = appendCCList[i].id
                                        user.dbid = getUserRealPosition(appendCCList[i].id) + 1
                                        user.shortName = appendCCList[i].showName
                                        newUsers.add(user)
                                    }
                                }
                                // isAllowCancell 1 lets users remove the defaults; any other value
                                // locks the defaults.
                                if(isAllowCancell == 1){
                                    isAllowCancel = true
                                }else{
                                    isAllowCancel = false
                                    unCancelSelectList = newNoCancelUsers
                                }

                                // Trailing commas are cut: default A (5) and appended B (9) give
                                // the label "A,B" and selectedId "5,9".
                                if (isGetCCIds) {
                                    lastSelectList = newUsers
                                    binding.copyToTv.text = sb.substring(0, sb.toString().length - 1)
                                    selectedId = nameSB.substring(0, nameSB.toString().length - 1)

                                }
                            }
                        }else{
                            ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                        }
                    }catch (e : JSONException){
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseCommitActivity,getString(R.string.service_error))
                }
            })
        }

    private fun getUserRealPosition(dbid: Int): Int {
        // Linear search by user id; returns -1 when the list is null or the id is not in it.
        if (null == usersLocal) {
            return -1
        }
        for (i in usersLocal!!.indices) {
            if (usersLocal!![i] != null && usersLocal!![i].id == dbid) {
                return i
            }
        }
        return -1
    }


    public override fun handleMessage(message: Message): Boolean {
        // Always reports the message as handled after the base call.
        super.handleMessage(message)
        try {
            val what = message.what
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }


    override fun onPause() {
        // Stops the header clock; realSendShopInspection() with default arguments only logs. When
        // finishing, location and the disposables are released here instead of waiting for
        // onDestroy.
        super.onPause()

        isCounting = false
        if (!hasCommit) {
            realSendShopInspection()
        }

        if (isFinishing) {
            destroyLocation()
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes the clock; builds other than isOpretail ask for a location once when no address
        // is known, and remote tasks rescan video attachments.
        isCounting = true
        lastSyncTime = SystemClock.elapsedRealtime()
        KLog.i("CruiseCommitActivity", "update last sync time :$lastSyncTime")

        // 进入界面重新定位
        val instance = VersionUtil.getInstance(this)
        if (null != instance && !instance.isOpretail) {
            tryLocationJustOnce()
        }
        //判断正在下载的视频
        if(checkType == 1){
            checkDownloadingVideoState()
        }

    }

    private fun realSendShopInspection(isInRange: Int = -1, isCommit: Boolean = false) {
        // The task id must be non-blank and not "-1", and only isCommit true goes on;
        // TimeTrialEvent is posted before onCommitCheck starts.
        if (!StringUtils.isBlank(mTaskId) && "-1" != mTaskId?.trim()) {
            if (isCommit) {
                EventBus.getDefault().post(TimeTrialEvent())
                KLog.i("CruiseCommitActivity", "Commit last sync time :$lastSyncTime")
                onCommitCheck(isInRange)
            } else {
                KLog.i("CruiseCommitActivity", "sync task time is : s do nothing with task perioad time, do commit directly! ")
            }
        }
    }


    private fun getTaskCompleteInfo(cycleContext: HttpCycleContext, taskId: String?) {
        // Loads scores and counts for the task; the callback object built with this activity
        // handles the reply.
        KLog.i("CruiseCommitActivity", "getTaskCompleteInfo taskId:$taskId")
        CruiseShopApi
                .getInstance()
                .getTaskCompleteInfo(
                        CruiseShopParamsSet.getCompleteTask(cycleContext, taskId),
                        CruiseCommitActivityTaskCompleteInfoCallback(this@CruiseCommitActivity, R.string.being_acquired))

    }

    fun handleErrorCode(resultCode: String, errorMessage: String) {
        // Converts the code and message to display text through CruiseShopUtils and shows it in a
        // snackbar on the root view.
        KLog.i("CruiseCommitActivity", "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        val textErrorId: String? =  CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources)
        SnackbarUtils.showCommit(binding.root, textErrorId)
    }

    internal fun getADInfo() {
        // Requests ads with the parameter 8 and keeps only the first; a failure is only logged.
        KLog.i("CruiseCommitActivity", "getADInfo 8!")
        CruiseShopApi
                .getInstance()
                .getCruiseADInfo(
                        CruiseShopParamsSet.getCompleteAD(this, 8),
                        object : OnResponseCallback<List<AdversieObj>>() {
                            override fun onSuccess(data: List<AdversieObj>?) {
                                super.onSuccess(data)
                                if (null != data && data.size > 0) {
                                    mAdInfo = data[0]
                                    KLog.i("CruiseCommitActivity", "get ad info success :$mAdInfo")
                                } else {
                                    KLog.i("CruiseCommitActivity", "get ad info success  , NO CRUISE AD!!!")
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                KLog.e("CruiseCommitActivity", "get ad info onFailure  , $errorCode-$msg")
                            }
                        }
                )
    }

    private fun getCurrentShopSummary() {
        // Recent summaries requested with parameter 1 are appended to the accumulated list, and
        // the whole list is handed to the phrase dialog, so repeated responses add to earlier
        // ones.
        CruiseShopApi
            .getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(this, mTaskId, 1),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        data?.forEach { s ->
                            unqualifiedExpressionsList.add(QuickExpressionsBean(s))
                        }
                        unqualifiedDialog.setList(unqualifiedExpressionsList,getString(R.string.select_cruise_summary))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
            )
    }

    private fun getAllShopSummary() {
        // Requests with parameter 0 build a fresh list each time, set as the all-shops summaries
        // of the phrase dialog.
        CruiseShopApi
            .getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(this, mTaskId, 0),
                object : OnResponseCallback<List<String>>() {
                    override fun onSuccess(data: List<String>?) {
                        super.onSuccess(data)
                        val list = mutableListOf<QuickExpressionsBean>()
                        data?.forEach { s ->
                            list.add(QuickExpressionsBean(s))
                        }
                        unqualifiedDialog.setAllShopSummary(list)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                }
            )
    }

    /**
     * Instance copy of the log tag used by the methods below.
     */
    private val TAG = "CruiseCommitActivity"


    //确认提交签到
    private fun onCommitCheck(isInRange: Int) {
        // Final client-side checks, then submission. Signature files are collected only when both
        // paths exist. While the appendix section is visible each required appendix must be
        // filled: type 1 checks its first content's value, types 2 and 3 need a checked option; a
        // gap toasts and reopens the appendix editor. Required form elements without a flow id
        // block with a toast only.
        KLog.i(TAG, "onCommitCheck(isInRange: $isInRange)")
        val mFileList: MutableList<File> = ArrayList()
        managerPath?.let { manager->
            personPath?.let { person->
                mFileList.add(File(manager))
                mFileList.add(File(person))
            }
        }
        if (binding?.cslAppendix?.visibility == View.VISIBLE) {
            for (appendix in cruiseCheckConfigList.orEmpty()) {
                when (appendix.appendixType) {
                    1 -> if (appendix.contentVos[0].isRequired == 1 && TextUtils.isEmpty(appendix.contentVos[0].value)) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.please_finish_appendix)
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                        readyGo(CruiseAppendixActivity::class.java, bundle)
                        return
                    }
                    2, 3 -> if (!isHaveSelect(appendix.contentVos)
                        && appendix.isRequired == 1
                    ) {
                        ToastUtil.showToast(
                            this,
                            getString(R.string.please_finish_appendix)
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                        readyGo(CruiseAppendixActivity::class.java, bundle)
                        return
                    }
                }
            }
            for (formListOne in formElementList.orEmpty()) {
                if (formListOne.formFlowId == null && formListOne.isRequired == 1
                ) {
                    ToastUtil.showToast(
                        this,
                        getString(R.string.please_finish_appendix)
                    )
                    return
                }
            }
        }
        // From here on the loading dialog is up; the reply paths below dismiss it.
        val message: String = resources.getString(R.string.message_submit_ing)
        startDialog(message)
        val uuid: String = DeviceUtils.getDeviceIdNew()
        KLog.i(
            TAG,
            "user test commit uuid:$uuid"
        )
        // Ordinary tasks go through uploadOssImage. Introspection tasks submit directly with the
        // straight-line distance in metres between location and shop, rounded, each side falling
        // back to 0,0 when missing.
        if (!isFromIntrospection) {
            KLog.i(TAG, "commitLiveTask~")
            uploadOssImage(signBackUrl, mFileList, isInRange, uuid)
        } else {
            val shopLatLng = LatLng(mShopListObj?.latitude?.toDouble()?:0.0,mShopListObj?.longitude?.toDouble()?:0.0)
            val aMapLatLon = LatLng(aMapLocation?.latitude?:0.0,aMapLocation?.longitude?:0.0)
            val kilometers = AMapUtils.calculateLineDistance(
                aMapLatLon,
                shopLatLng
            )
            CruiseShopApi.getInstance().commitIntrospectionTask(CruiseShopParamsSet.commitIntrospectionTask(this,
                mTaskId,
                isInRange,
                selectedId ,
                planDetailId,
                uuid,
                summaryMessage,
                aMapLocation?.latitude,
                aMapLocation?.longitude,
                kilometers.roundToInt().toDouble(),
                aMapLocation?.address,
                cruiseCheckConfigList,
                cruiseFormList),
                object : StringHttpRequestCallback(){
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // Reply rules shared by the commit paths: no error with data shows the
                        // result and clears the draft; an error with empty data goes to
                        // commitLiveTaskSuccessError, passing the code instead of the data when
                        // the code is "90991"; an error with data is read as a duration shortfall.
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val json = JSONObject(result)
                                val isError = json.optBoolean("isError")
                                if(!isError){
                                    val resultStr = JSONObject(result).optString("data")
                                    if (!StringUtils.isBlank(resultStr)) {
                                        val data = JSON.parseObject(resultStr, CruiseCommitResult::class.java)
                                        handlerLiveTaskResult(data)
                                        clearDbAndSign()
                                    }
                                }else{
                                    val resultStr = JSONObject(result).optString("data")
                                    val errorCode = json.optString("code")
                                    if (StringUtils.isBlank(resultStr)){
                                        if ("90991" == errorCode) {
                                            commitLiveTaskSuccessError(
                                                json.optString("message"),
                                                errorCode
                                            )
                                        } else {
                                            commitLiveTaskSuccessError(
                                                json.optString("message"),
                                                json.optString("data")
                                            )
                                        }
                                    }else{
                                        // With currentDuration 600 and requiredDuration 900 the
                                        // time dialog shows 600, 900 and 300 remaining, each
                                        // formatted by formatTwo; when current is not below
                                        // required nothing further is shown.
                                        val currentDuration = json.getJSONObject("data").optInt("currentDuration")
                                        val requiredDuration = json.getJSONObject("data").optInt("requiredDuration")
                                        if (currentDuration < requiredDuration) {
                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                // A reply that cannot be parsed dismisses the loading dialog and
                                // toasts a submit failure.
                                e.printStackTrace()
                                try {
                                    mCommitDialog?.dismiss()
                                    ToastUtil.showToast(
                                        applicationContext,
                                        getString(R.string.handover_submit_fail)
                                    )
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            commitLiveTaskSuccessError(
                                resultCode,
                                errorMessage
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            mCommitDialog?.dismiss()
                            ToastUtil.showToast(
                                applicationContext,
                                getString(R.string.handover_submit_fail)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
        }
    }

    fun commitLiveTaskSuccessError(resultCode: String?, errorMessage: String?) {
        // Maps server error codes to dialogs. Checks run in order and the first match wins;
        // several compare both arguments, because the commit paths may pass the code in the
        // message slot. A reply with message M and code "90991" arrives as (M, "90991"), so
        // INVALID_PLAN_TASK1 matches errorMessage and the expired-task dialog shows. Every path
        // then reports the task id, message, code and time.
        KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        try {
            if (mCommitDialog != null && mCommitDialog != null) {
                mCommitDialog?.dismiss()
            }
            val FAILED = "FAILED"
            val INVALID_TASK = "INVALID_TASK"
            val CHECK_EXPIRED = "CHECK_EXPIRED"
            val NO_REMARK = "NO_REMARK"
            val NO_SUMMARY = "NO_SUMMARY"
            val MUST_UPLOAD_PICTURES = "MUST_UPLOAD_PICTURES"
            val CHECK_TOTAL_TIME_INSUFFICIENT = "CHECK_TOTAL_TIME_INSUFFICIENT"
            val REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT =
                "REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT"
            val STORE_CHECK_TOTAL_TIME_INSUFFICIENT =
                "STORE_CHECK_TOTAL_TIME_INSUFFICIENT"
            val DUPLICATE_SUBMIT = "DUPLICATE_SUBMIT" //重复提交，不可发起
            val ALL_INAPPLICABLE_NOT_ALLOWED = "ALL_INAPPLICABLE_NOT_ALLOWED"
            val TASK_COMPLETED = "TASK_COMPLETED"
            val TASK_INVALID = "TASK_INVALID"
            val FORBID_BEYOND_SCOPE = "FORBID_BEYOND_SCOPE"
            val FORBID_BEYOND_SCOPE_OTHER = "81020"
            val DEPT_CLOSED = "DEPT_CLOSED"
            val DEPT_CLOSED_OTHER = "81019"
            val DEPARTMENT_EXPIRE = "DEPARTMENT_EXPIRE"
            val DEPARTMENT_EXPIRE1 = "81004"
            val DEPARTMENT_OVERDUE = "DEPARTMENT_OVERDUE"
            val DEPARTMENT_OVERDUE1 = "81023"
            val INVALID_TASK1 = "91007"
            val INVALID_PLAN_TASK = "INVALID_PLAN_TASK"
            val INVALID_PLAN_TASK1 = "90991"

            //视频未下载完成
            val VIDEO_NOT_FINISH = "VIDEO_NOT_FINISH"
            // FAILED shows a dialog whose confirm returns EXTRA_IS_FINISH true and closes the
            // screen.
            if (FAILED == resultCode) {
                showErrorDialog(
                    getString(R.string.cruise_shop_completed),
                    doneListener = {
                        val intent = Intent()
                        intent.putExtra(EXTRA_IS_FINISH, true)
                        setResult(8225, intent)
                        finish()
                    }
                )
            } else if (DUPLICATE_SUBMIT == resultCode) { //重复提交
                showErrorDialog(
                    resources.getString(R.string.cruise_result_has_submit_please_into_records)
                )
            } else if (NO_REMARK == resultCode) { //巡店备注不能为空！
                showErrorDialog(resources.getString(R.string.cruise_shop_no_remark))
            } else if (NO_SUMMARY == resultCode) { //巡店总结不能为空！
                showErrorDialog(
                    resources.getString(R.string.commit_desc_hint)
                )
            } else if (MUST_UPLOAD_PICTURES == resultCode) { //必须上传照片
                showErrorDialog(
                    resources.getString(R.string.cruise_shop_no_picture)
                )
            } else if (CHECK_TOTAL_TIME_INSUFFICIENT == resultCode || REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT == resultCode || STORE_CHECK_TOTAL_TIME_INSUFFICIENT == resultCode) { //巡查时长不足
                showErrorDialog(
                    resources.getString(R.string.cruise_time_no_arrive_setting)
                )
            } else if ("ERROR" == resultCode && (CHECK_TOTAL_TIME_INSUFFICIENT == errorMessage || STORE_CHECK_TOTAL_TIME_INSUFFICIENT == errorMessage)) { //巡查时长不足
                showErrorDialog(
                    resources.getString(R.string.cruise_time_no_arrive_setting)
                )
            } else if (ALL_INAPPLICABLE_NOT_ALLOWED == resultCode) { //表单/问答项 全部不适用 的巡查结果不允许上传
                showErrorDialog(
                    resources.getString(R.string.cruise_forbidden_all_unfit)
                )
            } else if (CHECK_EXPIRED == resultCode || CHECK_EXPIRED == errorMessage) { //巡查已过期
                showErrorDialog(
                    resources.getString(R.string.error_tips_check_expired)
                )
            } else if (TASK_COMPLETED == resultCode) { //任务已完成
                showErrorDialog(
                    resources.getString(R.string.cruise_result_has_submit_please_into_records)
                )
            } else if (INVALID_PLAN_TASK == resultCode || INVALID_PLAN_TASK1 == errorMessage || TASK_INVALID == resultCode) { //任务已失效
                // Besides the dialog, an expiry event is posted and the stored underway task is
                // cleared.
                showErrorDialog(
                    getString(R.string.current_task_expire_cannot_submit)
                )
                //刷新任务状态
                EventBus.getDefault().post(CruiseExpireCleanEvent())
                //清空巡店任务进行中
                EasyDataStore.putData(this, "CRUISE_UNDERWAY", "")
            } else if (DEPT_CLOSED == resultCode || DEPT_CLOSED_OTHER == resultCode) { //服务超时/服务时间已过
                showErrorDialog(
                    resources.getString(R.string.cruise_commit_time_out)
                )
            } else if (DEPARTMENT_EXPIRE == resultCode || DEPARTMENT_EXPIRE1 == resultCode) { //门店已关闭
                showErrorDialog(
                    resources.getString(R.string.tips_dept_close)
                )
            } else if (DEPARTMENT_OVERDUE == resultCode || DEPARTMENT_OVERDUE1 == resultCode) { //门店已过期
                showErrorDialog(
                    resources.getString(R.string.shop_status_expired_tip)
                )
            } else if (FORBID_BEYOND_SCOPE == resultCode || FORBID_BEYOND_SCOPE_OTHER == resultCode) { //超过地点范围不能提交
                showErrorDialog(
                    resources.getString(R.string.cruise_out_range_location_no_submit)
                )
            } else if (INVALID_TASK == errorMessage || INVALID_TASK1 == errorMessage) { //任务已失效
                showErrorDialog(
                    getString(R.string.cruise_task_failed)
                )
            } else if (VIDEO_NOT_FINISH == resultCode) { //视频未下载完成
                showErrorDialog(
                    resources.getString(R.string.cruise_remote_video_download_unfinish)
                )
            }
            else if("240030" == resultCode || "240030" == errorMessage){
                showErrorDialog(
                    resources.getString(R.string.approval_process_invalid_task_cannot_submit)
                )
            }

            else if (errorMessage != null && "" != errorMessage && "null" != errorMessage.trim()) { //有些返回的不是resultCode，异常情况也弹出提示串
                // Fallback shows the message unless it is null, empty or "null", else the code; a
                // null code then gets showErrorDialog's default text.
                showErrorDialog(errorMessage)
            } else {
                showErrorDialog(resultCode)
            }
            ReportErrorUtils.postCustomErrorMsg(
                "cruiseshop",
                1003,
                "$mTaskId$errorMessage $resultCode ${DateChangeUtils.getLatestTimeString()}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showErrorDialog(msg: String?, doneListener: (() -> Unit)? = null) {
        // Records that an error dialog was shown so the returned result reports it. The dialog is
        // reused, a null message falls back to a default string, and confirm dismisses before
        // running the newest callback.
        isCommitItemError = true
        if (dialogError == null) {
            dialogError = MaterialDialog(this)
        }
        mErrorCallback = doneListener
        dialogError
            ?.setMessage(msg ?: getString(R.string.cruise_video_quit_confirm))
            ?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(R.string.camera_confirm) {
                dialogError?.dismiss()
                mErrorCallback?.invoke()
            }
        dialogError?.show()
    }


    private fun showTimeErrorDialog(currentTime: Int, minTime: Int) {
        // Dismisses the loading dialog and fills a freshly inflated layout with current, minimum
        // and remaining time before showing the reused dialog.
        KLog.i("CruiseCommitActivity", "showTimeErrorDialog($currentTime,$minTime")
        mCommitDialog?.dismiss()
        if (dialogTimeError == null) {
            dialogTimeError = MaterialDialog(this)
        }
        val timeDialogBinding = DialogCruiseCommitTimeBinding.inflate(layoutInflater)
        timeDialogBinding.titleTv.text = getString(R.string.cruise_time_not_enough)
        timeDialogBinding.currentTagTv.text = getString(R.string.cruise_current_time)
        timeDialogBinding.minTagTv.text = getString(R.string.cruise_min_time)
        timeDialogBinding.requireTagTv.text = getString(R.string.cruise_need_time)
        timeDialogBinding.currentTv.text = DateChangeUtils.formatTwo(applicationContext, currentTime.toLong())
        timeDialogBinding.minTv.text = DateChangeUtils.formatTwo(applicationContext, minTime.toLong())
        timeDialogBinding.requireTv.text = DateChangeUtils.formatTwo(applicationContext, (minTime - currentTime).toLong())
        dialogTimeError?.setContentView(timeDialogBinding.root)?.setTitle(getString(R.string.cruise_time_not_enough))?.setCancelable(true)?.setNegativeButton(R.string.cruise_shop_continue2, View.OnClickListener {
            dialogTimeError?.dismiss()
        })
        dialogTimeError?.show()
    }


    private fun handlerLiveTaskResult(data: CruiseCommitResult?) {
        // Order on success: loading dialog dismissed, CruiseTaskCommitBean(true) posted, hasCommit
        // set, overdue drafts purged. A non-null result shows the result dialog and clears the
        // stored underway flag and temporary photos on the IO dispatcher; a null result toasts and
        // finishes with EXTRA_IS_FINISH true.
        KLog.i("CruiseCommitActivity", "handlerLiveTaskResult~$data")
        mCommitDialog?.dismiss()
        //发送事件给其他界面
        realSendShopInspection()
        EventBus.getDefault().post(CruiseTaskCommitBean(true))
        hasCommit = true
        //上传成功后，则删除过期的staticCruiseTask照片
        deleteOverdueCruiseCommit()
        if (data != null) {
            showCommitSuccess(data)

            //显示结果弹窗后，清除悬浮窗数据值
            lifecycleScope.launch(Dispatchers.IO) {
                KLog.i("CruiseCommitActivity", "handlerLiveTaskResult~直接清空悬浮CRUISE_UNDERWAY, ")
                EasyDataStore.putData(this@CruiseCommitActivity, "CRUISE_UNDERWAY", "");
                mTaskId?.let {
                    AppDatabase.getDatabase(this@CruiseCommitActivity).cruiseTempdbPhotoDao().deleteByParams("taskId", it)
                }
            }
        } else {
            ToastUtil.showToast(applicationContext, getString(R.string.message_submit_success))
            val intent = Intent()
            intent.putExtra(EXTRA_IS_FINISH, true)
            setResult(8225, intent)
            finish()
        }
    }


    private fun showCommitSuccess(data: CruiseCommitResult) {
        // Copies the score display fields from mData into the result, revertScoreDisplay parsed to
        // int with 0 when missing, builds the non-cancelable result dialog and starts loads that
        // fill it as they reply: underway tasks, score trend and, for ordinary patrols, nearby
        // shops.
        KLog.i("CruiseCommitActivity", "showCommitSuccess~")
        data.redudenceScore = mData?.redudenceScore?.toString()
        data.revertScoreDisplay = mData?.revertScoreDisplay?.toInt() ?: 0
        resultDialog = CruiseCommitResultDialog.getInstance(data, mAdInfo, mTaskId, CommitSuccessCallback(data, this@CruiseCommitActivity))
        getCruiseLiveTaskList()
        getAvgScore()
        if (checkType == 0 && !isFromIntrospection) {
            getNearShop()
        }
        resultDialog?.setCancelable(false)
        resultDialog?.show(supportFragmentManager, "dialogFragment")
    }

    /**
     * 提示用户重新定位
     */
    private fun showReLocationDialog() {
        // The retry button starts a new location request through showLocation.
        if (dialog == null) dialog = AlertDialog.Builder(this@CruiseCommitActivity)
        dialog?.setMessage(R.string.cruise_no_location_complete)
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            ?.setPositiveButton(R.string.message_re_submit) { dialog, _ ->
                dialog.dismiss()
                showLocation()
            }?.show()
    }

    /**
     * 开始定位支持主线程
     */
    private fun showLocation() {
        // Requests a location with code 1002 and shows a cancelable loading dialog created once;
        // it is dismissed after ten seconds whatever happens. While it shows, the location handler
        // takes any event as the answer for this commit.
        KLog.i("CruiseCommitActivity", "showLocation()~")
        LocationHelper.getInstance(this@CruiseCommitActivity)?.requestLocation(this@CruiseCommitActivity, 1002)
        if (mLoadingDialog == null) {
            mLoadingDialog = MaterialLoadingDialog(this).also {
                it.setCancelable(true)
            }
            mLoadingDialog?.setMessage(getString(R.string.shop_choose_location_loading))
        }
        mLoadingDialog?.show()
        // 定位等待10秒后回到主线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            delay(10 * 1000)
            withContext(Dispatchers.Main) {
                mLoadingDialog?.dismiss()
            }
        }
    }


    //如果未定位到目的地地址，根据当前的经纬度再请求一次是否可以定位到政策的目的地
    private fun tryLocationJustOnce() {
        // Asks once more, with true as the third argument, only when no address is known yet.
        KLog.i("CruiseCommitActivity", "tryLocationJustOnece()~${aMapLocation?.address}")
        if (aMapLocation?.address == null) {
            LocationHelper.getInstance(this@CruiseCommitActivity)?.requestLocation(this@CruiseCommitActivity, 1002, true)
        }
    }

    //页面刷新
    internal fun refreshUI() {
        // revertScoreDisplay "1" shows "redudenceScore/totalScore", such as "12.5/100"; otherwise
        // scoreStr. The ratio gets a percent sign, so 85 shows as "85%".
        mData?.let {
            if (mData?.revertScoreDisplay?.equals("1") == true) {
                binding.tagScoreTv.text = getString(R.string.tag_score_tv2)
                binding.scoreTv.text = "${mData?.redudenceScore?.toFloat()}/${(mData?.totalScore)}"
            } else {
                //  1 为负分模式 0 为满分值模式
                binding.scoreTv.text = "${mData?.scoreStr}"
                binding.tagScoreTv.text = getString(R.string.tag_score_tv)
            }
            binding.scoreRatioTv.text = String.format("%s%%", it.score)
            binding.moneyTv.text = it.moneyStr
            binding.rightTv.text = it.passCount
            binding.wrongTv.text = it.notPassCount
            binding.unfitTv.text = it.notWorkCount
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI.
        UMShareAPI.get(this@CruiseCommitActivity).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this@CruiseCommitActivity).release()
        destroyLocation()
    }

    fun destroyLocation() {
        // Runs once per instance: stops the location helper, disposes the ticker and, when the
        // recording disposable is live, disposes it and stops the recorder. It is reached from
        // onPause when finishing and from onDestroy.
        if (!isDestroy) {
            LocationHelper.getInstance(this@CruiseCommitActivity)?.onDestroy()
            isDestroy = true
            mTimeDisposable?.let {
                if (!it.isDisposed) {
                    mTimeDisposable?.dispose()
                    mTimeDisposable = null
                }
            }
            mTimeDisposable1?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    mTimeDisposable1 = null
                    //自动停止录音
                    recorderUtil?.stopRecording()
                }
            }
        }
    }

    /**
     * 定位变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        // Validation branch when the loading dialog is showing, or when the event has type 1002,
        // is not for report, the task is a patrol and the screen is not destroyed; any other event
        // just updates the cached location.
        KLog.i(TAG, "onEventMainThread!定位返回~：" + event?.defLocation?.address)
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing || event != null && event.type == 1002 && event.isForReport != true && checkType == 0 && !isDestroy) {
            aMapLocation = event?.defLocation
            if (aMapLocation != null) {
                latitude = aMapLocation!!.latitude
                longitude = aMapLocation!!.longitude

                val addressName: String? = aMapLocation?.address?.replace("null", "")
                // An address that is blank after removing the text "null" is filled by reverse
                // geocoding, applied on the main thread.
                if (StringUtils.isEmpty(addressName)) {
                    //地图获取详细信息
                    CruiseShopApi.getInstance().getGeocodeSearch(applicationContext,
                            aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0
                    ) {result ->
                        KLog.i(TAG, "getGeocodeSearch()~" + result)
                        lifecycleScope.launch(Dispatchers.Main) {
                            this@CruiseCommitActivity.applyAddressToAMapLocation(result)
                        }
                    }
                }
                if (mLoadingDialog != null && mLoadingDialog!!.isShowing)
                    mLoadingDialog!!.dismiss()
                LocationHelper.getInstance(this)?.onStop()
                // The sign radius is at least 100: a configured 50 becomes 100, 300 stays 300; the
                // server then validates the shop id and coordinates against it.
                var signRange: Int = CompanyConfigUtils.getSignScope(applicationContext)
                signRange = if (signRange < 100) 100 else signRange
                aMapLocation?.let {
                    postLocationValidate(this, shopId, signRange, aMapLocation!!.latitude,
                            aMapLocation!!.longitude
                    )
                }
            } else {
                showReLocationDialog()
            }

        } else {
            // Outside validation the location is only cached; the coordinates keep their old
            // values when the event has none.
            val addressName: String? = event?.defLocation?.address
            KLog.i(TAG, "缓存地址：" + addressName)
            aMapLocation = event?.defLocation
            latitude = if (aMapLocation != null) aMapLocation!!.latitude else latitude
            longitude = if (aMapLocation != null) aMapLocation!!.longitude else longitude
        }
    }

    /**
     * 是否在范围内提示
     *
     * @param isInRange 1 : 在
     */
    private fun showOutOfAreaDialog(isInRange: Int) {
        // isInRange 1 submits without asking; any other value asks for confirmation and then
        // submits with the same value, so the server receives the out-of-range state.
        KLog.d(TAG, "location")
        if (isInRange == 1) {
            realSendShopInspection(isInRange, true)
            return
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(this)
        }
        dialog!!.setMessage(R.string.cruise_task_out_of_area)
                .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
                .setPositiveButton(R.string.commit) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    realSendShopInspection(isInRange, true)
                }
                .show()
    }

    private fun postLocationValidate(cycleContext: HttpCycleContext?, depId: String?, radius: Int, latitude: Double, longitude: Double) {
        // Server range check: only the exact string "1" counts as in range; any other success
        // value, an error reply or a failure goes to postLocationValidateError.
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("radius", radius)
        params.addBodyParameter("latitude", latitude)
        params.addBodyParameter("longitude", longitude)
        CruiseShopApi.getInstance().postLocationValidate(params, object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                try {
                    if (data != null && "1" == data.toString())
                        showOutOfAreaDialog(1)
                    else
                        postLocationValidateError("不在门店有效范围内")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    postLocationValidateError(resultCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    postLocationValidateError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun postLocationValidateError(errorMessage: String?) {
        // Falls back to CompanyConfigUtils.calculateLineDistance between the location and
        // mShopListObj, using its Int result as isInRange; without a location it shows the
        // relocation prompt.
        if (aMapLocation != null) {
            showOutOfAreaDialog(CompanyConfigUtils.calculateLineDistance(applicationContext,
                    aMapLocation!!.latitude, aMapLocation!!.longitude, mShopListObj))
        } else {
            showReLocationDialog()
        }
    }

    /**
     * 签名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignNameEvent?) {
        // INTENT_FROM_NORMAL fills the shop-manager signature and INTENT_FROM_OTHER the inspector
        // signature; paths are stored even when blank, but previews appear only for non-blank
        // ones.
        if (null != event) {
            if ("INTENT_FROM_NORMAL" == event.type) {
                managerPath = event.imagePath
                KLog.i(TAG, "sign result manager path:$managerPath")
                if (!StringUtils.isBlank(managerPath)) {
                    binding.shopperSignIv.visibility = View.VISIBLE
                    ImageLoader.load(this, managerPath, binding.shopperSignIv, ImageOptions.Builder().placeholder(com.teldatro.lib_common.R.drawable.nopicture).error(com.teldatro.lib_common.R.drawable.nopicture).round(15, ImageOptions.CornerType.BOTTOM).build())
                }
            }

            if ("INTENT_FROM_OTHER" == event.type) {
                personPath = event.imagePath
                KLog.i(TAG, "sign result personPath:$personPath")
                if (!StringUtils.isBlank(personPath)) {
                    binding.signIv.visibility = View.VISIBLE
                    ImageLoader.loadRound(this, personPath, binding.signIv, 15)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun startDialog(message: String) {
        // Creates the non-cancelable dialog once and shows it through controlDialogShow;
        // exceptions are only logged.
        try {
            if (mCommitDialog == null) {
                mCommitDialog = MaterialLoadingDialog(this)
                mCommitDialog!!.setCancelable(false)
            }
            MaterialLoadingDialog.controlDialogShow(mCommitDialog, this@CruiseCommitActivity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 初始化存在缓存的数据
     */
    private fun getCruiseCommitSave() {
        // Reads the draft on the IO dispatcher and applies it on the main thread only when younger
        // than three days: one day old is restored, four days old is ignored. It then rebuilds the
        // summary views and calls hideRemote, which reads the restored state and so must run last.
        lifecycleScope.launch(Dispatchers.Main) {
            val cache = withContext(Dispatchers.IO) {
                this@CruiseCommitActivity.findCruiseSubmitCache()
            }
            cache?.let {
                if (Date().time < cache.createTime + 259200000) {    //3*24*3600*1000
                    managerPath = it.managerPath
                    personPath = it.personPath
                    // The sign-out photo is restored only when that section is in use.
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                        signBackUrl = cache.signOutPath
                    }

                    // Evaluation choices are restored only while the snapshot still requires
                    // evaluation.
                    configSnapBean?.let { snap ->
                        if (snap.evaluationNecessary) {
                            if (cache.approveState) {
                                changeApproveState(0)
                            } else if (cache.unApproveState) {
                                changeApproveState(1)
                                //缓存中也要考虑不良评价
                                if (!TextUtils.isEmpty(it.unApproveReason)) {
                                    message = it.unApproveReason
                                    binding.reasonEt.text = Editable.Factory.getInstance().newEditable(message)
                                    binding.tvReasonNum.text =
                                        String.format(getString(R.string.str_limit_length), message?.length)
                                }
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(it.audioPath)) {
                        audioPath = it.audioPath
                        binding.ifvUnrecord.visibility = View.GONE
                        binding.btvRecord.visibility = View.VISIBLE
                        binding.btvRecord.text = getString(R.string.finish_record)
                        binding.btvRecord.setContentColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_0F1CBB61
                            )
                        )
                        binding.btvRecord.setTextColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_FF1CBB61
                            )
                        )
                        binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ico_remove,
                            0
                        )
                    }

                    if (!TextUtils.isEmpty(managerPath)) {
                        binding.shopperSignIv.visibility = View.VISIBLE
                        ImageLoader.load(
                            this@CruiseCommitActivity,
                            managerPath,
                            binding.shopperSignIv,
                            ImageOptions.Builder()
                                .placeholder(com.teldatro.lib_common.R.drawable.nopicture)
                                .error(com.teldatro.lib_common.R.drawable.nopicture)
                                .round(15, ImageOptions.CornerType.BOTTOM)
                                .build()
                        )
                    }

                    if (!TextUtils.isEmpty(personPath)) {
                        binding.signIv.visibility = View.VISIBLE
                        ImageLoader.loadRound(this@CruiseCommitActivity, personPath, binding.signIv, 15)
                    }

                    // The saved summary becomes summaryMessageCache; plain text goes straight into
                    // the editor, JSON waits for the rebuild below.
                    summaryMessageCache = it.commitDescCount
                    if (!FastJsonUtil.isJson(it.commitDescCount)) {
                        binding.commitDescEt.text = Editable.Factory.getInstance().newEditable(it.commitDescCount)
                    }

                    summaryMessageCache = it.commitDescCount
                    // Restores copy-to ids, follow names and ids, and the responsible person from
                    // the draft.
                    selectedId = it.copyUserIds
                    binding.followTv.text = it.followUserStr
                    followSelectedId = it.followUserIds
                    onSiteUserId = it.dutyUserId
                    binding.dutyToTv.text = it.dutyUserName

                    if (!TextUtils.isEmpty(it.checkConfigStr)) {
                        cruiseCheckConfigList = JSON.parseArray(it.checkConfigStr, CruiseCheckConfigBean::class.java)
                    }

                    if (!TextUtils.isEmpty(signBackUrl)) {
                        binding.cruiseShopTakePhoto.visibility = View.GONE
                        binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
                        binding.cruiseTakePhoto.visibility = View.VISIBLE
                        ImageLoader.loadRound(this@CruiseCommitActivity, signBackUrl, binding.cruiseTakePhoto, 15)
                    }
                }
            }

            // An empty draft summary uses the template; a JSON one rebuilds the question views
            // with saved answers, and its decoded list is asserted non-null.
            if (TextUtils.isEmpty(summaryMessageCache)) {
                setSummaryTxt()
            } else if (FastJsonUtil.isJson(summaryMessageCache)) {
                val summaryList: List<CommitSummaryResult>? =
                    GsonUtils.fromJson(summaryMessageCache, object : TypeToken<List<CommitSummaryResult>>() {}.type)

                binding.commitDescRv.removeAllViews()
                summaryList!!.forEach {
                    val summaryView = CommitSummaryView(this@CruiseCommitActivity, it, null) { view ->
                        showUnqualifiedDialog(view)
                    }
                    binding.commitDescRv.addView(
                        summaryView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            hideRemote()
        }
    }


    /**
     * 返回上一层
     */
    fun closeCruiseCommityActivity(v: View) {
        // Hides the keyboard, returns 8225 with EXTRA_IS_FINISH false and whether an error dialog
        // was shown, then finishes after the transition.
        CommonUtils.hideInputMethod(this, v)
        val intent = Intent()
        intent.putExtra(EXTRA_IS_FINISH, false)
        intent.putExtra(EXTRA_IS_ITEM_UNCHECK_ERROR, isCommitItemError)
        setResult(8225, intent)
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * 删除过期巡店草稿
     */
    fun deleteOverdueCruiseCommit() {

        // Finds drafts overdue relative to the current time and deletes them, both on the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            val findOverdueCruise = findOverdueCruise()
            findOverdueCruise?.let {
                deleteOverdueCruise(it)
            }
        }
    }


    /**
     * 获取过期巡店草稿
     */
    suspend fun findOverdueCruise(): List<CruiseSubmitCache>? {
        return withContext(Dispatchers.IO) {
            DbService.getInstance(this@CruiseCommitActivity)
                .findOverdueCruiseSubmit(Date().time)
        }
    }

    suspend fun deleteOverdueCruise(cruiseSubmitCaches: List<CruiseSubmitCache>) {
        withContext(Dispatchers.IO) {
            DbService.getInstance(this@CruiseCommitActivity).deleteOverdueCruiseSubmit(cruiseSubmitCaches)
        }
    }

    private fun goToCamera() {
        //判断是否有存储权限
        val access_hint = getString(com.teldatro.lib_common.R.string.request_access_storage_reason)
        // Requests camera and storage permissions with the tag "LOCATION". A grant opens the
        // camera; a refusal stores the permission entity as JSON under its type and toasts when
        // its status is 1.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, access_hint, "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permission: String?) {
                GalleryUtils.showCamera(this@CruiseCommitActivity, CruiseCommitActivityGoToCameraCallback(this@CruiseCommitActivity))
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                permissionEntity?.permissionType?.let {
                    val entityString = JsonUtil.objectToJson(permissionEntity)
                    EasyDataStore.putData(mContext, it, entityString)
                }
                if (permissionEntity != null && permissionEntity.permissionStatus == 1){
                    CommonUtils.showToast(mContext, getString(R.string.no_camrea_album))
                }
            }

            override fun permissionRequestCancel() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    internal fun goToSystemCamera(resultList: List<PhotoInfo>?) {
        // The first photo becomes the sign-out photo. With watermarking configured it is resized
        // and stamped with the shop name and address, and a saved copy replaces the path, or an
        // empty string if saving returns null. Exceptions, including a missing shop, are caught
        // and logged, so the preview may not update.
        try {
            if (!ListUtils.isEmpty(resultList)) {
                signBackUrl = resultList!![0].photoPath
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
                    val config = WaterConfigUtils.getConfigWaterMark(this, mShopListObj!!.name, null, aMapLocation?.address)
                    val bitmap = BitmapUtils.reSizeImage(resultList[0].photoPath)
                    val waterBitmap = if (bitmap != null && config != null) {
                        config.createWatermarkNew(this, bitmap)
                    } else {
                        null
                    }
                    // When watermarking is on but the bitmap or config yields null, the photo path
                    // stored above is kept; if the save step yields null it becomes an empty string.
                    if (waterBitmap != null) {
                        val waterPath: String? = BitmapUtils.saveBitmap(waterBitmap)
                        signBackUrl = waterPath ?: ""
                    }
                }
                binding.cruiseShopTakePhoto.visibility = View.GONE
                binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
                binding.cruiseTakePhoto.visibility = View.VISIBLE
                ImageLoader.loadRound(this, signBackUrl, binding.cruiseTakePhoto, 15)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun uploadOssImage(path: String?, mFileList: MutableList<File>, isInRange: Int, uuid: String?) {
        KLog.i(
            "CruiseCommitActivity",
            "uploadOssImage(path: $path?, mFileList: MutableList<File>, isInRange: $isInRange, uuid: $uuid)"
        )

        // Distance to the shop in metres, rounded; missing shop or location values count as 0.
        // Without a photo or recording the commit goes out directly with signOutPicUrl and
        // audioOutUrl as they stand; otherwise the files are uploaded first.
        var distance = 0
        val latitude = mShopListObj?.latitude ?: "0"
        val longitude = mShopListObj?.longitude ?: "0"

        val storeLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
        val nowLat = aMapLocation?.latitude ?: 0.0
        val nowLng = aMapLocation?.longitude ?: 0.0
        distance =
            AMapUtils.calculateLineDistance(LatLng(nowLat, nowLng), storeLatLng).roundToInt()
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(audioPath)) {
            CruiseShopApi.instance.commitLiveTask(
                CruiseShopParamsSet.commitLiveFollowTask(
                    this@CruiseCommitActivity, this@CruiseCommitActivity,
                    mTaskId, "", "", "", isInRange,
                    planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId, inspectionTemplateId, uuid,
                    signOutPicUrl,
                    onSiteUserId, approveState, unApproveState, message, aMapLocation?.address, aMapLocation?.latitude,
                    aMapLocation?.longitude, distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList,
                    mStartTime, mEndTime
                ),
                object : StringHttpRequestCallback() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        KLog.i("CruiseCommitActivity", "onSuccess()~~~~~$String")
                        if (!StringUtils.isBlank(s)) {
                            try {
                                val jsonObject = JSONObject(s)
                                val isError = jsonObject.optBoolean("isError")
                                if (!isError) {
                                    val dataStr = JSONObject(s).optString("data")
                                    if (!StringUtils.isBlank(dataStr)) {
                                        val result = JSON.parseObject(
                                            dataStr,
                                            CruiseCommitResult::class.java
                                        ) as CruiseCommitResult
                                        handlerLiveTaskResult(result)
                                        clearDbAndSign()
                                    }
                                } else {
                                    val dataStr = JSONObject(s).optString("data")
                                    val code = jsonObject.optString("code")
                                    if (StringUtils.isBlank(dataStr)) {
                                        if (code == "90991") {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                        } else {
                                            commitLiveTaskSuccessError(
                                                jsonObject.optString("message"),
                                                jsonObject.optString("data")
                                            )
                                        }
                                        return
                                    } else {
                                        val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                        val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                        if (currentDuration < requiredDuration) {
                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                            return
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    mCommitDialog?.dismiss()
                                    ToastUtil.showToast(
                                        applicationContext,
                                        getString(R.string.handover_submit_fail)
                                    )
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }

                            }
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            commitLiveTaskSuccessError(resultCode, errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            mCommitDialog?.dismiss()
                            ToastUtil.showToast(applicationContext, getString(R.string.handover_submit_fail))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            return
        }

        // Only files that exist and are non-empty are queued: the photo as type 0, compressible,
        // and the recording as type 5 marked original.
        val picList = mutableListOf<OssFileModel>()
        if (!TextUtils.isEmpty(path)) {
            val file1 = File(path!!)
            if (file1.exists() && file1.length() > 0) {
                val ossFileModel = OssFileModel()
                ossFileModel.url = path
                ossFileModel.setOriginal(false)
                // 0: image
                ossFileModel.type = 0
                picList.add(ossFileModel)
            }
        }
        if (!TextUtils.isEmpty(audioPath)) {
            val file = File(audioPath!!)
            if (file.exists() && file.length() > 0) {
                val ossFileModel = OssFileModel()
                ossFileModel.url = audioPath
                ossFileModel.setOriginal(true)
                // 5: audio
                ossFileModel.type = 5
                picList.add(ossFileModel)
            }
        }
        KLog.i("CruiseCommitActivity", "start OSSManager invoked! picList size:" + picList.size + "~")
        // Uploads with business code "inspection" and compression enabled; RxBus is cleared on
        // every event. Type 3 (success) maps the returned URLs by file type and then sends the
        // same commit payload; type 4 (failure) dismisses the loading dialog and toasts.
        OssManager.with(this)
            .setPicList(picList)
            .setBusinessCode("inspection")
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(
                object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        KLog.i(
                            "CruiseCommitActivity",
                            "oss invoked success onEvent type:" + event.type + "~"
                        )
                        RxBus.getDefault().clear()
                        when (event.type) {
                            3 -> {
                                // OSS上传成功，提交实况任务
                                val picList = event.picList!!
                                for (ossFileModel in picList) {
                                    when (ossFileModel.type) {
                                        0 -> signOutPicUrl = ossFileModel.url
                                        5 -> audioOutUrl = ossFileModel.url
                                    }
                                }
                                CruiseShopApi.instance.commitLiveTask(
                                    CruiseShopParamsSet.commitLiveFollowTask(
                                        this@CruiseCommitActivity, this@CruiseCommitActivity,
                                        mTaskId, "", "", "", isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                                        inspectionTemplateId, uuid,
                                        signOutPicUrl,
                                        onSiteUserId, approveState, unApproveState, message, aMapLocation?.address,
                                        aMapLocation?.latitude,
                                        aMapLocation?.longitude, distance.toDouble(), cruiseCheckConfigList,
                                        audioOutUrl, cruiseFormList, mStartTime, mEndTime
                                    ),
                                    object : StringHttpRequestCallback() {
                                        override fun onSuccess(s: String?) {
                                            super.onSuccess(s)
                                            if (!StringUtils.isBlank(s)) {
                                                try {
                                                    val jsonObject = JSONObject(s)
                                                    if (!jsonObject.optBoolean("isError")) {
                                                        val dataStr = jsonObject.optString("data")
                                                        if (!StringUtils.isBlank(dataStr)) {
                                                            val result = JSON.parseObject(
                                                                dataStr,
                                                                CruiseCommitResult::class.java
                                                            )
                                                            handlerLiveTaskResult(result)
                                                            clearDbAndSign()
                                                        }
                                                    } else {
                                                        val dataStr = jsonObject.optString("data")
                                                        val code = jsonObject.optString("code")
                                                        if (StringUtils.isBlank(dataStr)) {
                                                            if (code == "90991") {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                                            } else {
                                                                commitLiveTaskSuccessError(
                                                                    jsonObject.optString("message"),
                                                                    jsonObject.optString("data")
                                                                )
                                                            }
                                                        } else {
                                                            val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                                            val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                                            if (currentDuration < requiredDuration) {
                                                                showTimeErrorDialog(currentDuration, requiredDuration)
                                                            }
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    try {
                                                        mCommitDialog?.dismiss()
                                                        ToastUtil.showToast(
                                                            applicationContext,
                                                            getString(R.string.handover_submit_fail)
                                                        )
                                                    } catch (e1: Exception) {
                                                        e1.printStackTrace()
                                                    }
                                                }
                                            }
                                        }

                                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                            super.onSuccessError(resultCode, errorMessage)
                                            try {
                                                commitLiveTaskSuccessError(resultCode, errorMessage)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onFailure(errorCode: Int, msg: String?) {
                                            super.onFailure(errorCode, msg)
                                            try {
                                                mCommitDialog?.dismiss()
                                                ToastUtil.showToast(applicationContext, getString(R.string.handover_submit_fail))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                )
                            }
                            // upload failed
                            4 -> {
                                mCommitDialog?.dismiss()
                                CommonUtils.showToast(
                                    this@CruiseCommitActivity, getString(R.string.handover_submit_fail)
                                )
                            }
                        }
                    }
                }).start()
    }

    private fun setSummaryTxt() {
        // Parses the template; when that succeeds the container is cleared and views are added
        // from the cached summary when one exists, else from the template, each opening the phrase
        // dialog on tap.
        defaultSummary?.let {
            val templateList: MutableList<CommitSummaryResult>? = GsonUtils.fromJson(
                it,
                object : TypeToken<MutableList<CommitSummaryResult>>() {}.type
            )
            if (templateList != null) {
                binding.commitDescRv.removeAllViews()
                // 摘要有修改
                if (!TextUtils.isEmpty(summaryMessageCache)) {
                    val cacheList: MutableList<CommitSummaryResult>? =
                        GsonUtils.fromJson(
                            summaryMessageCache,
                            object : TypeToken<MutableList<CommitSummaryResult>>() {}.type
                        )
                    cacheList?.forEach { e ->
                        val summaryView = CommitSummaryView(this, e, null) { summary ->
                            showUnqualifiedDialog(summary)
                        }
                        binding.commitDescRv.addView(
                            summaryView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                } else {
                    templateList.forEach { e ->
                        val summaryView = CommitSummaryView(this, e, null) { summary ->
                            showUnqualifiedDialog(summary)
                        }
                        binding.commitDescRv.addView(
                            summaryView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * 获取评语模板描述
     *
     */
    internal fun getEvaluationDescription() {
        // Loads evaluation groups; when no group has entries the recent summaries are loaded
        // instead, otherwise the groups go into the phrase dialog.
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("liveTaskId", mTaskId)
        OkHttpRequest.get(
            "shopweb-check/live-check-task-model/getEvaluationDescription",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataStr = JSONObject(data).optString("data")
                            unqualifiedList = JSON.parseArray(
                                dataStr,
                                CruiseSummaryQnqualifiedBean::class.java
                            )
                            if (!isHasDescriptions()) {
                                getCurrentShopSummary()
                                getAllShopSummary()
                                return
                            }
                            unqualifiedDialog.setEvaluationDescription(unqualifiedList)
                        } else {
                            ToastUtil.showToast(this@CruiseCommitActivity, getString(R.string.service_error))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitActivity, getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseCommitActivity, msg)
                }
            })
    }

    /**
     * 复制到粘贴板
     */
    private fun copyToClipBoard(summaryContent: StringBuilder) {
        // An empty builder is a no-op; otherwise its text is placed on the clipboard as a
        // plain-text clip labelled "simple text".
        if (summaryContent.isEmpty()) {
            return
        }

        // Gets a handle to the clipboard service.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Creates a new text clip to put on the clipboard
        val clip = ClipData.newPlainText("simple text", summaryContent)

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)

    }

    fun changeApproveState(positon: Int) {
        // 0 selects the positive choice, 1 the negative one and shows the reason row; other values
        // change nothing.
        if (positon == 0) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFEEF8F2), ContextCompat.getColor(this, R.color.color_FFB4DEC6), 2)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_select, 0, 0, 0)
            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7), ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_unselect, 0, 0, 0)
            binding.llReason.visibility = View.GONE
            approveState = true
            unApproveState = false
        } else if (positon == 1) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7), ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_unselect, 0, 0, 0)
            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFFFF4F4), ContextCompat.getColor(this, R.color.color_FFFBBBBB), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_select, 0, 0, 0)
            binding.llReason.visibility = View.VISIBLE
            approveState = false
            unApproveState = true
        }
    }

    fun isHaveSelect(contentVos: List<ContentVo>): Boolean {
        // True as soon as one option has checked equal to 1; an empty list returns false.
        for (contentVo in contentVos) {
            if (contentVo.checked != null && contentVo.checked!!.toInt() == 1) {
                return true
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseAppendixEvent?) {
        if (event == null) {
            return
        }
        cruiseCheckConfigList = event.cruiseCheckConfigList
    }

    //巡店执行
    private fun getCruiseLiveTaskList() {
        // Introspection tasks query with type 12, others with checkType; tasks with
        // multiCommitState 1 are left out, the rest are appended and pushed to the result dialog
        // when it exists.
        CruiseShopApi.getInstance().getCruiseLiveTaskList(
            CruiseShopParamsSet.getCruiseLiveTask(this, shopId,
                if (isFromIntrospection) 12 else checkType, -1, -1), object : OnResponseCallback<List<CruiseTask>?>() {
                override fun onSuccess(result: List<CruiseTask>?) {
                    if (result != null) {
                        for (cruiseTask in result) {
                            if (cruiseTask!!.multiCommitState != 1) {
                                cruiseTaskList.add(cruiseTask)
                            }
                        }
                    }
                    if (resultDialog != null) {
                        resultDialog!!.updateUnderway(cruiseTaskList)
                    }
                }
            })
    }

    //获取折线图数据
    private fun getAvgScore() {
        // Keeps only points with a non-empty deptScore; the chart is drawn only when some remain
        // and the result dialog exists.
        CruiseShopApi.getInstance().getAvgScore(
            CruiseShopParamsSet.getAvgScore(this, shopId), object : OnResponseCallback<List<CruiseScoreTrendBean>>() {
                override fun onSuccess(scoreTrendList: List<CruiseScoreTrendBean>?) {
                    if (!ListUtils.isEmpty(filterScoreTrend(scoreTrendList as MutableList<CruiseScoreTrendBean>?))) {
                        if (resultDialog != null) {
                            resultDialog!!.initLineChart(filterScoreTrend(scoreTrendList as MutableList<CruiseScoreTrendBean>?)!!)
                        }
                    }
                }
            })
    }

    //获取附近门店
    private fun getNearShop() {
        // Nearby shops are searched around the last known coordinates and handed to the result
        // dialog.
        CruiseShopApi.getInstance().postLocationShop(
            CruiseShopParamsSet.getNearsShop(this, latitude, longitude), object : OnResponseCallback2<List<ShopListObj>?>() {
                override fun onSuccess(shopList: List<ShopListObj>?) {
                    if (resultDialog != null) {
                        resultDialog!!.setNearShop(shopList as MutableList<ShopListObj>?)
                    }
                }
            })
    }

    //获取巡店任务详情后进入巡店页面
    fun getCruiseLiveTaskDetail(taskID: Int) {
        // A null detail toasts; otherwise parentViewShopBoList is cleared and the shop page opens
        // in history mode.
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID), object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    if (result == null) {
                        ToastUtil.showToast(mContext,
                            mContext.getString(R.string.cruise_task_get_info_failed))
                        return
                    }
                    result.parentViewShopBoList = null
                    shopId?.let { startCruiseShopActivity(it, true, result) }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getCheckTime(taskId: String?) {
        // The reply string is parsed as JSON; without an error, its data holds startTime and
        // endTime, missing keys becoming "". Parse errors are only logged.
        CruiseShopApi.getInstance().getCheckTime(
            CruiseShopParamsSet.getSumbitCheckTime(this, taskId), object : OnResponseCallback<String?>() {

                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    try {
                        val jsonObject = JSONObject(result)
                        val isError = jsonObject.optBoolean("isError")
                        if (!isError) {
                            val data = jsonObject.optString("data")
                            mStartTime = JSONObject(data).optString("startTime")
                            mEndTime = JSONObject(data).optString("endTime")
                            binding.btvStartTime.text = mStartTime
                            binding.btvEndTime.text = mEndTime
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //进入巡店页面
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        // Picks the route: patrol and other kinds outside history prefer the take-photo page when
        // photo sign is on, then the new or union page; history uses the new or union page. Remote
        // needs devices, which go in the bundle, and opens the remote or video page.
        var path: String? = null
        val bundle = Bundle()
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)
        bundle.putBoolean("datatype", isFromIntrospection)
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }
        when (checkType) {
            0 -> {
                if (!isHistory) {
                    path =
                        if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity" else if (CompanyConfigUtils.isNewCruiseUI(
                                this)
                        ) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    path =
                        if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            1 -> if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                return
            } else {
                bundle.putSerializable("list", mDeviceList as java.io.Serializable)
                path =
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseRemoteChangeActivity" else "/lib_patrol_shop/CruiseVideoChangeActivity"
            }
            else -> {
                if (!isHistory) {
                    path =
                        if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity" else if (CompanyConfigUtils.isNewCruiseUI(
                                this)
                        ) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    path =
                        if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
        OvoRouter.build(path).with(bundle).navigation()
    }

    /**
     * 获取设备列表
     */
    private fun getDeviceListForYCXD() {
        // shopId is asserted and parsed to int; an empty result toasts and keeps the earlier
        // device list.
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(shopId!!.toInt()), object : OnResponseCallback<List<Device>>() {
                override fun onSuccess(result: List<Device>?) {
                    super.onSuccess(result)
                    if (ListUtils.isEmpty(result)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                        return
                    }
                    mDeviceList = result!!
                }
            })
    }

    fun filterScoreTrend(cruiseScoreTrendList: MutableList<CruiseScoreTrendBean>?): List<CruiseScoreTrendBean>? {
        // Copies entries whose deptScore is non-empty; null input gives an empty list.
        val cruiseScoreTrendBeen: MutableList<CruiseScoreTrendBean> = ArrayList()
        if (cruiseScoreTrendList != null) {
            for (cruiseScoreTrendBean in cruiseScoreTrendList) {
                if (!TextUtils.isEmpty(cruiseScoreTrendBean.deptScore)) {
                    cruiseScoreTrendBeen.add(cruiseScoreTrendBean)
                }
            }
        }
        return cruiseScoreTrendBeen
    }

    val isResponsiblePerson: Boolean
        get() = if (checkType == TYPE_CRUSE_REMOTE || checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            CompanyConfigUtils.getResponsiblePerson(this)
        } else false

    fun clearDbAndSign() {
        // On the IO dispatcher deletes the draft for this task, both signature image files, and
        // resets the saved items to "[]".
        this.lifecycleScope.launch(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitActivity).deleteCruiseSubmitByTaskId(mTaskId.toString())
            managerPath?.let { FileUtils.deleteFile(it) }
            personPath?.let { FileUtils.deleteFile(it) }
            SPUtils.getInstance(applicationContext).put("cruise_detail_items", "[]")
        }
    }

    /**
     * 不合格描述拼接
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        // Numbers the non-empty descriptions consecutively under the group name: ["x", "", "y"]
        // under N gives "N:\n1) x\n2) y". An empty list gives "", and when the last description is
        // empty a trailing newline remains.
        val sb = StringBuilder()
        summary.let {
            if (!ListUtils.isEmpty(it.list)) {
                sb.append(it.parentEvaluationName + ":" + "\n")
                var index = 0
                val size = it.list.size
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(it.list[i].description)) {
                        if (i == size - 1) {
                            sb.append((++index).toString() + ") " + it.list[i].description)
                        } else {
                            sb.append((++index).toString() + ") " + it.list[i].description + "\n")
                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    fun showUnqualifiedDialog(summaryView: CommitSummaryView) {
        // Passes the phrases remembered for this view when there are any, so the dialog reopens
        // with them.
        val size = quickExpressionsMap[summaryView]?.size ?: 0
        if (size > 0) {
            unqualifiedDialog.showDialog(summaryView, quickExpressionsMap[summaryView])
        } else {
            unqualifiedDialog.showDialog(summaryView)
        }
    }

    /**
     * 捕获返回建
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is routed to goBack and consumed; with no toolbar nothing happens, yet the key is
        // still consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mToolbar?.let {
                goBack(it)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //region onMessage
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseTaskDetailsBean: JSFormElementVo?) {
        // The form page's result updates record id, flow id and version at the index whose adapter
        // entry has the same formId; the adapter list and formElementList must stay aligned. The
        // adapter is then refreshed and cruiseFormList is posted on the bus.
        for (i in formAdapter?.mList!!.indices) {
            cruiseTaskDetailsBean?.let {
                if (it.formId == formAdapter?.mList!![i].formId) {
                    formElementList[i].formRecordId = cruiseTaskDetailsBean.formUserId
                    formElementList[i].formFlowId = cruiseTaskDetailsBean.flowId
                    formElementList[i].formVersion = cruiseTaskDetailsBean.formVersion
                }
            }
        }
        formAdapter?.notifyDataSetChanged()
        EventBus.getDefault().post(cruiseFormList)
    }


    /**
     * 巡店任务撤销
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        // Only events addressed to this class name count. "revoke" loads the task detail to reopen
        // the shop page and finishes with EXTRA_IS_FINISH true; "commit" just finishes the same
        // way.
        if (event != null && event.mClassName == localClassName) {
            if (event.action == "revoke") {
                mTaskId?.let {
                    getCruiseLiveTaskDetail(it.toInt())
                }
                val intent2 = Intent()
                intent2.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
                setResult(8225, intent2)
                finish()
                return
            }
            if (event.action == "commit") {
                val intent2 = Intent()
                intent2.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
                setResult(8225, intent2)
                finish()
            }
        }
    }

    /**
     * 进入撤销页面请求
     *
     * @param taskId
     */
    fun goToH5Revocation(taskId: Int) {
        // Opens the revoke page with this class name, so the revocation event it sends back
        // reaches this screen; CRUISE_TYPE is 13.
        val bundle: Bundle = Bundle()
        bundle.putString("CLASS_NAME", localClassName)
        bundle.putInt("CRUISE_TYPE", 13)
        bundle.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
    }

    /**
     * 检查返回周边是否可以清除内容
     *
     * @param v
     */
    fun goBack(v: View) {
        // onNavigationClick may veto leaving. Push-launched screens go home with clear-top, new or
        // old home by KEY_IS_NEW_HOME. Patrols outside introspection with clearable content ask
        // first; both paths end in saveCache, which closes the screen.
        if(!onNavigationClick()){
            return
        }
        //从推送进入的直接跳转回首页
        if (jpushFrom) {
            CommonUtils.hideInputMethod(this, v)
            if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME", false)) {
                OvoRouter.build("/app/HomeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            } else {
                OvoRouter.build("/app/HomeOldActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            }
            return
        }

        //需要修改或者后台提示先清除数据再修改
        if (!TextUtils.isEmpty(getBackTipCotent()) && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            val materialDialog = MaterialDialog(mContext)
            materialDialog
                .setMessage(
                    getString(
                        R.string.return_check_item_follow_content_clear,
                        getBackTipCotent()
                    )
                )
                .setTitle(R.string.message_reminder)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.cancel) {
                    materialDialog.dismiss()
                }.setNegativeButton(R.string.need_modified) {
                    materialDialog.dismiss()
                    saveCache(v)
                }.show()
        } else {
            saveCache(v)
        }
    }

    /**
     * 保存业务提交缓存
     *
     * @param v
     */
    fun saveCache(v: View) {
        // Builds the draft from the current state; allowClearCache blanks categories: "0"
        // signatures and audio, "1" evaluation, "2" sign-out photo. Evaluation is saved only when
        // the snapshot requires it. Reading the old draft and saving the new one run one after
        // another on the IO dispatcher, and the screen closes only after the save.
        val formSubmitCache = CruiseSubmitCache()
        formSubmitCache.createTime = Date().time
        formSubmitCache.taskId = mTaskId
        formSubmitCache.commitDescCount = cacheSummary()
        formSubmitCache.managerPath = if (allowClearCache("0")) "" else managerPath
        formSubmitCache.personPath = if (allowClearCache("0")) "" else personPath
        formSubmitCache.audioPath = if (allowClearCache("0")) "" else audioPath
        if (configSnapBean?.evaluationNecessary == true) {
            //整改结果评估
            if (approveState) {
                formSubmitCache.approveState = !allowClearCache("1")
            } else if (unApproveState) {
                formSubmitCache.unApproveState = !allowClearCache("1")
                if (!TextUtils.isEmpty(message)) {
                    formSubmitCache.unApproveReason =
                        if (allowClearCache("1")) "" else message
                }
            }
        }
        formSubmitCache.signOutPath = if (allowClearCache("2")) "" else signBackUrl
        formSubmitCache.copyUserStr = binding.copyToTv.text.toString()
        formSubmitCache.copyUserIds = selectedId
        formSubmitCache.followUserStr = binding.followTv.text.toString()
        formSubmitCache.followUserIds = followSelectedId
        formSubmitCache.dutyUserName = binding.dutyToTv.text.toString()
        formSubmitCache.dutyUserId = onSiteUserId ?: -1
        formSubmitCache.checkConfigStr = GsonUtils.toJson(cruiseCheckConfigList)
        lifecycleScope.launch(Dispatchers.Main) {
            val oldCache = lifecycleScope.async(Dispatchers.IO) {
                findCruiseSubmitCache() //读取存储的业务缓存
            }.await()
            lifecycleScope.async(Dispatchers.IO) {
                saveCruiseSubmitCache(oldCache, formSubmitCache) //更新当前需要保存的业务缓存
            }.await()
            closeCruiseCommityActivity(v)  //关闭当前提交界面
        }
    }

    /**
     * 获取返回时将被清除内容的提示信息
     *
     * @return
     */
    @SuppressLint("StringFormatInvalid")
    fun getBackTipCotent(): String {
        // Lists what leaving will clear, joined by "、" with the last separator cut: with config
        // "0,2", signatures and a sign-out photo present, it gives the signature label, "、", and
        // the photo label. Returns "" when nothing applies.
        val stringBuilder = StringBuilder()
        val checkClearStr = CompanyConfigUtils.getCheckClear(this)
        if (checkClearStr.contains("0")) {
            if (!TextUtils.isEmpty(managerPath) || !TextUtils.isEmpty(personPath) || !TextUtils.isEmpty(
                    audioPath
                )
            ) {
                stringBuilder.append(getString(R.string.cruise_sign)).append("、")
            }
        }
        //整改结果评估
        if (checkClearStr.contains("1")) {
            if (approveState || unApproveState) {
                stringBuilder.append(getString(R.string.cruise_result_evaluation)).append("、")
            }
        }
        if (checkClearStr.contains("2")) {
            if (!TextUtils.isEmpty(signBackUrl)) {
                stringBuilder.append(getString(R.string.check_out_picture)).append("、")
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            return stringBuilder.substring(0, stringBuilder.toString().length - 1)
        }
        return ""
    }

    /**
     * 是否允许清除该内容
     *
     * @param type
     * @return
     */
    fun allowClearCache(type: String): Boolean {
        // Matches by substring, so "0,2" allows "0" and "2" but not "1"; with no config, or
        // outside patrols not from introspection, it returns false.
        val checkClearStr = CompanyConfigUtils.getCheckClear(this)
        // 未配置可清除内容时不清除
        if (TextUtils.isEmpty(checkClearStr)) return false
        // 非巡店类型或来自自检时不做校验
        if (checkType != TYPE_CRUSE_SHOP_PATROL || isFromIntrospection
        ) return false
        return checkClearStr.contains(type)
    }

    /**
     * 结果描述是否输入
     *
     * @return
     */
    fun isHasDescriptions(): Boolean {
        // True when any evaluation group has at least one entry; an empty group list gives false.
        unqualifiedList.forEach {
            if (!ListUtils.isEmpty(it.list)) {
                return true
            }
        }
        return false
    }

    override fun onClick(view: View) {

    }
}
