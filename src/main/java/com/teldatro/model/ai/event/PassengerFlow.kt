/*
 * Pairs a mutable, nullable name with a fixed Int drawable value.
 */
package com.teldatro.model.ai.event

data class PassengerFlow (
        var name:String?,
        val drawable:Int
)
