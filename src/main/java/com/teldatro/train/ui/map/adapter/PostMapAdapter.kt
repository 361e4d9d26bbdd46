/*
 * Binds a list of MapBean rows, each showing the map name, a rounded cover, a doing or not-doing
 * status, a participation line and a completion progress bar. Tapping a row reports its bean to
 * the optional callback.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MapBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTrainMapBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

/**
 * 地图列表
 */
class PostMapAdapter(context: Activity, callback: ClickCallBack?) : BaseRecyclerViewAdapter<MapBean>(context) {
    /**
     * Declared before the init block, so its null initializer runs first and the constructor
     * callback then replaces it; moving init above this line would leave the field null.
     */
    private var callback: ClickCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewhoder = ItemTrainMapBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(viewhoder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data: MapBean = list[position]
        val viewHolder = holder as ViewHolder
        viewHolder.updateDetail(data)
    }

    init {
        this.callback = callback
    }

    interface ClickCallBack {
        fun clickFunc(bean: MapBean)
    }

    /**
     * 地图列表item
     */
    inner class ViewHolder(val binding: ItemTrainMapBinding): RecyclerView.ViewHolder(
        binding.root) {
        fun updateDetail(bean: MapBean) {
            binding.tvMapName.text = bean.mapName

            ImageLoader.loadRound(mActivity,bean.coverUrl, binding.ivMapCover,DensityUtils.dip2px(mActivity, 6f))

            // Only status 1 is shown as doing, in yellow; every other value, including 0 or any
            // unknown code, gets the gray not-doing look for both the text and the bar.
            if (bean.status == 1) {
                binding.tvMapStatus.text = mActivity.getString(R.string.train_str_doing)
                binding.tvMapStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                binding.spbMap.setReachedBarColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                binding.tvMapStatus.text = mActivity.getString(R.string.train_str_not_doing)
                binding.tvMapStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                binding.spbMap.setReachedBarColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            }


            // The participation string receives jobNumber first and peopleNumber second, in that
            // order.
            binding.tvMapParticipate.text =
                String.format(mActivity.getString(R.string.train_map_participate_number_v_str), bean.jobNumber, bean.peopleNumber)
            // The bar scales finishNumber against jobNumber; for jobNumber 10 and finishNumber 4
            // it fills four tenths, and the progress text gets 4 then 10 as its format arguments.
            binding.spbMap.max = bean.jobNumber
            binding.spbMap.progress = bean.finishNumber
            binding.tvMapProgress.text =
                String.format(mActivity.getString(R.string.train_homepage_taskrank_complete_count), bean.finishNumber, bean.jobNumber)
            // Set again on every bind, so a recycled row reports the bean it now shows; with a
            // null callback the tap does nothing.
            itemView.setOnClickListener { callback?.clickFunc(bean) }
        }

    }


}
