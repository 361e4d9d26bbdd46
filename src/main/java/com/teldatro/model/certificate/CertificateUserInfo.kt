/*
 * Groups a mutable list of status records under a single user name.
 */
package com.teldatro.model.certificate

data class CertificateUserInfo(
    var statusBean: MutableList<CertificateStatusInfo>,
    var userName: String
)
