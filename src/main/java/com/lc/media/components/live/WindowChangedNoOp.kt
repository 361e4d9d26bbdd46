/*
 * A callback that ignores its two Int lists and Boolean flag.
 */
package com.lc.media.components.live

internal val WindowChangedNoOp: (List<Int>, List<Int>, Boolean) -> Unit = { _, _, _ -> }
