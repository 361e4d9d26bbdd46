/*
 * Serializable department id and optional name, held in SubReportBean's depList.
 */
package com.teldatro.model.aireport

import java.io.Serializable

data class Dep(
    val depId: Int,
    val depName: String?
) : Serializable
