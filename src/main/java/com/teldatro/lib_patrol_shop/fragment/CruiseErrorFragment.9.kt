package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruisePatrolCommon
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.SnackbarUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(), ICruiseShopView {
    override fun updateLiveCheckError(code: String?, msg: String?) {
        // Either a code of "1" or a message of "BAD_TEMPLATE" shows the bad-template text. Any
        // other pair, including both null, falls through to the generic failure message.
        if (code == "1" || msg == "BAD_TEMPLATE") {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, getString(R.string.bad_template))
        } else {
            SnackbarUtils.showCommit(binding.cruiseShopLayout, getString(R.string.dialog_fail_message))
        }
    }

    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        KLog.i("CruiseErrorFragment", "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        // Only the position is kept. The other arguments are just logged.
        this.detailPosition = position
    }

    val detailList: List<CruiseShopDBviewListObj> = ArrayList()
    override fun saveLiveCheckPointsScoreSuccess(oldScore: String?, score: String?, isHandler: Boolean, position: Int, data: LiveCheckResult?) {
        // This local shadows the score parameter, so the log shows the score from the first
        // inspList entry. It is null when data, inspList or that entry is null.
        val score: String? = data?.inspList?.get(0)?.score
        KLog.i("CruiseErrorFragment", "saveLiveCheckPointsScoreSuccess~CruisePatrolCommon set " + position + " score:" + score)
        if (mScoreDialog != null) {
            mScoreDialog!!.dismiss()
        }
        if (mScoreCountDialog != null) {
            mScoreCountDialog!!.dismiss()
        }
        if (mRedudenceDialog != null) {
            mRedudenceDialog!!.dismiss()
        }
        // This is set before errorModifyData posts detailList[detailPosition], so the posted item
        // is the one just updated.
        detailPosition = position
        if (detailList != null) {
            // The position must be a valid index into detailList. Each setter below copies one
            // field from the first inspList entry. Times falls back to 0 when absent, while the
            // other fields pass null through.
            if (detailList[position] != null) detailList[position]!!.setTimes(data?.inspList?.get(0)?.times ?: 0)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setMoney(data?.inspList?.get(0)?.money)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setScore(data?.inspList?.get(0)?.score)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setCfgExtraScore(data?.inspList?.get(0)?.extraScore)
        }
        if (detailList != null) {
            // The score detail comes from data itself, not from the inspList entry. The V1 path
            // hands it to updateCategory instead.
            if (detailList[position] != null) detailList[position]!!.setScoreDetail(data?.getScoreDetail())
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setRuleRedudence(data?.inspList?.get(0)?.ruleRedudence)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setRewardScore(data?.inspList?.get(0)?.rewardScore)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setSingleMoney(data?.inspList?.get(0)?.singleMoney)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setMoneyTimes(data?.inspList?.get(0)?.moneyTimes)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setVersion(data?.inspList?.get(0)?.version)
        }
        if (mCruiseViewModel != null) {
            // postValue delivers on the main thread later. When several values are posted before
            // dispatch, only the last one reaches observers.
            if (mCruiseViewModel!!.errorList != null) mCruiseViewModel!!.errorList!!.postValue(detailList)
        }
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorModifyData != null) mCruiseViewModel!!.errorModifyData!!.postValue(detailList[detailPosition])
        }
        // The current CruisePatrolCommon is changed in place and then posted again so that
        // observers see the new score and total. If it is null, nothing is changed and null is
        // posted.
        val `object`: CruisePatrolCommon? = mCruiseViewModel?.mCruiseData?.getValue()
        `object`?.setNewScore(data?.getScore(), data?.getTotalScore())
        val score1: Double? = `object`?.score
        val total: Double? = `object`?.totalScore
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + score1 + ", total:" + total)
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.mCruiseData != null) mCruiseViewModel!!.mCruiseData!!.postValue(`object`)
        }
    }

    override fun saveV1RedudenceSuccess(position: Int, data: LiveCheckResult?) {
        KLog.i("CruiseErrorFragment", "saveV1RedudenceSuccess~ set " + position + " currentScore:" + data?.getScore() + ",totalScore:" + data?.getTotalScore())
        // Unlike the other save path, this one also closes the extra-score dialog.
        if (mScoreDialog != null) {
            mScoreDialog!!.dismiss()
        }
        if (mScoreCountDialog != null) {
            mScoreCountDialog!!.dismiss()
        }
        if (mRedudenceDialog != null) {
            mRedudenceDialog!!.dismiss()
        }
        if (mScoreExtraDialog != null) {
            mScoreExtraDialog!!.dismiss()
        }
        detailPosition = position
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setTimes(data?.inspList?.get(0)?.times ?: 0)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setMoney(data?.inspList?.get(0)?.money)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setScore(data?.inspList?.get(0)?.score)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setCfgExtraScore(data?.inspList?.get(0)?.extraScore)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setSingleMoney(data?.inspList?.get(0)?.singleMoney)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setMoneyTimes(data?.inspList?.get(0)?.moneyTimes)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setRuleRedudence(data?.inspList?.get(0)?.ruleRedudence)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setRewardScore(data?.inspList?.get(0)?.rewardScore)
        }
        if (detailList != null) {
            if (detailList[position] != null) detailList[position]!!.setVersion(data?.inspList?.get(0)?.version)
        }
        updateCategory(data?.getScoreDetail())
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorList != null) mCruiseViewModel!!.errorList!!.postValue(detailList)
        }
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.errorModifyData != null) mCruiseViewModel!!.errorModifyData!!.postValue(detailList[detailPosition])
        }
        val `object`: CruisePatrolCommon? = mCruiseViewModel?.mCruiseData?.getValue()
        `object`?.setNewScore(data?.getScore(), data?.getTotalScore())
        val score1: Double? = `object`?.score
        val total: Double? = `object`?.totalScore
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + score1 + ", total:" + total)
        if (mCruiseViewModel != null) {
            if (mCruiseViewModel!!.mCruiseData != null) mCruiseViewModel!!.mCruiseData!!.postValue(`object`)
        }
    }

    /**
     * While this is null, every post to the view model is skipped.
     */
    var mCruiseViewModel: CruiseShopViewModel? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mScoreDialog: MaterialDialog? = null
    private var mScoreCountDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null

    /**
     * Starts at 0 until a callback supplies a position.
     */
    private var detailPosition: Int = 0
}
