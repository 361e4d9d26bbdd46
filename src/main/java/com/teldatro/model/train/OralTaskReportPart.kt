/*
 * Holds one part of an oral task report, including its scenes.
 */
package com.teldatro.model.train

data class OralTaskReportPart(
        val partName: String,
        val score: String,
        val target: String,
        val sceneList: List<OralTaskReportScene>
)
