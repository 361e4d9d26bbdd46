/*
 * Binds tag group rows that show a name and a shop count and can be swiped open to reveal a delete
 * button. Clicks, long clicks and deletes go to an optional IContactActionCallback. Open swipe
 * rows are tracked in ItemList: opening one closes the others first, closing one removes it, and
 * closeSwipeItemLayoutWithAnim closes and forgets all of them. A tap on the row body or on delete
 * first closes any open rows.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

class StoreLabelGroupAdapter(activity: Activity) : BaseRecyclerViewAdapter<ChildTags>(activity) {
    /**
     * Optional; every listener checks it for null and does nothing when it is unset.
     */
    private var callback: IContactActionCallback? = null
    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    interface IContactActionCallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
        fun onLongClick(position: Int)
        fun onDelete(position: Int, shop: ChildTags?)
    }

    class StoreListOfTagGroupViewHolder : RecyclerView.ViewHolder {
        @JvmField
        var mDelete: TextView
        @JvmField
        var tvNonGroupName: TextView
        @JvmField
        var tvShopCount: TextView
        @JvmField
        var itemContactSwipeLayout: SwipeItemLayout
        @JvmField
        var llGroup: LinearLayout

        constructor(view: View) : super(view) {
            mDelete = view.findViewById(R.id.item_delete)
            tvNonGroupName = view.findViewById(R.id.tv_non_group_name)
            tvShopCount = view.findViewById(R.id.tv_shop_count)
            itemContactSwipeLayout = view.findViewById(R.id.item_contact_swipe_layout)
            llGroup = view.findViewById(R.id.ll_group)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_list_label_group, parent, false)
        return StoreListOfTagGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as StoreListOfTagGroupViewHolder
        bindContent(holder, position)
        // A new delegate is set on every bind and replaces the one left from the row's previous
        // position.
        holder.itemContactSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // The delete label shakes once after a short delay. Open rows are closed before
                // this one is recorded, so the new row is not closed with them and is the only one
                // left in the list.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_delete))
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                ItemList.remove(swipeItemLayout)
            }
        })
    }

    /**
     * Swipe rows that are currently open; the delegates add and remove them, and
     * closeSwipeItemLayoutWithAnim empties the list.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()
    fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            // The list is emptied once closeWithAnim has been called on each row, so nothing stays
            // tracked as open afterwards.
            ItemList.clear()
        }
    }

    private fun bindContent(holder: StoreListOfTagGroupViewHolder, position: Int) {
        holder.tvNonGroupName.text = list[position].tagName
        holder.tvShopCount.text = mActivity.resources.getString(R.string.n_shop_count, getList()[position].shopCount.toString())
        holder.mDelete.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            // onDelete gets the holder's current adapter position, but the item is looked up with
            // the position captured at bind time.
            if (callback != null) callback!!.onDelete(holder.adapterPosition, mList[position])
        }
        holder.tvNonGroupName.setOnClickListener { v ->
            if (callback != null) {
                // A tap on the name always reports select as false.
                callback!!.onItemClick(false, mList[position])
            }
        }
        holder.llGroup.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
        }
        // Both long-click listeners pass the bind-time position and return true, which consumes
        // the press.
        holder.llGroup.setOnLongClickListener {
            if (callback != null) {
                callback!!.onLongClick(position)
            }
            true
        }
        holder.tvNonGroupName.setOnLongClickListener {
            if (callback != null) {
                callback!!.onLongClick(position)
            }
            true
        }
    }
}
