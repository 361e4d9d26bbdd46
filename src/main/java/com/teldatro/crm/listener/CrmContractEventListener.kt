package com.teldatro.crm.listener

/**
 * Title：CrmContractEventListener
 * @describe 合同联系人操作的回调
 */
interface CrmContractEventListener {
    /**
     * 合同联系人点击
     *
     * @param position 点击联系人下标
     */
    fun onItemClick(position: Int)
}
