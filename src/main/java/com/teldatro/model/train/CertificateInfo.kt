/*
 * Serializable certificate record with both a certificateId and a separate id, an integer status
 * and a URL.
 */
package com.teldatro.model.train

import java.io.Serializable

data class CertificateInfo(
        var certificateId: Int,
        var certificateName: String,
        var status: Int,
        var url: String,
        var id: Int
) : Serializable
