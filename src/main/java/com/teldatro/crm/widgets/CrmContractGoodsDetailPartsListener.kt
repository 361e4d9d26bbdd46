/*
 * Implements ContractGoodsPartsAdapter.IClickListener with empty bodies, so selecting or clicking
 * an item does nothing.
 */
package com.teldatro.crm.widgets

import com.teldatro.crm.adapter.ContractGoodsPartsAdapter

class CrmContractGoodsDetailPartsListener : ContractGoodsPartsAdapter.IClickListener {
    override fun onItemSelect() {

    }

    override fun onItemClick(addressId: Int) {

    }
}
