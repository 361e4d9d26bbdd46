/*
 * View type with no callbacks of its own beyond those of MvpView.
 */
package com.teldatro.lib_reward_punishment.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IRewardPunishmentView : MvpView {}
