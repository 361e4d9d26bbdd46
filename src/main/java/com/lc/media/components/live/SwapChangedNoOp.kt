/*
 * A callback that takes two Int lists and ignores both.
 */
package com.lc.media.components.live

internal val SwapChangedNoOp: (List<Int>, List<Int>) -> Unit = { _, _ -> }
