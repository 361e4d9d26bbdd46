/*
 * Pairs a training file's type string with its link, serializable through java.io.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MaterialFileModel(
    val fileType: String,//文件类型
    val url: String//url 链接
) : Serializable
