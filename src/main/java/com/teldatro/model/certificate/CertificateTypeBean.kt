/*
 * Pairs a field id with a certificate name in one record.
 */
package com.teldatro.model.certificate

data class CertificateTypeBean(
    var fieldId: Int,
    var certificateName: String
)
