/*
 * Lists UserShopTagModel tags as rows showing the title, an optional child-tag count, the shop
 * count, a swipe-revealed delete button and a long-press action. ItemList keeps the rows opened by
 * swiping, so that opening one closes the others. Delete and long press report the bind-time
 * position to the listener passed to the constructor.
 */
package com.teldatro.lib_store_choose.adapter

import android.content.Context
import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.widget.SwipeItemLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList

/**
 * The listener is a required constructor argument, so the click handlers call it without a null
 * check.
 */
class StoreTagListAdapter(context: Context?, layoutId: Int, datas: List<UserShopTagModel>?, private val mListener: OnTagClickListener) : CommonAdapter<UserShopTagModel>(context, layoutId, datas) {
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()
    override fun convert(holder: ViewHolder, userShopTagModel: UserShopTagModel, position: Int) {
        holder.setText(R.id.item_contact_tag_title, userShopTagModel.tagName)
        val tagCount = userShopTagModel.childTagCount
        // The member count line appears only for a positive childTagCount; for example, 3 is
        // formatted into str_new_group_count as "3", while 0 hides the line.
        if (tagCount > 0) {
            holder.setText(R.id.item_contact_tag_member, mContext.resources.getString(R.string.str_new_group_count, tagCount.toString()))
            holder.setVisible(R.id.item_contact_tag_member, true)
        } else {
            holder.setVisible(R.id.item_contact_tag_member, false)
        }
        //店铺数量
        val shopCount = userShopTagModel.shopCount
        holder.setText(R.id.tv_store_choose_shop_count, mContext.resources.getString(R.string.str_shop_count, shopCount.toString()))
        holder.getView<SwipeItemLayout>(R.id.item_contact_tag_swipe_layout).setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_contact_tag_delete))
                // The previously opened rows are closed before this one is recorded, so only the
                // newest one stays open.
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            // A closed row stays in ItemList until the next closeSwipeItemLayoutWithAnim call
            // clears it.
            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {}
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
        })
        holder.getView<View>(R.id.item_contact_tag_delete).setOnClickListener {
            closeSwipeItemLayoutWithAnim()
            // Open rows are closed before the listener receives the position captured when the row
            // was bound.
            mListener.deleteClick(position)
        }
        holder.getView<View>(R.id.item_contact_tag_swipe_layout).setOnLongClickListener {
            mListener.onLongClick(position)
            // Returning false leaves the long click unconsumed.
            false
        }
    }

    /**
     * Animates each recorded layout closed, then clears the list.
     */
    fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size != 0) {
            for (layout in ItemList) {
                layout.closeWithAnim()
            }
            ItemList.clear()
        }
    }

    interface OnTagClickListener {
        fun onLongClick(position: Int)
        fun deleteClick(index: Int)
    }
}
