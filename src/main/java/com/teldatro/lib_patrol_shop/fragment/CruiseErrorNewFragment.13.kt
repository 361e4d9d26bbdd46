package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

/**
 * Fragment that shows the error rows of a patrol check and writes score-save results back into
 * detailList and the shared CruiseShopViewModel.
 */
class CruiseErrorNewFragment:BaseMvpBindingFragment<ICruiseShopView,CruiseShopPresenter,FragmentCruiseErrorNewBinding>(),ICruiseShopView {
    private var detailPosition: Int = 0

    private val detailList: MutableList<CruiseShopDBviewListObj>? = ArrayList()

    //点检项holder的对话框
    private var mScoreDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var mScoreCountDialog : MaterialDialog? = null

    private var mRedudenceDialog: MaterialDialog? = null

    protected var mCruiseViewModel: CruiseShopViewModel? = null

    override fun saveLiveCheckPointsScoreSuccess(
        oldScore: String?,
        score: String?,
        isHandler: Boolean,
        position: Int,
        data: LiveCheckResult?
    ) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~CruisePatrolCommon set $position score:${data?.inspList?.get(0)?.score},evaluationId:${data?.evaluationId}")
        mScoreDialog?.dismiss()
        mScoreCountDialog?.dismiss()
        mRedudenceDialog?.dismiss()
        // Only the first inspList entry is read; a negative result leaves the list and the view
        // model untouched, and only the dialogs are closed.
        val updateDetailPosition = updateDetailPosition(data?.inspList?.get(0)?.inspId)
        if (updateDetailPosition >= 0) {
            detailPosition = updateDetailPosition
            KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~ pos $position detailPosition:$updateDetailPosition")
            // A missing times count is stored as 0, while the other fields are passed on even when
            // null.
            detailList?.get(detailPosition)?.setTimes(data?.inspList?.get(0)?.times ?: 0)
            detailList?.get(detailPosition)?.setMoney(data?.inspList?.get(0)?.money)
            detailList?.get(detailPosition)?.setScore(data?.inspList?.get(0)?.score)
            detailList?.get(detailPosition)?.setCfgExtraScore(data?.inspList?.get(0)?.extraScore)
            detailList?.get(detailPosition)?.setScoreDetail(data?.scoreDetail)
            detailList?.get(detailPosition)?.setRuleRedudence(data?.inspList?.get(0)?.ruleRedudence)
            detailList?.get(detailPosition)?.setRewardScore(data?.inspList?.get(0)?.rewardScore)
            detailList?.get(detailPosition)?.setSingleMoney(data?.inspList?.get(0)?.singleMoney)
            detailList?.get(detailPosition)?.setMoneyTimes(data?.inspList?.get(0)?.moneyTimes)
            detailList?.get(detailPosition)?.setVersion(data?.inspList?.get(0)?.version)
            // The same mutable list instance is posted, so observers read the row objects changed
            // above rather than a copy.
            mCruiseViewModel?.errorList?.postValue(detailList)
            detailList?.get(detailPosition)?.setScoreDetail(data?.scoreDetail)
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
            // The score summary is changed in place and then posted again so that its observers
            // are notified.
            val value = mCruiseViewModel?.mCruiseData?.value
            value?.setNewScore(data?.score, data?.totalScore)
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${value?.score}, total:${value?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(value)
        }
    }

    /**
     * Same row update as saveLiveCheckPointsScoreSuccess, but it also closes the extra-score
     * dialog and refreshes category and item scores from the scoreDetail tree.
     */
    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult?) {
        KLog.i("CruiseErrorFragment", "saveV1RedudenceSuccess~ set $position currentScore:${data?.score},totalScore:${data?.totalScore},evaluationId:${data?.evaluationId}")
        mScoreDialog?.dismiss()
        mScoreCountDialog?.dismiss()
        mRedudenceDialog?.dismiss()
        mScoreExtraDialog?.dismiss()
        val updateDetailPosition = updateDetailPosition(data?.inspList?.get(0)?.inspId)
        if (updateDetailPosition >= 0) {
            detailPosition = updateDetailPosition
            KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~ pos $position detailPosition:$updateDetailPosition")
            detailList?.get(detailPosition)?.setTimes(data?.inspList?.get(0)?.times ?: 0)
            detailList?.get(detailPosition)?.setMoney(data?.inspList?.get(0)?.money)
            detailList?.get(detailPosition)?.setScore(data?.inspList?.get(0)?.score)
            detailList?.get(detailPosition)?.setCfgExtraScore(data?.inspList?.get(0)?.extraScore)
            detailList?.get(detailPosition)?.setSingleMoney(data?.inspList?.get(0)?.singleMoney)
            detailList?.get(detailPosition)?.setMoneyTimes(data?.inspList?.get(0)?.moneyTimes)
            detailList?.get(detailPosition)?.setRuleRedudence(data?.inspList?.get(0)?.ruleRedudence)
            detailList?.get(detailPosition)?.setRewardScore(data?.inspList?.get(0)?.rewardScore)
            detailList?.get(detailPosition)?.setVersion(data?.inspList?.get(0)?.version)
            // Runs before errorList is posted so that the refreshed category rows go out in the
            // same update.
            updateCategory(data?.scoreDetail)
            mCruiseViewModel?.errorList?.postValue(detailList)
            detailList?.get(detailPosition)?.setScoreDetail(data?.scoreDetail)
            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
            val value = mCruiseViewModel?.mCruiseData?.value
            value?.setNewScore(data?.score, data?.totalScore)
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${value?.score}, total:${value?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(value)
        }
    }

    //刷新分类和点检项的分数
    private fun updateCategory(scoreDetail: LiveCheckResult.ScoreDetail?) {
        KLog.i("CruiseErrorFragment", "updateCategory() scoreDetail:$scoreDetail")
        if (scoreDetail != null) {
            val children = scoreDetail.children
            if (children != null) {
                for (item in children) {
                    val detailList = this.detailList
                    if (detailList != null) {
                        for (obj in detailList) {
                            // 17 为分类项
                            if (obj.viewHolderType == 17 && obj.viewShopId == item?.id) {
                                // Category rows take the category's own totalScore as
                                // allTotalScore, while item rows below take the overall showScore.
                                obj.setScore(item?.showScore)
                                obj.setAllTotalScore(item?.totalScore)
                                KLog.i("CruiseErrorFragment", "update 分类 id~${obj.viewShopId} score: ${item?.showScore} /${item?.totalScore}")
                            }
                        }
                    }
                    if (item != null) {
                        val itemChildren = item.children
                        if (itemChildren != null) {
                            for (detail in itemChildren) {
                                val detailList1 = this.detailList
                                if (detailList1 != null) {
                                    for (obj in detailList1) {
                                        // Matching is by viewShopId only, with no type check, so
                                        // every row that shares the id is updated.
                                        if (obj?.viewShopId == detail?.id) {
                                            obj?.setScore(detail?.showScore)
                                            obj?.setParentScore(item.showScore)
                                            obj?.setAllTotalScore(scoreDetail.showScore)
                                            KLog.i("CruiseErrorFragment", "update 点检项 ===>id~${obj?.viewShopId} score: ${detail?.showScore} /${detail?.totalScore}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
