/*
 * Hands a filter list, possibly null, to the listener when onCommit fires.
 */
package com.teldatro.lib_reward_punishment.listener

import com.teldatro.model.problem.ProblemFilterResult

interface RewardPunishmentActionCallback {
    fun onCommit(allList: List<ProblemFilterResult>?)
}
