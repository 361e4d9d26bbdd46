/*
 * Callback taking two Int lists that ignores both and does nothing.
 */
package com.lc.media.components.openSDK

/**
 * 空操作
 */
internal object SwapChangedNoOp : (List<Int>, List<Int>) -> Unit {
    override fun invoke(p1: List<Int>, p2: List<Int>) {}
}
