/*
 * Backs a sticky-header list of favourite shops that can begin with a tag-group row. While the tag
 * list is non-empty, position 0 is a header row holding a nested list of tags, and every other
 * position is a swipeable shop row. Sticky headers show each shop's sort letter, with a group
 * label over position 0. Shop rows are filled only when the status passed to shopStatus is 1. Tag
 * events from the nested adapter go out through ICallback and shop deletions through
 * IContactActionCallback, while open swipe rows are tracked so that only the newest one stays
 * open.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView
import com.teldatro.widget.SwipeItemLayout
import java.util.Locale

class StoreAdapter(activity: Activity) : BaseRecyclerViewAdapter<FavorShop>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private var VIEW_HEADER = 0
    private val VIEW_ITEM = 1
    /**
     * Reading returns the live backing list; assigning replaces its contents with a copy of the
     * given tags.
     */
    var groupList: List<ChildTags>
        get() = mChildTagsList
        set(list) {
            mChildTagsList.clear()
            mChildTagsList.addAll(list)
        }
    private var mChildTagsList = ArrayList<ChildTags>()
    /**
     * Swipe rows that are currently open, added by the swipe delegate when a row opens and emptied
     * by closeSwipeItemLayoutWithAnim.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()

    /**
     * Position 0 becomes the tag-group header only while tags exist; with an empty tag list every
     * position, including 0, is a shop row.
     */
    override fun getItemViewType(position: Int): Int {

        return if (ListUtils.isEmpty(mChildTagsList) || position != 0) {
            VIEW_ITEM
        } else VIEW_HEADER
    }

    private var mCallback: ICallback? = null
    fun setICallback(callback: ICallback?) {
        mCallback = callback
    }

    /**
     * Row mode: 1 makes shop rows bind and leaves the header's letter label visible, and any other
     * value skips shop binding and hides that label.
     */
    private var mStatus = 0
    fun shopStatus(status: Int) {
        mStatus = status
    }

    private var callback: IContactActionCallback? = null
    fun setIContactActionCallback(callback: IContactActionCallback?) {
        this.callback = callback
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * The sticky header over position 0 reads as the group label while tags exist; every other
     * header shows the shop's sort letter.
     */
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val view = viewHolder.itemView as TextView
        val shop = getItem(position) as FavorShop
        val sortLetter = shop.sortLetter
        if (!ListUtils.isEmpty(mChildTagsList)) {
            if (position == 0) {
                view.text = mActivity.getString(R.string.add_detail_group)
            } else {
                view.text = sortLetter
            }
        } else {
            view.text = sortLetter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_list_store_tag_group, parent, false)
            return StoreListOfTagGroupViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list_for_group, parent, false)
        return ContactViewHolder(view)
    }

    /**
     * Routes by view type and ignores payloads, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (getItemViewType(position) == VIEW_HEADER) {
            //头布局
            onBindHeader(holder as StoreListOfTagGroupViewHolder, position)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private fun onBindHeader(holder: StoreListOfTagGroupViewHolder, position: Int) {
        if (!ListUtils.isEmpty(mChildTagsList)) {
            holder.tvGroupForA.visibility = View.VISIBLE
            // The letter comes from the entry at index 1, the first shop after the slot the header
            // row occupies; with fewer than two entries the text keeps its previous value.
            if (mList.size > 1 && position == 0) {
                val shop = mList[1]
                holder.tvGroupForA.text = shop!!.sortLetter
            }
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }
        // This check runs last, so it alone decides whether the letter label ends up visible.
        if (mStatus == 1) {
            holder.tvGroupForA.visibility = View.VISIBLE
        } else {
            holder.tvGroupForA.visibility = View.GONE
        }
        // A new layout manager and edit adapter are built on every bind, so the nested list is
        // refilled from the current tag list each time.
        val manager = LinearLayoutManager(mActivity)
        holder.groupRecyclerview.layoutManager = manager
        val editAdapter = StoreListOfTagGroupEditAdapter(mActivity)
        holder.groupRecyclerview.adapter = editAdapter
        editAdapter.refreshList(mChildTagsList)
        editAdapter.setIContactActionCallback(object : StoreListOfTagGroupEditAdapter.IContactActionCallback {
            override fun onItemClick(select: Boolean, childTags: ChildTags?) {
                if (mCallback != null) {
                    // The select flag from the nested adapter is not passed on; the outer callback
                    // always receives true.
                    mCallback!!.onItemClick(true, childTags)
                }
            }

            override fun onDelete(position: Int, childTags: ChildTags?) {
                if (mCallback != null) {
                    mCallback!!.onItemDelete(position, childTags)
                }
            }

            override fun onLongClick(i: Int) {
                if (mCallback != null) {
                    // The nested RecyclerView and its adapter are handed over together with the
                    // pressed index.
                    mCallback!!.onLongClick(holder.groupRecyclerview, editAdapter, i)
                }
            }
        })
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only status 1 fills a shop row; otherwise the recycled view keeps whatever it last
        // showed.
        if (mStatus == 1) {
            val holder = viewHolder as ContactViewHolder
            val shop = mList[position] as FavorShop
            val permission = shop.servicePermission
            holder.mCheckBox.visibility = View.GONE
            holder.mAvatar.visibility = View.VISIBLE
            holder.permissionTv.visibility = View.VISIBLE
            holder.mName.text = shop.name
            holder.mLayout.visibility = View.VISIBLE
            // A null permission is drawn like a shop with an ordinary service permission.
            if (permission != null) {
                // Permission "2" or "4" marks the shop as expired, "3" as having no service, and
                // "0", "1" or any other value draws the normal icon in black with no label.
                when (permission) {
                    "0", "1" -> {
                        holder.mAvatar.setImageResource(R.drawable.ico_store1)
                        holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        holder.permissionTv.visibility = View.GONE
                    }
                    "2", "4" -> {
                        holder.mAvatar.setImageResource(R.drawable.ico_store2)
                        holder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                        holder.permissionTv.setText(R.string.shop_expired)
                        holder.permissionTv.visibility = View.VISIBLE
                    }
                    "3" -> {
                        holder.mAvatar.setImageResource(R.drawable.ico_store2)
                        holder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                        holder.permissionTv.setText(R.string.no_service)
                        holder.permissionTv.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.mAvatar.setImageResource(R.drawable.ico_store1)
                        holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                        holder.permissionTv.visibility = View.GONE
                    }
                }
            } else {
                holder.mAvatar.setImageResource(R.drawable.ico_store1)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                holder.permissionTv.visibility = View.GONE
            }

            holder.swipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_contact_delete))
                    // Closing the earlier open rows before adding this one leaves only the newest
                    // row tracked; adding first would close the row that was just opened.
                    closeSwipeItemLayoutWithAnim()
                    ItemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    ItemList.remove(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
            })
            holder.mDelete.setOnClickListener { view ->
                closeSwipeItemLayoutWithAnim()
                // isLastOne is true when mList holds a single entry at click time, so the receiver
                // learns that this deletion empties the list.
                isLastOne = mList.size == 1
                if (callback != null) {
                    // The position is read at click time, so it stays correct after other rows
                    // have moved.
                    callback!!.onDelete(holder.getAdapterPosition(), shop, isLastOne)
                }
            }
            holder.mLinLayout.setOnClickListener { view -> closeSwipeItemLayoutWithAnim() }
        }
    }

    /**
     * Shops whose sort letters share a first character share a sticky header: "Beta" gives 66 from
     * 'B', and an empty sort letter gives 42 from '*'.
     */
    override fun getHeaderId(position: Int): Long {
        val shop = getItem(position) as FavorShop
        val sortLetter = shop.sortLetter
        return if (StringUtils.isEmpty(sortLetter)) {
            '*'.code.toLong()
        } else {
            sortLetter[0].code.toLong()
        }
    }

    /**
     * Scans linearly for the first shop whose whole sort letter, uppercased in the default locale,
     * equals section: "b" matches section "B", but "Ba" does not. Returns -1 when nothing matches.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount) {
            val shop = mList[i] as FavorShop
            val sortLetter = shop.sortLetter
            if (!StringUtils.isEmpty(sortLetter)) {
                val w: String = sortLetter!!.uppercase(Locale.getDefault())
                if (w == section) {
                    return i
                }
            }
        }
        return -1
    }

    private var isLastOne = false
    /**
     * Animates every tracked open row closed and then forgets them all; does nothing when none are
     * open.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            ItemList.clear()
        }
    }

    /**
     * Holds the header row's nested tag list and the letter label that onBindHeader fills.
     */
    class StoreListOfTagGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var groupRecyclerview: RecyclerView
        var tvGroupForA: TextView

        init {
            groupRecyclerview = itemView.findViewById(R.id.group_recyclerview)
            tvGroupForA = itemView.findViewById(R.id.tv_group_for_a)
        }
    }

    /**
     * Swiping is switched on once, when the holder is built, so every shop row reused from it can
     * be swiped.
     */
    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLinLayout: LinearLayout
        val mLayout: FrameLayout
        val mCheckBox: ImageView
        val mAvatar: ImageView
        private val iconWord: RoundTextView
        val mName: TextView
        var swipeLayout: SwipeItemLayout
        val mDelete: TextView
        val permissionTv: TextView
        private val slideImg: ImageView

        init {
            mLinLayout = itemView.findViewById(R.id.item_contact_layout)
            mLayout = itemView.findViewById(R.id.item_icon)
            mCheckBox = itemView.findViewById(R.id.item_contact_select)
            mAvatar = itemView.findViewById(R.id.img_store_ico)
            iconWord = itemView.findViewById(R.id.ctv_avatar_no_icon)
            mName = itemView.findViewById(R.id.item_contact_name)
            swipeLayout = itemView.findViewById(R.id.item_contact_swipe_layout)
            mDelete = itemView.findViewById(R.id.item_contact_delete)
            permissionTv = itemView.findViewById(R.id.tv_store_list_permission)
            slideImg = itemView.findViewById(R.id.img_slide)
            swipeLayout.setSwipeAble(true)
        }
    }

    /**
     * Receives shop-row events; onDelete gets the row's adapter position and whether the list held
     * only that shop.
     */
    interface IContactActionCallback {
        fun onItemClick(select: Boolean, shop: FavorShop)
        fun onDelete(position: Int, shop: FavorShop, isLastOne: Boolean)
    }

    /**
     * Receives the tag events that the nested edit adapter in the header row reports, forwarded by
     * onBindHeader.
     */
    interface ICallback {
        fun onItemClick(select: Boolean, shop: ChildTags?)
        fun onLongClick(recyclerView: RecyclerView, editAdapter: StoreListOfTagGroupEditAdapter, position: Int)
        fun onItemDelete(position: Int, shop: ChildTags?)
    }
}
