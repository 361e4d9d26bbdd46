/*
 * Carries the same eleven properties as CertificateNewBean plus a leading nullable id, which
 * data-class equality and copy also include.
 */
package com.teldatro.model.certificate

data class CertificateUpdateBean(
    var id: String?,
    var fieldName: String,
    var fieldType: String,
    var certificateTypeId: Int,
    var fieldId: Int,
    var startTime: String,
    var endTime: String,
    var isMultipleSelected: Int,
    var content: String,
    var dateNumber: Int,
    var isRemind: Int,
    var certificateName: String
)
