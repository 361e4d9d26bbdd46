/*
 * Holds six nullable fields, each null by default, including a mutable list of
 * BusinessOperationFile; both types are Serializable.
 */
package com.teldatro.model

import java.io.Serializable

data class BusinessOperationModel(
    var id: String? = null,
    var title: String? = null,
    var createTime: String? = null,
    var createShowName: String? = null,
    var content: String? = null,
    var attachList: MutableList<BusinessOperationFile>? = null
) : Serializable
