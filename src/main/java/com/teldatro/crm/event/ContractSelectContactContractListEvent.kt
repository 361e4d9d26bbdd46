package com.teldatro.crm.event

import com.teldatro.model.crm.CrmContractBaseInfo

/**
 * 已选的联系人合同列表
 */
class ContractSelectContactContractListEvent(
    val contractList: MutableList<CrmContractBaseInfo>,
    val ids: String
)
