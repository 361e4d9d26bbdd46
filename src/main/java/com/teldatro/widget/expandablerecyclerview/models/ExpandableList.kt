package com.teldatro.widget.expandablerecyclerview.models

/**
 * The groups with the expanded flag of each, and the mapping between them and the flat row
 * positions of the list (a header row per group, then its children while it is expanded).
 */
class ExpandableList(val groups: List<ExpandableGroup<*>>) {

    var expandedGroupIndexes: BooleanArray = BooleanArray(groups.size)

    /** Rows a group takes: its header, plus its children when expanded. */
    private fun numberOfVisibleItemsInGroup(group: Int): Int {
        return if (expandedGroupIndexes.getOrElse(group) { false }) {
            groups[group].itemCount + 1
        } else {
            1
        }
    }

    /** All rows of the list. */
    fun getVisibleItemCount(): Int {
        var count = 0
        for (i in groups.indices) {
            count += numberOfVisibleItemsInGroup(i)
        }
        return count
    }

    /** The group and child of a flat row. */
    fun getUnflattenedPosition(flPos: Int): ExpandableListPosition {
        var adapted = flPos
        for (i in groups.indices) {
            val groupItemCount = numberOfVisibleItemsInGroup(i)
            if (adapted == 0) {
                return ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flPos)
            } else if (adapted < groupItemCount) {
                return ExpandableListPosition(ExpandableListPosition.CHILD, i, adapted - 1, flPos)
            }
            adapted -= groupItemCount
        }
        throw RuntimeException("Unknown state")
    }

    /** The flat row of a group's header. */
    fun getFlattenedGroupIndex(groupIndex: Int): Int {
        var runningTotal = 0
        for (i in 0 until groupIndex) {
            runningTotal += numberOfVisibleItemsInGroup(i)
        }
        return runningTotal
    }

    fun getFlattenedGroupIndex(group: ExpandableGroup<*>): Int {
        return getFlattenedGroupIndex(groups.indexOf(group))
    }

    /** The flat row of the childIndex-th child of the groupIndex-th group. */
    fun getFlattenedChildIndex(groupIndex: Int, childIndex: Int): Int {
        return getFlattenedGroupIndex(groupIndex) + childIndex + 1
    }

    fun getExpandableGroupItemCount(listPosition: ExpandableListPosition): Int {
        return groups[listPosition.groupPos].itemCount
    }

    fun getExpandableGroup(listPosition: ExpandableListPosition): ExpandableGroup<*> {
        return groups[listPosition.groupPos]
    }
}
