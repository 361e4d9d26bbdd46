package com.teldatro.franchisee.model

import java.io.Serializable

/**
 * A franchisee's shop address (franchiseesApproval/getAddressListByRegistrationId) and an
 * evaluation record filled for it (template/...SubmitRecord): both come in this shape. An address
 * carries its latest evaluation in record. Parsed by fastjson and Gson, so every field has a
 * default; Serializable because the detail screen gets it as an intent extra.
 */
data class ApprovalBean(
    var id: Int? = null,
    var templateName: String? = null,
    var userName: String? = null,
    var createTime: String? = null,
    var score: Double? = null,
    var address: String? = null,
    var location: String? = null,
    var locationName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var doorUrl: String? = null,
    var doorVideoUrl: String? = null,
    var area: Double? = null,
    var status: Int? = null,
    var expireDate: String? = null,
    var record: ApprovalBean? = null
) : Serializable
