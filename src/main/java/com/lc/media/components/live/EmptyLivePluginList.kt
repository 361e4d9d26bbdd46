package com.lc.media.components.live

/**
 * 创建空的插件列表。
 */
internal val EmptyLivePluginList: () -> ArrayList<LCLivePlugin> = { arrayListOf() }
