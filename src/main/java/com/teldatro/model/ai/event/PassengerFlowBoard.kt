/*
 * Immutable in, out and pass counts, compared by value as a data class.
 */
package com.teldatro.model.ai.event

data class PassengerFlowBoard(
        val inCount: Int,
        val outCount: Int,
        val passCount: Int
)
