/*
 * Groups map points in a mutable list that starts empty by default.
 */
package com.teldatro.model.robot

data class MapPointPackage(var points:MutableList<MapPoint>? = mutableListOf())
