/*
 * Adapter for a list of contact tags whose rows can be swiped open to reveal a delete button. It
 * keeps the open swipe rows in ItemList so that only one stays open, because opening a row closes
 * the others. While any row is open, a tap or touch closes it instead of passing the click on.
 * Item taps and deletes are reported through IContactLabelListCallBack.
 */
package com.teldatro.lib_contacts.adapter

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
import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.UserTagListResult
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

class ContactLabelListAdapter : BaseRecyclerViewAdapter<UserTagListResult?> {
    var type: String? = null
    
    /**
     * Swipe rows currently reported open. onSwipeItemLayoutOpened fills it, and it is emptied by
     * the close callback or by closeSwipeItemLayoutWithAnim.
     */
    private val ItemList: MutableList<SwipeItemLayout?> = ArrayList()
    /**
     * Read when each holder is created, so it decides swiping for every row. Only the constructors
     * set it.
     */
    private var isSwipe = true

    constructor(activity: Activity, callBack: IContactLabelListCallBack?) : super(activity) {
        isSwipe = true
        this.callBack = callBack
    }

    constructor(activity: Activity, isSwipe: Boolean, callBack: IContactLabelListCallBack?) : super(activity) {
        this.isSwipe = isSwipe
        this.callBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_label, parent, false)
        return ContactLabelListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContactLabelListViewHolder
        val result = mList[position] as UserTagListResult
        // The title shows the tag name with its member count, for example name Team and memberNum
        // 3 give Team(3).
        holder.tagName.text = result.tagName + "(" + result.memberNum + ")"
        holder.tagMember.text = result.memberName
        holder.layout.setOnClickListener { //检查滑动栏的数量，如果大于0，则将其关闭
            if (!ListUtils.isEmpty(ItemList)) {
                closeSwipeItemLayoutWithAnim()
                return@setOnClickListener
            }
            if (callBack != null) {
                callBack!!.onItemClick(result)
            }
        }
        //互斥操作
        holder.layout.setOnTouchListener { v, event -> //当手指按到layout时
            if (event.action == MotionEvent.ACTION_DOWN) {
                //如果有滑动栏打开那么就返回true，自己消费事件并且关闭滑动栏
                //如果没有打开那么就false，传递给父控件
                if (!ListUtils.isEmpty(ItemList)) {

                    // Returning true consumes the ACTION_DOWN, so the gesture that closes an open
                    // row never reaches the click listener. Otherwise false lets the event go on.
                    closeSwipeItemLayoutWithAnim()
                    return@setOnTouchListener true
                }
            }
            false
        }


        //滑动栏监听，加入list控制，方便触发item互斥
        holder.swipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Closing before adding means the list then holds only the row just opened, so the
                // earlier open row slides shut.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_contact_tag_delete))
                closeSwipeItemLayoutWithAnim()
                ItemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                ItemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
        })


        //删除点击事件
        holder.tagDelete.setOnClickListener {
            //把list中的swipItem全部关闭
            closeSwipeItemLayoutWithAnim()
            if (callBack != null) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer tied
                // to an adapter position, so the callback can receive -1.
                callBack!!.onDelete(result.id, holder.adapterPosition)
            }
        }
    }

    //关闭滑动item
    private fun closeSwipeItemLayoutWithAnim() {
        // Closes each tracked row and then clears the list whether or not the closed callbacks
        // fire, leaving ItemList empty.
        if (ItemList.size == 0) return
        for (layout in ItemList) {
            layout!!.closeWithAnim()
        }
        ItemList.clear()
    }

    private inner class ContactLabelListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swipeLayout: SwipeItemLayout
        val layout: LinearLayout
        val tagName: TextView
        val tagMember: TextView
        val tagDelete: TextView

        init {

            swipeLayout = itemView.findViewById(R.id.item_contact_tag_swipe_layout)
            layout = itemView.findViewById(R.id.item_contact_tag_layout)
            tagName = itemView.findViewById(R.id.item_contact_tag_title)
            tagMember = itemView.findViewById(R.id.item_contact_tag_member)
            tagDelete = itemView.findViewById(R.id.item_contact_tag_delete)
            // Applied once per holder, so recycled holders keep this setting.
            swipeLayout.setSwipeAble(isSwipe)
        }
    }

    interface IContactLabelListCallBack {
        /**
         * Receives the tag id of the row and its adapter position.
         */
        fun onDelete(tagId: String, position: Int)
        //点击事件回调
        fun onItemClick(result: UserTagListResult?)
    }

    private var callBack: IContactLabelListCallBack? = null
}
