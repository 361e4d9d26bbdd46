/*
 * Holds a mutable list of AppointBean users with an integer status, and is Serializable.
 */
package com.teldatro.model.train

import java.io.Serializable

data class TrainPowerBean(
    var userList: MutableList<AppointBean>,
    var status: Int
    ) : Serializable
