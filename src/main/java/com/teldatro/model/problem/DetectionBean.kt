/*
 * Carries one detection result as a serializable data class in which every field is nullable.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * All fields default to null, so a call with no arguments yields an empty instance.
 */
data class DetectionBean(
    var dbViewShopName: String? = null,
    var detectContent: String? = null,
    var normalNum: String? = null,
    var num: Int? = null,
    var isNormal: Int? = null,
    var modelLabelId: Int? = null,
    var modelLabelPinyin: String? = null,
    var modelLabelName: String? = null,
    var imageUrl: String? = null,
    var baiduResult: String? = null,
    var existTime: String? = null,
    var alarmConfig: String? = null,
) : Serializable
