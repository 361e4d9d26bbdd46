/*
 * Fetches one page of the reward/penalty ranking and reports it to an IRPRankView. The filter
 * list, mode, sort column index, sort order and paging values all go into
 * RewardPunishmentSet.getRPRankList, and every outcome ends in one of the view's two callbacks.
 */
package com.teldatro.lib_reward_punishment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.rewardpunishment.RewardPunishmentApi
import com.teldatro.api.rewardpunishment.RewardPunishmentSet
import com.teldatro.lib_reward_punishment.iview.IRPRankView
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.rewardpunishment.RPRankBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RPRankPresenter : BaseMvpPresenter<IRPRankView>() {
    override fun initialize() {}

    fun getRPRankList(httpCycleContext: HttpCycleContext?, allList: List<ProblemFilterResult>?, mode: Int, sortIndex: Int, sortOrder: Int, pageNumber: Int, pageSize: Int) {
        RewardPunishmentApi.getInstance().getRankList(
                RewardPunishmentSet.getRPRankList(httpCycleContext, allList, mode, sortIndex, sortOrder, pageNumber, pageSize),
                object : OnResponseCallback<RPRankBean>() {
                    // A null bean is passed to getRPRankSuccess as it is, not turned into a
                    // failure.
                    public override fun onSuccess(data: RPRankBean?) {
                        super.onSuccess(data)
                        // view?. skips the call when no view is attached. Any exception the view
                        // throws while rendering is printed instead of escaping into the network
                        // callback.
                        try {
                            view?.getRPRankSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A server-reported error and a transport failure both end in getRPRankFailure
                    // with only the message; the result code and error code are dropped.
                    override fun onSuccessError(resultCode: String?, error: String?) {
                        super.onSuccessError(resultCode, error)
                        try {
                            view?.getRPRankFailure(error)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getRPRankFailure(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }
}
