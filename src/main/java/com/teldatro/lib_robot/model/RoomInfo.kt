/*
 * Holds a room id and its client list, both defaulting to null.
 */
package com.teldatro.lib_robot.model

data class RoomInfo(
        var clients_info: List<ClientsInfo>? = null,
        var id: String? = null
)
