/*
 * Callbacks for a member detail screen. They deliver basic info as a VipBo, the current tags, card
 * lists split into enter-shop and consumption, and a list of MemberDetailsMoreEnum entries. The
 * two card callbacks share getVipAppCardError, which takes no message, while the info and tag
 * errors each carry one. getMemberMoreList has no error counterpart.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.enums.MemberDetailsMoreEnum
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMemberView : MvpView {

    /**
     * 获取数据
     *
     * @param vipBo
     */
    fun getBasicInformation(vipBo: VipBo)

    /**
     * 获取失败
     */
    fun getBasicInformationError(errorMessage: String)

    /**
     * 获取会员标签
     *
     * @param curVipTagListBeans
     */
    fun getCurVipTag(curVipTagListBeans: List<CurVipTagListBean>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getCurVipTagError(errorMessage: String)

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
     * 获取失败
     */
    fun getVipAppCardError()

    /**
     * 根据权限 获取列表
     *
     * @param memberList
     */
    fun getMemberMoreList(memberList: List<MemberDetailsMoreEnum>)
}
