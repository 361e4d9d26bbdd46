/*
 * Plain data holder pairing a user's id and name with an integer status.
 */
package com.teldatro.model.certificate

data class CertificateUser(
    var userId: String,
    var userName: String,
    var status: Int
)
