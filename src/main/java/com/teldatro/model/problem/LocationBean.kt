package com.teldatro.model.problem

import java.io.Serializable

/**
 * Where an AI result lies on its picture (location of ResultsBean): a box given by its left/top corner
 * plus width and height, in picture pixels.
 */
data class LocationBean(
        var left: Int = 0,
        var top: Int = 0,
        var width: Int = 0,
        var height: Int = 0
) : Serializable
