/*
 * Callback taking two Int lists and a flag, ignoring all three and doing nothing.
 */
package com.lc.media.components.openSDK

/**
 * 空操作
 */
internal object WindowChangedNoOp : (List<Int>, List<Int>, Boolean) -> Unit {
    override fun invoke(p1: List<Int>, p2: List<Int>, p3: Boolean) {}
}
