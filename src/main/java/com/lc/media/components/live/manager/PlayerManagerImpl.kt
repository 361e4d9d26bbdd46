/*
 * Keeps an ordered list of nullable sources, where each list position is a window slot, plus a
 * page number that starts at 1. A window maps to list index (page - 1) * windowCount + window
 * position. Unlike the page-only manager, swap exchanges two windows within the current page and
 * first pads that page with empty slots. containsPlayer needs both sourceKey and bindDid to match.
 * getCurPages returns a list index only when maximized, and the page number otherwise.
 */
package com.lc.media.components.live.manager

import com.lc.media.components.live.source.LCRealSource
import java.util.Collections

class PlayerManagerImpl(private val windowCount: Int) : IPlayerManager {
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
        if (index < players.size) {
            players[index] = player
        }
    }

    override fun swap(srcPos: Int, descPos: Int) {
        // Same value as the startIndex property.
        val startIndex = (curPageIndexOfSplitState - 1) * windowCount
        // 当前页未填满时先用空位补齐
        if (startIndex <= players.size && startIndex + windowCount > players.size) {
            val s = startIndex + windowCount - players.size
            for (i in 0 until s) {
                addPlayer(null)
            }
        }
        // srcPos and descPos are window positions on the current page, shifted by startIndex to
        // become list indices.
        Collections.swap(players, srcPos + startIndex, startIndex + descPos)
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
            if (listPlayer?.sourceKey == player.sourceKey) {
                // A slot with the same sourceKey but a different bindDid does not count, and the
                // scan goes on.
                if (players[index]?.bindDid == player.bindDid) {
                    return index
                }
            }
        }
        return INVALID_INDEX
    }

    override fun nextPage() {
        curPageIndexOfSplitState++
    }

    override fun previousPage() {
        curPageIndexOfSplitState--
    }

    /**
     * Sets the page number directly, without the step-by-step change of nextPage or previousPage.
     */
    internal fun initPageIndexOfSplitState(curPage: Int) {
        curPageIndexOfSplitState = curPage
    }

    override val startIndex: Int
        get() = (curPageIndexOfSplitState - 1) * windowCount

    override fun getCurPages(isMaximized: Boolean, winPos: Int): Int {
        // Example with 4 windows on page 2: maximized window 3 gives list index 7; not maximized
        // gives 2, the page number.
        return if (isMaximized) {
            winPos + startIndex
        } else {
            curPageIndexOfSplitState
        }
    }

    companion object {
        const val MAX_PLAYER_SIZE = 128
        const val INVALID_INDEX = -1
    }
}
