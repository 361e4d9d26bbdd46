/*
 * Applies a loaded task detail to the fragment. It publishes the detail to the view model and
 * copies each group's rule descriptions, plus counts in template mode, onto the matching parent
 * item. For each group it reports the first unmarked item through the callback and marks items
 * complete, then stores the group's list in detailMap under a key from the presenter. After the
 * groups, it reports init finished, shows content, refreshes and scrolls. Any exception is caught
 * and printed, so a failure part way leaves the earlier steps applied.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.view.View
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseShopObj
import com.socks.library.KLog

internal fun CruiseShopChangeFragment.postDetailListSuccess(data: CruiseShopObj?) {
    try {
        // A null data is not equal to false, so the add button is hidden here only when the flag
        // is explicitly false.
        if (data?.templateAllowModify == false) {
            binding.cruiseShopAdd.visibility = View.GONE
        }
        mCruiseViewModel?.mCruiseTaskDetail?.postValue(data)
        if (callBack != null) {
            callBack!!.onShowCommit()
        }
        cruiseShopObj = data
        secondaryAdapterConfig?.apply {
            setCruiseConfigSnap(cruiseShopObj?.config)
        }
        mCruiseViewModel?.cruiseShopObj?.postValue(cruiseShopObj)

        if (data != null) {
            if (data.multiCommitState == 2) {
                binding.cruiseShopAdd.visibility = View.GONE
            }

            var postion = 0
            //给parentList添加细则
            for (cruiseShopGroupObj in data.groups) {
                val realPosition = getParentRealPosition(cruiseShopGroupObj.id)
                parentList?.get(realPosition)?.ruleDescriptions = cruiseShopGroupObj.ruleDescriptions
                if (isTemplate == 1) {
                    parentList?.get(realPosition)?.completeCount = cruiseShopGroupObj.completeCount ?: 0
                    parentList?.get(realPosition)?.dbViewShopNum = cruiseShopGroupObj.dbViewShopNum ?: 0
                }
                //从0开始，用于未标记巡店图片的第一项
                var firstPosition = 0
                // A group with a null viewShopBoList makes the !! throw, and the catch below then
                // skips every later group along with the callbacks, showContent and refresh.
                for (cruiseShopObj in cruiseShopGroupObj.viewShopBoList?.toList()!!) {
                    // Only the first status-0 item in a group is reported, then the loop breaks.
                    // For statuses 1,1,0 with no header entry for parentPosition, firstPosition
                    // goes 1, 2, then 3 before the callback; if a header position exists, it
                    // replaces the count instead.
                    if (cruiseShopObj.viewShopStatus == 0) {
                        //binding.linkage.headerPositions:当前数据中每个parent的位置
                        if (binding.linkage.headerPositions.size > parentPosition) {
                            if (binding.linkage.headerPositions[parentPosition] != null) {
                                firstPosition = binding.linkage.headerPositions[parentPosition]!!
                            } else {
                                firstPosition++
                            }
                        } else {
                            firstPosition++
                        }

                        KLog.i("CSChangeFragment", "first unqualified pos: $firstPosition callback!~")
                        callBack?.onFailPictureSuccesss(
                            firstPosition, cruiseShopObj.recordCreateTime
                        )
                        break
                    } else {
                        firstPosition++
                    }
                }

                if (cruiseShopGroupObj.viewShopBoList != null) {
                    for (cruiseShopObj in cruiseShopGroupObj.viewShopBoList?.toList()!!) {
                        if (cruiseShopObj.pictureList == null) {
                            KLog.d("CSChangeFragment", "postDetailListSuccess ----List size:${cruiseShopObj.pictureList?.size}  postion:$postion")
                            cruiseShopObj.pictureList = ArrayList()
                        }
                        //已完成（合格，不合格，未见）的标记为完成
                        if (cruiseShopObj.viewShopStatus != 2) {
                            cruiseShopObj.isComplete = true
                        }
                    }
                }
                if (detailMap != null) {
                    val parentId = parentList?.get(realPosition)?.id
                    detailMap?.put(
                        presenter?.getIsTemplate(parentId, isTemplate),
                        cruiseShopGroupObj.viewShopBoList
                    )
                }
                postion++
            }

            allowCooperate = data.allowCooperate
            KLog.i(
                "CSChangeFragment",
                "同步协同开关allowCooperate：" + allowCooperate + " #onInitFinished()~"
            )

            val cruiseLiveTaskResult = CruiseLiveTaskResult()
            // Without a shop list object the result carries dept id -1 and a null name.
            cruiseLiveTaskResult.deptId = if (mShopListObj != null) mShopListObj!!.id else -1
            cruiseLiveTaskResult.deptName = if (mShopListObj != null) mShopListObj!!.name else null
            cruiseLiveTaskResult.taskId = taskId
            cruiseLiveTaskResult.isTemplate = isTemplate

            callBack?.onInitFinished(cruiseLiveTaskResult, allowCooperate)
            KLog.i("CSChangeFragment", "binding.cruiseShopLayoutStateView.showContent()~")
            // This point is reached only for non-null data, so a null detail leaves the state view
            // as it was.
            binding.cruiseShopLayoutStateView.showContent()
            updateRecyclerView()
            scrollToUndoneItem()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
