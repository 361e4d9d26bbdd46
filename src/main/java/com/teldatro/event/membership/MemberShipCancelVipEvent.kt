/*
 * Holds a list of VipBo entries; init replaces the empty default with the caller's own list, not a
 * copy.
 */
package com.teldatro.event.membership

import com.teldatro.model.membership.VipBo

class MemberShipCancelVipEvent(cancelVipBos: List<VipBo>) {
    var vipBos: List<VipBo> = ArrayList()

    init {
        vipBos = cancelVipBos
    }
}
