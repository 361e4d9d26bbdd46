package com.teldatro.widget.expandablerecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.widget.expandablerecyclerview.listeners.ExpandCollapseListener
import com.teldatro.widget.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.teldatro.widget.expandablerecyclerview.listeners.OnGroupClickListener
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.models.ExpandableList
import com.teldatro.widget.expandablerecyclerview.models.ExpandableListPosition
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * A list of groups whose children show while the group is expanded. A tap on a group header
 * toggles it; subclasses make the header and child holders.
 */
abstract class ExpandableRecyclerViewAdapter<GVH : GroupViewHolder, CVH : ChildViewHolder>(
    groups: List<ExpandableGroup<*>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExpandCollapseListener, OnGroupClickListener {

    var expandableList: ExpandableList = ExpandableList(groups)
        protected set

    private var expandCollapseController = ExpandCollapseController(expandableList, this)

    /** Told of every header tap (with its flat position) before the group toggles. */
    var onGroupClickListener: ((Int) -> Boolean)? = null

    @set:JvmName("setGroupExpandCollapseListener")
    var onGroupExpandCollapseListener: GroupExpandCollapseListener? = null

    /** The groups shown. */
    val groups: List<ExpandableGroup<*>>
        get() = expandableList.groups

    /**
     * Shows a new list of groups, all collapsed.
     */
    open fun initExpandHelper(groups: List<ExpandableGroup<*>>) {
        expandableList = ExpandableList(groups)
        expandCollapseController = ExpandCollapseController(expandableList, this)
    }

    fun setOnGroupExpandCollapseListener(listener: GroupExpandCollapseListener?) {
        onGroupExpandCollapseListener = listener
    }

    abstract fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): GVH

    abstract fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): CVH

    abstract fun onBindChildViewHolder(holder: CVH?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int)

    abstract fun onBindGroupViewHolder(holder: GVH?, flatPosition: Int, group: ExpandableGroup<*>?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ExpandableListPosition.GROUP -> {
                val gvh = onCreateGroupViewHolder(parent, viewType)
                gvh.setOnGroupClickListener(this)
                gvh
            }
            ExpandableListPosition.CHILD -> onCreateChildViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("viewType is not valid")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listPos = expandableList.getUnflattenedPosition(position)
        val group = expandableList.getExpandableGroup(listPos)
        when (listPos.type) {
            ExpandableListPosition.GROUP -> {
                onBindGroupViewHolder(holder as GVH, position, group)
                if (isGroupExpanded(group)) {
                    holder.expand()
                } else {
                    holder.collapse()
                }
            }
            ExpandableListPosition.CHILD -> onBindChildViewHolder(holder as CVH, position, group, listPos.childPos)
        }
    }

    override fun getItemCount(): Int {
        return expandableList.getVisibleItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return expandableList.getUnflattenedPosition(position).type
    }

    override fun onGroupExpanded(positionStart: Int, itemCount: Int) {
        // The header row sits right before the inserted children.
        val headerPosition = positionStart - 1
        notifyItemChanged(headerPosition)
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount)
        }
        onGroupExpandCollapseListener?.let {
            it.onGroupExpanded(groups[expandableList.getUnflattenedPosition(headerPosition).groupPos])
        }
    }

    override fun onGroupCollapsed(positionStart: Int, itemCount: Int) {
        val headerPosition = positionStart - 1
        notifyItemChanged(headerPosition)
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount)
        }
        onGroupExpandCollapseListener?.let {
            it.onGroupCollapsed(groups[expandableList.getUnflattenedPosition(headerPosition).groupPos])
        }
    }

    /**
     * A header was tapped: the click listener hears of it, then the group toggles. Returns whether
     * the group is now expanded.
     */
    override fun onGroupClick(flatPos: Int): Boolean {
        onGroupClickListener?.invoke(flatPos)
        return expandCollapseController.toggleGroup(flatPos)
    }

    fun toggleGroup(flatPos: Int): Boolean {
        return expandCollapseController.toggleGroup(flatPos)
    }

    fun toggleGroup(group: ExpandableGroup<*>): Boolean {
        return expandCollapseController.toggleGroup(group)
    }

    fun isGroupExpanded(flatPos: Int): Boolean {
        return expandCollapseController.isGroupExpanded(flatPos)
    }

    fun isGroupExpanded(group: ExpandableGroup<*>): Boolean {
        return expandCollapseController.isGroupExpanded(group)
    }

    /** Opens the group if it is closed. */
    fun expandGroup(group: ExpandableGroup<*>) {
        if (!isGroupExpanded(group)) {
            toggleGroup(group)
        }
    }

    /** Closes the group if it is open. */
    fun collapseGroup(group: ExpandableGroup<*>) {
        if (isGroupExpanded(group)) {
            toggleGroup(group)
        }
    }
}
