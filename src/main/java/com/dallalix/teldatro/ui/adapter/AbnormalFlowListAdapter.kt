/*
 * Binds abnormal-flow notifications into swipe-to-delete rows of a RecyclerView. onBindViewHolder
 * clears each row, then fills in the shop name, creation time, period and details. Depending on
 * objectType it reads them either from JSON in content or from the model itself. Every opened
 * swipe layout is tracked in itemList, so opening a row or tapping delete first closes the others.
 * Deletion itself is left to the OnItemClickListener, which receives the row's current layout
 * position.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemAbnormalFlowListBinding
import com.teldatro.model.ungroup.AbnormalFlowModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SwipeItemLayout

class AbnormalFlowListAdapter(activity: Activity?, listener: OnItemClickListener) :
    BaseRecyclerViewAdapter<AbnormalFlowModel>(activity) {

    /**
     * Swipe layouts opened since the last close. closeSwipeItemLayoutWithAnim empties this list,
     * so after each open it holds only the newly opened row.
     */
    private val itemList = mutableListOf<SwipeItemLayout>()

    private val mListener: OnItemClickListener

    /**
     * Callback for the delete button; this adapter removes nothing itself.
     */
    interface OnItemClickListener {
        fun deleteClick(index: Int)
    }

    init {
        mActivity = activity
        mListener = listener
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): AbnormalFlowModel {
        return (mList[position])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemAbnormalFlowListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FlowViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val flowViewHolder = viewHolder as FlowViewHolder
        val model = mList[viewHolder.layoutPosition] as AbnormalFlowModel
        // Holders are reused, so the four texts are cleared first. Without this, a row of another
        // type or with blank content would keep the previous item's values.
        flowViewHolder.binding.tvAbnormalShopName.text = ""
        flowViewHolder.binding.tvAbnormalCreateTime.text = ""
        flowViewHolder.binding.tvAbnormalPeriodContent.text = ""
        flowViewHolder.binding.tvAbnormalDesContent.text = ""
        if (!StringUtils.isBlank(model.content)) {
            // Shop_Unusual_Notify keeps its shop, period and details as JSON inside content.
            // Shop_Occupancy_Notify has them directly on the model. Other types, or a blank
            // content, leave the texts empty.
            if (model.objectType == "Shop_Unusual_Notify") {
                val originData = model.content
                // Every "/" is stripped before parsing, so content such as {"depName":"A/B"}
                // yields the shop name "AB".
                val resetData = originData.replace("/", "")
                val componentRemind =
                    JSON.parseObject(resetData, AbnormalFlowModel::class.java)
                flowViewHolder.binding.tvAbnormalShopName.setText(componentRemind.depName)
                // If createtime cannot be formatted, the time cell shows the date_format_error
                // text and the bind goes on.
                try {
                    val createTime = DateChangeUtils.format(model.createtime)
                    val date = DateChangeUtils.setDateTime2(mActivity, createTime)
                    flowViewHolder.binding.tvAbnormalCreateTime.setText(date)
                } catch (e: Exception) {
                    flowViewHolder.binding.tvAbnormalCreateTime.setText(mActivity.getString(R.string.date_format_error))
                    e.printStackTrace()
                }

                flowViewHolder.binding.tvAbnormalPeriodContent.text =
                    componentRemind.unusualTimePeriod
                flowViewHolder.binding.tvAbnormalDesContent.text =
                    componentRemind.unusualDetails
            } else if (model.objectType == "Shop_Occupancy_Notify") {
                flowViewHolder.binding.tvAbnormalShopName.text =
                    model.depName
                try {
                    // Same fallback as the other branch: a createtime that fails to format shows
                    // date_format_error.
                    val createTime = DateChangeUtils.format(model.createtime)
                    val date = DateChangeUtils.setDateTime2(mActivity, createTime)
                    flowViewHolder.binding.tvAbnormalCreateTime.text = date
                } catch (e: Exception) {
                    flowViewHolder.binding.tvAbnormalCreateTime
                        .setText(mActivity.getString(R.string.date_format_error))
                    e.printStackTrace()
                }

                flowViewHolder.binding.tvAbnormalPeriodContent.text = model.unusualTimePeriod
                flowViewHolder.binding.tvAbnormalDesContent.text =
                    model.unusualDetails
            }
        }

        //设置侧滑的回调
        flowViewHolder.binding.itemContactFlowSwipeLayout.setDelegate(object :
            SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // Closing every tracked layout before adding this one leaves only this row open.
                closeSwipeItemLayoutWithAnim()
                itemList.add(swipeItemLayout)
            }


            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
            }

            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

            }

        })

        //删除
        flowViewHolder.binding.itemContactFlowDelete.setOnClickListener {
            // Closes any open row, then reports the holder's current position; for example,
            // deleting the third row passes 2.
            closeSwipeItemLayoutWithAnim()
            mListener.deleteClick(viewHolder.layoutPosition)
        }

    }

    /**
     * 将表状态设置为关闭状态
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Each tracked layout animates closed, then the list is emptied so the next open starts
        // from none.
        if (itemList.size != 0) {
            for (itemLayout in itemList) {
                itemLayout.closeWithAnim()
            }
            itemList.clear()
        }
    }

    /**
     * Ids equal positions, so an item's id changes when a row above it is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Keeps the item binding so each bind reaches the row's views directly.
     */
    private inner class FlowViewHolder(
        var binding: ItemAbnormalFlowListBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
