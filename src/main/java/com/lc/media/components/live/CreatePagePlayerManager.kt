package com.lc.media.components.live

import com.lc.media.components.live.manager.PagePlayerManagerImpl

/**
 * 创建页面播放管理器。
 */
internal val CreatePagePlayerManager: () -> PagePlayerManagerImpl = { PagePlayerManagerImpl(1) }
