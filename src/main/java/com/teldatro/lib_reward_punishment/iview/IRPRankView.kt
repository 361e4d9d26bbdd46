/*
 * Callbacks through which RPRankPresenter delivers a ranking page, possibly null, or an error
 * message.
 */
package com.teldatro.lib_reward_punishment.iview

import com.teldatro.model.rewardpunishment.RPRankBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IRPRankView : MvpView {
    fun getRPRankSuccess(bean: RPRankBean?)
    fun getRPRankFailure(msg: String?)
}
