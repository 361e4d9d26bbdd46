package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.SnackbarUtils
import com.socks.library.KLog

// This file shows part 7 of 10 of the class CruiseErrorFragment. It handles saving live check
// results and their error handling, updating the shop detail list and the cruise score.
// Members used here and declared in other parts:
//   private fun setDetailRulesUncheck(list: List<CruiseRulesBo>?)
class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(), ICruiseShopView {

    internal var mCruiseViewModel: CruiseShopViewModel? = null
    internal val detailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()

    private var detailAdapter: CruiseDetailAdapter? = null

    private var detailPosition: Int = 0

    override fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean,
                                            status: Int, saveLiveCheckPointsFlag: Int ,extra: String?, data: LiveCheckResult,
                                            isScoreModified: Boolean, oldScore: String?, newScore: String?) {
        KLog.w("CruiseErrorFragment", "CruisePatrolCommon saveLiveCheckPointsSuccess rulePosition:$rulePosition position:$position saveLiveCheckPointsFlag:$saveLiveCheckPointsFlag")
        // Any exception, such as an out-of-range position or an empty inspList, is swallowed here,
        // so fields already copied before the failure stay changed.
        try {
            KLog.i("CruiseErrorFragment", "old status :$status , new status: ${data.status}")
            detailList?.get(position)?.apply {
                // Only the first inspList entry is read; times falls back to 0 when it is missing,
                // while the other fields may become null.
                this.times = data.inspList?.get(0)?.times ?: 0
            }
            detailList?.get(position)?.apply {
                this.money = data?.inspList?.get(0)?.money
            }
            detailList?.get(position)?.apply {
                this.score = data?.inspList?.get(0)?.score
            }
            detailList?.get(position)?.apply {
                this.cfgExtraScore = data?.inspList?.get(0)?.extraScore
            }
            detailList?.get(position)?.apply {
                this.ruleRedudence = data?.inspList?.get(0)?.ruleRedudence
            }
            detailList?.get(position)?.apply {
                this.rewardScore = data?.inspList?.get(0)?.rewardScore
            }
            detailList?.get(position)?.apply {
                this.singleMoney = data?.inspList?.get(0)?.singleMoney
            }
            detailList?.get(position)?.apply {
                this.moneyTimes = data?.inspList?.get(0)?.moneyTimes
            }
            detailList?.get(position)?.apply {
                this.version = data?.inspList?.get(0)?.version
            }

            detailList?.get(position)?.apply {
                this.scoreDetail = data?.scoreDetail
            }

            KLog.i("CruiseErrorFragment","data score detail:${data.scoreDetail}")

            // With flag 1 only the fields above are refreshed; the list is not pruned and the
            // cruise score is not republished.
            if (saveLiveCheckPointsFlag != 1) {
                detailPosition = position
                // A rulePosition of -1 applies a status to the whole item; any other value toggles
                // that single rule.
                if (rulePosition == -1) {
                    if (status != 0){
                        // The rules are copied with toList before they are cleared.
                        val list = detailList[position].rulesBoList?.toList()
                        setDetailRulesUncheck(list)
                    }
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = status
                    }
                    val scoreDetail = detailList[detailPosition].scoreDetail
                    KLog.i("CruiseErrorFragment","data score detail:$scoreDetail")
                    // This is posted before the removal below, so observers receive the item that
                    // is about to leave the list.
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

                    // number counts every entry sharing this parentEvaluationId, including the one
                    // being removed; entries of type 17 lose one child each.
                    var number = 0
                    for (index in detailList.indices){
                        if (detailList[index].parentEvaluationId == detailList[detailPosition].parentEvaluationId){
                            if (detailList[index].viewHolderType == 17)
                                detailList[index].childNum--
                            number ++
                        }
                    }
                    // The higher index is removed first, so detailPosition - 1 still points at the
                    // same entry afterwards.
                    detailList.removeAt(detailPosition)

                    //同组只剩前一项时一并删除
                    if (detailPosition > 0 && number == 2){
                        detailList.removeAt(detailPosition - 1)
                    }

                    mCruiseViewModel?.errorList?.postValue(detailList)
                } else {
                    detailList[position].rulesBoList?.get(rulePosition)?.apply {
                        this.ruleStatus = if (isChecked) 1 else 0
                    }
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = 0
                    }

                    mCruiseViewModel?.errorList?.postValue(detailList)
                    // detailPosition was just set to position, so this posts the toggled item.
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                }

                val mCruiseData = mCruiseViewModel?.mCruiseData?.value
                // The cruise score is replaced with the server's scoreDetail values, and the same
                // object is posted again so observers re-read it.
                mCruiseData?.setNewScore(data?.scoreDetail?.score, data?.scoreDetail?.totalScore)

                KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore}")
                mCruiseViewModel?.mCruiseData?.postValue(mCruiseData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLiveCheckPointsError(oldScore: String?, newScore: String?, isChecked: Boolean, position: Int,
                                          mParentPosition: Int, oldStatus: Int, saveLiveCheckPointsFlag: Int, extra: String?, errorMessage: String?) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsError#提交任务失败，分数还原！")
        try {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)
            if (saveLiveCheckPointsFlag != 1){
                // Only statuses from -1 to 2 are restored.
                if (oldStatus < 3 && oldStatus > -2){
                    detailList?.get(position)?.apply {
                        this.viewShopStatus = oldStatus
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                }
                // The status is read back from the adapter's list; when it is 2, the item is
                // marked not complete.
                detailAdapter?.list?.get(position)?.apply {
                    if (viewShopStatus == 2){
                        detailList?.get(position)?.apply {
                            this.complete = false
                        }
                        mCruiseViewModel?.errorList?.postValue(detailList)
                        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
                    }
                }
                val isRuleBased = CompanyConfigUtils.getIsRuleBased(requireActivity())

                // Rule-based configurations skip this rollback, so the local score is reverted
                // only for the other mode.
                if (!isRuleBased) {
                    KLog.i("CruiseErrorFragment", "非自定义点检分数，执行分数还原!CruisePatrolCommon")
                    val mCruiseData = mCruiseViewModel?.mCruiseData?.value
                    mCruiseData?.updateScore(
                            oldScore,
                            newScore
                    )

                    KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${mCruiseData?.score}, total:${mCruiseData?.totalScore}")
                    mCruiseViewModel?.mCruiseData?.postValue(mCruiseData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
