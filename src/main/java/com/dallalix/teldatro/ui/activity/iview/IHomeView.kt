/*
 * Declares the callbacks through which results of the home page's many requests reach the view,
 * from advertisements and tokens to reminders and cost-center tips. Most pair a success flag or
 * error fields with nullable data, so an implementation must cope with null payloads;
 * getHomeAnnounce differs, taking a non-null list.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.crm.CrmHomeCostCenterInfo
import com.teldatro.model.ungroup.Advertisements
import com.teldatro.model.ungroup.GoldLoginBean
import com.teldatro.result.HomeReminderMessageInfo
import com.teldatro.result.ScreenPop
import com.teldatro.ui.base.mvp.view.MvpView
import com.lorletia.business.data.modle.UserToken

interface IHomeView : MvpView {

    fun onGetAdExtension(advertisements: Advertisements?)

    fun getUserPushSetting(pushChannel: Int);

    fun getXzqhTreeSuccess(treeData: String)

    fun getScreenPop(screenPops: List<ScreenPop>?)

    fun getTokenResult(isSuccess: Boolean, tokenStr: String?)

    // 刷新token返回
    fun refreshToken(isSuccess: Boolean, userToken: UserToken?, callback: String?)

    /**
     * The minute count arrives together with a flag saying whether it was obtained.
     */
    fun reportInterval(isSuccess: Boolean, minute: Int)

    fun showLoginGoldDialog(goldLoginBean: GoldLoginBean?)

    // 新增登录日志
    fun addLoginLogSuccess(date: String?)

    fun addLoginLogFailed(errorCode: String?, errorMsg: String?)

    // 获取首页提醒信息
    fun getHomeReminderMessageList(isSuccess: Boolean, data: List<HomeReminderMessageInfo>?)

    // 弹窗提示
    fun getHomeAnnounce(isSuccess: Boolean, data: List<HomeReminderMessageInfo>)

    fun getWorkbenchUnreadCount(number: Int)

    //获取crm费用中心
    fun onGetCrmCostCenterTips(crmHomeCostCenterInfo: CrmHomeCostCenterInfo?, needShowDialog: Boolean)
}
