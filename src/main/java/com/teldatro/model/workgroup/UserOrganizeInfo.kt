/*
 * Serializable record of one user's identity, contact details, organization path and score, with
 * non-null defaults.
 */
package com.teldatro.model.workgroup

import com.teldatro.model.handover.HandoverBookBo
import java.io.Serializable

class UserOrganizeInfo : Serializable {
    /**
     * Only nullable field, defaulting to null.
     */
    var handoverBookBo: HandoverBookBo? = null
    var score : Int = 0
    var userId: Int = 0
    var organizePath: List<String> = ArrayList()
    var showName: String = ""
    var userName: String = ""
    var mobilePhone: String = ""
    var mail: String = ""
    var thumbUrl: String = ""
    var shortName: String = ""
    var organizeName: String = ""
}
