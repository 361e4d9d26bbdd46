/*
 * Feeds a looping image banner by reporting Int.MAX_VALUE items whenever URLs exist. Every adapter
 * position is mapped back to a real URL by taking it modulo the list size. Click reports pass that
 * same wrapped index to OnLoopItemListener.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_certificates.databinding.ItemViewpagerBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetailLoopBannerAdapter(activity: Activity, private var callback: OnLoopItemListener?) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoopBannerViewHolder(ItemViewpagerBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoopBannerViewHolder).setImageUrl(mList[position % mList.size])
    }

    override fun getItemCount(): Int {
        // With 3 URLs, position 7 binds mList[7 % 3] = mList[1]. An empty list reports 0 items, so
        // binding never computes a modulo by zero size.
        return if (mList.isEmpty()) 0 else Int.MAX_VALUE
    }

    inner class LoopBannerViewHolder(private var binding: ItemViewpagerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setImageUrl(url: String) {
            ImageLoader.load(mActivity, url, binding.ivBanner)
            binding.ivBanner.setOnClickListener {
                // The position is read when the click happens and wrapped the same way as in
                // binding, so the listener receives an index in 0 until mList.size.
                if (callback != null) callback!!.onItemClick(bindingAdapterPosition % mList.size)
            }
        }
    }

    interface OnLoopItemListener {
        fun onItemClick(position: Int)
    }
}
