package com.teldatro.lib_patrol_shop.activity

import com.teldatro.model.ungroup.User

/**
 * What the commit screen keeps about leaving the shop: where and when the user checked out, and
 * the accompanying people with their signature (a local file before upload, the addresses after).
 */
class CruiseStandardSynchronization {
    var leaveLatitude: String? = null
    var leaveLongitude: String? = null
    var leaveTime: String? = null
    var followUsers: MutableList<User>? = null
    var localSignUrlAccompanying: String? = null
    var signUrlAccompanyingList: MutableList<String>? = null
}
