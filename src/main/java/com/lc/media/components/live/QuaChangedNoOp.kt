/*
 * A callback that takes one Int and ignores it, doing nothing.
 */
package com.lc.media.components.live

internal val QuaChangedNoOp: (Int) -> Unit = { }
