/*
 * Runs one shop patrol session. It reads task, shop, plan and template parameters from the
 * launching intent and creates a CruiseShopNewFragment for the checklist, plus a
 * CruiseErrorNewFragment inside a right-side drawer for filtered result lists, then wires
 * callbacks between them. CruiseShopViewModel LiveData feeds counts, score, masking and durations
 * into two header views: cruiseStaticsView, used in classic mode, and bottomDockerView, used in
 * simple mode. Collaborators are loaded through CruiseShopApi, shown as avatars in the toolbar
 * "more" popup and kept in step by CoordinateSocketService and EventBus events. Display
 * preferences are stored in EasyDataStore and echoed to the server as appCheckPersonalizedUI JSON.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.TakeNameDialogFragment
import com.teldatro.lib_patrol_shop.fragment.onNewIntent
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.service.CoordinateSocketService
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.launch
import android.text.Editable
import com.teldatro.lib_patrol_shop.fragment.onCommitTask
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import android.text.TextUtils
import android.view.Gravity
import com.teldatro.event.TrackReportEvent
import com.teldatro.lib_patrol_shop.fragment.getInstance
import com.teldatro.lib_patrol_shop.fragment.goTempAlbum
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.water.WaterConfigUtils
import org.greenrobot.eventbus.EventBus
import android.util.Log
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.fragment.updateShopIdFromCooperator
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.json.JSONException
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.event.ContactRoleEvent
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.event.CruiseBackBean
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.model.cruise.coordinate.CoordinateWsEvent
import com.teldatro.utils.UIUtils
import com.teldatro.widget.guide.GuideMask
import com.teldatro.widget.guide.core.Controller
import com.teldatro.widget.guide.model.GuidePage
import com.teldatro.widget.guide.model.HighLight
import com.teldatro.widget.recyclerview.SwipeMenu
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.teldatro.widget.recyclerview.SwipeMenuView
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_patrol_shop.widgets.CruiseDisplayModePopup
import com.teldatro.lib_patrol_shop.widgets.CruiseInviteBottomDialog
import com.teldatro.widget.SwitchButton
import android.os.Message
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseUnderwayBean

class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    /**
     * Activity-scoped ViewModel created in onCreate before subscribe() registers observers on it;
     * its detailList, mCruiseData and mCruiseTaskDetail streams drive all header statistics.
     */
    lateinit var mCruiseViewModel: CruiseShopViewModel

    /**
     * Seeded from the cruise_auto_close_category preference (default true), then overwritten by
     * server config in onCruiseConfigUpdate or by the popup switch; each change is stored again
     * and pushed to the fragment.
     */
    var isAutoCloseCategory = true

    /**
     * Set in provideViewBindingView; every view access in this class reads it, so that method must
     * have run before any of them, or the lateinit read throws.
     */
    lateinit var binding: ActivityCruiseShopChangeBinding

    /**
     * Reused from the fragment container when the fragment manager already holds one, otherwise
     * created in initViews; nearly every user action is forwarded to it through safe calls.
     */
    var cruiseShopFragment: CruiseShopNewFragment? = null

    /**
     * While it is visible, the back button and onHideOther hide it and show the more icon again
     * instead of leaving the page.
     */
    private var signDialogFragment: TakeNameDialogFragment? = null

    /**
     * Comes from the shop_list extra, or is built from the result extra or from onInitFinished;
     * blank coordinates are replaced with "0" before the TrackReportEvent is posted.
     */
    private var mShopListObj: ShopListObj? = null

    lateinit var dialogManager: CruiseDialogManager

    /**
     * Guard so the body of destroyLocation runs at most once, since onPause (when finishing) and
     * onDestroy both call it.
     */
    private var isDestroy = false

    private var categoryIds: String? = null
    private var address: String? = null
    /**
     * 0 and 2 select different privilege checks in initViews; 2 also hides the shop description
     * entry and picks CRUISE_TYPE_MDZJ in showSayDialog.
     */
    var checkType = 0

    private var isHistory = false
    /**
     * Starts from the INTENT_SHOP_ID extra and is replaced by the first cooperator deptId that is
     * not blank; onClickPhoto parses it with toInt when it is not empty.
     */
    private var shopId = ""
    /**
     * Set only by onInitFinished; only the value true turns on the collaboration avatars, the
     * coordinate state and the socket service.
     */
    private var allowCooperate: Boolean? = false
    /**
     * Comes from the result extra and is handed unchanged to both fragments when they are created.
     */
    private var parentList: List<SubscribeEntity> = ArrayList<SubscribeEntity>()
    /**
     * Rebuilt on every successful getAvailableList response and excludes the logged-in user.
     */
    private val availableList = mutableListOf<User>()
    /**
     * Last config delivered by the fragment; its floatVideo flag is written back unchanged
     * whenever appCheckPersonalizedUI is sent to the server.
     */
    private var cruiseConfig: CruiseCommonConfig? = null
    private var shopNameTv: AppCompatTextView? = null
    /**
     * This and the four head views below are looked up again each time showMorePopupWindow
     * inflates its layout; until then they are null, so initCoordinate and refreshHeadCo change
     * nothing on screen.
     */
    var unionLayout: ConstraintLayout? = null
    var headFirstIv: CircleImageView? = null
    var headSecondIv: CircleImageView? = null
    var headThirdIv: CircleImageView? = null
    var headCountTv: CircleTextView? = null

    //协作人列表
    internal var cooperators: MutableList<Cooperator>? = null
    var dialog: MaterialDialog? = null

    /**
     * Selects which header supplies elapsed time and progress (bottomDockerView when true); the
     * display-mode selector sets it true for every mode except CLASSIC.
     */
    var isSimpleMode = false

    // 巡店方式
    private var currentDisplayMode = CruiseDisplayMode.CLASSIC

    // 任务是否过期
    var isTaskExpire = false
    private var simpleModelTv: TextView? = null
    private var simpleModelTintTv: TextView? = null
    /**
     * Read from the FROM extra; it also seeds isFirstCreate, so the proactive collaborator fetch
     * runs on first load only for sessions opened this way.
     */
    private var isFromTakePhoto = false

    /**
     * Both come from each task-detail emission: the bean drives score masking and duration rules,
     * while the raw string is passed to the photo dialog.
     */
    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    private var filePath: String? = null
    private var imageView: ImageView? = null
    /**
     * One-shot flag. The first task detail whose config has proactive = true clears it and loads
     * available collaborators. onTemplateChanged and ShopDbChangeEvent set it again.
     */
    private var isFirstCreate = false
    private var isFixedSearch = false
    private var isFocusItem = false
    private var isPlanWithTemplate = false
    /**
     * Starts at 0 and is overwritten by the is_template extra, then by the result extra, then by
     * onInitFinished; the value 1 with a template name also sets the title.
     */
    private var isTemplate = 0
    /**
     * Set by onTemplateChanged so that the next task-detail emission leaves the time views alone;
     * the observer always resets it afterwards.
     */
    private var isTemplateChanged = false
    /**
     * Kept only while the popup is showing; the dismiss listener nulls it, so the next open builds
     * a new PopupWindow.
     */
    private var itemMorePopup: PopupWindow? = null

	var layoutParams: WindowManager.LayoutParams? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var mTaskId: String? = null
    private var menuMoreIv: ImageView? = null
    private var result: CruiseLiveTaskResult? = null
    private var templateId: String? = null
    private var templateName: String? = null
    private var templateTv: AppCompatTextView? = null
    /**
     * These four ids use -1 for "not supplied"; planDetailId other than -1 makes onInitFinished
     * overwrite planTaskId with the live task id.
     */
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i("CShopChangeActivity", "onCreate()~")
        CruiseSimpleUtils.clearDragCruise(this)
        // The ViewModel must exist before subscribe() below, which observes its streams with this
        // activity as lifecycle owner.
        mCruiseViewModel = ViewModelProvider(this).get(CruiseShopViewModel::class.java)
        // 订阅一个事件
        subscribe()
        // The preference keys here are literal strings with the same text as the companion
        // constants, so renaming one side breaks the link.
        isSimpleMode =
            EasyDataStore.getData(applicationContext, "cruise_model_simple", false)

        // The stored Int is matched against CruiseDisplayMode.value; an unknown value falls back
        // to CLASSIC. For example, a stored value that no mode has yields CLASSIC.
        val mode = EasyDataStore.getData(
            applicationContext,
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        ) as Int
        currentDisplayMode =
            CruiseDisplayMode.values().find { cruiseMode -> cruiseMode.value == mode }
                ?: CruiseDisplayMode.CLASSIC
        // Reads binding, so this relies on provideViewBindingView having already set it by this
        // point.
        iSimpleChangeViewState()
        isAutoCloseCategory = EasyDataStore.getData(
            applicationContext,
            "cruise_auto_close_category",
            true
        )
        isFixedSearch = EasyDataStore.getData(
            applicationContext,
            "fixed_search",
            false
        )
        // Read here but not used again anywhere in this class.
        isFocusItem = CruiseConfigUtils.isOpenFocusItem(this)
    }

    private fun iSimpleChangeViewState() {
        // Simple mode shows the bottom docker and hides the full statistics frame; call this again
        // after every change to isSimpleMode, as onCruiseConfigUpdate and showDisplayModeSelector
        // do.
        binding.introspectionFrame.visibility =
            if (isSimpleMode) View.GONE else View.VISIBLE
        binding.bottomDockerView.visibility =
            if (isSimpleMode) View.VISIBLE else View.GONE
        // Pre-analysis cancels the reserved bottom space even in simple mode: simple mode with
        // pre-analysis off gives a bottom margin of dp2px(98), and every other case gives 0.
        val liveCheckPreAnalyze = CruiseConfigUtils.getLiveCheckPreAnalyze(this)
        val containerParams = binding.cruiseShopFragmentContainer.layoutParams as RelativeLayout.LayoutParams
        // Leave room for the bottom docker only in simple mode without pre-analysis
        containerParams.setMargins(
            0,
            0, 0, if (isSimpleMode && !liveCheckPreAnalyze) DensityUtils.dp2px(98f) else 0
        )
    }

    private fun startSocketService() {
        // Starts the service only when it is not running and a task id is known, passing the id
        // under cruise.detail.id. When the service is already running, getInviteList is skipped as
        // well.
        KLog.i(TAG, "startSocketService()~mTaskId:$mTaskId")
        if (!ServiceUtils.isServiceWorking(mContext, CoordinateSocketService::class.java)
            && mTaskId != null
        ) {
            val bundle = Bundle()
            bundle.putString("cruise.detail.id", mTaskId)
            KLog.i(TAG, "start service put taskId:$mTaskId")
            ServiceUtils.startService(mContext, CoordinateSocketService::class.java, bundle)
            getInviteList()
        }
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later getIntent() calls see the new extras before the fragment handles
        // the same intent.
        super.onNewIntent(intent)
        setIntent(intent)
        KLog.i(TAG, "onNewIntent()~调用切换模板！")
        cruiseShopFragment?.onNewIntent(intent)
    }

    companion object {
        /**
         * Same text as the "is_template" key read in initViews.
         */
        const val EXTRA_IS_TEMPLATE = "is_template"
        private const val TAG = "CShopChangeActivity"

        /**
         * Milliseconds in one minute, used to turn the configured submit threshold from minutes
         * into milliseconds for comparison with header timers.
         */
        private const val MILLSECOND: Int = 60000

        private val CRUISE_AUTO_CLOSE_CATEGORY = "cruise_auto_close_category"

        private val CRUISE_MODEL_SIMPLE = "cruise_model_simple"

        private val CRUISE_DISPLAY_MODE = "cruise_display_mode"

        private val FIXED_SEARCH = "fixed_search"
    }


    private fun subscribe() {
        KLog.i("CShopChangeActivity", " subscribe() ~")
        //事件监听、数据回调设置
        lifecycleScope.launch {
            mCruiseViewModel?.secondListUpdateEvent?.collect {
            }
        }

        // Each detailList emission recounts qualified, unqualified and unapplicable items for both
        // headers; updateStatisticUI logs and changes nothing while the ViewModel's parentList is
        // null.
        val detailMapObserver = Observer<List<ElemeGroupedItem>> {
            KLog.i("CShopChangeActivity", "detailMap onChanged~")
            updateStatisticUI(it.toMutableList())
        }

        mCruiseViewModel?.detailList?.observe(this, detailMapObserver)
        mCruiseViewModel?.mCruiseData?.observe(this) {
            it?.let {
                // templateExist "1" shows the template name in the header; any other value shows
                // the fallback string.
                if(it.templateExist=="1"){
                    templateTv?.text=it.templateName
                }else {
                    templateTv?.text = getString(R.string.btn_manage_xianxun)
                }

                var scoreStr = it.score.toString()
                var totalStr = it.totalScore.toString()

                // revertScoreDisplay 1 swaps the shown score for redudenceScore while the total
                // stays. For example, score 80, redudenceScore 20 and totalScore 100 show 20 of
                // 100.
                if (it.revertScoreDisplay == 1) {
                    scoreStr = it.redudenceScore.toString()
                }
                KLog.i(
                    "CShopChangeActivity",
                    "cruise patrol common score changed!~~~~~" +
                            "?" + "revertScoreDisplay:${it.revertScoreDisplay},score :${scoreStr}, total:${totalStr}，redudenceScore：${it.redudenceScore},对象：${it.scoreDetail}" + "\""
                )
                // Both headers always get the same score, so switching display mode shows current
                // numbers without waiting for a new emission.
                binding.cruiseStaticsView.setScore(
                    score = scoreStr,
                    allscore = totalStr,
                    percentScore = it.scoreDetail?.percentScore
                )
                binding.bottomDockerView.setScore(
                    score = scoreStr,
                    allscore = totalStr
                    ,percentScore = it.scoreDetail?.percentScore
                )
            }
        }

        // Task detail updates the shop coordinates and config snapshot, decides the one-time
        // proactive collaborator fetch, and sets masking and duration targets on both headers.
        mCruiseViewModel?.mCruiseTaskDetail?.observe(this) { shopObj ->
            mShopListObj?.latitude = shopObj.deptLatitude
            mShopListObj?.longitude = shopObj.deptLongitude
            configSnapStr = shopObj.configSnap
            configSnapBean = shopObj?.config
            KLog.i("CShopChangeActivity", "configSnapStr maskScore :" + configSnapBean?.maskScore)

            // Runs only while isFirstCreate is true, which limits the available-list request to
            // one per arming.
            if(configSnapBean?.proactive==true&&isFirstCreate){
                isFirstCreate=false
                getAvailableList()
            }

            binding.cruiseStaticsView.setMaskScore(configSnapBean?.maskScore ?: false)
            binding.bottomDockerView.setMaskScore(configSnapBean?.maskScore ?: false)

            if(!isTemplateChanged) {
                // Without a per-page requirement, both headers show total duration; the label is
                // "stay" when no total requirement exists, otherwise "total time" with the target
                // in minutes times 60. For example, 30 minutes becomes 1800 seconds.
                if (configSnapBean?.totalPageDurationMinsNecessary == null) {
                    binding.cruiseStaticsView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60L
                        ),
                    )

                    binding.bottomDockerView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60L
                        ),
                    )
                } else {
                    // With a per-page requirement, the statistics header shows live duration
                    // against that requirement, while the docker still shows total duration
                    // against the total requirement.
                    binding.cruiseStaticsView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.liveDurationSec ?: 0)
                        , getString(R.string.stay)
                        , DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60L
                        ),
                    )

                    binding.bottomDockerView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60L
                        ),
                    )

                }
            }
            // Cleared after every emission, so a template change suppresses only one time update.
            isTemplateChanged=false
        }
    }


    override fun provideViewBindingView(): View {
        // Must run before onCreate touches views, because binding is lateinit.
        binding = ActivityCruiseShopChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getObserverView(): View {
        // The drawer's first child is the main content, so observation targets the page rather
        // than the error drawer.
        return binding.drawerLayout.getChildAt(0)
    }

    override fun onNavigationClick(): Boolean {
        // Toolbar navigation goes through the same sign-dialog, drawer and exit-confirm sequence
        // as onBackClicked.
        onBackClicked()
        return false
    }

    override fun addEvents() {

        //底部巡店样式
        binding.bottomDockerView.setCallback(object : CruiseStatisticsHeader.ICruiseStatisticsCallback {
            // Trigger types passed on: 0 unqualified, 1 qualified, -1 unapplicable and 2 undone;
            // only 2 opens the unfinished page type in triggerErrorList.
            override fun onUnQualifiedTrigger() {
                triggerErrorList(0)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnDoTrigger() {
                triggerErrorList(2)
            }

            // Only the bottom docker handles this; the statistics header's callback has no
            // single-card override.
            override fun onSingleCardPointClick(position: Int) {
                cruiseShopFragment?.syncSingleCardPageState(position)
            }

            // The return inside the inline apply leaves onCommit itself, so the trailing submit
            // point is skipped; the blocked path records that point before returning.
            override fun onCommit() {
                cruiseShopFragment?.apply {
                    //开启了门店提交超时后，还未到提交的指定时间
                    if (CompanyConfigUtils.getStoreSubmitOverTime(applicationContext)) {
                        // Compares the visible header's elapsed milliseconds with the configured
                        // minutes times 60000. For example, a setting of 5 gives 300000, so 240000
                        // elapsed shows the short-duration toast and stops.
                        val useTotalMinute = if (isSimpleMode) {
                            this@CruiseShopChangeActivity.binding.bottomDockerView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        } else {
                            this@CruiseShopChangeActivity.binding.cruiseStaticsView.getTotalMillisecond() < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        }
                        if (useTotalMinute) {
                            ToastUtil.showToast(
                                applicationContext,
                                this@CruiseShopChangeActivity.getString(
                                    R.string.cruise_short_duration_no_submit,
                                    CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity)
                                )
                            )
                            WDZBuriedPointManager.getInstance()
                                .addPoint(
                                    this@CruiseShopChangeActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                                    BuriedPointEventType.Click
                                )
                            return
                        }
                    }
                    //协同人是否需要所处阶段
                    val needStage = (cooperators?.size ?: 0) > 0
                    // Compares the current user with the first cooperator's creatorId; with no
                    // cooperators the right side is null and isCreator is false.
                    val isCreator = LoginUtils.getCachedUserId() == cooperators?.getOrNull(0)?.creatorId

                    // Any cooperator routes commit through invite dialog state 1, whose
                    // onCommitYes later calls onCommitTask with needStage true; otherwise the task
                    // is committed at once.
                    if (needStage)
                        this@CruiseShopChangeActivity.showInviteDialog(1)
                    else
                        onCommitTask(
                            isCreator,
                            needStage
                        )
                }

                // Recorded for every commit click that was not blocked by the duration check,
                // including the path that only opens the invite dialog.
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                        BuriedPointEventType.Click
                    )
            }

        })
        //响应式巡店样式
        binding.cruiseStaticsView.setCallback(object : CruiseStatisticsHeader.ICruiseStatisticsCallback {
            // Same handlers as the bottom docker's callback; change both together, since the
            // active header depends on isSimpleMode.
            override fun onUnQualifiedTrigger() {
                triggerErrorList(0)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onQalifiedTrigger() {
                triggerErrorList(1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnfitTrigger() {
                triggerErrorList(-1)
                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY.pageName,
                        BuriedPointEventType.Click
                    )
            }

            override fun onUnDoTrigger() {
                triggerErrorList(2)
            }

            // Identical to the docker's onCommit, including the duration check and the
            // isSimpleMode choice of which header's timer to read.
            override fun onCommit() {
                cruiseShopFragment?.apply {
                    //开启了门店提交超时后，还未到提交的指定时间
                    if (CompanyConfigUtils.getStoreSubmitOverTime(applicationContext)) {
                        val useTotalMinute = if (isSimpleMode) {
                            this@CruiseShopChangeActivity.binding.bottomDockerView.totalMillisecond < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        } else {
                            this@CruiseShopChangeActivity.binding.cruiseStaticsView.getTotalMillisecond() < CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity) * MILLSECOND
                        }
                        if (useTotalMinute) {
                            ToastUtil.showToast(
                                applicationContext,
                                this@CruiseShopChangeActivity.getString(
                                    R.string.cruise_short_duration_no_submit,
                                    CompanyConfigUtils.getSubmitOverTimeTime(this@CruiseShopChangeActivity)
                                )
                            )
                            WDZBuriedPointManager.getInstance()
                                .addPoint(
                                    this@CruiseShopChangeActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                                    BuriedPointEventType.Click
                                )
                            return
                        }
                    }
                    //协同人是否需要所处阶段
                    val needStage = (cooperators?.size ?: 0) > 0
                    val isCreator = LoginUtils.getCachedUserId() == cooperators?.getOrNull(0)?.creatorId

                    if (needStage)
                        this@CruiseShopChangeActivity.showInviteDialog(1)
                    else
                        onCommitTask(
                            isCreator,
                            needStage
                        )
                }

                WDZBuriedPointManager.getInstance()
                    .addPoint(
                        this@CruiseShopChangeActivity,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT.pageName,
                        BuriedPointEventType.Click
                    )
            }
        })

        //屏幕搜索关键字
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit sends the full text to the fragment's setName; onTemplateChanged clears
            // this field and hides its clear button.
            override fun afterTextChanged(s: Editable?) {
                KLog.i("CShopChangeActivity", "afterTextChanged~cruiseShopFragment#setName($s)")
                cruiseShopFragment?.setName(s.toString())
            }

        })
    }


    override fun initViews() {
        KLog.i("CShopChangeActivity","initViews()~")

        dialogManager = CruiseDialogManager(this)
        // Extras are read here rather than in onCreate, and the result extra read below can still
        // overwrite the task id, template values and parent list.
        shopId = intent.getStringExtra("INTENT_SHOP_ID")
        isHistory = intent.getBooleanExtra("boolean",false)
        address = intent.getStringExtra("tab_message")
        filePath = intent.getStringExtra("picture")

        // The current field value, 0 at first, is the default when the extra is missing.
        isTemplate = intent.getIntExtra("is_template", isTemplate)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        result = intent.getSerializableExtra("data") as CruiseLiveTaskResult?

        planDetailId = intent?.extras?.getInt("planDetailId",-1)?:-1
        // A missing extra, or missing extras bundle, yields -1 through both the default argument
        // and the elvis.
        planTaskId = intent?.extras?.getInt("planTaskId",-1)?:-1
        checkTaskId = intent?.extras?.getInt("checktask_id",-1)?:-1
        inspectionTemplateId = intent?.extras?.getInt("template_id",-1)?:-1

        // Stored as text, so a missing template_id becomes "-1" unless the result extra supplies
        // templateId.
        templateId = inspectionTemplateId.toString()
        isPlanWithTemplate = intent?.extras?.getBoolean("plan.with.templateid") ?:false
        categoryIds = intent?.extras?.getString("template_category_id" )
        templateName = intent?.extras?.getString("template_name" ) ?: ""

        // With no type extra, getInt returns 0, so the page behaves as the SHOP_INSPECTION variant
        // by default.
        checkType = intent?.extras?.getInt("type") ?: 0

        KLog.i("CShopChangeActivity","initViews()# get isTemplate:$isTemplate,categoryId:$categoryIds,planTaskId:$planTaskId,checkTaskId:$checkTaskId,templateId:$templateId,isPlanWithTemplate:$isPlanWithTemplate")

        // After the proactive dialog's action, coordination is switched on only when cooperation
        // is allowed, but the invite list is refreshed in either case.
        dialogManager.initProactiveDialog {
            if (allowCooperate == true) {
                cruiseShopFragment?.setCoordinateState(true, true)
                startSocketService()
            }
            getInviteList()
        }

        val headerView: View = layoutInflater.inflate(R.layout.view_cruise_header_new,null)
        shopNameTv = headerView.findViewById(R.id.shop_name_tv)
        templateTv = headerView.findViewById(R.id.device_tv)
        shopNameTv?.setTextColor(resources.getColor(R.color.color_FF33333))
        val rightIv: ImageView? = headerView.findViewById(R.id.right_iv)
        menuMoreIv = headerView.findViewById(R.id.more_iv)
        val aiTempIv: ImageView = headerView.findViewById(R.id.ai_temp_label_iv)
        val aiTempIv1: ImageView = headerView.findViewById(R.id.ai_temp_iv)
        // Clicks within 600 ms of the previous one are ignored before the popup opens.
        menuMoreIv?.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600L)) return@setOnClickListener
            showMorePopupWindow(mTitleLayout)
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR_MORE.pageId,StatisticModuleNameId.BP_SCENE_TOUR_MORE.pageName,BuriedPointEventType.Click)
        }
        setCustomHeaderLayout(headerView)

        val cslRight: ConstraintLayout = headerView.findViewById(R.id.csl_right)
        cslRight.visibility = View.VISIBLE
        // AI template icons appear only with live pre-analysis on and checkType 0; otherwise the
        // plain right icon shows. Both kinds of icon open the fragment's temp album.
        if(CruiseConfigUtils.getLiveCheckPreAnalyze(this) && this.checkType == 0){
            aiTempIv.visibility = View.VISIBLE
            aiTempIv1.visibility = View.VISIBLE
            rightIv?.visibility = View.GONE
        } else {
            rightIv?.visibility = View.VISIBLE
            aiTempIv.visibility = View.GONE
            aiTempIv1.visibility = View.GONE
        }

        shopNameTv?.text = mShopListObj?.name
        shopNameTv?.setOnClickListener(View.OnClickListener{
            // Shows the full shop name in a toast for 5000 ms.
            ToastUtil.showCruiseToast(this,mShopListObj?.name.toString(), 5000)
        })

        rightIv?.setOnClickListener{
            if(cruiseShopFragment!=null){
                cruiseShopFragment!!.goTempAlbum()
            }
        }
        aiTempIv1?.setOnClickListener{
            if(cruiseShopFragment!=null){
                cruiseShopFragment!!.goTempAlbum()
            }
        }

        // finish() does not return from this method, so the rest of initViews still runs after the
        // toast.
        if (checkType == 0 && !LoginUtils.isPrivileges("SHOP_INSPECTION")) {
            ToastUtil.showToast(applicationContext, R.string.no_xcxd_privileges)
            finish()
        } else if (checkType == 2 && !LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
            ToastUtil.showToast(applicationContext, R.string.no_permissions)
            finish()
        }
        mTaskId= intent.extras?.getString("id")
        isFromTakePhoto = intent.extras?.getBoolean("FROM") ?: false
        // Arms the one-time proactive fetch only when the page was opened with FROM true.
        isFirstCreate = isFromTakePhoto
        WaterConfigUtils.addPageWaterMark(mContext, 29,binding.tvWaterMark)

        if(result!=null){
            // Values from the result extra override the plain extras; result.isTemplate must be
            // non-null here, because of the !! on it.
            mTaskId = result!!.taskId
            isTemplate = result!!.isTemplate!!
            templateId = result!!.templateId
            parentList =  result!!.parentViewShopBoList
            KLog.i("CShopChangeActivity","get data from bundle  isTemplate:$isTemplate,tempId =$templateId parentList:$parentList")
            if(isTemplate == 1 && !TextUtils.isEmpty(result!!.templateName)){
                title = result!!.templateName
            }

            // Without a shop_list extra, a bare shop object holding only the result's coordinates
            // is created.
            if(mShopListObj == null){
                mShopListObj = ShopListObj()
                mShopListObj?.latitude = result!!.latitude
                mShopListObj?.longitude = result!!.longitude
            }
        }

        if(mShopListObj?.latitude.isNullOrBlank()){
            mShopListObj?.latitude = "0"
        }
        if(mShopListObj?.longitude.isNullOrEmpty()){
            mShopListObj?.longitude = "0"
        }
        EventBus.getDefault().post(TrackReportEvent(2, null, mShopListObj?.latitude?.toDouble(),mShopListObj?.longitude?.toDouble()))

        // Reuses a fragment already attached to the container, for example after recreation, so
        // docker wiring, plan infos and addFragment run only for a new instance.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_shop_fragment_container) as CruiseShopNewFragment?
        if(cruiseShopFragment==null) {
            // Positional arguments; their order must match getInstance's parameter list.
            cruiseShopFragment = CruiseShopNewFragment.getInstance(
                isTemplate,
                templateId,
                isHistory,
                mShopListObj,
                parentList,
                address,
                filePath,
                mTaskId,
                shopId,
                checkType,
                checkTaskId,
                categoryIds,
                isPlanWithTemplate,
                false,
            )
            cruiseShopFragment?.setCruiseSimpleBottomDockerView(binding.bottomDockerView)
            cruiseShopFragment?.setPlanInfos(planDetailId, planTaskId, checkTaskId, inspectionTemplateId, templateName, isFromTakePhoto)
            addFragment(
                R.id.cruise_shop_fragment_container,
                cruiseShopFragment,
                false
            )
            KLog.i("CShopChangeActivity", "CruiseShopNewFragment.getInstance~cruiseShopFragment:$cruiseShopFragment")
        }

        // The callback is set on new and reused fragments alike, so it always points at this
        // activity instance.
        cruiseShopFragment?.callBack = (object: ICruiseShopFragmentCallBack {

            override fun onInitFinished(retbean: CruiseLiveTaskResult?, allowCooperate: Boolean?) {
                // Fields the fragment leaves null keep the activity's isTemplate, while mTaskId
                // takes the returned taskId even when that is null.
                var templateTag = retbean?.isTemplate ?: isTemplate
                isTemplate = templateTag
                mTaskId = retbean?.taskId
                KLog.i("CShopChangeActivity", "onInitFinished(taskId:$retbean?.taskId,templateTag:$templateTag" +
                    ",_allowCooperate:$allowCooperate)")
                val taskId = retbean?.taskId
                // For plan sessions, the live task id replaces planTaskId; toInt throws if the id
                // is not numeric.
                if (taskId != null && planDetailId != -1) {
                    planTaskId = taskId.toInt()
                }

                mErrorFragment?.setPlanInfos(retbean?.taskId,shopId)
                this@CruiseShopChangeActivity.allowCooperate = allowCooperate
                // Must follow the allowCooperate assignment, because initCoordinate reads it.
                initCoordinate()
                // When no shop object came from the intent, one is built from the returned dept id
                // and name, with id -1 when deptId is absent, and the header title is filled in.
                if(mShopListObj == null){
                    mShopListObj=  ShopListObj()
                    mShopListObj?.id = retbean?.deptId ?:  -1
                    mShopListObj?.name = retbean?.deptName
                    this@CruiseShopChangeActivity.shopNameTv?.text = mShopListObj?.name
                }
            }

            override fun onTemplateChanged() {
               // Re-arms the proactive fetch, suppresses one time update, empties the error drawer
               // and clears the search box.
               isFirstCreate =  true
                isTemplateChanged = true
                // 清空cruiseErrorFragment数据
                if(mErrorFragment!=null){
                    mErrorFragment?.clear()
                }
                binding.etScreenTextWord.setXEditTextContent("")
                binding.etScreenTextWord.hideXButton(true)
            }

            override fun onShowCommit() {
                KLog.i("CShopChangeActivity","onShowCommit()")
                menuMoreIv?.visibility = View.VISIBLE
            }

            override fun getFlutterContainerView(): View {
                return binding.flutterContainer
            }

            override fun getPageTime(): Int {
                // Gives the fragment elapsed milliseconds from whichever header is active.
                return if (isSimpleMode) {
                    binding.bottomDockerView.totalMillisecond
                } else {
                    binding.cruiseStaticsView.getTotalMillisecond()
                }
            }

            override fun returnLiving() {

            }

            override fun onHideOther() {
                if(signDialogFragment != null && signDialogFragment!!.isVisible){
                    menuMoreIv?.visibility = View.VISIBLE
                    hideFragment(signDialogFragment)
                }


            }

            override fun onQuickPhoto(currentUri: String, bundle: Bundle) {
                KLog.i("CShopChangeActivity","onQuickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
            }

            override fun onClickPhoto(currentUri: String, bundle: Bundle) {
                KLog.i("CShopChangeActivity","onClickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
                // Taps within 100 ms are dropped. checktask_id comes from shopId when it is not
                // empty, otherwise from the shop object's id.
                if(CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                bundle.putString("data", mShopListObj?.name)
                if(!TextUtils.isEmpty(shopId)){
                    shopId?.let { bundle.putInt("checktask_id", it.toInt()) }
                }else {
                    mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                }

                // Paired with closeSyncBackGround in the say dialog's dismiss listener; while it
                // is open, onPause leaves header timers running.
                cruiseShopFragment?.openSyncBackGround()
                val stayTime = if (isSimpleMode) {
                    binding.bottomDockerView.totalMillisecond
                } else {
                    binding.cruiseStaticsView.getTotalMillisecond()
                }
                // The active header's elapsed milliseconds travel with the bundle under
                // LEAVE_TIME.
                bundle.putLong("LEAVE_TIME", stayTime.toLong())
                showSayDialog(bundle)

            }

            override fun onCommitCoordinate(isLock: Boolean) {
                super.onCommitCoordinate(isLock)
                // Opens the invite dialog in state 2, passing the lock flag through.
                showInviteDialog(2, isLock)
            }

            override fun onMasterCommit() {
                super.onMasterCommit()
                dialogManager.submitInviteDialog()

            }

            override fun goCheckUnFinish() {
                super.goCheckUnFinish()
                KLog.i("CShopChangeActivity", "goCheckUnFinish()~")
                // Acts as a toggle. Data is refreshed only when the drawer is opened, and the last
                // argument follows the display mode as in triggerErrorList.
                if (binding.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                    binding.drawerLayout?.closeDrawers()
                } else {
                    binding.drawerLayout?.openDrawer(Gravity.RIGHT)
                    mErrorFragment?.refreshData(
                        2,
                        isTemplate,
                        CruiseErrorNewFragment.PAGE_TYPE_UNFINISH,
                        when (currentDisplayMode) {
                            CruiseDisplayMode.SINGLE_CARD -> 12
                            CruiseDisplayMode.CLASSIC -> 11
                            CruiseDisplayMode.WATERFALL -> 10
                        }
                    )
                }
            }

            override fun onShowStandardPics(
                dbShopId: String,
                dbShopName: String,
                standardBean: ShopStandardBean,
                standardDesc: String,
                hasIssueLight: Boolean
            ) {
                showStandardDialog(
                    mShopListObj?.id?.toString(),
                    mShopListObj?.name,
                    dbShopId,
                    dbShopName,
                    standardBean,
                    standardDesc,
                    hasIssueLight
                )
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj) {
                showRuleDialog(data)
            }

            override fun initHistoryVideo(
                beginTime: String,
                stoptime: String,
                deviceId: String,
                aiExecuteDateBean: AiExecuteDateBean
            ) {
            }

            override fun playHistoryVideo(
                deviceId: String,
                startTime: String,
                endTime: String
            ) {
            }

            override fun onTransferVideo(
                selVideoIndex: Int,
                srcVideoIndex: Int,
                deviceId: String
            ) {
                super.onTransferVideo(selVideoIndex, srcVideoIndex, deviceId)
            }

            override fun onFailPictureSuccesss(currentFailItem: Int, time: String?) {
            }

            override fun onCruiseConfigUpdate(config: CruiseCommonConfig) {
                // Non-null server flags replace the local ones, and null fields keep them; all
                // three are stored and pushed to the fragment, while currentDisplayMode is left
                // unchanged.
                super.onCruiseConfigUpdate(config)
                cruiseConfig = config
                isSimpleMode = config?.appCheckPersonalizedUI?.simpleMode ?: isSimpleMode
                iSimpleChangeViewState()


                isAutoCloseCategory = config?.appCheckPersonalizedUI?.toggleCatAuto ?: isAutoCloseCategory
                isFixedSearch = config?.appCheckPersonalizedUI?.fixedSearch ?: isFixedSearch
                EasyDataStore.putData(
                    applicationContext,
                    "cruise_model_simple",
                    isSimpleMode
                )
                cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)
                EasyDataStore.putData(
                    applicationContext,
                    "cruise_auto_close_category",
                    isAutoCloseCategory
                )
                cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)
                EasyDataStore.putData(
                    applicationContext,
                    "fixed_search",
                    isFixedSearch
                )
                cruiseShopFragment?.setFixedSearch(isFixedSearch)

            }

            override fun onRecTopVisible() {
                super.onRecTopVisible()

            }

            // 用于更新计时


            override fun onPageTimeSync(taskTime: Long) {
                // Updates both headers only when no total-duration requirement exists; otherwise
                // the task-detail observer owns the time display.
                super.onPageTimeSync(taskTime)
                KLog.i("CShopChangeActivity", "onPageTimeSync($taskTime)")
                if (configSnapBean?.totalDurationMinsNecessary == null) {
                    binding.cruiseStaticsView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskTime)
                    )
                    binding.bottomDockerView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(taskTime)
                    )
                }
            }
        })
        // 初始化显示模式
        binding.bottomDockerView.setDisplayMode(currentDisplayMode)

        // Built only once; it receives planTaskId as text, so "-1" when no plan id was supplied,
        // and onInitFinished later replaces it with the live task id.
        if(mErrorFragment==null){
            mErrorFragment =
                CruiseErrorNewFragment.getInstance(applicationContext,isTemplate, templateId, isHistory, mShopListObj,parentList,null,null, mTaskId, shopId,checkType)
            mErrorFragment?.setPlanInfos(planTaskId.toString(), shopId)
            addFragment(R.id.cruise_video_error_frame_layout, mErrorFragment,false)
        }
        // The drawer fragment's photo path always uses the shop object's id for checktask_id,
        // unlike the main fragment's path, which prefers shopId.
        mErrorFragment?.setCallBack(object: CruiseErrorNewFragment.ICruiseShopFragmentCallBack {

            override fun onQuickPhoto(currentUri: String, bundle: Bundle) {
            }
            override fun playHistoryVideo(deviceId: String, startTime: String, endTime: String) {

            }
            override fun onClickPhoto(view: View, path: String, bundle: Bundle) {
                if(CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                bundle.putString("data", mShopListObj?.name)
                mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                showSayDialog(bundle)
            }
            override fun onShowStandardPics(
                dbShopId: String,
                dbShopName: String,
                standardBean: ShopStandardBean,
                standardDesc: String,
                hasIssueLight: Boolean
            ) {
                showStandardDialog(
                    mShopListObj?.id?.toString(),
                    mShopListObj?.name,
                    dbShopId,
                    dbShopName,
                    standardBean,
                    standardDesc,
                    hasIssueLight
                )
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj) {
                showRuleDialog(data)
            }

            override fun onFailPictureSuccesss(currentFailItem: Int, time: String) {
            }
        })
        // 限制侧滑
        var drawerLockMode = 1
        // With swiping locked, the drawer is opened only by the openDrawer calls in
        // triggerErrorList and goCheckUnFinish.
        binding.drawerLayout.setDrawerLockMode(drawerLockMode)
        // The page-view point is recorded only for live sessions, not history.
        if(!isHistory) {
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR.pageName,
                BuriedPointEventType.Common
            )
        }
    }


    private fun initCoordinate() {
        // Runs on the main dispatcher because it changes views. The avatars are hidden first, and
        // refreshHeadCo shows as many as the cooperator count needs; it also runs each time the
        // popup opens.
        KLog.i(TAG, "initCoordinate() ：" + allowCooperate)
        lifecycleScope.launch(Dispatchers.Main) {
            if (allowCooperate == true) {
                unionLayout?.visibility = View.VISIBLE
                headFirstIv?.visibility = View.GONE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
                startSocketService()
                refreshHeadCo(cooperators?.toList())
            } else {
                unionLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * @param type 异常的类型 未修改 已修改
     */
    private fun triggerErrorList(type: Int) {
        // Acts as a toggle. Opening refreshes the drawer with the type, page type UNFINISH only
        // for type 2, and a mode code of 12 for single card, 11 for classic and 10 for waterfall.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(
                type, isTemplate,
                if (type == 2) CruiseErrorNewFragment.PAGE_TYPE_UNFINISH else CruiseErrorNewFragment.PAGE_TYPE_FINISH,
                when (currentDisplayMode) {
                    CruiseDisplayMode.SINGLE_CARD -> 12
                    CruiseDisplayMode.CLASSIC -> 11
                    CruiseDisplayMode.WATERFALL -> 10
                }
            )
        }
    }


    private fun showStandardDialog(
        shopId: String?,
        shopName: String?,
        dbShopId: String?,
        dbShopName: String?,
        standardBean: ShopStandardBean?,
        standardDesc: String?,
        hasIssueLight: Boolean
    ) {
        // Anchored to the toolbar view; all fields pass through unchanged.
        dialogManager.showStandardDialog(
            shopId,
            shopName,
            dbShopId,
            dbShopName,
            standardBean,
            standardDesc,
            hasIssueLight,
            mToolbar as View
        )
    }

    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        dialogManager.showRuleDialog(data)
    }


    private fun showSayDialog(bundle: Bundle) {
        // A caller's intent.from.type is kept; otherwise checkType 2 selects CRUISE_TYPE_MDZJ and
        // any other value selects CRUISE_TYPE_DEFAULT.
        if (bundle.containsKey("intent.from.type").not()) {
            bundle.putInt(
                "intent.from.type",
                (if (checkType == 2) CruiseFromType.CRUISE_TYPE_MDZJ else CruiseFromType.CRUISE_TYPE_DEFAULT).type
            )
        }
        KLog.i(TAG, "showSayDialog，config:$configSnapStr")
        // The raw config snapshot string goes with the bundle. Dismissing the dialog ends the
        // background sync that onClickPhoto opened.
        dialogManager.showSayDialog(bundle, configSnapStr, object : CruisePhotoBottomDialog.IDismissListener {
            override fun onDismiss() {
                KLog.w(TAG, "sayDialog onDismiss~ close sync #closeSyncBackGround()~!")
                cruiseShopFragment?.closeSyncBackGround()
            }
        })
    }//////////////////////////////////////////////////////////////////////////////////接口

    private fun getInviteList() {
        // Asks the server for the task's invited cooperators; requests go out with the current
        // mTaskId as a JSON body.
        KLog.i(TAG, "getInviteList() ~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", mTaskId)
        params.applicationJson()
        CruiseShopApi.getInstance()
            .getUnionInvitedList(params, object : OnResponseCallback<List<Cooperator>?>() {
                override fun onStart() {}
                override fun onSuccess(data: List<Cooperator>?) {
                    KLog.d(TAG, "getInviteList onSuccess:===>size:${data?.size}")
                    // A non-empty response replaces cooperators with a fresh copy; an empty or
                    // null one keeps the old list but still passes the response to refreshHeadCo,
                    // which then shows no avatars.
                    data?.takeIf { it.isNotEmpty() }?.let { list ->
                        cooperators = ArrayList<Cooperator>().apply {
                            addAll(list)
                        }
                        // The first cooperator with a non-blank deptId redirects shopId and the
                        // fragment's shop id.
                        list.firstOrNull { !it?.deptId.isNullOrBlank() }?.deptId?.let { id ->
                            shopId = id
                            cruiseShopFragment?.updateShopIdFromCooperator(id)
                        }
                    }
                    refreshHeadCo(data)
                    // An invite dialog that is already open is refreshed with the new list.
                    if (dialogManager.isInviteDialogShowing()) {
                        KLog.i(
                            TAG,
                            "inviteDialog?.setData(mTaskId:$mTaskId" + ",cooperators:$cooperators)"
                        )
                        dialogManager.updateInviteDialogData(mTaskId, cooperators)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")
                }
            })
    }


    private fun getAvailableList() {
        // Loads users who can join the task, to fill the proactive collaborator dialog.
        KLog.i(TAG, "getAvailableList() ~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", mTaskId)
        params.applicationJson()
        CruiseShopApi.getInstance()
            .getAvaliableCoList(params, object : OnResponseCallback<String?>() {
                override fun onStart() {}
                override fun onSuccess(data: String?) {
                    Log.d(TAG, "onSuccess:===>" + data)
                    // A null body ends the callback early; an isError response instead shows the
                    // server's message.
                    val obj = JSONObject(data ?: return)
                    val isError = obj.optBoolean("isError")
                    if (!isError) {
                        val jsonArray = obj.optJSONArray("data")
                        val size = jsonArray?.length() ?: 0
                        availableList.clear()
                        jsonArray?.run {
                            // getInt and getString throw JSONException when a key is missing, so
                            // an entry without all six fields is skipped.
                            for (i in 0 until size) {
                                try {
                                val user = User()
                                val userJson = get(i) as JSONObject
                                user.id = userJson.getInt("userId")
                                user.userName = userJson.getString("userName")
                                user.showName = userJson.getString("showName")
                                user.groupId = userJson.getString("groupId")
                                user.shortName = userJson.getString("shortName")
                                user.thumbUrl = userJson.getString("thumbUrl")
                                // The logged-in user is compared as a string with the numeric
                                // userId and is left out of the list.
                                if (user.id.toString() != LoginUtils.getCachedUserId()) {
                                    availableList.add(user)
                                }
                                } catch (e: JSONException) {
                                    KLog.i(TAG, "getAvailableList skip entry $i: ${e.message}")
                                }
                            }
                        }
                        // The limit counts users after self and skipped entries are removed. For
                        // example, 25 users send an empty list with the manual flag and a toast,
                        // while 20 users are sent as they are.
                        if (availableList.size > 20) {
                            dialogManager.updateProactiveDialogList(mTaskId, ArrayList<User>(), true)
                            ToastUtil.showToast(
                                this@CruiseShopChangeActivity,
                                getString(R.string.please_select_manually_collaborators_exceeded_20)
                            )
                        } else {
                            dialogManager.updateProactiveDialogList(mTaskId, availableList)
                        }
                        KLog.i(TAG, "availableList ~size:${availableList.size}")
                    } else {
                        val message = obj.optString("message")
                        ToastUtil.showToast(this@CruiseShopChangeActivity, message)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")
                }
            })
    }

    private fun onBackClicked() {
        // Back handling order is sign dialog first, then the open drawer (closed through
        // triggerErrorList), then the exit confirmation.
        if (signDialogFragment?.isVisible == true) {
            menuMoreIv?.visibility = View.VISIBLE
            hideFragment(signDialogFragment)
            return
        } else {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                triggerErrorList(-1)
            } else {
                // The exit work is launched on the IO dispatcher once the user confirms.
                dialogManager.showExitConfirmDialog({
                    lifecycleScope.launch(Dispatchers.IO) {
                        exitAfterBackClick(this@CruiseShopChangeActivity)
                    }
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (cruiseShopFragment != null
            && cruiseShopFragment?.isSyncBackGround() == false
        ) {//后台静默模式下，不需要停止动画
            binding.cruiseStaticsView?.pause()
            binding.bottomDockerView?.pause()
        }
        // When finishing, location helpers are torn down here rather than waiting for onDestroy;
        // the isDestroy flag keeps onDestroy from repeating it.
        if (isFinishing) {
            destroyLocation()
        }
    }

	override fun onResume() {
		super.onResume()
		// Header timers resume on every return to the page, and the guide is scheduled each time
		// as well.
		binding.cruiseStaticsView?.resume()
		binding.bottomDockerView?.resume()
		showGuideTour()
	}

	/**
	 *  第一次打开app 自动进行操作Guide 进入巡店
	 */
	private fun showGuideTour() {
		KLog.i("CShopChangeActivity", "showGuideTour()~")
		// Waits one second off the main thread, then builds the guide on the main thread, where
		// views are looked up.
		lifecycleScope.launch(Dispatchers.IO) {
			delay(1000)
			withContext(Dispatchers.Main) {
				firstGuide()
			}
		}
	}

	private fun firstGuide() {
		KLog.i("CShopChangeActivity", "firstGuide()~")
		// The toolbar option view is highlighted when present; otherwise the whole toolbar is
		// used.
		var highlightView: View? = findViewById(R.id.toolbar_right_option_tv)
		if (null == highlightView) {
			highlightView = mToolbar
		}
		val ac = this
		GuideMask.with(this)
			// 设置唯一标识
			.setLabel("cruise_ui_2")
			.addGuidePage(
				GuidePage.newInstance()
					.addHighLight(highlightView, HighLight.Shape.CIRCLE, 100)
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: Controller
						) {
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_first, R.id.next_step_tv)
			)
			.addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: Controller
						) {
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_second, R.id.next_step_tv)
			)
			.addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setOnLayoutInflatedListener(
						fun(
							view: View,
							controller: Controller
						) {
							// 滑动移动，获取数据进行设置
							val menuLayout = view.findViewById<SwipeMenuLayout>(R.id.item_sample)
							// Positions the sample row over the list's secondary item 2. For
							// example, y 600 with a 60 px status bar gives a top margin of 540,
							// while y 40 keeps the layout's own margin.
							val secondItemLocdata = getItemLocation(2)
							val swipeRLyParas =
								menuLayout.layoutParams as ConstraintLayout.LayoutParams
							val currentY = secondItemLocdata?.get(1) ?: 0
							val appBarHeight = UIUtils.getStatusBarHeight(ac)
							KLog.i("CShopChangeActivity", "获取location: x: ${secondItemLocdata?.get(0)}" + ",Y:${secondItemLocdata?.get(1)}"+" ， appbarHeight："+appBarHeight)
							swipeRLyParas.topMargin =
								if (currentY > appBarHeight) {
									currentY - appBarHeight
								} else {
									swipeRLyParas.topMargin
								}
							// 重新设置布局
							menuLayout.layoutParams = swipeRLyParas

							var isInitialized = false
							menuLayout?.let {
								isInitialized = true
							}
							KLog.i(
								"CShopChangeActivity",
								"#开始构建滑动点检项. 左滑不合格，右滑合格." + "menuLayout:$isInitialized"
							)
							// Puts a pass image on the left menu and a fail image on the right,
							// each 80 dp wide and full height; creating menus with directions 1
							// and -1 mirrors what a list adapter would do.
							val swipeMenuCreator =
								SwipeMenuCreator { leftMenu, rightMenu, viewType ->
									val passItem =
										SwipeMenuItem(mContext)
											.setBackground(R.color.transparent)
											.setImage(R.drawable.xcxd_pass_pressed)
											.setWidth(
												UIUtils.dip2px(
													mContext,
													80f
												)
											)
											.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
									leftMenu.addMenuItem(passItem) // 添加一个按钮到左侧菜单。
									val failItem =
										SwipeMenuItem(mContext)
											.setBackground(R.color.transparent)
											.setImage(R.drawable.xcxd_fail_pressed)
											.setWidth(
												UIUtils.dip2px(
													mContext,
													80f
												)
											)
											.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
									rightMenu.addMenuItem(failItem) // 添加一个按钮到右侧侧菜单。
								}
							val swipeLeftMenu = SwipeMenu(menuLayout)
							val swipeRightMenu = SwipeMenu(menuLayout)
							swipeMenuCreator.onCreateMenu(swipeLeftMenu, swipeRightMenu, 0)
							// SwipeMenuLayout children 0 and 2 must be SwipeMenuViews, or these
							// casts throw.
							val leftMenuView = menuLayout.getChildAt(0) as SwipeMenuView
							if (swipeLeftMenu.hasMenuItems()) {
								leftMenuView.orientation = swipeLeftMenu.orientation
								leftMenuView.createMenu(null, swipeLeftMenu, null, 1, null)
							} else if (leftMenuView.childCount > 0) {
								leftMenuView.removeAllViews()
							}
							// Right.
							val rightMenuView = menuLayout.getChildAt(2) as SwipeMenuView
							if (swipeRightMenu.hasMenuItems()) {
								rightMenuView.orientation = swipeRightMenu.orientation
								rightMenuView.createMenu(null, swipeRightMenu, null, -1, null)
							} else if (rightMenuView.childCount > 0) {
								rightMenuView.removeAllViews()
							}
							menuLayout.setStateChangeListener(CruiseRemoteChangeActivityFirstGuideListener())
							// User swiping is disabled; the demo opens the right menu at 100 ms
							// and the left menu at 1500 ms, each over 500 ms.
							menuLayout?.isSwipeEnable = false
							// 滑动移动
							menuLayout.postDelayed(object : Runnable {
								override fun run() {
									menuLayout.smoothOpenRightMenu(500);
								}
							}, 100)
							menuLayout.postDelayed(object : Runnable {
								override fun run() {
									menuLayout.smoothOpenLeftMenu(500);
								}
							}, 1500)
							val skipTv = view.findViewById<TextView>(R.id.skip_step_tv)
							skipTv.setOnClickListener {
								controller.remove()
							}
						}
					)
					.setLayoutRes(R.layout.view_guide_cruise_third, R.id.next_step_tv)
			).addGuidePage(
				GuidePage.newInstance()
					.setEverywhereCancelable(false)
					.setLayoutRes(R.layout.view_guide_cruise_four, R.id.next_step_tv)
					.setOnLayoutInflatedListener(fun(
						view: View,
						controller: Controller
					) {
						// Positions the highlight circle on the same secondary item, using the
						// same status-bar offset as the third page.
						val bgCircleView = view.findViewById<View>(R.id.bg_circle_view)
						val secondItemLocdata = getItemLocation(2)
						val swipeRLyParas =
							bgCircleView.layoutParams as ConstraintLayout.LayoutParams
						val currentY = secondItemLocdata?.get(1) ?: 0
						val appBarHeight = UIUtils.getStatusBarHeight(ac)
						KLog.i("CShopChangeActivity", "获取location: x: ${secondItemLocdata?.get(0)}" + ",Y:${secondItemLocdata?.get(1)}"+" ， appbarHeight："+appBarHeight)
						// Like the third page, this subtracts the status bar height. For
						// example, y = 600 with a 60 px bar gives a margin of 540.
						swipeRLyParas.topMargin =
							if (currentY > appBarHeight) {
								currentY -  appBarHeight
							} else {
								swipeRLyParas.topMargin
							}
						// 重新设置布局
						bgCircleView.layoutParams = swipeRLyParas
					})
			).alwaysShow(false) // 总是显示，调试时可以打开
			.show()
	}

	fun getItemLocation(pos: Int): IntArray{
		// Returns window coordinates of the fragment's secondary item at pos, or (0, 0) when no
		// view holder is bound there, which callers then leave to the layout margins.
		val outLocation = IntArray(2);
		val secViewHolder: RecyclerView.ViewHolder? = cruiseShopFragment?.getSecondaryViewHolder(pos)
		if (null == secViewHolder) {
			outLocation[0] = 0;
			outLocation[1] = 0;
			return outLocation;
		}
		val itemView = secViewHolder?.itemView
		itemView?.getLocationInWindow(outLocation);
		return outLocation;
	}

	override fun onDestroy() {
		// Header resources are released before super.onDestroy. destroyLocation does nothing if
		// onPause already ran it, and the socket service is stopped only if it is running.
		binding.cruiseStaticsView.onDestroy()
		binding.bottomDockerView?.onDestroy()
		super.onDestroy()
		destroyLocation()
		// 最后的时候关闭socket 服务
		if (ServiceUtils.isServiceWorking(this, CoordinateSocketService::class.java)) {
			KLog.e("CShopChangeActivity", "onDestory() stop Coordinate socket service()!~")
			ServiceUtils.stopWorkingService(this, CoordinateSocketService::class.java)
		}
		dialogManager.release()

		// 当退出的时候,上报退出这个角标代表的埋点
		WDZBuriedPointManager.getInstance().addPoint(
			this,
			StatisticModuleNameId.BP_SCENE_TOUR_BACK_TOUR.pageId,
			StatisticModuleNameId.BP_SCENE_TOUR_BACK_TOUR.pageName,
			BuriedPointEventType.Click
		)
	}


	/**
	 *  销毁定位服务的方法
	 */
	fun destroyLocation() {
		// Only the first call tears down; later calls return here.
		if (isDestroy) {
			return
		}
		KLog.i("CShopChangeActivity", "destroyLocation()")
		LocationHelper.getInstance(this)?.onDestroy()
		// GeoLocationHelper is destroyed only when getMapCache returns 2; LocationHelper is
		// destroyed in every case.
		if (LoginUtils.getMapCache(this) == 2) {
			GeoLocationHelper.getInstance(this)?.onDestroy()
		}
		isDestroy = true
	}

	/**
	 * 收到模板改变的事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(templateChangeEvent: TemplateChangeEvent?) {
		// Only the header text and templateId change; the fragments are not told about the new
		// template here.
		templateChangeEvent?.let {
			// 巡店模板 名字改变
			templateTv?.text = it.templateName
			templateId = it.templateId
		}

	}

	/**
	 * 处理ws部分连接的工作类
	 *
	 * @param coordinateWsEvent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(coordinateWsEvent: CoordinateWsEvent?) {
		KLog.i("CShopChangeActivity", "receive,CoordinateWsEvent===>" + coordinateWsEvent?.message);
		// The handling runs in a coroutine on the IO dispatcher, with this activity passed to
		// handleCoordinateMessage.
		coordinateWsEvent?.message?.let { message ->
			lifecycleScope.launch(Dispatchers.IO){
				message.handleCoordinateMessage(this@CruiseShopChangeActivity)
			}
		}
	}

	/**
	 * A new patrol task closes this page.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(newCruiseTaskEvent: NewCruiseTaskEvent?) {
		newCruiseTaskEvent?.let {
			finish()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(cruiseExpireCleanEvent: CruiseExpireCleanEvent?) {
		// Only sets the flag; nothing in this class reads it.
		cruiseExpireCleanEvent?.let {
			isTaskExpire = true
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(cruiseBackBean: CruiseBackBean?) {
		KLog.i("CShopChangeActivity", "onEventMainThread()~#CruiseBackBean: $cruiseBackBean")
		cruiseBackBean?.let {
			// A back event closes this page.
			finish()
		}
	}

	/**
	 * 接收活动参与更换事件
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: ContactRoleEvent?) {
		// A role list that is not null goes to the dialog manager's role selection.
		event?.let {
			val roles = event.useList
			roles?.let {
				dialogManager.roleSelect(roles)
			}
		}
	}

    /**
     * 显示右上角菜单弹窗
     */
    private fun showMorePopupWindow(view: View?) {
        KLog.i(TAG, "showItemPopupWindow,~$view")
        // A new content view is inflated and the head views are bound to it on every call, while
        // the PopupWindow itself is created only when none exists.
        val containerView: View = View.inflate(mContext, R.layout.popup_cruise_shop_live_more, null)
        CompanyConfigUtils.translateViewTree(containerView)

        if (null == itemMorePopup) {
            itemMorePopup = PopupWindow(containerView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
            }
            itemMorePopup?.isFocusable = true
            // A transparent background together with isOutsideTouchable lets taps outside the
            // popup dismiss it.
            itemMorePopup?.setBackgroundDrawable(ColorDrawable(0) as Drawable?)
            itemMorePopup?.animationStyle = R.style.PopupAnimation
            itemMorePopup?.setOnDismissListener {
                itemMorePopup = null
            }
        }
        val condDescView = containerView.findViewById<View>(R.id.shop_desc_ll)
        unionLayout = containerView.findViewById(R.id.collaborative_patrol_rl)
        headFirstIv = containerView.findViewById(R.id.first_iv);
        headSecondIv = containerView.findViewById(R.id.second_iv);
        headThirdIv = containerView.findViewById(R.id.third_iv);
        headCountTv = containerView.findViewById(R.id.more_tv);

        val autoCloseTv = containerView.findViewById<TextView>(R.id.auto_close_tv)
        val autoCloseSb = containerView.findViewById<SwitchButton>(R.id.auto_close_sb)
        val lineView = containerView.findViewById<View>(R.id.line_view)

        simpleModelTv = containerView.findViewById(R.id.simple_model_tv)
        simpleModelTintTv = containerView.findViewById(R.id.simple_model_desc_tv)

        val simpleModelSb = containerView.findViewById<SwitchButton>(R.id.fixed_search_sb)

        // checkType 2 hides the shop description entry.
        if (checkType == 2) {
            condDescView.visibility = View.GONE
        }

        // The auto-close switch, its label and the divider appear and respond only in classic
        // mode.
        val isClassicMode = (currentDisplayMode == CruiseDisplayMode.CLASSIC)
        autoCloseTv.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        autoCloseSb.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        lineView.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        autoCloseSb.isEnabled = isClassicMode
        autoCloseSb.isClickable = isClassicMode
        updateModelView()

        // Fills the just-bound avatar views from the current cooperators.
        initCoordinate()

        condDescView.setOnClickListener { v ->
            run {
                itemMorePopup?.dismiss()
                if (null != cruiseShopFragment) cruiseShopFragment!!.showShopDescriptionDialog()
                val bpPrefix = StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW
                WDZBuriedPointManager.getInstance().addPoint(this, bpPrefix.pageId, bpPrefix.pageName, BuriedPointEventType.Click)
            }
        }
        unionLayout?.setOnClickListener { v ->
                itemMorePopup?.dismiss()
                showInviteDialog()
        }

        // Initial states are set before the listeners below are attached, so they do not fire on
        // opening.
        autoCloseSb?.isChecked = isAutoCloseCategory
        simpleModelSb?.isChecked = isFixedSearch

        // Stored, pushed to the fragment and sent to the server. For example:
        // {"toggleCatAuto":false,"simpleMode":true,"floatVideo":false}.
        autoCloseSb.setOnCheckedChangeListener { buttonView, isChecked ->
                itemMorePopup?.dismiss()
                isAutoCloseCategory = isChecked
                EasyDataStore.putData(applicationContext, CRUISE_AUTO_CLOSE_CATEGORY, isAutoCloseCategory)
                cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)
                updateCruiseConfig("appCheckPersonalizedUI", "{\"toggleCatAuto\":$isAutoCloseCategory,\"simpleMode\":$isSimpleMode,\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: false}}")
        }

        simpleModelTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        simpleModelTintTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        // Fixed search is only stored and pushed to the fragment; it is not part of the server
        // JSON.
        simpleModelSb.setOnCheckedChangeListener { buttonView, isChecked ->
                itemMorePopup?.dismiss()
                isFixedSearch = isChecked
                EasyDataStore.putData(applicationContext, FIXED_SEARCH, isFixedSearch)
                cruiseShopFragment?.setFixedSearch(isFixedSearch)
        }

        val location = IntArray(2)
        // The computed location is used only for logging; the popup is anchored to mTitleLayout at
        // END.
        view?.getLocationInWindow(location)
        KLog.i(TAG, "showItemPopupWindow~" + location[0] + "," + location[1] + ", view height :" + if(view != null) view.height else null)
        itemMorePopup?.showAsDropDown(mTitleLayout, 0, 0, Gravity.END)
    }

    /** 更新模式标签文字 */
    private fun updateModelView() {
        // Waterfall and single card share the same hint text and differ only in the label.
        when (currentDisplayMode) {
            CruiseDisplayMode.CLASSIC -> {
                simpleModelTv?.setText(R.string.model_classic)
                simpleModelTintTv?.setText(R.string.tint_model_classic)
            }
            CruiseDisplayMode.WATERFALL -> {
                simpleModelTv?.setText(R.string.simple_model_masonry)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
            CruiseDisplayMode.SINGLE_CARD -> {
                simpleModelTv?.setText(R.string.minimal_single_card)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
        }
    }

    /** 点击模式标签，弹出 Popup 选择三种展示模式之一 */
    private fun showDisplayModeSelector() {
        KLog.i(TAG, "showDisplayModeSelector()~currentDisplayMode:${currentDisplayMode}")
        // Choosing a mode stores it, derives isSimpleMode (false only for CLASSIC), switches the
        // fragment, syncs the server and finally relayouts the headers.
        CruiseDisplayModePopup(this, currentDisplayMode) { mode ->
            currentDisplayMode = mode
            EasyDataStore.putData(applicationContext, CRUISE_DISPLAY_MODE, mode.value)
            isSimpleMode = (mode != CruiseDisplayMode.CLASSIC)
            updateModelView()
            cruiseShopFragment?.switchDisplayMode(mode)
            EasyDataStore.putData(applicationContext, CRUISE_MODEL_SIMPLE, isSimpleMode)
            cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)
            updateCruiseConfig("appCheckPersonalizedUI", "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode},\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: false}}")
            iSimpleChangeViewState()
            itemMorePopup?.dismiss()
        }.showAsDropDown(simpleModelTintTv, 20, -10, Gravity.END)
    }

    private fun updateCruiseConfig(key : String, value : Any){
        // Results are only logged; local state is not rolled back when the request fails.
        CruiseShopApi.getInstance().setInspectionConfig(key, value, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                KLog.i(TAG, "updateCruiseConfig() success key:$key,value:$value")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "updateCruiseConfig() failure key:$key,value:$value,msg:$msg")
            }
        })

    }

    /**
     * 显示邀请弹窗
     * @param state 邀请状态
     */
    internal fun showInviteDialog(
        state: Int = 0,
        lock: Boolean = false
    ) {
        // Shown with state 0 from the popup, 1 from commit and 2 from coordinate commit or a
        // locked creator.
        KLog.i(TAG, "showInviteDialog(state:$state,lock:$lock)")
        dialogManager.showInviteDialog(mTaskId, cooperators, state, lock, object : CruiseInviteBottomDialog.Callback {
                override fun onShow() {}

                override fun onCommitYes(dataList: MutableList<Cooperator>?) {
                    KLog.i(TAG, "onCommitYes() size:" + dataList?.size)
                    // The inviter is whoever holds creatorId on the first cooperator; the commit
                    // is then sent with needStage true.
                    val isInviter = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
                    cruiseShopFragment?.onCommitTask(isInviter, true)
                }

                override fun onExit() {
                    KLog.i(TAG, "onExit()~")
                    // The exit action runs on the main dispatcher with this activity.
                    lifecycleScope.launch(Dispatchers.Main) { InviteExitAction(this@CruiseShopChangeActivity).run() }
                }

                override fun onInviteNewListSuccess(userList: List<User>?) {
                    // After new invitations, coordination is enabled when allowed, and the list is
                    // reloaded from the server.
                    if (allowCooperate == true) {
                        cruiseShopFragment?.setCoordinateState(true, true)
                        startSocketService()
                    }
                    getInviteList()
                }

                override fun onRemoveUserId(_userId: String?) {
                    // Only the last entry whose userId text matches is removed, and then the
                    // avatars are redrawn.
                    val cooperator = cooperators?.lastOrNull { it?.userId.toString() == _userId }
                    if (cooperators != null && cooperator != null) {
                        cooperators!!.remove(cooperator)
                    }
                    refreshHeadCo(cooperators?.toList())
                }
            })
    }


    private fun refreshHeadCo(dataList: List<Cooperator?>?) {

        KLog.i(TAG, "refreshHeadCo size:${dataList?.size},headThirdIv:$headThirdIv")


        // Index 0 counts as the creator. For example, 5 entries show "4" and load avatars from
        // indices 1 to 3, while 0 or 1 entries show the add icon instead.
        val allNum = dataList?.size ?: 0

        KLog.i(TAG, "allNum size:${allNum}")

        if (allNum > 1) {
            headCountTv?.text = "${(allNum - 1)}"
            headCountTv?.setBackgroundDrawable(null)
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))

            // Reads the cooperators field rather than dataList; a non-master hides the time views
            // on both headers.
            val isMaster = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
            KLog.i(TAG, "allNum:$allNum , isMaster:$isMaster" + ",cruiseShopFragment:$cruiseShopFragment")

            cruiseShopFragment?.setCoordinateState(true, isMaster)

            if (!isMaster) {//非队长，隐藏时间动态
                binding.cruiseStaticsView.showTimeView(false)
                binding.bottomDockerView?.showTimeView(false)
            } else {
                binding.cruiseStaticsView.showTimeView(true)
                binding.bottomDockerView?.showTimeView(true)
            }
        } else {
            headCountTv?.text = ""
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))
            headCountTv?.setBackgroundResource(R.drawable.ico_cooperate_add)
        }


        // The member count without the creator picks how many avatar slots are shown, capped at
        // three.
        when (allNum - 1) {
            in 3..Int.MAX_VALUE -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.VISIBLE
                headThirdIv?.visibility = View.VISIBLE
                headThirdIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(3)?.user?.thumbUrl, headThirdIv, R.drawable.my_face)
                }
            }
            2 -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.VISIBLE
                headThirdIv?.visibility = View.GONE
                headFirstIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv, R.drawable.my_face)
                }
            }
            1 -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
                headFirstIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)

                }
            }

            else -> {
                headFirstIv?.visibility = View.GONE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
            }
        }

        // A member who has already submitted is told so and the page closes. A locked, submitted
        // creator who is not the current user opens the invite dialog locked in state 2.
        if (allNum - 1 > 0) {

            var currentCooperates: Cooperator? = null
            var creator: Cooperator? = null
            dataList?.forEach {
                if (it?.userId == LoginUtils.getCachedUserId()) {
                    currentCooperates = it
                }

                if (it?.creator == true) {
                    creator = it
                }
            }

            KLog.i(TAG, "\u5f53\u524d\u7528\u6237 :" + currentCooperates?.user?.showName + " submitted:" + currentCooperates?.submitted.toString())

            if (currentCooperates?.creator != true && currentCooperates?.submitted == true) {//队员已经提交
                ToastUtil.showToast(this, getString(R.string.tips_union_state_committed))
                this.finish()
            }

            if (creator?.locked == true && creator?.submitted == true && creator?.userId != LoginUtils.getCachedUserId()) {

                showInviteDialog(2, true)

            }
        }

    }

    override fun onClick(v: View) {
    }


    override fun handlerLocalMessage(message: Message?) {
    }

    /**
     * A shop data change re-arms the one-time proactive fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShopDbChangeEvent?) {
        if (event != null) {
            isFirstCreate = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The page closes when the returning screen sets EXTRA_IS_FINISH to true.
        val isfinished: Boolean = data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false

        KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:" + isfinished)

        if (isfinished) {
            this.finish()
        }
    }

    /**
     * Posts the current patrol progress of this shop so the floating window can show it.
     */
    internal fun notifyProgressFloatWindow() {
        // Progress comes from the active header; the bean is posted on the default EventBus.
        val result2 = CruiseUnderwayBean(
            checkType, shopId, mTaskId, result, null,
            if (isSimpleMode) {
                binding.bottomDockerView.getProgress()
            } else {
                binding.cruiseStaticsView.getProgress()
            },
            inspectionTemplateId,
            planDetailId,
            planTaskId,
            mShopListObj
        )

        EventBus.getDefault().post(result2)
    }

    internal fun updateStatisticUI(cruiseShopDBviewListObj: MutableList<ElemeGroupedItem>) {

        // Nothing is counted until parentList has a value. The calculated list must not be null,
        // because of the !! on it.
        val parentValue = this.mCruiseViewModel?.parentList?.value
        if (parentValue != null) {
            KLog.i(TAG, "parent list size: " + parentValue.size)
            val numList = PatrolUtils.calculatePatrolList(
                cruiseShopDBviewListObj,
                currentDisplayMode
            )!!

            var qualifiedNum = 0
            var unQualifiedNum = 0
            var unApplicableNum = 0
            var sizeNum = 0
            // Needs at least four entries; otherwise all counts stay 0. For example, [10, 2, 1,
            // 20] shows 13 done of 20, with 10, 2 and 1 as the separate counts.
            if (numList.size > 3) {//0,1,2,3
                qualifiedNum = numList[0]!!
                unQualifiedNum = numList[1]!!
                unApplicableNum = numList[2]!!
                sizeNum = numList[3]!!
            }

            KLog.i(
                TAG,
                "qualifiedNum \uff1a$qualifiedNum unQualifiedNum \uff1a$unQualifiedNum unApplicableNum \uff1a$unApplicableNum sizeNum : $sizeNum"
            )
            binding.cruiseStaticsView.setData(
                qualifiedNum + unQualifiedNum + unApplicableNum,
                sizeNum,
                qualifiedNum.toString(),
                unQualifiedNum.toString(),
                unApplicableNum.toString()
            )
            binding.bottomDockerView.setData(
                qualifiedNum + unQualifiedNum + unApplicableNum,
                sizeNum,
                qualifiedNum.toString(),
                unQualifiedNum.toString(),
                unApplicableNum.toString()
            )
        } else KLog.i(TAG, "parent list is null !")
    }




}
