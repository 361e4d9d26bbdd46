package com.teldatro.lib_patrol_shop.fragment

import android.text.SpannableString
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseDetailNewConfig
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.InspectionRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    companion object

    private var callBack: ICruiseShopFragmentCallBack? = null

    // 专门负责对话框相关操作
    private var cruiseDialogManager: CruiseDialogManager? = null

    private var cruiseShopObj: CruiseShopObj? = null
    private var mCruisePatrolCommon: CruisePatrolCommon? = null
    private var parentIdKey: String? = null

    private var secondaryAdapterConfig: CruiseDetailNewConfig? = null
    private var parentList: List<SubscribeEntity>? = null
    private var detailMap: HashMap<String, List<CruiseShopDBviewListObj>>? = null
    private var mDataList: List<ElemeGroupedItem>? = null
    private var mFilterList: List<ElemeGroupedItem>? = null

    private var planInfo = CruisePlanInfo()
    private var uiState = CruiseUIConfig()
    private var coordinateInfo = CruiseCoordinateInfo()

    override fun saveLiveCheckV1PicsSuccess(position: Int, detailId: String?, list: List<CruiseShopParentListPic>?, data: LiveCheckResult, status: Int?) {
        KLog.i(TAG, "saveLiveCheckV1PicsSuccess(picList:${list?.size})");
        
        // 将缓存操作移到后台线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            // Any failure in the cache writes is only logged. The save result is still applied to
            // the list below.
            try {
                val dbHelperV2 = AppDatabase.getDatabase(mActivity)
                // toList() copies the result into a separate list for the insert. A concurrent
                // change while copying ends in the ConcurrentModificationException branch.
                val cacheList = getTempStateList(list)?.toList()
                
                if (!cacheList.isNullOrEmpty()) {
                    dbHelperV2.cruiseTempdbPhotoDao().insert(ArrayList(cacheList))
                }
                
                // Keeps one InspectionRecord per user and task. The first save inserts it, and
                // later saves only overwrite inspectionItemId with this detailId, even when
                // detailId is null.
                val loadState = dbHelperV2.inspectionRecordDao().findByInspectionId(LoginUtils.getCachedUserId(), cruiseTaskState.taskId)
                if (loadState == null) {
                    dbHelperV2.inspectionRecordDao().insert(InspectionRecord().apply {
                        userId = LoginUtils.getCachedUserId()
                        taskId = cruiseTaskState.taskId
                        inspectionItemId = detailId
                    })
                } else {
                    loadState.inspectionItemId = detailId
                    dbHelperV2.inspectionRecordDao().update(loadState)
                }
            } catch (e: java.util.ConcurrentModificationException) {
                KLog.e(TAG, "ConcurrentModificationException in saveLiveCheckV1PicsSuccess: ${e.message}")
                e.printStackTrace()
            } catch (e: Exception) {
                KLog.e(TAG, "Exception in saveLiveCheckV1PicsSuccess: ${e.message}")
                e.printStackTrace()
            }
        }
        
        // This runs straight after launch returns, so the dialogs close before the database writes
        // finish, and a failed write never reaches the UI.
        closeDialog()
        secondaryAdapterConfig?.closeDialog()
        
        // With no detailId, the first inspId of the result is used. It stays null when inspList is
        // null or empty.
        val realDetailId = detailId ?: data.inspList?.getOrNull(0)?.inspId
        // detailPosition must be stored before updateParentPosition. The ViewModel call and
        // refreshParentComplete then read the parentPosition it produces.
        val detailPosition = resolveSaveResultPosition(realDetailId, position)
        uiState.detailPosition = detailPosition

        updateParentPosition(detailPosition)

        // 在ViewModel中处理数据更新
        mCruiseViewModel.processSavePicsSuccess(detailPosition, detailId, list, data, status, mDataList, mFilterList, parentList, detailMap, uiState.parentPosition, cruiseShopObj, mCruisePatrolCommon)

        syncSingleCardAfterSave(detailPosition)
        
        refreshParentComplete(uiState.parentPosition)
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj?) {
        KLog.i(TAG, "updateLiveCheckSuccess~data:$data")
        updateTemplateSuccess(data, mHandler)
        
        // The flush request is sent only when pre-analysis is enabled and checkType is 0, and it
        // always passes -1.
        if (CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity()) && cruiseTaskState.checkType == 0) {
            notifyFlutterForceFlush(cruiseTaskState.taskId, -1)
        }
    }

    override fun updateLiveCheckError(code: String?, msg: String?) {
        KLog.i(TAG, "updateLiveCheckError~code:$code,msg:$msg")
        hideLoadingView()

        CruiseShopUtils.updateTemplateSuccessError(mActivity, code, msg, planInfo.isPlanWithTemplate) { isBack, tip ->
            KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate}, needBack:$isBack ,  tips:${tip}")
            if (!isBack) {
                KLog.i(TAG, "isPlanWithTemplate:${planInfo.isPlanWithTemplate} , tips:${tip}")
                // When the page stays open, templateId goes back to the cached value, if one
                // exists.
                cruiseTaskState.templateIdCache?.let { cruiseTaskState.templateId = it }
                cruiseDialogManager?.showConfirmDialog(
                    null,
                    SpannableString(tip).toString(),
                    null,
                    activity?.getString(R.string.btn_close),
                    null,
                    null,
                    false
                )
            } else {
                CruiseSimpleUtils.goBackWithErrorTips(requireActivity(), tip)
            }
        }
    }

    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        KLog.i(TAG, "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        if (isError) {
            CruiseShopFragmentHelper.ErrorHandler.handleApiError(mActivity, null, errorMessage)
            return
        }
        ToastUtil.showToast(mActivity, getString(if (isAdd) R.string.graffiti_add_success else R.string.case_analysis_cancel))

        // position indexes the filtered list whenever one is present, otherwise the full list. An
        // out-of-range position throws here.
        val listObj = if (ListUtils.isEmpty(mFilterList)) mDataList?.get(position) else mFilterList?.get(position)
        listObj?.info?.issueLightId = issueLightId
        // The full mDataList is posted even when the item came from the filtered list.
        mCruiseViewModel.detailList.postValue(mDataList)
    }

    override fun saveLiveCheckPointsScoreSuccess(oldScore: String?, score: String?, isHandler: Boolean, position: Int, data: LiveCheckResult?) {
        // A null result is dropped without a snackbar or any error message.
        if (data == null) return

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveScoreSuccess(position, data, mDataList, mFilterList, parentList, cruiseShopObj, mCruisePatrolCommon)

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult?) {
        if (data == null) return

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveRedudenceSuccess(position, data, mDataList, mFilterList, parentList, cruiseShopObj, mCruisePatrolCommon)

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveLiveCheckPointsMoneySuccess(oldMoney: String?, money: String?, data: LiveCheckResult?) {
        if (data == null) return

        // 需要获取inspId来更新UI，这里先从result中获取
        val inspId = data.inspList?.getOrNull(0)?.inspId
        val updatePosition = updateDetailPosition(inspId)
        // A negative lookup result means inspId was not found, so the last stored detailPosition
        // is reused.
        val detailPosition = if (updatePosition >= 0) updatePosition else uiState.detailPosition

        // 委托给ViewModel处理
        mCruiseViewModel.processSaveMoneySuccess(detailPosition, data, mDataList, mFilterList, detailMap)

        SnackbarUtils.showCommit(binding.cruiseShopLayout, R.string.save_success)
    }

    override fun saveLiveCheckPointsScoreError(errorMessage: String?, isHandler: Boolean) {
        handleErrorCode(errorMessage, errorMessage)
    }

    override fun getCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean) {
        handCruiseLiveTaskSuccess(result, isPost, mHandler)
    }

    fun setCoordinateState(_isCoordinate: Boolean? = false, _isMaster: Boolean = false) {
        KLog.i(TAG, "setCoordinateState($_isCoordinate)");
        coordinateInfo.isCoordinate = _isCoordinate
        coordinateInfo.isMaster = _isMaster
        
        // isCoordinate is nullable and only an explicit true counts. A coordinating non-master
        // stops any queued SYSC_TASK message.
        if (coordinateInfo.isCoordinate == true && !coordinateInfo.isMaster) {
            if (mHandler.hasMessages(SYSC_TASK)) {
                mHandler.removeMessages(SYSC_TASK)
            }
        }
        updateRecyclerView()
    }

    override fun getCruiseLiveTaskError(errorMessage: String?) {
        handleErrorCode(errorMessage, errorMessage)
        // After a failed load the state view switches to its retry state.
        binding.cruiseShopLayoutStateView.showRetry()
    }

    override fun getCruiseStandardTaskSuccess(dbViewShopId: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        val listObj = detailMap?.get(parentIdKey)
        if (listObj.isNullOrEmpty()) {
            return
        }
        // When no entry matches dbViewShopId, the first entry for the current parent is used. A
        // null parentIdKey or a missing key returns early above.
        val info = listObj.find { t -> t.viewShopId == dbViewShopId } ?: listObj[0]
        callBack?.onShowStandardPics(info.viewShopId, info.viewShopName, standardBean, standardDesc, hasIssueLight)
    }

    override fun getCruiseStandardTaskError(errorMessage: String?, standardDesc: String?) {
        handleErrorCode(errorMessage, errorMessage)
    }

    override fun getUnfinishedProblems(result: CruiseOverviewProblemBean) {
        cruiseDialogManager?.setOverUnfinishProblem(result)
    }
}
