package com.teldatro.crm.event

/**
 * 保存发货地址成功
 */
class ContractSaveDeliverAddressSuccessEvent
