/*
 * Serializable mailing details made of recipient, contact, address, contract id and id, all
 * non-null strings defaulting to empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 邮寄（非列表信息）
 */
class CrmMailingInfo : Serializable {
    /**
     * 收件人
     */
    var receiver: String = ""

    /**
     * 联系方式
     */
    var contact: String = ""

    /**
     * 地址
     */
    var address: String = ""

    /**
     * 合同id
     */
    var contractId: String = ""

    var id: String = ""
}
