/*
 * Runs the final submit screen of a patrol task, for on-site patrols (checkType 0), remote patrols
 * (1) and a third branch (2) that posts through commitIntrospectionTask. initViews reads the
 * intent through getBundleData, requests the task's complete info and restores the local draft;
 * that coroutine ends in refreshUIState, which sets section visibility and step numbers. A submit
 * tap runs the field checks, then checkOutWorkingTime, realSendShopInspection, onCommitCheck and
 * uploadOssImage, which uploads local files before posting the commit. Going back writes a draft
 * through saveCache, and a successful commit clears it in clearDbAndSign.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.beans.DepCloseReasonsBean
import com.teldatro.lib_patrol_shop.adapter.CloseReasonAdapter
import com.dallalix.teldatro.BuildConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_patrol_shop.widgets.CruiseRewardBottomDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.common.SimpleBean
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.cruise.SignConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.ungroup.User
import com.teldatro.result.RecordBean
import com.teldatro.result.ShopListObj
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.RecorderUtil
import com.teldatro.widget.BottomCommonDialog
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.cruises.DownloadListBottomDialog
import com.teldatro.widget.dialog.BottomListDialog
import com.teldatro.widget.dialog.BottomSelectMapDialog
import com.teldatro.widget.dialog.SweetYMDHMDialog
import io.reactivex.disposables.Disposable
import okhttp3.internal.sse.RealEventSource
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NavigationUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MonthSelectView
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.ContentVo
import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.PermissionUtil
import java.io.Serializable
import java.util.concurrent.TimeUnit
import android.annotation.SuppressLint
import com.teldatro.result.listobj.CruiseShopParentListPic
import kotlin.math.abs
import android.widget.ImageView
import android.view.Gravity
import com.google.android.material.textfield.TextInputEditText
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.utils.CompanyConfigUtils
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import android.content.Context
import com.teldatro.model.cruise.AttachBean
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import org.json.JSONException
import android.os.Message
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_patrol_shop.databinding.ItemSubmitLinkScorePersonBinding
import com.teldatro.lib_patrol_shop.event.DefaultCC
import com.teldatro.lib_patrol_shop.event.TimeTrialEvent
import com.teldatro.model.homItemData.getOnceFormatString
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import androidx.core.view.isVisible
import com.teldatro.lib_common.databinding.DialogCruiseCommitTimeBinding
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.roomdb.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.amap.api.services.core.AMapException
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.utils.FileUtils
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.ViewGroup
import com.alibaba.fastjson.TypeReference
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.event.shop.SignNameEvent
import com.teldatro.lib_utils.image.ImageLoader
import java.util.ArrayList
import android.os.Build
import androidx.core.app.ActivityCompat
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.tbruyelle.rxpermissions2.RxPermissions
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import kotlin.math.roundToInt
import android.content.ClipData
import android.content.ClipboardManager
import com.teldatro.event.cruiseshop.CruiseAppendixEvent
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.QuickPhrase
import android.graphics.LinearGradient
import android.graphics.Shader
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.ungroup.FavorShop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import android.media.MediaMetadataRetriever
import android.view.KeyEvent
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.model.cruise.JSFormElementVo
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.async

/**
 * The lifecycle hooks used here are initViews, addEvents, onResume, onPause and onDestroy,
 * together with EventBus handlers for location, signature, appendix, form and revocation events.
 * Most fields are shared between the step indicator (updateTopStepUI) and the submit checks in
 * addEvents, so changing what one reads usually means changing the other as well.
 */
class CruiseCommitNewActivity : ToolbarActivity() {
    companion object {
        private const val TAG = "CruiseCommitNewActivity"

        /**
         * Keys read by getBundleData. The task id arrives as a string; realSendShopInspection
         * ignores blank ids and "-1".
         */
        val EXTRA_TASK_ID = "task_id"
        val EXTRA_SHOP_ID = "shop_id"
        /**
         * Result-intent flag: true after a commit, a server "FAILED" reply or a revoke; false when
         * the user leaves through closeCruiseCommityActivity.
         */
        private const val EXTRA_IS_FINISH = "is_finish"
        val EXTRA_IS_COORDINATE = "extra_is_coordinate"
        /**
         * Result-intent key that carries isCommitItemError back to the caller. isCommitItemError
         * is set by every showErrorDialog call.
         */
        private const val EXTRA_IS_ITEM_UNCHECK_ERROR = "is_item_uncheck"
        /**
         * The code compares checkType against 0 for on-site patrols, 1 for remote patrols, and 2
         * for the branch that posts through commitIntrospectionTask.
         */
        val TYPE_CRUSE_SHOP_PATROL = 0
        private const val TYPE_CRUSE_REMOTE = 1
        /**
         * Holds the same value as the literal request code that the audio file picker and
         * onActivityResult use.
         */
        const val REQUEST_CODE_RECORD_AUDIO = 1001
    }

    /**
     * Task id sent with every request on this page. A null value stops updateDownloadVideoState
     * and getReward before they send anything.
     */
    internal var mTaskId: String? = null
    private var shopId: String? = null
    private var onsiteUserVo: User? = null
    /**
     * Read from the "type" extra, with 0 as the default. It selects the section layout in
     * refreshUIState, the analytics events, the commit endpoint and the route in
     * startCruiseShopActivity.
     */
    internal var checkType = 0
    /**
     * Read from "is_template" and passed to the error fragment's refreshData when a result card is
     * toggled.
     */
    private var isTemplate = 0
    /**
     * Gate for submitting: the commit click handler and checkOutWorkingTime both stop while it is
     * false. It becomes true when summary checking is off, when the summary module is hidden or
     * restored from a draft, when the AI summary stream closes or fails, or when the user stops
     * that stream.
     */
    private var isAbleSubmit = false
    /**
     * Parsed from the snapshot's liveCheckSignConfig JSON string. When the draft has no rows,
     * refreshUIState builds the on-site signature rows from this config.
     */
    private var signConfigBean: SignConfig? = null
    private var isCoordinate = false
    /**
     * Set by every showErrorDialog call and returned to the caller as EXTRA_IS_ITEM_UNCHECK_ERROR.
     */
    private var isCommitItemError = false

    /**
     * Read from the "extra_id" extra. A value of 1 on an on-site patrol makes the check-out photo
     * required and shows its section and step.
     */
    var signOutNecessary = 0

    /**
     * Last coordinates taken from a location event. getRecommendShop falls back to them when
     * aMapLocation is null.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    var aMapLocation: DefLocation? = null
    /**
     * Passed unchanged to the copy-recipient picker as its select-all argument.
     */
    internal var isAll = false

    // 是否待审批
    private var approveState = false

    // 是否不合格不审批
    private var unApproveState = false
    /**
     * Set to true by handlerLiveTaskResult. While it is false, onPause calls
     * realSendShopInspection with isCommit false, which only logs.
     */
    private var hasCommit = false

    // 请求关闭原因提交数据
    private var closeReason: Int? = null
    /**
     * Custom close text. It is mirrored into deptClosure by the text watcher and cleared on submit
     * whenever the chosen reason is not 5.
     */
    private var closeReasonContent: String? = null

    // 部门决策结果
    private var deptClosure: DepClosure? = null
    /**
     * Filled by TaskCompleteInfoCallback. Its pass, fail and not-applicable counts are strings,
     * which the card click handlers parse with toInt, treating a missing mData as "0".
     */
    internal var mData: CruiseCompleteInfo? = null
    internal var mLoadingDialog: MaterialLoadingDialog? = null
    /**
     * Loading dialog that cannot be cancelled. startDialog shows it before location and before
     * upload, and every commit outcome (success, error code, network failure, upload failure)
     * dismisses it.
     */
    internal var mCommitDialog: MaterialLoadingDialog? = null
    /**
     * Summary restored from the draft. It holds either plain text or a JSON array of template
     * answers, and when it is non-empty refreshUIState shows the cached summary instead of
     * rebuilding the module.
     */
    private var summaryMessageCache: String? = null
    /**
     * Summary text sent with the commit. The submit click sets it from collectSummary before any
     * other check runs.
     */
    private var summaryMessage: String? = null
    /**
     * Reason typed for a "not approved" evaluation, after emoji filtering. A "not approved" choice
     * requires it to be non-empty before submitting.
     */
    private var message: String? = null
    /**
     * mStartTime and mEndTime hold "yyyy-MM-dd HH:mm:ss" strings. getCheckTime fills them and the
     * time dialog edits them; both are sent with the commit.
     */
    var mEndTime: String? = null
    var mStartTime: String? = null
    private lateinit var immersionBar: ImmersionBar
    /**
     * destroyLocation sets this on its first run, so its body runs at most once even though
     * onPause and onDestroy both call it.
     */
    private var isDestroy = false //逻辑优化 是否调用了destroy 方法
    private var isCounting = false //逻辑优化 定时器是否在工作
    /**
     * Both disposables are disposed in destroyLocation. mTimeDisposable1 is also disposed before a
     * submit, together with stopping any running recording.
     */
    private var mTimeDisposable: Disposable? = null
    private var mTimeDisposable1: Disposable? = null
    /**
     * Run when the error dialog's confirm button is pressed. Each showErrorDialog call replaces
     * it, so a call without a listener clears the previous one.
     */
    private var mErrorCallback: (() -> Unit)? = null

    /**
     * JSON list of summary templates from "extra_summary". When it is null the page uses the
     * free-text box, and isSummaryModuleShow may hide the summary step.
     */
    private var defaultSummary: String? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog

    /**
     * The two bottom dialogs decide what to do by comparing the confirmed label text with string
     * resources, so a label must match the resource used when the dialog was set up.
     */
    private lateinit var bottomDialog: BottomCommonDialog
    private lateinit var bottomNewDialog: BottomCommonDialog
    private var resultDialog: CruiseSuccessDialog? = null
    internal var mVideoDownloadDialog: DownloadListBottomDialog? = null
    private var closeReasonDialog: BottomListDialog? = null
    /**
     * All users who may receive a copy, from getCcList. isCopyUserEmpty treats null as "no
     * candidates", and getUserRealPosition searches it.
     */
    private var usersLocal: List<User>? = null
    internal var dutySelectList: List<User>? = null
    /**
     * Copy recipients currently selected. getSubmitCC fills it with the server defaults and the
     * picker callback updates it.
     */
    internal var lastSelectList = mutableListOf<User>()
    /**
     * Recipients from the server's "data" list that the user may not remove. The picker receives
     * them only when isAllowCancel is false.
     */
    private var unCancelSelectList = mutableListOf<User>()
    /**
     * Comma-joined ids of the copy recipients, sent with the commit and stored in the draft.
     */
    internal var selectedId: String = ""
    /**
     * Id of the on-site (duty) user. -1 means none, which is what the required check and the step
     * indicator test for.
     */
    internal var onSiteUserId: Int? = -1
    /**
     * Comma-joined ids of the follow users, as sent with the commit and stored in the draft.
     */
    internal var followSelectedId: String = ""
    var lastSyncTime = SystemClock.elapsedRealtime()

    // 选择地图dialog
    lateinit var selectMapDialog: BottomSelectMapDialog
    /**
     * Connection for the streamed AI summary. It is cancelled in onDestroy and when the user taps
     * llAiSummary.
     */
    private var realEventSource: RealEventSource? = null
    /**
     * Tells the time dialog's confirm callback whether the start or the end button opened it.
     */
    var isClickStartTime = false
    /**
     * Parsed from "extra_configSnap" and may be null. Most checks compare a flag with == true, so
     * a missing snapshot behaves like every switch being off.
     */
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    /**
     * The single reward or penalty entered on this page. Null means none; rewardString serialises
     * it for the commit.
     */
    internal var mReward: CruiseReward? = null
    private var mShopListObj: ShopListObj? = null
    /**
     * Ids from the intent extras, defaulting to -1 when missing. They are passed unchanged to the
     * commit parameters.
     */
    private var planDetailId: Int = -1
    private var planTaskId: Int = -1
    private var checkTaskId: Int = -1
    private var inspectionTemplateId: Int = -1
    /**
     * While true, getSubmitCC overwrites lastSelectList, selectedId and the copy text with the
     * server defaults.
     */
    private var isGetCCIds = true
    /**
     * From the server's isAllowCancell flag. When it is false, the picker gets unCancelSelectList
     * as locked entries.
     */
    private var isAllowCancel = true
    private var templateName: String? = null

    private var dialog: AlertDialog.Builder? = null
    private var formAdapter: CruiseFormAdapter? = null
    private lateinit var signAdapter: CruiseSignAdapter
    private var rewardAdapter: PhotoAdapter? = null
    var mTimeDialog: SweetYMDHMDialog? = null
    /**
     * Appendix items sent with the commit. They come from "extra_appendix", the draft, or
     * CruiseAppendixEvent.
     */
    private var cruiseCheckConfigList = mutableListOf<CruiseCheckConfigBean>()
    /**
     * Filled only when the appendix JSON parses as a form list instead. formElementList flattens
     * its formElementVos for the form card.
     */
    private var cruiseFormList = mutableListOf<CruiseFormBean>()
    private var formElementList = mutableListOf<FormElementVo>()
    private var cruiseTaskList = mutableListOf<CruiseTask>()
    private var dialogError: MaterialDialog? = null
    private var dialogTimeError: MaterialDialog? = null
    /**
     * Devices of the shop, from getDeviceListForYCXD. startCruiseShopActivity needs this list to
     * be non-empty for checkType 1.
     */
    private var mDeviceList = mutableListOf<Device>()
    var shopBean = ShopListObj()
    /**
     * Follow users shown in followTv. They are preset from companyStr and handed to the picker as
     * the current selection.
     */
    internal val selectFollowUsers = mutableListOf<User>()
    /**
     * Local file of a recorded or picked audio note. uploadOssImage uploads it and stores the
     * returned URL in audioOutUrl.
     */
    internal var audioPath: String? = null
    private var audioOutUrl: String? = null
    internal var recorderUtil: RecorderUtil? = null
    /**
     * Used for the close-reason list and for the check-out range test in checkOutWorkingTime.
     */
    private val mModel: CruiseCommitModel? = CruiseCommitModel(this)
    /**
     * Holds the leave coordinates and time, the follow users and the accompanying signature values
     * that isAccompanyingSignEmpty reads.
     */
    private val cruiseStandardSynchronization: CruiseStandardSynchronization? = CruiseStandardSynchronization()
    /** The result cards' filter: pass, not pass or not applicable (one at a time, or none). */
    private class PassListStatus(var passStatus: Boolean = false, var unPassStatus: Boolean = false, var usuallyStatus: Boolean = false)
    private val cruiseConfirmPassListStatus: PassListStatus? = PassListStatus()

    /**
     * Check items restored from SharedPreferences by getBundleData. The items covered by a
     * recommended entry are skipped; the error fragment and the video download list work on this
     * list.
     */
    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private val unqualifiedExpressionsList = mutableListOf<QuickExpressionsBean>()
    /**
     * Quick expressions last confirmed for each summary view. The keys are view instances, so
     * views rebuilt from a draft start with no entry.
     */
    private var quickExpressionsMap = HashMap<CommitSummaryView?, List<QuickExpressionsBean>>()
    private var timeTv: TextView? = null
    private var modifyTitleTv: TextView? = null
    private var companys = mutableListOf<User>()
    private var defaultAppendix: String? = null

    // 处罚决策部门信息
    private var companyStr: String? = null
    private var isDepClosureShow = true
    private var isSummaryModuleShow = true
    private var isRelateModuleShow = true
    private var isSignOutShow = true
    private var mAdInfo: AdversieObj? = null
    private var unqualifiedList = mutableListOf<CruiseSummaryQnqualifiedBean>()
    /**
     * Records built from dataList items whose attachType is "1". The video download dialog shows
     * them.
     */
    internal var videoDownloadList = mutableListOf<RecordBean>()
    private var reasonList = mutableListOf<SimpleBean>()
    /**
     * Signature rows given to signAdapter. Type 0 is the manager, 1 the checker and 2 an
     * accompanying person; a draft restores this list before refreshUIState builds it from config.
     */
    var signList = mutableListOf<CruiseSignBean>()
    /**
     * onCommitCheck resets these to "" and the upload result fills them. companionPicUrl collects
     * every accompanying signature URL, each followed by a comma.
     */
    var managerPicUrl: String? = ""
    var inspectorPicUrl: String? = ""
    var companionPicUrl: String? = ""
    /**
     * Uploaded URL of the check-out photo, set from the OSS entry whose extra is "0".
     */
    private var signOutPicUrl: String? = null
    /**
     * Index of the signature row that SignNameEvent will fill. The sign adapter click sets it
     * before opening the signing page.
     */
    var signPosition: Int = 0
    private var mShopStatus: ShopStatus = ShopStatus()
    private var mRuleDialog: RelateItemBottomDialog? = null
    /**
     * Request code for the shop address page. onActivityResult matches it to update the shop and
     * the closure address.
     */
    private val TAG_REQUEST_SHOP_ADDRESS_CODE = 0x00001003
    /**
     * Local path of the check-out photo. It must be non-empty to submit when signOutNecessary is 1
     * on an on-site patrol, and it is uploaded with extra "0".
     */
    internal var signBackUrl: String? = null
    private var rewardDialog: CruiseRewardBottomDialog? = null
    fun getClosureObj() : DepClosure? {
        return deptClosure
    }

    override fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .transparentBar()
            .keyboardEnable(true)
        immersionBar.init()
    }

    internal lateinit var binding: ActivityCruiseCommitNewBinding
    /**
     * Assigns the lateinit binding. Every other method reads binding, so none of them may run
     * before this one.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseCommitNewBinding.inflate(layoutInflater)
        return binding.root
    }



    /**
     * Order matters: getBundleData must run first, because everything after it reads checkType,
     * configSnapBean, the shop and the appendix JSON that it fills.
     */
    override fun initViews() {
        KLog.i("CruiseCommitNewActivity","initViews()~")
        getBundleData()
        addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName,BuriedPointEventType.Common)
        // Replaces the toolbar title area with a header whose time line stays hidden, and sets the
        // title text.
        val mHeaderView = layoutInflater.inflate(com.oblaria.lib_video.R.layout.header_cruise_commit, null)
        modifyTitleTv = mHeaderView.findViewById(com.oblaria.lib_video.R.id.shop_name_tv)
        timeTv = mHeaderView.findViewById(com.oblaria.lib_video.R.id.time_tv)
        timeTv?.visibility = View.GONE
        setCustomHeaderLayout(mHeaderView)
        modifyTitleTv?.text = getString(R.string.cruise_commit_complete)

        /*==================签名 adapter=============*/
        signAdapter = CruiseSignAdapter(this) { position ->
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@CruiseSignAdapter
            }
            signPosition = position
            OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                .withString("type", "INTENT_FROM_NORMAL")
                .withString("title", getSignName(signAdapter.mList[position].type)).navigation()
        }
        binding.rvSign.layoutManager = LinearLayoutManager(this)
        binding.rvSign.adapter = signAdapter

        // A form whose formFlowId is above 0 already has a submitted flow, so the detail page
        // opens with its record and flow ids; otherwise the apply page opens with the form id.
        formAdapter = CruiseFormAdapter(this) { position ->
            if (formElementList[position].formFlowId != null && formElementList[position].formFlowId!! > 0) {
                WebViewIntentUtils.startNewWebView(
                    85,
                    null,
                    null,
                    "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=${mTaskId}&formId=${
                        formElementList[position].formRecordId
                    }&flowId=${formElementList[position].formFlowId}&type=apply",
                    formElementList[position].formName
                )
            } else {
                WebViewIntentUtils.startNewWebView(
                    84,
                    null,
                    null,
                    "webview/app-examine-add-approve/index.html#/apply?inspectId=${mTaskId}&formName=${formElementList[position].formName}&formId=${formElementList[position].formId}",
                    formElementList[position].formName
                )
            }
        }
        binding.recycleCruiseForm.layoutManager = LinearLayoutManager(this)
        binding.recycleCruiseForm.adapter = formAdapter

        // On confirm, the chosen expressions are kept for that summary view so the next open can
        // pre-select them, and the text is written into the view.
        unqualifiedDialog = BottomUnqualifiedDialog(this, checkType, object : BottomUnqualifiedDialog.OnDialogClickListener {
            override fun onConfirmClick(summaryView: CommitSummaryView?, description: String, list: List<QuickExpressionsBean>) {
                quickExpressionsMap.put(summaryView, list)
                summaryView?.setContent(description.toString())
                unqualifiedDialog.dismissDialog()
            }

        })

        // With summary checking off, submitting is enabled at once. Otherwise it stays disabled
        // until another path (AI stream end, hidden summary, restored draft) enables it.
        if (!CruiseConfigUtils.getCheckSummary(this)) {
            isAbleSubmit = true
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        }

        /*是否开启检查时间段*/
        if (configSnapBean?.inspectionPeriodIsOpen == true && checkType == TYPE_CRUSE_REMOTE) {
            mTimeDialog = SweetYMDHMDialog(
                this,
                object : MonthSelectView.CallBack {
                    override fun confirm(
                        year: Int,
                        month: Int,
                        date: Int,
                        hour: Int,
                        min: Int,
                        second: Int,
                        millSecond: Int,
                    ) {
                        // This Date constructor counts years from 1900 and months from 0, so a
                        // picked year Y and month M become Date(Y - 1900, M - 1, ...).
                        val timestamp = Date(year - 1900, month - 1, date, hour, min, second)
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val startTime: String = simpleDateFormat.format(timestamp)
                        // A new start must lie before the current end. A new end must lie after
                        // the current start and before now; a value that fails shows a toast and
                        // keeps the dialog open. The variable named startTime holds the picked
                        // value in both cases.
                        when (isClickStartTime) {
                            true -> if (DateChangeUtils.transForMills(startTime) >= DateChangeUtils.transForMills(mEndTime)) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_starttime_no_large_endtime))
                                return
                            }
                            else -> if (DateChangeUtils.transForMills(startTime) <= DateChangeUtils.transForMills(mStartTime)) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_endtime_no_small_starttime))
                                return
                            } else if (DateChangeUtils.transForMills(startTime) >= System.currentTimeMillis()) {
                                ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.endtime_no_exce_current_time))
                                return
                            }
                        }
                        when (isClickStartTime) {
                            true -> {
                                mStartTime = startTime
                                binding.btvStartTime.setText(startTime)
                            }
                            else -> {
                                mEndTime = startTime
                                binding.btvEndTime.setText(startTime)
                            }
                        }
                        mTimeDialog?.dismiss()
                    }

                    override fun cancel() {
                        mTimeDialog?.dismiss()
                    }
                }, 4
            )

            KLog.i("CruiseCommitNewActivity","显示检查时间段~")
            binding.tvCheckTime.visibility = View.VISIBLE
            binding.llCheckTime.visibility = View.VISIBLE
            binding.cslInspectionPeriod.visibility = View.VISIBLE
            binding.dividerReward.visibility = View.VISIBLE
            getCheckTime(mTaskId)
        } else {
            // With only manual reward on, the range container is shown for the reward layout, but
            // its divider stays hidden.
            if (configSnapBean?.manualRp == true) {
                KLog.i("CruiseCommitNewActivity","只开启了奖惩~隐藏时间段，显示奖惩布局》 ~")
                binding.cslInspectionPeriod.visibility = View.VISIBLE
                binding.dividerReward.visibility = View.GONE
            } else {
                binding.cslInspectionPeriod.visibility = View.GONE
            }
        }
        // The reward list is set up before getReward starts, so the response can fill the adapter.
        if (configSnapBean?.manualRp == true) {
            initRewardRecyclerView()
            getReward()
        }

        binding.rewardLayout.visibility = if (configSnapBean?.manualRp == true) View.VISIBLE else View.GONE

        binding.shopAddressTv.text = mShopListObj?.address
        KLog.i("CruiseCommitNewActivity", "shop address:" + mShopListObj?.address + " , location:" + mShopListObj?.location)
        // companyStr defaults to "", so this runs only when the caller passed a user list. The
        // follow users are taken from it and their names and ids are joined.
        if (!companyStr.isNullOrEmpty()) {
            binding.dutyToTv.setText(onsiteUserVo?.showName)
            onSiteUserId = onsiteUserVo?.id
            companys = GsonUtils.fromJson(companyStr, object : TypeToken<MutableList<User?>>() {}.type)
            selectFollowUsers.clear()
            selectFollowUsers.addAll(companys!!)
            var show = StringBuilder()
            var ids = StringBuilder()
            for (user in selectFollowUsers) {
                show.append(user?.showName).append(",")
                ids.append(user?.id).append(",")
            }
            // Drops the trailing comma, e.g. users A and B build "A,B," and show "A,B". An empty
            // list shows an empty string.
            binding.followTv.text = show.toString().removeSuffix(",")
            followSelectedId = ids.toString().removeSuffix(",")

        }
        // Fills the duty user from the extra again, independent of the follow-user branch above.
        if (onsiteUserVo != null) {
            binding.dutyToTv.setText(onsiteUserVo!!.showName)
            onSiteUserId = onsiteUserVo!!.id
        }
        recorderUtil = RecorderUtil(this)
        // "Start recording" builds a per-group, per-user path ending in a millisecond timestamp
        // and ".aac", creates its folders, then starts the recorder. "Delete" removes the file and
        // clears both the local path and the uploaded URL.
        bottomDialog = BottomCommonDialog(this,object :BottomCommonDialog.OnDialogClickListener{
            override fun onConfirmClick(fristName: String) {
                bottomDialog.dismissDialog()
                if (fristName == getString(R.string.start_recording)) {
                    // For example, group 7, user 42 and time T give BASE_AUDIO_PATH +
                    // "7/42/T.aac".
                    audioPath = Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/" + System.currentTimeMillis() + ".aac"
                    recorderUtil?.audioFilePath = audioPath
                    BitmapUtils.setDirs(Constants.Path.BASE_AUDIO_PATH + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUserId() + "/")
                    recorderUtil?.startRecording()

                } else if (fristName == getString(R.string.delete_record)) {
                    val fileDelete = File(audioPath)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                        audioPath = null
                    }
                    audioOutUrl = null
                }
            }

        })
        // Confirms from the recording bar: "stop" finishes the recorder and the chronometers and
        // moves the elapsed time into the label; "delete" removes the file and brings back the
        // start label and the upload picker.
        bottomNewDialog= BottomCommonDialog(this,object :BottomCommonDialog.OnDialogClickListener{
            override fun onConfirmClick(fristName: String) {
                bottomNewDialog.dismissDialog()
                when (fristName) {
                    getString(R.string.stop_recording) ->{
                        binding.llAudio.background = ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.bg_radius_12_white)
                        binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.ico_mic_solid_green))
                        binding.ivRecordingDelete.visibility=View.VISIBLE

                        // The recorder is stopped before the label is copied from the chronometer.
                        recorderUtil?.stopRecording()

                        binding.chronometer.stop()
                        binding.chronometer.visibility=View.GONE
                        binding.chronometerTop.stop()

                        binding.tvRecording.text=binding.chronometer.text
                        binding.tvRecording.setTextColor(ContextCompat.getColor(this@CruiseCommitNewActivity,R.color.color_FF1CBB61))
                        binding.llAudioTop.visibility=View.GONE

                    }getString(R.string.delete_record) -> {
                    // The file is deleted only if it exists, but audioOutUrl is cleared either
                    // way, so an uploaded note is dropped too.
                    val fileDelete = File(audioPath)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                        audioPath = null
                    }
                    audioOutUrl = null
                    binding.ivRecordingDelete.visibility=View.GONE
                    binding.ivRecording.setImageDrawable(ContextCompat.getDrawable(this@CruiseCommitNewActivity,R.drawable.ico_mic_solid_black))
                    binding.tvRecording.setTextColor(ContextCompat.getColor(this@CruiseCommitNewActivity,R.color.color_7F7F7F))
                    binding.tvRecording.text = getString(R.string.click_to_start_record)
                    binding.llUploadAudio.visibility=View.VISIBLE
                    binding.viewBlank.visibility=View.VISIBLE
                    binding.tvUploadAudio.visibility=View.VISIBLE
                    binding.tvSelectAudioName.visibility=View.GONE
                    binding.tvDelete.visibility=View.GONE
                }
                }
            }

        })

        //选择地图弹窗
        selectMapDialog = BottomSelectMapDialog(
            this
           , {//取消事件
                selectMapDialog.dismissDialog()
            },
            { result: Int ->
                when (result) {
                    0 -> NavigationUtils.getInstance()?.jumpGaoDeLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        " "
                    )
                    1 //百度
                    -> NavigationUtils.getInstance()?.jumpBaiduLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        ""
                    )
                    2 //腾讯
                    -> NavigationUtils.getInstance()?.jumpTengxunLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble(),
                        shopBean.name
                    )
                    3 //谷歌
                    -> NavigationUtils.getInstance()?.jumpGoogleLatLon(
                        this,
                        shopBean.latitude.toDouble(),
                        shopBean.longitude.toDouble()
                    )
                }
            })
        KLog.i("CruiseCommitNewActivity", "defaultAppendix:$defaultAppendix")
        // The appendix JSON may be one of two shapes. Parsing as CruiseCheckConfigBean is tried
        // first; if it throws, the same string is parsed as CruiseFormBean and each form's
        // elements are flattened into formElementList.
        try {
            if (defaultAppendix != null) {
                cruiseCheckConfigList = JSON.parseArray(defaultAppendix,CruiseCheckConfigBean::class.java )
                checkAppendixExist()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.i("CruiseCommitNewActivity", "解析CruiseCheckConfigBean异常~尝试CruiseFormBean")
            cruiseFormList = JSON.parseArray(defaultAppendix,CruiseFormBean::class.java )
            for (cruiseFormBean in cruiseFormList) {
                for (formElementVo in cruiseFormBean.formElementVos) {
                    formElementList.add(formElementVo)
                }
            }
            KLog.i("CruiseCommitNewActivity", "cruiseFormList size:" + cruiseFormList.size + " , formElementList size:" + formElementList.size)

        }
        // Loads the draft asynchronously. refreshUIState and updateTopStepUI run at the end of
        // that coroutine, after the steps below have finished.
        getCruiseCommitSave()
        // When the summary has more lines than maxLines, the parent is asked not to intercept
        // touches until ACTION_UP, so the box scrolls instead of the page. Returning false keeps
        // the normal touch handling.
        binding.commitDescEt.setOnTouchListener { v, event ->
            if (canVerticalScroll(binding.commitDescEt)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,BuriedPointEventType.Click)
            false
        }
        // The error fragment is created only once, with the filtered dataList, so the drawer shows
        // the same item set as the download list.
        if (mErrorFragment == null) {
            mErrorFragment =CruiseErrorNewFragment.getInstance(applicationContext, mTaskId, shopId, checkType, false, dataList)
            addFragment(R.id.error_frame_layout, mErrorFragment, false)
        }
        mErrorFragment?.setCallBack(object : CruiseErrorNewFragment.ICruiseShopFragmentCallBack{
            override fun onClickPhoto(view: View, transform: String, bundle: Bundle) {}
            override fun onShowStandardPics(
                dbShopId: String,
                dbShopName: String,
                standardBean: ShopStandardBean,
                standardDesc: String,
                hasIssueLight: Boolean,
            ) {
                showStandardDialog(dbShopId, dbShopName, standardBean, standardDesc, hasIssueLight)
            }

            override fun onShowRuleDescription(ruleDescription: CruiseShopDBviewListObj) {
                showRuleDialog(ruleDescription)
            }

            override fun onQuickPhoto(transform: String, bundle: Bundle) {}
            override fun onFailPictureSuccesss(position: Int, createTime: String) {}
            override fun playHistoryVideo(deviceId: String, startTime: String, endTime: String) {
            }
        })
        // Starts the request for scores, counts and coordinates. TaskCompleteInfoCallback handles
        // the reply.
        getTaskCompleteInfo(this, mTaskId);

        if (VersionUtil.getInstance(this)!!.isOpretail){
            binding.tagScoreTv.textSize = 10.0f;
            binding.tagScoreRatioTv.textSize = 10.0f;
            binding.tagMoneyTv.textSize = 10.0f;
            binding.tagRightTv.textSize = 10.0f;
            binding.tagWrongTv.textSize = 10.0f;
            binding.tagUnfitTv.textSize = 10.0f;
        }

        // The drawer is locked closed, so it can only be opened from code, by triggerErrorList.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The approve / not-approve block is shown only for on-site patrols with evaluation
        // required, matching the submit check.
        if (configSnapBean?.evaluationNecessary == true && checkType == TYPE_CRUSE_SHOP_PATROL) {
            binding.llApprove.visibility = View.VISIBLE
            binding.viewApproveTopDivider.visibility = View.VISIBLE
        }
        // Remote patrols need the device list for navigation and the recording list for the
        // download badge.
        if (checkType == TYPE_CRUSE_REMOTE) {
            getDeviceListForYCXD()
            checkDownloadingVideoState()
        }
        // Numbers the steps with the initial flags. refreshUIState numbers them again once the
        // config and the draft are applied.
        setStepUI()
    }

    private fun initRewardRecyclerView() {
        // The adapter is created once; later calls keep the same horizontal list.
        if (rewardAdapter == null) {
            rewardAdapter = PhotoAdapter(this, false, 0) {
            }
            // 使用LinearLayoutManager并设置方向为水平
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            binding.rewardRecyclerView.layoutManager = layoutManager
            binding.rewardRecyclerView.adapter = rewardAdapter
        }
    }

    /**
     * Reads the check items saved in SharedPreferences and keeps only items not covered by a
     * recommended entry. A recommended entry at index k with count c skips itself and indices k+1
     * to k+c. For example, [R(count 2), B, C, D] keeps only D.
     */
    private fun getBundleData() {
        val string = SPUtils.getInstance(applicationContext).getString("cruise_detail_items")
        if (string != null) {
            val type = object : TypeToken<List<ElemeGroupedItem>>() {}.type
            val list = Gson().fromJson<List<ElemeGroupedItem>>(string, type)
            dataList = ArrayList()
            var index = -1
            for (key in list.indices) {
                if (list?.get(key)?.isRecommend == true) {
                    index = key + (list[key].recommendCount ?: 0)
                } else {
                    if (key > index) {
                        dataList?.add(list[key]!!)
                    }
                }
            }
        }
        // Reads the task, shop and configuration extras. Missing ids default to -1, the template
        // name to "", and companyStr to "".
        signOutNecessary = intent.getIntExtra("extra_id", 0)
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID)
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        this.isCoordinate = intent.getBooleanExtra(EXTRA_IS_COORDINATE, false)

        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        checkType = intent.getIntExtra("type", TYPE_CRUSE_SHOP_PATROL)

        planDetailId = intent.extras?.getInt("planDetailId", -1) ?:-1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?:-1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?:-1
        inspectionTemplateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        isTemplate = intent.extras?.getInt("is_template",0) ?: 0
        defaultSummary = intent.extras?.getString("extra_summary")
        defaultAppendix = intent.extras?.getString("extra_appendix")
        companyStr = intent.extras?.getString("extra_companys") ?: ""
        onsiteUserVo = intent.getSerializableExtra("extra_onsiteUserVo") as User?
        configSnapStr = intent.extras?.getString("extra_configSnap")

        val depClosureStr = intent.extras?.getString("extra_deptClosure")

        KLog.i("CruiseCommitNewActivity", "checkType:$checkType , depClosreStr:$depClosureStr , page time :${intent.getLongExtra("LEAVE_TIME", 0)} ~," +
                "configSnapStr:$configSnapStr")
        // The snapshot stores its sign config as a nested JSON string, so it is parsed in a second
        // step.
        val snapStr = configSnapStr
        if (snapStr != null) {
            configSnapBean = GsonUtils.fromJson(snapStr, ConfigSnap::class.java)
            KLog.i("CruiseCommitNewActivity", "config snap maskScore:${configSnapBean?.maskScore},set maskScore = true")
            configSnapBean?.liveCheckSignConfig?.let { signConfigBean = GsonUtils.fromJson(it, SignConfig::class.java) }
        }

        if (depClosureStr != null) {
            deptClosure = GsonUtils.fromJson(depClosureStr, DepClosure::class.java)
        }
        // 未传入时创建默认对象
        if (deptClosure == null) {
            deptClosure = DepClosure()
            deptClosure!!.closeContent = closeReasonContent
        }
    }


    /**
     * 检查附录
     */
    private fun checkAppendixExist(){
        KLog.i("CruiseCommitNewActivity", "checkAppendixExist()~")
        var isExistAppendix = false
        for (cruiseCheckConfigBean in cruiseCheckConfigList) {
            var list: List<ContentVo>? = cruiseCheckConfigBean.contentVos
            if (list != null) {
                for (contentVo in list) {
                    KLog.i("CruiseCommitNewActivity", "附录 content:${contentVo.value}")
                    if (!TextUtils.isEmpty(contentVo.value?.trim()?.toString())){
                        isExistAppendix = true
                    }
                }
            }
        }
        if(isExistAppendix){
            binding.tvAppendixEdt.setText(R.string.task_list_finished)
        }else{
            binding.tvAppendixEdt.setText(R.string.go_edit)
        }
    }

    override fun addEvents() {
        mToolbar?.setNavigationOnClickListener {
            KLog.i("CruiseCommitNewActivity", "on navigation back isCoordinate:$isCoordinate")
            goBack(it)
        }

        // Creating or editing opens the same reward dialog. Delete drops mReward and the
        // thumbnails, then refreshRewardInfo shows the "add" state again.
        binding.rewardCreateBtv.setOnClickListener {
            showRewardDialog()
        }

        binding.deleteRewardIb.setOnClickListener {
            mReward = null
            rewardAdapter?.clearList()
            refreshRewardInfo()
        }

        binding.editRewardIb.setOnClickListener {
            showRewardDialog()
        }

        // 关闭原因
        binding.tvCloseReason.setOnClickListener {
            getCloseReasons(false, closeReason)
        }

        // 门店地址
        binding.shopAddressTv?.setOnClickListener {
            goToShopLocation()
        }

        // 部门关闭理由
        binding.deptCloseEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                KLog.i("CruiseCommitNewActivity", "afterTextChanged~length:$s")
                closeReasonContent = s.toString()
                deptClosure?.closeContent = closeReasonContent
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // 步骤UI
        binding.llConfirmResult.setOnClickListener {
            // Each step header colours the indicator and scrolls through scrollToStepUI, then
            // calls smoothScrollTo with its own offset.
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, 0)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        binding.llInfoCalibration.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height)
        }
        binding.llSummary.setOnClickListener {
            scrollToStepUI(it)
            // The calibration block's height is added only when one of the two closure switches is
            // on, because only then is the block visible.
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height +
                    if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) binding.llStepCalibration.height else 0)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }

        }
        binding.llRelatePerson.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(0, binding.llStep1.height + binding.llStep2.height)
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }
        }
        binding.llSignOut.setOnClickListener {
            scrollToStepUI(it)
            binding.nsvMain.smoothScrollTo(
                0,
                binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height + binding.llPerson.height
                        + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
            )
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_TOP.pageName,
                    BuriedPointEventType.Click
                )

            }
        }
        // While recording, the floating audio bar appears once the page has scrolled past the
        // result card. The threshold is tvStep1 + cslConfirmResult + 2 × dp_8; for example 40 +
        // 300 + 32 = 372 px. Without a recording the bar stays hidden.
        binding.nsvMain.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (RecorderUtil.isRecording) {// 录音时滚过结果区域才显示顶部录音条
                if (scrollY >
                    binding.tvStep1.height + binding.cslConfirmResult.height + resources.getDimensionPixelOffset(
                        R.dimen.dp_8
                    ) * 2
                ) {
                    binding.llAudioTop.visibility = View.VISIBLE
                } else {
                    binding.llAudioTop.visibility = View.GONE
                }

            } else {
                binding.llAudioTop.visibility = View.GONE
            }

        })
        binding.dutyToTv.setOnClickListener {
            // Single-choice picker for the duty user, limited to the shop. A non-numeric-free
            // shopId is turned into an Int, and a null shopId becomes -1.
            ContactManager.openContact(
                this@CruiseCommitNewActivity,
                "CONTACT_SINGLE",
                "CONTACT_TAG_NORMAL",
                null,
                false,
                false,
                false,
                false,
                -1,
                dutySelectList,
                null,
                false,
                getString(R.string.select_responsible_person),
                0,
                DutySelectCallback(this),
                true,
                shopId?.toInt() ?: -1,
                false,
                true
            )
        }
        binding.copyToTv.setOnClickListener {
            // Index 2 of compoundDrawables is the end (right) drawable. getSubmitCC removes it
            // when the server disallows copy changes, so this check blocks the picker in that
            // case.
            if (binding.copyToTv.compoundDrawables[2] != null) {

                // Locked recipients are passed only when cancelling is not allowed, so the picker
                // cannot drop them.
                ContactManager.openServiceContact(
                    mContext, "CONTACT_MUTI", "CONTACT_TAG_NORMAL", "", isAll,
                    true, false, false, -1,
                    lastSelectList, null, usersLocal, "", -1, true,
                    if (!isAllowCancel) unCancelSelectList else null,
                    CopyToSelectCallback(this),
                    true, shopId?.toInt() ?: -1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_COPY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_COPY.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_COPY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_COPY.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }

        /**
         * 陪访人
         */
        binding.followTv.setOnClickListener {

            ContactManager.openContact(
                this@CruiseCommitNewActivity, "CONTACT_MUTI", "CONTACT_TAG_NORMAL",
                null, false, true, false, false, -1, selectFollowUsers, null,
                false, getString(R.string.select_accompany_person), 0, FollowSelectCallback(this), true,
                shopId?.toInt() ?: -1, false, true
            )
        }
        // 提交按钮
        RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            KLog.i("CruiseCommitNewActivity", "commit task click!")
            if (isAbleSubmit) {

                // Any running recording is stopped before the checks, so the audio file is
                // complete when uploadOssImage reads it.
                if ((mTimeDisposable1 != null && !mTimeDisposable1!!.isDisposed) || RecorderUtil.isRecording) {
                    mTimeDisposable1?.dispose()
                    mTimeDisposable1 = null
                    recorderUtil?.stopRecording()

                }

                // 提交前检查：经办总结，门店签字，人员签字必填项，配置项是否有必填项目
                if (checkSummary()) {
                    summaryMessage = collectSummary()
                    // isCopyUserEmpty is true only when nothing is selected and no candidate list
                    // was loaded.
                    if (configSnapBean?.cc == ConfigSnapSwitch.NECESSARY && isCopyUserEmpty()) {
                        ToastUtil.showToast(
                            this@CruiseCommitNewActivity, getString(R.string.in_put_cc)
                        )
                        return@subscribe
                    }

                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isManagerSignEmpty()) {
                        showErrorDialog(getString(R.string.tips_lost_shop_sign))
                        return@subscribe
                    }
                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isCheckerSignEmpty()) {
                        showErrorDialog(getString(R.string.tips_lost_person_sign))
                        return@subscribe
                    }
                    if (checkType == TYPE_CRUSE_SHOP_PATROL && isAccompanyingSignEmpty()) {
                        showErrorDialog(getString(R.string.please_accompanying_person_sign))
                        return@subscribe
                    }
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL&&
                        TextUtils.isEmpty(signBackUrl)) {
                        showErrorDialog(getString(R.string.cruise_please_takephoto_signback))
                        return@subscribe
                    }
                    if (configSnapBean?.evaluationNecessary == true&&checkType == TYPE_CRUSE_SHOP_PATROL) {
                        if (!approveState && !unApproveState) {
                            showErrorDialog(getString(R.string.cruise_please_approve))
                            return@subscribe
                        }
                        if (unApproveState && TextUtils.isEmpty(message)) {
                            showErrorDialog(getString(R.string.cruise_please_unapprove_reason))
                            return@subscribe
                        }
                    }
                    if (configSnapBean?.onsiteUser == ConfigSnapSwitch.NECESSARY
                    ) {
                        if (onSiteUserId == -1) {
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.responsible_person_not_be_empty)
                            )
                            return@subscribe
                        }
                    }

                    // 部门关闭功能
                    if (configSnapBean?.syncDepClosureStatus == true) {
                        if (closeReason == null) {
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.close_reason_not_be_empty)
                            )
                            return@subscribe
                        }
                        if (closeReason == 5) {
                            // 针对自定义选择
                            if (TextUtils.isEmpty(closeReasonContent)) {
                                ToastUtil.showToast(
                                    this@CruiseCommitNewActivity,
                                    getString(R.string.commit_dept_close_hint)
                                )
                                return@subscribe
                            }
                        } else {
                            // 非自定义理由时清空自定义内容
                            closeReasonContent = null
                            deptClosure?.closeContent = null
                        }
                    }

                    // Starts location and the range test; the commit itself happens inside that
                    // callback.
                    checkOutWorkingTime()
                    if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_FINAL_SUBMIT.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_FINAL_SUBMIT.pageName,
                            BuriedPointEventType.Click
                        )
                    } else if (checkType == TYPE_CRUSE_REMOTE) {
                        WDZBuriedPointManager.getInstance().addPoint(
                            mContext,
                            EventTrackRemoteCruise.BP_REMOTE_SUBMIT_FINAL_CONFIRM.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SUBMIT_FINAL_CONFIRM.pageName,
                            BuriedPointEventType.Click
                        )

                    }
                }
            }

        }

        // 总结
        binding.commitDescEt?.setOnClickListener {
            KLog.i("CruiseCommitNewActivity", "commitDescEt()~on click !~")
            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        // 文字长度
        binding.commitDescEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Updates the character counter and recomputes the steps, because the free-text
                // summary decides whether step 2 counts as done.
                binding.commitDescCount.text = "${s.length}"
                updateTopStepUI()
            }
        })
        // 不合格、合格不适用
        binding.wrongTv.setOnClickListener {
            // A card can be toggled only when its count is above 0. 0 selects the fail filter, 1
            // pass and -1 not applicable.
            if ((mData?.notPassCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(0)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNQUALIFIED.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNQUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNQUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }
        binding.rightTv.setOnClickListener {
            if ((mData?.passCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_QUALIFIED.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_QUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUALIFIED.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUALIFIED.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }
        binding.unfitTv.setOnClickListener {
            if ((mData?.notWorkCount ?: "0").toInt() > 0) { // 数量大于0时才可选中
                triggerErrorList(-1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNAPPLICABLE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_UNAPPLICABLE.pageName,
                        BuriedPointEventType.Click
                    )
                } else if (checkType == TYPE_CRUSE_REMOTE) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNAPPLICABLE.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_UNAPPLICABLE.pageName,
                        BuriedPointEventType.Click
                    )

                }
            }
        }

        binding.ctlSignOut.setOnClickListener {
            // All three photo entries open the same camera flow; the result comes back through
            // CameraVideoResultDisposable.
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
        binding.cruiseShopTakePhotoTv.setOnClickListener {
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }

        }
        binding.cruiseTakePhotoRight.setOnClickListener {
            goToCamera()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }

        }
        binding.cruiseTakePhoto.setOnClickListener {

            // Shows the existing check-out photo full screen instead of taking a new one.
            OvoRouter.build("/app/MemberShipImageViewActivity")
                .withString("IMAGE_URL", signBackUrl)
                .navigation()

            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_PHOTO.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        binding.tagDutyTo.setOnClickListener {
            ToastUtil.showToast(
                this@CruiseCommitNewActivity,
                getString(R.string.tip_cruise_duty_help)
            )
        }
        // 改变输入框
        RxTextView.afterTextChangeEvents(binding.reasonEt).subscribe {
            // The text is filtered for emoji before it is stored and counted, so the count matches
            // what is sent.
            message = it.editable()?.let { editable -> EmojiFilter.convertToMsg(editable) }
            binding.tvReasonNum.text = String.format(
                getString(R.string.str_limit_length),
                message?.length
            )
        }
        // 改变审核状态
        binding.btvApprove.setOnClickListener {
            // Tapping the side that is already selected does nothing and logs no event.
            if (!approveState) {
                changeApproveState(0)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.btvNoApprove.setOnClickListener {
            if (!unApproveState) {
                changeApproveState(1)
                if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                    WDZBuriedPointManager.getInstance().addPoint(
                        mContext,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_AGREE.pageName,
                        BuriedPointEventType.Click
                    )
                }
            }
        }
        binding.cslAppendix.setOnClickListener {
            // The appendix page opens only when there are items. Its edits come back through
            // CruiseAppendixEvent.
            if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
                val bundle = Bundle()
                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                readyGo(CruiseAppendixActivity::class.java, bundle)
            }


            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_APPENDIX.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_APPENDIX.pageName,
                    BuriedPointEventType.Click
                )
            } else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    mContext,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_APPENDIX.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_APPENDIX.pageName,
                    BuriedPointEventType.Click
                )
            }
        }

        // Taps less than 600 ms apart are ignored. The label text decides the action: "tap to
        // start" asks for the microphone permission, and "recording" asks to confirm stopping.
        binding.llAudio.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                binding.llUploadAudio.visibility = View.GONE
                binding.viewBlank.visibility = View.GONE
                if (binding.tvRecording.text == getString(R.string.click_to_start_record)) {
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                        this,
                        getString(R.string.access_audio_permissions),
                        "AUDIO",
                        RecordingPermissionListener(this),
                        Manifest.permission.RECORD_AUDIO
                    )
                } else if (binding.tvRecording.text == getString(R.string.recording2)) {
                    bottomNewDialog.setDialogStyle(
                        getString(R.string.confirm_stop_recording),
                        getString(R.string.stop_recording),
                        ContextCompat.getColor(this, R.color.color_FFFF1111)
                    )
                    bottomNewDialog.showDialog()
                }
            }
        }
        binding.tvUploadAudio.setOnClickListener {
            // Lets the user pick one local audio file of the listed MIME types. onActivityResult
            // handles the result under request code 1001.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "audio/*"
            val mimeTypes = arrayOf(
                "audio/mpeg",
                "audio/wav",
                "audio/aac", "audio/x-wav", "audio/x-aac"
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            // 只选本地的音频
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            startActivityForResult(intent, 1001)

        }
        // Returns the audio area to its initial state and deletes the picked or restored file,
        // then clears the uploaded URL.
        binding.tvDelete.setOnClickListener {
            binding.llAudio.visibility = View.VISIBLE
            binding.llUploadAudio.visibility = View.VISIBLE
            binding.tvUploadAudio.visibility = View.VISIBLE
            binding.tvSelectAudioName.visibility = View.GONE
            binding.tvDelete.visibility = View.GONE
            binding.viewBlank.visibility = View.VISIBLE
            val file = File(audioPath)
            if (file.exists()) {
                file.delete()
                audioPath = null
            }
            audioOutUrl = null
        }
        binding.ivRecordingDelete.setOnClickListener {
            bottomNewDialog.setDialogStyle(
                getString(R.string.you_want_delete_recording),
                getString(R.string.delete_record),
                ContextCompat.getColor(this, R.color.color_FFFF1111)
            )
            bottomNewDialog.showDialog()
        }
        binding.llAudioTop.setOnClickListener {
            bottomNewDialog.setDialogStyle(
                getString(R.string.confirm_stop_recording),
                getString(R.string.stop_recording),
                ContextCompat.getColor(this, R.color.color_FFFF1111)
            )
            bottomNewDialog.showDialog()
        }
        // Preloads the dialog with the current value of the field being edited before showing it.
        binding.btvStartTime.setOnClickListener {
            isClickStartTime = true
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mStartTime))
            mTimeDialog?.show()
        }
        binding.btvEndTime.setOnClickListener {
            isClickStartTime = false
            mTimeDialog?.setPointTimeMills(DateChangeUtils.transForMills(mEndTime))
            mTimeDialog?.show()
        }
        // Stops the AI stream, enables submitting and makes every template view editable again.
        binding.llAiSummary.setOnClickListener {
            realEventSource?.cancel()
            isAbleSubmit = true
            binding.llAiSummary.visibility = View.GONE
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
            if (binding.commitDescRv.childCount > 0) {
                binding.commitDescRv.children.forEach {
                    (it as CommitSummaryView).recoverEdit()
                }
            }
        }
    }

    /**
     * Scrolls to a section and colours the header steps up to it. Offsets are sums of the heights
     * of the sections above; heightAcc, the calibration block height, is 0 unless a closure switch
     * is on and is computed only when used.
     */
    private fun scrollToStepUI(v: View) {
        val stepIndex = getHeaderStepIndex(v)
        KLog.i("CruiseCommitNewActivity", "scrollToStepUI()~ stepIndex:$stepIndex")

        val heightAcc by lazy {
            if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) binding.llStepCalibration.height else 0
        }
        when(stepIndex){
            0 -> { // 巡店结果
                binding.nsvMain.smoothScrollTo(0, 0)
            }
            1 -> { // 关店原因
                binding.nsvMain.smoothScrollTo(0,
                    binding.llStep1.height
                )
            }
            2 -> { // 巡店总结
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + heightAcc
                    )
                } else {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height
                    )
                }
            }
            3 -> { // 相关人
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true){
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + heightAcc + binding.llStep2.height
                    )
                }else{
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
                    )
                }
            }
            4 -> {// 退出巡店
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2 + heightAcc
                    )
                } else {
                    binding.nsvMain.smoothScrollTo(0,
                        binding.llStep1.height + binding.llStep2.height + binding.tvStep3.height +
                                binding.llPerson.height + resources.getDimensionPixelOffset(R.dimen.dp_8) * 2
                    )
                }
            }
        }
        // With a closure switch on, the calibration header is inserted at index 1, which shifts
        // the later headers by one. This matches the shifted indices from getHeaderStepIndex.
        val headers = listOf(binding.tvTopStep1, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4).toMutableList()
        val icons  = listOf(binding.ivTopStep1, binding.ivTopStep2, binding.ivTopStep3).toMutableList()
        if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) {
            headers.clear()
            icons.clear()
            headers.addAll(listOf(binding.tvTopStep1, binding.calibrationTv, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4))
            icons.addAll(listOf(binding.ivTopStep1, binding.calibrationIv,binding.ivTopStep2, binding.ivTopStep3))
        }
        // Headers at or before the target are dark and later ones grey. For example, target 2
        // without calibration darkens headers 0 to 2 and greys header 3.
        headers.forEachIndexed { index, it ->
            if (index <= stepIndex) {
                it.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            } else {
                it.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            }
        }
        icons.forEachIndexed { index, it ->
            if (index <= stepIndex) {
                it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
            } else {
                it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
            }
        }
    }

    /**
     * 顶部步骤状态更新 代码块
     */
    internal fun updateTopStepUI() {
        // Colours the four header steps separately by completion, unlike scrollToStepUI, which
        // colours by position. Step 1 covers evaluation and signatures, step 2 the summary, step 3
        // the duty user, step 4 the check-out photo. The calibration header is not touched here.
        KLog.i(TAG, "updateTopStepUI()~")
        val allStepText = mutableListOf(binding.tvTopStep1, binding.tvTopStep2, binding.tvTopStep3, binding.tvTopStep4);
        val allArrowImg = mutableListOf(binding.ivTopStep1, binding.ivTopStep2, binding.ivTopStep3)
        //点评开关开启才进行判断
        val isCommentResultOk = if (this.configSnapBean?.evaluationNecessary == true && checkType == TYPE_CRUSE_SHOP_PATROL) {
            if (approveState || unApproveState) {
                if (unApproveState && message.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            } else {
                false
            }
        } else {
            true
        }
        val isSignResultOk =
            if (checkType == TYPE_CRUSE_SHOP_PATROL && (isManagerSignEmpty() || isCheckerSignEmpty() || isAccompanyingSignEmpty())) {
                false
            } else {
                true
            }
        if (!(isCommentResultOk && isSignResultOk)) {
            allStepText[0].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))

        } else {
            allStepText[0].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[0].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //巡店总结
        KLog.i(TAG,"巡店总结开关开启判断.commitDescRv count:${binding.commitDescRv.childCount}")
        // With template views, every view's content must be non-empty. Without them, the free-text
        // box must not be blank.
        val isResultOk = if (binding.commitDescRv.childCount > 0) {
            var isResultOk = true
            for (child in binding.commitDescRv.children) {
                val config = (child as CommitSummaryView).config
                KLog.i(TAG,"巡店总结模板:${config} ,content:${child.getContent()}")
                if (child.getContent().isNullOrEmpty()) {
                    KLog.w(TAG, "巡店总结模板：${config.question} 未填写！,内容为空！")
                    isResultOk = false
                    break
                }
            }
            isResultOk
        } else {
            val content = binding.commitDescEt.text
            if (content.isNullOrBlank()) {
                KLog.w(TAG, "巡店总结：未填写！")
                false
            } else {
                true
            }
        }
        KLog.i(TAG,"isResultOk:$isResultOk")
        if (!isResultOk) {
            KLog.i(TAG,"总结未完成.color_B2B2B2")
            allStepText[1].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
        } else {
            KLog.i(TAG,"总结已完成.设置颜色text_333333")
            allStepText[1].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[1].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //现场人员
        val isOnSiteOk = if (this.configSnapBean?.onsiteUser  == ConfigSnapSwitch.NECESSARY && onSiteUserId == -1) {
            false
        } else {
            true
        }
        if (!isOnSiteOk) {
            allStepText[2].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            allArrowImg[2].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_new))
        } else {
            allStepText[2].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            allArrowImg[2].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_right_arrow_balck))
        }
        //有考勤记录则需要判断
        val haveClockingRecord = if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL) {
            if (signBackUrl.isNullOrEmpty()) {
                false
            } else {
                true
            }
        } else {
            true
        }
        // Only the text changes for step 4, because there are three arrows between four headers.
        if (!haveClockingRecord) {
            allStepText[3].setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
        } else {
            allStepText[3].setTextColor(ContextCompat.getColor(this, R.color.text_333333))
        }
    }

    /**
     * 签离位置校验通过后提交任务
     */
    private fun checkOutWorkingTime() {
        // Nothing happens while the AI summary is still streaming. Otherwise the loading dialog
        // shows, a check-out location is fetched, and the range test decides whether to commit.
        if (!isAbleSubmit) {
            return
        }
        startDialog("")

        mModel?.let { it_model ->
            CommonUtils.getCheckOutGps(this, object : CommonUtils.CheckOutGpsListener {

                override fun checkOut(
                    address: String,
                    latitude: String,
                    contry: String,
                    longitude: String
                ) {


                    val builder = StringBuilder()
                    // The range test applies only to on-site patrols that need a check-out photo
                    // and only when the fixed-position config is on. Otherwise "true" is appended
                    // and the test passes.
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL) {
                        builder.append(
                            !CompanyConfigUtils.getIsFixPosition(this@CruiseCommitNewActivity) ||
                                    it_model.canCheckOut(
                                        mData?.compatLatitude ?: "",
                                        mData?.compatLongitude ?: "",
                                        latitude,
                                        longitude
                                    )
                        )
                    } else {
                        builder.append(true)
                    }
                    // In debug builds "true" is always appended, so the contains check below
                    // passes whatever the range test gave.
                    if (BuildConfig.DEBUG) {
                        builder.append(true)
                    }

                    // The builder holds "true" or "false" text. For example, an out-of-range
                    // release build holds "false", fails here, and shows the "not at shop" toast
                    // for on-site patrols.
                    if (builder.isNotEmpty() && builder.contains("true")) {
                        KLog.d(
                            this@CruiseCommitNewActivity::class.simpleName,
                            "离店坐标"
                        )
                        val longitudes = latitude
                        val latitudes = longitude

                        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                            // 记录离店坐标和时间
                            cruiseStandardSynchronization?.leaveLatitude = longitudes
                            cruiseStandardSynchronization?.leaveLongitude = latitudes
                            cruiseStandardSynchronization?.leaveTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

                        }

                        // The range argument -1 is passed on to onCommitCheck and then to the
                        // commit request.
                        realSendShopInspection(-1, true)
                    } else if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        runOnUiThread {
                            MaterialLoadingDialog.controlDialogShow(mCommitDialog, this@CruiseCommitNewActivity, false)
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                this@CruiseCommitNewActivity.getString(R.string.str_not_shop_cannot_submit_task)
                            )
                        }
                    }
                }

                // A location failure closes the loading dialog and shows the error text; nothing
                // is sent.
                override fun checkOutFailed(error: String) {
                    runOnUiThread {
                        MaterialLoadingDialog.controlDialogShow(mCommitDialog, this@CruiseCommitNewActivity, false)
                        ToastUtil.showToast(mContext, error)
                    }
                }
            })
        }
    }

    /**
     * Joins the content of every template view with "; ", skipping nulls. Empty strings add
     * nothing while the builder is still empty, so ("", "A", null, "B") gives "A; B". With no
     * views the result is "".
     */
    private fun collectSummary(): String {
        val builder = StringBuilder()
        val numberOfSection = binding.commitDescRv.childCount
        for (index in 0 until numberOfSection) {
            val commitSummaryView = binding.commitDescRv[index] as CommitSummaryView
            val summary = commitSummaryView.getContent()
            summary?.let {
                if (builder.isEmpty()) {
                    builder.append(it)
                } else {
                    builder.append("; ").append(it)
                }
            }
        }
        return builder.toString()
    }

    /**
     * Only templates marked isNull == 1 are required. It reads config.answer rather than the view
     * content and names the first missing question in a toast.
     */
    private fun checkSummary(): Boolean {
        if (binding.commitDescRv.childCount > 0) {
            for (child in binding.commitDescRv.children) {
                val summary = child as CommitSummaryView
                val config = summary.config
                if (config.answer.isNullOrEmpty() && config.isNull == 1) {
                    ToastUtil.showToast(applicationContext, getString(R.string.service_input) + summary.config.question)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Turning on one filter turns the other two off, and a second tap on the same card turns it
     * off. The drawer opens with that filter while any filter is on and closes when none is.
     */
    private fun triggerErrorList(checkIndex: Int) {

        cruiseConfirmPassListStatus?.let {
            when (checkIndex) {
                1 -> {
                    it.passStatus = !it.passStatus
                    it.unPassStatus = false
                    it.usuallyStatus = false
                }

                0 -> {
                    it.passStatus = false
                    it.unPassStatus = !it.unPassStatus
                    it.usuallyStatus = false
                }

                -1 -> {
                    it.passStatus = false
                    it.unPassStatus = false
                    it.usuallyStatus = !it.usuallyStatus
                }
            }
            // 改变卡片样式
            if (it.passStatus || it.unPassStatus || it.usuallyStatus) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT)
                mErrorFragment?.refreshData(checkIndex, isTemplate)
            } else binding.drawerLayout.closeDrawers()
            // 改变按钮状态
            binding.wrongTv.isSelected = it.unPassStatus
            binding.rightTv.isSelected = it.passStatus
            binding.unfitTv.isSelected = it.usuallyStatus
        }
    }

    /**
     * 关闭原因列表
     */
    private fun getCloseReasons(initial: Boolean, reasonState: Int?) {
        // With initial true and a known reason, it only looks up that reason's label and does not
        // open the picker. Otherwise it opens a picker at 82% of the screen width; picking sets
        // closeReason and shows the custom text box for reason 5. A failure is only logged.
        mModel?.getCloseReasons(mTaskId, object : BusinessDispatchListener<List<DepCloseReasonsBean>> {
            override fun onSuccess(result: List<DepCloseReasonsBean>?) {
                val list = result ?: arrayListOf()
                if (initial && reasonState != null) {
                    for (item in list) {
                        if (item.taskReason == reasonState) {
                            binding.tvCloseReason.text = item.taskReasonStr
                            break
                        }
                    }
                    return
                }
                val alertDialog = AlertDialog.Builder(this@CruiseCommitNewActivity).create()
                val window = alertDialog.window
                alertDialog.show()
                window!!.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this@CruiseCommitNewActivity, R.drawable.bg_radius_8_white
                    )
                )
                val inflater = LayoutInflater.from(this@CruiseCommitNewActivity)
                val view = inflater.inflate(R.layout.layout_close_reason_choose, null)
                alertDialog.setContentView(view)
                val adapter = CloseReasonAdapter(R.layout.item_close_status, list)
                val rv = view.findViewById<RecyclerView>(R.id.rvList)
                rv.layoutManager = LinearLayoutManager(this@CruiseCommitNewActivity)
                rv.adapter = adapter
                val layoutParams = rv.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
                rv.layoutParams = layoutParams
                val layoutParams1 = window.attributes
                layoutParams1.width = (resources.displayMetrics.widthPixels * 0.82f).toInt()
                window.attributes = layoutParams1
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = list[position]
                    binding.tvCloseReason.text = bean.taskReasonStr
                    closeReason = bean.taskReason
                    val isCustom = bean.taskReason == 5
                    KLog.i("CruiseCommitNewActivity", "isCustom~$isCustom")
                    binding.deptCloseEt.visibility = if (isCustom) View.VISIBLE else View.GONE
                    alertDialog.dismiss()
                }
            }

            override fun onFailure(code: Int, error: String) {
                KLog.i("CruiseCommitNewActivity", "getCloseReasons()~onFailure~$code,$error")
            }
        })
    }

    /**
     * One dialog instance is reused. Every call marks isCommitItemError and replaces the confirm
     * callback; a null message falls back to a default string.
     */
    private fun showErrorDialog(msg: String?, doneListener: (() -> Unit)? = null) {
        isCommitItemError = true
        if (dialogError == null)
            dialogError = MaterialDialog(this)
        mErrorCallback = doneListener
        dialogError?.setMessage(msg ?: getString(R.string.cruise_video_quit_confirm))
            ?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)
            ?.setNegativeButton(
                R.string.camera_confirm
            ) {
                dialogError?.dismiss()
                mErrorCallback?.let { it() }
            }
        dialogError?.show()
    }

    private fun goToCamera() {
        // Old RxBus subscribers are cleared so the camera result reaches only the new one.
        RxBus.getDefault().clear()
        // From API 33 the media-read permissions replace the storage permissions; the camera
        // permission is needed in both cases.
        val perms = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA",
            )
        } else {
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
            )
        }

        val rxPermissions = RxPermissions(this)
        rxPermissions.request(*perms).subscribe {
            if (it) {
                // Even with the permissions granted, storage access is checked again before the
                // camera opens. Watermark settings, user name, shop name and the last known
                // address go into the capture.
                if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
                    VideoManager.with(this)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .noCutVideo()
                        .setTakePhoto(true)
                        .setTakeVideo(false)
                        .setWaterMark(
                            CompanyConfigUtils.getWaterState(
                                false,
                                this
                            ), LoginUtils.getCachedUser()?.showName, mShopListObj!!.name
                        ).setAddress(aMapLocation?.address)
                        .subscribe(CameraVideoResultDisposable(this)).execute()
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.no_permission_r_w
                    )
                }
            } else {
                ToastUtil.showToast(this, R.string.no_permission_r_w)
            }
        }
    }

    /**
     * 选择/不选择
     */
    fun changeApproveState(positon: Int) {
        if (positon == 0) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFEEF8F2),
                    ContextCompat.getColor(this, R.color.color_FFB4DEC6),
                    2)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_select, 0, 0, 0)

            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7),
                    ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_unselect, 0, 0, 0)
            binding.llReason.visibility = View.GONE
            approveState = true
            unApproveState = false
        } else if (positon == 1) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7),
                    ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_unselect, 0, 0, 0)

            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFFFF4F4),
                    ContextCompat.getColor(this, R.color.color_FFFBBBBB), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_select, 0, 0, 0)
            binding.llReason.visibility = View.VISIBLE
            approveState = false
            unApproveState = true
        }
        updateTopStepUI()
    }

    /**
     * 是否已有上传的音频地址
     */
    private fun isMustSubmitAudit(): Boolean {
        // True once an audio note has been uploaded and its URL stored.
        return audioOutUrl != null
    }

    /**
     * 返回按钮
     *
     */
    fun goBack(v: View) {
        if (onNavigationClick()) {
            if (jpushFrom) {
                CommonUtils.hideInputMethod(this, v)
                if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME",
                        false) == true
                ) {
                    OvoRouter.build("/app/HomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                } else {
                    OvoRouter.build("/app/HomeOldActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
                return
            } else {
                if (!TextUtils.isEmpty(backTipCotent) && checkType == TYPE_CRUSE_SHOP_PATROL) {
                    val dialog = MaterialDialog(mContext)
                    dialog.setMessage(getString(R.string.return_check_item_follow_content_clear,
                        backTipCotent)).setTitle(R.string.message_reminder)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton(R.string.cancel) { _ -> dialog.dismiss() }
                        .setNegativeButton(R.string.need_modified) { _ ->
                            dialog.dismiss()
                            saveCache(v)
                        }
                        .show()
                } else {
                    saveCache(v)
                }
            }

            if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_BACK.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_BACK.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
    }

    /**
     * 抄送人员是否为空，抄送人员为0 和抄送全体成员都为空
     */
    private fun isCopyUserEmpty(): Boolean {
        return lastSelectList.size == 0 && usersLocal == null
    }

    /**
     * Only manager rows (type 0) that are shown or marked default count; one such row without a
     * path makes this true.
     */
    private fun isManagerSignEmpty(): Boolean {
        signAdapter.mList.forEach {
            if (it.type == 0 && (it.isShow || it.isDefault)){
                if (TextUtils.isEmpty(it.path)){
                   return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as for the manager, applied to checker rows (type 1).
     */
    private fun isCheckerSignEmpty(): Boolean{
        signAdapter.mList.forEach {
            if (it.type == 1 && (it.isShow || it.isDefault)){
                if (TextUtils.isEmpty(it.path)){
                    return true
                }
            }
        }
        return false
    }

    /**
     * 陪访人签字是否为空：没有陪访人时不算空
     */
    fun isAccompanyingSignEmpty(): Boolean {
        if (cruiseStandardSynchronization?.followUsers.isNullOrEmpty()) {
            return false
        }
        // While the signature list is visible, the local accompanying signature is checked;
        // otherwise the list of uploaded accompanying URLs is checked.
        return if (binding.rvSign.visibility == View.VISIBLE) {
            TextUtils.isEmpty(cruiseStandardSynchronization?.localSignUrlAccompanying)
        } else {
            cruiseStandardSynchronization?.signUrlAccompanyingList.isNullOrEmpty()
        }
    }

    private fun showRewardDialog() {

        KLog.i("CruiseCommitNewActivity","showRewardDialog()~")
        val bundle = Bundle()
        bundle.putSerializable("data", mReward)

        // The dialog is built once; each call hands it a fresh bundle with the current reward, or
        // null when there is none.
        if (rewardDialog == null) {
            rewardDialog = CruiseRewardBottomDialog(this, object: CruiseRewardBottomDialog.ICruiseRewardCallback {
                override fun onCommit(data: CruiseReward?) {
                    val mm =  data?.amount
                    val des =  data?.remark
                    KLog.i("CruiseCommitNewActivity","reward dialog onCommit()~ data moeny reward:$mm ， desc:$des")
                    mReward = data
                    refreshRewardInfo()
                }
            })
        }
        rewardDialog?.setData(bundle)
        rewardDialog?.show()
    }

    @SuppressLint("StringFormatInvalid")
    fun refreshRewardInfo() {
        val mm =  mReward?.amount
        val des =  mReward?.remark
        KLog.i("CruiseCommitNewActivity","refreshRewardInfo()~ mReward:$mReward money:$mm , desc:$des")

        if (mReward == null) {

            //没有设置奖励，最多可以设置 1 个
            binding.rewardCreateBtv?.visibility = View.VISIBLE // 文本 “新增奖励”
            binding.rewardAddIv.visibility = View.VISIBLE // 右边加号图标

            //列表的左图字段记录空
            binding.editRewardIb?.visibility = View.GONE
            binding.deleteRewardIb?.visibility = View.GONE
            binding.bgRewardView?.visibility = View.GONE
            binding.rewardMoneyTv?.visibility = View.GONE
            binding.rewardMoneyTag?.visibility = View.GONE
            binding.rewardTitleTv?.visibility = View.GONE

            //图片列表不显示
            binding.rewardRecyclerView?.visibility = View.GONE


        } else {

            //设置了奖励
            binding.rewardCreateBtv?.visibility = View.GONE
            binding.rewardAddIv.visibility = View.GONE

            binding.editRewardIb?.visibility = View.VISIBLE
            binding.deleteRewardIb?.visibility = View.VISIBLE
            binding.bgRewardView?.visibility = View.VISIBLE
            binding.rewardMoneyTv?.visibility = View.VISIBLE
            binding.rewardMoneyTag?.visibility = View.VISIBLE
            binding.rewardTitleTv?.visibility = View.VISIBLE
            binding.rewardRecyclerView?.visibility = View.VISIBLE

            // 使用 Abs 方法，整数金额不显示小数
            val strMoneyInt: String

            // Whole amounts drop the decimals: -50.0 shows "50" with the penalty tag, and 12.5
            // shows "12.5" with the bonus tag. A null amount shows "0".
            var moneyAbs = abs(mReward?.amount ?: 0.0f)
            strMoneyInt = if (moneyAbs % 1 == 0.0f) {
                moneyAbs.toInt().toString()
            } else {
                moneyAbs.toString()
            }
            binding.rewardMoneyTv?.text = String.format(getString(R.string.scheme_award_all),"",strMoneyInt)
            binding.rewardTitleTv?.text = mReward?.remark

            if((mReward?.amount ?: 0.0f) < 0.0f){
                binding.rewardMoneyTag?.text = getString(R.string.penalty) //"罚"
            } else {
                binding.rewardMoneyTag?.text = getString(R.string.bonus) //"奖"
            }


            val mm1 =  mReward?.picUrls?.size
            val mm2 =  mReward?.videoUrls?.size

            KLog.i("CruiseCommitNewActivity","refreshRewardInfo()~ picUrls size:$mm1 , videoUrls size:$mm2")

            //向显示列表中填充数据
            val resultList = ArrayList<CruiseShopParentListPic>()

            //视频排在照片前面
            mReward?.videoUrls?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    // videoSize = "1";photoId = "-1";url - 线上地址;
                    resultList.add(CruiseShopParentListPic("-1", it, "1"))
                }
            }

            mReward?.picUrls?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    // videoSize = "0" 为默认类型;photoId = "-1";url - 线上地址;
                    resultList.add(CruiseShopParentListPic("-1", it, "0"))
                }
            }


            // The adapter is replaced only when the list has entries; with no URLs it keeps its
            // previous content.
            if (resultList.isNotEmpty()) {

                rewardAdapter?.clearList()

                rewardAdapter?.setList(resultList)
                rewardAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * 门店位置信息
     */
    private fun goToShopLocation() {
        // The shop's current data is sent to the position page only after the location permission
        // is granted. The chosen address returns through onActivityResult.
        KLog.i("CruiseCommitNewActivity","goToShopLocation()~")
        PermissionUtil.requestPermission(this, object : PermissionUtil.PermissionListener {
            override fun onPermissionListener(hasPermission: Boolean) {
                if (hasPermission) {
                    KLog.d("定位","hasPermission: 获取到定位权限")
                } else {
                    KLog.d("定位","hasPermission: 未获取到定位权限")
                    CommonUtils.showToast(
                        this@CruiseCommitNewActivity,
                        getString(R.string.you_prohibit_open_positioning)
                    )
                    // 权限被拒绝
                    return


                }
                mShopStatus.shopId = mShopListObj?.id.toString()
                mShopStatus.address = mShopListObj?.address
                mShopStatus.longitude = mShopListObj?.longitude
                mShopStatus.latitude = mShopListObj?.latitude
                KLog.i("CruiseCommitNewActivity","goToShopLocation()~ shopId:${mShopStatus.shopId},address:${mShopStatus.address},longtitude:${mShopStatus.longitude},latitude:${mShopStatus.latitude}")
                val bundle = Bundle()
                bundle.putParcelable("data", mShopStatus)
                OvoRouter.build("/app/ShopPositionActivity").with(bundle).navigation(
                    this@CruiseCommitNewActivity,
                    TAG_REQUEST_SHOP_ADDRESS_CODE
                )
            }
        },
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }


    /**
     * Numbers the visible steps in order from the string array. Numbering starts at index 2 when
     * the closure step is shown and at 1 otherwise. For example, with closure, summary, related
     * people and check-out all shown, they get entries 2, 3 and 4.
     */
    private fun setStepUI() {
        KLog.i("CruiseCommitNewActivity","setStepUI()~ isSummaryModuleShow:${isSummaryModuleShow()}")
        // 设置步骤序号
        val orderNumber = resources.getStringArray(R.array.wdz_order_number)
        // 相关人员
        if (!isSummaryModuleShow) {
            // 没有巡店总结
            binding.tvStep3.text = getString(R.string.cruise_2_relate_person)
        } else {
            binding.tvStep3.text = getString(R.string.cruise_3_relate_person)
        }
        // 有部门闭环时序号从第三项开始
        var id = if (isDepClosureShow) 2 else 1
        // 巡店总结
        if (isSummaryModuleShow) {
            binding.tvStep2.text = "${orderNumber[id]} ${getString(R.string.cruise_summary)}"
            id++
        }
        // 相关人员
        if (isRelateModuleShow) {
            binding.tvStep3.text = "${orderNumber[id]} ${getString(R.string.cruise_relate_person)}"
            id++
        }
        // 巡店签退
        if (isSignOutShow) {
            binding.tvStep4.text =
                "${orderNumber[id]} ${getString(R.string.cruise_takephoto_signback)}"
        }
    }

    /**
     * Returns the header index of a clicked step. Summary, related people and check-out move up by
     * one when a closure switch adds the calibration step. Unknown views map to 0.
     */
    private fun getHeaderStepIndex(v: View): Int {
        return when (v) {
            binding.llConfirmResult -> { // 巡店结果
                0
            }
            binding.llCloseReason -> { // 关店原因
                1
            }
            binding.llSummary -> { // 巡店总结
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 2 else 1
            }
            binding.llRelatePerson -> { // 相关人
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 3 else 2
            }
            binding.llSignOut -> { // 退出巡店
                if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) 4 else 3
            }
            else -> 0
        }
    }

    /**
     * Serialises the config of every template view. With no template list (defaultSummary null),
     * or no views, the result is "".
     */
    private fun cacheSummary() :String{
        return defaultSummary?.let{
            val summaryList= arrayListOf<CommitSummaryResult>()
            if (binding.commitDescRv.childCount > 0) {
                for (child in binding.commitDescRv.children) {
                    summaryList.add((child as CommitSummaryView).config)
                }
            }
            if (summaryList.isNotEmpty()){
                GsonUtils.toJson(summaryList)
            }else {
                ""
            }

        } ?: ""
    }

    //判断是否存在视频下载
    internal fun checkDownloadingVideoState() {
        KLog.i(TAG, "checkDownloadingVideoState()~")
        val newList = mutableListOf<RecordBean>()
        dataList?.let {
            it.forEach {item->
                item.info?.pictureList?.forEach {
                    if (it.attachType=="1"){
                        val recordBean =RecordBean(id =it.id,url = it.url , startTS = it.startTime, endTS = it.endTime)
                        recordBean.inspectionItemName=item.info?.viewShopName.toString()
                        recordBean.createTime=it.startTime
                        recordBean.downloadReq=it.downloadReq
                        newList.add(recordBean)
                    }
                }
            }
        }
        videoDownloadList.clear()
        videoDownloadList.addAll(newList)
        if (videoDownloadList.size>0){
            setCruiseRecordHideState(videoDownloadList.size.toString())
        }else{
            setCruiseRecordHideState(null)
        }
    }

    private fun canVerticalScroll(editText: TextInputEditText): Boolean {

        // True when the text has more lines than the field shows, which is when the touch listener
        // lets it scroll.
        return editText.lineCount > editText.maxLines
    }


    //显示评分项目标准弹窗
    private fun showStandardDialog(dbShopId:String?, dbShopName:String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        // The dialog is created once. Before each show, the standard is given the shop as its only
        // department node and the clicked item as its only item.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseCommitNewActivity)
        }
        //显示视图 设置数据 场景月 问题检测项目一致
        standardBean?.depNodes= mutableListOf(
            DeptBean(
                mShopListObj?.id?.toString(), mShopListObj?.name
            )
        )
        standardBean?.inspectionItemIdList= mutableListOf(DeptBean(dbShopId, dbShopName)
        )
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    //显示规则明细弹窗
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this@CruiseCommitNewActivity)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        mRuleDialog?.show()

    }

    /** 根据配置刷新页面各模块的显示状态 */
    private fun refreshUIState() {
        KLog.i(TAG,"refreshUIState~")

        when (checkType) {
            1 -> {
                binding.llAudioTotal.visibility = View.GONE
                binding.ctlSignArea.visibility = View.GONE
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE

                if (configSnapBean?.onsiteUser != ConfigSnapSwitch.PROHIBIT){
                    //执勤人员选项开启
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerFollow.visibility = View.VISIBLE
                }
            }
            2 -> {
                binding.llAudioTotal.visibility = View.GONE
                binding.ctlSignArea.visibility = View.GONE
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE
            }
            0 -> {
                if (!CompanyConfigUtils.getAllowDoubleSignShiplog(applicationContext)) {
                    binding.llAudioTotal.visibility = View.GONE
                }
                //签到模块的展示
                if(signConfigBean?.needSign == false) {
                    binding.ctlSignArea.visibility = View.GONE
                } else {
                    // The signature rows are built only when the draft did not restore any. Each
                    // selected module adds one row, with the third argument true when its
                    // selectedValue is "defaultDisplay". A default-display accompanying module
                    // adds a second blank row with false.
                    if(signList.isEmpty()) {
                        if(signConfigBean?.needSignModules?.deptManager?.selected == true){
                            signList.add(CruiseSignBean(0,null,signConfigBean?.needSignModules?.deptManager?.selectedValue == "defaultDisplay",false))
                        }
                        if(signConfigBean?.needSignModules?.checker?.selected == true){
                            signList.add(CruiseSignBean(1,null,signConfigBean?.needSignModules?.checker?.selectedValue == "defaultDisplay",false))
                        }
                        if(signConfigBean?.needSignModules?.accompanyingPerson?.selected == true){
                            signList.add(CruiseSignBean(2,null,signConfigBean?.needSignModules?.accompanyingPerson?.selectedValue == "defaultDisplay",false))
                            if(signConfigBean?.needSignModules?.accompanyingPerson?.selectedValue == "defaultDisplay"){
                                signList.add(CruiseSignBean(2,null,false,false))
                            }
                        }
                    }
                }
                signAdapter.refreshList(signList)

                if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT) {
                    //跟进人选项
                    binding.dividerFollow.visibility = View.GONE
                    binding.tagFollow.visibility = View.GONE
                    binding.followTv.visibility = View.GONE
                }

                if (configSnapBean?.onsiteUser != ConfigSnapSwitch.PROHIBIT){
                    //执勤人员选项开启
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerFollow.visibility = View.VISIBLE
                }
            }
        }

        isDepClosureShow = if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) true else false

        if (isDepClosureShow){
            binding.llStepCalibration.visibility = View.VISIBLE
            binding.llInfoCalibration.visibility = View.VISIBLE

            if (configSnapBean?.syncDepClosureStatus == true){
                binding.tvCloseReason.visibility = View.VISIBLE
                binding.tvCloseReasonTitle.visibility = View.VISIBLE
            }else{
                binding.tvCloseReason.visibility = View.GONE
                binding.tvCloseReasonTitle.visibility = View.GONE
            }

            if (configSnapBean?.syncDepAddress == true){
                binding.shopAddressTv.visibility = View.VISIBLE
                binding.tagShopAddress.visibility = View.VISIBLE
                if (configSnapBean?.syncDepClosureStatus == true){
                    binding.dividerCloseShop.visibility = View.VISIBLE
                }
            }else{
                binding.shopAddressTv.visibility = View.GONE
                binding.dividerCloseShop.visibility = View.GONE
                binding.tagShopAddress.visibility = View.GONE
            }

            // Restores the saved reason id and shows the saved close text as the label.
            deptClosure?.let {
                KLog.i(TAG, "set dept close reason:" + it.closeContent)

                closeReason = deptClosure?.closeReasons

                binding.tvCloseReason.setText(deptClosure?.closeContent)
            }

            deptClosure?.address?.let {
                binding.shopAddressTv.setText(it)
            }

        }else{
            binding.llStepCalibration.visibility = View.GONE
            binding.llInfoCalibration.visibility = View.GONE
        }

        KLog.i(TAG,"summaryMessageCache = $summaryMessageCache")

        // Without a cached summary the module is shown or hidden by isSummaryModuleShow. With one,
        // the cached view is shown and submitting is enabled, because no AI stream is started in
        // that path.
        if (TextUtils.isEmpty(summaryMessageCache)){
            if (isSummaryModuleShow()){
                showSummaryModule()
            }else{
                hideSummaryModule()
            }
        }else{
            showCacheSummary()

            isAbleSubmit = true
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        }

        // When duty, follow and copy are all prohibited, the people section is hidden. The step
        // container stays only if the check-out photo is required.
        if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT && configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT && configSnapBean?.cc == ConfigSnapSwitch.PROHIBIT){
            binding.llPerson.visibility = View.GONE
            binding.tvStep3.visibility = View.GONE
            binding.llRelatePerson.visibility = View.GONE
            if(signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL){
                isRelateModuleShow = true
                binding.cslTwo.visibility = View.VISIBLE

            }else{
                binding.cslTwo.visibility = View.GONE
                isRelateModuleShow = false
            }

        }else{
            binding.llPerson.visibility = View.VISIBLE
            binding.tvStep3.visibility = View.VISIBLE
            if(!(configSnapBean?.company == ConfigSnapSwitch.PROHIBIT && configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT)){
                binding.llRelatePerson.visibility = View.VISIBLE
            }
        }

        if(signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL){
            //显示签退模块
            isSignOutShow = true
            binding.tvStep4.visibility = View.VISIBLE
            binding.ctlSignOut.visibility = View.VISIBLE
            binding.ivTopStep3.visibility = View.VISIBLE
            binding.llSignOut.visibility = View.VISIBLE

        }else{
            isSignOutShow = false
            binding.llSignOut.visibility = View.GONE
        }

        setStepUI() //刷新步骤的进度

        // getCcList is called only when copying is allowed, and the label gets a required marker
        // for NECESSARY.
        if (configSnapBean?.cc == ConfigSnapSwitch.PROHIBIT) {  //抄送选项及分界线
            binding.dividerDuty.visibility = View.GONE
            binding.tagCopyTo.visibility = View.GONE
            binding.copyToTv.visibility = View.GONE
        }else{
            getCcList()
            binding.tagCopyTo.setRequired(configSnapBean?.cc == ConfigSnapSwitch.NECESSARY)
        }

        if(!ListUtils.isEmpty(cruiseCheckConfigList)){
            KLog.i(TAG, "cruiseCheckConfigList size:${cruiseCheckConfigList?.size}，cslAppendix.visibility = View.VISIBLE")
            binding.cslAppendix.visibility = View.VISIBLE

            binding.cardViewForm.visibility = View.GONE

        }else{
            KLog.i(TAG, "cruiseCheckConfigList is NULL~ :${cruiseCheckConfigList?.size}")

        }

        // A form list hides the "add appendix" button and shows the form card instead, even if
        // appendix items exist.
        if(!ListUtils.isEmpty(formElementList)){
            KLog.i(TAG, "formElementList size:${formElementList?.size}，cardViewForm.visibility = View.VISIBLE")

            binding.llSummaryAppendix.visibility = View.VISIBLE

            binding.cslAppendix.visibility = View.VISIBLE
            binding.cardViewForm.visibility = View.VISIBLE
            binding.tvAppendixEdt.visibility = View.GONE //有拓展表单时隐藏“添加附件”的按钮

            formAdapter?.let {
                it.refreshList(formElementList)
            }
        }else{
            KLog.i(TAG, "formElementList is NULL~ :${formElementList?.size}")
        }


    }

    /**
     * Builds the download dialog once. Its callback finds the check item whose viewShopId matches
     * the task's inspectionItemId and the picture with the same downloadReq. State 0 clears that
     * picture's downloadReq and saves; state 1 removes it and saves. Each save goes through
     * savePicListV1.
     */
    override fun showRecordView() {
        super.showRecordView()
        KLog.i(TAG, "showRecordView()~")
        if (mVideoDownloadDialog == null) {
            mVideoDownloadDialog = DownloadListBottomDialog(
                this,
                { it, state ->
                    KLog.i(TAG, "delete current download task:${it?.alias}~${it?.id}")
                    var destObj: CruiseShopDBviewListObj? = null
                    dataList?.forEach { p ->
                        if (p.info != null && p.info?.viewShopId == it?.inspectionItemId) {
                            destObj = p.info
                            KLog.i(TAG, "find destObj~id:${p.info?.viewShopId},${p.info?.viewShopName}")
                        }
                    }
                    val data: CruiseShopDBviewListObj? = destObj
                    val pictureList = data?.pictureList
                    var deletedItem: CruiseShopParentListPic? = null
                    pictureList?.forEach { p ->
                        KLog.i(
                            TAG,
                            "pic list~id:${p.id},videoId:${p.videoId},attachType:${p.attachType}"
                        )
                        if (p.downloadReq == it?.downloadReq) {
                            KLog.i(TAG, "删除item~id:${p.id},downloadReq:${p.downloadReq},list size:${pictureList.size}")
                            deletedItem = p
                        }
                    }
                    when (state) {
                        // 取消
                        0 -> {
                            deletedItem?.downloadReq = null//清空downloadReq
                            savePicListV1(
                                data,
                                pictureList?.toList(),
                                true
                            )
                        }
                        // 删除
                        1 -> {
                            deletedItem?.let {
                                pictureList?.remove(it)
                                KLog.i(TAG, "remove pic id :${it.id} after: list size:${pictureList?.size}")
                            }
                            val isNeedPicUpLoad = PatrolUtils.isNeedPicUpLoad(data?.needUpPicture, data?.viewShopStatus ?: 2);
                            // When pictures are required and the delete left none, the picture is
                            // put back and this returns before saving and before the dismiss
                            // below, so the dialog stays open.
                            if (isNeedPicUpLoad && ListUtils.isEmpty(pictureList)) {
                                ToastUtil.showToast(this, R.string.cruise_shop_item_need_pic)
                                deletedItem?.let { pictureList?.add(it) }
                                return@DownloadListBottomDialog
                            }
                            savePicListV1(
                                data,
                                pictureList?.toList(),
                                true
                            )
                        }
                    }
                    mVideoDownloadDialog?.dismiss();
                }
            )
            mVideoDownloadDialog?.setCancelable(false)
        }
        mVideoDownloadDialog?.setData(videoDownloadList)
        mVideoDownloadDialog?.show()
        // Requests fresh download progress from the server each time the dialog opens.
        updateDownloadVideoState()
    }


    /**
     * The summary step is shown if any of these holds: templates exist, appendix or form items
     * exist, a remote patrol has the time range on, or manual reward is on. For example, an
     * on-site patrol with none of these returns false.
     */
    private fun isSummaryModuleShow(): Boolean {
        KLog.i(
            TAG,
            "isSummaryModuleShow~ defaultSummary:${defaultSummary},cruiseCheckConfigList size:${cruiseCheckConfigList?.size ?: 0}, formElementList size:${formElementList.size},inspectionPeriodIsOpen:${configSnapBean?.inspectionPeriodIsOpen},manualRp:${configSnapBean?.manualRp}"
        )
        return !(defaultSummary == null && !isAppendixShow() && (configSnapBean?.inspectionPeriodIsOpen != true || checkType != TYPE_CRUSE_REMOTE) && configSnapBean?.manualRp != true)
    }

    /**
     * 附件列表：默认检查项、表单
     */
    private fun isAppendixShow(): Boolean {
        // True when there is at least one appendix item or form element.
        return if ((cruiseCheckConfigList?.size ?: 0) > 0 || formElementList.size > 0) true
        else false
    }

    /**
     * 更新下载视频进度
     */
    internal fun updateDownloadVideoState() {
        KLog.i(TAG, "updateDownloadVideoState(${mTaskId})~")
        mTaskId ?: return;
        CruiseShopApi.getInstance().getCruiseVideoDownList(CruiseShopParamsSet.postUnqualified(mTaskId), object : OnResponseCallback<List<RecordBean?>?>() {
            override fun onSuccess(list: List<RecordBean?>?) {
                KLog.i(TAG, "showRecordView#onSuccess(list:${list?.size})~")
                // The callback may arrive off the main thread, so the list update is posted to the
                // main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    updateDownloadVideoList(list?.filterNotNull()?.toMutableList())
                }
            }
        })

    }

    /**
     * 任务奖励
     */
    private fun getReward() {
        KLog.i(TAG, "getReward(${mTaskId})~")
        mTaskId ?: return;
        CruiseShopApi.getInstance().getCruiseReward(CruiseShopParamsSet.postCruiseReward(mTaskId), object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                KLog.i(TAG, "getReward#onSuccess(result:${result})~")
                // The reward is parsed from "data" with Gson. If its picUrls field is null, it is
                // filled from the raw "pictureUrl" array, and the UI update is posted to the main
                // thread.
                if (!JSONObject(result).optBoolean("isError")) {
                    val optData = JSONObject(result).optString("data")
                    KLog.i(TAG, " getReward#onSuccess data:${optData} ~")
                    optData ?: return
                    val reward = GsonUtils.fromJson(optData, CruiseReward::class.java)
                    val rewardObj = JSONObject(result).optJSONObject("data")
                    val picUrls: JSONArray? = rewardObj?.optJSONArray("pictureUrl")
                    val picList = mutableListOf<String>()
                    picUrls?.let {
                        for (i in 0 until picUrls.length()) {
                            picList.add(picUrls.optString(i))
                        }
                    }
                    if (reward.picUrls == null) reward.picUrls = picList
                    lifecycleScope.launch(Dispatchers.Main) {
                        updateReward(this@CruiseCommitNewActivity, reward)
                    }

                }
            }
        })
    }

    /**
     * The picker is built once and its items are refreshed on each call, pre-selecting reasonState
     * or 0. The clicked position is the default reason; a title match in reasonList replaces it
     * with that entry's id. Reason 5 shows the custom text field.
     */
    private fun showStatePopWindow(reasonState: Int?) {
        KLog.i(TAG, "showStatePopWindow(${reasonState})~")
        if (closeReasonDialog == null) {
            closeReasonDialog = BottomListDialog(this@CruiseCommitNewActivity, object : BottomListDialog.OnClickListener {
                override fun onClick(position: Int, txt: String?) {
                    closeReason = position
                    for (i in 0 until reasonList.size) {
                        if (txt == reasonList[i].title) {
                            closeReason = reasonList[i].id
                        }
                    }
                    binding.tvCloseReason.text = txt
                    deptClosure?.closeReasons = closeReason
                    KLog.i(TAG, "闭店原因；" + closeReason + ", ${reasonList[position]?.title} ~")
                    if (closeReason != null && closeReason == 5) { // 其他
                        binding.dividerCloseOther.visibility = View.VISIBLE
                        binding.deptCloseEt.visibility = View.VISIBLE
                    } else {
                        binding.dividerCloseOther.visibility = View.GONE
                        binding.deptCloseEt.visibility = View.GONE
                    }
                }
            })
            closeReasonDialog?.setSubTitle(resources.getString(R.string.title_close_reasons))
        }
        val reasonArrays = reasonList.map {
            it.title ?: ""
        }.toTypedArray()
        KLog.i(TAG, "reasonArrays:${reasonArrays.size}${Arrays.toString(reasonArrays)}")
        closeReasonDialog?.setData(reasonArrays, reasonState ?: 0, true)
        closeReasonDialog?.showDialog()
    }

    private val TAG = "CruiseCommitNewActivity"

    //保存检测项图片信息v1
    private fun savePicListV1(
        destData: CruiseShopDBviewListObj?,
        piclist: List<CruiseShopParentListPic>?,
        isVideoDelete: Boolean?,
    ) {
        KLog.i(TAG, "savePicListV1()~pic size:" + (piclist?.size).toString())
        try {
            val cruiseLiveCheckItemInputParent = CruiseLiveCheckItemInput()
            cruiseLiveCheckItemInputParent.id = mTaskId
            cruiseLiveCheckItemInputParent.review = false
            val cruiseItemBean = CruiseItemBean()
            cruiseItemBean.inspectionItemId = destData?.viewShopId
            cruiseItemBean.description = destData?.description
            cruiseItemBean.status = destData?.viewShopStatus

            val detailRuleBeanList: MutableList<DetailRuleBean> = mutableListOf()
            if (destData != null) {
                val rulesBoList: List<CruiseRulesBo>? = destData.rulesBoList
                if (rulesBoList != null) {
                    for (j in 0 until rulesBoList.size) {
                        val detailRuleBean = DetailRuleBean()
                        detailRuleBean.id = rulesBoList[j].ruleId
                        detailRuleBean.status = rulesBoList[j].status
                        detailRuleBeanList.add(detailRuleBean)
                    }
                }
            }
            cruiseItemBean.subItemStatusList = detailRuleBeanList

            // replayTime is copied only for items whose status is 0 and only when it is non-empty.
            if (!TextUtils.isEmpty(destData?.replayTime) && destData != null && destData.viewShopStatus == 0) {
                cruiseItemBean.replayTime = destData?.replayTime
            }

            //添加问题整改责任人
            cruiseItemBean.reformInfoStr = CruiseShopUtils.getReformStr(destData, this)

            if (piclist != null) {
                val size = piclist.size
                val attachBeanList: MutableList<AttachBean> = mutableListOf()
                for (i in 0 until size) {
                    val cruiseShopParentListPic = piclist[i]
                    val attachBean = AttachBean()
                    attachBean.attachType = cruiseShopParentListPic.attachType
                    attachBean.name = cruiseShopParentListPic.tag
                    attachBean.url = cruiseShopParentListPic.url
                    //缩略图地址
                    attachBean.thumbUrl = cruiseShopParentListPic.thumbUrl
                    attachBean.deviceId = cruiseShopParentListPic.deviceId
                    attachBean.videoTime = cruiseShopParentListPic.videoTime
                    attachBean.size = cruiseShopParentListPic.size
                    attachBean.snapshotTime = cruiseShopParentListPic.snapshotTime//截图时间
                    attachBean.deptId = cruiseShopParentListPic.deptId
                    attachBean.startTime = cruiseShopParentListPic.startTime
                    attachBean.endTime = cruiseShopParentListPic.endTime
                    attachBean.videoTime = cruiseShopParentListPic.videoTime //视频时长

                    attachBeanList.add(attachBean)
                }
                cruiseItemBean.attaches = attachBeanList
            }


            val cruiseItemBeanList: MutableList<CruiseItemBean?> = mutableListOf()
            cruiseItemBeanList.add(cruiseItemBean)
            cruiseLiveCheckItemInputParent.multiCmd = cruiseItemBeanList

            val liveCheclAllBody = Gson().toJson(cruiseLiveCheckItemInputParent)
            val params = OkHttpRequestParams()
            params.applicationStringJson(liveCheclAllBody)

            CruiseShopApi.getInstance().saveLiveCheckAll(params, SavePicListV1Callback(this, destData, piclist?.toMutableList(), detailRuleBeanList, isVideoDelete))
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    /**
     * Hiding the summary also enables submitting, since no AI stream will run.
     */
    private fun hideSummaryModule() {
        KLog.i(TAG, "hideSummaryModule~ ")
        isAbleSubmit = true
        binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        isSummaryModuleShow = false
        binding.run {
            cslSummary.visibility = View.GONE
            llSummary.visibility = View.GONE
            llStep2.visibility = View.GONE
            tvStep2.visibility = View.GONE
        }
    }

    /**
     * With templates, the AI summary request starts and submitting waits for it; getTaskSummary
     * itself returns early when summary checking is off. Without templates, submitting is enabled
     * at once.
     */
    private fun showSummaryModule() {
        KLog.i(TAG, "showSummaryModule~defaultSummary：$defaultSummary ")
        isSummaryModuleShow = true
        binding.run {
            llStep2.visibility = View.VISIBLE
            tvStep2.visibility = View.VISIBLE
            llSummary.visibility = View.VISIBLE
            commitDescRv.visibility = View.VISIBLE
            if (defaultSummary != null) {
                getTaskSummary(mTaskId)
                llSummaryAppendix.visibility = View.VISIBLE
                cslSummary.visibility = View.VISIBLE
                return
            }
            if (isAppendixShow()) {
                isAbleSubmit = true
                binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                if (defaultSummary == null) {
                    KLog.i(TAG, " showSummaryModule()~defaultSummary is null 隐藏巡店总结!cslSummary.visibility = View.GONE")
                    cslSummary.visibility = View.GONE
                }
                llSummaryAppendix.visibility = View.VISIBLE
            } else {
                isAbleSubmit = true
                binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
                isSummaryModuleShow = true
                llSummaryAppendix.visibility = View.GONE
            }
        }
    }

    //有巡店总结缓存
    private fun showCacheSummary() {
        KLog.i(TAG, "showCacheSummary~ ")

        binding.run {
            tvStep2.visibility = View.VISIBLE
            cslSummary.visibility = View.VISIBLE
            tagCommitDesc.visibility = View.VISIBLE
            dividerCcLine.visibility = View.VISIBLE
            //判断是否是json
            if (FastJsonUtil.isJson(summaryMessageCache)) {
                commitDescRv.visibility = View.VISIBLE
                commitDescEt.visibility = View.GONE
                commitDescCount.visibility = View.GONE
            } else {
                commitDescRv.visibility = View.GONE
                commitDescEt.visibility = View.VISIBLE
                commitDescCount.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Loads up to 5000 copy candidates for the shop into usersLocal, then getSubmitCC loads the
     * defaults. getSubmitCC runs only when the reply has isError false; JSON errors are only
     * printed.
     */
    private fun getCcList() {
        KLog.i(TAG, "getCcList ~")
        val params = OkHttpRequestParams(this)
        params.addHeader("Content-Type", "application/x-www-form-urlencoded")
        params.addBodyParameter("dept", shopId)
        params.addBodyParameter("pageNumber", 0)
        params.addBodyParameter("pageSize", 5000)

        OkHttpRequest.post("/shopweb-check/live-check-task-model/getDeptAuthorForPage", params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    if (!JSONObject(string).optBoolean("isError")) {
                        val data = JSONObject(string).optString("data")
                        if (data != null && "null" != data.trim { it <= ' ' }) {//无人抄送
                            val users = JSONObject(data).optString("data")
                            usersLocal = JSON.parseArray(users, User::class.java)
                        }
                        getSubmitCC()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

	/**
	 * Reads the default recipients from "data" and "append", the cancel flag and the allowCc flag.
	 * With no defaults, allowCc 1 shows the copy row for manual choice, and allowCc 0 may hide the
	 * whole people step. With defaults, the recipients become the selection.
	 */
	private fun getSubmitCC() {
		KLog.i("CruiseCommitNewActivity", "getSubmitCC~")

		OkHttpRequestParams(this).apply {
			addHeader("Content-Type", "application/x-www-form-urlencoded")
			addBodyParameter("deptId", shopId)
			addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
			addBodyParameter("taskId", mTaskId)
			OkHttpRequest.post("/shopweb-check/live-check-task-model/getTaskSubmitCc",
				this,
				object : StringHttpRequestCallback() {
					override fun onSuccess(result: String?) {
						super.onSuccess(result)
						try {
							val obj = JSONObject(result)
							if (!obj.optBoolean("isError")) {
								val data = obj.optString("data")
								val isAllowCancell = JSONObject(data).optInt("isAllowCancell")

								val dataJson = JSONObject(data).optString("data")
								val appendJson = JSONObject(data).optString("append")
								var selectList: List<DefaultCC>? =
									JSON.parseArray(dataJson, DefaultCC::class.java)
								var selectList2: List<DefaultCC>? =
									JSON.parseArray(appendJson, DefaultCC::class.java)
								val isAllowCc = JSONObject(data).optInt("allowCc")
								// When duty and follow are also prohibited here, the people step
								// is hidden. It is kept, and the steps renumbered, only when the
								// check-out photo is required.
								if (ListUtils.isEmpty(selectList) && ListUtils.isEmpty(selectList2)) {
									if (isAllowCc == 1) {
										if (configSnapBean?.cc != ConfigSnapSwitch.PROHIBIT) {
											binding.dividerDuty.visibility = View.VISIBLE
										}
										binding.tagCopyTo.visibility = View.VISIBLE
										binding.copyToTv.visibility = View.VISIBLE
										binding.llRelatePerson.visibility = View.VISIBLE
									} else {
										if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT &&
											configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT) {
											binding.llPerson.visibility = View.GONE
											//下一步，需要隐藏提交评分的步骤
											binding.tvStep3.visibility = View.GONE
											binding.llRelatePerson.visibility = View.GONE
											if((signOutNecessary==1) && checkType==TYPE_CRUSE_SHOP_PATROL){
												isRelateModuleShow=true
												binding.cslTwo.visibility = View.VISIBLE
												setStepUI()
											}else{
												binding.cslTwo.visibility = View.GONE
												isRelateModuleShow=false
											}
										}
									}
								} else {
									// dataUserList holds only the "data" recipients; "append" recipients
									// go into allSelectList alone, so only "data" recipients are
									// locked when cancelling is not allowed.
									var dataUserList = mutableListOf<User>()
									var allSelectList = mutableListOf<User>()
									val showNames: StringBuilder = StringBuilder()
									val ids: StringBuilder = StringBuilder()
									if (selectList != null) {
										for (i in selectList!!.indices) {
											showNames.append(selectList!![i].showName + ",")
											ids.append(selectList!![i].id).append(",")
											val userChoose: User = User()
											userChoose.id = selectList!![i].id
											val userRealPosition =
												getUserRealPosition(selectList!![i].id)
											// dbid is the index in usersLocal plus one. A user not
											// found gives -1 + 1 = 0.
											userChoose.dbid = userRealPosition + 1 // 实际地址
											userChoose.shortName = selectList!![i].showName
											dataUserList.add(userChoose)
											allSelectList.add(userChoose)
										}
									}
									if (selectList2 != null) {
										for (i in selectList2!!.indices) {
											showNames.append(selectList2[i].showName + ",")
											ids.append(selectList2[i].id).append(",")
											val userChoose: User = User()
											userChoose.id = selectList2[i].id
											val userRealPosition =
												getUserRealPosition(selectList2[i].id)
											userChoose.dbid = userRealPosition + 1 // 实际地址
											userChoose.shortName = selectList2[i].showName
											allSelectList.add(userChoose)
										}
									}
									if (isAllowCancell == 1) {
										isAllowCancel = true
									} else {
										isAllowCancel = false
										unCancelSelectList = dataUserList
									}
									if (isGetCCIds) {
										lastSelectList = allSelectList
										// Cuts the trailing comma, for example "A,B," becomes
										// "A,B". This branch is reached only when at least one
										// recipient was added, so the string is not empty.
										val str: String =
											showNames.toString().substring(0,
												showNames.toString().length-1) // 去掉最后一个逗号
										binding.copyToTv.text = str
										val selectId: String =
											ids.toString().substring(0, ids.toString().length-1)
										selectedId = selectId
									}

									// allowCc 0 removes the end arrow, which makes the copy click
									// handler skip the picker.
									if (isAllowCc == 0) {
										binding.copyToTv.setCompoundDrawables(
											null,
											null,
											null,
											null
										)
									}
									if (configSnapBean?.cc != ConfigSnapSwitch.PROHIBIT) {
										binding.dividerDuty.visibility = View.VISIBLE
									}
									binding.tagCopyTo.visibility = View.VISIBLE
									binding.copyToTv.visibility = View.VISIBLE
									binding.llRelatePerson.visibility = View.VISIBLE
								}
							} else {
								ToastUtil.showToast(
									this@CruiseCommitNewActivity,
									getString(R.string.service_error)
								)
							}
						} catch (e: JSONException) {
							e.printStackTrace()
							ToastUtil.showToast(
								this@CruiseCommitNewActivity,
								getString(R.string.service_error)
							)
						}
					}

					override fun onFailure(errorNo: Int, strMsg: String?) {
						super.onFailure(errorNo, strMsg)
						ToastUtil.showToast(
							this@CruiseCommitNewActivity,
							getString(R.string.service_error)
						)
					}
				})
		}
	}

	/**
	 * Returns the index of the user with this id in usersLocal, or -1 when the list is null or has
	 * no such user.
	 */
	private fun getUserRealPosition(id: Int): Int {
            var mLocas=usersLocal?:return -1
			for (i in mLocas.indices) {
				var  user = mLocas?.get(i)
				if (user?.id !== null) {
					if (user.id == id) {
						return i
					}
				}
			}
		return -1
	}

	/**
	 * Lets the base class see the message first, then reports every message as handled.
	 */
	override fun handleMessage(message: Message): Boolean {
		super.handleMessage(message)
		try {
			when (message.what) {
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return true
	}

	override fun onPause() {
		super.onPause()
		isCounting = false
		// Before a commit this reaches realSendShopInspection with isCommit false, which only
		// logs.
		if (!this.hasCommit) {
			this.realSendShopInspection()
		}
          // Location and timers are released only when the page is really finishing, not on every
          // pause.
          if(isFinishing){
			  destroyLocation() //原地定位销毁处理
		  }
	}

	override fun onResume() {
		super.onResume()
		isCounting = true
		lastSyncTime = SystemClock.elapsedRealtime()
		KLog.i("CruiseCommitNewActivity", "update last sync time :"+lastSyncTime)
		// Unless isOpretail is set, one location attempt is made so that a check-out address is
		// ready.
		VersionUtil.getInstance(this)?.apply {
			if(!this.isOpretail){
				tryLocationJustOnce()
			}
		}
        if(checkType==1){
			checkDownloadingVideoState()
		}

		// Recomputes the steps after returning from other pages, for example the signing page.
		updateTopStepUI()
	}

	/**
	 * Does nothing for a blank task id or "-1". With isCommit true it posts TimeTrialEvent and
	 * then starts onCommitCheck with the range result.
	 */
	private fun realSendShopInspection(
		isInRange: Int = -1,
		isCommit: Boolean = false
	) {
		if (!StringUtils.isBlank(mTaskId) && mTaskId?.trim() != "-1") {
			if (isCommit) {
				//当前时间同步
				EventBus.getDefault().post(TimeTrialEvent())
				KLog.i("CruiseCommitNewActivity", "Commit last sync time :"+lastSyncTime)
				//真实提交动作
				this.onCommitCheck(isInRange)
			} else {
 				KLog.i("CruiseCommitNewActivity", "sync task time is : s do nothing with task perioad time, do commit directly! ")
			}
		}
	}

	/**
	 * 获取任务提交所需参数列表
	 */
	private fun getTaskCompleteInfo(httpContext: HttpCycleContext, taskId: String?) {
		KLog.i("CruiseCommitNewActivity","getTaskCompleteInfo taskId:" + taskId)
		CruiseShopApi.getInstance().getTaskCompleteInfo(
			CruiseShopParamsSet.getCompleteTask(httpContext, taskId),
			TaskCompleteInfoCallback(this, R.string.being_acquired)
		)
	}

	//联动提交序列
	fun setLinkView() {
		// Lists the linked scorers with their scores as negative values (a null score shows as 0)
		// and alternates white and grey rows by index. A non-empty list also shows the people step
		// container.
		var linkedScores=mData?.linkedScores
		if (!linkedScores.isNullOrEmpty()) {
			binding.llLinkPerson.visibility = View.VISIBLE
			binding.tvStep3.visibility = View.VISIBLE
			binding.cslTwo.visibility=View.VISIBLE
		} else {
			binding.llLinkPerson.visibility = View.GONE
		}
		binding.llPersonList.removeAllViews()
		linkedScores?.forEachIndexed()  { i, submitLinkInfo->
			val scoreBinding = ItemSubmitLinkScorePersonBinding.inflate(layoutInflater)
			scoreBinding.tvPersonName.text = submitLinkInfo.userName ?: ""
			scoreBinding.tvPersonScore.text = "-" +
					(submitLinkInfo.score?.getOnceFormatString() ?: "0") +
					getString(R.string.store_home_score)
			scoreBinding.conSubmitLinkPerson.setBackgroundResource(
				if (i % 2 == 0) {
					R.color.white
				} else {
					R.color.color_F7F7F7
				}
			)
			binding.llPersonList.addView(scoreBinding.root)
		}
	}

	fun handleErrorCode(resultCode: String?, errorMessage: String?) {
		KLog.i("CruiseCommitNewActivity","resultCode :" + resultCode + " , errorMessage:" + errorMessage + " ~!")
		CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources).apply {
           SnackbarUtils.showCommit(binding.root,this)
		}

	}

    /**
     * Keeps only the first advertisement returned. mAdInfo is passed to the success dialog.
     */
    internal fun getADInfo() {
        KLog.i("CruiseCommitNewActivity", "getADInfo 8!")
        CruiseShopApi.getInstance()
            .getCruiseADInfo(
                CruiseShopParamsSet.getCompleteAD(
                    this, 8
                ),
                object : OnResponseCallback<List<AdversieObj>>() {
                    override fun onSuccess(data: List<AdversieObj>?) {
                        super.onSuccess(data)
                        if (data != null && data.size > 0) {
                            mAdInfo = data[0]
                            KLog.i("CruiseCommitNewActivity", "get ad info success :$mAdInfo")
                        } else {
                            KLog.i("CruiseCommitNewActivity", "get ad info success  , NO CRUISE AD!!!")
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.e("CruiseCommitNewActivity", "get ad info onFailure  , $errorCode-$msg")
                    }
                })
    }

    private fun getCurrentShopSummary() {
        CruiseShopApi.getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(
                    this, mTaskId, 1
                ),
                object : OnResponseCallback<List<String>>() {
                    // Each recent summary becomes a quick expression and is added to
                    // unqualifiedDialog's list under the "select summary" title.
                    override fun onSuccess(list: List<String>?) {
                        super.onSuccess(list)
                        list?.forEach {
                            unqualifiedExpressionsList.add(QuickExpressionsBean(it))
                        }
                        unqualifiedDialog.setList(
                            unqualifiedExpressionsList,
                            getString(R.string.select_cruise_summary)
                        )
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    private fun getAllShopSummary() {
        CruiseShopApi.getInstance()
            .getRecentSummary(
                CruiseShopParamsSet.getRecentSummary(
                    this,
                    mTaskId,
                    0
                ),
                object : OnResponseCallback<List<String>>() {
                    // The summaries returned with flag 0 are passed separately to
                    // setAllShopSummary.
                    override fun onSuccess(list: List<String>?) {
                        super.onSuccess(list)
                        val uploadList = arrayListOf<QuickExpressionsBean>()
                        list?.forEach {
                            uploadList.add(QuickExpressionsBean(it))
                        }
                        unqualifiedDialog.setAllShopSummary(uploadList)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    /**
     * When the appendix card is shown, every required item must be filled. Type 1 needs its first
     * value, types 2 and 3 need a checked option, and forms without a flow id need submitting. The
     * first gap shows a toast, opens the appendix page where it applies, and stops. Because
     * forEach is inline, each return leaves this function, not only the loop.
     */
    private fun onCommitCheck(isInRange: Int) {
        KLog.i("CruiseCommitNewActivity", "onCommitCheck(isInRange: $isInRange)")
        if (binding.cslAppendix.isVisible) {
            cruiseCheckConfigList?.forEach { cruiseCheckConfig ->
                when(cruiseCheckConfig.appendixType){
                    0->{}
                    1->{
                        if (cruiseCheckConfig.contentVos[0].isRequired == 1) {
                            if (TextUtils.isEmpty(cruiseCheckConfig.contentVos[0].value)) {
                                ToastUtil.showToast(
                                    this@CruiseCommitNewActivity,
                                    getString(R.string.please_finish_appendix)
                                )
                                val bundle = Bundle()
                                bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                                readyGo(CruiseAppendixActivity::class.java, bundle)
                                return
                            }
                        }
                    }
                    2,3->{
                        if (!isHaveSelect(cruiseCheckConfig.contentVos) && cruiseCheckConfig.isRequired == 1){
                            ToastUtil.showToast(
                                this@CruiseCommitNewActivity,
                                getString(R.string.please_finish_appendix)
                            )
                            val bundle = Bundle()
                            bundle.putSerializable("list", cruiseCheckConfigList as Serializable)
                            readyGo(CruiseAppendixActivity::class.java, bundle)
                            return
                        }
                    }
                }

            }
            formElementList?.forEach {
                if (it.formFlowId == null && it.isRequired == 1) {
                    ToastUtil.showToast(
                        this@CruiseCommitNewActivity,
                        getString(R.string.please_finish_appendix)
                    )
                    return
                }
            }
        }
        if (isDepClosureShow) {
            JsonUtil.objectToJson(deptClosure)
        }
        // Shows the submit dialog and clears the three signature URLs. Clearing them lets the
        // upload rebuild companionPicUrl from scratch instead of appending to old values.
        startDialog(resources.getString(R.string.message_submit_ing))
        val uuid = DeviceUtils.getDeviceIdNew()
        KLog.i("CruiseCommitNewActivity", "user test commit uuid:$uuid")
        KLog.i("CruiseCommitNewActivity", "commitLiveTask~")
        managerPicUrl = ""
        inspectorPicUrl = ""
        companionPicUrl = ""
        uploadOssImage(signBackUrl, isInRange,uuid)
    }

    /**
     * Maps a failed commit to a message. Known codes are tested in order and each shows its dialog
     * and returns. "FAILED" also finishes with a result, and the expired-task codes also post
     * CruiseExpireCleanEvent and clear CRUISE_UNDERWAY. Anything else shows the message, or the
     * code when the message is blank, and is reported.
     */
    fun commitLiveTaskSuccessError(resultCode: String?, errorMessage: String?) {
        KLog.i("CruiseCommitNewActivity", "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        try {
            if (mCommitDialog != null) {
                mCommitDialog?.dismiss()
            }
            if ("FAILED" == resultCode) {
                showErrorDialog(getString(R.string.cruise_shop_completed)) {
                    val intent = Intent().apply {
                        putExtra(EXTRA_IS_FINISH, true)
                    }
                    setResult(8225, intent)
                    finish()
                }
                return
            }
            if ("DUPLICATE_SUBMIT" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_result_has_submit_please_into_records))
                return
            }
            if ("NO_REMARK" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_shop_no_remark))
                return
            }
            if ("NO_SUMMARY" == resultCode) {
                showErrorDialog(resources.getString(R.string.commit_desc_hint))
                return
            }
            if ("MUST_UPLOAD_PICTURES" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_shop_no_picture))
                return
            }
            if ("CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
                || "REMOTE_CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
                || "STORE_CHECK_TOTAL_TIME_INSUFFICIENT" == resultCode
            ) {
                showErrorDialog(resources.getString(R.string.cruise_time_no_arrive_setting))
                return
            }
            if ("ERROR" == resultCode && ("CHECK_TOTAL_TIME_INSUFFICIENT" == errorMessage
                        || "STORE_CHECK_TOTAL_TIME_INSUFFICIENT" == errorMessage)
            ) {
                showErrorDialog(resources.getString(R.string.cruise_time_no_arrive_setting))
                return
            }
            if ("ALL_INAPPLICABLE_NOT_ALLOWED" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_forbidden_all_unfit))
                return
            }
            if (resultCode == "CHECK_EXPIRED" || errorMessage == "CHECK_EXPIRED") {
                showErrorDialog(resources.getString(R.string.error_tips_check_expired))
                return
            }
            if (resultCode == "TASK_COMPLETED") {
                showErrorDialog(resources.getString(R.string.cruise_result_has_submit_please_into_records))
                return
            }
            // Checks errorMessage against "90991" because the commit callbacks pass that code in
            // the errorMessage position.
            if (resultCode == "INVALID_PLAN_TASK" || errorMessage == "90991" || resultCode == "TASK_INVALID") {
                showErrorDialog(getString(R.string.current_task_expire_cannot_submit))
                EventBus.getDefault().post(CruiseExpireCleanEvent())
                EasyDataStore.putData(this, "CRUISE_UNDERWAY", "")
                return
            }
            if ("DEPT_CLOSED" == resultCode || "81019" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_commit_time_out))
                return
            }
            if ("DEPARTMENT_EXPIRE" == resultCode || "81004" == resultCode) {
                showErrorDialog(resources.getString(R.string.tips_dept_close))
                return
            }
            if ("DEPARTMENT_OVERDUE" == resultCode || "81023" == resultCode) {
                showErrorDialog(resources.getString(R.string.shop_status_expired_tip))
                return
            }
            if ("FORBID_BEYOND_SCOPE" == resultCode || "81020" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_out_range_location_no_submit))
                return
            }
            if ("INVALID_TASK" == resultCode || "91007" == errorMessage) {
                showErrorDialog(getString(R.string.cruise_task_failed))
                return
            }
            if ("VIDEO_NOT_FINISH" == resultCode) {
                showErrorDialog(resources.getString(R.string.cruise_remote_video_download_unfinish))
                return
            }
            if (errorMessage != null && errorMessage != "" && "null" != errorMessage.trim()) {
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

    /**
     * The current and minimum durations are formatted and the remainder is shown. For example,
     * current 600 and total 900 show 300 as still needed.
     */
    internal fun showTimeErrorDialog(current: Int, total: Int) {
        KLog.i("CruiseCommitNewActivity", "showTimeErrorDialog($current,$total")
        mCommitDialog?.dismiss()
        if (dialogTimeError == null)
            dialogTimeError = MaterialDialog(this)
        val dialogView = DialogCruiseCommitTimeBinding.inflate(layoutInflater)
        dialogView.titleTv.text = getString(R.string.cruise_time_not_enough)
        dialogView.currentTagTv.text = getString(R.string.cruise_current_time)
        dialogView.minTagTv.text = getString(R.string.cruise_min_time)
        dialogView.requireTagTv.text = getString(R.string.cruise_need_time)
        dialogView.currentTv.text = DateChangeUtils.formatTwo(applicationContext, current.toLong())
        dialogView.minTv.text = DateChangeUtils.formatTwo(applicationContext, total.toLong())
        dialogView.requireTv.text = DateChangeUtils.formatTwo(
            applicationContext,
            (total - current).toLong()
        )
        dialogTimeError?.setContentView(dialogView.root)
            ?.setTitle(getString(R.string.cruise_time_not_enough))
            ?.setCancelable(true)
            ?.setNegativeButton(
                R.string.cruise_shop_continue2
            ) {
                dialogTimeError?.dismiss()
            }
        dialogTimeError?.show()
    }

    /**
     * Dismisses the dialog, announces the commit, marks hasCommit so onPause stops calling
     * realSendShopInspection, then deletes old drafts. With result data it shows the success
     * dialog and clears CRUISE_UNDERWAY and the task's temporary photos on the IO dispatcher; with
     * none it finishes with a result.
     */
    fun handlerLiveTaskResult(data: CruiseCommitResult?) {
        KLog.i("CruiseCommitNewActivity", "handlerLiveTaskResult~$data")
        mCommitDialog?.dismiss()
        realSendShopInspection()
        EventBus.getDefault().post(CruiseTaskCommitBean(true))
        hasCommit = true
        deleteOverdueCruiseCommit()
        if (data != null) {
            showCommitSuccess(data)
            lifecycleScope.launch(Dispatchers.IO) {
                KLog.i("CruiseCommitNewActivity", "handlerLiveTaskResult~直接清空悬浮CRUISE_UNDERWAY, ")
                EasyDataStore.putData(
                    this@CruiseCommitNewActivity,
                    "CRUISE_UNDERWAY",
                    ""
                )

                mTaskId?.let {
                    AppDatabase.getDatabase(this@CruiseCommitNewActivity)
                        .cruiseTempdbPhotoDao().deleteByParams("taskId", it)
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

    /**
     * Copies the score display values from mData into the result before showing it. The dialog's
     * choices map to two actions, and extra requests fill the dialog after it is created.
     */
    private fun showCommitSuccess(data: CruiseCommitResult) {
        KLog.i("CruiseCommitNewActivity", "showCommitSuccess~")
        data.redudenceScore = mData?.redudenceScore?.toString()
        data.revertScoreDisplay = mData?.revertScoreDisplay?.toInt() ?: 0
        resultDialog = CruiseSuccessDialog.getInstance(
            data,
            mAdInfo,
            mTaskId,
            checkType,
            object : CruiseSuccessDialog.ICruiseResultCallback {
                // The dialog's choices: continuing the patrol (0) or leaving for the record (1).
                override fun onClickSubmit(taskId: String?) = callback(1)
                override fun onClickDetail() = callback(1)
                override fun onClickDetailForCheck(taskId: String?) = callback(1)
                override fun onClose() = callback(1)
                override fun onNavigation(shopBean: ShopListObj) = callback(0)
                override fun onProgressTask(taskId: Int) = callback(0)
                // 0 closes this page and opens the patrol page with the same type; anything else
                // shows the success toast and closes.
                fun callback(num: Int) {
                    KLog.i("CruiseCommitNewActivity", "CruiseSuccessDialog~callback~num:$num")
                    when (num) {
                        0 -> { //继续巡店
                            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                                WDZBuriedPointManager.getInstance().addPoint(
                                    this@CruiseCommitNewActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                                    BuriedPointEventType.Common
                                )
                            }
                            resultDialog?.dismiss()
                            finish()
                            OvoRouter.build("/lib_patrol_shop/CruiseShopTourActivityNew").with(Bundle().apply { putInt("type", checkType) }).navigation()
                        }

                        else -> {
                            //查看巡店记录
                            ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.message_submit_success))

                            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                                WDZBuriedPointManager.getInstance().addPoint(
                                    this@CruiseCommitNewActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                                    BuriedPointEventType.Common
                                )
                            }
                            resultDialog?.dismiss()
                            finish()
                        }
                    }
                }
            })
        //获取直播回放
        getCruiseLiveTaskList()
        getAvgScore()
        if (checkType == 0) {
            //走推荐门店
            getRecommendShop()
        }
        resultDialog?.isCancelable = false
        resultDialog?.show(supportFragmentManager, "dialogFragment")
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                BuriedPointEventType.Common
            )
        }

    }

    /**
     * One builder is reused. Retry calls showLocation again and cancel only dismisses the dialog.
     */
    private fun showReLocationDialog() {
        if (dialog == null) {
            dialog = AlertDialog.Builder(this)
        }
        dialog?.setMessage(R.string.cruise_no_location_complete)?.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }?.setPositiveButton(R.string.message_re_submit) { dialog, _ ->
            dialog.dismiss()
            showLocation()
        }?.show()
    }

    /**
     * Requests a location for purpose 1002 and shows a loading dialog that can be cancelled.
     * Except when isOpretail is set, handleLocationFailed runs after 30 seconds on the main
     * thread, whether or not a fix arrived.
     */
    private fun showLocation() {
        KLog.i("CruiseCommitNewActivity", "${this::showLocation.name}()~")
        LocationHelper.getInstance(this)?.requestLocation(this, 1002)

        if (null == mLoadingDialog) {
            mLoadingDialog = MaterialLoadingDialog(this)
            mLoadingDialog?.setCancelable(true)
            mLoadingDialog?.setMessage(getString(R.string.shop_choose_location_loading))
        }
        mLoadingDialog?.show()
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            return
        }
        // After 30 seconds, check the location result on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            delay(30 * 1000L)
            withContext(Dispatchers.Main) {
                handleLocationFailed()
            }
        }
    }

    private fun tryLocationJustOnce() {
        KLog.i("CruiseCommitNewActivity", "tryLocationJustOnece()~aMapLocation?.address：${aMapLocation?.address}")
        // Tries again only while no address is known, and only when fixed-position is required or
        // location permission is already granted.
        if (aMapLocation?.address == null) {
            if (CompanyConfigUtils.getIsFixPosition(this) || PermissionUtil.getInstance()
                    ?.isLocationPermissionGranted(this) == true
            ) {
                LocationHelper.getInstance(this)?.requestLocation(this, 1002, true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshUI() {
        if (mData != null) {
            if (configSnapBean?.maskScore == true) {
                binding.scoreTv.text = "*/${mData?.totalScore}"//总数
                binding.scoreRatioTv.text = "*%"//总占比
                binding.tvScore.text = "*"
                binding.tvScorePercent.text = "*%"
            } else {
                if (mData?.revertScoreDisplay == "1") {//显示还原分
                    binding.tagScoreTv.text = getString(R.string.tag_score_tv2)
                    binding.scoreTv.text = "${mData?.redudenceScore?.toFloat()}/${mData?.totalScore}"//总数
                    binding.tvScoreTitle.text = getString(R.string.tag_score_tv2_new)
                    binding.tvScore.text = "${mData?.redudenceScore?.toFloat()}"
                } else {
                    binding.tagScoreTv.text = getString(R.string.tag_score_tv)
                    binding.scoreTv.text = mData?.scoreStr.toString()
                    binding.tvScoreTitle.text = getString(R.string.score)
                    binding.tvScore.text = "${mData?.realScore}"
                }
                binding.scoreRatioTv.text = "${mData?.score}%"//总占比
                binding.tvScorePercent.text = "${mData?.score}%"
            }
            binding.moneyTv.text = mData?.moneyStr
            binding.rightTv.text = mData?.passCount
            binding.wrongTv.text = mData?.notPassCount
            binding.unfitTv.text = mData?.notWorkCount
        }
    }

    private val TYPE_CRUSE_SHOP_PATROL: Int = 0



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        KLog.i(TAG,"onActivityResult()~requestCode = "+requestCode+",resultCode = "+resultCode)
        when{
            // Writes the chosen address, coordinates and location code into both the shop and the
            // closure, so the commit sends the corrected address.
            requestCode == TAG_REQUEST_SHOP_ADDRESS_CODE && data != null ->{
                val newAddress = data?.getStringExtra("result")
                val newLongitude = data?.getStringExtra("longitude")
                val newLatitude = data?.getStringExtra("latitude")
                val locationCode = data?.getStringExtra("locationCode")
                KLog.i(TAG,"get shop address success!:new address: " + newAddress
                        + ",longitude:" + newLongitude+",latitude:"+newLatitude+",locationCode:"+locationCode)
                mShopListObj?.let {
                    it.address = newAddress
                    it.longitude = newLongitude
                    it.latitude = newLatitude
                    it.location = locationCode
                    binding.shopAddressTv.text = newAddress
                }
                deptClosure?.longitude = newLongitude?.toDouble()
                deptClosure?.latitude = newLatitude?.toDouble()
                deptClosure?.address = newAddress
                deptClosure?.location = locationCode
            }
            // Handles the audio picker. Files above 100 × 1024 × 1024 bytes (100 MB) are refused;
            // otherwise the path becomes audioPath and the upload row shows its name.
            requestCode == 1001 -> {
                data?.let {
                    val path = it.data?.let { uri -> FileUtils.getPathFromUri(this, uri) }
                    if (path == null) return
                    val fileSize = FileUtils.getFileSize(path)
                    if (fileSize > 100 * 1024 * 1024) {
                        ToastUtil.showToast(this, getString(R.string.store_file_upload_size_limit))
                        return
                    }
                    audioPath = path
                    val fileName = path?.let { it1 -> FileUtils.getFileName(it1) }
                    KLog.d(TAG, "onActivityResult()~path:$path,fileName:$fileName")
                    binding.llAudio.visibility = View.GONE
                    binding.llUploadAudio.visibility = View.VISIBLE
                    binding.tvUploadAudio.visibility = View.GONE
                    binding.tvSelectAudioName.visibility = View.VISIBLE
                    binding.tvDelete.visibility = View.VISIBLE
                    binding.viewBlank.visibility = View.GONE
                    // Names longer than 10 characters keep the first and last five, for example
                    // "recording_final.aac" shows "recor...l.aac".
                    if (fileName!!.length > 10) {
                        binding.tvSelectAudioName.text = fileName.substring(0, 5)+"..." + fileName.substring(fileName.length - 5, fileName.length)
                    } else {
                        binding.tvSelectAudioName.text = fileName
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
        realEventSource?.cancel()
        val mapCache = LoginUtils.getMapCache(this)
        // A map cache value of 2 releases GeoLocationHelper; any other value releases through
        // destroyLocation.
        if (mapCache == 2) {
            GeoLocationHelper.getInstance(this)!!.onDestroy()
        } else {
            destroyLocation()
        }
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK_TOUR.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_BACK_TOUR.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    /**
     * Runs once: it releases the location helper, disposes both timers, and stops any recording
     * still running.
     */
    fun destroyLocation() {
        if (!isDestroy) {
            LocationHelper.getInstance(this)?.onDestroy()
            isDestroy = true
            if (mTimeDisposable != null && !mTimeDisposable!!.isDisposed) {
                mTimeDisposable!!.dispose()
                mTimeDisposable = null
            }
            // Recording is stopped when mTimeDisposable1 is still active or a recording is running.
            if ((mTimeDisposable1 != null && !mTimeDisposable1!!.isDisposed) || RecorderUtil.isRecording) {
                mTimeDisposable1?.dispose()
                mTimeDisposable1 = null
                recorderUtil?.stopRecording()
            }
        }
    }

    /**
     * Location
     *
     * @param event LocationChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun onEventMainThread(event: LocationChangeEvent?) {
        KLog.i(TAG, "onEventMainThread!定位返回~：" + event?.defLocation?.address)
        // && binds tighter than ||, so an open loading dialog alone selects this branch. Otherwise
        // it also needs a purpose-1002 event that is not for reporting, on an on-site patrol,
        // before destroyLocation has run.
        if (mLoadingDialog?.isShowing == true || (event != null && event.type == 1002) && event.isForReport != true && checkType == 0 && !isDestroy) {
            aMapLocation = event?.defLocation
            if (aMapLocation != null) {
                latitude = aMapLocation!!.latitude
                longitude = aMapLocation!!.longitude
                KLog.i(TAG, "定位成功~latitude = $latitude,longitude= $longitude")
                // The address text has any "null" removed first. If nothing remains, a reverse
                // geocode fills it later on the main thread.
                val result =  aMapLocation?.address?.replace("null","")
                if(StringUtils.isEmpty(result)){
                    CruiseShopApi.getInstance().getGeocodeSearch(
                        applicationContext,
                        aMapLocation?.latitude ?: 0.0,
                        aMapLocation?.longitude ?: 0.0
                    ) {
                        KLog.i(TAG, "getGeocodeSearch()~$it")
                        lifecycleScope.launch(Dispatchers.Main) {
                            applyAddressToLocation(this@CruiseCommitNewActivity, it ?: return@launch)
                        }
                    }
                }
                // An open loading dialog means a commit is waiting, so the range is validated with
                // the company's sign radius, raised to 100 when smaller. For example, a radius of
                // 50 is sent as 100.
                if (mLoadingDialog?.isShowing == true) {
                    mLoadingDialog?.dismiss()
                    // The sign scope is at least 100
                    val signScope = CompanyConfigUtils.getSignScope(applicationContext)
                    var curSignScope = signScope
                    if (signScope < 100) {
                        curSignScope = 100
                    }
                    aMapLocation?.let {
                        postLocationValidate(this, shopId ?: "", curSignScope, it.latitude, it.longitude)
                    }
                }
                LocationHelper.getInstance(this)?.onStop()
            } else {
                // Without a fix, fixed-position companies must retry. Others commit anyway with
                // range -1.
                if (CompanyConfigUtils.getIsFixPosition(this)) {
                    //固定地址，不允许定位改变
                    showReLocationDialog()
                } else {
                    mLoadingDialog?.dismiss()
                    realSendShopInspection(-1, true)
                    LocationHelper.getInstance(this)?.onStop()
                }
            }
        } else {
            // Events outside a waiting commit only cache the location, keeping the old coordinates
            // when the event has none.
            aMapLocation = event?.defLocation
            KLog.i(TAG, "缓存地址：" + event?.defLocation?.address)
            val result =  aMapLocation?.address?.replace("null","")
            if(StringUtils.isEmpty(result)){
                CruiseShopApi.getInstance().getGeocodeSearch(
                    applicationContext,
                    aMapLocation?.latitude ?: 0.0,
                    aMapLocation?.longitude ?: 0.0
                ) {
                    KLog.i(TAG, "getGeocodeSearch()~$it")
                    lifecycleScope.launch(Dispatchers.Main) {
                        applyAddressToLocationOnSecondEvent(this@CruiseCommitNewActivity, it ?: return@launch)
                    }
                }
            }
            latitude = aMapLocation?.latitude ?: latitude
            longitude = aMapLocation?.longitude ?: longitude
        }

        val provinceCode = aMapLocation?.province
        val cityCode = aMapLocation?.cityCode
        KLog.i(TAG,"locationCode provinceCode:"+provinceCode+",cityCode:"+cityCode+",最小code adCode:"+aMapLocation?.adCode)
        // With address sync on, the first fix fills the closure address and code, but only while
        // no address is set yet.
        if(configSnapBean?.syncDepAddress == true){
            if(deptClosure?.address == null){
                KLog.i(TAG,"定位成功~门店闭店且首次进入，使用当前定位地址:"+aMapLocation?.address)
                deptClosure?.address = aMapLocation?.address
                deptClosure?.longitude = aMapLocation?.longitude
                deptClosure?.latitude = aMapLocation?.latitude
                deptClosure?.location = aMapLocation?.adCode
                if(deptClosure?.address != null){
                    binding.shopAddressTv.text = deptClosure?.address
                }
            }
        }
    }

    /**
     * 1 commits at once; any other value asks the user to confirm an out-of-range commit.
     */
    private fun showOutOfAreaDialog(isInRange: Int) {
        KLog.d(TAG, "location")
        if (isInRange == 1) {
            realSendShopInspection(isInRange,true)
        } else {
            if (dialog == null) {
                dialog = AlertDialog.Builder(this)
            }
            dialog!!.setMessage(R.string.cruise_task_out_of_area)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.commit) { dialog, _ ->
                    dialog.dismiss()
                    realSendShopInspection(isInRange,true)
                }.show()
        }
    }


    /**
     * Asks the server whether the fix is within radius of the shop. Without fixed-position, the
     * reply is parsed as the range flag and committed directly. With it, only "1" continues; other
     * replies and failures go to postLocationValidateError.
     */
    private fun postLocationValidate(
        cycleContext: HttpCycleContext,
        depId: String,
        radius: Int,
        latitude: Double,
        longitude: Double
    ) {
        val params = OkHttpRequestParams(cycleContext)
        params.addBodyParameter("depId", depId)
        params.addBodyParameter("radius", radius)
        params.addBodyParameter("latitude", latitude)
        params.addBodyParameter("longitude", longitude)
        CruiseShopApi.getInstance().postLocationValidate(params, object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                try {
                    if (data != null) {
                        val s = data.toString()
                        // 未开启定位校验时直接按返回的范围结果提交
                        if (!CompanyConfigUtils.getIsFixPosition(this@CruiseCommitNewActivity)) {
                            realSendShopInspection(s.toInt(), true)
                            return
                        }
                        if ("1" == s) {
                            showOutOfAreaDialog(1)
                            return
                        }
                    }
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

    /**
     * With a fix, the range comes from the distance to the shop; without one, the retry dialog is
     * shown.
     */
    fun postLocationValidateError(errorMessage: String?) {
        if (aMapLocation != null) {
            showOutOfAreaDialog(
                CompanyConfigUtils.calculateLineDistance(
                    applicationContext,
                    aMapLocation!!.latitude,
                    aMapLocation!!.longitude,
                    mShopListObj
                )
            )
            return
        }
        showReLocationDialog()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mEvent: SignNameEvent?) {
        // Writes the returned image path into the row chosen at click time and refreshes the
        // steps, since signatures decide step 1.
        mEvent?.let {
            signAdapter.mList[signPosition].path = it.imagePath
            signAdapter.notifyItemChanged(signPosition)
            updateTopStepUI()
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and shows it; the message argument does not change
     * its text.
     */
    override fun startDialog(message: String) {
        try {
            if (mCommitDialog == null) {
                mCommitDialog = MaterialLoadingDialog(this)
                mCommitDialog!!.setCancelable(false)
            }
            MaterialLoadingDialog.controlDialogShow(mCommitDialog, this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restores a draft saved less than 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms ago, and only when
     * it has signature rows. After restoring, the summary views are built and refreshUIState and
     * updateTopStepUI run.
     */
    private fun getCruiseCommitSave() {
        // 协程加载缓存，避免阻塞主线程
        lifecycleScope.launch(Dispatchers.Main) {
            val cruiseCommitSave = withContext(Dispatchers.IO) {
                loadCruiseSubmitCache(this@CruiseCommitNewActivity)
            }

            KLog.i("CruiseCommitNewActivity", "getCruiseCommitSave~signList: ${cruiseCommitSave?.signList}")
            if (cruiseCommitSave != null && !TextUtils.isEmpty(cruiseCommitSave.signList)
                && (Date().time < cruiseCommitSave.createTime + 3 * 24 * 60 * 60 * 1000)) { //只恢复三天内的缓存
                signList = JSON.parseObject(cruiseCommitSave.signList, object : TypeReference<MutableList<CruiseSignBean>>() {
                })
                KLog.i("CruiseCommitNewActivity", "getCruiseCommitSave~signList: ${signList?.size},不超过三天~")
                // Adds a blank accompanying row when there are 1 to 9 accompanying rows and the
                // last row is not already a blank hidden one.
                if (isSignListLessThan10(signList)) {
                    signList.add(CruiseSignBean(2, null, false, false))
                }
                if (signOutNecessary == 1) {
                    if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                        signBackUrl = cruiseCommitSave.signOutPath
                    }
                }

                if (configSnapBean?.evaluationNecessary == true) {
                    if (cruiseCommitSave.approveState) {
                        //选择通过，数据回显
                        changeApproveState(positon = 0)
                    } else if (cruiseCommitSave.unApproveState) {
                        //选择不通过，数据回显
                        changeApproveState(positon = 1)
                        if (!TextUtils.isEmpty(cruiseCommitSave.unApproveReason)) {
                            message = cruiseCommitSave.unApproveReason
                            binding.reasonEt.text = Editable.Factory.getInstance().newEditable(message)
                            binding.tvReasonNum.text = String.format(
                                getString(R.string.str_limit_length),
                                message?.length
                            )
                        }
                    }
                }

                if (!TextUtils.isEmpty(cruiseCommitSave.audioPath)) {
                    audioPath = cruiseCommitSave.audioPath
                    val audioName = audioPath?.let { FileUtils.getFileName(it) }
                    binding.llAudio.visibility = View.GONE
                    binding.llUploadAudio.visibility = View.VISIBLE
                    binding.tvUploadAudio.visibility = View.GONE
                    binding.tvSelectAudioName.visibility = View.VISIBLE
                    binding.tvDelete.visibility = View.VISIBLE
                    binding.viewBlank.visibility = View.GONE
                    // Names longer than 14 characters keep the first and last seven, for example a
                    // 20-character name shows 7 + "..." + 7.
                    if (audioName?.length!! > 14) {
                        binding.tvSelectAudioName.text = "${
                            audioName.substring(0, 7)
                        }...${audioName.substring(audioName.length - 7)}"
                    } else {
                        binding.tvSelectAudioName.text = audioName
                    }
                }


                summaryMessageCache =
                    cruiseCommitSave.commitDescCount
                // Only plain-text caches go into the text box; JSON caches are rebuilt as template
                // views below.
                if (!FastJsonUtil.isJson(cruiseCommitSave.commitDescCount)) {
                    val commitDescCount: String? = cruiseCommitSave.commitDescCount
                    if (!TextUtils.isEmpty(commitDescCount?.trim())) {
                        binding.commitDescEt.setText(cruiseCommitSave.commitDescCount)
                    }

                }
                summaryMessageCache =
                    cruiseCommitSave.commitDescCount

                selectedId = cruiseCommitSave.copyUserIds
                binding.followTv.text = cruiseCommitSave.followUserStr
                followSelectedId = cruiseCommitSave.followUserIds
                onSiteUserId= cruiseCommitSave.dutyUserId
                binding.dutyToTv.text = cruiseCommitSave.dutyUserName
                if (!TextUtils.isEmpty(cruiseCommitSave.checkConfigStr)) {
                    cruiseCheckConfigList = JSON.parseArray(
                        cruiseCommitSave.getCheckConfigStr(),
                        CruiseCheckConfigBean::class.java
                    )
                }

                if (!TextUtils.isEmpty(signBackUrl)) {
                    binding.cruiseShopTakePhotoTv.visibility = View.GONE
                    binding.cruiseTakePhoto.visibility = View.VISIBLE
                    ImageLoader.loadRoundCenterInSide(
                        this@CruiseCommitNewActivity,
                        signBackUrl,
                        binding.cruiseTakePhoto
                    )


                }

            }
            KLog.i("CruiseCommitNewActivity", "summaryMessageCache = $summaryMessageCache")
            // With no cache, the templates from defaultSummary are used; with a JSON cache, one
            // view is built for each cached answer.
            if (TextUtils.isEmpty(summaryMessageCache)) {
                setSummaryTxt()
            } else {
                if (FastJsonUtil.isJson(summaryMessageCache)) {
                    val templatesList: MutableList<CommitSummaryResult>? = GsonUtils.fromJson(
                        summaryMessageCache,
                        object : TypeToken<MutableList<CommitSummaryResult>?>() {}.type
                    )
                    binding.commitDescRv.removeAllViews()
                    templatesList!!.forEach { result ->
                        val view = CommitSummaryView(this@CruiseCommitNewActivity,
                            result,
                            callbackTouch = {
                                addPointEvent(
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                                    BuriedPointEventType.Click
                                )
                            }, callback = {
                                showUnqualifiedDialog(it)
                            })
                        binding.commitDescRv.addView(
                            view,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }

            refreshUIState() // 恢复后刷新 UI 状态
            updateTopStepUI() // 恢复缓存后刷新顶部步骤
        }
    }

    /**
     * Logs the summary event for on-site or remote patrols, and the page event only for on-site
     * patrols; other page names log nothing.
     */
    private fun addPointEvent(pageName: String, type: BuriedPointEventType = BuriedPointEventType.Click) {
        if (pageName == StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName) {
            if (checkType == TYPE_CRUSE_SHOP_PATROL)
                WDZBuriedPointManager.getInstance().addPoint(this, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                        type)
            else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUMMARY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUMMARY.pageName,
                        type)
            }
        } else if (pageName == StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName
                && checkType == TYPE_CRUSE_SHOP_PATROL)
            WDZBuriedPointManager.getInstance().addPoint(this, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName,
                    type)
    }

    /**
     * Hides the keyboard and returns a result marked not finished, carrying the error flag.
     */
    private fun closeCruiseCommityActivity(v: View) {
        CommonUtils.hideInputMethod(this, v)
        val mIntent = Intent()
        mIntent.putExtra(EXTRA_IS_FINISH, false)
        mIntent.putExtra(
            EXTRA_IS_ITEM_UNCHECK_ERROR,
            isCommitItemError
        )
        setResult(8225, mIntent)
        ActivityCompat.finishAfterTransition(this)
    }


    /**
     * Deletes drafts that findOverdueCruiseSubmit reports as overdue at the current time, reading
     * and deleting on the IO dispatcher.
     */
    private fun deleteOverdueCruiseCommit() {
        lifecycleScope.launch(Dispatchers.Main) {
            val overdueCruise = findOverdueCruise()
            if (overdueCruise != null) {
                deleteOverdueCruise(overdueCruise)
            }
        }
    }


    suspend fun findOverdueCruise(): List<CruiseSubmitCache>?{
        return withContext(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitNewActivity)
                    .findOverdueCruiseSubmit(Date().time)
        }
    }

    suspend fun deleteOverdueCruise(cruiseSubmitCaches: List<CruiseSubmitCache>){
        withContext(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitNewActivity)
                    .deleteOverdueCruiseSubmit(cruiseSubmitCaches)
        }
    }


    /**
     * 上传图片、签名和音频后调用对应的提交接口
     *
     * @param path 签出照片路径
     */
    private fun uploadOssImage(path: String?, isInRange: Int, uuid: String) {
        KLog.i("CruiseCommitNewActivity", "uploadOssImage(path: $path?, mFileList: MutableList<File>, isInRange: $isInRange, uuid: $uuid)")
        // 一键巡检经纬度的获取
        val mShopGPS = LatLng(java.lang.Double.valueOf(mShopListObj?.latitude ?: "0"), java.lang.Double.valueOf(mShopListObj?.longitude ?: "0"))

        var distance = 0
        val mLocationGDLatLng = LatLng(aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0)
        distance = AMapUtils.calculateLineDistance(mLocationGDLatLng, mShopGPS).roundToInt()

        val depClosureStr = if (isDepClosureShow) JsonUtil.objectToJson(deptClosure) else null
        // Keeps only signature rows that have a path, from the filtered list.
        val tempSignList = filterSignList().filter { !it.path.isNullOrEmpty() }
        // 自检任务直接提交
        if (checkType == 2) {
            CruiseShopApi.getInstance().commitIntrospectionTask(
                    CruiseShopParamsSet.commitLiveFollowTask(this, this, mTaskId, managerPicUrl, inspectorPicUrl, companionPicUrl, isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                            inspectionTemplateId, uuid, signOutPicUrl, onSiteUserId, approveState, unApproveState, message,
                            aMapLocation?.address, aMapLocation?.latitude, aMapLocation?.longitude,
                            distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList, mStartTime, mEndTime, depClosureStr, rewardString), object : StringHttpRequestCallback() {

                public override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    var data: String
                    KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                    if (!StringUtils.isBlank(result)) {
                        try {
                            val jsonObject = JSONObject(result)
                            if (!jsonObject.optBoolean("isError")) {
                                data = JSONObject(result).optString("data")
                                if (!StringUtils.isBlank(data)) {
                                    val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                    handlerLiveTaskResult(commit)
                                    clearDbAndSign()
                                }
                            } else {
                                data = JSONObject(result).optString("data")
                                val code = jsonObject.optString("code")
                                if (StringUtils.isBlank(data)) {
                                    // The code "90991" is passed as errorMessage, so
                                    // commitLiveTaskSuccessError matches its expired-task branch.
                                    if (code == "90991") {
                                        commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                    } else {
                                        commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                jsonObject.optString("data"))
                                    }
                                    return
                                }
                                // An error that carries data holds durations; the time dialog
                                // shows only when the current one is below the required one.
                                val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                if (currentDuration < requiredDuration) {
                                    showTimeErrorDialog(currentDuration, requiredDuration)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            try {
                                if (mCommitDialog != null) {
                                    mCommitDialog!!.dismiss()
                                }
                                ToastUtil.showToast(applicationContext,
                                        getString(R.string.handover_submit_fail))
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }

                        }

                    }
                }

                public override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                    try {
                        commitLiveTaskSuccessError(code, message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                public override fun onFailure(e: Int, reason: String?) {
                    super.onFailure(e, reason)
                    try {
                        if (mCommitDialog != null) {
                            mCommitDialog!!.dismiss()
                        }
                        ToastUtil.showToast(applicationContext,
                                getString(R.string.handover_submit_fail))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }

                }
            })

        } else {

            if (TextUtils.isEmpty(path) && TextUtils.isEmpty(audioPath) && tempSignList.isEmpty()) {
                CruiseShopApi.getInstance().commitLiveTask(
                        CruiseShopParamsSet.commitLiveFollowTask(this, this, mTaskId, managerPicUrl, inspectorPicUrl, companionPicUrl, isInRange, planDetailId, summaryMessage, selectedId, checkTaskId, followSelectedId,
                                inspectionTemplateId, uuid, signOutPicUrl, onSiteUserId, approveState, unApproveState, message,
                                aMapLocation?.address, aMapLocation?.latitude, aMapLocation?.longitude,
                                distance.toDouble(), cruiseCheckConfigList, audioOutUrl, cruiseFormList, mStartTime, mEndTime,
                                depClosureStr, rewardString), object : StringHttpRequestCallback() {

                    public override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        var data: String
                        KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                        if (!StringUtils.isBlank(result)) {
                            try {
                                val jsonObject = JSONObject(result)
                                if (!jsonObject.optBoolean("isError")) {
                                    data = JSONObject(result).optString("data")
                                    if (!StringUtils.isBlank(data)) {
                                        val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                        handlerLiveTaskResult(commit)
                                        clearDbAndSign()
                                    }
                                } else {
                                    data = JSONObject(result).optString("data")
                                    val code = jsonObject.optString("code")
                                    if (StringUtils.isBlank(data)) {
                                        if (code == "90991") {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                        } else {
                                            commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                    jsonObject.optString("data"))
                                        }
                                        return
                                    }
                                    val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                    val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                    if (currentDuration < requiredDuration) {
                                        showTimeErrorDialog(currentDuration, requiredDuration)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                try {
                                    if (mCommitDialog != null) {
                                        mCommitDialog!!.dismiss()
                                    }
                                    ToastUtil.showToast(applicationContext,
                                            getString(R.string.handover_submit_fail))
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }

                            }

                        }
                    }

                    public override fun onSuccessError(code: String?, message: String?) {
                        super.onSuccessError(code, message)
                        try {
                            commitLiveTaskSuccessError(code, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    public override fun onFailure(e: Int, reason: String?) {
                        super.onFailure(e, reason)
                        try {
                            if (mCommitDialog != null) {
                                mCommitDialog!!.dismiss()
                            }
                            ToastUtil.showToast(applicationContext,
                                    getString(R.string.handover_submit_fail))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }
                })
                return
            }

            val picList = ArrayList<OssFileModel>()
            //如果上传图片不为空
            if (!TextUtils.isEmpty(path)) {
                val readyFile = File(path)
                if (readyFile.exists() && readyFile.length() > 0) {
                    val file = OssFileModel()
                    file.url = path
                    file.original = false
                    file.type = 0
                    file.extra = "0"
                    picList.add(file)
                }
            }

            //如果有签名
            if (tempSignList.isNotEmpty()) {
                for (temp in tempSignList) {
                    val mFile = File(temp.path)
                    if (mFile.exists() && mFile.length() > 0) {
                        val file = OssFileModel()
                        file.url = temp.path
                        file.original = false
                        file.type = 0
                        // Signatures are tagged by row type: 0 becomes "1", 1 becomes "2" and 2
                        // becomes "3". The upload result uses these tags to fill the matching URL.
                        when(temp.type){
                            0 -> file.extra = "1"
                            1 -> file.extra = "2"
                            2 -> file.extra = "3"
                        }
                        picList.add(file)
                    }
                }
            }

            //如果有音频
            if (!TextUtils.isEmpty(audioPath)) {
                // Audio is uploaded as type 5 with original true, unlike the images.
                val readyFile = File(audioPath)
                if (readyFile.exists() && readyFile.length() > 0) {
                    val file = OssFileModel()
                    file.url = audioPath
                    file.original = true
                    file.type = 5
                    picList.add(file)
                }

            }

            KLog.i("CruiseCommitNewActivity", "start OSSManager invoked! picList size:" + picList.size + "~")
            OssManager
                    .with(this)
                    .setPicList(picList)
                    .setBusinessCode("inspection")
                    .setCompressImage(true)
                    .setCompressVideo(true)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {

                        override fun onEvent(event: OssManagerEvent) {
                            KLog.i("CruiseCommitNewActivity", "oss invoked success onEvent type:" + event.type + "~")
                            // RxBus is cleared on each event, so later uploads do not reach this
                            // subscriber.
                            RxBus.getDefault().clear()
                            when (event.type) {
                                // 上传成功
                                3 -> {
                                    val ossList = event.picList!!
                                    for (mModel in ossList) {
                                        if (mModel.type == 0) {
                                            // Copies each URL back by tag. Accompanying signatures
                                            // are appended with a trailing comma, for example two
                                            // give "u1,u2,".
                                            when (mModel.extra) {
                                                "0" -> signOutPicUrl = mModel.url
                                                "1" -> managerPicUrl = mModel.url
                                                "2" -> inspectorPicUrl = mModel.url
                                                "3" -> companionPicUrl = companionPicUrl + mModel.url + ","
                                            }
                                        } else if (mModel.type == 5) {
                                            audioOutUrl = mModel.url
                                        }
                                    }

                                    CruiseShopApi.getInstance().commitLiveTask(
                                            CruiseShopParamsSet.commitLiveFollowTask(
                                                    this@CruiseCommitNewActivity,
                                                    this@CruiseCommitNewActivity,
                                                    mTaskId,
                                                    managerPicUrl,
                                                    inspectorPicUrl,
                                                    companionPicUrl,
                                                    isInRange,
                                                    planDetailId,
                                                    summaryMessage,
                                                    selectedId,
                                                    checkTaskId,
                                                    followSelectedId,
                                                    inspectionTemplateId,
                                                    uuid,
                                                    signOutPicUrl,
                                                    onSiteUserId,
                                                    approveState,
                                                    unApproveState,
                                                    message,
                                                    aMapLocation?.address,
                                                    aMapLocation?.latitude,
                                                    aMapLocation?.longitude,
                                                    distance.toDouble(), cruiseCheckConfigList,
                                                    audioOutUrl,
                                                    cruiseFormList,
                                                    mStartTime,
                                                    mEndTime,
                                                    depClosureStr, rewardString
                                            ), object : StringHttpRequestCallback() {

                                        public override fun onSuccess(result: String?) {
                                            super.onSuccess(result)
                                            var data: String
                                            KLog.i("CruiseCommitNewActivity", "onSuccess()~~~~~$String")
                                            if (!StringUtils.isBlank(result)) {
                                                try {
                                                    val jsonObject = JSONObject(result)
                                                    if (!jsonObject.optBoolean("isError")) {
                                                        data = JSONObject(result).optString("data")
                                                        if (!StringUtils.isBlank(data)) {
                                                            val commit = JSON.parseObject(data, CruiseCommitResult::class.java)
                                                            handlerLiveTaskResult(commit)
                                                            clearDbAndSign()
                                                        }
                                                    } else {
                                                        data = JSONObject(result).optString("data")
                                                        val code = jsonObject.optString("code")
                                                        if (StringUtils.isBlank(data)) {
                                                            if (code == "90991") {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"), code)
                                                            } else {
                                                                commitLiveTaskSuccessError(jsonObject.optString("message"),
                                                                        jsonObject.optString("data"))
                                                            }
                                                            return
                                                        }
                                                        val currentDuration = jsonObject.getJSONObject("data").optInt("currentDuration")
                                                        val requiredDuration = jsonObject.getJSONObject("data").optInt("requiredDuration")
                                                        if (currentDuration < requiredDuration) {
                                                            showTimeErrorDialog(currentDuration, requiredDuration)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    try {
                                                        if (mCommitDialog != null) {
                                                            mCommitDialog!!.dismiss()
                                                        }
                                                        ToastUtil.showToast(applicationContext,
                                                                getString(R.string.handover_submit_fail))
                                                    } catch (e1: Exception) {
                                                        e1.printStackTrace()
                                                    }

                                                }

                                            }
                                        }

                                        public override fun onSuccessError(code: String?, message: String?) {
                                            super.onSuccessError(code, message)
                                            try {
                                                commitLiveTaskSuccessError(code, message)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }

                                        public override fun onFailure(e: Int, reason: String?) {
                                            super.onFailure(e, reason)
                                            try {
                                                if (mCommitDialog != null) {
                                                    mCommitDialog!!.dismiss()
                                                }
                                                ToastUtil.showToast(applicationContext,
                                                        getString(R.string.handover_submit_fail))
                                            } catch (e1: Exception) {
                                                e1.printStackTrace()
                                            }

                                        }
                                    })
                                }
                                // 上传失败
                                4 -> {
                                    mCommitDialog?.dismiss()
                                    CommonUtils.showToast(this@CruiseCommitNewActivity, getString(R.string.handover_submit_fail))
                                }
                            }
                        }
                    })
                    .start()
        }
    }

    /**
     * 获取巡店奖励的 JSON 字符串
     */
    private val rewardString: String?
        get() {
            if (mReward == null) return null
            val jsonString = JsonUtil.objectToJson(mReward)
            KLog.i("CruiseCommitNewActivity", " getRewardString()~jsonString: $jsonString")
            return jsonString
        }

    /**
     * Builds one view per template, or per cached answer when a cache exists. Only views from the
     * default templates refresh the steps on touch.
     */
    private fun setSummaryTxt() {
        KLog.i("CruiseCommitNewActivity", " setSummaryTxt()~defaultSummary: $defaultSummary")
        if (defaultSummary != null) {
            val commitTemplates = GsonUtils.fromJson<List<CommitSummaryResult>>(defaultSummary,
                    object : TypeToken<List<CommitSummaryResult>>() {}.type)
            KLog.i("CruiseCommitNewActivity", " setSummaryTxt()~commitTemplates: " + commitTemplates?.size)
            if (commitTemplates != null) {
                binding.commitDescRv.removeAllViews()
                if (!TextUtils.isEmpty(summaryMessageCache)) {
                    val commitTemplateCaches = GsonUtils.fromJson<List<CommitSummaryResult>>(summaryMessageCache,
                            object : TypeToken<List<CommitSummaryResult>>() {}.type)
                    if (commitTemplateCaches != null) {
                        for (i in commitTemplateCaches.indices) {
                            val summaryResult = commitTemplateCaches[i]
                            val summaryView = CommitSummaryView(this@CruiseCommitNewActivity, summaryResult,
                                    { view ->
                                        addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                                                BuriedPointEventType.Click)
                                    },
                                    { view ->
                                        showUnqualifiedDialog(view)
                                    })
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            binding.commitDescRv.addView(summaryView, layoutParams)
                        }
                    }
                } else {
                    for (summaryResult in commitTemplates) {
                        val summaryView = CommitSummaryView(this@CruiseCommitNewActivity, summaryResult,
                                { view ->
                                    addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                                            BuriedPointEventType.Click)
                                    updateTopStepUI()
                                },
                                { view ->
                                    showUnqualifiedDialog(view)
                                })
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                        binding.commitDescRv.addView(summaryView, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * 获取评论不合格详细描述
     */
    internal fun getEvaluationDescription() {
        val params = OkHttpRequestParams(this@CruiseCommitNewActivity)
        params.addBodyParameter("liveTaskId", mTaskId)
        OkHttpRequest.get("shopweb-check/live-check-task-model/getEvaluationDescription",
                params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val datas = jsonObject.optString("data")
                        unqualifiedList = JSON.parseArray(datas,
                                CruiseSummaryQnqualifiedBean::class.java)

                        //填充数据
                        unqualifiedDialog.setEvaluationDescription(unqualifiedList)
                    } else {
                        ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.service_error))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.service_error))
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@CruiseCommitNewActivity, msg)
            }
        })
    }

    /**
     * 获取巡店任务所配快语
     */
    internal fun getCheckTaskQuickPhrases() {
        CruiseShopApi.getInstance().getQuickPhrasesByCheckTaskId(CruiseShopParamsSet
                .getQuickPhrasesByCheckTaskId(this@CruiseCommitNewActivity, mTaskId),
                object : OnResponseCallback<List<QuickPhrase>>() {
                    override fun onSuccess(t: List<QuickPhrase>?) {
                        super.onSuccess(t)
                        unqualifiedDialog.setQuickPhrases((t ?: emptyList()).mapNotNull { phrase ->
                            phrase.quickPhrases
                                    ?.takeUnless { it.isBlank() }
                                    ?.let { QuickExpressionsBean(it, phrase.isSelect) }
                        }
                        .toMutableList())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        unqualifiedDialog.setQuickPhrases(ArrayList())
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        unqualifiedDialog.setQuickPhrases(ArrayList())
                    }
                })
    }


    /**
     * 打印内容到剪切板
     */
    private fun copyToClipBoard(summaryContent: StringBuilder) {
        // An empty builder leaves the clipboard as it is.
        if (summaryContent.isEmpty()) return
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("simple text", summaryContent)
        cm.setPrimaryClip(mClipData)
    }

    /**
     * True as soon as one option has checked == 1.
     */
    fun isHaveSelect(contentVos: List<ContentVo>): Boolean {
        var haveSelect = false
        for (i in contentVos.indices) {
            if (contentVos[i].checked == 1) {
                haveSelect = true
                break
            }
        }
        return haveSelect
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseAppendixEvent?) {
        // Replaces the appendix items with the edited ones and updates the "finished" label.
        if (event != null) {
            cruiseCheckConfigList = event.cruiseCheckConfigList.toMutableList()
            checkAppendixExist()
        }
    }

    /**
     * 获取任务基本信息
     */
    private fun getCruiseLiveTaskList() {
        // Adds tasks whose multiCommitState is not 1 to cruiseTaskList, then passes the list to
        // the success dialog if it exists.
        CruiseShopApi.getInstance().getCruiseLiveTaskList(CruiseShopParamsSet.getCruiseLiveTask(this@CruiseCommitNewActivity, shopId, checkType, -1, -1), object : OnResponseCallback<List<CruiseTask>?>() {
            override fun onSuccess(t: List<CruiseTask>?) {
                t?.run {
                    for (cruiseTask in this) {
                        if (cruiseTask.multiCommitState != 1) {
                            cruiseTaskList?.add(cruiseTask)
                        }
                    }
                }

                if (resultDialog != null) { //update View
                    resultDialog!!.updateUnderway(cruiseTaskList)
                }
            }
        })
    }

    /**
     * 获取当前巡店整体得分情况(分数趋势)
     */
    private fun getAvgScore() {
        CruiseShopApi.getInstance().getAvgScore(CruiseShopParamsSet
                .getAvgScore(this@CruiseCommitNewActivity, shopId),
                object : OnResponseCallback<List<CruiseScoreTrendBean>>() {
                    override fun onSuccess(cruiseScoreTrendList: List<CruiseScoreTrendBean>?) {
                        // Only entries with a non-empty deptScore are charted; nothing is drawn if
                        // none remain.
                        if (ListUtils.isEmpty(filterScoreTrend(cruiseScoreTrendList))) return
                        //update View
                        resultDialog?.initLineChart(filterScoreTrend(cruiseScoreTrendList)!!)
                    }
                })
    }

    /**
     * Requests the first page of 3 shops near the last known coordinates and passes them to the
     * success dialog.
     */
    private fun getRecommendShop() {
        val obj = com.alibaba.fastjson.JSONObject()
        obj["latitude"] = aMapLocation?.latitude ?: latitude
        obj["longitude"] = aMapLocation?.longitude ?: longitude
        obj["pageNumber"] = 1
        obj["pageSize"] = 3
        obj["sortType"] = 0
        CruiseShopApi.getInstance().getRecommendShopList(obj, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                try {
                    val notError = !JSONObject(responseString).optBoolean("isError")
                    if (notError) {
                        val data = JSONObject(responseString).optString("data")
                        val favorShopList: MutableList<FavorShop> = JSON.parseArray(
                            JSONObject(data).optString("data"),
                            FavorShop::class.java
                        )
                        resultDialog?.setNearShop(favorShopList)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Used after a revoke. An empty result shows a toast; otherwise parentViewShopBoList is
     * cleared and the patrol page reopens in history mode.
     */
    fun getCruiseLiveTaskDetail(taskID: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID),
            object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(cruiseLiveTaskResult: CruiseLiveTaskResult?) {
                    super.onSuccess(cruiseLiveTaskResult)
                    if (cruiseLiveTaskResult == null) {
                        ToastUtil.showToast(
                            mContext,
                            mContext.getString(R.string.cruise_task_get_info_failed)
                        )
                        return
                    }
                    cruiseLiveTaskResult.parentViewShopBoList = null

                    shopId?.let {
                        startCruiseShopActivity(
                            it,
                            true,
                            cruiseLiveTaskResult
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Fills both time fields from the server's current range; an error reply leaves them as they
     * are.
     */
    fun getCheckTime(taskId: String?) {
        CruiseShopApi.getInstance().getCheckTime(
            CruiseShopParamsSet.getSumbitCheckTime(this, taskId),
            object : OnResponseCallback<String?>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val jSONObject = JSONObject(s)
                    if (!jSONObject.optBoolean("isError")) {
                        val data = jSONObject.optString("data")
                        mStartTime = JSONObject(data).optString("startTime")
                        mEndTime = JSONObject(data).optString("endTime")
                        binding.btvStartTime.text = mStartTime
                        binding.btvEndTime.text = mEndTime
                    }
                }
            })
    }

    /**
     * Streams an AI summary for the task with server-sent events. Submitting stays disabled until
     * the stream closes or fails. Timeouts are one day so long streams are not cut off. Each
     * event's content and id go to appendSummaryContent on the main thread.
     */
    private fun getTaskSummary(taskId: String?) {
        KLog.d("CruiseCommitNewActivity", "getTaskSummary ~RealEventSource ~onConnect")
        if (!CruiseConfigUtils.getCheckSummary(this)) return
        val url = (DataManager.getInstance()?.baseUrl
                + "sis/llm/completion/inspTaskSummary")
        val params = com.alibaba.fastjson.JSONObject()
        params["taskId"] = taskId?.toInt()
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = params.toString().toRequestBody(JSON)
        val mRequest = Request.Builder()
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
            .url(url)
            .post(body)
            .build()
        val mOkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()
        realEventSource = RealEventSource(
            mRequest,
            object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    // The gradient width is estimated as text size times character count, for
                    // example 14 px × 6 characters = 84 px.
                    val width = binding.tvAiSummary.textSize * (binding.tvAiSummary.text.length)
                    val mLinearGradient = LinearGradient(
                        0F, 0F, width, 0F,
                        intArrayOf(
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FFFF8200),
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FFFF4AA9),
                            ContextCompat.getColor(this@CruiseCommitNewActivity, R.color.color_FF9994FF),
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    binding.tvAiSummary.paint.shader = mLinearGradient
                    lifecycleScope.launch(Dispatchers.Main) {
                        showAiSummaryOnOpen(this@CruiseCommitNewActivity)
                    }
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onOpen")
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onEvent;;;;type=$type;;;data=$data")
                    try {
                        val content = JSONObject(data).optString("content")
                        val eventId = JSONObject(data).optString("id")
                        lifecycleScope.launch(Dispatchers.Main) {
                            appendSummaryContent(this@CruiseCommitNewActivity, eventId, content)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                    // A normal close enables submitting, and so does onFailure.
                    isAbleSubmit = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideAiSummaryOnClosed(this@CruiseCommitNewActivity)
                    }
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onClosed")
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    super.onFailure(eventSource, t, response)
                    isAbleSubmit = true
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideAiSummaryOnClosed(this@CruiseCommitNewActivity)
                    }
                    KLog.d("CruiseCommitNewActivity", "RealEventSource , onFailure")
                }

            })
        realEventSource?.connect(mOkHttpClient)
    }


    /**
     * Chooses the patrol page. Type 1 needs the device list and stops with a toast when it is
     * empty. Other types use the photo-sign page for new tasks when that config is on, and the new
     * or old UI otherwise.
     */
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        val bundle = Bundle()
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)
        val routeUrl: String
        mShopListObj?.let {
            bundle.putSerializable("shop_list", it)
        }
        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }
        when (checkType) {
            0 -> {
                routeUrl = if (!isHistory) {
                    if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    else if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            // Video patrol: needs the shop's device list
            1 -> {
                if (ListUtils.isEmpty(mDeviceList)) {
                    CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                    return
                }
                bundle.putSerializable("list", mDeviceList as Serializable)
                routeUrl = if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseRemoteChangeActivity" else "/lib_patrol_shop/CruiseVideoChangeActivity"
            }
            else -> {
                routeUrl = if (!isHistory) {
                    if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity"
                    else if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
        OvoRouter.build(routeUrl).with(bundle).navigation()
    }

    /**
     * An empty reply shows "no device" and leaves mDeviceList unchanged.
     */
    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(shopId!!.toInt()),
            object : OnResponseCallback<List<Device>>() {
                override fun onSuccess(list: List<Device>?) {
                    super.onSuccess(list)
                    if (ListUtils.isEmpty(list)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                        return
                    }
                    mDeviceList = list!!.toMutableList()
                }
            })
    }

    /**
     * Keeps the trend entries that have a non-empty deptScore; a null input gives an empty list.
     */
    fun filterScoreTrend(cruiseScoreTrendList: List<CruiseScoreTrendBean>?): List<CruiseScoreTrendBean> {
        val shopScoreTrendList: MutableList<CruiseScoreTrendBean> = ArrayList()
        if (cruiseScoreTrendList != null) {
            for (item in cruiseScoreTrendList) {
                if (!TextUtils.isEmpty(item.deptScore)) {
                    shopScoreTrendList.add(item)
                }
            }
        }
        return shopScoreTrendList
    }

    /**
     * The signature paths are collected before the coroutine starts. The IO work then deletes the
     * task's draft row and those files and resets the saved item list to "[]", so the next
     * getBundleData finds no items.
     */
    fun clearDbAndSign() {
        val localSignPaths = getTempSignList().mapNotNull { it.path }
        lifecycleScope.launch(Dispatchers.IO) {
            // 清空对应数据库数据
            DbService.getInstance(this@CruiseCommitNewActivity).deleteCruiseSubmitByTaskId(mTaskId.toString())
            managerPicUrl?.let { FileUtils.deleteFile(it) }
            inspectorPicUrl?.let { FileUtils.deleteFile(it) }
            localSignPaths.forEach { FileUtils.deleteFile(it) }
            companionPicUrl?.let {
                val companionSplit = it.split(",")
                for (item in companionSplit) FileUtils.deleteFile(item)
            }
            SPUtils.getInstance(applicationContext).put("cruise_detail_items", "[]")
        }
    }


    /**
     * Reopens the dialog with the expressions last confirmed for this view when there are any;
     * otherwise it opens empty.
     */
    fun showUnqualifiedDialog(summaryView: CommitSummaryView) {
        if (quickExpressionsMap[summaryView]?.size ?: 0 > 0) {
            unqualifiedDialog.showDialog(summaryView, quickExpressionsMap[summaryView])
        } else {
            unqualifiedDialog.showDialog(summaryView)
        }

        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK.pageName,
                BuriedPointEventType.Click
            )
        } else if (checkType == TYPE_CRUSE_REMOTE) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    /**
     * Lists the non-blank descriptions under the parent name, numbered from 1 and skipping blanks.
     * For example, ["a", "", "b"] gives "Parent:\n1) a\n2) b". A blank last entry leaves a
     * trailing newline.
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        val description = StringBuilder()
        if (!ListUtils.isEmpty(summary.list)) {
            description.append(summary.parentEvaluationName).append(":").append("\n")
            val total = summary.list.size
            var index = 0
            for (i in 0 until total) {
                if (!TextUtils.isEmpty(summary.list[i].description)) {
                    index++
                    if (i == summary.list.size - 1) {
                        description.append("$index) ").append(summary.list[i].description)
                    } else {
                        description.append("$index) ").append(summary.list[i].description)
                            .append("\n")
                    }
                }
            }
        }
        return description.toString()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes through goBack, so a draft is saved or a warning shown instead of closing
        // directly.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            mToolbar?.let { goBack(it) }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 动态表单输入内容时接受通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(formEvaluateEvent: JSFormElementVo?) {
        for (i in formAdapter!!.mList.indices) {
            if (formEvaluateEvent != null) {
                if (formEvaluateEvent.formId == formAdapter!!.mList[i].formId) {
                    formElementList[i].formRecordId = formEvaluateEvent.formUserId
                    formElementList[i].formFlowId = formEvaluateEvent.flowId
                    formElementList[i].formVersion = formEvaluateEvent.formVersion
                }
            }
        }
        if (formAdapter != null) {
            formAdapter!!.notifyDataSetChanged()
        }
        EventBus.getDefault().post(cruiseFormList)
    }

    /**
     * 撤销提报的事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(revocation: CruiseRevocationEvent?) {
        // Reacts only to events meant for this class. "revoke" reopens the task detail and closes;
        // "commit" just closes with a finished result.
        if (revocation != null && revocation.mClassName == localClassName) {
            if (revocation.action == "revoke") {
                mTaskId?.let { getCruiseLiveTaskDetail(it.toInt()) }
                val intent = Intent()
                intent.putExtra(EXTRA_IS_FINISH, true)
                setResult(8225, intent)
                finish()
                return
            }
            if (revocation.action == "commit") {
                val intent = Intent()
                intent.putExtra(EXTRA_IS_FINISH, true)
                setResult(8225, intent)
                finish()
                return
            }
        }
    }

    fun goToH5Revocation(taskId: Int) {
        // 跳转H5页面撤销提报
        val extras = Bundle()
        // The class name is passed so that the revocation event can be routed back to this page.
        extras.putString("CLASS_NAME", localClassName)
        extras.putInt("CRUISE_TYPE", 13)
        extras.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(extras).navigation()
    }


    /**
     * Writes a draft: the summary, signatures, audio, evaluation, check-out photo, people and
     * appendix. Parts that allowClearCache names are stored empty. The old draft is loaded and
     * updated on the IO dispatcher before the page closes.
     */
    fun saveCache(v: View) {

        val cacheBean = CruiseSubmitCache()
        cacheBean.createTime = Date().time
        cacheBean.taskId = mTaskId


        //总结语
        cacheBean.commitDescCount = cacheSummary()

        //语音备注
        cacheBean.signList =
            if (allowClearCache("0")) "[]" else JSON.toJSONString(filterSignList())
        cacheBean.audioPath = if (allowClearCache("0")) "" else audioPath

        //审批
        if (configSnapBean != null && configSnapBean!!.evaluationNecessary) {
            if (approveState) {
                cacheBean.approveState = !allowClearCache("1")
            } else if (unApproveState) {
                cacheBean.unApproveState = !allowClearCache("1")
                if (!TextUtils.isEmpty(message)) {
                    cacheBean.unApproveReason = if (allowClearCache("1")) "" else message
                }
            }
        }

        // 出场照片
        cacheBean.signOutPath = if (allowClearCache("2")) "" else signBackUrl


        cacheBean.copyUserStr = binding.copyToTv.text.toString()
        cacheBean.copyUserIds = selectedId

        cacheBean.followUserStr = binding.followTv.text.toString()
        cacheBean.followUserIds = followSelectedId

        cacheBean.dutyUserName = binding.dutyToTv.text.toString()
        cacheBean.dutyUserId = onSiteUserId ?: -1

        cacheBean.checkConfigStr = GsonUtils.toJson(cruiseCheckConfigList)


        lifecycleScope.launch(Dispatchers.Main) {
            val cruiseSubmitCache1 =
                lifecycleScope.async(Dispatchers.IO) { loadCruiseSubmitCache(this@CruiseCommitNewActivity) }
            val mSubmitCache = cruiseSubmitCache1.await()
            val update = lifecycleScope.async(Dispatchers.IO) {
                saveCruiseSubmitCache(mSubmitCache, cacheBean, this@CruiseCommitNewActivity)
            }
            update.await()
            closeCruiseCommityActivity(v)
        }


    }


    /**
     * Names the filled-in parts that the clear config will drop, joined by "、" with the last
     * separator removed. For example, signatures plus check-out photo give "<signature>、<check-out
     * photo>". Nothing filled gives "".
     */
    val backTipCotent: String
        get() {
            val tip = StringBuilder()
            val checkClear = CompanyConfigUtils.getCheckClear(this)
            if (checkClear.contains("0") ) {
                if(!TextUtils.isEmpty(audioPath) || !getTempSignList().isEmpty()){
                    tip.append(getString(R.string.cruise_sign)).append("、")
                }

            }

            if (checkClear.contains("1")) {
                if(approveState || unApproveState){
                    tip.append(getString(R.string.cruise_result_evaluation)).append("、")
                }
            }
            if (checkClear.contains("2")) {
                if(!TextUtils.isEmpty(signBackUrl)){
                    tip.append(getString(R.string.check_out_picture)).append("、")
                }
            }
            val content: String
            content = if (!TextUtils.isEmpty(tip.toString())) tip.toString()
                .substring(0, tip.toString().length - 1) else ""
            return content
        }

    /**
     * @param type 0: 相关签字备注缓存开关，1：结果评估缓存开关，2: 出场照片开关
     */
    fun allowClearCache(type: String): Boolean {
        val name = CompanyConfigUtils.getCheckClear(this)
        return if (!TextUtils.isEmpty(name) && checkType == TYPE_CRUSE_SHOP_PATROL) {
            name.contains(type)
        } else false
    }

    /**
     * True when any failed evaluation has at least one detail entry.
     */
    fun isHasDescriptions(): Boolean {
        for (bean in unqualifiedList) {
            if (!ListUtils.isEmpty(bean.list)) {
                return true
            }
        }
        return false
    }


    @Throws(IOException::class)
    fun getAudioDurationFormatted(path: String): String {
        val retriever = MediaMetadataRetriever()
        var durationFormatted = "00:00"
        try {
            retriever.setDataSource(path)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
            durationFormatted = String.format("%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            // 读取失败时返回默认值 00:00
        } finally {
            retriever.release()
        }
        return durationFormatted
    }

    /**
     * Title for the signing page by row type; unknown types give "".
     */
    fun getSignName( requestCode: Int): String {
        return when (requestCode) {
            0 -> getString(R.string.signature_store_manager)
            1 -> getString(R.string.cruise_shop_person_sign)
            2 -> getString(R.string.signature_companion)
            else -> ""
        }
    }

    override fun onClick(view: View) {

    }

    /**
     * The signature rows that already have a path.
     */
    fun getTempSignList() : List<CruiseSignBean> {
        val tempList = mutableListOf<CruiseSignBean>()
        for (it in signAdapter.mList) {
            if (!it.path.isNullOrEmpty()){
                tempList.add(it)
            }
        }
        return tempList
    }

    // Sign types: 0 = manager, 1 = checker, 2 = accompanying
    fun filterSignList() : List<CruiseSignBean> {
        var filterList = mutableListOf<CruiseSignBean>()
        var hasEmpty = false
        signAdapter.mList.forEach {
            if (it.type == 2){
                if (!it.path.isNullOrEmpty()) {
                    filterList.add(it)
                }else
                {
                    // 陪同人员签字只保留一个空白项
                    if (!hasEmpty){
                        filterList.add(it)
                    }
                }
                hasEmpty = true
            }else
            {
                filterList.add(it)
            }
        }
        return filterList
    }

    /**
     * False when the last row is a blank, hidden accompanying row, meaning a blank is already
     * present. Otherwise true when there are 1 to 9 accompanying rows, for example three signed
     * rows give true.
     */
    fun isSignListLessThan10(signList: List<CruiseSignBean>) : Boolean {
        var accompanyingNumber = 0
        signList.forEachIndexed { index, it ->
            if (it.type == 2){
                if (index >= signList.size - 1){
                    if (it.path.isNullOrEmpty() && !it.isShow){
                        return false
                    }
                }
                accompanyingNumber++
            }
        }
        return accompanyingNumber < 10 && accompanyingNumber > 0
    }

}

/**
 * File-level tag, separate from the class's private TAG members.
 */
private const val TAG: String = "CruiseCommitNewActivity"
