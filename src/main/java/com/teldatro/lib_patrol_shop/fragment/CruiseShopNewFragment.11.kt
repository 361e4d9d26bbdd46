package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseCreateLiveTaskResult
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.InspectionRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseShopNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(),
    ICruiseShopView {

    companion object

    private var isSceneAssociationCheckItems: Boolean = false

    private var parentList: MutableList<SubscribeEntity>? = null

    private var detailMap: HashMap<String, MutableList<CruiseShopDBviewListObj>>? = null

    private var cruiseShopObj: CruiseShopObj? = null
    private var mCruisePatrolCommon: CruisePatrolCommon? = null

    private var mDataList: MutableList<ElemeGroupedItem>? = mutableListOf()

    private var mFilterList: MutableList<ElemeGroupedItem> = mutableListOf()

    private var callBack: ICruiseShopFragmentCallBack? = null
    private val TAG = this::class.java.simpleName

    lateinit var cruiseTaskState: CruiseTaskState
    private lateinit var uiState: CruiseUIConfig
    private lateinit var coordinateInfo: CruiseCoordinateInfo
    private var secondaryAdapterConfig: CruiseDetailNewConfig? = null

    private var filterIds : MutableList<Int>? = null

    fun statisticsDetailMap() {
        KLog.i(TAG, "statisticsDetailMap （）~")
        KLog.i(TAG, "viewModel update detailList size:" + mDataList?.size)
        // postValue hands the same list instance to observers asynchronously. If it is called
        // several times before dispatch, only the last value is delivered.
        mCruiseViewModel.detailList?.postValue(mDataList)
    }

    override fun refreshToken(isSuccess: Boolean, userToken: UserToken?, _callBack: String?) {
        KLog.i(TAG, "refreshToken(isSuccess: ${isSuccess}, userToken: ${userToken}, _callBack: ${_callBack})")
        tokenRefreshHelper.handleRefreshResult(isSuccess, userToken, _callBack)
    }

    override fun postDetailListSuccess(data: CruiseShopObj?) {
        handPostDetailListSuccess(data)
    }

    fun getSceneItemList(): MutableList<SubscribeEntity>? {
        // 只保留含有过滤检查项的分类
        if (isSceneAssociationCheckItems && !filterIds.isNullOrEmpty()) {
            // Filtering applies only when scene association is on and filterIds is non-empty;
            // otherwise the live parentList is returned, which may be null. A category is kept
            // when any of its details has a viewShopId in filterIds, so categories with no details
            // are always dropped.
            val filterList = mutableListOf<SubscribeEntity>()
            parentList?.forEach { parent ->
                val details = detailMap?.get(presenter?.getIsTemplate(
                    parent.id,
                    cruiseTaskState.isTemplate()
                ))
                if (!details.isNullOrEmpty()) {
                    val shouldInclude = details.any { detail ->
                        filterIds!!.contains(detail.viewShopId?.toInt())
                    }
                    if (shouldInclude) {
                        filterList.add(parent)
                    }
                }
            }
            return filterList
        }
        return parentList
    }

    override fun postDetailListError(errorMessage: String?) {
        KLog.i(TAG, "postDetailListError(errorMessage: ${errorMessage}?)")
        // Runs on the main thread inside lifecycleScope, so it is cancelled if the fragment's
        // lifecycle ends first.
        lifecycleScope.launch(Dispatchers.Main) {
            postDetailListErrorTask(errorMessage)
        }
    }

    override fun createLiveCheckTaskSuccess(result: CruiseCreateLiveTaskResult?) {
        handLiveCheckTaskSuccess(result, mHandler)
    }

    override fun createLiveCheckTaskError(resultCode: String?) {
        handCreateTaskError(resultCode)
    }

    override fun saveLiveCheckPointsSuccess(
        rulePosition: Int,
        position: Int,
        isChecked: Boolean,
        status: Int,
        saveLiveCheckPointsFlag: Int,
        mRemark: String?,
        data: LiveCheckResult,
        isScoreModified: Boolean,
        oldScore: String?,
        newScore: String?
    ) {
        // Runs before the ViewModel call, which reads uiState.parentPosition as
        // currentParentPosition.
        updateParentPosition(position)

        // 调用ViewModel处理逻辑
        mCruiseViewModel.processSaveCheckPointsWithRulesSuccess(
            rulePosition = rulePosition,
            position = position,
            isChecked = isChecked,
            oldStatus = status,
            saveLiveCheckPointsFlag = saveLiveCheckPointsFlag,
            data = data,
            mDataList = mDataList,
            mFilterList = mFilterList,
            parentList = parentList,
            detailMap = detailMap,
            currentParentPosition = uiState.parentPosition,
            cruiseShopObj = cruiseShopObj,
            mCruisePatrolCommon = mCruisePatrolCommon,
            callBack = callBack
        )

        // UI调整逻辑
        if (rulePosition == -1 && status == 0) {
            // Runs only after the ViewModel has processed the result, and only when no rule row
            // was involved (rulePosition is -1) and status is 0.
            callBack?.onFailPictureSuccesss(position, null) // 不合格——拍照/UI调整
        }
    }

    fun updateParentScore(categoryId: String?, scoreDetail: LiveCheckResult.ScoreDetail?) {
        // resultList is null when scoreDetail is null, so nothing is updated. Filtering works on a
        // copy of parentList.
        val resultList = scoreDetail?.let {
            parentList?.toList()?.filter { it.id == categoryId }
        }

        // 遍历列表更新 score 字段
        resultList?.forEach { subscriber ->
            scoreDetail?.children?.forEach { child ->
                if (child?.id == categoryId) {
                    // Every parent whose id matches takes the score. If several children match,
                    // the last one wins.
                    subscriber.score = child?.score
                    KLog.i(TAG, "update 分类 id~${child?.id} score: ${child?.score} /${child?.totalScore},${subscriber.name}")
                }
            }
        }
    }

       override fun saveLiveCheckPointsSuccess(position: Int) {
           // / update viewModel Data List~
           updateParentPosition(position)

           mCruiseViewModel.processSaveCheckPointsSimpleSuccess(
               position = position,
               mDataList = mDataList,
               parentList = parentList,
               detailMap = detailMap,
               currentParentPosition = uiState.parentPosition,
               mFilterList = mFilterList
           )
    }

    override fun saveLiveCheckPointsSuccess(
        position: Int,
        message: String?,
        list: MutableList<CruiseShopParentListPic>?
    ) {
        updateParentPosition(position)
        mCruiseViewModel.processSaveCheckPointsWithMediaSuccess(
            position = position,
            message = message,
            pics = list,
            mDataList = mDataList,
            parentList = parentList,
            detailMap = detailMap,
            currentParentPosition = uiState.parentPosition,
            mFilterList = mFilterList
        )
    }

    override fun saveLiveCheckPointsError(
        oldScore: String?,
        newScore: String?,
        isChecked: Boolean,
        position: Int,
        mParentPosition: Int,
        oldStatus: Int,
        saveLiveCheckPointsFlag: Int,
        mRemark: String?,
        errorMessage: String?
    ) {
        // Any exception during rollback is printed and swallowed, so a partly applied restore
        // stays as it is.
        try {
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(mActivity, errorMessage, errorMessage)
            // A flag of 1 skips every rollback below; only the error message is shown.
            if (saveLiveCheckPointsFlag != 1) {
                if (mParentPosition == uiState.parentPosition) {
                    // The old status is restored only for statuses -1 to 2, and only when the
                    // failed item belongs to the category currently shown.
                    if (oldStatus < 3 && oldStatus > -2) {
                        // 还原item的状态
                        dataHelper.getDetailData(position)?.viewShopStatus = oldStatus
                        KLog.i(TAG, "viewModel update detailList size:" + mDataList?.size)
                        mCruiseViewModel.detailList?.postValue(mDataList)
                    }
                }

                // 还原完成状态
                if (dataHelper.getDetailData(position)?.viewShopStatus == 2) {
                    dataHelper.getDetailData(position)?.isComplete = false
                    updateParentPosition(position)
                    refreshParentComplete(mParentPosition)
                }
                // The score is rolled back only when the company is not configured for rule-based
                // scoring.
                if(!CompanyConfigUtils.getIsRuleBased(requireActivity())){
                    KLog.i(TAG, "非自定义点检项分数，执行分数还原!")
                    mCruisePatrolCommon?.updateScore(oldScore, newScore)
                    mCruiseViewModel.mCruiseData?.postValue(this.mCruisePatrolCommon)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLiveCheckPointsError(errorMsg: String?) {
        handleErrorCode(errorMsg, errorMsg)
    }

    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: MutableList<CruiseRulesBo>?,
        changeList: MutableList<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        KLog.i(TAG, "saveLiveCheckV1Success#destStatus:${destStatus} , pos-> ${position},saveLiveCheckPointsFlag:${saveLiveCheckPointsFlag}")
        closeDialog()
        secondaryAdapterConfig?.closeDialog()
        
        // 记录当前用户在该任务中最近提交的检查项
        lifecycleScope.launch(Dispatchers.IO){

            val newId = LoginUtils.getCachedUserId()
            val inspectionDatabase = AppDatabase.getDatabase(mActivity)
            val record = inspectionDatabase.inspectionRecordDao().findByInspectionId(newId, cruiseTaskState.getTaskId())
            if (null == record) {
                val newRecord = InspectionRecord().apply {
                    this.userId = LoginUtils.getCachedUserId()
                    this.taskId = cruiseTaskState.getTaskId()
                    this.inspectionItemId = detailId
                }

                inspectionDatabase.inspectionRecordDao().insert(newRecord)
            }else{
                // 更新最新的巡检检查项Id
                record.inspectionItemId = detailId
                inspectionDatabase.inspectionRecordDao().update(record)
            }
        }

        // When the save result carries no detailId, the first inspId in data.inspList is used to
        // locate the item instead; the ViewModel below still receives the original detailId, which
        // may be null.
        val safeDetailId = detailId
            ?: (data.inspList?.getOrNull(0)?.inspId)
        val resolvedPosition = resolveSaveResultPosition(safeDetailId, position)
        // detailPosition is set before updateParentPosition and before the ViewModel call, so both
        // work with the resolved position rather than the one passed in.
        uiState.detailPosition = resolvedPosition
        updateParentPosition(resolvedPosition)

        mCruiseViewModel.processSaveCheckItemSuccess(
            position = resolvedPosition,
            destStatus = destStatus,
            detailId = detailId,
            saveLiveCheckPointsFlag = saveLiveCheckPointsFlag,
            rulesList = rulesList,
            changeList = changeList,
            data = data,
            mDataList = mDataList,
            mFilterList = mFilterList,
            parentList = parentList,
            detailMap = detailMap,
            currentParentPosition = uiState.parentPosition,
            cruiseShopObj = cruiseShopObj,
            mCruisePatrolCommon = mCruisePatrolCommon
        )

        // Runs after the ViewModel has applied the save, so the card reflects the updated data.
        syncSingleCardAfterSave(resolvedPosition)
    }

    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i(TAG, "saveLiveCheckV1Error#提交任务失败，item还原！${errorMessage}")
        closeDialog()

        // For coordinate tasks, an error message containing "LOCKED" is passed to the coordinate
        // callback instead of the general error handling.
        if (coordinateInfo.isCoordinate == true && errorMessage?.contains("LOCKED")==true){
            callBack?.onCommitCoordinate(true)
        }else{
            handleErrorCode(errorMessage, errorMessage)
        }
        // The secondary dialog is closed on both paths.
        secondaryAdapterConfig?.closeDialog()
    }
}
