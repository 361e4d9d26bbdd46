package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseDetailConfig
import com.teldatro.lib_patrol_shop.configs.CruiseLeftConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.UnFinishExamineDialog
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.lorletia.business.data.modle.UserToken
import com.socks.library.KLog
import java.io.Serializable
import com.teldatro.lib_patrol_shop.fragment.postDetailListSuccess as applyDetailList

/**
 * The older check fragment of the video and union patrol screens: the template's categories on the
 * left and their check items on the right (`CruiseLeftConfig` / `CruiseDetailConfig` over the
 * linkage list). It finds or creates the patrol task, loads its detail, saves each item's status and
 * pictures, and leads to the commit screen. `CruiseErrorFragment` is its sibling (same presenter and
 * view interface); its split files hold the detail, error, delete, merge and commit steps.
 */
class CruiseShopChangeFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopChangeBinding>(),
    ICruiseShopView {

    /** The host's hook: an item's status changed (the video screen stops its live play). */
    interface UpdateStatusCallBack {
        fun update()
    }

    interface ICruiseShopFragmentCallBack {
        fun onQuickPhoto(transform: String?, bundle: Bundle)
        fun onClickPhoto(transform: String?, bundle: Bundle)
        fun onPageTimeSync(seconds: Long) {}
        fun onInitFinished(result: CruiseLiveTaskResult?, allowCooperate: Boolean?)
        fun onTemplateChanged()
        fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?)
        fun onShowCommit()
        fun returnLiving()
        fun onHideOther()
        fun onShowRuleDescription(data: CruiseShopDBviewListObj?)
        fun initHistoryVideo(startTime: String?, endTime: String?, deviceId: String?, aiExecuteDateBean: AiExecuteDateBean?)
        fun onFailPictureSuccesss(position: Int, createTime: String?)
        fun getPageTime(): Int = 0
        fun onShowStandardPics(standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean)
        fun onMasterCommit() {}
        fun onCommitCoordinate(isLock: Boolean = false) {}
    }

    companion object {
        private const val TAG = "CSChangeFragment"

        /**
         * [checkType] 0 shop patrol, 1 video patrol. [updateStatusCallBack] is kept on the instance
         * (it is no argument: a recreated fragment gets none).
         */
        @JvmStatic
        fun getInstance(
            isTemplate: Int, templateId: String?, isHistory: Boolean, shop: ShopListObj?,
            parentList: List<SubscribeEntity>?, message: String?, bundlePicture: String?, taskId: String?,
            shopId: String?, checkType: Int, checkTaskId: Int, isFromIntrospection: Boolean,
            updateStatusCallBack: UpdateStatusCallBack?
        ): CruiseShopChangeFragment {
            val fragment = CruiseShopChangeFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_TAG_TYPE", isTemplate)
            bundle.putInt("type", checkType)
            bundle.putString("id", taskId)
            bundle.putString("extra_id", templateId)
            bundle.putString("INTENT_SHOP_ID", shopId)
            bundle.putBoolean("boolean", isHistory)
            bundle.putString("tab_message", message)
            bundle.putString("picture", bundlePicture)
            bundle.putInt("checktask_id", checkTaskId)
            bundle.putBoolean("is_from_introspection", isFromIntrospection)
            bundle.putSerializable("shop_list", shop)
            bundle.putSerializable("list", parentList?.let { ArrayList(it) } as Serializable?)
            fragment.arguments = bundle
            fragment.updateStatusCallBack = updateStatusCallBack
            return fragment
        }
    }

    @set:JvmName("setCallBackValue") var callBack: ICruiseShopFragmentCallBack? = null
    var updateStatusCallBack: UpdateStatusCallBack? = null
    var mCruiseViewModel: CruiseShopViewModel? = null
    var mShopListObj: ShopListObj? = null
    var cruiseShopObj: CruiseShopObj? = null
    var primaryAdapterConfig: CruiseLeftConfig? = null
    var secondaryAdapterConfig: CruiseDetailConfig? = null
    var parentList: MutableList<SubscribeEntity>? = arrayListOf()
    var parentPosition = 0
    var detailMap: HashMap<String?, MutableList<CruiseShopDBviewListObj>?>? = hashMapOf()
    var mDataList: MutableList<ElemeGroupedItem>? = arrayListOf()
    var unfinishPosition = 0
    var cruseTempResultList: MutableList<PhotoInfo> = mutableListOf()
    var allowCooperate: Boolean? = false
    var taskId: String? = null
    var shopId: String? = null
    var templateId: String? = null
    var templateName: String? = null
    var isTemplate = 0
    var checkType = 0
    var isHistory = false
    var isFromIntrospection = false
    var address: String? = null
    var filePath: String? = null
    @set:JvmName("setNameValue") var name: String = ""
    var detailPosition = 0
    private var planInfo = CruisePlanInfo()
    private var isCoordinate: Boolean? = false
    private var isMaster = false
    private var isSyncBackGround = false

    override fun createPresenter(): CruiseShopPresenter = CruiseShopPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCruiseViewModel = ViewModelProvider(requireActivity())[CruiseShopViewModel::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getArgumentParams()
        CruiseSimpleUtils.clearDragCruise(requireContext())
        getCheckPointsDetail()
    }

    private fun getArgumentParams() {
        val bundle = arguments ?: return
        isTemplate = bundle.getInt("INTENT_TAG_TYPE", 0)
        checkType = bundle.getInt("type", 0)
        taskId = bundle.getString("id")
        templateId = bundle.getString("extra_id")
        shopId = bundle.getString("INTENT_SHOP_ID")
        isHistory = bundle.getBoolean("boolean", false)
        address = bundle.getString("tab_message")
        filePath = bundle.getString("picture")
        isFromIntrospection = bundle.getBoolean("is_from_introspection", false)
        mShopListObj = bundle.getSerializable("shop_list") as ShopListObj?
        @Suppress("UNCHECKED_CAST")
        (bundle.getSerializable("list") as List<SubscribeEntity>?)?.let { parentList = it.toMutableList() }
        if (shopId.isNullOrEmpty()) shopId = mShopListObj?.id?.toString()
    }

    override fun initialize() {
        primaryAdapterConfig = CruiseLeftConfig()
        secondaryAdapterConfig = CruiseDetailConfig(requireActivity(), shopId?.toIntOrNull() ?: (mShopListObj?.id ?: 0),
            checkType, detailCallback)
        binding.cruiseShopLayoutStateView.showLoading()
        binding.cruiseShopAdd.setOnClickListener { callBack?.onHideOther() }
    }

    /** A task given by the caller is opened; otherwise the shop's running task, else a new one. */
    fun getCheckPointsDetail() {
        val id = taskId?.toIntOrNull() ?: -1
        if (isHistory || id > 0 || !shopId.isNullOrEmpty()) {
            presenter.getCruiseLiveTask(context, this, shopId, checkType, false, planInfo.planDetailId, planInfo.planTaskId, id)
        } else {
            createCruiseTask()
        }
    }

    private fun createCruiseTask() {
        presenter.createLiveCheckTask(requireContext(), this, null, shopId, checkType, address, filePath,
            planInfo.planDetailId, planInfo.planTaskId, planInfo.checkTaskId,
            templateId?.toIntOrNull() ?: planInfo.inspectionTemplateId, null, null, null)
    }

    fun setCallBack(callBack: ICruiseShopFragmentCallBack?) {
        this.callBack = callBack
    }

    fun setPlanInfos(planDetailId: Int, planTaskId: Int, checkTaskId: Int, inspectionTemplateId: Int,
                     templateName: String?, isFromIntrospection: Boolean, isFromTakePhoto: Boolean) {
        planInfo = CruisePlanInfo(planDetailId, planTaskId, checkTaskId, inspectionTemplateId, templateName,
            isFromTakePhoto, inspectionTemplateId > 0)
        this.templateName = templateName
        this.isFromIntrospection = isFromIntrospection
        if (inspectionTemplateId > 0) templateId = inspectionTemplateId.toString()
    }

    /** Filters the check items by name (the search field of the host). */
    fun setName(name: String) {
        this.name = name
        secondaryAdapterConfig?.checkKeyWords = name
        updateRecyclerView()
    }

    fun setCoordinateState(isCoordinate: Boolean? = false, isMaster: Boolean = false) {
        this.isCoordinate = isCoordinate
        this.isMaster = isMaster
        updateRecyclerView()
    }

    fun openSyncBackGround() {
        isSyncBackGround = true
    }

    fun isSyncBackGround(): Boolean = isSyncBackGround

    fun refreshImages() {
        mCruiseViewModel?.detailList?.postValue(mDataList)
    }

    fun clearDragCruise() {
        CruiseSimpleUtils.clearDragCruise(requireContext())
    }

    /**
     * The union screen's quit (its exit dialog, off the main thread): the patrol left at
     * [shopId] / [taskId] no longer keeps its float-window drag state, the screen closes, then [onDone] runs.
     */
    suspend fun barcodeRemoveLunch(shopId: String, taskId: String, onDone: (() -> Unit)?) {
        KLog.i(TAG, "barcodeRemoveLunch(shopId:$shopId, taskId:$taskId)")
        val host = activity ?: return
        CruiseSimpleUtils.clearDragCruise(host)
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            host.finish()
            onDone?.invoke()
        }
    }

    /** An AI warning's link: scrolls to the check item of that view shop id. */
    fun suspendLink(startTime: String?, dbviewshopId: Int, deviceId: Int, groupId: Int) {
        KLog.i(TAG, "suspendLink($startTime, $dbviewshopId, $deviceId, $groupId)")
        secondaryAdapterConfig?.isFromSuspendLink = true
        val index = mDataList?.indexOfFirst { !it.isHeader && it.info?.viewShopId == dbviewshopId.toString() } ?: -1
        if (index >= 0) binding.linkage.scrollToPosition(index)
    }

    fun getParentRealPosition(id: String?): Int {
        val list = parentList ?: return 0
        val index = list.indexOfFirst { it.id == id }
        if (index >= 0) return index
        list.add(SubscribeEntity().apply { this.id = id })
        return list.size - 1
    }

    /** Rebuilds the linkage list: each category, then its items (filtered by the search name). */
    fun updateRecyclerView() {
        val parents = parentList ?: return
        val list = mDataList ?: return
        list.clear()
        for (parent in parents) {
            val items = detailMap?.get(presenter.getIsTemplate(parent.id, isTemplate))
                ?.filter { name.isEmpty() || it.viewShopName?.contains(name) == true }
            if (name.isNotEmpty() && items.isNullOrEmpty()) continue
            list.add(ElemeGroupedItem(requireContext(), parent))
            items?.forEach { list.add(ElemeGroupedItem(it)) }
        }
        secondaryAdapterConfig?.setIsTemplate(isTemplate)
        binding.linkage.init(list, primaryAdapterConfig, secondaryAdapterConfig, isTemplate == 1, false, false, false)
        mCruiseViewModel?.detailList?.postValue(list)
    }

    /** Brings the first item not done yet to the top. */
    fun scrollToUndoneItem() {
        val index = mDataList?.indexOfFirst { !it.isHeader && it.info?.isComplete == false } ?: -1
        if (index >= 0) {
            unfinishPosition = index
            binding.linkage.scrollToPosition(index)
        }
    }

    fun handleErrorCode(resultCode: String?, errorMessage: String?) {
        KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage")
        if ("RECORD_CHANGED" != resultCode && "RECORD_CHANGED" != errorMessage) {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, CruiseShopUtils.convertSuccessError(resultCode, errorMessage, resources))
        } else {
            presenter.postDetailListByOk(taskId)
        }
    }

    /** Sends the shop's address with the task (the location update after the address is known). */
    fun reportLocationToServer() {
        if (!taskId.isNullOrEmpty()) {
            presenter.updateLiveCheck(taskId = taskId, templateId = templateId, address = address)
        }
    }

    /** The commit: every item must be done (else the unfinished dialog), then the commit screen. */
    fun onCommitTask(creator: Boolean = true, isMember: Boolean? = false) {
        if (CommonUtils.isFastRepeatClick(1000)) return
        val undone = mDataList?.filter { !it.isHeader && it.info?.isComplete == false }?.mapNotNull { it.info }
            ?.distinctBy { it.viewShopId } ?: emptyList()
        if (undone.isNotEmpty()) {
            unfinishPosition = mDataList?.indexOfFirst { !it.isHeader && it.info?.isComplete == false } ?: 0
            val dialog = UnFinishExamineDialog(requireActivity(), checkType, taskId, callBack = CruiseShopCheckCallBack(this, isMember == true))
            dialog.setData(undone.toMutableList(), cruiseShopObj?.config)
            dialog.show()
            return
        }
        if (isMember == true) {
            val params = OkHttpRequestParams()
            params.addBodyParameter("taskId", taskId)
            params.applicationJson()
            CruiseShopApi.getInstance().submitCooperator(params, SubmitCruiseCommitCallback(creator, this))
        } else {
            checkOutWorkingTime(isCoordinate)
        }
    }

    fun checkOutWorkingTime(isCoordinate: Boolean? = false) {
        openSyncBackGround()
        val state = CruiseTaskState(shopId = shopId, checkType = checkType, taskId = taskId ?: "-1",
            templateId = templateId, templateName = templateName, isTemplate = isTemplate)
        CruiseShopFragmentHelper.goToCruiseCommitActivity(requireActivity(), isCoordinate, state, mShopListObj,
            planInfo, callBack?.getPageTime()?.toLong(), cruiseShopObj, mCruiseViewModel!!)
    }

    /** Pictures taken for the current item (album or quick shot) join it and are uploaded. */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, isOriginal: Boolean, index: Int) {
        for (i in index until cruseTempResultList.size) {
            val photoInfo = cruseTempResultList[i]
            val pic = CruiseShopParentListPic()
            pic.attachType = if (photoInfo.fileType == 1002) "1" else "0"
            pic.url = photoInfo.photoPath
            pic.isOriginal = isOriginal
            picList.add(pic)
        }
        uploadOSS(picList)
    }

    /** Uploads the pictures (OSS) and saves them after the current item's pictures. */
    fun uploadOSS(picList: List<CruiseShopParentListPic>, isTransVideo: Boolean? = false) {
        KLog.i(TAG, "uploadOSS(${picList.size}, isTransVideo:$isTransVideo)")
        if (picList.isEmpty()) {
            closeDialog()
            return
        }
        val uploadPicList = CruiseSimpleUtils.copyPicsForOssUploadRequest(picList.toMutableList())
        val disposable = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                RxBus.getDefault().remove(this)
                event?.picList?.forEachIndexed { i, model ->
                    if (i < uploadPicList.size && !model.url.isNullOrEmpty()) {
                        uploadPicList[i].url = model.url
                        uploadPicList[i].thumbUrl = model.thumbUrl
                    }
                }
                val shop = mDataList?.getOrNull(detailPosition)?.info
                val target = mutableListOf<CruiseShopParentListPic>()
                shop?.pictureList?.let { target.addAll(it) }
                target.addAll(uploadPicList)
                presenter.saveLiveCheckV1Pics(requireContext(), detailPosition, shop?.viewShopStatus ?: 2, taskId,
                    shop?.viewShopId, shop?.version, target, shop?.scoreOptions)
            }
        }
        val picBo = uploadPicList.map {
            OssFileModel(if ("1" == it.attachType) 3 else 0, it.url, it.thumbUrl, it.isOriginal)
        }.toMutableList()
        OssManager.with(requireContext(), false)
            .setPicList(picBo)
            .setBusinessCode("inspection")
            .setVideoGif(false)
            .setCompressImage(true)
            .setCompressVideo(true)
            .subscribe(disposable)
            .start()
    }

    private val detailCallback = object : CruiseDetailAdapter.ICruiseDetailActionCallback {
        override fun onDetailRulesChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int, changeList: List<CruiseRulesBo>?) {
            detailPosition = position
            if (!changeList.isNullOrEmpty() || data == null || data.viewShopStatus != destStatus) {
                startDialog(getString(R.string.waitting_tips))
                presenter.saveLiveCheckV1(context, position, destStatus, taskId, data?.viewShopId, 1, data?.rulesBoList,
                    changeList, "", data?.version, data?.defaultReformInfo, data?.isRequiredLiveRect ?: 0, data?.scoreOptions,
                    isFromIntrospection = isFromIntrospection)
            }
        }

        override fun onSendProblemAction(viewShopId: String, viewShopName: String, rulesBoList: List<CruiseRulesBo>, description: String) {}

        override fun onDeleteMessageAction(position: Int, detailId: String, message: String?) {
            detailPosition = position
            CruiseShopDeleteDialogListener(this@CruiseShopChangeFragment, position, detailId).onDelectClick()
        }

        override fun onShowRuleDescription(data: CruiseShopDBviewListObj?) {
            callBack?.onShowRuleDescription(data)
        }

        override fun onShowStandardPicture(dbViewShopId: String?, standardDesc: String?, hasIssueLight: Boolean) {
            presenter.getCruiseStandardPic(context, this@CruiseShopChangeFragment, shopId, dbViewShopId, standardDesc, hasIssueLight)
        }

        override fun onSearch(sName: String) {
            setName(sName)
        }

        override fun playHistoryVideo(deviceId: String?, startTime: String?, endTime: String?, aiExecuteDateBean: AiExecuteDateBean?) {
            if (aiExecuteDateBean != null) {
                callBack?.initHistoryVideo(startTime, endTime, deviceId, aiExecuteDateBean)
            } else {
                callBack?.playHistoryVideo(deviceId, startTime, endTime)
            }
        }

        override fun quickPhotoAction(transform: String?, bundle: Bundle, position: Int) {
            detailPosition = position
            callBack?.onQuickPhoto(transform, bundle)
        }

        override fun setPhotoAction(transform: String?, bundle: Bundle, position: Int) {
            detailPosition = position
            callBack?.onClickPhoto(transform, bundle)
        }
    }

    override fun getCruiseLiveTaskSuccess(task: CruiseLiveTaskResult?, isShop: Boolean) {
        if (task?.taskId.isNullOrEmpty()) {
            createCruiseTask()
            return
        }
        taskId = task?.taskId
        isTemplate = task?.isTemplate ?: isTemplate
        presenter.postDetailListByOk(taskId)
    }

    override fun getCruiseLiveTaskError(msg: String) {
        handleErrorCode(msg, msg)
        binding.cruiseShopLayoutStateView.showRetry()
    }

    override fun createLiveCheckTaskStart() {}

    override fun createLiveCheckTaskSuccess(task: CruiseCreateLiveTaskResult) {
        taskId = task.taskId
        if (!task.templateId.isNullOrEmpty()) templateId = task.templateId
        presenter.postDetailListByOk(taskId)
    }

    override fun createLiveCheckTaskError(msg: String) {
        handleErrorCode(msg, msg)
        binding.cruiseShopLayoutStateView.showRetry()
    }

    override fun postDetailListStart() {}

    override fun postDetailListSuccess(result: CruiseShopObj?) {
        if (parentList.isNullOrEmpty()) {
            parentList = result?.groups?.map { g ->
                SubscribeEntity().apply { id = g.id; name = g.name }
            }?.toMutableList() ?: arrayListOf()
        }
        applyDetailList(result)
    }

    override fun postDetailListError(resultCode: String) {
        handleDetailListError(resultCode)
    }

    override fun saveLiveCheckV1Success(ouId: Int, issueHuidu: Int, checkItemId: String?, isAppendVideo: Int,
                                        ruleList: List<CruiseRulesBo>?, issueGroup: List<CruiseRulesBo>?, result: LiveCheckResult) {
        closeDialog()
        val item = mDataList?.getOrNull(ouId)?.info
        if (item != null) {
            item.viewShopStatus = issueHuidu
            item.isComplete = issueHuidu != 2
            issueGroup?.forEach { changed -> item.rulesBoList?.find { it.ruleId == changed.ruleId }?.status = changed.status }
        }
        updateStatusCallBack?.update()
        refreshParentCount(ouId)
        mCruiseViewModel?.detailList?.postValue(mDataList)
    }

    /** The category of the row at [position] gets its new done count on the left. */
    private fun refreshParentCount(position: Int) {
        val list = mDataList ?: return
        var header = position
        while (header >= 0 && !list[header].isHeader) header--
        if (header < 0) return
        var count = 0
        var i = header + 1
        while (i < list.size && !list[i].isHeader) {
            if (list[i].info?.isComplete == true) count++
            i++
        }
        val group = list.subList(0, header + 1).count { it.isHeader } - 1
        refreshParentCompleteItem(group, kotlin.jvm.internal.Ref.IntRef().apply { element = count })
    }

    override fun saveLiveCheckV1Error(msg: String?) {
        closeDialog()
        handleErrorCode(msg, msg)
    }

    override fun saveLiveCheckV1PicsSuccess(ouId: Int, issueId: String?, picList: MutableList<CruiseShopParentListPic>,
                                            result: LiveCheckResult, appendVideo: Int?) {
        closeDialog()
        mDataList?.getOrNull(ouId)?.info?.pictureList = picList
        mCruiseViewModel?.detailList?.postValue(mDataList)
    }

    override fun beatchCheckItemSuccess(beatchChecks: List<CruiseBeatchCheckBean>?, isCoordinate: Boolean) {
        presenter.postDetailListByOk(taskId)
    }

    override fun beatchCheckItemError(msg: String) {
        handleErrorCode(msg, msg)
    }

    override fun getCruiseStandardTaskSuccess(shopId: String, standardBean: ShopStandardBean, checkId: String, isSubCheckItem: Boolean) {
        callBack?.onShowStandardPics(standardBean, checkId, isSubCheckItem)
    }

    override fun getCruiseStandardTaskError(msg: String, checkId: String) {
        handleErrorCode(msg, msg)
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj) {}
    override fun updateLiveCheckError(code: String, msg: String) {
        handleErrorCode(code, msg)
    }

    override fun saveLiveCheckPointsScoreSuccess(responseScore: String?, thisScore: String, isAppendVideo: Boolean, position: Int, result: LiveCheckResult) {
        closeDialog()
    }

    override fun saveLiveCheckPointsScoreError(msg: String, isForceUpdate: Boolean) {
        closeDialog()
        handleErrorCode(msg, msg)
    }

    override fun saveLiveCheckPointsSuccess(position: Int) {}
    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String, money: String, result: LiveCheckResult) {}
    override fun saveLiveCheckPointsError(errorMsg: String) {
        handleErrorCode(errorMsg, errorMsg)
    }

    override fun saveLiveCheckPointsError(oldScore: String, newScore: String, isChecked: Boolean, position: Int, mParentPosition: Int,
                                          oldStatus: Int, saveLiveCheckPointsFlag: Int, id: String, errorMessage: String) {
        handleErrorCode(errorMessage, errorMessage)
    }

    override fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean, status: Int, saveLiveCheckPointsFlag: Int,
                                            id: String, result: LiveCheckResult, isScoreModified: Boolean, oldScore: String, newScore: String) {}

    override fun saveLiveCheckPointsSuccess(position: Int, message: String, list: MutableList<CruiseShopParentListPic>) {}
    override fun saveV1RedudenceSuccess(ouId: Int, result: LiveCheckResult) {}
    override fun addCaseAnalysisCallback(isPhoto: Boolean, position: Int, isSuccess: Boolean, msg: String?, resultId: String?) {}
    override fun getLastLiveCheckDate(lastDate: String) {}
    override fun getReportNum(num: Int) {}
    override fun getParentViewShopByTemplateId(subscribeEntities: List<SubscribeEntity>?) {}
    override fun getDepContentList(depContentlist: List<DepContentBean>?) {}
    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean?) {}
    override fun getMonthUnqualified(unqualifiedRatio: String?) {}
    override fun refreshToken(isLoginJoa: Boolean, body: UserToken?, connectorStr: String?) {}
    override fun getShopInformation(shopInformationResult: CruiseShopInformationBean?) {}
    override fun getEvaluation(data: List<CruiseOverviewEvaluationBean>?) {}
    override fun saveShopLocation() {}

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun forceFetchData(): Boolean = false
    override fun fetchData() {}
    override fun dealClickAction(v: View) {}
}
