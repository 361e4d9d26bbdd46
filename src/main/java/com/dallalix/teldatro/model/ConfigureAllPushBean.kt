/*
 * Describes one push message setting within a group; isClose defaults to false when it is omitted.
 */
package com.dallalix.teldatro.model

data class ConfigureAllPushBean(
    var messageName: String,
    var groupName: String,
    var groupType: Int,
    var messageDesc: String,
    var id: Int,
    var jpushType: Int,
    var isClose: Boolean = false,

    )
