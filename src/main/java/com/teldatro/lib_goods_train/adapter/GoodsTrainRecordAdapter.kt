/*
 * Supplies rows and sticky headers for a list of goods records, one row per GoodsRecord showing
 * its first picture, name and creation time. The RecyclerView callbacks create and bind the rows.
 * The StickyRecyclerHeadersAdapter callbacks ask getHeaderId which group a position belongs to,
 * then build a header whose text comes from that same record's createTime. Both paths parse
 * createTime with the YYYY_MM_DD_HH_MM_SS pattern, so records must carry timestamps in that form.
 */
package com.teldatro.lib_goods_train.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.lib_goods_train.databinding.ItemGoodsTrainRecordHeadNewBinding
import com.teldatro.lib_goods_train.databinding.ItemGoodsTrainRecordNewBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodstrain.GoodsPic
import com.teldatro.model.goodstrain.GoodsRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil

class GoodsTrainRecordAdapter(var activity: Activity) :
    BaseRecyclerViewAdapter<GoodsRecord>(activity),
    StickyRecyclerHeadersAdapter<GoodsTrainRecordAdapter.HeaderHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsTrainRecordNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * The base adapter's own binding runs first, then the image, name and time are set from the
     * record at this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item = list[position] as GoodsRecord
        // Only the first picture is loaded; a record with an empty picture list skips the load and clears the image.
        if (item.pictures.isNotEmpty()) ImageLoader.load(
            activity,
            (item.pictures[0] as GoodsPic).url,
            holder.binding.ifvGoods
        ) else holder.binding.ifvGoods.setImageDrawable(null)
        holder.binding.tvGoodsName.text = item.name
        // createTime is parsed with the full date-time pattern and shown again in the shorter
        // MM_DD_HH_MM_EN style.
        holder.binding.tvTime.text = DateChangeUtils.StringToString(
            item.createTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
        )
    }

    private inner class ViewHolder(var binding: ItemGoodsTrainRecordNewBinding) :
        RecyclerView.ViewHolder(binding.root)


    // Records are grouped under a sticky header per creation month
    override fun getHeaderId(position: Int): Long {
        /**
         * The creation time is reduced to its year-month string before conversion, so records from
         * the same month map to the same string and therefore the same id, which puts them under
         * one header.
         */
        return DateChangeUtils.transForMills(
            DateChangeUtils.StringToString(
                getItem(position).createTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                DateChangeUtils.DateStyle.YYYY_MM_CN
            )
        )
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderHolder {
        val binding = ItemGoodsTrainRecordHeadNewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return HeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: HeaderHolder, position: Int) {
        holder.onBindHead(position)
    }


    /**
     * Declared inner so it can read the adapter's items; its text is rebuilt on each bind from the
     * record at the position it is given.
     */
    inner class HeaderHolder(private val binding: ItemGoodsTrainRecordHeadNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindHead(position: Int) {
            binding.tvHeader.text = TimeUtil.stampToDate(
                "yyyy年MM月", TimeUtil.dateToStamp1(getItem(position).createTime)
            )
        }
    }
}
