/*
 * Callbacks for member detail cards. Two success calls deliver card lists, one for the enter-shop
 * group and one for the consumption group, and both share one error callback with no message. The
 * update reports success or failure without any data.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMemberModuleSettingView : MvpView {
    /**
     * 获取数据成功
     *
     * @param list
     */
    fun getVipAppCardEnterShop(list: List<MemberDetailsCardModel>)

    /**
     * 获取数据成功
     *
     * @param list
     */
    fun getVipAppCardDetailsConsumption(list: List<MemberDetailsCardModel>)

    /**
     * 获取数据失败
     *
     */
    fun getVipAppCardError()

    /**
     * update
     *
     */
    fun updateVipAppCard()

    /**
     * error
     *
     */
    fun updateVipAppCardError()
}
