package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.CruiseSoreCountView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(), ICruiseShopView {
    companion object {
        private const val TAG = "CruiseErrorFragment"
    }

    private var detailAdapter: CruiseDetailAdapter? = null

    var mCruiseViewModel: CruiseShopViewModel? = null

    private var detailPosition = 0

    private var mTaskId: String? = null

    private var mScoreCountDialog: MaterialDialog? = null
    private var mChangeSoreCountView: CruiseSoreCountView? = null

    private fun showScoreSCountDialog(detailId: String?, title: String?, score: String?) {
        KLog.i(TAG, "showScoreDialog ~ detailPosition:$detailPosition")
        // The dialog and its view are built once and reused. Every field below is reassigned on
        // each call, so no values carry over from the previous detail.
        if (mScoreCountDialog == null || mChangeSoreCountView == null) {
            mScoreCountDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeSoreCountView = CruiseSoreCountView(requireActivity())
            mScoreCountDialog?.setOnDismissListener {
                // binding!! throws if the dismiss fires after the view binding is gone.
                CommonUtils.hideInputMethod(
                    requireActivity(),
                    binding!!.cruiseShopLayout
                )
            }
        }
        mChangeSoreCountView?.detailId = detailId
        mChangeSoreCountView?.scoreEdit = score
        mChangeSoreCountView?.setScoreTitle(title, R.string.cruise_score_count_right_now)
        // The positive slot carries cancel and the negative slot carries commit.
        mScoreCountDialog?.setContentView(mChangeSoreCountView)
            ?.setPositiveButton(R.string.cancel) { mScoreCountDialog?.dismiss() }
            ?.setNegativeButton(R.string.commit) {
                // Only an explicit false blocks the save; a null result still reaches the
                // presenter.
                if (mChangeSoreCountView?.parseScore() == false) {
                    ToastUtil.showToast(requireActivity(), R.string.cruise_score_error)
                    return@setNegativeButton
                }
                KLog.i(TAG, "view click lister detailPosition:$detailPosition")
                presenter?.saveLiveCheckPointsScore(
                    context,
                    mTaskId,
                    mChangeSoreCountView?.detailId,
                    null,
                    mChangeSoreCountView?.oldScore,
                    true,
                    detailPosition,
                    detailList[detailPosition].version,
                    mChangeSoreCountView?.editScore?.toInt()
                )
            }?.show()
    }

    private var mMoneyDialog: MaterialDialog? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null

    private fun showScoreMoneyDialog(
        detailId: String?,
        title: String?,
        money: String?,
        evaluationMoney: String?,
        data: CruiseShopDBviewListObj?
    ) {
        if (mMoneyDialog == null || mChangeMoneyView == null) {
            mMoneyDialog = MaterialDialog(requireActivity()).setCancelable(true)
            mChangeMoneyView = CruiseChangeSoreView(requireActivity())
            mMoneyDialog?.setOnDismissListener {
                CommonUtils.hideInputMethod(
                    requireActivity(),
                    binding!!.cruiseShopLayout
                )
            }
        }
        mChangeMoneyView?.detailId = detailId
        mChangeMoneyView?.setScoreSum(evaluationMoney, R.string.cruise_change_money_evaluation)
        mChangeMoneyView?.scoreEdit = money
        mChangeMoneyView?.setScoreTitle(title, R.string.cruise_change_money_right_now)
        // Unit price times count applies only to status 1 with penaltyTimesEnabled "1", or status
        // 0 with rewardTimesEnabled "1". Any other status uses a single amount.
        val showNum = (data?.viewShopStatus == 1 && data.penaltyTimesEnabled == "1")
                || (data?.viewShopStatus == 0 && data.rewardTimesEnabled == "1")
        if (showNum) {
            mChangeMoneyView?.setScoreTimeSum(
                data?.singleMoney, data?.moneyTimes.toString(),
                data?.evaluationMoney, R.string.cruise_change_single_money_evaluation
            )
        }
        mMoneyDialog?.setContentView(mChangeMoneyView)
            ?.setPositiveButton(R.string.cancel) { mMoneyDialog?.dismiss() }
            ?.setNegativeButton(R.string.commit) {
                if (mChangeMoneyView?.parseScore() == false) {
                    ToastUtil.showToast(requireActivity(), R.string.cruise_score_money_error)
                    return@setNegativeButton
                }
                // showNum is captured when the dialog opens, so a commit uses the mode that was
                // shown.
                if(showNum){
                    val singleMoney = mChangeMoneyView?.editScore
                    val times = mChangeMoneyView?.editTime
                    KLog.i(TAG, "确定选择 singleMoney：$singleMoney,moneyTimes:$times")
                    presenter?.saveLiveCheckPointsMoney(
                        context, mTaskId,
                        mChangeMoneyView?.detailId,
                        singleMoney,
                        mChangeMoneyView?.oldScore,
                        times,
                        data?.version
                    )
                }else{
                    presenter?.saveLiveCheckPointsMoney(
                        context, mTaskId,
                        mChangeMoneyView?.detailId,
                        mChangeMoneyView?.editScore,
                        mChangeMoneyView?.oldScore,
                        null, data?.version
                    )
                }
            }?.show()

    }

    override fun postDetailListStart() {
        binding?.cruiseShopLayoutStateView?.showLoading()
    }

    fun clear() {
        KLog.i(TAG, "clear()~")
        detailList.clear()
        // 清空保存的巡店列表
        SPUtils.getInstance(requireContext().applicationContext).put(
            "cruise_detail_items",
            "[]"
        )
        detailAdapter?.notifyDataSetChanged()
    }

    val detailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()

    private fun filterCategory(listObjs: MutableList<CruiseShopDBviewListObj>) {
        KLog.i(TAG, "filterCategory()~filter result -> size:${listObjs.size}")
        detailList.clear()
        // 分类存储
        val map = hashMapOf<Any?, MutableList<CruiseShopDBviewListObj>>()

        // 分组头
        val parents = mutableListOf<CruiseShopDBviewListObj>()
        for (dataTmp in listObjs) {
            // 子项类型
            dataTmp.viewHolderType = 32
            if (map.containsKey(dataTmp.parentEvaluationId).not()) {
                map[dataTmp.parentEvaluationId.toString()] = mutableListOf()

                // 对分组列表的具体项赋值
                val content = CruiseShopDBviewListObj()
                content.parentEvaluationId = dataTmp.parentEvaluationId
                content.parentViewShopName = dataTmp.parentViewShopName
                // The header copies the group id and name into the shop fields so it can be shown
                // like a normal row.
                content.viewShopId = dataTmp.parentEvaluationId
                content.viewShopName = dataTmp.parentViewShopName
                // 分组类型
                content.viewHolderType = 17
                content.proportion = dataTmp.proportion
                // This is the size of the whole input; it is overwritten below with the group's
                // own item count.
                content.childNum = listObjs.size
                content.totalNum = dataTmp.totalNum
                content.ruleType = dataTmp.ruleType
                content.viewShopStatus = dataTmp.viewShopStatus

                parents.add(content)
            }
            KLog.i(TAG, "expire day: ${dataTmp.defaultReformInfo?.expireDays}")
            KLog.i(
                TAG,
                dataTmp.viewShopName + " ruleType:${dataTmp.ruleType} , expireDays:${dataTmp.defaultReformInfo?.expireDays},maxRe:${dataTmp.maxRewardScore}"
            )
            // 放入对应分组
            map[dataTmp.parentEvaluationId]?.add(dataTmp)
        }

        // Headers keep first-seen order because the HashMap does not. Each header is followed by
        // its own items, e.g. input A1,B1,A2 gives [hdrA,A1,A2,hdrB,B1], with hdrA.childNum = 2.
        for (parent in parents) {
            val dataTmpIt = map[parent.parentEvaluationId]
            // This is the child count as text; it reads "null" when the group has no entry.
            parent.extraMark = dataTmpIt?.size.toString()
            detailList.add(parent)

            map[parent.parentEvaluationId]?.let {
                detailList.addAll(it)
            }
            parent.childNum = when (val dataTmpIt1 = map[parent.parentEvaluationId]) {
                null -> {
                    0
                }
                else -> {
                    dataTmpIt1.size
                }
            }
        }

        KLog.i(TAG, "filterCategory  total size: " + detailList.size.toString())
        // The same detailList instance is posted, so a later clear() or filterCategory() empties
        // the list observers hold.
        mCruiseViewModel?.errorList?.postValue(detailList)
    }



    override fun postDetailListError(errorMessage: String?) {
        // binding!! throws if this arrives after the view is destroyed.
        binding!!.cruiseShopLayoutStateView.showRetry()
    }

}
