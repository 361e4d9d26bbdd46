/*
 * Serializable pairing of a name with a nullable list of picture strings.
 */
package com.teldatro.model.certificate

import java.io.Serializable

data class CertificateDetailPicBean(var name: String,
                                    var piclist: MutableList<String>?): Serializable
