/*
 * Delivers the full push configuration list and the closed-push list, each nullable and paired
 * with a success flag, and reports whether saving the closed-push configuration succeeded.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.dallalix.teldatro.model.ConfigureAllPushBean
import com.dallalix.teldatro.model.ConfigureClosePushBean
import com.teldatro.ui.base.mvp.view.MvpView

interface INotificationSettingView : MvpView {

    /**
     * @param notificationConfigureAllList 配置列表
     */
    fun getConfigureList(notificationConfigureAllList: List<ConfigureAllPushBean>?, isSuccess: Boolean)

    /**
     * @param notificationConfigureCloseList 配置列表
     */
    fun getConfigureCloseList(notificationConfigureCloseList: List<ConfigureClosePushBean>?, isSuccess: Boolean)

    /**
     * @param isSuccess 保存推送关闭配置
     */
    fun saveConfigureCloseList(isSuccess: Boolean)
}
