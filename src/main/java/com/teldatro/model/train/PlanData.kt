/*
 * Groups a banner list, optional task content and two flags into one value.
 */
package com.teldatro.model.train

data class PlanData(
    var trainingJobCertificationVos: List<PlanBanner>,
    var trainingJobStageTaskVos: PlanTaskContent?,
    var haveMap: Boolean,
    var haveTask: Boolean
)
