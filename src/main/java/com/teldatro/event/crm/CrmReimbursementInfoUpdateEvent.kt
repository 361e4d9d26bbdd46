package com.teldatro.event.crm

import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo

/**
 * 费用明细数据更新触发的事件
 * [sourceData]新的费用明细数据
 * [isEdit]是否是编辑的时候触发的事件
 */
class CrmReimbursementInfoUpdateEvent(val sourceData: CrmReimbursementDetailInfo, val isEdit: Boolean)
