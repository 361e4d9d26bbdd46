package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Typeface
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.SnackbarUtils
import com.socks.library.KLog
import java.util.ArrayList

class CruiseErrorNewFragment:BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {

    private var detailAdapter: CruiseErrorAdapter? = null
    private var rectifyFilterType = 0 //0全部异常 1待整改 2无需整改
    var mCruiseViewModel:CruiseShopViewModel? = null
    val detailList: MutableList<CruiseShopDBviewListObj>? = ArrayList()

    private var detailPosition = 0

    /**
     * 设置状态tab
     */
    private fun refreshRectifyTabs() {
        val selectedColor: Int = requireContext().resources.getColor(R.color.color_FF333333)
        val normalColor: Int = requireContext().resources.getColor(R.color.color_7F7F7F)
        // Exactly one tab is bold in the selected colour. A value outside 0..2 leaves every tab's
        // style as it was.
        when (rectifyFilterType) {
            0 -> {
                binding.allTv?.apply {
                    setTextColor(selectedColor)
                    setTypeface(null, Typeface.BOLD)
                }
                binding.pendingTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.noModifyTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
            }
            1 -> {
                binding.allTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.pendingTv?.apply {
                setTextColor(selectedColor)
                setTypeface(null, Typeface.BOLD)
                }
                binding.noModifyTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
            }
            2 -> {
                binding.allTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.pendingTv?.apply {
                setTextColor(normalColor)
                setTypeface(null, Typeface.NORMAL)
                }
                binding.noModifyTv?.apply {
                setTextColor(selectedColor)
                setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    /**
     * 获取详细异常列表失败
     */
    override fun postDetailListError(errorMessage: String?) {
        // The error message is not shown here; only the retry state is shown.
        binding?.cruiseShopLayoutStateView?.showRetry()
    }

    override fun saveLiveCheckPointsSuccess(rulePosition: Int, position: Int, isChecked: Boolean, status: Int, saveLiveCheckPointsFlag: Int, mImageData: String?, data: LiveCheckResult, isScoreModified: Boolean, oldScore: String?, newScore: String?) {
        KLog.w(TAG, "CruisePatrolCommon saveLiveCheckPointsSuccess rulePosition:$rulePosition position:$position saveLiveCheckPointsFlag:$saveLiveCheckPointsFlag")
        try {
            KLog.i(TAG, "old status :" + status + " , new status: " + data.status)
            detailList?.let {
                // An out-of-range position, or an empty inspList hitting get(0), throws into the
                // catch below. Fields copied before the throw stay changed and nothing is posted.
                it[position]?.also { obj ->
                    obj.times = data.inspList?.get(0)?.times ?: 0
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.money = data.inspList?.get(0)?.money
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.score = data.inspList?.get(0)?.score
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.cfgExtraScore = data.inspList?.get(0)?.extraScore
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.rewardScore = data.inspList?.get(0)?.rewardScore
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.singleMoney = data.inspList?.get(0)?.singleMoney
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.moneyTimes = data.inspList?.get(0)?.moneyTimes
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.version = data.inspList?.get(0)?.version
                }
            }
            detailList?.let {
                it[position]?.also { obj ->
                    obj.scoreDetail = data.scoreDetail
                }
            }
            KLog.i(TAG, "data score detail:" + data.scoreDetail)
            // With flag 1, only the copied fields above are updated. The list, the rule states and
            // the total score are not posted.
            if (saveLiveCheckPointsFlag != 1) {
                detailPosition = position
                // rulePosition -1 means the status of the whole row changed, so the row leaves
                // this error list. Any other value toggles one rule and keeps the row.
                if (rulePosition == -1) {
                    // A non-zero status clears every rule check on the row before it is removed.
                    if (status != 0) {
                        //去掉选中状态
                        setDetailRulesUncheck(detailList?.get(position)?.rulesBoList?.toList())
                    }
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = status
                        }
                    }
                    val scoreDetail = detailList?.get(detailPosition)?.scoreDetail
                    KLog.i(TAG, "data score detail:$scoreDetail")
                    // This is posted before removeAt, so observers of errorModifyData get the row
                    // being taken out, not the one that slides into its place.
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                    var totalCount  = 0
                    // Counts the rows that share the removed row's parentEvaluationId, including
                    // the row itself. Each type-17 row in that group has its childNum lowered by
                    // one. For example, a group of one type-17 row and three items gives
                    // totalCount 4, and childNum drops from 3 to 2.
                    for (i in detailList!!.indices) {
                        if (detailList!!.get(i).parentEvaluationId == detailList!!.get(detailPosition).parentEvaluationId) {
                            if(detailList!!.get(i).viewHolderType == 17){
                                detailList!!.get(i).childNum = detailList!!.get(i).childNum - 1
                            }
                            totalCount++
                        }
                    }
                    detailList?.removeAt(detailPosition)
                    // totalCount 2 means the group held only this row and one other, so the row
                    // directly above goes too. With three items left, only this row is removed.
                    if (detailPosition > 0 && totalCount == 2) {
                        detailList?.removeAt(detailPosition - 1)
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                }else{
                    detailList?.let {
                        it[position]?.also {
                            it.rulesBoList?.get(rulePosition)?.also {
                                it.ruleStatus = if (isChecked) 1 else 0
                            }
                        }
                    }
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = 0
                        }
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                }
                // The total comes from the server's scoreDetail, not from local arithmetic. The
                // same object is posted again so that mCruiseData observers fire.
                val value = mCruiseViewModel?.mCruiseData?.value
                value?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
                KLog.i(TAG, "cruise patrol common score changed!~~~~~?!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore)
                mCruiseViewModel?.mCruiseData?.postValue(value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveLiveCheckPointsError(oldScore: String?, newScore: String?, isChecked: Boolean, position: Int, mParentPosition: Int, oldStatus: Int, saveLiveCheckPointsFlag: Int, mImageData: String?, errorMessage: String?) {
        KLog.i(TAG, "saveLiveCheckPointsError#提交任务失败，分数还原！")
        try {
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, errorMessage)
            if (saveLiveCheckPointsFlag != 1) {
                // Only an oldStatus from -1 to 2 is written back. Anything else leaves
                // viewShopStatus as it is.
                if (oldStatus < 3 && oldStatus > -2) {
                    detailList?.let {
                        it[position]?.also {
                            it.viewShopStatus = oldStatus
                        }
                    }
                    mCruiseViewModel?.errorList?.postValue(detailList)
                    mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                }
                detailAdapter?.let {
                    // This reads the adapter's list rather than detailList, but writes isComplete
                    // into detailList at the same position.
                    it.list?.get(position)?.let {
                        if (it.viewShopStatus == 2) {
                            detailList?.get(position)?.isComplete = false
                            mCruiseViewModel?.errorList?.postValue(detailList)
                            mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
                        }
                    }
                }

                // 非自定义点检项分数，方可分数还原
                if (!CompanyConfigUtils.getIsRuleBased(requireActivity())) {
                    KLog.i(TAG, "非自定义点检项分数，执行分数还原!CruisePatrolCommon")
                    val value = mCruiseViewModel?.mCruiseData?.value
                    // This reverts the local total using the old and new item scores passed back
                    // from the failed save.
                    value?.updateScore(oldScore, newScore)
                    KLog.i(TAG, "cruise patrol common score changed!~~~~~?!score :" + value?.score + ", total:" + value?.totalScore)
                    mCruiseViewModel?.mCruiseData?.postValue(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "CruiseErrorFragment"

    }
}
