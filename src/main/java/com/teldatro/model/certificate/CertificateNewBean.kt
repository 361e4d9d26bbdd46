/*
 * A mutable certificate field record; as a data class, its equality and copy cover all eleven
 * constructor properties.
 */
package com.teldatro.model.certificate

data class CertificateNewBean(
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
