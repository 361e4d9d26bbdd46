/*
 * Holds one self-study resource as an immutable, Serializable value. Every field has a default, so
 * the class can be built with no arguments. Its flag-like fields (isUsing, isShow, isDownload and
 * so on) are Ints rather than Booleans, and isRecommended is left untyped as Any?.
 */
package com.teldatro.train.ui.mine.adapter

import java.io.Serializable

data class SelfStudyResourceBean(
    val id: Int = 0,
    val objectId: Int = 0,
    val showName: String? = null,
    val fileType: Int = 0,
    val typeId: Int = 0,
    val coverUrl: String? = null,
    val coverType: Int = 0,
    val path: String? = null,
    val isUsing: Int = 0,
    val isShow: Int = 0,
    val isDownload: Int = 0,
    val version: Int = 0,
    val isVisitorShare: Int = 0,
    val isComment: Int = 0,
    val introduction: String? = null,
    val duration: Double = 0.0,
    val creater: Int = 0,
    val createTime: String? = null,
    val updater: Int = 0,
    val updateTime: String? = null,
    val score: Int = 0,
    val type: String? = null,
    val studyStatus: Int = 0,
    val isRecommended: Any? = null
) : Serializable
