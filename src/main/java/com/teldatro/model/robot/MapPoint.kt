/*
 * Holds one map coordinate, and each of x, y and z may be null.
 */
package com.teldatro.model.robot

data class MapPoint(var x:Float? = null,var y:Float? = null,var z:Float? = null)
