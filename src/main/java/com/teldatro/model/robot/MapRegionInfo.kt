/*
 * Describes a map region by its id, name and points, plus an Android drawing Path.
 */
package com.teldatro.model.robot

import android.graphics.Path

data class MapRegionInfo(var regionId:Int? = null,var regionName:String? = null,var regionPoints:MutableList<MapPoint>? = mutableListOf(),var appPath: Path? = Path())
