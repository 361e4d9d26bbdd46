/*
 * Keeps an ordered list of nullable sources, where each list position is a window slot, plus a
 * page number that starts at 1. A window on the current page maps to list index startIndex +
 * window position, with startIndex = (page - 1) * windowCount. Removal nulls a slot instead of
 * shrinking the list, so later positions do not shift. Sources are matched by sourceKey alone,
 * swap has no effect, and getCurPages ignores isMaximized.
 */
package com.lc.media.components.live.manager

import com.lc.media.components.live.source.LCRealSource

class PagePlayerManagerImpl(private val windowCount: Int) : IPlayerManager {
    /**
     * Null entries are empty window slots that keep their place in the order.
     */
    private val players = ArrayList<LCRealSource?>()

    //当前多分屏的页码 从1开始
    private var curPageIndexOfSplitState = 1

    override fun addPlayers(players: List<LCRealSource?>) {
        for (player in players) {
            addPlayer(player)
        }
    }

    override fun addPlayer(player: LCRealSource?) {
        players.add(player)
    }

    override fun editPlayer(index: Int, player: LCRealSource?) {
        // An index at or past the end is ignored rather than appended.
        if (index < players.size) {
            players[index] = player
        }
    }

    override fun getPlayer(pos: Int): LCRealSource? {
        return if (players.size > pos) {
            players[pos]
        } else null
    }

    override fun removePlayer(removePlayer: LCRealSource) {
        val size = players.size
        for (index in 0 until size) {
            val player = players[index]
            // Only the first slot with an equal sourceKey is cleared; the list size stays the
            // same.
            if (player?.sourceKey == removePlayer.sourceKey) {
                players[index] = null
                break
            }
        }
    }

    override fun clearPlayers() {
        players.clear()
    }

    override val playerSize: Int
        get() = players.size

    override fun containsPlayer(player: LCRealSource): Int {
        val size = players.size
        for (index in 0 until size) {
            val listPlayer = players[index]
            if (listPlayer?.sourceKey == player.sourceKey
            ) {
                // Returns the first position whose sourceKey equals the given one.
                return index
            }
        }
        return INVALID_INDEX
    }

    override fun nextPage() {
        // No upper or lower bound is enforced on the page number, here or in previousPage.
        curPageIndexOfSplitState++
    }

    override fun previousPage() {
        curPageIndexOfSplitState--
    }

    internal fun initPageIndexOfSplitState(curPage: Int) {
        curPageIndexOfSplitState = curPage
    }

    /**
     * Example: windowCount 4 on page 3 gives 8, the list index of that page's first window.
     */
    override val startIndex: Int
        get() = (curPageIndexOfSplitState - 1) * windowCount

    override fun getCurPages(isMaximized: Boolean, winPos: Int): Int {
        // Example: window 1 on page 3 with 4 windows gives list index 9, whether or not the window
        // is maximized.
        return winPos + startIndex
    }

    override fun swap(srcPos: Int, descPos: Int) {// do nothing
    }

    companion object {
        const val MAX_PLAYER_SIZE = 128
        const val INVALID_INDEX = -1
    }
}
