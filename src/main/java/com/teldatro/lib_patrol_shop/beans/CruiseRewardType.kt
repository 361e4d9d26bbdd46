/*
 * Int codes for reward kinds: 0 means a reward, 1 a punishment.
 */
package com.teldatro.lib_patrol_shop.beans

object CruiseRewardType {
    const val TYPE_REWARD = 0
    const val TYPE_PUNISH = 1
}
