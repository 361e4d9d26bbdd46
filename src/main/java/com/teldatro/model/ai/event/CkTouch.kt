/*
 * Pairs a required algorithm code with a nullable integer status that has no default.
 */
package com.teldatro.model.ai.event

data class CkTouch (
        var algoCode: String,
        var status: Int? ,

)
