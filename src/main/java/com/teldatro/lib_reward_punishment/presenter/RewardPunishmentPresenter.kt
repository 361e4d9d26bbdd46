/*
 * Presenter for IRewardPunishmentView with an empty initialize and no requests of its own.
 */
package com.teldatro.lib_reward_punishment.presenter

import com.teldatro.lib_reward_punishment.iview.IRewardPunishmentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RewardPunishmentPresenter : BaseMvpPresenter<IRewardPunishmentView>() {
    override fun initialize() {}
}
