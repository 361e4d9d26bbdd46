/*
 * Pairs a certificate type id with an integer status code.
 */
package com.teldatro.model.certificate

data class CertificateStatusInfo(
    var certificateTypeId: Int,
    var status: Int
)
