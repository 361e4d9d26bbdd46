/*
 * Binds pending to-do beans into swipeable rows that show the title, a category icon, the content,
 * the creation time and a deadline that turns red once it has passed. The adapter has two modes:
 * in normal mode, rows whose canDelete is 1 can be swiped open to reveal a delete button, and
 * setSelectLayoutVisibility switches to select mode, where swiping is off and tapping toggles the
 * bean's isSelect flag. Open swipe rows are tracked in itemList, so opening one row closes any
 * others. Deleting goes through showDialog, which stores the index in newPosition, then calls
 * onDelete with the bean and then removeList once the user confirms.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingBinding
import com.teldatro.enums.MessageEnum
import com.teldatro.enums.MessageNotify
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.SwipeItemLayout

/**
 * @Description 待办事项
 */
class PendingAdapter(val activity: Activity?, private val onItemClick: (position: Int) -> Unit, private val onDelete: (bean: PendingTodoMsgBean) -> Unit, private val onSelectClick: () -> Unit) :
    BaseRecyclerViewAdapter<PendingTodoMsgBean>(activity) {

    /**
     * A single dialog instance is created on the first showDialog call and reused for every later
     * delete.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Read by the confirm button's lambda when it runs, so a second showDialog call before
     * confirming replaces the index that will be deleted.
     */
    var newPosition = 0//删除数据的Position
    private var selectStatus = false
    /**
     * Holds the rows that are currently swiped open: added in onSwipeItemLayoutOpened, removed in
     * onSwipeItemLayoutClosed, and emptied by closeSwipeItemLayoutWithAnim.
     */
    private val itemList = arrayListOf<SwipeItemLayout>()//保存左滑展开的view

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList!![position]
        val iconType = MessageNotify.setMessageIntTypeNew(bean.category)
        holder.binding.tvTypeName.text = bean.title
        holder.binding.ivIcon.setImageResource(MessageEnum.getDrawable(iconType))
        holder.binding.tvContent.text = bean.content
        // Only canDelete == 1 counts as deletable; it decides whether the row can swipe and
        // whether its select icon can be toggled.
        val canHide: Boolean = bean.canDelete == 1

        //计时
        if (!TextUtils.isEmpty(bean.createTime)) {
            holder.binding.tvCreateTime.text = DateChangeUtils.setDateTime(activity, bean.createTime)
        } else {
            holder.binding.tvCreateTime.text = ""
        }

        //结束时间
        if (!TextUtils.isEmpty(bean.endTime)) {
            holder.binding.tvDeadline.visibility = View.VISIBLE
            val endTime = bean.endTime
            // The deadline in milliseconds is compared with the current clock, so an endTime one
            // hour ago gives a stamp below now and red text; it is shown as "MM-dd HH:mm" followed
            // by the pending_as_of string.
            val stamp = TimeUtil.dateToStamp(endTime)
            //时间超了就需要变色了
            if (stamp < System.currentTimeMillis()) {
                holder.binding.tvDeadline.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            } else {
                holder.binding.tvDeadline.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            }
            holder.binding.tvDeadline.text =
                TimeUtil.stampToDate("MM-dd", stamp) + " " + TimeUtil.stampToDate("HH:mm", stamp) + " " +
                        "${mActivity.getString(R.string.pending_as_of)}"
        } else {
            holder.binding.tvDeadline.visibility = View.GONE
        }

        //选择状态
        if (selectStatus) {
            holder.binding.flSelectLayout.visibility = View.VISIBLE
            if (canHide) {
                if (bean.isSelect) {
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                } else {
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                }
            } else {
                holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_status)
            }
            holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
        } else {
            holder.binding.flSelectLayout.visibility = View.GONE
            if (canHide) {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(true)
            } else {
                holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
            }
        }

        holder.binding.itemMessageSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            // Other open rows are closed before this one is added, because the close step clears
            // itemList; adding first would close and drop the row just opened.
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.item_message_delete));
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
            }
        })
        // The position passed to the callback is the one captured when this row was bound.
        holder.binding.ctlPra.setOnClickListener { onItemClick(position) }
        holder.binding.itemMessageDelete.setOnClickListener { showDialog(position) }
        // The tap flips isSelect on the bean itself and repaints only this icon without notifying
        // the adapter; onSelectClick then lets the caller read the new selection.
        holder.binding.flSelectLayout.setOnClickListener {
            if (canHide) {
                if (bean.isSelect) {
                    bean.isSelect = false
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                } else {
                    bean.isSelect = true
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                }
                onSelectClick()
            }
        }

    }

    fun showDialog(deletePosition: Int) {
        newPosition = deletePosition
        if (dialog == null) {
            dialog = MaterialDialog(this.mActivity)
        }
        dialog?.setMessage(mActivity.getString(R.string.sure_want_remove_todo_task))?.setTitle(R.string.create_order_tip)
            ?.setCancelable(true)?.setNegativeButton(
                R.string.homev2_commom_remove
            ) {
                // The negative button carries the remove label; onDelete receives the bean before
                // removeList runs, so it is read while it is still at newPosition.
                dialog?.dismiss()
                closeSwipeItemLayoutWithAnim()
                onDelete(mList!![newPosition])
                removeList(newPosition) // 更新适配器
            }?.setPositiveButton(R.string.take_cancel) {
                dialog?.dismiss()
            }
        dialog?.show()
    }

    /**
     * 关闭之前打开的消息。
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Each tracked row is animated closed and the list is then cleared, so no row is closed
        // twice.
        if (itemList.isNotEmpty()) {
            for (swipeItemLayout in itemList) {
                swipeItemLayout.closeWithAnim()
            }
            itemList.clear()
        }
    }

    fun setSelectLayoutVisibility(selectStatus: Boolean) {
        this.selectStatus = selectStatus
        // A full rebind is needed because every row's select area and swipe ability depend on
        // selectStatus.
        notifyDataSetChanged()
    }

    private inner class ViewHolder(var binding: ItemPendingBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
