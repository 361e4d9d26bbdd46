/*
 * Asks PlayManager to create a player group and returns the Long it gives back.
 */
package com.lc.media.components.openSDK

import com.lorreno.common.play.PlayManager

/**
 * 创建PlayerGroup
 */
internal object PlayerGroupCreator : () -> Long {
    override fun invoke() = PlayManager.createPlayerGroup()
}
