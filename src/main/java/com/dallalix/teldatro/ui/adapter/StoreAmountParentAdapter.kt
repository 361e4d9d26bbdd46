/*
 * Lists one expandable row per month of store count changes, each with a summary line and a nested
 * StoreAmountChildAdapter of change records. Expansion state lives in the model's isExpand, so it
 * survives view recycling and rebinding. Records are not loaded here: expanding an empty month or
 * tapping load more calls onItemClick with the month model and position. The child list then shows
 * whatever item.wrap holds at the next bind.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemStoreAmountMonthExpandBinding
import com.teldatro.model.StoreAmountModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LanguageUtils

//门店数变动的父item
class StoreAmountParentAdapter(mActivity: Activity, var callback: OnItemClickListener? = null) :
    BaseRecyclerViewAdapter<StoreAmountModel>(mActivity) {

    /**
     * Called to request child records for a month; the adapter never fetches them itself.
     */
    interface OnItemClickListener {
        fun onItemClick(task: StoreAmountModel, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemStoreAmountMonthExpandBinding.inflate(
                LayoutInflater.from(
                    mActivity
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemStoreAmountMonthExpandBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This list is reused across binds of this holder and cleared before each summary is
         * built.
         */
        private var stringBuilderList: MutableList<String> = mutableListOf()

        fun update(position: Int) {
            val item = getItem(position)
            //变动的年月
            if (!TextUtils.isEmpty(item.changeYearMonth)) {
                // changeYearMonth must contain a dash with a numeric month after it, since index 1
                // is read without a check. In Chinese a month part of 07 becomes 7 followed by the
                // month string, and other languages use getMonthShortDot.
                val currentDate = item.changeYearMonth?.split("-")
                //如果是中文,显示1月，2月，否则显示英文月份缩写
                if (LanguageUtils.getSysLanguage(mActivity).language.equals("zh", true)) {
                    binding.tvGroupTitle.text =
                        currentDate?.get(1)?.toInt().toString() + mActivity.getString(R.string.month)
                } else {
                    binding.tvGroupTitle.text = DateChangeUtils.getMonthShortDot(currentDate!![1])
                }
            } else {
                binding.tvGroupTitle.text = ""
            }
            //添加信息
            stringBuilderList.clear()
            // Only positive counts are listed, in the order add, status change, close, delete.
            if (item.addCount > 0) {
                stringBuilderList.add(mActivity.getString(R.string.handover_add_new) + item.addCount)
            }
            if (item.changeCount > 0) {
                stringBuilderList.add(mActivity.getString(R.string.status_change) + item.changeCount)
            }
            if (item.closeCount > 0) {
                stringBuilderList.add(mActivity.getString(R.string.shop_close) + item.closeCount)
            }
            if (item.deleteCount > 0) {
                stringBuilderList.add(mActivity.getString(R.string.record_delete) + item.deleteCount)
            }
            if (stringBuilderList.isNotEmpty()) {
                // joinToString separates entries with a comma and a space, so addCount 2 and
                // closeCount 1 give the add label with 2, then the close label with 1.
                binding.tvInfo.text = stringBuilderList.joinToString()
                binding.tvInfo.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.text_333333
                    )
                )
            } else {
                // With no positive count the row shows a no-change text in grey.
                binding.tvInfo.text = mActivity.getString(R.string.store_amount_change_nothing)
                binding.tvInfo.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_7F7F7F
                    )
                )
            }

            // A new child adapter is built on every bind and fed item.wrap?.data, so the nested
            // list always mirrors the model's current records.
            val adapter = StoreAmountChildAdapter(mActivity)
            binding.rvChild.layoutManager = LinearLayoutManager(mActivity)
            adapter.list = item.wrap?.data
            binding.rvChild.setAdapter(adapter)
            if (item.wrap != null) {
                // Load more shows only while wrap.total exceeds the records loaded, for example
                // total 25 with 10 loaded; with no wrap it stays hidden.
                if (item.wrap!!.total > adapter.itemCount) {
                    binding.tvLoadMore.visibility = View.VISIBLE
                } else {
                    binding.tvLoadMore.visibility = View.GONE
                }
            } else {
                binding.tvLoadMore.visibility = View.GONE
            }
            if (item.isExpand) {
                binding.ivExpandArrow.setImageResource(R.drawable.ico_down_arrow_new2new)
                binding.llChildLayout.visibility = View.VISIBLE
            } else {
                binding.ivExpandArrow.setImageResource(R.drawable.ico_up_arrow_new2new)
                binding.llChildLayout.visibility = View.GONE
            }
            // Toggling writes isExpand back to the model so the state holds when the row is
            // rebound.
            binding.rlTitleLayout.setOnClickListener {
                if (item.isExpand) {
                    item.isExpand = false
                    binding.ivExpandArrow.setImageResource(R.drawable.ico_up_arrow_new2new)
                    binding.llChildLayout.visibility = View.GONE
                } else {
                    item.isExpand = true
                    binding.ivExpandArrow.setImageResource(R.drawable.ico_down_arrow_new2new)
                    // Expanding a month with no loaded records asks the host for them; collapsing
                    // never calls back.
                    if (adapter.itemCount == 0) {
                        callback?.onItemClick(item, position)
                    }
                    binding.llChildLayout.visibility = View.VISIBLE
                }
            }
            // Load more always calls back with the same arguments as the first request.
            binding.tvLoadMore.setOnClickListener {
                callback?.onItemClick(item, position)
            }
        }
    }

}
