/*
 * Callback taking one Int that ignores its argument and does nothing.
 */
package com.lc.media.components.openSDK

/**
 * 空操作
 */
internal object QuaChangedNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
