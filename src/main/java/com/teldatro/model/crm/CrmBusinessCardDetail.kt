/*
 * Serializable bean with one business card's full details; numbers default to 0 and text to empty
 * strings, so no field starts null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBusinessCardDetail : Serializable {

    var id: Int = 0
    @JvmField
    var isMaster: Int = 0
    @JvmField
    var isTransmit: Int = 0
    var receiveStatus: Int = 0
    var status: Int = 0
    var userId: Int = 0
    var cardTitle: String = ""
    var name: String = ""
    var postName: String = ""
    var headImg: String = ""
    var mobile: String = ""
    var businessName: String = ""
    var wxId: String = ""
    var wxImg: String = ""
    var mail: String = ""
    var address: String = ""
    var businessId: String = ""
    var businessLogo: String = ""
    var website: String = ""
    var cardFileUrl: String = ""

}
