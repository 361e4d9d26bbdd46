/*
 * Renders each CruiseObjectAICheck as a row with a status badge, creation time, first detection
 * result, allowed handling time and time since the problem appeared. bindData first copies the
 * fields into locals and then writes the views. A tap on the play button reports the view, the
 * position and the item to ItemClickCallback.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemAicheckListItemBinding
import com.teldatro.model.cruise.CruiseObjectAICheck
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class DetectionResultAdapter(
    activity: Activity,
    private val mCallback: ItemClickCallback?
): BaseRecyclerViewHolderAdapter<CruiseObjectAICheck, DetectionResultAdapter.DetectionResultViewHolder> (activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectionResultViewHolder {
        return DetectionResultViewHolder(ItemAicheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: DetectionResultViewHolder, position: Int) {
        holder.bindData(getItem(position))
        holder.binding.play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // position is captured at bind time, and the item is read again from that index
                // when the click happens.
                mCallback?.onItemClick(v, position, getItem(position))
            }
        })
    }

    inner class DetectionResultViewHolder(var binding: ItemAicheckListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: CruiseObjectAICheck?) {
            // Returns without touching the views, so a recycled row bound to null keeps its
            // previous contents.
            if (data == null || binding.tvStatus == null) return
            var createTime : String? = null
            var status : Int?
            var detectContent : String? = ""
            // Stays 0 unless the view-shop data carries an aiinterval, which triggers the default
            // later.
            var interval = 0
            data.run {
                createTime = data.createTime
                status = data.status
                val aiDbViewShopVO = data.aiDbViewShopVO
                if (aiDbViewShopVO?.aiinterval != null) interval = aiDbViewShopVO.aiinterval.toInt()
                val aiCheckTaskLogVO: CruiseObjectAICheck.AICheckTaskLogVO? = data.aiCheckTaskLogVO
                // Only the first detail's detectContent is shown; a missing or empty list leaves
                // it as an empty string.
                if (aiCheckTaskLogVO != null && aiCheckTaskLogVO.detailList != null && aiCheckTaskLogVO.detailList.size > 0) {
                    val detailListDTO: CruiseObjectAICheck.AICheckTaskLogVO.DetailListDTO = aiCheckTaskLogVO.detailList!![0]
                    detectContent = detailListDTO.detectContent
                }
            }
            // INVISIBLE keeps the badge's space in the layout when there is no status.
            binding.tvStatus.visibility = if (status != null) View.VISIBLE else View.INVISIBLE
            if (status != null) {
                // Only codes 3, 4 and 5 have their own badge. Any other non-null code is shown
                // like 3. A null status hides the badge.
                when(status) {
                    3 -> { // 待复检
                        binding.tvStatus.text = "待复检"
                        binding.tvStatus.resources?.getColor(R.color.ai_yellow_99)?.let { binding.tvStatus.setTextColor(it) }
                        binding.tvStatus.setBackgroundResource(R.drawable.ai_yellow_bg)
                    }
                    4 -> { // 已完成
                        binding.tvStatus.text = "已完成"
                        binding.tvStatus.resources?.getColor(R.color.ai_greey_61)?.let { binding.tvStatus.setTextColor(it) }
                        binding.tvStatus.setBackgroundResource(R.drawable.ai_green_bg)
                    }
                    5 -> { // 待整改
                        binding.tvStatus.text = "待整改"
                        binding.tvStatus.resources?.getColor(R.color.ai_red_11)?.let { binding.tvStatus.setTextColor(it) }
                        binding.tvStatus.setBackgroundResource(R.drawable.ai_red_bg)
                    }
                    else -> {
                        binding.tvStatus.text = "待复检"
                        binding.tvStatus.resources?.getColor(R.color.ai_yellow_99)?.let { binding.tvStatus.setTextColor(it) }
                        binding.tvStatus.setBackgroundResource(R.drawable.ai_yellow_bg)
                    }
                }
            }
            // A null createTime or detectContent shows as empty text.
            binding.tvCreateTime.text = createTime ?: ""
            binding.tvResult.text = detectContent ?: ""
            //aiDbViewShopVO.aiinterval------问题解决的时效时间-----------分钟
            if (interval > 0) { binding.tvConfigTime.text = interval.toString() + "分钟以内" } else { binding.tvConfigTime.text = "30分钟以内" }
            // The value is appended as-is, with no formatting or rounding.
            binding.tvAppearDuration.text = data.problemAppearTime.toString() + "分钟"
        }
    }

    interface ItemClickCallback {
        fun onItemClick(v: View, position: Int, data: CruiseObjectAICheck?)
    }
}
