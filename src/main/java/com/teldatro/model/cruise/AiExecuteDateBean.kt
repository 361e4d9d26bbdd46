/*
 * Holds one image capture record with its size, device and result text.
 */
package com.teldatro.model.cruise

import java.io.Serializable

/**
 * Serializable as a whole; only isSelect has a default, false.
 */
data class AiExecuteDateBean(
    var dbviewshopId: Int,
    var sceneConfigId: Int,
    var imageUrl: String?,
    var baiduResult: String?,
    var warningConf: Int,
    var createTime: String?,
    var deviceId: Int,
    var imageHeight: Int,
    var imageWidth: Int,
    var captureTime: String?,
    var isSelect: Boolean = false
) : Serializable
