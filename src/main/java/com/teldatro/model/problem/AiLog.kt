/*
 * Serializable wrapper around a nullable list of LogsBean entries.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class AiLog(val log: List<LogsBean>?) : Serializable
