package com.teldatro.model.crmworkorder

/**
 * One carbon-copy recipient of a CRM / work-order approval, sent in the "copyUserList" of the
 * approval body (serialised by fastjson). Callers build it from a mentioned user (id, name without
 * the leading "@") or from a supplier (supplierCode, supplierName), so the first value is the
 * recipient's code/id as text.
 *
 * The JSON names (userCode, userName) are not confirmed by anything in the app; check them
 * against the approval API.
 */
class CopyUserBean(
    var userCode: String?,
    var userName: String?
)
