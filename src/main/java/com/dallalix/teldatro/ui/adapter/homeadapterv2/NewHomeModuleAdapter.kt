/*
 * Binds ManagerItem entries into a grid of module tiles, where each tile shows a text label and an
 * icon picked from the item's fields. A tap on a tile is passed to an optional listener together
 * with the item and its position. onCreateViewHolder inflates the grid item layout into a holder
 * that keeps its view binding, and onBindViewHolder fills that binding from mList, the list held
 * by the base adapter. The darkStyle flag, fixed at construction, switches labels to a light color
 * and smaller text.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemHomeModuleGridBinding
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.result.ManagerItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

// 首页模块网格adapter
class NewHomeModuleAdapter(private val mContext: Activity, private val homeActionListener: IModuleClickListener?, val darkStyle: Boolean = false) : BaseRecyclerViewAdapter<ManagerItem>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewHomeModuleItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_module_grid, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemHolder = holder as NewHomeModuleAdapter.NewHomeModuleItemHolder
        val item = mList.get(position)
        /*默认显示privilegeDesc*/
        if (!StringUtils.isBlank(item.privilegeName)){
            if (item.privilegeName!!.contains("FORM_APPLICATION_CRM")){
                itemHolder.binding.itemManagerItem.text = item.name
            }else{
                itemHolder.binding.itemManagerItem.text = item.privilegeDesc
            }
        } else {
            itemHolder.binding.itemManagerItem.text = item.privilegeDesc
        }
        // Only the dark style sets color and size here; otherwise the label keeps the values from
        // the layout.
        if (darkStyle) {
            itemHolder.binding.itemManagerItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_E6E6E6))
            itemHolder.binding.itemManagerItem.textSize = 12f
        }
        // Visibility is reset first because a recycled holder may have been hidden by the final
        // branch below.
        itemHolder.binding.itemManagerImage.visibility = View.VISIBLE
        // Icon source order is picUrl, then iconUrl (each with the ManagerEnum drawable for
        // privilegeName as error image), then rules keyed on privilegeName; the image is hidden
        // only when all three are blank.
        if (!StringUtils.isBlank(item.picUrl)) {
            itemHolder.binding.itemManagerImage.loadImage(item.picUrl) {
                placeholder(R.drawable.nopicture)
                error(ManagerEnum.getDrawable(item.privilegeName))
            }
        } else if (!StringUtils.isBlank(item.iconUrl)) {
            itemHolder.binding.itemManagerImage.loadImage(item.iconUrl) {
                placeholder(R.drawable.nopicture)
                error(ManagerEnum.getDrawable(item.privilegeName))
            }
        } else if (!StringUtils.isBlank(item.privilegeName)) {
            /*表单的icon资源需要从服务器下载*/
            if (item.privilegeName!!.contains("FORM_APPLICATION_CRM") || item.privilegeName == "REIMBURSEMENT_CONTROL") {
                // Form items and REIMBURSEMENT_CONTROL take their icon from thumbUrl, with
                // nopicture as fallback.
                ImageLoader.load(mContext, item.thumbUrl, itemHolder.binding.itemManagerImage,R.drawable.nopicture)
            } else if (item.privilegeName?.contains("DATA_CENTER") == true &&
                !com.teldatro.gallery.toolsfinal.StringUtils.isEmpty(item.thumbUrl)) {
                // DATA_CENTER items use thumbUrl only when it is non-empty; with an empty thumbUrl
                // they fall through to the bundled drawable below.
                ImageLoader.load(mContext, item.thumbUrl, itemHolder.binding.itemManagerImage,R.drawable.nopicture)
            } else {
                // The icon is a local drawable chosen from privilegeName, loaded with caching
                // turned off.
                itemHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)) {
                    cacheStrategy(ImageOptions.CacheStrategy.NONE)
                }
            }
        } else {
            itemHolder.binding.itemManagerImage.visibility = View.GONE
        }

        // The item is read from mList at click time, using the position captured when this row was
        // bound.
        holder.itemView.setOnClickListener {
            homeActionListener?.onModuleClick(mList[position], position)
        }
    }

    inner class NewHomeModuleItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from the inflated item view and reused on every
         * rebind.
         */
        var binding = ItemHomeModuleGridBinding.bind(itemView)
    }

    interface IModuleClickListener {
        /**
         * Receives the tapped item and its adapter position.
         */
        fun onModuleClick(managerItem: ManagerItem, index: Int)
    }
}
