/*
 * Carries four nullable strings, each null by default, and is Java-serializable.
 */
package com.teldatro.model

import java.io.Serializable

data class BusinessOperationFile(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var fileType: String? = null
) : Serializable
