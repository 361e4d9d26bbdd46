/*
 * Feeds a sticky-header store list in which, when a non-empty tag group list is set, position 0
 * becomes a header row holding a nested list of tag groups, and every other position binds a store
 * through the inherited bindStoreContent. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on the same position-0 rule. Taps in the nested group list are forwarded to the
 * callback given to setICallback, and the store selection is kept in the inherited selectUserMap
 * under each shop's id.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop

class StoreListOfTagAdapter(activity: Activity?, callback: CommonStickyHeadAdaptert.IStoreActionCallback?) : CommonStickyHeadAdaptert<FavorShop>(activity) {
    fun setICallback(callback: StoreListOfTagWithGroupAdapter.ICallback?) {
        mCallback = callback
    }

    /**
     * 分组列表，显示在第一个位置
     */
    private var mChildTagsList: List<ChildTags>? = null

    fun setGroupList(list: List<ChildTags>?) {
        mChildTagsList = list
    }

    /**
     * VIEW_HEADER works out to 0, so it doubles as the header's position index in the checks
     * below.
     */
    private val VIEW_ITEM = 1
    private var VIEW_HEADER = VIEW_ITEM - 1


    /**
     * With two tags set, position 0 returns 0 and position 5 returns 1. With a null or empty tag
     * list, every position, including 0, returns 1 and binds as a store.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!ListUtils.isEmpty(mChildTagsList)) {
            if (position == VIEW_HEADER) {
                //如果有分组 第一个位置显示 分组 view
                VIEW_HEADER
            } else {
                VIEW_ITEM
            }
        } else {
            VIEW_ITEM
        }
    }

    /**
     * Set through shopStatus. In onBindHeader only the value 1 shows the letter label.
     */
    private var mStatus = 0

    fun shopStatus(status: Int) {
        mStatus = status
    }

    private var mCallback: StoreListOfTagWithGroupAdapter.ICallback? = null

    /**
     * The constructor's callback goes into the inherited callback field. This is separate from
     * mCallback, which only setICallback fills.
     */
    init {
        this.callback = callback
    }

    interface ICallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_HEADER) {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_layout_list_store_tag_group, parent, false)
            viewHolder = StoreListOfTagGroupViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_new_store_list, parent, false)
            viewHolder = ShopViewHolder(view)
        }
        return viewHolder

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_HEADER) {
            onBindHeader(viewHolder as StoreListOfTagGroupViewHolder, position)
        } else {
            bindStoreContent(position, viewHolder as ShopViewHolder)
        }
    }

    private fun onBindHeader(holder: StoreListOfTagGroupViewHolder, position: Int) {
        if (!ListUtils.isEmpty(mChildTagsList)) {
            holder.tvGroupForA.visibility = View.VISIBLE
            // Index 0 of mList is taken by the header row, so the first store's letter sits at
            // index 1. The size check keeps that read in range.
            if (mList.size > 1 && position == VIEW_HEADER) {
                //显示分组下方第一个门店的首字母
                holder.tvGroupForA.text = mList[VIEW_HEADER + 1].sortLetter
            }
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }
        // This check runs last, so it decides the label's final visibility and overrides the
        // branch above.
        if (mStatus == 1) {
            holder.tvGroupForA.visibility = View.VISIBLE
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }

        // A new layout manager and nested adapter are built on every bind of the header row.
        val mLayoutManager = LinearLayoutManager(mActivity)
        holder.groupRecyclerview.layoutManager = mLayoutManager
        val manageGroupShopAdapter = StoreListOfTagGroupAdapter(mActivity)
        holder.groupRecyclerview.adapter = manageGroupShopAdapter
        manageGroupShopAdapter.setList(mChildTagsList)
        manageGroupShopAdapter.setIContactActionCallback(object : StoreListOfTagGroupAdapter.IContactActionCallback {
            // The nested list's select flag is dropped and true is always passed on. Nothing
            // happens until setICallback has been called.
            override fun onItemClick(select: Boolean, tagModel: ChildTags?) {
                if (mCallback != null) {
                    mCallback!!.onItemClick(true, tagModel)
                }
            }

            override fun onDelete(position: Int, shop: ChildTags?) {}
            override fun selectClick(isSelected: Boolean, tagModel: ChildTags?) {}
        })
    }

    /**
     * Stores whose sortLetter starts with the same character share an id and so share one sticky
     * header; for example "A" gives 65. A null sortLetter makes the !! throw, which is caught and
     * mapped to 0.
     */
    override fun getHeaderId(position: Int): Long {
        val sortLetter = getItem(position)!!.sortLetter
        try {
            return sortLetter!![0].code.toLong()
        } catch (e: NullPointerException) {
            return 0
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        super.onBindHeaderViewHolder(holder, position)
        val view = holder!!.itemView as TextView
        val sortLetter = getItem(position)!!.sortLetter
        if (!ListUtils.isEmpty(mChildTagsList)) {
            // With groups present, the sticky header at position 0 shows a fixed string instead of
            // a letter.
            if (position == VIEW_HEADER) {
                view.text = mActivity.getString(R.string.add_detail_group)
                return
            }
            view.text = sortLetter
        } else {
            view.text = sortLetter
        }
    }

    /**
     * false empties the selection and unchecks every store. true checks every non-null store and
     * records it under its id, so stores sharing an id leave one entry. Both branches rebind the
     * whole list.
     */
    fun selectAllOrCancel(isSelectAll: Boolean) {
        if (!isSelectAll) {
            selectUserMap.clear()
            for (s in mList) {
                s?.isChecked = false
            }
            notifyDataSetChanged()
        } else {
            for (s in mList) {
                if (s != null) {
                    s.isChecked = true
                    selectUserMap.put(s.id, s)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the selected stores into a new list in the map's index order, leaving the map
     * unchanged.
     */
    fun getSelectUserMap(): List<FavorShop> {
        val favorShops = ArrayList<FavorShop>()
        for (i in 0 until selectUserMap.size()) {
            val value: FavorShop = selectUserMap.valueAt(i)
            favorShops.add(value)
        }
        return favorShops
    }

    class StoreListOfTagGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvGroupForA: TextView = view.findViewById(R.id.tv_group_for_a)
        var groupRecyclerview: RecyclerView

        init {
            groupRecyclerview = view.findViewById(R.id.group_recyclerview)
        }
    }

}
