/*
 * Holds a named, coded quadrilateral with its points, plane names, check types and check points
 * nested three lists deep, all read-only.
 */
package com.teldatro.model.robot

data class QuadrilateralsModel(
        val points: List<MapPoint>? = arrayListOf(),
        val name: String? = null,
        val code: String? = null,
        val planeNames: List<String>? = arrayListOf(),
        val checkPoints: List<List<List<MapPoint>>>? = arrayListOf(),
        val checkTypeList: List<String>? = arrayListOf()
)
