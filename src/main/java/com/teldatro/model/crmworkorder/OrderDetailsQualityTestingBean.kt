/*
 * Holds the quality-testing details of a work order on top of OrderDetailsBaseBean; every property
 * is mutable and nullable, and all except isRewards start as null.
 */
package com.teldatro.model.crmworkorder

class OrderDetailsQualityTestingBean : OrderDetailsBaseBean() {

     /**
      * It is nullable but starts as false, so it reads null only when something assigns null, and
      * readers still need a null-safe check.
      */
     var isRewards: Boolean? = false
     var closingNotes: String? = null
     /**
      * Money values like this one, logisticsMoney, retailPrice, rewardAmount and totalAmount are
      * kept as text, and this class never parses them or does arithmetic on them.
      */
     var costAmount: String? = null
     var dateAttachmentList: List<OrderAttachmentBean>? = null
     var deliveryAttachmentList: List<OrderAttachmentBean>? = null
     var destroyBackAttachmentList: List<OrderAttachmentBean>? = null
     var destroyForeignAttachmentList: List<OrderAttachmentBean>? = null
     var destroyProveAttachmentList: List<OrderAttachmentBean>? = null
     var destroyVideoAttachmentList: List<OrderAttachmentBean>? = null
     var expressFaceAttachmentList: List<OrderAttachmentBean>? = null
     var expressNumber: String? = null
     var foreignBodyRemark: String? = null
     var foreignBodyType: String? = null
     var handlingNotes: String? = null
     var handlingRemark: String? = null
     var handlingType: String? = null
     var logisticsMoney: String? = null
     var logisticsName: String? = null
     var logisticsState: String? = null
     /**
      * Overrides orderNo from the base class with its own field, which starts as null.
      */
     override var orderNo: String? = null
     var pointAttachmentList: List<OrderAttachmentBean>? = null
     var problemType: String? = null
     var productCode: String? = null
     var productDate: String? = null
     var productName: String? = null
     var qrCodeAttachment: OrderAttachmentBean? = null
     var quantityWeight: String? = null
     var reasonType: String? = null
     var retailPrice: String? = null
     var rewardAmount: String? = null
     var sameProductRemind: String? = null
     var sepc: String? = null
     var signAttachmentList: List<OrderAttachmentBean>? = null
     var supplierCode: String? = null
     var supplierName: String? = null
     var taskList: List<QualityTestingOrderTaskBean>? = null
     var totalAmount: String? = null
     var unit: String? = null
     var wechatNum: String? = null
}
