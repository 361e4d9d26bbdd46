/*
 * Holds a nullable, reassignable list of AuditMsgListBean entries, so callers must handle null
 * before iterating.
 */
package com.teldatro.model.problemaudit

data class AuditMsgBean(
    var list: List<AuditMsgListBean>?
)
