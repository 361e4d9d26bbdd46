/*
 * Assigns the reward to the activity and then calls its refreshRewardInfo.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.lib_patrol_shop.beans.CruiseReward

fun updateReward(activity: CruiseCommitNewActivity, reward: CruiseReward) {
    activity.mReward = reward
    activity.refreshRewardInfo()
}
