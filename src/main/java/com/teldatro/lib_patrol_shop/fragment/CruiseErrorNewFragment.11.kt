package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.socks.library.KLog

class CruiseErrorNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),
    ICruiseShopView {

    private var detailPosition: Int = 0
    private var mCruiseViewModel: CruiseShopViewModel? = null

    private val detailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()

    // Handles a live check result for one detail row: updates the row's scores, options and
    // rules, then refreshes the view model and the error list.
    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        // Rows are located by detailId rather than by the passed position; a negative result skips
        // every update below.
        val appointPOS = updateDetailPosition(detailId)
        if (appointPOS >= 0) {
            detailPosition = appointPOS
            // Captured before viewShopStatus is overwritten further down, so the removal check can
            // compare the old and new status.
            val originStatus = detailList[appointPOS]?.viewShopStatus
            KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# destStatus:${destStatus} from origin status:${originStatus}，detailId:${detailId}，pos:${position} , realPOS:${detailPosition}")
            closeDialog()
            detailList?.let {
                // Only the first inspList entry is read. With a null inspList, times falls back to
                // 0 and the other copied fields become null.
                it[detailPosition]?.times = data.inspList?.get(0)?.times ?: 0
            }
            detailList?.let {
                it[detailPosition]?.totalScore = data.inspList?.get(0)?.totalScore
            }
            detailList?.let {
                it[detailPosition]?.money = data.inspList?.get(0)?.money
            }
            detailList?.let {
                it[detailPosition]?.score = data.inspList?.get(0)?.score
            }
            detailList?.let {
                it[detailPosition]?.cfgExtraScore = data.inspList?.get(0)?.extraScore
            }
            detailList?.let {
                it[detailPosition]?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
            }
            detailList?.let {
                it[detailPosition]?.rewardScore = data.inspList?.get(0)?.rewardScore
            }
            detailList?.let {
                it[detailPosition]?.singleMoney = data.inspList?.get(0)?.singleMoney
            }
            detailList?.let {
                it[detailPosition]?.moneyTimes = data.inspList?.get(0)?.moneyTimes
            }
            detailList?.let {
                it[detailPosition]?.version = data.inspList?.get(0)?.version
            }
            val queryData = mCruiseViewModel?.mCruiseData?.value
            queryData?.setNewScore(
                data.scoreDetail?.score,
                data.scoreDetail?.totalScore
            )
            queryData?.scoreDetail = data.scoreDetail
            queryData?.setRedudenceScore(data.scoreDetail?.redudenceScore?.toDouble())
            KLog.i(
                "CruiseErrorFragment",
                "cruise patrol common score changed!~~~~~?!score :${
                    data.scoreDetail?.score
                }, total:${data.scoreDetail?.totalScore},mCruisePatrolCommon redudence :${queryData?.scoreDetail?.redudenceScore}," + "对象：${queryData?.scoreDetail}"
            )
            // The same data object was changed in place and is posted again so observers see the
            // new scores.
            mCruiseViewModel?.mCruiseData?.postValue(queryData)
            // With flag 1, only scores and the shared data are refreshed. Status, options, rules
            // and list removal are skipped.
            if (saveLiveCheckPointsFlag == 1) {
                return
            }

            // A status change clears issueLightId.
            if (detailList?.get(detailPosition)?.let {
                    destStatus == it.viewShopStatus
                } != true) {
                detailList?.let {
                    it[detailPosition]?.issueLightId = null
                }
            }
            detailList?.let {
                it[detailPosition]?.viewShopStatus = destStatus
            }
            // Only statuses -1, 0 and 1 count as complete.
            detailList?.let {
                it[detailPosition]?.isComplete =
                    (-1 <= destStatus) && (destStatus < 2)
            }

            data.inspList?.get(0)?.optionId?.let { optionId ->
                val index = detailList?.get(detailPosition)?.scoreOptions?.indexOfFirst { it.id == data.inspList?.get(0)?.optionId } ?: -1
                KLog.i("CruiseErrorFragment", "选项更新=====> index:${index} ,option id:${data.inspList?.get(0)?.optionId},name :${data.inspList?.get(0)?.optionName}")
                // Selection changes only when the returned option exists in this row's options;
                // otherwise the current selection stays.
                if (index > -1) {
                    detailList?.get(detailPosition)?.scoreOptions?.forEach {
                        it.isSelected = it.id == optionId
                    }
                }
            }
            // Rule statuses are copied in place from changeList by matching ruleId. A null or
            // empty changeList leaves them as they are.
            if ((changeList?.size ?: 0) > 0) {
                rulesList?.forEach { rule ->
                    changeList?.forEach {
                        if (it.ruleId == rule.ruleId) {
                            rule.status = it.status
                        }
                    }
                }
            }
            detailList?.let {
                it[detailPosition]?.rulesBoList = rulesList
            }
            detailList?.let {
                it[detailPosition]?.scoreDetail = data.scoreDetail
            }
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))

            // Counts every row sharing this row's parentEvaluationId, the row itself included.
            var matchCount = 0
            detailList?.indices?.forEach {
                if (detailList?.get(it)?.parentEvaluationId == detailList?.get(detailPosition)?.parentEvaluationId) {
                    matchCount++
                    if (detailList?.get(it)?.viewHolderType == 17) {
                        detailList?.get(it)?.let {
                            it.childNum -= 1
                        }
                    }
                }
            }
            // When the status changed, or was unknown, the row leaves the error list.
            if (originStatus == null || destStatus != originStatus) {
                detailList?.let {
                    it.removeAt(detailPosition)
                }
                // With matchCount 2, meaning this row plus one other of the same parent, the row
                // just before it is removed as well. For example, with rows at 3 and 4, removing 4
                // also removes 3.
                if (detailPosition > 0 && matchCount == 2) {
                    detailList?.let {
                        it.removeAt(detailPosition - 1)
                    }
                }
            }

            mCruiseViewModel?.errorList?.postValue(detailList)

            getCheckPoints()

        }

    }
}
