/*
 * Pairs a menu id with a group id; only menusId can be reassigned.
 */
package com.dallalix.teldatro.model

data class ConfigureClosePushBean(
    var menusId: Int,
    val groupId: Int,

    )
