package com.teldatro.lib_shop_detective.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_shop_detective.R
import com.teldatro.model.detective.ShopDetectiveTask
import com.teldatro.model.detective.TaskShopItemBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.SwipeItemLayout

/**
 * Swipe-open rows are tracked at adapter level so that opening one row can close rows that belong
 * to other holders.
 */
class DetectiveTaskListAdapter(activity: Activity, var callback: OnTaskClick?) : BaseRecyclerViewAdapter<ShopDetectiveTask>(activity) {

    /**
     * Holds the swipe layouts currently open. Entries are added on open and removed on close.
     */
    private val itemList: MutableList<SwipeItemLayout> = ArrayList()

    interface OnTaskClick {
        fun gotoTaskDetail(bean: ShopDetectiveTask?)

        fun onDelete(bean: ShopDetectiveTask?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(mActivity).inflate(R.layout.item_detective_task, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val viewHolder1 = viewHolder as ViewHolder
        val bean: ShopDetectiveTask = list[position]
        viewHolder1.updateDetail(bean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvTaskName: TextView? = itemView.findViewById(R.id.tv_task_name)
        private var tvShopNames: TextView? = itemView.findViewById(R.id.tv_shop_names)
        private var tvTaskDeadline: TextView? = itemView.findViewById(R.id.tv_task_deadline)
        private var tvTaskCreator: TextView? = itemView.findViewById(R.id.tv_task_creator)
        private var tvTaskCreateTime: TextView? = itemView.findViewById(R.id.tv_task_create_time)
        private var tvDeleteTask: TextView? = itemView.findViewById(R.id.tv_delete_task)
        private var llSwipeItemLayout: SwipeItemLayout? = itemView.findViewById(R.id.ll_swipe_item_layout)

        fun updateDetail(bean: ShopDetectiveTask) {
            //门店名称
            val shopDetectShopnames : List<TaskShopItemBean>? = bean.shopDetectShopnames
            tvShopNames?.text = ""
            if(shopDetectShopnames!=null && !shopDetectShopnames.isEmpty()){

                if(shopDetectShopnames.size > 1){
                    // Only the first shop is named, and it is cut to 10 characters plus "...". For
                    // example, a 12-character name shows its first 10 characters, then "...", and
                    // the count is the full list size.
                    var temp = if (shopDetectShopnames[0].shopName.length > 10) {
                        shopDetectShopnames[0].shopName.substring(0, 10) + "..."
                    } else {
                        shopDetectShopnames[0].shopName
                    }
                    tvShopNames?.text = String.format(mActivity.getString(R.string.shop_format),temp,shopDetectShopnames.size)
                }else{
                    tvShopNames?.text = shopDetectShopnames[0].shopName
                }
            }
            //任务名称
            tvTaskName?.text = bean.title
            //截止日期
            tvTaskDeadline?.text = TimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.deadline.toLong())
            //创建时间
            tvTaskCreateTime?.text = TimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.createTime.toLong())
            //创建人
            tvTaskCreator?.text = bean.userName

            // The delegate is replaced on every bind, so a recycled holder reacts for its current
            // row only.
            llSwipeItemLayout?.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
                }
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(tvDeleteTask)
                    // Earlier open rows are closed before this one is added. Adding first would
                    // make it close itself, and this order keeps at most one row open.
                    closeSwipeItemLayoutWithAnim()
                    itemList.add(swipeItemLayout)
                }
                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    itemList.remove(swipeItemLayout)
                }
            })
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The bean is captured at bind time, so the click reports the row shown now.
                    callback?.gotoTaskDetail(bean)
                }
            })

            tvDeleteTask?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The row is closed before the delete callback runs, so no open layout stays
                    // tracked for a removed item.
                    closeSwipeItemLayoutWithAnim()
                    callback?.onDelete(bean)
                }
            })
        }
    }

    fun closeSwipeItemLayoutWithAnim() {
        // With nothing open this does nothing. Otherwise every tracked layout animates closed and
        // tracking is reset.
        if (itemList.size != 0) {
            for (swipeItemLayout in itemList) {
                swipeItemLayout.closeWithAnim()
            }
            itemList.clear()
        }
    }

}
