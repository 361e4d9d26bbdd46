/*
 * Callbacks for the member address list and its actions: paged results split into refresh and
 * load, a single VIP looked up by id, and member deletion, each with its own error callback.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMessageView : MvpView {
    fun getAddressListSuccessRefresh(memberShipMessageUserModels: List<MemberShipMessageUserModel>)

    fun getAddressListSuccessLoad(memberShipMessageUserModels: List<MemberShipMessageUserModel>)

    fun getAddressListError(msg: String)

    fun getVipBoByVipIdSuccess(vipBo: VipBo)

    fun getVipBoByVipIdError(errorMessage: String)

    /**
     * Success also carries the position that was passed for the deleted member, so the view can
     * tell which entry went.
     */
    fun deleteMemberSuccess(message: String, position: Int)

    fun deleteMemberError(msg: String)

}
