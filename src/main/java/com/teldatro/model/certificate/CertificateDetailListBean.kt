/*
 * Carries one certificate's detail with its CertificatesDetailInfoBean list; Serializable lets it
 * travel by Java serialization.
 */
package com.teldatro.model.certificate

import java.io.Serializable

/**
 * Only dataStatus, edit, isExamineStaus, isIndividual, createId and userId may be null; the rest
 * need values.
 */
data class CertificateDetailListBean(
    var fieldId: Int,
    var isFrozen: Int,
    var certificateName: String,
    var depId: Int,
    var depName: String,
    var commonId: String,
    var headerId: Long,
    var deteTime: String,
    var certificateVos: MutableList<CertificatesDetailInfoBean>,
    var dataStatus: Int?,
    var edit: Boolean?,
    var isExamineStaus: Int?,
    var isIndividual: Int?,
    var createId: String?,
    var userId: String?,
    var userName: String,
    var createTime: String) : Serializable
