/*
 * Lists EnterpriseGoodsRecord rows grouped under date headers. When the list uses a
 * GridLayoutManager, each group is padded so that it ends its own grid row. getHeaderId turns a
 * record's createTimeStr into a timestamp through TimeUtil.dateToStamp1, and adjacent rows with
 * equal ids form one group. The span lookup installed on attach compares neighbouring ids and asks
 * getSectionNum for the group's size. HeaderHolder is an inner class so that it can read items
 * through the adapter when it formats the header date.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_good_mark.databinding.ItemEnterpriseGoodsRecordBinding
import com.teldatro.lib_good_mark.databinding.ItemGoodsRecordHeaderBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.EnterpriseGoodsRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil

class EnterpriseGoodsRecordAdapter(var activity: Activity?, private val onItemClick: (Int) -> Unit) : BaseRecyclerViewAdapter<EnterpriseGoodsRecord>(activity), StickyRecyclerHeadersAdapter<EnterpriseGoodsRecordAdapter.HeaderHolder> {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemEnterpriseGoodsRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).binding?.run {
            val bean = list[position]
            ImageLoader.load(ivGoods.context, bean.picUrl, ivGoods)
            tvUserName.text = bean.creatorName
            // The ivMultiple marker shows only when the record's count is above 1, and it is
            // hidden again on recycled rows.
            ivMultiple.visibility = if (bean.count > 1) View.VISIBLE else View.GONE
            root.setOnClickListener { onItemClick.invoke(position) }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //布局处理
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Returning early for the final position keeps the getHeaderId(position + 1)
                // lookup below inside the list.
                override fun getSpanSize(position: Int): Int {
                    //最后一项占1格
                    if (position + 1 >= itemCount) {
                        return 1
                    }
                    //分组的最后一项补齐本行剩余的格
                    if (getHeaderId(position) != getHeaderId(position + 1)) {
                        // The sizes below fill a row of four spans. A group of 6 gives 6 % 4 = 2,
                        // so its last two rows take 1 and 3 spans. A group of 5 gives 1, so the
                        // fifth row alone takes all 4. A group of 8 gives 0 and needs no padding.
                        when (getSectionNum(position) % 4) {
                            0 -> return 1 //设置该item占1格
                            1 -> return 4 //设置该item占4格(即占满)
                            2 -> return 3 //设置该item占3格
                            3 -> return 2 //设置该item占2格
                        }
                    }
                    return 1
                }
            }
        }
    }


    /**
     * Returns the size of the contiguous run of rows that share the header id of position,
     * scanning from index 0 each time. Matching rows are counted, a non-matching row before
     * position resets the count, and the scan stops once the run ends after position. Example with
     * ids A A B B B and position 3: indexes 0 and 1 reset the count to 0, indexes 2 to 4 count up
     * to 3, and 3 is returned when the loop ends.
     */
    fun getSectionNum(position: Int): Int {
        var num = 0
        for (i in 0 until itemCount) {
            if (TimeUtil.dateToStamp1(getItem(i).createTimeStr) == getHeaderId(position)) {
                num++
                if (i + 1 < itemCount) {
                    // The i + 1 > position test stops an earlier run with the same id from ending
                    // the scan. Example with ids A B A and position 2: the scan continues past
                    // index 0, index 1 resets the count, and index 2 yields 1.
                    if (getHeaderId(i + 1) != getHeaderId(position) && i + 1 > position) {
                        return num
                    }
                }
            } else if (i < position) num = 0
        }
        return num
    }

    override fun getHeaderId(position: Int): Long {
        // Position -1 returns -1 without reading any item.
        return if (position == -1) -1 else TimeUtil.dateToStamp1(getItem(position).createTimeStr)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        return HeaderHolder(ItemGoodsRecordHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }

    inner class HeaderHolder(private val binding: ItemGoodsRecordHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindHead(position: Int) {
            // Dates in the current year are shown without the year, and other dates are formatted
            // with the year first.
            binding.tvHeader.text = if (DateChangeUtils.isCurrentYear(TimeUtil.dateToStamp1(getItem(position).createTimeStr)))
                TimeUtil.stampToDate("M月d日", TimeUtil.dateToStamp1(getItem(position).createTimeStr)) else TimeUtil.stampToDate("yyyy年M月d日", TimeUtil.dateToStamp1(getItem(position).createTimeStr))
        }
    }

    private class ViewHolder(var binding: ItemEnterpriseGoodsRecordBinding) :
            RecyclerView.ViewHolder(binding.root)
}
