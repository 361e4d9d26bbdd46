package com.teldatro.model.customermanager

/**
 * One customer of the customer-manager list (records of CustomerManageModel): userId, img (avatar),
 * name, phone, hasAuthorized (1 authorised); for authorised customers customerPrice (unit price),
 * totalSuccessPayPrice, payCount and lastPayTime, otherwise registerTime and lastLoginTime.
 */
class Records {
    var userId: Int? = null
    var img: String? = null
    var name: String? = null
    var phone: String? = null
    var hasAuthorized: Int? = null
    var customerPrice: String? = null
    var totalSuccessPayPrice: String? = null
    var payCount: Int? = null
    var lastPayTime: String? = null
    var registerTime: String? = null
    var lastLoginTime: String? = null
    var totalUserNum: Int? = null
    var memberNum: Int? = null
}
