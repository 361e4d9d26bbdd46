package com.teldatro.crm.event

import com.teldatro.model.crmworkorder.OrderAttachmentBean

/**
 * 合同上传附件成功事件
 */
class ContractUploadAttachSuccessEvent(
    val attachList: MutableList<OrderAttachmentBean>,
    val curStatus: Int,//当前的状态
    val status: Int//合同最终的状态
)
