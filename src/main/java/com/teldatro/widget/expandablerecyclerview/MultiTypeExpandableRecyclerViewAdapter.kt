package com.teldatro.widget.expandablerecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.models.ExpandableListPosition
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * An expandable list whose headers and children may each come in several view types: subclasses
 * give the types and say which are group and which are child types.
 */
abstract class MultiTypeExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(
    groups: List<ExpandableGroup<*>>
) : ExpandableRecyclerViewAdapter<GVH, CVH>(groups) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isGroup(viewType)) {
            val gvh = onCreateGroupViewHolder(parent, viewType)
            gvh.setOnGroupClickListener(this)
            return gvh
        } else if (isChild(viewType)) {
            return onCreateChildViewHolder(parent, viewType)
        }
        throw IllegalArgumentException("viewType is not valid")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listPos = expandableList.getUnflattenedPosition(position)
        val group = expandableList.getExpandableGroup(listPos)
        val viewType = getItemViewType(position)
        if (isGroup(viewType)) {
            onBindGroupViewHolder(holder as GVH, position, group)
            if (isGroupExpanded(group)) {
                holder.expand()
            } else {
                holder.collapse()
            }
        } else if (isChild(viewType)) {
            onBindChildViewHolder(holder as CVH, position, group, listPos.childPos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val listPosition = expandableList.getUnflattenedPosition(position)
        val group = expandableList.getExpandableGroup(listPosition)
        return when (listPosition.type) {
            ExpandableListPosition.GROUP -> getGroupViewType(position, group)
            ExpandableListPosition.CHILD -> getChildViewType(position, group, listPosition.childPos)
            else -> listPosition.type
        }
    }

    open fun getChildViewType(position: Int, group: ExpandableGroup<*>, childIndex: Int): Int {
        return ExpandableListPosition.CHILD
    }

    open fun getGroupViewType(position: Int, group: ExpandableGroup<*>?): Int {
        return ExpandableListPosition.GROUP
    }

    open fun isGroup(viewType: Int): Boolean {
        return viewType == ExpandableListPosition.GROUP
    }

    open fun isChild(viewType: Int): Boolean {
        return viewType == ExpandableListPosition.CHILD
    }
}
