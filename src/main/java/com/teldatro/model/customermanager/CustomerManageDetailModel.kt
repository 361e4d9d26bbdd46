package com.teldatro.model.customermanager

class CustomerManageDetailModel {
    /**
     * area : 520000
     * birthday : 2002-08-20
     * city : 520700
     * consumptionCycle : 5.0天
     * consumptionCycleType : 3-年
     * createTime : 2022-09-07 09:44:59
     * customerPrice : 456120.00
     * lastPayTime : 2023-05-05 15:44:08
     * minPayTime : 2023-01-01 08:00:00
     * payCount : 800
     * province : 110000
     * region : 15
     * totalFee : 500.00
     * totalSuccessPayPrice : 499.99
     * userId : 708
     */
    var consumptionCycleType = 1
    /**
     * Region codes are numbers here, while both Data classes keep codes as strings.
     */
    var area: Int? = null
    var birthday: String? = null
    var city: Int? = null
    /**
     * Text with a unit suffix, as in the sample, so it can't be used in arithmetic.
     */
    var consumptionCycle: String? = null
    var createTime: String? = null
    var customerPrice: Double? = null
    var img: String? = null
    var lastConsumptionStoreName: String? = null
    var lastPayTime: String? = null
    var minPayTime: String? = null
    var name: String? = null
    var payCount: Int? = null
    var phone: String? = null
    var province: Int? = null
    var region: String? = null
    var regularStoreIdName: String? = null
    var totalFee: Double? = null
    var totalSuccessPayPrice: Double? = null
    var userId: Int? = null
    var isDisable = false// 是否加入黑名单
    var isPullBlack = false// 是否拉入黑名单
    var status = 0//状态 0正常 1删除 2修改
    var refundCount = 0//退款次数
    var hasAuthorized = 0//微信是否授权手机号
    var statusStr: String? = null //状态 0正常 1删除 2修改
    /**
     * Zero by default, so an unfilled instance shows a zero cycle.
     */
    var consumptionCycleNumber = 0.0
}
