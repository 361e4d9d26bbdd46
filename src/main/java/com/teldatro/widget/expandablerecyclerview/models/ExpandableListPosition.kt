package com.teldatro.widget.expandablerecyclerview.models

/**
 * A row of the flattened list: a group header (childPos -1) or the childPos-th child of the
 * groupPos-th group.
 */
class ExpandableListPosition(
    @JvmField val type: Int,
    @JvmField val groupPos: Int,
    @JvmField val childPos: Int,
    @JvmField val flatListPos: Int
) {
    companion object {
        const val CHILD = 1
        const val GROUP = 2
    }
}
