/*
 * Mutable pair of a nullable department id and a nullable name.
 */
package com.teldatro.model.cruise

data class DeptBean(
    var id: String?,
    var name: String?
)
