/*
 * Holds one user's account and profile fields in a mutable data class, whose generated equality,
 * hashing and copy cover every constructor property.
 */
package com.teldatro.lib_contacts

data class UserBaseInfo(
    var groupId: Int?,
    var id: Int?,
    var thumbUrl: String?,
    var userName: String,
    var showName: String,
    var password: String?,
    var nationalCode: String,
    var mobilePhone: String?,
    var needSms: Int,
    var franchiseeTime: String?,
    var employeeNumber: String?,
    var mail: String?,
    var dutiesId: Int?,
    var pId: Int?,
    var subUserIds: String?,
    var cleanParent: Boolean? = null,
    var cleanChild: Boolean? = null
)
