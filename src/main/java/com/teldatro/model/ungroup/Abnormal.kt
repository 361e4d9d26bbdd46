package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * Description : 小票
 */
class Abnormal : Serializable {
    var videoId: Int? = null
    var shopName : String? = null//门店名称
    var ticketId: String? = null //小票号
    var ticketTime: String? = null//小票时间
    var depId = 0
    var depName: String? = null
    var status = 0// 0未审核，1审核通过，2审核不通过，3驳回重审
    var recordUrl: String? = null
    /**
     * Milliseconds, so 90000 is 90 seconds.
     */
    var recordTime = 0//记录时长，单位毫秒
    var guidePrice = 0.0//零售价
    var price = 0.0//实际价格
    var totalQuantity = 0.0//数量
    var auditer //审核人
            : String? = null
    var hasRecord = 0 //0:没有录音， 1:有录音，
    var vipCard //会员卡号
            : String? = null
    var cashierName //收银员名字
            : String? = null
    var orderType = 0 //8:零售单, 14:退款单, 15:提货单 ,16:预订单, 21:提货退货单, 22:预订退货单, 23:预定提货单, 24:预定提货退货单
    var aiResult: AiResult? = null
    var abnormalOrders //小票中相关的
            : List<TicketWarningBean> = emptyList()
    var iposTicketWarnings //小票中相关的
            : List<TicketWarningBean> = emptyList()
    var goods : List<AbnormalOrderGoods> = emptyList() // 商品信息
    /**
     * Unlike the other lists this one is nullable, so callers must handle null as well as empty.
     */
    var payments : List<IposPayment>? = emptyList() // 支付信息
    var createTime : String = ""
    var received = 0.0
    var returned = 0.0
    var devicesList : List<DeviceModel> = emptyList()
    var userIds : List<Int> = emptyList()
    var traceStartTime : String? = ""
    var traceEndTime : String? = ""
    var describ : String? = ""

    /**
     * Only exactly 1 counts as having a recording; 0 and any other value return false.
     */
    fun hasRecord(): Boolean {
        return hasRecord == 1
    }
}
