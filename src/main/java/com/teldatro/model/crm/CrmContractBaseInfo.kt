/*
 * Serializable holder of two zero-default Int ids and a contractNo string.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractBaseInfo : Serializable {
    var contractId: Int = 0
    var destroyContractId: Int = 0
    var contractNo: String = ""
}
