/*
 * Serializable holder for a form type's settings. Integer ids start at 0, version starts empty,
 * and every other field starts null until set.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormTypeInfo : Serializable {
    var id: Int = 0
    var applicationId: Int = 0
    var name: String? = null
    /**
     * Nullable, so an absent value stays null rather than becoming 0.
     */
    var isWorkFlow: Int? = null
    var workFlowId: Int = 0
    var version: String = ""
    var newVersion: String? = null
    var icon: String? = null
    var workPrefix: String? = null
    var isVoid: String? = null
    var purview: Int? = null
}
