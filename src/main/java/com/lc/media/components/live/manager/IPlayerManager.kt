package com.lc.media.components.live.manager

import com.lc.media.components.live.source.LCRealSource

/**
 * <p>
 * 播放管理器接口
 * </p>
 */
interface IPlayerManager {

    /**
     * 添加播放资源源
     * @param player
     */
    fun addPlayer(player: LCRealSource?)

    /**
     * Entries may be null; a null entry occupies a slot with no source.
     */
    fun addPlayers(players: List<LCRealSource?>)

    /**
     * 编辑播放资源源
     * @param index
     * @param player
     */
    fun editPlayer(index: Int, player: LCRealSource?)

    /**
     * 获取播放资源
     * @param pos
     * @return
     */
    fun getPlayer(pos: Int): LCRealSource?

    /**
     * 移除资源
     * @param removePlayer 资源源
     */
    fun removePlayer(removePlayer: LCRealSource)

    /**
     * 清空资源
     */
    fun clearPlayers()

    /**
     * Counts slots, null ones included.
     */
    val playerSize: Int

    /**
     * 是否包含
     * @param player 资源源
     * @return
     */
    fun containsPlayer(player: LCRealSource): Int

    /**
     * 当前页下一页
     */
    fun nextPage()

    /**
     * 当前页的上一页
     */
    fun previousPage()

    /**
     * 当前第一个窗口窗口位置
     * @return
     */
    val startIndex: Int

    /**
     * 拖动放大时窗口位置
     * @param isMaximized
     * @param winPos
     * @return
     */
    fun getCurPages(isMaximized: Boolean, winPos: Int = 0): Int

    /**
     * 交换资源源
     *
     * @param srcPos
     * @param descPos
     */
    fun swap(srcPos: Int, descPos: Int)
}
