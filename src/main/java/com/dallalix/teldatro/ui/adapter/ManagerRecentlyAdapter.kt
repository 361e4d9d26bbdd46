/*
 * Shows manager entries, each with an icon, a label and an optional red count badge, and forwards
 * taps to an OnItemActionCallback. CJK locales inflate ItemManagerChangeBinding and others inflate
 * ItemManagerHorizontalBinding, and onBindViewHolder branches on the holder type to fill either
 * one. An entry with a privilegeName is drawn as a privilege, using an icon from iconUrl or
 * ManagerEnum and its privilegeDesc as the label. An entry without one uses its thumbUrl and name.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemManagerChangeBinding
import com.dallalix.teldatro.databinding.ItemManagerHorizontalBinding
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.result.ManagerItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class ManagerRecentlyAdapter(activity: Activity) : BaseRecyclerViewAdapter<ManagerItem>(activity) {

    /**
     * This is nullable and can be set at any time; taps made while it is null do nothing, because
     * the click handler calls it through a safe call.
     */
    private var itemCallback: OnItemActionCallback? = null

    fun setOnItemActionCallback(itemCallback: OnItemActionCallback?) {
        this.itemCallback = itemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding chosen here decides which branch of onBindViewHolder fills the row, since
        // the two holders wrap different generated binding classes.
        if (LanguageUtils.isCJK(parent.context)) {
            val binding = ItemManagerChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ManagerViewHolder(binding)
        } else {
            val binding = ItemManagerHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ManagerHorizontalViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ManagerViewHolder) {
            val item: ManagerItem = mList[position]
            // The background is reset to transparent on each bind, so a recycled row does not keep
            // a colour set on this view earlier.
            viewHolder.binding.itemManagerLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            // privilegeName decides the row kind: a non-blank value means a privilege entry
            // labelled by privilegeDesc, and a blank or null value means a plain entry labelled by
            // name.
            if (!StringUtils.isBlank(item.privilegeName)) {
                // Builds whose isMiniSo, isSPS or isWeCar flag is set tint the icon with
                // main_text_yellow_color; a null from VersionUtil.getInstance makes each safe call
                // compare as not true, so no tint is applied.
                if (VersionUtil.getInstance(mActivity)?.isMiniSo == true || VersionUtil.getInstance(mActivity)?.isSPS == true) {
                    viewHolder.binding.itemManagerImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else if (VersionUtil.getInstance(mActivity)?.isWeCar == true) {
                    viewHolder.binding.itemManagerImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                }
                // With an iconUrl, the remote image loads with the ManagerEnum drawable as its
                // fallback; without one, the local drawable loads with caching turned off through
                // ImageOptions.CacheStrategy.NONE.
                if (!StringUtils.isEmpty(item.iconUrl)) {
                    ImageLoader.load(mActivity, item.iconUrl, ManagerEnum.getDrawable(item.privilegeName), viewHolder.binding.itemManagerImage)
                } else {
                    viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                        cacheStrategy(ImageOptions.CacheStrategy.NONE)
                    }
                }
                viewHolder.binding.itemManagerItem.text = item.privilegeDesc
            } else {
                // A recycled holder may still carry the yellow tint from a privilege row, so the
                // tint is cleared before the thumbnail loads, with gl_mr as its fallback.
                viewHolder.binding.itemManagerImage.clearColorFilter()
                ImageLoader.load(mActivity, item.thumbUrl, viewHolder.binding.itemManagerImage, R.drawable.gl_mr)
                viewHolder.binding.itemManagerItem.text = item.name
            }
            viewHolder.binding.itemManagerNum.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.message_red_h))
            // The badge shows only for a positive count: a num of 3 shows the badge with 3, while
            // 0, a negative value or null hide it, the null case through the elvis run block.
            item.num?.let {
                if (item.num!! > 0) {
                    viewHolder.binding.itemManagerNum.visibility = View.VISIBLE
                    viewHolder.binding.itemManagerNum.setNotifiText(item.num!!)
                } else {
                    viewHolder.binding.itemManagerNum.visibility = View.GONE
                }
            } ?: kotlin.run {
                viewHolder.binding.itemManagerNum.visibility = View.GONE
            }
            // The listener is replaced on every bind and captures this row's item, passing the
            // label view, the privilegeName (null or blank for plain entries) and the item.
            viewHolder.binding.itemManagerLayout.setOnClickListener {
                itemCallback?.onItemClick(viewHolder.binding.itemManagerItem, item.privilegeName, item)
            }
        } else if (viewHolder is ManagerHorizontalViewHolder) {
            // These are the same steps as the branch above, applied to the horizontal layout's
            // binding.
            val item: ManagerItem = mList[position]
            viewHolder.binding.itemManagerLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            if (!StringUtils.isBlank(item.privilegeName)) {
                if (VersionUtil.getInstance(mActivity)?.isMiniSo == true || VersionUtil.getInstance(mActivity)?.isSPS == true) {
                    viewHolder.binding.itemManagerImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else if (VersionUtil.getInstance(mActivity)?.isWeCar == true) {
                    viewHolder.binding.itemManagerImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                } else {
                    if (!StringUtils.isEmpty(item.iconUrl)) {
                        ImageLoader.load(mActivity, item.iconUrl, ManagerEnum.getDrawable(item.privilegeName), viewHolder.binding.itemManagerImage)
                    } else {
                        viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                            cacheStrategy(ImageOptions.CacheStrategy.NONE)
                        }
                    }
                }
                viewHolder.binding.itemManagerItem.text = item.privilegeDesc
            } else {
                viewHolder.binding.itemManagerImage.clearColorFilter()
                ImageLoader.load(mActivity, item.thumbUrl, viewHolder.binding.itemManagerImage, R.drawable.gl_mr)
                viewHolder.binding.itemManagerItem.text = item.name
            }
            viewHolder.binding.itemManagerNum.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.message_red_h))
            item.num?.let {
                if (item.num!! > 0) {
                    viewHolder.binding.itemManagerNum.visibility = View.VISIBLE
                    viewHolder.binding.itemManagerNum.setNotifiText(item.num!!)
                } else {
                    viewHolder.binding.itemManagerNum.visibility = View.GONE
                }
            } ?: kotlin.run {
                viewHolder.binding.itemManagerNum.visibility = View.GONE
            }
            viewHolder.binding.itemManagerLayout.setOnClickListener {
                itemCallback?.onItemClick(viewHolder.binding.itemManagerItem, item.privilegeName, item)
            }
        }
    }

    /**
     * The row count equals the size of mList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    private inner class ManagerViewHolder(val binding: ItemManagerChangeBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ManagerHorizontalViewHolder(val binding: ItemManagerHorizontalBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * onItemClick receives the label view as shareView, the privilegeName as type, and the bound
     * item.
     */
    interface OnItemActionCallback {
        fun onItemClick(shareView: View?, type: String?, managerItem: ManagerItem)
    }
}
