/*
 * Bundles a training plan's stage groups with its paper-type flag and display text.
 */
package com.teldatro.model.train

data class TrainTaskDetail(
    var stageList: List<TrainTaskGroup>,
    val isPaperType: Int,
    val showContent: String

)
