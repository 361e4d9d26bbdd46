/*
 * Carries one level scheme's user, level, lock flag and module completion figures, with its
 * modules nested as a list.
 */
package com.teldatro.model.train

import java.io.Serializable

/**
 * Implements Serializable, so every element of moduleVoList must be serializable too for the whole
 * object to serialize.
 */
data class LevelSchemeModel(
    val userId: Int,
    val url: String,
    val userName: String,
    val organizeName: String,
    val levelName: String,
    val description: String,
    val tagType: Int,
    val isLock: Int,
    val moduleFinishNum: Int,
    val moduleNum: Int,
    val moduleFinishRate: Double,
    val moduleVoList: List<LevelSchemeModuleVo>
):Serializable
