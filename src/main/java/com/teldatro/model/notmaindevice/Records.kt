/*
 * Immutable entry of user, device and authorize fields, with times kept as strings; implementing
 * Serializable lets it pass through Java object serialization.
 */
package com.teldatro.model.notmaindevice

import java.io.Serializable

data class Records(

    val id: Int,

    val userName: String,

    val roleNames: String,

    val userThumbUrl: String,

    val createTime: String,

    val deviceType: String,

    val deviceName: String,

    val deviceSerialNo: String,

    val authorizeResult: Int,

    val authorizeName: String,

    val authorizeTime: String,

    val endTime: String,

    val canAuthorize: Int
) : Serializable
