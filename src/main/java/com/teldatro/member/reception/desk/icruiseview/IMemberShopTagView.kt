/*
 * MVP view contract that returns a nullable MemberShipTagModel list from getEnterpriseTagTree, or
 * signals an error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShopTagView : MvpView {
    fun getEnterpriseTagTree(memberShipTagModels: List<MemberShipTagModel>?)
    fun getEnterpriseTagTreeError()
}
