/*
 * Serializable holder for an optional list of ReceptionDeskTag; the no-argument constructor leaves
 * it null.
 */
package com.teldatro.member.reception.desk.event

import com.teldatro.model.membership.ReceptionDeskTag
import java.io.Serializable

class ReceptionSelectTagEvent : Serializable {
    var tags: List<ReceptionDeskTag>? = null
    constructor()
    constructor(tags: List<ReceptionDeskTag>?) {
        this.tags = tags
    }

}
