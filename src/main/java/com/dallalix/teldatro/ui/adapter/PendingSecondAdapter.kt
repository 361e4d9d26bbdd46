/*
 * Binds pending to-do messages into swipeable rows whose left swipe reveals finish and clear
 * buttons, with a batch-selection mode that the caller switches on and off. Two flags, set
 * together through setSelectLayoutVisibility, choose how rows behave. selectStatus shows the
 * multi-select box and turns swiping off. taskComplete decides whether a row needs only the clear
 * permission (completed list) or both finish and clear to be selectable. Opened swipe rows are
 * tracked in itemList so opening one closes the others. Row taps, swipe-button clicks and
 * selection toggles go out through the three constructor lambdas, and the adapter itself only
 * flips bean.isSelect.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemPendingSecondBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout
import java.util.concurrent.TimeUnit

/**
 * @description: 代办二级页面 适配器
 **/
class PendingSecondAdapter(activity: Activity, private val callback: (position: Int) -> Unit, private val onSlideClick: (Int, Int) -> Unit, private val onSelectClick: () -> Unit) : BaseRecyclerViewAdapter<PendingTodoMsgBean>(activity) {

    /**
     * Swipe rows currently recorded as open. Rows are added by the opened delegate and removed by
     * the closed delegate or by closeSwipeItemLayoutWithAnim.
     */
    private val itemList = mutableListOf<SwipeItemLayout>()

    private var selectStatus = false//是否是批量选中状态

    private var taskComplete = false//任务是否完成，如果完成显示批量操作操作

    private class ViewHolder(var binding: ItemPendingSecondBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPendingSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bean = mList[position]!!
        //左滑完成按钮是否显示
        val finishButton = bean.canComplete == 1
        //左滑清除按钮是否显示
        val clearButton = bean.canDel == 1

        if (selectStatus) {
            //当前为选中状态
            holder.binding.flSelectLayout.visibility = View.VISIBLE
            // In the completed list a row is selectable when it can be cleared. Otherwise it must
            // allow both finishing and clearing. Rows that are not selectable get
            // ico_unselect_status, and the select-box listener below ignores their clicks.
            if (taskComplete) {
                //判断有无清除按钮,任务已完成的待办，按钮样式不同，阴影不同
                if (clearButton) {
                    //可清除
                    if (bean.isSelect) {
                        //已选
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                    } else {
                        //未选
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                    }
                } else {
                    //不可清除
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_status)
                }
            } else {
                //判断有无完成按钮
                if (finishButton && clearButton) {
                    //可清除可完成
                    if (bean.isSelect) {
                        //已选
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                    } else {
                        //未选
                        holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                    }
                } else {
                    //不能同时清除和完成
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_status)
                }
            }
            //批量选中状态下不可滑动
            holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
        } else {
            //非选中状态，不显示多选按钮
            holder.binding.flSelectLayout.visibility = View.GONE
            // Outside batch mode, swiping is enabled only if at least one swipe button will be
            // visible, and each button is shown or hidden on its own flag.
            if (finishButton || clearButton) {
                //可完成或清除
                holder.binding.itemMessageSwipeLayout.setSwipeAble(true)
                holder.binding.llFinish.visibility = if (finishButton) View.VISIBLE else View.GONE
                holder.binding.llClean.visibility = if (clearButton) View.VISIBLE else View.GONE
            } else {
                //两者都不可
                holder.binding.itemMessageSwipeLayout.setSwipeAble(false)
            }
        }
        holder.binding.tvContent.text = bean.content
        holder.binding.tvCreateTime.text = DateChangeUtils.setDateTime(mActivity, bean.createTime)
        // With no endTime, the deadline line is hidden entirely.
        if (bean.endTime.isNullOrEmpty()) {
            holder.binding.tvDealTime.visibility = View.GONE
        } else {
            holder.binding.tvDealTime.visibility = View.VISIBLE
            // endTime is parsed to epoch milliseconds so it can be compared with the current time
            // to choose the colour and label.
            val stamp = TimeUtil.dateToStamp(bean.endTime)
            val currentTimeMillis = System.currentTimeMillis()
            //状态为1时不判断逾期
            if (bean.status == 1) {
                holder.binding.tvDealTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                // Dates in the current year drop the year (MM/dd HH:mm), others use yyyy/MM/dd
                // HH:mm, and the pending_as_of string follows.
                holder.binding.tvDealTime.text = (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(R.string.pending_as_of)
            } else {
                //judge overdue time
                if (stamp < System.currentTimeMillis()) {
                    //overdue,red 60% transparency
                    holder.binding.tvDealTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111_60))
                    // toDays truncates, so a deadline missed by less than 24 hours keeps the plain
                    // date label, only coloured red. For example, 30 hours overdue gives 1 and
                    // adds a "[str_over_time 1 day]" prefix.
                    if (TimeUnit.MILLISECONDS.toDays(currentTimeMillis - stamp) == 0L) {
                        holder.binding.tvDealTime.text = (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(R.string.pending_as_of)
                    } else {
                        holder.binding.tvDealTime.text = "[" + mActivity.getString(R.string.str_over_time) + " " + TimeUnit.MILLISECONDS.toDays(currentTimeMillis - stamp) + " " + mActivity.getString(R.string.day) + "] " + (if (DateChangeUtils.isCurrentYear(stamp)) TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " else TimeUtil.stampToDate("yyyy/MM/dd HH:mm", stamp) + " ") + mActivity.getString(R.string.pending_as_of)
                    }
                } else {
                    //Not overdue
                    holder.binding.tvDealTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
                    // This branch always uses MM/dd HH:mm, with no year check.
                    holder.binding.tvDealTime.text = TimeUtil.stampToDate("MM/dd HH:mm", stamp) + " " + mActivity.getString(R.string.pending_as_of)
                }
            }
        }

        // When a row opens, its finish button plays a shake animation, every previously recorded
        // row is closed, and then this row is recorded.
        holder.binding.itemMessageSwipeLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(swipeItemLayout.findViewById(R.id.ll_finish))
                // Closing runs before the add, so the list is emptied of the other rows and ends
                // up holding only this one.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                itemList.remove(swipeItemLayout)
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}
        })

        //点击多选框，选中与非选中切换
        holder.binding.flSelectLayout.setOnClickListener {
            //任务完成
            if (taskComplete && clearButton || (!taskComplete && finishButton && clearButton)) {
                // This uses the same selectability rule as the icon choice above. The toggle
                // updates bean.isSelect and the icon in place without a rebind, then notifies the
                // caller through onSelectClick.
                if (bean.isSelect) {
                    bean.isSelect = false
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine)
                } else {
                    bean.isSelect = true
                    holder.binding.ivSelectIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart)
                }
                onSelectClick.invoke()
            }
        }
        //点击消除的回调，传状态，1消除，2完成
        holder.binding.llClean.setOnClickListener {
            // Passes the position captured when this row was bound, together with action code 1.
            onSlideClick.invoke(position, 1)
        }
        //点击完成的回调
        holder.binding.llFinish.setOnClickListener {
            // Passes the bound position with action code 2.
            onSlideClick.invoke(position, 2)
        }
        //条目点击
        holder.binding.ctlPra.setOnClickListener {
            // Row taps are ignored while batch selection is on, so in that mode only the select
            // box reacts.
            if (!selectStatus) {
                callback.invoke(position)
            }
        }
    }

    /**
     * Close all opened swipe items with animation
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Closes each recorded row with animation and then empties the list, so the next opened
        // row starts from an empty record.
        if (itemList.isNotEmpty()) {
            for (item in itemList) {
                item.closeWithAnim()
            }
            itemList.clear()
        }
    }

    /**
     * @param selectStatus ture打开批量选中状态，false关闭这个状态
     */
    fun setSelectLayoutVisibility(selectStatus: Boolean, taskComplete: Boolean) {
        // Both flags drive the select icon and swipe logic in onBindViewHolder, so the whole list
        // is rebound to apply them. The beans' isSelect values are left unchanged.
        this.selectStatus = selectStatus
        this.taskComplete = taskComplete
        notifyDataSetChanged()
    }
}
