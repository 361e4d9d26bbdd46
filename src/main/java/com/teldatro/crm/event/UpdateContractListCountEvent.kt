package com.teldatro.crm.event

/**
 * 更新合同待办的数量
 */
class UpdateContractListCountEvent(
    val position:Int,
    val count:Int
)
