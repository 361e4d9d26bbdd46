/*
 * Holds one delivery address for a contract, linked by contractId; every field defaults to zero,
 * an empty string or false, so no field is null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmDeliverAddressInfo : Serializable {
    var id = 0
    var contractId = 0
    var receiver = ""
    var province = ""
    var city = ""
    var area = ""
    var receiveAddress = ""
    var receiveContact = ""
    var expectedDeliveryDate = ""
    var deliveryTime = ""
    var price = 0f
    var shopName = ""
    var status = ""
    var deliveryNote = ""
    var selected = false
    var createTime = ""

}
