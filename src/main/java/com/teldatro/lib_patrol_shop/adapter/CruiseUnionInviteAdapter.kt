/*
 * Binds Cooperator items into rows that show an avatar, a name and a state badge, with a delete
 * action revealed by swiping. onCreateViewHolder inflates the row, and onBindViewHolder fills it
 * in. The bind also installs a swipe delegate that records opened rows in ItemList, so
 * closeSwipeItemLayoutWithAnim can close them together. Deletions are reported through
 * IContactLabelListCallBack.onDelete, leaving removal of the data to the caller. The isSwipe flag,
 * set by the three-argument constructor or by setSwipeDeletable, decides whether rows can be
 * swiped at all.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.SwipeItemLayout

import java.util.ArrayList

class CruiseUnionInviteAdapter : BaseRecyclerViewAdapter<Cooperator> {

    /**
     * Rows whose swipe menu is open. Opening a row first closes and clears the others and then
     * adds itself, so after each open this list holds only the newly opened row.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()
    private var callBack: IContactLabelListCallBack? = null

    var type : String ?= null
    /**
     * Defaults to false, so the two-argument constructor gives rows that cannot be swiped.
     */
    private var isSwipe : Boolean = false

    constructor( activity: Activity, callBack: IContactLabelListCallBack?) : super( activity ) {
        this.callBack = callBack
    }

    constructor(activity: Activity, isSwipe : Boolean, callBack: IContactLabelListCallBack?) : super(activity) {
        this.isSwipe = isSwipe
        this.callBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_union_invite, parent, false)
        return InviteViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: InviteViewHolder = viewHolder as InviteViewHolder
        // Set on every bind because holders are reused; the holder's init only applies the flag
        // once, at creation.
        holder.swipeLayout.setSwipeAble(isSwipe)
        val item: Cooperator = mList[position]

        // A null user gives null text, which the TextView shows as empty.
        holder.titleTv.text = item.user?.showName
        ImageLoader.loadCircle(holder.swipeLayout.context,
                item.user?.thumbUrl,
                holder.headIv,
                com.teldatro.libproblem.R.drawable.my_face)

        // Opens the user's profile only when the current login has the view privilege; otherwise
        // the tap does nothing.
        holder.headIv.setOnClickListener {
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                        .withInt("contactUserId", item.userId!!.toInt())
                        .navigation()
            }
        }


        // valid not true (false or null) shows the removed badge. With valid true, accept == false
        // shows the waiting badge; anything else goes to the submitted check. Example: valid=true,
        // accept=null, submitted=false shows the in-progress badge in red.
        if (item.valid == true){
            // Reset here because the removed branch greys the title and a recycled view would
            // otherwise keep that grey.
            holder.titleTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.color_FF33333))

            if (item.accept==false) {
                holder.stateTv.text = holder.swipeLayout.context.getString(R.string.cruise_state_wait)
                holder.stateTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.white))
                holder.stateTv.setBackgroundResource(R.drawable.bg_rect_black_b2)
            } else {
                if (item.submitted == true) {
                    holder.stateTv.text = holder.swipeLayout.context.getString(R.string.cruise_state_committed)
                    holder.stateTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.color_1CBB61))
                    holder.stateTv.setBackgroundResource(R.drawable.transparent)
                } else {
                    holder.stateTv.text = holder.swipeLayout.context.getString(R.string.cruise_state_ing)
                    holder.stateTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.color_FF1111))
                    holder.stateTv.setBackgroundResource(R.drawable.transparent)
                }
            }
        } else {
            holder.stateTv.text = holder.swipeLayout.context.getString(R.string.cruise_state_removed)
            holder.stateTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.color_B2B2B2))
            holder.stateTv.setBackgroundResource(R.drawable.bg_rect_change_grey)
            holder.titleTv.setTextColor(holder.swipeLayout.context.resources.getColor(R.color.color_B2B2B2))
        }

        // Replaced on each bind so the callbacks act on the row now bound to this holder.
        holder.swipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate{
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }

            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                val yoyo: YoYo.AnimationComposer = YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                yoyo.playOn(swipeItemLayout.findViewById(R.id.delete_tv))
                // Runs before this row is added, so only the previously opened rows are closed,
                // not this one.
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                // If the row was already dropped by a clear, remove does nothing.
                ItemList.remove(swipeItemLayout)
            }
        })


        holder.tagDelete.setOnClickListener {
            // Closes any open swipe menu, then reports the item id and the holder's current
            // adapter position.
            closeSwipeItemLayoutWithAnim()
            callBack?.onDelete(item.id.toString(),holder.adapterPosition)
        }


    }

    /**
     * A null argument is treated as false; notifyDataSetChanged rebinds every row so the new flag
     * reaches existing views.
     */
    fun setSwipeDeletable(isSwipe : Boolean ?=false) {
        this.isSwipe = isSwipe?:false
        notifyDataSetChanged()
    }


    private fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size == 0) {
            return
        }
        for (layout in ItemList) {
            layout.closeWithAnim()
        }
        ItemList.clear()
    }

    /**
     * Inner so that init can read the adapter's isSwipe when the holder is created.
     */
    private inner class InviteViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swipeLayout: SwipeItemLayout = itemView.findViewById(R.id.swipe_layout)
        val headIv: ImageView = itemView.findViewById(R.id.head_iv)
        val titleTv: TextView = itemView.findViewById(R.id.name_tv)
        val stateTv: TextView = itemView.findViewById(R.id.state_tv)
        //删除
        val tagDelete: TextView = itemView.findViewById(R.id.delete_tv)

        init {
            swipeLayout.setSwipeAble(isSwipe)
        }
    }

    interface IContactLabelListCallBack {
        fun onItemClick(result: Cooperator)
        /**
         * Receives the item id as text and the position at the moment of the click.
         */
        fun onDelete(tagId: String?, position: Int)
    }
}
