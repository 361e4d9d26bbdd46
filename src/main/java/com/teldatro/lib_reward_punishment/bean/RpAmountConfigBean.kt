/*
 * Data class for amount settings: an optional per-entry limit string and three on/off flags.
 */
package com.teldatro.lib_reward_punishment.bean

data class RpAmountConfigBean(
    val customAmountLimit: String?, // 单条自定义数据录入上限
    val customAmountLimitEnabled: Boolean, // 是否开启录入限制
    val enabled: Boolean, // 是否启用金额
    val linkItemEnabled: Boolean // 因项金额联动
)
