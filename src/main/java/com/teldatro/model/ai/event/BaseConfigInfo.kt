/*
 * Pairs a nullable algorithm code with a mutable list of integer config types, both required.
 */
package com.teldatro.model.ai.event

data class BaseConfigInfo(var algoCode: String?, var algoConfigTypes: MutableList<Int>)
