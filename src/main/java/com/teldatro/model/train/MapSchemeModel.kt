/*
 * Serializable record of a map scheme holding its module list and study progress, where only
 * lastStudyDate, organizeName, description and requirement may be null.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MapSchemeModel(
        val id: Int,
        val postName: String,
        val status: Int,
        val moduleVoList: MutableList<ModuleVo>,
        val url: String,
        val tagType: Int,
        val studyRate: Double,
        val lastStudyDate: String?,
        val isAdd: Int,
        val isLock: Int,
        val organizeName: String?,
        val description: String?,
        val requirement: String?
):Serializable
