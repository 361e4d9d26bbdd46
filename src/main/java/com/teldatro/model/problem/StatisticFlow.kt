/*
 * Pairs a flow name with a count and nullable status.
 */
package com.teldatro.model.problem

data class StatisticFlow(var status: String?, var flowName: String, var num: Int )
