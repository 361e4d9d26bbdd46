package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CruiseShopNewFragment.updateTemplateSuccess(
        data: CruiseShopObj?,
        mHandler: android.os.Handler
    ) {
        KLog.i(TAG, "updateLiveCheckSuccess~")

        // The cached submission is deleted on the IO dispatcher without waiting, so the UI updates
        // below may run before the deletion finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            com.teldatro.dblib.DbService.getInstance(requireActivity())
                .deleteCruiseSubmitByTaskId(cruiseTaskState.taskId)
        }



        uiState.scoreType = data?.scoreType
        coordinateInfo.allowCooperate = data?.allowCooperate
        // A non-empty templateId gives 1, and a null or empty one gives 0. Null data therefore
        // counts as non-template.
        cruiseTaskState.isTemplate = if (!TextUtils.isEmpty(data?.templateId)) {
            1
        } else {
            0
        }

        val result = com.teldatro.model.cruise.CruiseLiveTaskResult()
        val deptId = data?.deptId
        // A missing deptId is reported as -1.
        val deptIdInt = deptId?.toInt() ?: -1
        result.setDeptId(deptIdInt)
        result.setDeptName(data?.deptName)
        result.taskId = cruiseTaskState.taskId
        result.setIsTemplate(cruiseTaskState.isTemplate)
        callBack?.onInitFinished(result, coordinateInfo.allowCooperate)

        mCruiseSimpleBottomDockerView?.stopLoadingView()

        // Scores are pushed to the view model only while a callback is attached.
        if (null != callBack) {
            // If the response omits the flag, the previous value is kept.
            cruiseTaskState.signOutNecessary =
                data?.signOutNecessary ?: cruiseTaskState.signOutNecessary


            mCruisePatrolCommon?.score = data?.score?.score?.toDouble() ?: 0.0
            mCruisePatrolCommon?.totalScore = data?.score?.totalScore?.toDouble() ?: 0.0
            mCruisePatrolCommon?.revertScoreDisplay = data?.revertScoreDisplay ?: 0
            mCruisePatrolCommon?.redudenceScore = data?.score?.redudenceScore?.toDouble()
            mCruisePatrolCommon?.templateId = data?.templateId
            // templateExist is "1" only when the task uses a template and has a non-empty name.
            if (cruiseTaskState.isTemplate == 1 && !TextUtils.isEmpty(data?.templateName)) {
                mCruisePatrolCommon?.templateExist = "1"
            } else {
                mCruisePatrolCommon?.templateExist = "0"
            }

            mCruisePatrolCommon?.templateName = data?.templateName

            KLog.i(
                TAG,
                "cruise patrol common score changed!~~~~~?!score :" + mCruisePatrolCommon?.score +
                    ", total:" + mCruisePatrolCommon?.totalScore
            )
            mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
        }

        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        // Both lists are emptied before the rebuild, so repeated successes do not duplicate
        // groups. With null data, parentList stays empty.
        parentList?.clear()
        mFilterList?.clear()

        if (null != data) {
            data.groups.let {
                it?.forEach { item ->
                    val mParent: com.teldatro.model.cruise.SubscribeEntity =
                        com.teldatro.model.cruise.SubscribeEntity(
                            item.id,
                            item.name,
                            item.completeCount ?: 0,
                            item.dbViewShopNum ?: 0
                        )

                    // Missing scores become "0", so every group shows a number.
                    mParent.score = (item.score ?: "0").toString()
                    mParent.totalScore = (item.standardScore ?: "0").toString()
                    parentList?.add(mParent)

                }
            }
        }

        mHandler.sendEmptyMessage(CruiseShopNewFragment.UPADATE_TASK)
        postDetailListSuccess(data)

    }

 fun CruiseShopNewFragment.updateDetailMap(
        destData: com.teldatro.model.cruise.CruiseShopDBviewListObj?
    ) {
        KLog.i(
            TAG,
            "updateDetailMap#更新右侧列表得分.~\$" + destData?.viewShopName
        )
        refreshDetailMapSync(destData)

        updateRecyclerView()


    }

fun CruiseShopNewFragment.setAutoCloseCategory(isClose: Boolean) {
    KLog.i(
        TAG,
        "setAutoCloseCategory#设置左侧的分类是否自动关闭.isClose:" + isClose
    )

    uiState.apply {
        autoCloseCategory = isClose
    }
    binding?.linkage?.setAutoCloseCategory(
        isClose
    )
}

fun CruiseShopNewFragment.setModelSimple(
        isSimple: Boolean,
        currentDisplayMode: CruiseDisplayMode
    ) {
        KLog.i(
            TAG,
            "setModelSimple#设置为简单模式.isSimple:" + isSimple + ",currentDisplayMode:" + currentDisplayMode
        )
        uiState.simpleMode = isSimple
        if (!isSimple) {
            // Mode codes are 11 when not simple, 12 for simple single-card, and 10 for other
            // simple layouts.
            binding!!.linkage.setSimpleMode(11)
        } else {
            if (currentDisplayMode === CruiseDisplayMode.SINGLE_CARD) {
                binding!!.linkage.setSimpleMode(12)
            } else {
                binding!!.linkage.setSimpleMode(10)
            }
        }
    }

fun CruiseShopNewFragment.setFixedSearch(isFixed: Boolean) {
    KLog.i(TAG, "setFixedSearch#是否固定搜索框.isFixed:" + isFixed)

    uiState.apply {
        fixedSearch = isFixed
    }

    // This reads the fixedSearch value just stored, so it must run after the assignment.
    applySingleCardSearchMode()
}

 fun CruiseShopNewFragment.refreshDetailMapSync(
        destData: com.teldatro.model.cruise.CruiseShopDBviewListObj?
    ) {
        //refresh detailMap
        KLog.i(
            TAG,
            "updateDetailMap#更新右侧列表得分.~\$" + destData?.viewShopName + ",viewShopId:" + destData?.viewShopId
        )
        //取得父项的id和对应的模板id
        val parentId: String? = destData?.parentEvaluationId //父分类的id
        val parentIdKey: String =
            presenter.getIsTemplate(
                parentId,
                cruiseTaskState.isTemplate
        )
        // index is null when the map has no entry for the key.
        var index: Int? = null
        index = detailMap?.get(parentIdKey)
            ?.indexOfFirst { it.viewShopId == destData?.viewShopId }

        // -1: the shop is not in the list, nothing to replace
        if (null != index && null != destData && index != -1) {
            detailMap?.get(parentIdKey)?.set(index, destData)
        }

    }

fun CruiseShopNewFragment.handCreateTask(mHandler: android.os.Handler) {
    cruiseTaskState.create = true

    uiState.apply {
        // The position is reset before it is read on the next line, so creating a task always
        // opens the first group. parentList must hold at least one group here.
        parentPosition = 0
    }

    parentId = parentList?.get(uiState.parentPosition)?.id
    parentIdKey = presenter.getIsTemplate(
        parentId,
        cruiseTaskState.isTemplate
    )
    statistics.allNum = statisticsAllNum()
    secondaryAdapterConfig?.setIsTemplate(cruiseTaskState.isTemplate)
    showLoadingView()
    mCruiseViewModel.getTaskDetail(cruiseTaskState.taskId)
    // Any pending sync is dropped first, so only one SYSC_TASK is ever queued, 60 s from now.
    if (mHandler.hasMessages(CruiseShopNewFragment.SYSC_TASK)) {
        mHandler.removeMessages(CruiseShopNewFragment.SYSC_TASK)
    }
    mHandler.sendEmptyMessageDelayed(CruiseShopNewFragment.SYSC_TASK, 60000)
    sendMidLocation(mHandler)
}

 fun CruiseShopNewFragment.sendMidLocation(mHandler: android.os.Handler) {
    if (CompanyConfigUtils.getAllowMidLocation(requireContext())) {
        CruiseShopFragmentHelper.Logger.logMethodEntry(TAG, "sendMidLocation")

        if (mHandler.hasMessages(CruiseShopNewFragment.LOCATION_TASK)) {
            mHandler.removeMessages(CruiseShopNewFragment.LOCATION_TASK)
        }
        // This repeats every 300000 ms (5 min), and only when the company allows mid-patrol
        // location.
        mHandler.sendEmptyMessageDelayed(CruiseShopNewFragment.LOCATION_TASK, 300000)
    }
}
