/*
 * Mutable record of a device's x and y position and status within an area.
 */
package com.teldatro.model.problemaudit

data class AreaDetailBean(
    var id: Int,
    var areaId: Int,
    var deviceId: Int,
    var x: Int,
    var y: Int,
    var areaStatus: Int
)
