/*
 * Loads one page of the reward/penalty list and reports the outcome to an
 * IRewardPunishmentFragementView, which RewardPunishmentFragment implements.
 */
package com.teldatro.lib_reward_punishment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.rewardpunishment.RewardPunishmentApi
import com.teldatro.api.rewardpunishment.RewardPunishmentSet
import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentFragementView
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RewardPunishmentFragmentPresenter : BaseMvpPresenter<IRewardPunishmentFragementView>() {
    override fun initialize() {}

    /**
     * 奖惩列表
     */
    fun getRPList(httpCycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, status: Int, amountSort: Int, pageNumber: Int, pageSize: Int) {
        RewardPunishmentApi.getInstance().getRPList(
                RewardPunishmentSet.getRPList(httpCycleContext, allList, status, amountSort, pageNumber, pageSize),
                object : OnResponseCallback<RPListBean>() {
                    public override fun onSuccess(data: RPListBean?) {
                        super.onSuccess(data)
                        try {
                            // A null body is reported as a failure with a null message, so the
                            // view still rolls back its page counter. view!! throws
                            // NullPointerException when no view is attached; the catch prints it,
                            // along with anything the view throws.
                            if (data == null) view!!.getRPListFailure(null) else view!!.getRPListSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Server errors and transport failures both become getRPListFailure with the
                    // message only; the codes are discarded.
                    override fun onSuccessError(resultCode: String?, error: String?) {
                        super.onSuccessError(resultCode, error)
                        try {
                            view!!.getRPListFailure(error)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.getRPListFailure(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }
}
