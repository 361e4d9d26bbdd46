/*
 * Both fields start null with the no-argument constructor, while the two-argument constructor
 * needs a non-null option list but accepts a null name.
 */
package com.teldatro.member.reception.desk.event

import com.teldatro.model.membership.CustomerCustomInfoOptionBean
import java.io.Serializable

/**
 * Event carrying a field name and its selected options.
 */
class ReceptionSelectMultiEvent : Serializable {
    var name: String? = null
    var optionBeanList: List<CustomerCustomInfoOptionBean>? = null

    constructor()
    constructor(name: String?, list: List<CustomerCustomInfoOptionBean>) {
        this.name = name
        this.optionBeanList = list
    }
}
