/*
 * Wraps a nullable list of plan tasks; null differs from empty.
 */
package com.teldatro.model.train

data class PlanTaskContent(var content: List<PlanTask>?)
