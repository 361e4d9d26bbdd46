/*
 * Combines one Angular and one Linear value, both built with their defaults, into a single
 * message.
 */
package com.teldatro.lib_robot.model

data class Msg(
    var angular: Angular = Angular(),
    var linear: Linear = Linear()
)
