/*
 * Shows tag groups as swipe rows with a name, a shop count and a delete button. Row taps, long
 * presses and deletes are reported to the IContactActionCallback set through
 * setIContactActionCallback. ItemList tracks the swipe layouts that are currently open. Opening
 * one closes and forgets those already tracked, so only the newest one stays open.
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

class StoreListOfTagGroupEditAdapter(activity: Activity?) : BaseRecyclerViewAdapter<ChildTags>(activity) {
    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    private var callback: IContactActionCallback? = null

    interface IContactActionCallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
        fun onDelete(position: Int, shop: ChildTags?)
        fun onLongClick(position: Int)
    }

    /**
     * Holds the swipe layouts the delegate has reported open. closeSwipeItemLayoutWithAnim clears
     * it, and layouts are removed as they report closed.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList<SwipeItemLayout>()

    override fun onCreateViewHolder(pParent: ViewGroup, pViewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_list_store_tag_group_edit, pParent, false)
        return StoreListOfTagGroupViewHolder(view)
    }

    override fun onBindViewHolder(pHolder: RecyclerView.ViewHolder, pPosition: Int) {
        super.onBindViewHolder(pHolder, pPosition)
        bindContent(pHolder as StoreListOfTagGroupViewHolder, pPosition)
    }

    /**
     * Each bind replaces the row's listeners and swipe delegate, so a recycled holder reports for
     * its new position.
     */
    private fun bindContent(holder: StoreListOfTagGroupViewHolder, position: Int) {
        holder.tvNonGroupName.text = list[position].tagName
        holder.tvShopCount.text = mActivity.resources.getString(R.string.n_shop_count, list[position].shopCount.toString())
        holder.llItemToEditGroupShop.setOnClickListener { view: View? ->
            if (callback != null) {
                callback!!.onItemClick(true, mList[position])
            }
        }

        holder.itemSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Shakes the delete button for 500 ms after a 100 ms delay.
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                        .playOn(swipeItemLayout.findViewById(R.id.item_delete))
                // Older open rows are closed before this layout is added, so it is not closed
                // along with them.
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                ItemList.remove(swipeItemLayout)
            }
        })

        // Closes every open row first. It then reports the holder's current adapter position
        // together with the item at the position captured at bind time.
        holder.itemDelete.setOnClickListener{
            closeSwipeItemLayoutWithAnim()
            if (callback != null) {
                callback!!.onDelete(holder.adapterPosition, mList[position])
            }
        }

        // Both the row and the name report a long press and return true. This consumes the event,
        // so the tap listener does not also fire.
        holder.llItemToEditGroupShop.setOnLongClickListener({ v: View? ->
            if (callback != null) {
                callback!!.onLongClick(position)
            }
            true
        })
        holder.tvNonGroupName.setOnLongClickListener { view: View? ->
            if (callback != null) {
                callback!!.onLongClick(position)
            }
            true
        }
    }

    /**
     * 关闭侧滑菜单并清除队列
     */
    fun closeSwipeItemLayoutWithAnim() {
        // When nothing is open, there is nothing to animate or clear.
        if (ItemList.size == 0) {
            return
        }
        for (swipeItemLayout in ItemList) {
            swipeItemLayout.closeWithAnim()
        }
        ItemList.clear()
    }

    class StoreListOfTagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvNonGroupName: TextView
        var llItemToEditGroupShop: LinearLayout
        var tvShopCount: TextView
        var itemDelete:TextView
        var itemSwipeLayout:SwipeItemLayout

        init {
            tvNonGroupName = view.findViewById(R.id.tv_non_group_name)
            tvShopCount = view.findViewById(R.id.tv_shop_count)
            llItemToEditGroupShop = view.findViewById(R.id.ll_item_to_edit_group_shop)
            itemDelete = view.findViewById(R.id.item_delete)
            itemSwipeLayout = view.findViewById(R.id.item_swipe_layout)
        }
    }
}
