/*
 * Renders each GoodsTrain record as a card with a header chosen by position, the version, goods
 * and total counts, a reformatted creation time and a nested goods list. A new
 * TrainGoodsRecordAdapter is built on every bind and shows at most three goods until the more row
 * expands it. Tapping the card or a nested goods item passes the record's version to the callback.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemGoodsTrainRecordBinding
import com.teldatro.model.goodsmark.GoodsTrain
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class TrainRecordAdapter(activity: Activity, private val callback: (String) -> Unit) : BaseRecyclerViewAdapter<GoodsTrain>(activity) {

    private inner class ViewHolder(var binding: ItemGoodsTrainRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemGoodsTrainRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).run {
            val bean = mList[position]!!

            // Only row 0 gets the bold latest-record header and only row 1 the grey history
            // header; every later row hides the title, so rows from 1 onward read as one history
            // section.
            when (position) {
                0 -> {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = mActivity.getString(R.string.latest_record)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
                    binding.tvTitle.setTypeface(null, Typeface.BOLD)
                }
                1 -> {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = mActivity.getString(R.string.str_history)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                    binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                }
                else -> {
                    binding.tvTitle.visibility = View.GONE
                }
            }

            binding.tvVersion.text = mActivity.getString(R.string.model_version, bean.version)

            // The goods count falls back to 0 when goodsList is null, so a null list with totalNum
            // 12 formats as 0 and 12.
            binding.tvContent.text = mActivity.getString(R.string.goods_train_details, bean.goodsList?.size ?: 0, bean.totalNum)

            // Prefixes the finish-time label, then reparses createTime from the year-to-second
            // pattern into the shorter month-day-hour-minute pattern.
            binding.tvTime.text = mActivity.getString(R.string.store_choose_finish_time) + " " + DateChangeUtils.StringToString(
                bean.createTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
            )

            // Rebuilt on each bind so a recycled holder does not keep the previous record's list;
            // the item click and the card click report the same version, and a null version
            // throws.
            val mAdapter = TrainGoodsRecordAdapter(mActivity) {
                callback(bean.version!!)
            }
            binding.rvGoods.layoutManager = LinearLayoutManager(mActivity)
            binding.rvGoods.adapter = mAdapter

            // Five goods show three plus the more row; three or fewer show all and hide both the
            // divider and the more row.
            if ((bean.goodsList?.size ?: 0) > 3) {
                mAdapter.refreshList(bean.goodsList?.subList(0, 3))
                binding.tvMore.text = mActivity.getString(R.string.train_more)
                binding.ivMore.setImageResource(R.drawable.ico_downarrow_grey)
                binding.viewLine.visibility = View.VISIBLE
                binding.llMore.visibility = View.VISIBLE
            } else {
                mAdapter.refreshList(bean.goodsList)
                binding.viewLine.visibility = View.GONE
                binding.llMore.visibility = View.GONE
            }

            // Toggle between the full goods list and the first three items
            binding.llMore.setOnClickListener {
                // The label text holds the expanded state: matching the more string means
                // collapsed, so expand to the full list, otherwise cut back to the first three.
                if (binding.tvMore.text.toString() == mActivity.getString(R.string.train_more)) {
                    mAdapter.refreshList(bean.goodsList)
                    binding.tvMore.text = mActivity.getString(R.string.pack_up_more)
                    binding.ivMore.setImageResource(R.drawable.ico_up_arrow)
                } else {
                    mAdapter.refreshList(bean.goodsList?.subList(0, 3))
                    binding.tvMore.text = mActivity.getString(R.string.train_more)
                    binding.ivMore.setImageResource(R.drawable.ico_downarrow_grey)
                }
            }

            binding.root.setOnClickListener {
                callback(bean.version!!)
            }
        }
    }
}
