/*
 * Callbacks from CreateRewardPunishmentPresenter. Managers, sources, default copy users and amount
 * may arrive null; addSuccess or addFailure report the outcome of creating a record.
 */
package com.teldatro.lib_reward_punishment.iview

import com.teldatro.model.cruise.ShopManagerResult
import com.teldatro.model.rewardpunishment.RPCopyUser
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.model.rewardpunishment.RpAmountBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICreateRewardPunishmentView : MvpView {
    fun getManager(manager: List<ShopManagerResult>?)
    fun addSuccess()
    fun addFailure(msg: String?)
    fun getRPSource(list: List<RPSource>?)
    fun getDefaultCcUser(list: List<RPCopyUser>?)
    fun getRPAmount(bean: RpAmountBean?)
}
