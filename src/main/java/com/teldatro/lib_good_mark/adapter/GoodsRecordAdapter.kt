/*
 * Shows goods records as a grid of image tiles grouped under sticky date headers, and reports taps
 * by adapter position through onItemClick. Each record's updateTime is turned into a stamp by
 * TimeUtil.dateToStamp1, and that stamp is the header id, so neighbouring records with equal
 * stamps form one section. When the adapter is attached to a GridLayoutManager, a span lookup
 * widens the last tile of each section so the next section starts on a new row. The lookup uses
 * getSectionNum to learn the section's size. The header holder formats the same stamp as its
 * title.
 */
package com.teldatro.lib_good_mark.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_good_mark.databinding.ItemGoodsRecordBinding
import com.teldatro.lib_good_mark.databinding.ItemGoodsRecordHeaderBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil

@SuppressLint("SimpleDateFormat")
class GoodsRecordAdapter(var activity: Activity?, private val onItemClick: (Int) -> Unit) : BaseRecyclerViewAdapter<GoodsRecord>(activity), StickyRecyclerHeadersAdapter<GoodsRecordAdapter.HeaderHolder> {

    /**
     * Every row uses this one view type, so onBindViewHolder can cast any holder it receives to
     * ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val record = list[position] as GoodsRecord
        ImageLoader.load(holder.binding.ivGoods.context, record.picUrl, holder.binding.ivGoods)
        // The listener captures the position at bind time and passes that index, not the record,
        // to onItemClick.
        holder.binding.root.setOnClickListener { onItemClick.invoke(position) }
    }

    private class ViewHolder(var binding: ItemGoodsRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * Span sizes are set only for a grid; with any other layout manager the tiles keep their
         * default layout.
         */
        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every tile takes one column except the last tile of a section, which takes the
                // columns left over in a four-column row, worked out from the section size mod 4.
                // The final item of the whole list stays at one column. For a section of 6 items,
                // 6 % 4 = 2, so the sixth tile spans 3 and fills the row after the fifth. With 5
                // items the last tile spans 4 and sits alone, and with 4 or 8 items it spans 1.
                override fun getSpanSize(position: Int): Int {
                    //如何判断下一个item是不是头视图 headerid不一样了就是头视图了
                    if ((position + 1) >= itemCount) {
                        return 1
                    }

                    if (getHeaderId(position) != getHeaderId(position + 1)) {
                        val modSize = getSectionNum(position) % 4

                        if (modSize == 0) {
                            return 1
                        } else if (modSize == 1) {
                            return 4
                        } else if (modSize == 2) {
                            return 3
                        } else if (modSize == 3) {
                            return 2
                        }
                    }

                    return 1
                }
            }
        }
    }

    /**
     * Counts the items in the contiguous run of equal header ids that contains position, scanning
     * from the start of the list. A match adds one, and a non-match before position resets the
     * count so an earlier run with the same stamp is dropped. The count is returned at the end of
     * position's run or after the last item. With ids [A, A, B, B, B] and position 3, indices 0
     * and 1 reset, indices 2 to 4 count, and the loop ends returning 3. Each call is linear in
     * itemCount.
     */
    fun getSectionNum(position: Int): Int {
        var index = 0
        for (i in 0 until itemCount) {
            if (TimeUtil.dateToStamp1(getItem(i).updateTime) == getHeaderId(position)) {
                index++

                // end of the section containing position reached: return its item count
                if (i + 1 < itemCount && getHeaderId(i + 1) != getHeaderId(position) && i + 1 > position) {
                    return index
                }
            } else if (i < position) {
                index = 0
            }
        }

        return index
    }

    /**
     * The -1 check returns before getItem is touched. Any other position maps to its record's
     * stamp, and the span lookup treats a change in this value between neighbours as a section
     * boundary.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == -1) return -1
        return TimeUtil.dateToStamp1(getItem(position).updateTime)
    }


    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        val binding = ItemGoodsRecordHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return HeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }


    @SuppressLint("NonConstantResourceId")
    inner class HeaderHolder(private val binding: ItemGoodsRecordHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Records stamped in the current year get a month-and-day title; older ones also show the
         * year. The stamp is recomputed from updateTime for the year check and for the formatting.
         */
        fun onBindHead(position: Int) {
            binding.tvHeader.text = if (DateChangeUtils.isCurrentYear(TimeUtil.dateToStamp1(getItem(position).updateTime))) {
                TimeUtil.stampToDate("M月d日", TimeUtil.dateToStamp1(getItem(position).updateTime))
            } else {
                TimeUtil.stampToDate("yyyy年M月d日", TimeUtil.dateToStamp1(getItem(position).updateTime))
            }
        }
    }
}
