package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.SnackbarUtils
import com.socks.library.KLog

class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorBinding>(), ICruiseShopView {

    private var callBack: ICruiseShopFragmentCallBack? = null
    private val detailList = mutableListOf<CruiseShopDBviewListObj>()

    var mCruiseViewModel: CruiseShopViewModel? = null

    private var detailPosition = 0

    override fun saveLiveCheckV1Success(
        position: Int,
        destStatus: Int,
        detailId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: MutableList<CruiseRulesBo>?,
        changeList: MutableList<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        // Captured before line 57 overwrites viewShopStatus, so the removal check further down
        // compares the old status with the new one.
        val originStatus = detailList[position]?.getViewShopStatus()
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# destStatus:$destStatus from origin status:$originStatus")
        closeDialog()
        // Only the first inspList entry is read. A null list sets times to 0 and the other fields
        // to null.
        detailList[position]?.times = data.inspList?.get(0)?.times ?: 0
        detailList[position]?.money = data.inspList?.get(0)?.money
        detailList[position]?.score = data.inspList?.get(0)?.score
        detailList[position]?.cfgExtraScore = data.inspList?.get(0)?.extraScore
        detailList[position]?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
        detailList[position]?.rewardScore = data.inspList?.get(0)?.rewardScore
        detailList[position]?.singleMoney = data.inspList?.get(0)?.singleMoney
        detailList[position]?.moneyTimes = data.inspList?.get(0)?.moneyTimes
        detailList[position]?.version = data.inspList?.get(0)?.version

        val person = mCruiseViewModel?.mCruiseData?.value
        person?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
        person?.scoreDetail = data.scoreDetail
        person?.setRedudenceScore(data.scoreDetail?.redudenceScore?.toDouble())
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore},mCruisePatrolCommon redudence :${person?.scoreDetail?.redudenceScore},对象：${person?.scoreDetail.toString()}")
        mCruiseViewModel?.mCruiseData?.postValue(person)

        // When the flag is 1, only scores and version are refreshed. Status, rules and list
        // membership stay as they are.
        if (saveLiveCheckPointsFlag != 1){
            detailPosition = position
            detailList[detailPosition]?.viewShopStatus = destStatus
            // Only destStatus -1, 0 and 1 count as complete.
            detailList[detailPosition]?.complete = destStatus>=-1 && destStatus<2
            //update rules list 更新规则项，主要是完成情况
            if ((changeList?.size?:0) > 0 && rulesList != null){
                for (rule in rulesList) {
                    changeList?.forEach {
                        if (it.ruleId == rule.ruleId){
                            rule.status = it.status
                        }
                    }
                }
            }
            detailList[detailPosition]?.rulesBoList = rulesList
            mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])

            // mCount includes the current item itself. Type-17 entries sharing its parent get
            // childNum lowered by one.
            var mCount = 0
            for (i in detailList.indices) {
                if (detailList[i].parentEvaluationId == detailList[detailPosition].parentEvaluationId) {
                    if (detailList[i].viewHolderType == 17) {
                        detailList[i].childNum = detailList[i].childNum - 1
                    }
                    mCount++
                }
            }
            // status changed: drop the item, and the entry before it when only two share its parent
            if (originStatus == null || destStatus != originStatus){
                detailList.removeAt(detailPosition)
                // A count of 2 means the parent entry plus this item. The item was already
                // removed, so the entry at detailPosition - 1 is still the one before it. For
                // example, position 5 drops index 5, then index 4.
                if (detailPosition > 0 && mCount == 2){
                    detailList.removeAt(detailPosition -1)
                }
            }
            mCruiseViewModel?.errorList?.postValue(detailList)
        }
    }

    override fun saveLiveCheckV1PicsSuccess(
        position: Int,
        detailId: String?,
        list: MutableList<CruiseShopParentListPic>?,
        data: LiveCheckResult,
        status: Int?
    ) {
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# pic list:${list?.size}")
        closeDialog()
        detailPosition = position
        // A null list keeps the existing pictures, while an empty list clears them.
        if(list != null) {
            detailList[detailPosition]?.pictureList?.clear()
            detailList[detailPosition]?.pictureList?.addAll(list)
        }
        detailList[position]?.version = data.inspList?.get(0)?.version

        val person = mCruiseViewModel?.mCruiseData?.value
        person?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
        person?.scoreDetail = data.scoreDetail
        KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${data.scoreDetail?.score}, total:${data.scoreDetail?.totalScore}")
        mCruiseViewModel?.mCruiseData?.postValue(person)

        mCruiseViewModel?.errorModifyData?.postValue(detailList[detailPosition])
        mCruiseViewModel?.errorList?.postValue(detailList)
    }

    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckV1Error#提交任务失败，item还原！$errorMessage")
        SnackbarUtils.showCommit(binding.cruiseShopLayout, errorMessage)
        closeDialog()
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj?) {
        KLog.i("CruiseErrorFragment", "updateLiveCheckSuccess~CruisePatrolCommon")
        if (callBack != null) {
            val person = mCruiseViewModel?.mCruiseData?.value
            person?.score = (data?.score?.score ?: "0").toDouble()
            person?.totalScore = (data?.score?.totalScore ?: "0").toDouble()
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :${person?.score}, total:${person?.totalScore}")
            mCruiseViewModel?.mCruiseData?.postValue(person)
        }
    }
}
