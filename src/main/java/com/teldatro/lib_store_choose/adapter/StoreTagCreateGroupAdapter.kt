/*
 * Shows FavorShop entries as swipeable rows under sticky letter headers, with a delete button
 * revealed by swiping. Rows are grouped into headers by getHeaderId, which uses the first
 * character of each shop's sortLetter, and getPositionForSection maps a section letter back to the
 * first matching row. Open swipe rows are tracked in ItemList so that opening one closes the
 * others. Tapping delete closes every open row, then reports the shop and whether it is the only
 * one left to the registered callback.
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

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.RoundTextView
import com.teldatro.widget.SwipeItemLayout

import java.util.ArrayList
import java.util.Locale

class StoreTagCreateGroupAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<FavorShop>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    
    /**
     * Optional listener; while it is null, a delete tap only closes the open rows.
     */
    private var callback: IContactActionCallback ?= null
    
    /**
     * Recomputed on each delete tap: true only when mList holds exactly one shop at that moment.
     */
    private var isLastOne: Boolean = false
    /**
     * Swipe layouts that are currently open, shared by the swipe delegate and
     * closeSwipeItemLayoutWithAnim.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()
    
    fun setIContactActionCallback(iContactActionCallback: IContactActionCallback?) {
        
        this.callback = iContactActionCallback
    }
    /**
     * The header holder keeps no fields of its own; onBindHeaderViewHolder casts its itemView to
     * TextView, so the root of item_recyleview_header must be a TextView.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        return object :RecyclerView.ViewHolder(view){

        }
    }
    
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val tvHeader = viewHolder.itemView as TextView
        tvHeader.text = (getItem(position) as FavorShop).sortLetter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list_for_group, parent, false)
        return ContactViewHolder(view)
    }
    
    /**
     * Payloads are ignored, so a partial update still does a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        
       onBindViewHolder(holder,position)
    }
    
    /**
     * Holders are recycled, so every visibility and colour is set again on each bind rather than
     * relying on what a previous row left behind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        
        val holder: ContactViewHolder = viewHolder as ContactViewHolder
        val userEntity = mList[position]
        val servicePermission = userEntity.getServicePermission()
        holder.mCheckBox.visibility = View.GONE
        holder.mAvatar.visibility = View.VISIBLE
        holder.permissionTv.visibility = View.VISIBLE
        holder.mName.text = userEntity.name
        holder.mLayout.visibility = View.VISIBLE
        // Only "2", "3" and "4" give the grey style with a label: "2" or "4" shows shop_expired
        // and "3" shows no_service. "0", "1", null and any other value show ico_store1 with a
        // black name and no label; for example, "5" falls to else.
        when (servicePermission) {
            "0", "1"  ->  {
                holder.mAvatar.setImageResource(R.drawable.ico_store1)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                holder.permissionTv.visibility = View.GONE
            }
            "2", "4"  ->  {
                holder.mAvatar.setImageResource(R.drawable.ico_store2)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                holder.permissionTv.setText(R.string.shop_expired)
                holder.permissionTv.visibility = View.VISIBLE
            }
            "3" ->  {
                holder.mAvatar.setImageResource(R.drawable.ico_store2)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
                holder.permissionTv.setText(R.string.no_service)
                holder.permissionTv.visibility = View.VISIBLE
            }
            null  ->  {
                holder.mAvatar.setImageResource(R.drawable.ico_store1)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                holder.permissionTv.visibility = View.GONE
            }
            else  ->  {
                holder.mAvatar.setImageResource(R.drawable.ico_store1)
                holder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
                holder.permissionTv.visibility = View.GONE
            }
        }
  
        // The delegate is replaced on every bind because the same layout may now belong to a
        // different shop.
        holder.swipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                //滑动打开Item动画
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_contact_delete))
                // The new layout is added only after the others are closed, so it is not closed
                // itself, and at most one row stays open.
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
                return
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
               // Keeps ItemList limited to rows that are still open.
               ItemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })
        //删除店铺
        holder.mDelete.setOnClickListener {
            // Open rows are closed before the count is read, so the caller receives a list with no
            // open rows.
            closeSwipeItemLayoutWithAnim()
            isLastOne = mList.size == 1
            if (null != callback) {
                // adapterPosition is read at tap time, while userEntity is the shop captured at
                // bind time.
                callback!!.onDelete(holder.adapterPosition, userEntity, isLastOne)
            }
        }
    
        // Tapping the row body closes any open swipe row instead of selecting it.
        holder.mLinLayout.setOnClickListener {
            closeSwipeItemLayoutWithAnim()
        }
    }
    
    /**
     * Rows whose ids match share one header. For example, sortLetter "B" gives 66, and an empty
     * letter (as judged by StringUtils.isEmpty) gives the code of '*', 42.
     */
    override fun getHeaderId(position: Int): Long {
        val letter = (getItem(position) as FavorShop).sortLetter
        return if (StringUtils.isEmpty(letter)) {
            '*'.code.toLong()
        } else {
            letter[0].code.toLong()
        }
    }

    /**
     * Returns the index of the first row whose sortLetter, upper-cased with the default locale,
     * equals section exactly, or -1 when no row matches. The section is not upper-cased, so "C"
     * matches a letter of "c" but "c" matches nothing.
     */
    fun getPositionForSection(section: String): Int {
        val count = itemCount
        for (i in 0 until count) {
            val user = mList.get(i) as FavorShop
            val letter = user.sortLetter
            if (!StringUtils.isEmpty(letter)) {
                if (letter.uppercase(Locale.getDefault()) == section) {
                    return i
                }
            }
        }
        return -1
    }
    
    /**
     * Looks up every row view once, so binds reuse the references.
     */
    private inner class ContactViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLinLayout: LinearLayout = itemView.findViewById(R.id.item_contact_layout)
        internal val mLayout: FrameLayout = itemView.findViewById(R.id.item_icon)
        internal val mCheckBox: ImageView = itemView.findViewById(R.id.item_contact_select)
        internal val mAvatar: ImageView = itemView.findViewById(R.id.img_store_ico)
        private val iconWord : RoundTextView = itemView.findViewById(R.id.ctv_avatar_no_icon)
        internal val mName: TextView = itemView.findViewById(R.id.item_contact_name)
        internal var swipeLayout:SwipeItemLayout = itemView.findViewById(R.id.item_contact_swipe_layout)
        internal val mDelete: TextView = itemView.findViewById(R.id.item_contact_delete)
        internal val permissionTv: TextView = itemView.findViewById(R.id.tv_store_list_permission)
        private val slideImg:ImageView = itemView.findViewById(R.id.img_slide)
    
        init {
            //启用Item滑动
            swipeLayout.setSwipeAble(true)
        }
        
    }
    /**
     * Closes each tracked layout with its animation, then empties the list so those layouts are
     * not closed a second time.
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
     * onDelete receives the position at tap time, the shop and whether it was the only entry.
     */
    interface IContactActionCallback {
        fun onItemClick(select: Boolean, shop: FavorShop)
        fun onDelete(position: Int, shop: FavorShop, isLastOne: Boolean)
    }
}
