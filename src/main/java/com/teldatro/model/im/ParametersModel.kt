/*
 * Groups a reassignable style string, size string and integer count n.
 */
package com.teldatro.model.im

data class ParametersModel(var style: String, var size: String, var n: Int)
