package com.teldatro.lib_patrol_shop.fragment

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.result.ShopListObj
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Applies a loaded live task to the fragment state, then asks the handler to restart or create the
 * task.
 */
fun CruiseShopNewFragment.handCruiseLiveTaskSuccess(result: CruiseLiveTaskResult?, isPost: Boolean, mHandler:Handler) {
    KLog.i(TAG, "getCruiseLiveTaskSuccess~redudenceScore:" + result?.scoreDetail?.redudenceScore+",revertScoreDisplay:"+ result?.revertScoreDisplay)
    uiState.scoreType = result?.scoreType
    if(mShopListObj == null) {
        mShopListObj = ShopListObj()
    }
    // The department id and name are replaced only when a name is present; a missing deptId
    // becomes -1. Coordinates are copied even when null.
    if(!result?.deptName.isNullOrEmpty()){
        mShopListObj?.id = result?.deptId ?: -1
        mShopListObj?.name = result?.deptName?.toString()
    }
    mShopListObj?.latitude = result?.latitude
    mShopListObj?.longitude = result?.longitude
    if (cruiseTaskState.isCreateTask()) {
        cruiseTaskState.setTemplateName(result?.templateName)
    }
    if (result != null && !ListUtils.isEmpty(result.parentViewShopBoList)) {
        // A task that cannot continue shows a toast, clears the drag cruise data on the IO
        // dispatcher, closes the activity and skips the handler message.
        if(!result.isAllowContinue){
            ToastUtil.showToast(requireActivity(), getString(R.string.cruise_task_failed))
            lifecycleScope.launch(Dispatchers.IO) {
                CruiseSimpleUtils.clearDragCruise(requireContext())
            }
            requireActivity().finish()
            return
        }
        parentList?.clear()
        detailMap?.clear()
        cruiseTaskState.setSignOutNecessary(result.signOutNecessary)
        cruiseTaskState.taskId = result.taskId
        coordinateInfo.setAllowCooperate(result.isAllowCooperate)
        KLog.i(TAG, "set templateId:" + result.templateId)
        cruiseTaskState.templateId = result.templateId
        // Keep the previous isTemplate before it is overwritten.
        cruiseTaskState.oldIsTemplate = cruiseTaskState.isTemplate
        cruiseTaskState.isTemplate = result.isTemplate
        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        callBack?.onInitFinished(result, coordinateInfo.allowCooperate)
        mCruiseSimpleBottomDockerView?.stopLoadingView()
        // Chained assignment: every counter, and both positions below, start at 0.
        statistics.unApplicableNum = 0
        statistics.unQualifiedNum = statistics.unApplicableNum
        statistics.qualifiedNum = statistics.unQualifiedNum
        statistics.sizeNum = statistics.qualifiedNum
        statistics.allNum = statistics.sizeNum
        uiState.detailPosition = statistics.allNum
        uiState.parentPosition = uiState.detailPosition;
        cruiseTaskState.history = true
        KLog.i(TAG, "get live progress isTemplate:" + cruiseTaskState.isTemplate + "~")
        mCruiseViewModel.updateStatistics(statistics)
        secondaryAdapterConfig?.isTemplate = cruiseTaskState.isTemplate
        parentList = result.parentViewShopBoList
        mCruiseViewModel.parentList.postValue(parentList)
        mCruisePatrolCommon = CruisePatrolCommon()
        mCruisePatrolCommon?.parentViewShopBoList = parentList
        mCruisePatrolCommon?.taskId = result.taskId
        mCruisePatrolCommon?.templateExist = result.isTemplate.toString()
        mCruisePatrolCommon?.templateId = result.templateId
        mCruisePatrolCommon?.templateName = result.templateName
        // totalScore and score are asserted non-null; a null value throws here, after the task
        // state has already been posted.
        mCruisePatrolCommon?.totalScore = result.totalScore!!.toDouble()
        mCruisePatrolCommon?.score = result.score!!.toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = result.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore =
            result.scoreDetail?.redudenceScore?.toDouble()
        mCruisePatrolCommon?.evaluationIds = result.evaluationIds
        mCruisePatrolCommon?.latitude = result.latitude
        mCruisePatrolCommon?.longitude = result.longitude
        mCruisePatrolCommon?.createTime = result.createTime
        mCruisePatrolCommon?.liveSeconds = result.liveSeconds
        mCruisePatrolCommon?.scoreType = result.scoreType
        cruiseTaskState.signinPics = result.signinPics
        KLog.i(
            TAG,
            "getCRuiseLiveTask success #signinPics ~:" + cruiseTaskState.signinPics
        )
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        // A template change event is posted only when isTemplate is 1.
        if (result.isTemplate == 1) {
            CruiseShopFragmentHelper.EventDispatcher.postTemplateChange(result.templateName, result.templateId)
        }
    }
    // Sent even when result is null or its parent list is empty; only the not-allowed-to-continue
    // path returns before it. isPost picks RESTART_TASK, otherwise CREATE_TASK.
    mHandler.sendEmptyMessage(if (isPost) CruiseShopNewFragment.RESTART_TASK else CruiseShopNewFragment.CREATE_TASK)
}


fun CruiseShopNewFragment.refreshAfterTaskLoaded(taskId: String?) {
    KLog.i(TAG, "refreshAfterTaskLoaded: taskId=$taskId")
}
