/*
 * Serializable summary of one business card, lighter than the detail bean, with 0 and empty-string
 * defaults so no field starts null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBusinessCardInfo : Serializable {

    var id: Int = 0
    @JvmField
    var isTransmit: Int = 0
    var status: Int = 0
    var name: String = ""
    var postName: String = ""
    var headImg: String = ""
    var mobile: String = ""
    var businessName: String = ""
    //名字首字母
    var sortLetter: String = ""
}
