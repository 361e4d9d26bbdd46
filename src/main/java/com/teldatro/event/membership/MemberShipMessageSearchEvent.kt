/*
 * Serializable bundle of optional member search filters: registration types, shop selection, tag
 * ids, total and average consumption ranges, three MemberShipSearchModel choices and a tag model.
 * Every field starts as null, so an unset filter stays null.
 */
package com.teldatro.event.membership

import com.teldatro.model.membership.AllVipTagsListModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.result.ShopListObj
import java.io.Serializable

class MemberShipMessageSearchEvent() : Serializable {
    var showRegTypes: String? = null

    var shopListObj: ShopListObj? = null
    var vipTagIds: String? = null
    /**
     * Range bounds are kept as raw strings; nothing here parses them or checks that start is below
     * end.
     */
    var totalConsumeStart: String? = null
    var totalConsumeEnd: String? = null
    var avgConsumeStart: String? = null
    var avgConsumeEnd: String? = null

    var gender: MemberShipSearchModel? = null
    var order: MemberShipSearchModel? = null
    var isBlackList: MemberShipSearchModel? = null // 黑名单

    var tagJsonModel: AllVipTagsListModel? = null
}
