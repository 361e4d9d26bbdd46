/*
 * Shows CrmAppInfo entries as rows with an icon, a name and a red pending-count badge, and reports
 * row taps through an optional callback. The callback is set after construction with
 * setOnItemActionCallback. Until one is set, taps do nothing.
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
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.result.CrmAppInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmAppManagerAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmAppInfo>(activity) {

    private var itemCallback: OnItemActionCallback? = null

    fun setOnItemActionCallback(itemCallback: OnItemActionCallback) {
        this.itemCallback = itemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderBinding = ItemManagerChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManagerViewHolder(viewHolderBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ManagerViewHolder
        val item = mList[position]
        // gl_mr is passed to the loader as the default image for the icon.
        ImageLoader.load(mActivity, item.icon, holder.binding.itemManagerImage, R.drawable.gl_mr)
        holder.binding.itemManagerItem.text = item.name
        // The badge appears only for a count above zero. GONE frees its space, and setting
        // visibility on every bind stops a recycled row from showing an old count.
        if (item.pendingCount > 0) {
            holder.binding.itemManagerNum.visibility = View.VISIBLE
            holder.binding.itemManagerNum.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.message_red_h))
            holder.binding.itemManagerNum.setNotifiText(item.pendingCount)
        } else {
            holder.binding.itemManagerNum.visibility = View.GONE
        }
        // The callback is read at click time, so one set after this row was bound still receives
        // its taps.
        holder.binding.itemManagerLayout.setOnClickListener {
            if (itemCallback != null && itemCallback != null) {
                itemCallback?.onItemClick(item!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    private inner class ManagerViewHolder(var binding: ItemManagerChangeBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemActionCallback {
        fun onItemClick(managerItem: CrmAppInfo)
    }
}
