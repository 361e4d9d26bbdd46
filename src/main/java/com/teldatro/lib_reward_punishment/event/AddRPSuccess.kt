package com.teldatro.lib_reward_punishment.event

/**
 * 添加/编辑是否成功
 */
class AddRPSuccess {}
