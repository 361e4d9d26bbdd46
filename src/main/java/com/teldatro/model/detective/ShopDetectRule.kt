package com.teldatro.model.detective

/**
 * Switches and flags are Ints, not Booleans; charge and age range stay unparsed text.
 */
data class ShopDetectRule(
    var minimumChargeSwitch: Int, //客单价规则开关,
    var minimumCharge: String, //客单价
    var isNeedUploadTicket: Int, // 是否上传小票
    var detectRoleSexSwitch: Int, //侦查员性别规则开关,
    var detectRoleSex: Int, // 侦查员限制性别,1男2女
    var detectRoleAgeRestrict: Int, // 侦查员年龄限制开关,
    var detectRoleAgeRange: String, // 侦查员年龄限制,
    var isNeedUploadRecord: Int // 是否上传录音
)
