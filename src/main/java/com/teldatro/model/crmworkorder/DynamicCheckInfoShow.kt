package com.teldatro.model.crmworkorder

/**
 * One step of a dynamic form's approval flow as the pre-apply check list shows it: step (-1 the
 * applicant), auditSite (the node name), the people/actions of the step (commentList) and whether
 * the step's people are expanded (showUser, local).
 */
class DynamicCheckInfoShow {
    var step: Int = 0
    var auditSite: String = ""
    var commentList: MutableList<DynamicFormPreApplyActionInfo>? = null
    var showUser: Boolean = false
}
