/*
 * Serializable holder of target name, remark and attachments, all nullable.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class SupDetail(val targetName: String?,
                     val remark: String?,
                     val attachList: List<VideoAndImgAttach>?) : Serializable
