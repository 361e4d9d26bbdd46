/*
 * Event data that carries a selection's ids and name, both nullable and mutable.
 */
package com.teldatro.lib_reward_punishment.event

data class SourceSelectEvent(
    var ids: String?,
    var name: String?
)
