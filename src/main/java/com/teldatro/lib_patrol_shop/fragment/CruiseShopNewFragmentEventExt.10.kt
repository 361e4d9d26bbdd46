package com.teldatro.lib_patrol_shop.fragment

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 巡店详情加载成功：同步任务状态、必要时重建父列表并刷新界面
 *
 * @param data 巡店详情返回的巡店对象
 */
fun CruiseShopNewFragment.handPostDetailListSuccess(data: CruiseShopObj?) {
    KLog.i(TAG, "get dept close str:" + data?.depClosure)
    if (data?.mode == 1 && LoginUtils.getCachedUserId() != data.creatorId.toString()
        && data.config?.allowInvitedOutRange == false) {
        //当前用户不是创建人且不允许超范围巡检时，处理协同人位置
        dealCooperateLocation()
    }
    lifecycleScope.launch(Dispatchers.Main){
        try {
            mCruiseViewModel.mCruiseTaskDetail?.postValue(data)
            callBack?.onShowCommit()
            cruiseShopObj = data
            syncTaskDetailState(data)
            // This must run before the group loop, which looks up each group's parent by id and
            // indexes parentList with the result.
            if (shouldRebuildParentList(data)) {
                rebuildParentList(data)
            }
            secondaryAdapterConfig?.cruiseConfigSnap = cruiseShopObj?.config
            secondaryAdapterConfig?.createTime = data?.createTime
            secondaryAdapterConfig?.setShareConfigSnap(data?.allowCase, data?.allowExternalSharing)
            mCruiseViewModel.cruiseShopObj?.postValue(cruiseShopObj)
            if (data != null) {
                data.groups.forEachIndexed { position, group ->
                    val parentRealPosition = CruiseShopFragmentHelper.getParentRealPosition(group.id,
                        parentList
                    )
                    parentList?.get(parentRealPosition)?.ruleDescriptions =
                        group.ruleDescriptions
                    // cruiseTaskState.isTemplate was already set by syncTaskDetailState, so counts
                    // are copied only for template tasks.
                    if (cruiseTaskState.isTemplate == 1) {
                        parentList?.get(parentRealPosition)?.completeCount =
                            group.completeCount ?: 0
                        parentList?.get(parentRealPosition)?.dbViewShopNum =
                            group.dbViewShopNum ?: 0
                    }

                    // 找到第一个不合格项并回调其位置
                    var firstUnqualifiedPosition = 0
                    // This counts the leading items whose status is not 0 and stops at the first
                    // status-0 item, so the callback fires at most once per group.
                    for (item in group.viewShopBoList.toList()) {
                        if (item.viewShopStatus != 0) {
                            firstUnqualifiedPosition++
                            continue
                        }
                        // The offset is 1-based: statuses [1,2,0] give a counter of 2 and a target
                        // of 3, unless a header position exists for the current parent.
                        var targetPosition = firstUnqualifiedPosition + 1
                        val y1 = binding.linkage.headerPositions
                        if (y1.size > uiState.parentPosition) {
                            val y = binding.linkage.headerPositions?.get(uiState.parentPosition)
                            // When the header entry is null, the pre-increment yields the same
                            // value as targetPosition, here 3.
                            targetPosition = y ?: ++firstUnqualifiedPosition
                        }
                        KLog.i(TAG, "first unqualified pos: $targetPosition callback!~")
                        callBack?.onFailPictureSuccesss(
                            targetPosition,
                            item.recordCreateTime
                        )
                        break
                    }

                    group.viewShopBoList.toList().forEach {
                        if (it.pictureList == null) {
                            KLog.d(
                                TAG,
                                "postDetailListSuccess ----List size:${it.pictureList?.size.toString()}  postion:$position"
                            )
                            // Null picture lists become empty lists, so later readers never see
                            // null here.
                            it.pictureList = ArrayList()
                        }
                        // Every item whose status is not 2 is marked complete.
                        if (it.viewShopStatus != 2) it.setComplete(true)
                    }
                    // Groups that produce the same key overwrite each other, and the last one
                    // wins.
                    detailMap?.put(
                        presenter.getIsTemplate(
                            parentList?.get(parentRealPosition)?.id,
                            cruiseTaskState.isTemplate
                        ),
                        group.viewShopBoList
                    )
                }

                coordinateInfo.allowCooperate = data.allowCooperate == true
                KLog.i(TAG, "${"同步协同开关"}allowCooperate：${coordinateInfo.allowCooperate} #onInitFinished()~")
                val enregistrement = CruiseLiveTaskResult().apply {
                    // Without a shop object, the department id falls back to -1.
                    deptId = mShopListObj?.id?:-1
                    deptName = mShopListObj?.name
                    taskId = cruiseTaskState.taskId
                    isTemplate = cruiseTaskState.isTemplate
                }
                callBack?.onInitFinished(enregistrement, coordinateInfo.allowCooperate)
                mCruiseSimpleBottomDockerView?.stopLoadingView()
                KLog.i(TAG, "binding.cruiseShopLayoutStateView.showContent()~")
                binding.cruiseShopLayoutStateView.showContent()
                updateRecyclerView()

                // Scrolling runs after updateRecyclerView so the target item is already in the
                // list.
                if (targetViewShopId != null) {
                    scrollToTargetItem()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * 同步巡店详情返回的各类参数到本地状态
 *
 * @param data 巡店详情返回的巡店对象
 */
private fun CruiseShopNewFragment.syncTaskDetailState(data: CruiseShopObj?) {
    data?.let {
        cruiseTaskState.taskId = it.taskId ?: cruiseTaskState.taskId
        cruiseTaskState.templateId = it.templateId
        cruiseTaskState.templateName = it.templateName
        // A null or empty templateId means a non-template task (0).
        cruiseTaskState.isTemplate = if (TextUtils.isEmpty(it.templateId)) 0 else 1
        //是否支持交班打卡：0，1
        cruiseTaskState.signOutNecessary = it.signOutNecessary ?: cruiseTaskState.signOutNecessary
        coordinateInfo.allowCooperate = it.allowCooperate == true
        secondaryAdapterConfig?.isTemplate = cruiseTaskState.isTemplate
        // A missing score counts as 0.0, but a non-numeric string throws; the outer catch then
        // skips the rest of the refresh.
        mCruisePatrolCommon?.score = (it.score?.score ?: "0").toDouble()
        mCruisePatrolCommon?.totalScore = (it.score?.totalScore ?: "0").toDouble()
        mCruisePatrolCommon?.revertScoreDisplay = it.revertScoreDisplay
        mCruisePatrolCommon?.redudenceScore = it.score?.redudenceScore?.toDouble()
        mCruisePatrolCommon?.templateId = it.templateId
        mCruisePatrolCommon?.templateName = it.templateName
        mCruisePatrolCommon?.scoreDetail = it.score

        KLog.i(TAG, "syncTaskDetailState#mCruisePatrolCommon.id=,"+it.templateId+" , templateName:"+it.templateName)
        mCruisePatrolCommon?.templateExist =
            if (cruiseTaskState.isTemplate == 1 && !TextUtils.isEmpty(it.templateName)) "1" else "0"
        mCruiseViewModel.updateTaskState(cruiseTaskState)
        mCruiseViewModel.updateUIState(uiState)
        mCruiseViewModel.mCruiseData?.postValue(mCruisePatrolCommon)
    }
}

private fun CruiseShopNewFragment.shouldRebuildParentList(data: CruiseShopObj?): Boolean {
    // When the detail carries no groups, this returns false and the existing parent list is kept.
    val newIds = data?.groups?.mapNotNull { it.id } ?: return false
    val oldIds = parentList?.mapNotNull { it.id } ?: emptyList()
    // Rebuilds only when the order-sensitive sequence of non-null group ids changes; ids [3,5]
    // against [5,3] rebuild, while null ids are ignored on both sides.
    return newIds.size != oldIds.size || newIds != oldIds
}

/**
 * 重新构建父列表数据
 *
 * @param data 巡店详情返回的巡店对象
 */
private fun CruiseShopNewFragment.rebuildParentList(data: CruiseShopObj?) {
    parentList?.clear()
    mFilterList?.clear()
    data?.groups?.forEach {
        val group = SubscribeEntity(
            it.id,
            it.name,
            it.completeCount ?: 0,
            it.dbViewShopNum ?: 0
        ).apply {
            score = (it.score ?: "0").toString()
            totalScore = (it.standardScore ?: "0").toString()
        }

        parentList?.add(group)
    }
}
