/*
 * Carries only an Int id, read-only after construction.
 */
package com.teldatro.model.ai.event

data class SubscribeEvent(
        val id: Int
)
