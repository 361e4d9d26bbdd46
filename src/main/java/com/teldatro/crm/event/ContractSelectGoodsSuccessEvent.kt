package com.teldatro.crm.event

import com.teldatro.model.crm.CrmContractGoodsInfo

/**
 * 合同添加商品成功事件
 */
class ContractSelectGoodsSuccessEvent(
    val goodsList: MutableList<CrmContractGoodsInfo>,
    val type: String //添加商品type
)
