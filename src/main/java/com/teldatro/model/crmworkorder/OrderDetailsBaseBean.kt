package com.teldatro.model.crmworkorder

import java.io.Serializable

/**
 * The fields every work-order detail shares (OrderDetailsBean for service orders,
 * OrderDetailsQualityTestingBean for quality orders): id, orderNo, node (the current flow step,
 * passed to the approve/reject prompts), the enterprise (groupId, groupName), the shop (shopId,
 * shopName), contactName / contactPhone, formulation (the problem text), proposerName, createTime and
 * the attachments of the order (attachmentList; quality orders also proveAttachmentList,
 * backAttachmentList and costAttachmentList).
 */
open class OrderDetailsBaseBean : Serializable {
    var id: Int? = null
    open var orderNo: String? = null
    var node: Int? = null
    var groupId: Int? = null
    var groupName: String? = null
    var shopId: Int? = null
    var shopName: String? = null
    var contactName: String? = null
    var contactPhone: String? = null
    var formulation: String? = null
    var proposerName: String? = null
    var createTime: String? = null
    var attachmentList: List<OrderAttachmentBean>? = null
    var proveAttachmentList: List<OrderAttachmentBean>? = null
    var backAttachmentList: List<OrderAttachmentBean>? = null
    var costAttachmentList: List<OrderAttachmentBean>? = null
}
