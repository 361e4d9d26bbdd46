/*
 * Serializable profile of a training account user; most contact, banking and organization fields
 * are nullable, while the user code, id and name default to empty strings.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmTrainingAccountUserInfo : Serializable {
    var bankAccount: String? = null
    var cellphone: String? = null
    var groupId: Int = 0
    var loanAmount: String? = null
    /**
     * oldUserid is an integer, unlike the string userid below.
     */
    var oldUserid: Int = 0
    var organizeId: Int? = null
    var organizeName: String? = null
    var qrCodeAttachment: String? = null
    var superman: Boolean = false
    var usercode: String = ""
    var userid: String = ""
    var username: String = ""
    var wechatNum: String? = null

}
