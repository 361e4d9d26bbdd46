/*
 * Shows one row per PermissionEnum item, with a title string and an icon. Both are looked up
 * through PermissionEnum helpers from the item's code, so what a row shows depends only on that
 * code.
 */
package com.teldatro.widget.dialog.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.PermissionEnum
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemPermissionNameListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class PermissionNameAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<PermissionEnum, PermissionNameAdapter.TimeViewHolder>(activity) {

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder from the inflated view, so onBindViewHolder only
         * sets the text and the image.
         */
        val binding: ItemPermissionNameListBinding = ItemPermissionNameListBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_permission_name_list, parent, false)
        return TimeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val model = getItem(position)
        holder.binding.tvName.text =mActivity.getString(PermissionEnum.getTitle(model.code))
        holder.binding.ivIcon.setImageResource(PermissionEnum.getIconId(model.code))
    }

}
