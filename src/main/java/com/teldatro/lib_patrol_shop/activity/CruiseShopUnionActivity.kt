/*
 * Runs one store patrol or self-inspection session and chooses between the two modes with
 * isFromIntrospection. The activity reads its setup from intent extras, builds a custom toolbar
 * header and embeds CruiseShopChangeFragment for the checklist and CruiseErrorFragment in a
 * right-hand drawer. It turns the fragments' callbacks into photo, rule, standard and invite
 * dialogs. CruiseShopViewModel LiveData feeds counts, score and timing to whichever statistics
 * view is visible. Once the checklist fragment calls onInitFinished with cooperation allowed, the
 * activity starts CoordinateSocketService and loads the cooperator list, and that list decides the
 * avatar row, how commits are routed and whether the page closes. EventBus handlers on the main
 * thread update the template, close the page or set the expiry flag.
 */
package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.common.Constants
import com.teldatro.event.ContactRoleEvent
import com.teldatro.event.TrackReportEvent
import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopUnionBinding
import com.teldatro.lib_patrol_shop.dialog.InspectionTemplateDialog
import com.teldatro.lib_patrol_shop.event.CruiseBackBean
import com.teldatro.lib_patrol_shop.event.CruiseExpireCleanEvent
import com.teldatro.lib_patrol_shop.event.NewCruiseTaskEvent
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopChangeFragment
import com.teldatro.lib_patrol_shop.fragment.TakeNameDialogFragment
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.CruiseInviteBottomDialog
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsView
import com.teldatro.lib_patrol_shop.widgets.IntrospectionStatisticsView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.cruise.coordinate.CoordinateWsEvent
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.service.CoordinateSocketService
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ServiceUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Most fields are filled in initViews from the intent, and onInitFinished later overwrites
 * mTaskId, isTemplate and, when absent, mShopListObj. The activity keeps these fields; the
 * fragments and dialogs get copies or callbacks.
 */
class CruiseShopUnionActivity : ToolbarActivity() {

    /**
     * Assigned in provideViewBindingView. Reading a lateinit before that throws
     * UninitializedPropertyAccessException, so every listener and observer that touches views
     * relies on the inflate having already run.
     */
    lateinit var binding: ActivityCruiseShopUnionBinding
    /**
     * When this is visible, a back press or onHideOther hides it and shows menuItem again, and no
     * other back handling runs.
     */
    private var signDialogFragment: TakeNameDialogFragment? = null
    private var mErrorFragment: CruiseErrorFragment? = null
    /**
     * Created on first use in showSayDialog and then reused; onDestroy releases it.
     */
    var mSayDialog: CruisePhotoBottomDialog? = null   //发现问题迹象弹框
    /**
     * Either found again in the fragment manager or newly created in initViews; the capture
     * button, photo callbacks and commit path all work only while this is non-null.
     */
    var cruiseShopFragment: CruiseShopChangeFragment? = null
    /**
     * The exit-confirmation dialog, built on the first back press and configured again on every
     * later one.
     */
    var dialog: MaterialDialog? = null
    /**
     * Read from the "FROM" extra and passed on to the checklist fragment through setPlanInfos.
     */
    private var isFromTakePhoto: Boolean = false

    /**
     * Read from the "data" extra. When present, it overrides the task id, template flag, template
     * id and parent list in initViews, and notifyProgressFloatWindow posts it as part of the
     * progress event.
     */
    private var result: CruiseLiveTaskResult? = null
    /**
     * Comes from the "shop_list" extra. If that extra is missing, it is built from the coordinates
     * in result, or later from the dept id and name in onInitFinished.
     */
    private var mShopListObj: ShopListObj? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    public var mCruiseViewModel: CruiseShopViewModel? = null
    /**
     * Starts at 0 and is replaced in turn by the EXTRA_IS_TEMPLATE extra, by result.isTemplate and
     * by onInitFinished. Both fragments and refreshData receive it.
     */
    private var isTemplate: Int = 0
    /**
     * Set from result, then by a template picked in the dialog or by a TemplateChangeEvent; it is
     * compared against the picked id so that choosing the same template twice does nothing.
     */
    private var templateId: String? = null
    /**
     * The action_commit menu item. It starts hidden and is shown only by onShowCommit or when the
     * sign fragment is hidden.
     */
    private var menuItem: MenuItem? = null
    private var menuItem1: MenuItem? = null
    /**
     * Comes from the "id" extra, then from result.taskId, then from onInitFinished.
     * startSocketService does nothing while it is null.
     */
    private var mTaskId: String? = null
    /**
     * Makes destroyLocation run once, because it is called both from onPause when finishing and
     * from onDestroy.
     */
    private var isDestroy: Boolean = false

    /**
     * 拍摄按钮的消息处理
     */
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent?>? = null
    /**
     * onTemplateChanged sets it so that the next mCruiseTaskDetail emission leaves the timing
     * display alone; that observer clears it after every emission.
     */
    private var isTemplateChanged: Boolean = false
    /**
     * Template picker for self-inspection; its list is loaded lazily by onTemplateClick.
     */
    private var templateDialog: InspectionTemplateDialog? = null
    /**
     * The value -1 means the session is not tied to a plan; any other value makes onInitFinished
     * derive planTaskId from the task id.
     */
    private var planDetailId = -1//计划ID
    /**
     * -1 when absent. It goes into the error fragment's plan info and the progress event, and
     * onInitFinished overwrites it for plan sessions.
     */
    private var planTaskId = -1

    /**
     * Read from the "checktask_id" extra and forwarded to the checklist fragment both as a
     * constructor argument and through setPlanInfos.
     */
    private var checkTaskId = -1
    /**
     * The template picker in the introspection view becomes clickable only when this is greater
     * than 0.
     */
    private var inspectionTemplateId = -1
    private var templateName: String? = null
    /**
     * Read from the "datatype" extra. It picks the visible statistics view, the media folder, the
     * header text, the submit-time setting and the photo dialog mode.
     */
    private var isFromIntrospection = false
    /**
     * May be null when the INTENT_SHOP_ID extra is missing. validShopId falls back to it when the
     * shop object's id is 0, and onClickPhoto prefers it over the shop object's id.
     */
    private var shopId: String? = ""
    /**
     * 是否启动多人协作
     */
    private var allowCooperate: Boolean? = false

    /**
     * Header views inflated in initViews; they stay null until then, so every use goes through
     * safe calls.
     */
    private var shopNameTv: AppCompatTextView? = null
    private var templateTv: AppCompatTextView? = null
    private var headFirstIv: ImageView? = null
    private var headSecondIv: ImageView? = null
    private var headThirdIv: ImageView? = null
    private var headCountTv: CircleTextView? = null
    /**
     * Created on first use in showInviteDialog and reused; other handlers reach it only after that
     * first show.
     */
    private var inviteDialog: CruiseInviteBottomDialog? = null

    /**
     * Sets up the view model observers and then the capture handler. LiveData delivers to
     * observers only once the activity is at least started, so the observers' use of binding and
     * the header views happens after setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearDragCruise()
        mCruiseViewModel = ViewModelProvider(this).get(CruiseShopViewModel::class.java)
        subscribe()
        // Capture results and errors are accepted and ignored; the object exists so that the
        // capture button's subscribe call has a non-null target.
        rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent?>() {

            override fun onEvent(event: CameraVideoResultEvent?) {

            }

            override fun onError(throwable: Throwable) {

            }
        }
    }

    /**
     * Starts the coordination socket only when it is not already running and a task id is known.
     * The task id goes into the bundle, and the cooperator list is fetched on the same path, so a
     * call made while the service already runs fetches nothing.
     */
    private fun startSocketService() {
        KLog.i(TAG, "startSocketService()~mTaskId:$mTaskId")
        if (!ServiceUtils.isServiceWorking(mContext, CoordinateSocketService::class.java) && null != mTaskId) {
            val bundle = Bundle()
            bundle.putString("cruise.detail.id", mTaskId)
            KLog.i(TAG, "start service put taskId:$mTaskId")
            ServiceUtils.startService(mContext, CoordinateSocketService::class.java, bundle)

            getInviteList()
        }
    }

    private fun subscribe() {
        KLog.i(TAG, " subscribe() ~")
        // Recalculates the answer counts whenever the detail list changes, but only while the
        // parent list already has a value.
        mCruiseViewModel?.detailList?.observe(this) {
            KLog.i(TAG, "detailMap onChanged~")
            val parentList = mCruiseViewModel?.parentList
            if (parentList?.value != null) {
                KLog.i(TAG, "parent list size: ${parentList.value?.size}")
                // The index order below is taken as qualified, unqualified, not applicable and
                // total. With fewer than four entries all four counts stay 0, and a null result
                // makes the !! throw.
                val calculate = PatrolUtils.calculatePatrolList(it, null)!!
                var qualifiedNum = 0
                var unQualifiedNum = 0
                var unApplicableNum = 0
                var sizeNum = 0
                if (calculate.size > 3) {
                    qualifiedNum = calculate[0]!!//合格
                    unQualifiedNum = calculate[1]!!//不合格
                    unApplicableNum = calculate[2]!!//不适用
                    sizeNum = calculate[3]!!
                }
                KLog.i(TAG, "qualifiedNum ：$qualifiedNum unQualifiedNum ：$unQualifiedNum unApplicableNum ：$unApplicableNum sizeNum : $sizeNum")

                // Shows answered over total. For example, 3 qualified, 1 unqualified and 2 not
                // applicable out of 10 items renders as "6/10" with a small grey slash.
                val fromHtml: Spanned = Html.fromHtml((qualifiedNum + unQualifiedNum + unApplicableNum).toString() +
                        "<font color=\"#ff666666\"><small>/</small></font>"
                        + sizeNum)

                // The patrol view is updated in both modes; in introspection mode the
                // introspection view also gets the answered/total text.
                binding.cruiseStaticsView?.setData(fromHtml, qualifiedNum.toString() + "", unQualifiedNum.toString() + "", unApplicableNum.toString() + "")
                if (isFromIntrospection) {
                    binding.introspectionStaticsView.setData(fromHtml)
                }
            } else {
                KLog.i(TAG, "parent list is null !")
            }
        }

        // Updates the header's template label and the score display each time the session's cruise
        // data changes.
        mCruiseViewModel?.mCruiseData?.observe(this) {
            it?.apply {
                // The flag is compared as the string "1". Any other value shows the generic mode
                // label instead of the template name.
                if (this.templateExist == "1") {
                    templateTv?.text = templateName
                } else {
                    templateTv?.text = if (isFromIntrospection) getString(R.string.stores_introspection) else getString(R.string.btn_manage_xianxun)
                }
                var score = this.score.toString()
                var totalScore = this.totalScore.toString()
                // When revertScoreDisplay is 1, the displayed score is redudenceScore; the total
                // score stays as it is.
                if (revertScoreDisplay == 1) {
                    score = redudenceScore.toString()
                }
                KLog.i(TAG, "cruise patrol common score changed!~~~~~?revertScoreDisplay:$revertScoreDisplay,score :$score, total:$totalScore，redudenceScore：$redudenceScore,对象：${this.scoreDetail}\"")
                // Patrol mode shows the raw score and total. Introspection shows only the
                // formatted total inside a string resource.
                if (!isFromIntrospection) {
                    binding.cruiseStaticsView.setScore(score, totalScore)
                } else {
                    binding.introspectionStaticsView.setScore(getString(R.string.introspection_score, StringUtils.formatStupidScoreString(totalScore)))
                }

            }
        }

        // Sets the timer's elapsed time, label and required duration from the task's configSnap
        // JSON. The per-page minimum takes precedence over the total minimum.
        mCruiseViewModel?.mCruiseTaskDetail?.observe(this) { anyData ->
            if (!isTemplateChanged) {
                // The parsed snapshot is used without a null check, so the JSON must parse into an
                // object.
                val configSnap = GsonUtils.fromJson(anyData.configSnap, ConfigSnap::class.java)
                // If there is no page minimum, the label is "total time" when a total minimum
                // exists and "stay" otherwise. For example, a total minimum of 30 shows a target
                // of 30 * 60 = 1800 seconds, and with no total minimum the target is null.
                if (configSnap.totalPageDurationMinsNecessary == null) {
                    if (isFromIntrospection) {
                        binding.introspectionStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(anyData.liveDurationSec
                                ?: 0), getString(if (configSnap.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time), if (configSnap.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime((configSnap.totalDurationMinsNecessary!! * 60).toLong()))
                    } else {
                        binding.cruiseStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(anyData.liveDurationSec
                                ?: 0), getString(if (configSnap.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time), if (configSnap.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime((configSnap.totalDurationMinsNecessary!! * 60).toLong()))
                    }
                } else {
                    // If there is a page minimum, the label is always "stay" and the target is
                    // that minimum in seconds, for example 5 minutes gives 300 seconds.
                    if (isFromIntrospection) {
                        binding.introspectionStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(anyData.liveDurationSec
                                ?: 0), getString(R.string.stay), DateChangeUtils.formatSecondsTime((configSnap.totalPageDurationMinsNecessary!! * 60).toLong()))
                    } else {
                        binding.cruiseStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(anyData.liveDurationSec
                                ?: 0), getString(R.string.stay), DateChangeUtils.formatSecondsTime((configSnap.totalPageDurationMinsNecessary!! * 60).toLong()))
                    }
                }
            }
            // Cleared after every emission, so only the first detail update after a template
            // change is skipped.
            isTemplateChanged = false
        }
    }


    /**
     * Sends toolbar navigation through onBackClicked, so the sign fragment, the drawer and the
     * exit confirmation are handled the same way as a back press.
     */
    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }


    override fun handlerLocalMessage(msg: Message?) {}


    /**
     * Inflates the layout and assigns binding; the returned root is the activity's content.
     */
    override fun provideViewBindingView(): View {
        binding = ActivityCruiseShopUnionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {


        // Opens the camera for this session's media folder once the required permissions are
        // granted.
        binding.tempPicIv.setOnClickListener {
            // A missing group or user id, or a validShopId of 0 (no usable shop id from either
            // source), blocks capture with an error toast.
            if (cachedUser.groupId == null || cachedUser.id == null || validShopId == 0) {
                ToastUtil.showToast(mContext, R.string.tips_error_state)
                return@setOnClickListener
            }
            if (cruiseShopFragment != null) {
                // RxPermissions asks for all three permissions together and emits true only when
                // every one is granted.
                RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe {
                    if (it) {
                        // A second storage check through PermissionUtil is needed before capture.
                        // Without it a storage-specific toast is shown.
                        if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
                            // Puts the checklist fragment into background-sync mode before leaving
                            // the page; onPause checks that mode.
                            cruiseShopFragment?.openSyncBackGround()
                            // Example: with the shop-tour-minutes setting on, the limit is 10 *
                            // 60000 = 600000 ms, otherwise 5 * 60000 = 300000 ms.
                            val maxTakeTime = (if (CompanyConfigUtils.getIsShopTourMinutes(mContext)) 10 else 5) * 60000L
                            // If either picture or video marks are on, this branch adds the photo
                            // and video watermark settings with the user's display name and the
                            // shop name. The folder is the mode's base path plus
                            // groupId/userId/validShopId/, and the same path is used to find the
                            // most recent first photo.
                            if (CompanyConfigUtils.isOpenPicMark(false, mContext) || CruiseConfigUtils.isOpenVideoMark(false, mContext)) {
                                VideoManager.with(this).setVideoFolderPath((if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL) + cachedUser.groupId + "/" + cachedUser.id + "/" + validShopId + "/").setTakeVideoTime(maxTakeTime).setFlashModel(2).setTempDb().setTaskId(mTaskId).setShopId(validShopId).setChooseVideo(true).setWaterMark(CompanyConfigUtils.getWaterState(false, mContext), cachedUser.showName, mShopListObj?.name).setVideoWaterMark(CruiseConfigUtils.getWaterState(false, mContext)).setFristPhotoPath(FileUtils.fristFileSortByModifyTime(this, (if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL) + cachedUser.groupId + "/" + cachedUser.id + "/" + validShopId + "/")).setFromIntrospection(isFromIntrospection).subscribe(rxBusDisposable!!).execute()

                            } else {
                                // With no marks enabled, this is the same capture setup minus the
                                // watermark calls.
                                VideoManager.with(this).setVideoFolderPath((if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL) + cachedUser.groupId + "/" + cachedUser.id + "/" + validShopId + "/").setTakeVideoTime(maxTakeTime).setFlashModel(2).setTempDb().setTaskId(mTaskId).setShopId(validShopId).setChooseVideo(true).setFristPhotoPath(FileUtils.fristFileSortByModifyTime(this, (if (isFromIntrospection) Constants.Path.CRUISE_INSPECTION else Constants.Path.CRUISE_PATROL) + cachedUser.groupId + "/" + cachedUser.id + "/" + validShopId + "/")).setFromIntrospection(isFromIntrospection).subscribe(rxBusDisposable!!).execute()
                            }
                        } else {
                            ToastUtil.showToast(this, R.string.no_permission_r_w)
                        }
                    } else {
                        ToastUtil.showToast(mContext, R.string.no_permission_r_w)
                    }
                }
            }
        }
        // Each count in the patrol view opens the error drawer filtered by status: 1 for
        // qualified, 0 for unqualified and -1 for not applicable.
        binding.cruiseStaticsView.setCallback(object : CruiseStatisticsView.ICruiseStatisticsCallback {
            override fun onQalifiedTrigger() {
                triggleErrorList(1)
            }

            override fun onUnQualifiedTrigger() {
                triggleErrorList(0)
            }

            override fun onUnfitTrigger() {
                triggleErrorList(-1)
            }

            override fun onZoomAction() {
            }
        })
        // The first template click fetches the shop's introspection templates and then shows the
        // picker; later clicks reuse the list that is already loaded. A failed request leaves the
        // list empty and shows nothing.
        binding.introspectionStaticsView.setCallback(object : IntrospectionStatisticsView.IIntrospectionCallback {
            override fun onTemplateClick() {
                if (ListUtils.isEmpty(templateDialog?.deviceList)) {
                    CruiseShopApi.getInstance().getCheckTemplatesApp(CruiseShopParamsSet.getIntrospectionTemplates(this@CruiseShopUnionActivity, mShopListObj?.id?.toString()), object : OnResponseCallback<MutableList<CruiseTemplateResult>>() {
                        override fun onSuccess(data: MutableList<CruiseTemplateResult>?) {
                            templateDialog?.deviceList = data ?: ArrayList()
                            templateDialog?.showDialog()
                        }
                    })
                } else {
                    templateDialog?.showDialog()
                }
            }

        })

        // Every completed edit of the search text is passed to the checklist fragment's setName.
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun afterTextChanged(s: Editable?) {
                KLog.i(TAG, "afterTextChanged~cruiseShopFragment#setName($s)")
                cruiseShopFragment?.setName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


    }

    /**
     * Reads the launch extras, builds the header, picks the statistics view for the mode, and
     * creates or reattaches both fragments with their callbacks.
     */
    override fun initViews() {
        shopId = intent.getStringExtra("INTENT_SHOP_ID")

        val isFromNotification = intent.getBooleanExtra("boolean", false)

        val message = intent.getStringExtra("tab_message")
        val bundlePicture = intent.getStringExtra("picture")
        // With no extra, isTemplate keeps its current value of 0.
        isTemplate = intent.getIntExtra(EXTRA_IS_TEMPLATE, isTemplate)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        val bundle = intent.extras
        result = intent.getSerializableExtra("data") as CruiseLiveTaskResult?
        planDetailId = bundle?.getInt("planDetailId", -1) ?: -1
        planTaskId = bundle?.getInt("planTaskId", -1) ?: -1

        checkTaskId = bundle?.getInt("checktask_id", -1) ?: -1

        inspectionTemplateId = bundle?.getInt("template_id", -1) ?: -1
        // Defaults to an empty string so that the template label is never set to null from the
        // launch data.
        templateName = bundle?.getString("template_name") ?: ""
        isFromIntrospection = bundle?.getBoolean("datatype", false)
                ?: false


        // The custom header is inflated without a parent and handed to the base class with
        // setCustomHeaderLayout.
        val toolbarLayout = layoutInflater.inflate(R.layout.view_subtitle_left_header, null)
        shopNameTv = toolbarLayout.findViewById(R.id.shop_name_tv)
        templateTv = toolbarLayout.findViewById(R.id.device_tv)
        templateTv?.visibility = View.VISIBLE
        headCountTv = toolbarLayout.findViewById(R.id.more_tv)
        headFirstIv = toolbarLayout.findViewById(R.id.first_iv)
        headSecondIv = toolbarLayout.findViewById(R.id.second_iv)
        headThirdIv = toolbarLayout.findViewById(R.id.third_iv)

        // Every avatar and the count badge open the invite dialog in its default state 0.
        headFirstIv?.setOnClickListener {
            showInviteDialog()
        }
        headSecondIv?.setOnClickListener {
            showInviteDialog()
        }
        headThirdIv?.setOnClickListener {
            showInviteDialog()
        }
        headCountTv?.setOnClickListener {
            showInviteDialog()
        }

        setCustomHeaderLayout(toolbarLayout)
        shopNameTv?.text = mShopListObj?.name


        // Only patrol mode needs the shop-inspection privilege. finish() does not return, so the
        // rest of initViews still runs while the activity closes.
        if (!isFromIntrospection) {
            if (!LoginUtils.isPrivileges("SHOP_INSPECTION")) {
                ToastUtil.showToast(applicationContext, R.string.no_xcxd_privileges)
                finish()
            }
        }

        /* 任务id*/
        mTaskId = bundle?.getString("id")
        isFromTakePhoto = bundle?.getBoolean("FROM") ?: false
        WaterConfigUtils.addPageWaterMark(mContext, 29, binding.tvWaterMark)


        // Introspection mode hides the patrol statistics view and shows the introspection view
        // instead.
        if (isFromIntrospection) {
            binding.cruiseStaticsView.visibility = View.GONE
            binding.introspectionStaticsView.visibility = View.VISIBLE
            // Only a positive template id from the launch extras makes the template label
            // clickable.
            if (inspectionTemplateId > 0) {
                binding.introspectionStaticsView.setLLTemplateAbleClick()
            }
        }


        // Confirming a template acts only when its id differs from the current one. It updates the
        // name and id, posts CruiseSubscribeEvent with 1 and closes the dialog. Picking the same
        // template leaves the dialog open.
        templateDialog = InspectionTemplateDialog(this, object : InspectionTemplateDialog.OnDialogClickListener {
            override fun onConfirmClick(postion: Int) {
                if (templateId != templateDialog?.deviceList?.get(postion)?.getId()) {
                    templateId = templateDialog?.deviceList?.get(postion)?.getId()
                    templateName = templateDialog?.deviceList?.get(postion)?.getName()
                    binding.introspectionStaticsView.setTemplateName(templateName)
                    EventBus.getDefault().post(CruiseSubscribeEvent(1, templateName, templateId, null))
                    templateDialog?.dismissDialog()
                }
            }

        })

        // Starts as an empty list and is replaced by result's parent list when result exists. That
        // cast can produce null.
        var pList: MutableList<SubscribeEntity>? = mutableListOf()
        if (result != null) {
            mTaskId = result?.taskId
            // The !! throws if result carries no template flag.
            isTemplate = result?.isTemplate!!
            templateId = result?.templateId
            pList = result?.parentViewShopBoList as MutableList<SubscribeEntity>?
            KLog.i(TAG, "get data from bundle  isTemplate:$isTemplate,tempId =$templateId parentList:$pList")
            // For template sessions with a non-empty template name, the name becomes the title and
            // the introspection view's template label.
            if (isTemplate == 1) {
                if (!TextUtils.isEmpty(result?.templateName)) {
                    title = result?.templateName
                    binding.introspectionStaticsView.setTemplateName(result?.templateName)
                }
            }

            // If no shop object came in, one is built holding only result's coordinates; its id is
            // left at its default until onInitFinished fills it.
            if (mShopListObj == null) {
                mShopListObj = ShopListObj()
                mShopListObj!!.latitude = result?.latitude
                mShopListObj?.longitude = result?.longitude
            }
        }


        // Posts a TrackReportEvent with code 2 and the shop coordinates. Null coordinates stay
        // null.
        EventBus.getDefault().post(TrackReportEvent(2, null, mShopListObj?.latitude?.toDouble(), mShopListObj?.longitude?.toDouble()))
        // Reuses a checklist fragment the fragment manager already holds, for example after
        // recreation. Only a new instance gets setPlanInfos and is added, but the callback below
        // is attached in either case.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_shop_fragment_container) as CruiseShopChangeFragment?
        if (cruiseShopFragment == null) {
            cruiseShopFragment = CruiseShopChangeFragment.getInstance(isTemplate, templateId, isFromNotification, mShopListObj, pList, message, bundlePicture, mTaskId, shopId, 0, checkTaskId, isFromIntrospection, null)
            cruiseShopFragment?.setPlanInfos(planDetailId, planTaskId, checkTaskId, inspectionTemplateId, templateName, isFromIntrospection, isFromTakePhoto)
            addFragment(R.id.cruise_shop_fragment_container, cruiseShopFragment, false)
        }
        cruiseShopFragment?.setCallBack(object : CruiseShopChangeFragment.ICruiseShopFragmentCallBack {


            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                showRuleDialog(data)
            }

            override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                showStandardDialog(standardBean, standardDesc, hasIssueLight)
            }



            // Gives the fragment the elapsed milliseconds from whichever statistics view is
            // active.
            override fun getPageTime(): Int {
                return if (isFromIntrospection) {
                    binding.introspectionStaticsView.getTotalMillisecond()
                } else {
                    binding.cruiseStaticsView.getTotalMillisecond()
                }
            }

            // Fills the photo bundle with the shop name, check task id and elapsed time, then
            // opens the shared photo dialog. Taps within 100 ms of each other are dropped.
            override fun onClickPhoto(transform: String?, bundle: Bundle) {
                KLog.i(TAG, "onClickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
                if (CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                bundle.putString("data", mShopListObj?.name)

                if (!TextUtils.isEmpty(shopId)) {
                    // A non-empty shopId is parsed as an Int and takes priority over the shop
                    // object's id. A non-numeric value makes parseInt throw NumberFormatException.
                    bundle.putInt("checktask_id", Integer.parseInt(shopId))
                } else {
                    mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                }

                // Enters background-sync mode before the photo dialog opens, so onPause leaves the
                // timers running.
                cruiseShopFragment?.openSyncBackGround()
                bundle.putLong("LEAVE_TIME", (if (isFromIntrospection) binding.introspectionStaticsView.getTotalMillisecond() else binding.cruiseStaticsView.getTotalMillisecond()).toLong())
                showSayDialog(bundle)


            }

            override fun onQuickPhoto(transform: String?, bundle: Bundle) {
                KLog.i(TAG, "onQuickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
            }

            override fun onHideOther() {
                if (signDialogFragment != null && signDialogFragment!!.isVisible) {
                    menuItem?.isVisible = true
                    hideFragment(signDialogFragment)
                }
            }

            // The master commit submits through the invite dialog, and only if that dialog has
            // already been created.
            override fun onMasterCommit() {
                super.onMasterCommit()
                inviteDialog?.submit()
            }

            // State 2 opens the invite dialog in its commit-coordination mode, passing along the
            // lock flag.
            override fun onCommitCoordinate(isLock: Boolean) {
                super.onCommitCoordinate(isLock)
                showInviteDialog(2, isLock)
            }

            override fun onShowCommit() {
                KLog.i(TAG, "onShowCommit()")
                if (null != menuItem) {
                    menuItem?.isVisible = true
                }
            }

            // Runs once the checklist fragment has its task. It adopts the template flag and task
            // id, passes the id to the error fragment, and starts or hides cooperation according
            // to _allowCooperate.
            override fun onInitFinished(result: CruiseLiveTaskResult?, _allowCooperate: Boolean?) {
                isTemplate = result?.isTemplate ?: isTemplate
                mTaskId = result?.taskId
                KLog.i(TAG, "onInitFinished(taskId:${result?.taskId},templateTag:${isTemplate},_allowCooperate:$_allowCooperate)")
                // For plan sessions (planDetailId not -1) the task id becomes planTaskId. toInt
                // throws if the id is not numeric.
                result?.taskId?.apply {
                    if (planDetailId != -1) {
                        planTaskId = this.toInt()
                    }
                }
                mErrorFragment?.setPlanInfos(result?.taskId, shopId)
                allowCooperate = _allowCooperate

                initCoordinate()
                // With no shop object yet, one is built from the task's dept id (-1 when absent)
                // and dept name, and the header shows that name.
                if (null == mShopListObj) {
                    mShopListObj = ShopListObj()
                    mShopListObj?.id = result?.deptId ?: -1
                    mShopListObj?.setName(result?.deptName)
                    getShopNameTv()?.text = mShopListObj?.name
                }
            }

            // Raises the skip flag for the timing observer, clears the error list, and empties the
            // search box and its clear button.
            override fun onTemplateChanged() {
                isTemplateChanged = true
                if (mErrorFragment != null) {
                    mErrorFragment?.clear()
                }
                binding.etScreenTextWord.setXEditTextContent("")
                binding.etScreenTextWord.hideXButton(true)

            }

            override fun initHistoryVideo(startTime: String?, endTime: String?, deviceId: String?, aiExecuteDateBean: AiExecuteDateBean?) {}
            override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {}
            // Replaces the elapsed-time text of the active statistics view with the synced value.
            override fun onPageTimeSync(seconds: Long) {
                super.onPageTimeSync(seconds)
                KLog.i(TAG, "onPageTimeSync($seconds)")
                if (isFromIntrospection) { /*  本次用时  */
                    binding.introspectionStaticsView.setTaskTime(DateChangeUtils.formatSecondsTime(seconds
                    ))
                } else {
                    binding.cruiseStaticsView.setTaskTime( DateChangeUtils.formatSecondsTime(seconds
                    ))
                }

            }

            override fun onFailPictureSuccesss(position: Int, createTime: String?) {

            }

            override fun returnLiving() {}

        })
        // Unlike the checklist fragment, the error fragment is not looked up in the fragment
        // manager; a new one is created whenever this field is null.
        if (mErrorFragment == null) {
            mErrorFragment = CruiseErrorFragment.getInstance(applicationContext, isTemplate, templateId, isFromNotification, mShopListObj, pList, null, null, mTaskId, shopId, 0)
            // Uses the planTaskId known at this point; onInitFinished later sends the real task
            // id.
            mErrorFragment?.setPlanInfos(planTaskId.toString(), shopId)
            addFragment(R.id.cruise_video_error_frame_layout, mErrorFragment, false)
        }
        mErrorFragment?.setCallBack(object : CruiseErrorFragment.ICruiseShopFragmentCallBack {
            override fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
                showStandardDialog(standardBean, standardDesc, hasIssueLight)
            }

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                showRuleDialog(data)
            }


            override fun onQuickPhoto(transform: String?, bundle: Bundle?) {

            }

            // Photos taken from the error list use the shop object's id as the check task id (0
            // when it has none) and leave out the elapsed-time extra that the checklist path adds.
            override fun onClickPhoto(view: View?, transform: String?, photoBundle: Bundle?) {
                if (CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                val bundle = photoBundle ?: Bundle()
                bundle.putString("data", mShopListObj?.name)
                if (null != mShopListObj) {
                    bundle.putInt("checktask_id", mShopListObj?.id ?: 0)
                }
                showSayDialog(bundle)

            }

            override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {
            }

            override fun onFailPictureSuccesss(position: Int, createTime: String?) {
            }

        })
        // Locked closed, the drawer cannot be swiped open. Only the programmatic openDrawer in
        // triggleErrorList opens it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Runs in a main-thread coroutine. With cooperation on, it shows the count badge and starts
     * the socket service; with cooperation off, it hides all three avatars and the badge.
     */
    private fun initCoordinate() {
        KLog.i(TAG, "initCoordinate() ：$allowCooperate")
        lifecycleScope.launch(Dispatchers.Main) {
            if (allowCooperate == true) {
                getHeadCountTv()?.visibility = View.VISIBLE
                startSocketService()
            } else {
                getHeadFirstIv()?.visibility=View.GONE
                getHeadSecondIv()?.visibility=View.GONE
                getHeadThirdIv()?.visibility=View.GONE
                getHeadCountTv()?.visibility=View.GONE
            }
        }

    }


    /**
     * Acts as a toggle: when the drawer is closed it opens and reloads the error list for the
     * given status, and when it is open it closes and the type is ignored.
     */
    private fun triggleErrorList(type: Int) {
        if (!binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(type,isTemplate)
        } else {
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * 自定义标准
     */
    private fun showStandardDialog(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        // The dialog is created once, loaded with new data on every call and shown anchored to
        // mToolbar.
        if (null == mStandardPopWindow) {
            mStandardPopWindow = ProblemStandardBottomDialog(this)
        }
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)
        mStandardPopWindow?.show(mToolbar)
    }

    /**
     * The dialog is reused, and each time it gets the item's rule text and related items, copied
     * into a mutable list.
     */
    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        if (null == mRuleDialog) {
            mRuleDialog = RelateItemBottomDialog(this)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        mRuleDialog?.show()

    }


    /**
     * The dialog is created once with the mode at that moment; later calls only replace its
     * bundle.
     */
    private fun showSayDialog(bundle: Bundle) {
        if (null == mSayDialog) {
            mSayDialog = CruisePhotoBottomDialog(this,isFromIntrospection=isFromIntrospection)
        }
        mSayDialog?.setData(bundle)
        mSayDialog?.show()
    }

    /*
    获取协作列表
     */
    @SuppressLint("LongLogTag")
    internal fun getInviteList() {
        // Posts the task id as a JSON body. On success, cooperators is replaced only when the
        // response is non-empty, so an empty or null response keeps the previous list.
        KLog.i(TAG, "getInviteList() ~")

        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", mTaskId)
        params.applicationJson()
        CruiseShopApi.getInstance().getUnionInvitedList(params, object : OnResponseCallback<List<Cooperator>?>() {
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
            }

            override fun onStart() {

            }

            override fun onSuccess(data: List<Cooperator>?) {
                Log.d(TAG, "getInviteList onSuccess:===>size:${data?.size}")
                data?.apply {
                    if (isNotEmpty()) {
                        cooperators = ArrayList()
                        cooperators?.addAll(this)
                    }

                }
                // The avatar row is built from the raw response, so an empty response clears the
                // avatars even though cooperators keeps its old entries.
                refreshHeadCo(data)

                // An invite dialog that is already open is refreshed with the current cooperator
                // list.
                if (inviteDialog?.isShow() == true) {
                    KLog.i(TAG, "inviteDialog?.setData(mTaskId:$mTaskId,cooperators:${cooperators.toString()})")
                    inviteDialog?.setData(mTaskId, cooperators)
                }

            }

        })
    }

    /**
     * Back handling runs in order: hide the sign fragment if it is visible, otherwise close the
     * error drawer if it is open, otherwise ask for confirmation before leaving.
     */
    private fun onBackClicked() {
        if (signDialogFragment != null && signDialogFragment!!.isVisible) {
            menuItem?.isVisible = true
            hideFragment(signDialogFragment)
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // With the drawer open, triggleErrorList only closes it, so -1 is not used.
            triggleErrorList(-1)
        } else {
            if (dialog == null) {
                dialog = MaterialDialog(this)
            }
            dialog?.setMessage(getString(R.string.cruise_video_quit_confirm))
                    ?.setTitle(R.string.create_order_tip)
                    ?.setCancelable(true)
                    ?.setNegativeButton(R.string.cruise_shop_continue) { dialog?.dismiss() }
                    ?.setPositiveButton(R.string.cruise_shop_exit, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog?.dismiss()
                            // On exit, barcodeRemoveLunch runs on the IO dispatcher when both ids
                            // are known, and finish() is posted back to the UI thread after that
                            // call.
                            lifecycleScope.launch(Dispatchers.IO) {
                                if (shopId != null && mTaskId != null) {
                                    cruiseShopFragment?.barcodeRemoveLunch(shopId ?: "", mTaskId
                                            ?: "", null)
                                }
                                runOnUiThread { finish() }
                            }

                        }
                    })

            dialog?.show()
        }
    }

    /**
     * Both timers pause unless the checklist fragment reports background sync, the mode set before
     * the camera and photo dialogs open, so time keeps counting during capture.
     */
    override fun onPause() {
        super.onPause()
        if (cruiseShopFragment?.isSyncBackGround() == false) {
            binding.cruiseStaticsView?.pause()
            binding.introspectionStaticsView?.pause()
        }
        // A finishing activity releases location in onPause; the isDestroy flag makes the call in
        // onDestroy do nothing.
        if (isFinishing) {
            destroyLocation()
        }
    }

    /**
     * Both statistics views are resumed whatever the mode; the hidden one also receives the call.
     */
    override fun onResume() {
        super.onResume()
        binding.cruiseStaticsView?.resume()
        binding.introspectionStaticsView?.resume()
    }


    /**
     * Stops the coordination socket service if it is running and releases the photo dialog once
     * the base teardown has run.
     */
    override fun onDestroy() {
        binding.cruiseStaticsView?.onDestroy()
        super.onDestroy()
        destroyLocation()

        if (ServiceUtils.isServiceWorking(this, CoordinateSocketService::class.java)) {
            KLog.e(TAG, "onDestory() stop Coordinate socket service()!~")
            ServiceUtils.stopWorkingService(this, CoordinateSocketService::class.java)
        }
        mSayDialog?.onDestroy()
    }


    fun destroyLocation() {
        // Later calls return at once, so LocationHelper.onDestroy runs at most once per activity.
        if (isDestroy) {
            return
        }
        val instance = LocationHelper.getInstance(this)
        instance?.onDestroy()
        isDestroy = true
    }

    /**
     * Applies a template chosen elsewhere to the header, the introspection view and the stored
     * name and id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TemplateChangeEvent?) {
        if (event != null) {
            templateTv?.text = event.templateName
            templateName = event.templateName
            binding.introspectionStaticsView.setTemplateName(event.templateName)
            templateId = event.templateId

        }
    }

    /**
     * Coordination socket messages are only logged, in an IO coroutine; they change no state here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CoordinateWsEvent?) {
        KLog.i(TAG, "receive,CoordinateWsEvent===>${event?.message}")

        if (event != null) {
            event.message?.let { message ->
                lifecycleScope.launch(Dispatchers.IO) {
                    KLog.i(TAG, "coordinate message:$message")
                }
            }
        }
    }

    /**
     * Any new-task event closes this session page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewCruiseTaskEvent?) {
        if (event != null) {
            finish()
        }
    }

    /**
     * Sets the public isTaskExpire flag; nothing else in this class changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseExpireCleanEvent?) {
        if (event != null) {
            isTaskExpire = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseBackBean?) {
        event?.apply {
            finish()
        }
    }


    /**
     * Passes the chosen contacts to the invite dialog, if it has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContactRoleEvent?) {
        event?.useList?.apply {
            inviteDialog?.roleSelect(this)
        }

    }


    override fun onClick(v: View) {
    }

    /**
     * Both menu items start hidden. action_commit appears later through onShowCommit or when the
     * sign fragment is hidden.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_two, menu)

        menuItem1 = menu.findItem(R.id.action_commit1)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setIcon(R.drawable.ico_new)
        menuItem1?.setIcon(R.drawable.ico_group_user_circle)
        menuItem?.isVisible = false
        menuItem1?.isVisible = false
        return true
    }


    /**
     * Handles the commit action: it is debounced at 600 ms and blocked while too little time has
     * passed, then routed to the invite dialog or straight to the fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            if (CommonUtils.isFastRepeatClick(600)) {
                return true
            }
            if (cruiseShopFragment != null) {
                val isOverTime: Boolean = if (!isFromIntrospection) {
                    CompanyConfigUtils.getSubmitOverTime(applicationContext)
                } else {
                    CompanyConfigUtils.getStoreSubmitOverTime(applicationContext)
                }
                // Submission is blocked until the timer reaches the configured minimum. For
                // example, a setting of 5 gives 5 * 60 * 1000 = 300000 ms. The elapsed time comes
                // from the statistics view of the current mode.
                if (isOverTime && (if (isFromIntrospection) binding.introspectionStaticsView.getTotalMillisecond() else binding.cruiseStaticsView.getTotalMillisecond()) < CompanyConfigUtils.getSubmitOverTimeTime(
                                this) * 60 * 1000) {
                    ToastUtil.showToast(applicationContext, getString(R.string.cruise_short_duration_no_submit,
                            CompanyConfigUtils.getSubmitOverTimeTime(this)))
                    return true
                }
                // With no cooperators, isMember is false and creator compares the cached user id
                // with null.
                val isMember: Boolean = (cooperators?.size ?: 0) > 0
                val creator = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
                // A creator with cooperators commits through the invite dialog in state 1;
                // everyone else calls onCommitTask with their role flags.
                if (isMember && creator) {
                    showInviteDialog(1)
                } else {
                    cruiseShopFragment?.onCommitTask(creator,isMember)
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * States used here are 0 for the default view, 1 for a creator commit and 2 for the
     * commit-coordination or locked view. The dialog is built once, and its data and state are
     * reset on every show.
     */
    internal fun showInviteDialog(state: Int = 0, lock: Boolean = false) {
        KLog.i(TAG, "showInviteDialog(state:$state,lock:$lock)")
        if (inviteDialog == null) {
            inviteDialog = CruiseInviteBottomDialog(this,isFromIntrospection, object : CruiseInviteBottomDialog.Callback {
                // After inviting, coordination mode turns on and the socket starts if cooperation
                // is allowed; the cooperator list is fetched again in every case.
                override fun onInviteNewListSuccess(userList: List<User>?) {
                    if (allowCooperate == true) {
                        cruiseShopFragment?.setCoordinateState(true, true)
                        startSocketService()
                    }

                    getInviteList()

                }

                // Confirming from the dialog commits as a member; creator status is taken again
                // from the first cooperator's creatorId.
                override fun onCommitYes(dataList: MutableList<Cooperator>?) {
                    KLog.i(TAG, "onCommitYes() size:${dataList?.size}")

                    val creator = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
                    cruiseShopFragment?.onCommitTask(creator,true)


                }

                override fun onExit() {
                    KLog.i(TAG, "onExit()~")
                    // The dialog's exit closes the activity from a main-thread coroutine.
                    lifecycleScope.launch(Dispatchers.Main) {
                        finish()
                    }


                }

                // Matches the removed user by the string form of userId, removes the last match
                // and redraws the avatars from the remaining list.
                override fun onRemoveUserId(_userId: String?) {
                    var user: Cooperator? = null
                    cooperators?.forEach {
                        if (it.userId.toString() == _userId) {
                            user = it
                        }
                    }
                    cooperators?.remove(user)
                    refreshHeadCo(cooperators?.toList())

                }

                override fun onShow() {

                }


            })
        }
        inviteDialog?.setData(mTaskId, cooperators, state, lock)
        inviteDialog?.show()
    }

    /**
     * Filled only by a non-empty getInviteList response and reduced by onRemoveUserId. Element 0
     * supplies the creatorId used for every creator check.
     */
    var cooperators: MutableList<Cooperator>? = null

    /**
     * 刷新头像列表
     */
    private fun refreshHeadCo(dataList: List<Cooperator>?) {
        // Draws the cooperator header and enforces the finished-session rules. Element 0 is never
        // shown as an avatar; the others are counted and shown.
        KLog.i(TAG, "refreshHeadCo size:${dataList?.size}")

        val size = dataList?.size ?: 0
        // More than one cooperator means coordination is active. Example: 4 cooperators show "3"
        // on the badge, the fragment is told the current user's creator status, template switching
        // is disabled, and the patrol timer is hidden for non-creators.
        if (size > 1) {
            headCountTv?.setText((size - 1).toString() + "")
            headCountTv?.setBackgroundDrawable(null)
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))
            val isCreator = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
            cruiseShopFragment?.setCoordinateState(true,isCreator)
            if (isFromIntrospection) {
                binding.introspectionStaticsView.disableTemplateClick()
            }
            if (!isCreator) {
                binding.cruiseStaticsView.showTimeView(false)
            } else {
                binding.cruiseStaticsView.showTimeView(true)
            }

        } else {
            // With one or no cooperators, the badge loses its number and shows the group icon
            // instead.
            headCountTv?.setText("")
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))
            headCountTv?.setBackgroundResource(R.drawable.ico_group_user_circle)
        }
        // out counts cooperators after element 0. Example: a size of 3 gives out = 2, so the first
        // two avatars show elements 1 and 2 and the third is hidden. More than 3 others still
        // shows only three avatars.
        val out = size - 1
        if (out > 2) {
            headFirstIv?.visibility = View.VISIBLE
            headSecondIv?.visibility = View.VISIBLE
            headThirdIv?.visibility = View.VISIBLE
            ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv,
                    R.drawable.my_face)
            ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv,
                    R.drawable.my_face)
            ImageLoader.loadCircle(this, dataList?.get(3)?.user?.thumbUrl, headThirdIv,
                    R.drawable.my_face)
        } else if (out > 1) {
            headFirstIv?.visibility = View.VISIBLE
            headSecondIv?.visibility = View.VISIBLE
            headThirdIv?.visibility = View.GONE
            ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv,
                    R.drawable.my_face)
            ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv,
                    R.drawable.my_face)
        } else if (out > 0) {
            headFirstIv?.visibility = View.VISIBLE
            headSecondIv?.visibility = View.GONE
            headThirdIv?.visibility = View.GONE
            ImageLoader.loadCircle(this@CruiseShopUnionActivity, dataList?.get(1)?.user?.thumbUrl, headFirstIv,
                    R.drawable.my_face)
        } else {
            headFirstIv?.visibility = View.GONE
            headSecondIv?.visibility = View.GONE
            headThirdIv?.visibility = View.GONE
        }

        // Runs only when other cooperators exist. It finds the current user's entry and the
        // creator's entry by scanning the whole list.
        if (out > 0) {
            var user: Cooperator? = null
            var creatorUser: Cooperator? = null
            dataList?.forEach {
                if (it?.userId == LoginUtils.getCachedUserId()) {
                    user = it
                }
                if (it?.creator == true) {
                    creatorUser = it
                }
            }
            KLog.i(TAG, "当前用户 :${user?.user?.showName} submitted:${user?.submitted.toString()}")


            // A non-creator who has already submitted sees a toast and the page closes.
            if (user?.creator != true) {
                if (user?.submitted == true) {
                    ToastUtil.showToast(this@CruiseShopUnionActivity, getString(R.string.tips_union_state_committed))
                    finish()
                }
            }

            // If the creator has locked and submitted and is someone else, the locked commit view
            // (state 2) opens.
            if (creatorUser?.locked == true) {
                if (creatorUser?.submitted == true) {
                    if (creatorUser?.userId != LoginUtils.getCachedUserId()) {
                        showInviteDialog(2, true)
                    }
                }
            }
        }


    }

    /**
     * Any result carrying CruiseCommitActivity's finish flag as true closes this page, whatever
     * the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isFinished = data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false
        KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:$isFinished")
        if (isFinished) {
            finish()
        }
    }


    /**
     * 抛出计划的状态
     */
    internal fun notifyProgressFloatWindow() {
        // Posts the session's progress with type 0. It includes the ids, result, the active view's
        // progress, and the template, plan and shop data.
        EventBus.getDefault().post(CruiseUnderwayBean(0, shopId, mTaskId, result, null, if (isFromIntrospection) binding.introspectionStaticsView.getProgress() else binding.cruiseStaticsView.getProgress(), inspectionTemplateId, planDetailId, planTaskId, mShopListObj))
    }

    /**
     * Uses the shop object's id unless that id is 0, in which case shopId is parsed (null gives
     * 0). Example: id 0 and shopId "125" gives 125. mShopListObj must be non-null, otherwise the
     * !! throws.
     */
    val validShopId: Int
        get() = if (mShopListObj?.id == 0) {
            shopId?.toInt() ?: 0
        } else {
            mShopListObj?.id!!
        }

    public fun getShopId(): String? {
        return shopId
    }

    public fun getResult(): CruiseLiveTaskResult? {
        return this.result
    }

    public fun setResult(result: CruiseLiveTaskResult?) {
        this.result = result
    }

    var isTaskExpire: Boolean = false

    public fun setShopId(shopId: String?) {
        this.shopId = shopId
    }

    /**
     * Other components can read or replace the capture handler; the capture button passes whatever
     * is stored at the time of the click.
     */
    public fun getRxBusDisposable(): RxBusResultDisposable<CameraVideoResultEvent?>? {
        return this.rxBusDisposable
    }

    public fun setRxBusDisposable(rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent?>?) {
        this.rxBusDisposable = rxBusDisposable
    }

    /**
     * initCoordinate and onInitFinished reach the header views through these accessors.
     */
    fun  getShopNameTv():AppCompatTextView?{
        return this.shopNameTv
    }

    fun  setShopNameTv(shopNameTv: AppCompatTextView?){
        this.shopNameTv = shopNameTv
    }

    fun  getTemplateTv():AppCompatTextView?{
        return this.templateTv
    }

    fun  setTemplateTv(templateTv: AppCompatTextView?){
        this.templateTv = templateTv
    }

    fun  getHeadFirstIv():ImageView?{
        return this.headFirstIv
    }

    fun  setHeadFirstIv(headFirstIv: ImageView?){
        this.headFirstIv = headFirstIv
    }

    fun  getHeadSecondIv():ImageView?{
        return this.headSecondIv
    }

    fun  setHeadSecondIv(headSecondIv: ImageView?){
        this.headSecondIv = headSecondIv
    }

    fun  getHeadThirdIv():ImageView?{
        return this.headThirdIv
    }

    fun  setHeadThirdIv(headThirdIv: ImageView?){
        this.headThirdIv = headThirdIv
    }

    fun  getHeadCountTv():CircleTextView?{
        return this.headCountTv
    }

    fun  setHeadCountTv(headCountTv: CircleTextView?){
        this.headCountTv = headCountTv
    }

    companion object {

        private const val TAG = "CruiseShopUnionActivity"

        /**
         * The intent extra key that initViews reads for the starting template flag.
         */
        const val EXTRA_IS_TEMPLATE = "is_template"

    }


}
