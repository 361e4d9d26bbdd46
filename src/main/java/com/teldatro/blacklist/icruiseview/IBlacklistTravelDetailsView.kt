/*
 * Callbacks for a travel details list sent through separate refresh and load methods, plus device
 * and shop flow tag lists of MemberShipSelectData; each has an error callback with no message.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlacklistTravelDetailsModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistTravelDetailsView : MvpView {
    fun getLocusMoreRefresh(list: List<BlacklistTravelDetailsModel>)
    fun getLocusMoreLoad(list: List<BlacklistTravelDetailsModel>)
    fun getLocusMoreError()
    fun getDeviceList(memberShipSelectData: List<MemberShipSelectData>)
    fun getDeviceListError()
    fun getShopFlowTags(memberShipSelectData: List<MemberShipSelectData>)
    fun getShopFlowTagsError()

}
