/*
 * Pairs a nullable start and end time string and can be passed through Java serialization.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class DetectTime(val startTime: String?, val endTime: String?): Serializable
