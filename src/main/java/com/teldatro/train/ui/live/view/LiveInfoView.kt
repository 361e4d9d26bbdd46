/*
 * Callbacks that LiveInfoPresenter invokes with the results of its detail, permission and
 * parameter requests, each led by a success flag.
 */
package com.teldatro.train.ui.live.view

import com.teldatro.model.train.LiveListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface LiveInfoView : MvpView {

    /**
     * 获取直播间详情
     */
    fun getLiveInfo(isSuccess: Boolean, bean: LiveListModel?)

    /**
     * 获取直播参数
     */
    fun getLiveParams(isSuccess: Boolean, appId: String?, appSecret: String?, userId: String?)


    /**
     * 获取用户直播权限
     */
    fun getLiveUserPower(isSuccess: Boolean, status: Int)

}
