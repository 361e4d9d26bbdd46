/*
 * Holds one robot map message: area, header, map image string, obstacles, status, version and the
 * coordinate bounds used to size the map.
 */
package com.teldatro.model.robot

data class MapMsg(
    var area: Double? = null,//面积
    var header: Header? = null,
    var mapPng: String? = null,//地图 bitmap
    var obstacles: MutableList<Obstacle>? = mutableListOf(),
    var status: Int? = null,
    var version: String? = null,
    var minWidth: Float? = 0f,
    var maxWidth: Float? = 0f,
    var minHeight: Float? = 0f,
    var maxHeight: Float? = 0f,
) {
    /**
     * Returns width then height as max minus min, reading each null bound as 0; for example,
     * minWidth -2 and maxWidth 3 give a width of 5.
     */
    fun getWidthAndHeight() = run {
        Pair((maxWidth ?: 0f).minus(minWidth ?: 0f), (maxHeight ?: 0f).minus((minHeight ?: 0f)))
    }
}
