package com.teldatro.model.problem

import java.io.Serializable

/**
 * 延期问题 参与人
 */
data class DelayChecker(val name: String?, val checkerId: List<Int>) : Serializable
