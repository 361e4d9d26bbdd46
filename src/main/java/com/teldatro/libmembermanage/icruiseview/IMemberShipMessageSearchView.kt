/*
 * Callbacks for the search filter screen, each receiving the option list for one filter group:
 * identity, blacklist, gender and order.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipMessageSearchView : MvpView {
    fun getIdentity(status: List<MemberShipSearchModel>)
    fun getBlackList(blacklist: List<MemberShipSearchModel>)
    fun getGender(gender: List<MemberShipSearchModel>)
    fun getOrder(status: List<MemberShipSearchModel>)
}
