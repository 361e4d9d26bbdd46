/*
 * Computes the rectangle of one cell in a split play-window layout from the parent area, a layout
 * mode and a cell index. getCellWindowRect picks a builder by mode number. Each builder derives
 * column and row edges from the parent's width and height using integer division, then fills a new
 * Rect for the requested index. Every call returns a fresh Rect and leaves parentRect unchanged.
 * An index the chosen layout does not list yields an empty Rect of all zeros.
 */
package com.lc.media.components.utils.help

import android.graphics.Rect

object LCPlayWindowHelper {
    /**
     * Copies parentRect into a new Rect, so callers can change the result without changing the
     * parent; the single cell covers the whole area.
     */
    fun getOneCellWindowRect(parentRect: Rect): Rect =
        Rect().apply {
            set(parentRect)
        }

    /**
     * Row-major 4x4 grid with indexes 0 to 15, where every later edge is a multiple of nGapX or
     * nGapY. For a parent of (0, 0, 1000, 800) these are 250 and 200, so index 5 is (250, 200,
     * 500, 400) and index 15 is (750, 600, 1000, 800).
     */
    private fun getSixteenCellWindowRect(nIndex: Int, parentRect: Rect): Rect {
        val rect = Rect()
        // 第一个格子的右边界和下边界
        val nGapX: Int = (parentRect.right - parentRect.left) / 4 + parentRect.left
        val nGapY: Int = (parentRect.bottom - parentRect.top) / 4 + parentRect.top
        when (nIndex) {
            0 -> {
                rect.set(parentRect.left, parentRect.top, nGapX, nGapY)
            }
            1 -> {
                rect.set(parentRect.left + nGapX, parentRect.top, nGapX * 2, nGapY)
            }
            2 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top,
                    nGapX * 3,
                    nGapY
                )
            }
            3 -> {
                rect.set(
                    parentRect.left + nGapX * 3,
                    parentRect.top,
                    nGapX * 4,
                    nGapY
                )
            }
            4 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY,
                    nGapX,
                    nGapY * 2
                )
            }
            5 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY,
                    nGapX * 2,
                    nGapY * 2
                )
            }
            6 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY,
                    nGapX * 3,
                    nGapY * 2
                )
            }
            7 -> {
                rect.set(
                    parentRect.left + nGapX * 3,
                    parentRect.top + nGapY,
                    nGapX * 4,
                    nGapY * 2
                )
            }
            8 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY * 2,
                    nGapX,
                    nGapY * 3
                )
            }
            9 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY * 2,
                    nGapX * 2,
                    nGapY * 3
                )
            }
            10 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY * 2,
                    nGapX * 3,
                    nGapY * 3
                )
            }
            11 -> {
                rect.set(
                    parentRect.left + nGapX * 3,
                    parentRect.top + nGapY * 2,
                    nGapX * 4,
                    nGapY * 3
                )
            }
            12 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY * 3,
                    nGapX,
                    nGapY * 4
                )
            }
            13 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY * 3,
                    nGapX * 2,
                    nGapY * 4
                )
            }
            14 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY * 3,
                    nGapX * 3,
                    nGapY * 4
                )
            }
            15 -> {
                rect.set(
                    parentRect.left + nGapX * 3,
                    parentRect.top + nGapY * 3,
                    nGapX * 4,
                    nGapY * 4
                )
            }
            else -> {
            }
        }

        // An index past 15 reaches only the empty else branch, so the all-zero rect is returned.
        return rect
    }

    /**
     * Six cells on a 3x3 grid: index 0 takes the top-left 2x2 block, 1 and 2 stack in the right
     * column beside it, and 3 to 5 run along the bottom row. For a parent of (0, 0, 900, 600),
     * nGapX is 300 and nGapY is 200, which gives index 0 (0, 0, 600, 400), index 2 (600, 200, 900,
     * 400) and index 3 (0, 400, 300, 600).
     */
    private fun getSixCellWindowRect(nIndex: Int, parentRect: Rect): Rect {
        val rect = Rect()
        // 第一个格子的右边界和下边界
        val nGapX: Int = (parentRect.right - parentRect.left) / 3 + parentRect.left
        val nGapY: Int = (parentRect.bottom - parentRect.top) / 3 + parentRect.top
        when (nIndex) {
            // The large cell's right and bottom edges are twice the first-cell edges, so it covers
            // four grid units.
            0 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top,
                    nGapX * 2,
                    nGapY * 2
                )
            }
            1 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top,
                    nGapX * 3,
                    nGapY
                )
            }
            2 -> {
                // Index 2 sits directly under index 1 and shares its left and right edges; its
                // bottom meets the top of the bottom row.
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY,
                    nGapX * 3,
                    nGapY * 2
                )
            }
            3 -> {
                // The bottom row spans the full width in three equal columns, the same as the last
                // row of the nine-cell grid.
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY * 2,
                    nGapX,
                    nGapY * 3
                )
            }
            4 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY * 2,
                    nGapX * 2,
                    nGapY * 3
                )
            }
            5 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY * 2,
                    nGapX * 3,
                    nGapY * 3
                )
            }
            else -> {
            }
        }

        // Indexes above 5 return the empty rect, even though the underlying grid has nine
        // positions.
        return rect
    }

    /**
     * Row-major 3x3 grid using the same edge arithmetic as the six-cell layout; for a parent of
     * (0, 0, 900, 600), index 4 is (300, 200, 600, 400) and index 8 is (600, 400, 900, 600).
     */
    private fun getNineCellWindowRect(nIndex: Int, parentRect: Rect): Rect {
        val rect = Rect()
        // 第一个格子的右边界和下边界
        val nGapX: Int = (parentRect.right - parentRect.left) / 3 + parentRect.left
        val nGapY: Int = (parentRect.bottom - parentRect.top) / 3 + parentRect.top
        when (nIndex) {
            0 -> {
                rect.set(parentRect.left, parentRect.top, nGapX, nGapY)
            }
            1 -> {
                rect.set(parentRect.left + nGapX, parentRect.top, nGapX * 2, nGapY)
            }
            2 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top,
                    nGapX * 3,
                    nGapY
                )
            }
            3 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY,
                    nGapX,
                    nGapY * 2
                )
            }
            4 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY,
                    nGapX * 2,
                    nGapY * 2
                )
            }
            5 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY,
                    nGapX * 3,
                    nGapY * 2
                )
            }
            6 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top + nGapY * 2,
                    nGapX,
                    nGapY * 3
                )
            }
            7 -> {
                rect.set(
                    parentRect.left + nGapX,
                    parentRect.top + nGapY * 2,
                    nGapX * 2,
                    nGapY * 3
                )
            }
            8 -> {
                rect.set(
                    parentRect.left + nGapX * 2,
                    parentRect.top + nGapY * 2,
                    nGapX * 3,
                    nGapY * 3
                )
            }
            else -> {
            }
        }

        return rect
    }

    /**
     * 2x2 grid split at the parent's midpoints, which already include the left and top offsets.
     * The right and bottom cells end exactly at parentRect.right and bottom, so they absorb the
     * rounding remainder: for (0, 0, 1001, 601) the midpoints are 500 and 300, and index 3 is
     * (500, 300, 1001, 601).
     */
    private fun getFourCellWindowRect(nIndex: Int, parentRect: Rect): Rect {
        val rect = Rect()
        when (nIndex) {
            0 -> {
                rect.set(
                    parentRect.left,
                    parentRect.top,
                    (parentRect.right - parentRect.left) / 2 + parentRect.left,
                    (parentRect.bottom - parentRect.top) / 2 + parentRect.top
                )
            }
            1 -> {
                rect.set(
                    (parentRect.right - parentRect.left) / 2 + parentRect.left,
                    parentRect.top,
                    parentRect.right,
                    (parentRect.bottom - parentRect.top) / 2 + parentRect.top
                )
            }
            2 -> {
                rect.set(
                    parentRect.left,
                    (parentRect.bottom - parentRect.top) / 2 + parentRect.top,
                    (parentRect.right - parentRect.left) / 2 + parentRect.left,
                    parentRect.bottom
                )
            }
            3 -> {
                rect.set(
                    (parentRect.right - parentRect.left) / 2 + parentRect.left,
                    (parentRect.bottom - parentRect.top) / 2 + parentRect.top,
                    parentRect.right,
                    parentRect.bottom
                )
            }
            else -> {
            }
        }

        // Indexes outside 0 to 3 return the all-zero rect.
        return rect
    }

    /**
     * Mode 1 ignores index and returns a copy of the parent; modes 9, 6 and 16 select their grids.
     */
    fun getCellWindowRect(index: Int, parentRect: Rect, spliteMode: Int): Rect =
        when (spliteMode) {
            9 -> {
                getNineCellWindowRect(index, parentRect)
            }
            6 -> {
                getSixCellWindowRect(index, parentRect)
            }
            16 -> {
                getSixteenCellWindowRect(index, parentRect)
            }
            1 -> {
                getOneCellWindowRect(parentRect)
            }
            else -> {
                // Every other mode value, including 4 or an unknown one such as 0, gets the
                // four-cell layout, so indexes 0 to 3 still yield quarters of the parent.
                getFourCellWindowRect(index, parentRect)
            }
        }

}
