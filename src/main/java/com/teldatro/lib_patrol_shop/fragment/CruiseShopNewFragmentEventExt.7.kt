package com.teldatro.lib_patrol_shop.fragment

import android.app.AlertDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.socks.library.KLog

/**
 * 检查全部未完成的巡店项，有未完成项时弹出提示或批量验收框
 */
public fun CruiseShopNewFragment.onCheckTaskComplete(isCoordinate: Boolean): Boolean {
    if (parentList != null && !ListUtils.isEmpty(parentList) && binding.linkage.primaryAdapter != null) {
        cruiseShopDBviewList.clear()
        for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
            val elemeGroupedItem = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
            // Only real detail rows are checked; headers and recommended rows are skipped.
            if (!elemeGroupedItem.isHeader && elemeGroupedItem.isRecommend != true && !elemeGroupedItem.isRealHeader) {
                val tempOne = elemeGroupedItem.info
                if (tempOne != null && !tempOne.isComplete) {
                    // Deduplicates by viewShopId, so an item listed under more than one group is
                    // shown and counted once.
                    val filterList: List<*> = cruiseShopDBviewList.filter { it.viewShopId == tempOne.viewShopId }
                    if (filterList.isEmpty()) {
                        cruiseShopDBviewList.add(tempOne)
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(cruiseShopDBviewList)) {
            // The batch dialog depends on this company setting; otherwise a plain notice asks the
            // user to finish the remaining items.
            if (CompanyConfigUtils.getCheckAllowBatchSync(requireActivity())) {
                //新批量验收:
                cruiseDialogManager?.showUnfinishedDialog(cruiseShopDBviewList,
                    cruiseTaskState,
                    isCoordinate,
                    cruiseShopObj,
                    presenter,
                    cruiseShopDBviewList,
                    false, onPositiveClick = {
                        binding.linkage.scrollToPosition(getUnfinishPosition())
                    },
                    onCheckUnfinish = {
                        KLog.i(TAG, "goCheckUnFinish()")
                        callBack?.goCheckUnFinish()
                    })
            } else {
                // The builder is created once and reused; each call sets the message and buttons
                // again before showing it.
                if (dialog == null) dialog =
                    AlertDialog.Builder(requireActivity())
                dialog!!.setMessage(getString(R.string.cruise_shop_subscribe_commit_check)).setCancelable(
                    false).setNegativeButton("", null).setPositiveButton(
                    R.string.commit
                ) { dialog, which -> dialog.dismiss() }
                    .show()
            }
            // False means unfinished items remain and the user was prompted; true is returned only
            // when every collected item is complete.
            return false
        }
        return true
    } else {
        if (dialog == null) dialog =
            AlertDialog.Builder(requireActivity())
        dialog!!.setMessage(R.string.cruise_shop_error).setCancelable(false)
            .setNegativeButton("", null)
            .setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
            .show()
        return false
    }
}

/**
 * 检查所选分类下未完成的巡店项，便于批量验收
 */
public fun CruiseShopNewFragment.onCategoryBatch(leftPos: Int, isCoordinate: Boolean = false): Boolean {
    // Throws if leftPos is outside parentList; gives null when parentList is null.
    val data = parentList?.get(leftPos)
    KLog.i(TAG,
        "onCategorybatch leftPos:" + leftPos + " , name:" + data?.name + " , id:" + data?.id)
    // The "-200" category returns false at once, with no dialog and no scan.
    if (data?.id == "-200") {
        return false
    }
    if (parentList != null && !ListUtils.isEmpty(parentList) && binding.linkage.primaryAdapter != null) {
        cruiseShopDBviewList.clear()
        // A null category id leaves the list empty, so the method returns true as if everything
        // were complete.
        if ((data?.id ?: null) != null) {
            for (i in 0 until binding.linkage.secondaryAdapter.items.size) {
                val elemeGroupedItem = binding.linkage.secondaryAdapter.items[i] as ElemeGroupedItem
                if (!elemeGroupedItem.isHeader && elemeGroupedItem.isRecommend != true && !elemeGroupedItem.isRealHeader) {
                    val tempOne = elemeGroupedItem.info
                    if (tempOne != null && !tempOne.isComplete) {
                        // Only items whose parentEvaluationId matches the selected category are
                        // collected.
                        if (tempOne.parentEvaluationId == data!!.id) {
                            val filterList: List<*> = cruiseShopDBviewList.filter { it.viewShopId == tempOne.viewShopId }
                            if (filterList.isEmpty()) {
                                cruiseShopDBviewList.add(tempOne)
                            }
                        }
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(cruiseShopDBviewList)) {
            // Without the batch config, no dialog opens here, but the method still returns false
            // because unfinished items exist.
            if (CruiseConfigUtils.getCheckAllowBatchSyncJson(requireActivity()) != null) {
                //新批量验收:
                cruiseDialogManager?.showUnfinishedDialog(cruiseShopDBviewList,
                    cruiseTaskState,
                    isCoordinate,
                    cruiseShopObj,
                    presenter,
                    cruiseShopDBviewList,
                    true, onPositiveClick = {
                        binding.linkage.scrollToPosition(getUnfinishPosition())
                    },
                    onCheckUnfinish = {
                        KLog.i(TAG, "goCheckUnFinish()")
                        callBack?.goCheckUnFinish()
                    })
            }
            return false
        }
        return true
    } else {
        if (dialog == null) dialog =
            AlertDialog.Builder(requireActivity())
        dialog?.setMessage(R.string.cruise_shop_error)?.setCancelable(false)
            ?.setNegativeButton("", null)
            ?.setPositiveButton(R.string.commit) { dialog, which -> dialog.dismiss() }
            ?.show()
        return false
    }
}

/**
 * @Description
 * 保存验收分数
 */
fun CruiseShopNewFragment.saveLiveCheckPoints(
    rulePosition: Int,
    isChecked: Boolean,
    position: Int,
    mParentPosition: Int,
    parentId: String?,
    taskId: String?,//大任务id
    detailId: String?,//巡店子项id
    status: Int?,//验收状态
    oldStatus: Int?, //验收老状态
    rulesList: List<CruiseRulesBo?>?, //验收分数
    oldScore: String?, //原始分数
    newScore: String?, //更新分数
    version: Int?, // 增量添加版本号
    reform: Reform? = null, // 整改信息(巡店用)
    isRequiredLiveRect: Int
) {
    KLog.i(TAG, "saveLiveCheckPoints taskID:" + taskId + " detailId: " + detailId)
    // Forwards the fragment's template flag with the given scores and version, so the presenter
    // can save the result.
    presenter.saveLiveCheckPoints(context,
        rulePosition,
        isChecked,
        position,
        mParentPosition,
        parentId,
        taskId,
        detailId,
        status,
        oldStatus,
        rulesList,
        null,
        0,
        cruiseTaskState.isTemplate,
        oldScore,
        newScore,
        isRequiredLiveRect,
        version, reform, false)
}

fun CruiseShopNewFragment.syncBeatchResult(beatchChecks: List<CruiseBeatchCheckBean>?) {
    KLog.i(TAG,
        "syncBeatchResult() sync data size:" + (beatchChecks?.size).toString())
    beatchChecks?.let {
        for (cruiseBeatchCheckBean: CruiseBeatchCheckBean in it) {
            val position: Int =
                updateDetailPosition((cruiseBeatchCheckBean.inspectionItemId.toString()))
            // A negative position means the item was not found in the current data, so only the
            // log line runs for it.
            if (position >= 0) {
                dataHelper.getDetailData(position)?.setViewShopStatus(cruiseBeatchCheckBean.status)
                refreshDetailMapSync(dataHelper.getDetailData(position))
            }
            KLog.i(TAG,
                "syncBeatchResult()" + position + "--------> sync status :" + cruiseBeatchCheckBean.status)
        }
    }

    //先刷新父级项的完成状态，再刷新列表
    mCruiseViewModel.refreshParentCompleteAll(parentList, mDataList)
    updateRecyclerView()
}
