/*
 * Detection result: nullable strings plus an optional list of Float values in qua_area.
 */
package com.teldatro.model.display

data class ExhibitResultBean(
        val filename_s: String?,
        val objects: String?,
        val qua_area: List<Float>?
)
