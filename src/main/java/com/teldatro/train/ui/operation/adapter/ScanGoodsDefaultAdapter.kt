/*
 * RecyclerView adapter listing scanned goods as numbered rows, each with a status icon picked from
 * that item's isRight value. The base adapter supplies mActivity, mList and getItem.
 * onCreateViewHolder inflates a binding per row, and onBindViewHolder passes the position to the
 * holder, which fills every view. Tapping a row calls the optional CallBack's reScan, which leaves
 * the hosting screen to act.
 */
package com.teldatro.train.ui.operation.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.OperateGoodsDetail
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemScanGoodsSelectBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * callback is a mutable, nullable property; while it is null, row taps do nothing.
 */
class ScanGoodsDefaultAdapter constructor(
    activity: Activity,
    var callback: CallBack?
) : BaseRecyclerViewAdapter<OperateGoodsDetail>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemScanGoodsSelectBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ScanGoodsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ScanGoodsViewHolder.
        val scanGoodsViewHolder = holder as ScanGoodsViewHolder
        scanGoodsViewHolder.update(position)
    }

    interface CallBack {
        fun reScan()
    }

    private inner class ScanGoodsViewHolder(private val binding: ItemScanGoodsSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun update(position: Int) {
            val detail = getItem(position)
            binding.tvCourseName.text = detail.detailName
            // The index is one-based and the total is the whole list size, so the third of five
            // rows reads 3 and /5.
            binding.tvGoodsIndex.text = "${position + 1}"
            binding.tvGoodsTotal.text = "/" + mList.size
            // Values 0, 1 and 2 hide the default text and show a matching icon, while null shows
            // the text alone; any other value matches no branch, so the reused views keep their
            // previous state.
            when (detail.isRight) {
                0 -> {
                    binding.tvScanDefault.visibility = View.GONE
                    binding.ivScanResult.visibility = View.VISIBLE
                    binding.ivScanResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_scan_goods_fail
                        )
                    )
                }
                1 -> {
                    binding.tvScanDefault.visibility = View.GONE
                    binding.ivScanResult.visibility = View.VISIBLE
                    binding.ivScanResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_scan_goods_success
                        )
                    )
                }

                // This is the same 2 that DataHelp.justifyIsRight yields for a scan entry with a
                // non-empty answer.
                2 -> {
                    binding.tvScanDefault.visibility = View.GONE
                    binding.ivScanResult.visibility = View.VISIBLE
                    binding.ivScanResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_picture_answer
                        )
                    )
                }
                null -> {
                    binding.tvScanDefault.visibility = View.VISIBLE
                    binding.ivScanResult.visibility = View.GONE
                }
            }

            // The listener is set on every bind and ignores position, so every row triggers the
            // same reScan.
            itemView.setOnClickListener {
                callback?.reScan()
            }
        }

    }

}
