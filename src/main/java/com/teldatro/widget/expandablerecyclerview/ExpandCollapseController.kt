package com.teldatro.widget.expandablerecyclerview

import com.teldatro.widget.expandablerecyclerview.listeners.ExpandCollapseListener
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.models.ExpandableList
import com.teldatro.widget.expandablerecyclerview.models.ExpandableListPosition

/**
 * Opens and closes the groups of an ExpandableList and tells the listener which flat rows were
 * added or removed.
 */
class ExpandCollapseController(
    private val expandableList: ExpandableList,
    private val listener: ExpandCollapseListener?
) {

    private fun collapseGroup(listPosition: ExpandableListPosition) {
        expandableList.expandedGroupIndexes[listPosition.groupPos] = false
        listener?.onGroupCollapsed(
            expandableList.getFlattenedGroupIndex(listPosition.groupPos) + 1,
            expandableList.groups[listPosition.groupPos].itemCount
        )
    }

    private fun expandGroup(listPosition: ExpandableListPosition) {
        expandableList.expandedGroupIndexes[listPosition.groupPos] = true
        listener?.onGroupExpanded(
            expandableList.getFlattenedGroupIndex(listPosition.groupPos) + 1,
            expandableList.groups[listPosition.groupPos].itemCount
        )
    }

    fun isGroupExpanded(group: ExpandableGroup<*>): Boolean {
        val groupIndex = expandableList.groups.indexOf(group)
        return groupIndex >= 0 && expandableList.expandedGroupIndexes[groupIndex]
    }

    fun isGroupExpanded(flatPos: Int): Boolean {
        val listPosition = expandableList.getUnflattenedPosition(flatPos)
        return expandableList.expandedGroupIndexes[listPosition.groupPos]
    }

    /** Opens a closed group and closes an open one; returns whether it is now open. */
    fun toggleGroup(flatPos: Int): Boolean {
        val listPos = expandableList.getUnflattenedPosition(flatPos)
        val expanded = expandableList.expandedGroupIndexes[listPos.groupPos]
        if (expanded) {
            collapseGroup(listPos)
        } else {
            expandGroup(listPos)
        }
        return !expanded
    }

    fun toggleGroup(group: ExpandableGroup<*>): Boolean {
        val flatPos = expandableList.getFlattenedGroupIndex(group)
        return toggleGroup(flatPos)
    }
}
