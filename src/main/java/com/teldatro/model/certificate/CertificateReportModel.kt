/*
 * Pairs a certificate type's id and name with its list of CertificateUser entries.
 */
package com.teldatro.model.certificate

data class CertificateReportModel(
    var certificateTypeId: Int,
    var certificateName: String,
    var userList: List<CertificateUser>
)
