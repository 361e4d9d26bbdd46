/*
 * Serializable holder for one optional ReceptionDeskGroupBean; the no-argument constructor leaves
 * bean null.
 */
package com.teldatro.member.reception.desk.event

import com.teldatro.model.membership.ReceptionDeskGroupBean
import java.io.Serializable

class ReceptionSelectGroup : Serializable {
    var bean: ReceptionDeskGroupBean? = null
    constructor()
    constructor(receptionDeskGroupBean: ReceptionDeskGroupBean?) {
        bean = receptionDeskGroupBean
    }

}
