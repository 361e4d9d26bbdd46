package com.lc.media.components.live

import com.lorreno.common.play.PlayManager

/**
 * 创建 playerGroup。
 */
internal val CreatePlayerGroup: () -> Long? = { PlayManager.createPlayerGroup() }
