package com.teldatro.libproblem.event

import com.teldatro.event.choose.MultipleStoreChooseEvent

/**
 * 问题中心选择店铺
 */
class ProblemShopEvent(var shops: MultipleStoreChooseEvent, var isFromWorkBench:Boolean)
