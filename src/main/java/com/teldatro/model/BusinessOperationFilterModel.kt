/*
 * Holds three non-null strings that default to empty, and is Java-serializable.
 */
package com.teldatro.model

import java.io.Serializable

data class BusinessOperationFilterModel(
    var title: String = "",
    var startTime: String = "",
    var endTime: String = ""
) : Serializable
