/*
 * Holds AiTaskAlgo entries in a mutable list under a group id and name.
 */
package com.teldatro.model.ai.event

data class AiTaskAlgoGroup(
    val groupId: Int,
    val groupName: String,
    val algoList: MutableList<AiTaskAlgo>
)
