/*
 * Pairs a log id with its time as a Serializable value.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * logId is a Long, unlike the Int id of Log.
 */
data class LogsBean(val logId : Long, val logTime : String) : Serializable{

}
