/*
 * Implemented by RewardPunishmentFragment; receives either a non-null list bean or a possibly null
 * error message.
 */
package com.teldatro.lib_reward_punishment.iview

import com.teldatro.model.rewardpunishment.RPListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IRewardPunishmentFragementView : MvpView {
    fun getRPListSuccess(bean: RPListBean)
    fun getRPListFailure(msg: String?)
}
