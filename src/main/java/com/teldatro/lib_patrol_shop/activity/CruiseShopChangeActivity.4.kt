package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldatro.event.TrackReportEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.getInstance
import com.teldatro.lib_patrol_shop.fragment.goTempAlbum
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.fragment.TakeNameDialogFragment
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

/**
 * Screen for one shop inspection. It hosts the shop fragment in the main area and the
 * error/unfinished list in a locked side drawer.
 */
class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    private lateinit var binding: ActivityCruiseShopChangeBinding
    private var mShopListObj: ShopListObj? = null
    private var mTaskId:String? = null
    private var isTemplate:Int = 0
    private var templateId:String? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var result: CruiseLiveTaskResult? = null
    private var isHistory  = false
    private var isFirstCreate = false
    private var isFromTakePhoto = false
    private var shopNameTv: AppCompatTextView? = null
    private var templateTv: AppCompatTextView? = null
    private var address: String? = null
    private var filePath: String? = null

    private var menuMoreIv: ImageView? = null

    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1
    private var shopId:String? = ""
    private var allowCooperate:Boolean? = false

    private var signDialogFragment: TakeNameDialogFragment? = null
    private var categoryIds:String? = null
    private var isPlanWithTemplate: Boolean = false

    var cruiseShopFragment: CruiseShopNewFragment? = null
    private var parentList:List<SubscribeEntity>? = ArrayList()
    var checkType = 0
        private set

    private var isTemplateChanged = false
    private var templateName: String = ""
    private var configSnapBean: ConfigSnap? = null
    private var cruiseConfig: CruiseCommonConfig? = null
    // 简易模式相关
    private var isSimpleMode = false
    private lateinit var dialogManager: CruiseDialogManager

    // 显示模式
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    //自动收起品类列表
    private var isAutoCloseCategory = true

    //吸顶搜索
    private var isFixedSearch = false


    /**
     * Reads the launch extras and checks privileges. It then builds the header, creates or reuses
     * both fragments and wires their callbacks.
     */
    override fun initViews() {
        KLog.i("CShopChangeActivity","initViews()~")

        dialogManager = CruiseDialogManager(this)
        shopId = intent.getStringExtra("INTENT_SHOP_ID")
        isHistory = intent.getBooleanExtra("boolean",false)
        address = intent.getStringExtra("tab_message")
        filePath = intent.getStringExtra("picture")

        // The default is the field's initial value, 0, so a missing extra means not a template.
        isTemplate = intent.getIntExtra("is_template", isTemplate)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        result = intent.getSerializableExtra("data") as CruiseLiveTaskResult?

        planDetailId = intent?.extras?.getInt("planDetailId",-1)?:-1
        planTaskId = intent?.extras?.getInt("planTaskId",-1)?:-1
        checkTaskId = intent?.extras?.getInt("checktask_id",-1)?:-1
        inspectionTemplateId = intent?.extras?.getInt("template_id",-1)?:-1

        // With no "template_id" extra this is the string "-1". It is later overwritten if a task
        // result was passed.
        templateId = inspectionTemplateId.toString()
        isPlanWithTemplate = intent?.extras?.getBoolean("plan.with.templateid") ?:false
        categoryIds = intent?.extras?.getString("template_category_id" )
        templateName = intent?.extras?.getString("template_name" ) ?: ""

        checkType = intent?.extras?.getInt("type") ?: 0

        KLog.i("CShopChangeActivity","initViews()# get isTemplate:$isTemplate,categoryId:$categoryIds,planTaskId:$planTaskId,checkTaskId:$checkTaskId,templateId:$templateId,isPlanWithTemplate:$isPlanWithTemplate")

        // When the dialog completes, the coordinate state and socket service start only if
        // cooperation was allowed. The invite list is requested in every case.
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
        menuMoreIv?.setOnClickListener {
            // A repeat tap within 600 ms is ignored, so the popup is not opened twice.
            if (CommonUtils.isFastRepeatClick(600L)) return@setOnClickListener
            showMorePopupWindow(mTitleLayout)
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR_MORE.pageId,StatisticModuleNameId.BP_SCENE_TOUR_MORE.pageName,BuriedPointEventType.Click)
        }
        setCustomHeaderLayout(headerView)

        val cslRight: ConstraintLayout = headerView.findViewById(R.id.csl_right)
        cslRight.visibility = View.VISIBLE
        // The AI template icons replace the plain album icon only when live pre-analysis is
        // enabled and checkType is 0. Both icons open the same template album.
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

        // finish() only asks for the activity to close, so the setup below still runs in this
        // call. checkType 0 needs SHOP_INSPECTION and checkType 2 needs SHOP_INTROSPECTION; other
        // types are not checked here.
        if (checkType == 0 && !LoginUtils.isPrivileges("SHOP_INSPECTION")) {
            ToastUtil.showToast(applicationContext, R.string.no_xcxd_privileges)
            finish()
        } else if (checkType == 2 && !LoginUtils.isPrivileges("SHOP_INTROSPECTION")) {
            ToastUtil.showToast(applicationContext, R.string.no_permissions)
            finish()
        }
        mTaskId= intent.extras?.getString("id")
        isFromTakePhoto = intent.extras?.getBoolean("FROM") ?: false
        // A launch from taking a photo counts as a first creation. onTemplateChanged also sets
        // this flag.
        isFirstCreate = isFromTakePhoto
        WaterConfigUtils.addPageWaterMark(mContext, 29,binding.tvWaterMark)

        // A passed task result wins over the intent extras for task id, template flag, template id
        // and parent list. The title is replaced only for a template task with a non-empty name. A
        // shop object is built from its coordinates only when none was passed.
        if(result!=null){
            mTaskId = result!!.taskId
            isTemplate = result!!.isTemplate!!
            templateId = result!!.templateId
            parentList =  result!!.parentViewShopBoList
            KLog.i("CShopChangeActivity","get data from bundle  isTemplate:$isTemplate,tempId =$templateId parentList:$parentList")
            if(isTemplate == 1 && !TextUtils.isEmpty(result!!.templateName)){
                title = result!!.templateName
            }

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

        // The fragment manager may already hold a restored fragment after recreation. Only a newly
        // created fragment gets the docker view and plan infos and is added. The callback below is
        // set in both cases.
        cruiseShopFragment = supportFragmentManager.findFragmentById(R.id.cruise_shop_fragment_container) as CruiseShopNewFragment?
        if(cruiseShopFragment==null) {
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

        cruiseShopFragment?.setCallBack(object: ICruiseShopFragmentCallBack {

            override fun onInitFinished(retbean: CruiseLiveTaskResult?, allowCooperate: Boolean?) {
                // A null result keeps the current template flag, but mTaskId is still replaced,
                // even by null.
                var templateTag = retbean?.isTemplate ?: isTemplate
                isTemplate = templateTag
                mTaskId = retbean?.taskId
                KLog.i("CShopChangeActivity", "onInitFinished(taskId:$retbean?.taskId,templateTag:$templateTag" +
                    ",_allowCooperate:$allowCooperate)")
                val taskId = retbean?.taskId
                // The task id from the server replaces planTaskId only inside a plan, that is when
                // planDetailId is not -1. Outside a plan, planTaskId stays as read from the
                // intent.
                if (taskId != null && planDetailId != -1) {
                    planTaskId = taskId.toInt()
                }

                mErrorFragment?.setPlanInfos(retbean?.taskId,shopId)
                this@CruiseShopChangeActivity.allowCooperate = allowCooperate
                initCoordinate()
                // When no shop was passed in, one is built from the returned department. Its id is
                // -1 if none came back, and the header name is refreshed.
                if(mShopListObj == null){
                    mShopListObj=  ShopListObj()
                    mShopListObj?.id = retbean?.deptId ?:  -1
                    mShopListObj?.name = retbean?.deptName
                    this@CruiseShopChangeActivity.shopNameTv?.text = mShopListObj?.name
                }
            }

            // A template switch clears the error list and the search text and marks the next load
            // as a first creation.
            override fun onTemplateChanged() {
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

            // Simple mode counts time in the bottom docker view, classic mode in the statistics
            // view. onClickPhoto uses the same choice for LEAVE_TIME.
            override fun getPageTime(): Int {
                return if (isSimpleMode) {
                    binding.bottomDockerView.totalMillisecond
                } else {
                    binding.cruiseStaticsView.totalMillisecond
                }
            }

            override fun returnLiving() {

            }

            override fun onHideOther() {
                // The commit menu comes back only when the sign dialog was actually showing and
                // gets hidden.
                if(signDialogFragment != null && signDialogFragment!!.isVisible){
                    menuMoreIv?.visibility = View.VISIBLE
                    hideFragment(signDialogFragment)
                }


            }

            override fun onQuickPhoto(currentUri: String?, bundle: Bundle) {
                KLog.i("CShopChangeActivity","onQuickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
            }

            override fun onClickPhoto(currentUri: String?, bundle: Bundle) {
                KLog.i("CShopChangeActivity","onClickPhoto~ neePicUpload:${bundle.getInt("need_pic_upload")}")
                // Taps within 100 ms of the previous one are dropped so that only one say dialog
                // opens.
                if(CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                bundle.putString("data", mShopListObj?.name)
                // "checktask_id" carries the shop id from the intent when one was given. Otherwise
                // it carries the id of the shop object; when neither exists the key is not set.
                if(!TextUtils.isEmpty(shopId)){
                    shopId?.let { bundle.putInt("checktask_id", it.toInt()) }
                }else {
                    mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                }

                cruiseShopFragment?.openSyncBackGround()
                val stayTime = if (isSimpleMode) {
                    binding.bottomDockerView.totalMillisecond
                } else {
                    binding.cruiseStaticsView.totalMillisecond
                }
                bundle.putLong("LEAVE_TIME", stayTime.toLong())
                showSayDialog(bundle)

            }

            override fun onCommitCoordinate(isLock: Boolean) {
                super.onCommitCoordinate(isLock)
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
                // argument is 10 in simple mode and 11 otherwise.
                if (binding.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
                    binding.drawerLayout?.closeDrawers()
                } else {
                    binding.drawerLayout?.openDrawer(Gravity.RIGHT)
                    mErrorFragment?.refreshData(
                        2,
                        isTemplate,
                        CruiseErrorNewFragment.PAGE_TYPE_UNFINISH,
                        if (isSimpleMode) 10 else 11
                    )
                }
            }

            override fun onShowStandardPics(
                dbShopId: String?,
                dbShopName: String?,
                standardBean: ShopStandardBean?,
                standardDesc: String?,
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

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                showRuleDialog(data)
            }

            override fun initHistoryVideo(
                beginTime: String?,
                stoptime: String?,
                deviceId: String?,
                aiExecuteDateBean: AiExecuteDateBean?
            ) {
            }

            override fun playHistoryVideo(
                deviceId: String?,
                startTime: String?,
                endTime: String?
            ) {
            }

            override fun onTransferVideo(
                selVideoIndex: Int,
                srcVideoIndex: Int,
                deviceId: String?
            ) {
                super.onTransferVideo(selVideoIndex, srcVideoIndex, deviceId)
            }

            override fun onFailPictureSuccesss(currentFailItem: Int, time: String?) {
            }

            override fun onCruiseConfigUpdate(config: CruiseCommonConfig?) {
                super.onCruiseConfigUpdate(config)
                cruiseConfig = config
                // Each personalized setting keeps its current value when the config or field is
                // null. isSimpleMode is assigned before iSimpleChangeViewState() reads it. Each
                // value is stored in EasyDataStore and then pushed to the fragment.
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
                super.onPageTimeSync(taskTime)
                KLog.i("CShopChangeActivity", "onPageTimeSync($taskTime)")
                // Timer text is pushed only when no required total duration is set. Both views are
                // updated so that switching modes shows the same time.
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

        if(mErrorFragment==null){
            mErrorFragment =
                CruiseErrorNewFragment.getInstance(applicationContext,isTemplate, templateId, isHistory, mShopListObj,parentList,null,null, mTaskId, shopId,checkType)
            // planTaskId is "-1" here when no plan extra was passed. onInitFinished later replaces
            // this with the real task id.
            mErrorFragment?.setPlanInfos(planTaskId.toString(), shopId)
            addFragment(R.id.cruise_video_error_frame_layout, mErrorFragment,false)
        }
        mErrorFragment?.setCallBack(object: CruiseErrorNewFragment.ICruiseShopFragmentCallBack {

            override fun onQuickPhoto(currentUri: String?, bundle: Bundle) {
            }
            override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?) {

            }
            override fun onClickPhoto(view: View?, path: String?, bundle: Bundle) {
                if(CommonUtils.isFastRepeatClick(100)) {
                    return
                }
                bundle.putString("data", mShopListObj?.name)
                mShopListObj?.let { bundle.putInt("checktask_id", it.id) }
                showSayDialog(bundle)
            }
            override fun onShowStandardPics(
                dbShopId: String?,
                dbShopName: String?,
                standardBean: ShopStandardBean?,
                standardDesc: String?,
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

            override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
                showRuleDialog(data)
            }

            override fun onFailPictureSuccesss(currentFailItem: Int, time: String) {
            }
        })
        // 限制侧滑
        var drawerLockMode = 1
        binding.drawerLayout.setDrawerLockMode(drawerLockMode)
        // History views are not reported as a scene tour visit.
        if(!isHistory) {
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR.pageName,
                BuriedPointEventType.Common
            )
        }
    }

    companion object
}
