/*
 * Binds shop tag rows that show the tag name, a child group count when there is one, and a shop
 * count, with an optional swipe-to-delete action. Row events go to an optional
 * IStoreLabelListCallBack. While any swipe row is open, touching a row body only closes the open
 * rows and does not reach the callback. ItemList holds the open rows: opening one closes the rest,
 * and closing one removes it.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

class StoreLabelListAdapter : BaseRecyclerViewAdapter<UserShopTagModel> {
    var type: String? = null

    /**
     * This constructor leaves isSwipe at its default, so swiping stays enabled.
     */
    constructor(activity: Activity?, callBack: IStoreLabelListCallBack?) : super(activity) {
        this.callBack = callBack
    }

    constructor(activity: Activity?, isSwipe: Boolean, callBack: IStoreLabelListCallBack?) : super(activity) {
        this.isSwipe = isSwipe
        this.callBack = callBack
    }

    /**
     * These initializers run before either constructor body, so a value passed to the second
     * constructor replaces the default true. Each holder applies it once in its init block.
     */
    private var isSwipe = true
    private var callBack: IStoreLabelListCallBack? = null

    private inner class ContactLabelListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val swipeLayout: SwipeItemLayout
        val layout: LinearLayout
        val tagName: TextView
        val tagMember: TextView
        val tagDelete: TextView
        val tagShopCount: TextView

        init {
            swipeLayout = itemView.findViewById(R.id.item_contact_tag_swipe_layout)
            layout = itemView.findViewById(R.id.item_contact_tag_layout)
            tagName = itemView.findViewById(R.id.item_contact_tag_title)
            tagMember = itemView.findViewById(R.id.item_contact_tag_member)
            tagDelete = itemView.findViewById(R.id.item_contact_tag_delete)
            tagShopCount = itemView.findViewById(R.id.tv_store_choose_shop_count)
            swipeLayout.setSwipeAble(isSwipe)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_label_list, parent, false)
        return ContactLabelListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContactLabelListViewHolder
        val model = mList[position]
        holder.tagName.text = model.tagName
        val count = model.childTagCount
        // A count of zero or less hides the line with GONE, so it takes no space.
        if (count > 0) {
            holder.tagMember.text = mActivity.resources.getString(R.string.str_group_count, count.toString())
            holder.tagMember.visibility = View.VISIBLE
        } else {
            holder.tagMember.visibility = View.GONE
        }
        holder.tagShopCount.text = mActivity.resources.getString(R.string.str_shop_count, model.shopCount.toString())
        holder.layout.setOnClickListener { v: View? ->
            if (!ListUtils.isEmpty(ItemList)) {
                closeSwipeItemLayoutWithAnim()
                return@setOnClickListener
            }
            if (callBack != null) {
                callBack!!.onItemClick(position, model)
            }
        }
        holder.layout.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!ListUtils.isEmpty(ItemList)) {
                    closeSwipeItemLayoutWithAnim()
                    return@setOnTouchListener true
                }
            }
            false
        }
        holder.swipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
            // The delete label shakes, the other open rows close, and then this row is recorded,
            // so it is the only one left tracked.
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100)
                    .playOn(swipeItemLayout.findViewById(R.id.item_contact_tag_delete))
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                ItemList.remove(swipeItemLayout)
            }
        })
        holder.tagDelete.setOnClickListener { v: View? ->
            closeSwipeItemLayoutWithAnim()
            if (callBack != null) {
                // The tag id is sent as a string, together with the holder's current adapter
                // position.
                callBack!!.onDelete(model.id.toString(), holder.adapterPosition)
            }
        }
        holder.layout.setOnLongClickListener { v: View? ->
            callBack?.onLongClock(position)
            false
        }
    }

    interface IStoreLabelListCallBack {
        fun onItemClick(position: Int, result: UserShopTagModel)
        fun onLongClock(position: Int)
        fun onDelete(tagId: String, position: Int)
    }

    /**
     * Open swipe rows, emptied after closeWithAnim has been called on each of them.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()
    fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            ItemList.clear()
        }
    }
}
