/*
 * Lists certificate messages with creation time, title and content. Only a certificate with status
 * 0 gets the visible dot and a yellow, clickable handle button. That button reports the row
 * position and certificate id through the callback. Every other status shows a hidden dot and a
 * greyed handle.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.databinding.ItemStoreExpireMsgBinding
import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MsgStoreExpireAdapter(activity: Activity?, private val callback:(position: Int, id: Int) -> Unit ) : BaseRecyclerViewAdapter<Certificate>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStoreExpireMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Reads the base adapter's mList. The `!!` throws on a null entry.
        val certificate = mList[position]!!
        holder.binding.storeMsgTime.text = certificate.createTime
        holder.binding.receptionNotice.text = certificate.title
        holder.binding.storeMsgContent.text = certificate.content
        // Both branches set visibility, colour and clickability, so a recycled row never keeps
        // state from a different certificate.
        if (certificate.status == 0) {
            holder.binding.littleSpot.visibility = View.VISIBLE
            holder.binding.storeMsgHandle.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            holder.binding.storeMsgHandle.isClickable = true
        } else {
            holder.binding.littleSpot.visibility = View.INVISIBLE
            holder.binding.storeMsgHandle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_E6E6E6))
            holder.binding.storeMsgHandle.isClickable = false
        }
        // Setting a click listener makes a view clickable again. So this status check, not
        // isClickable, is what stops the callback for a non-zero status.
        holder.binding.storeMsgHandle.setOnClickListener {
            if (certificate.status == 0) {
                callback.invoke(position, certificate.id)
            }
        }
    }

    private inner class ViewHolder(var binding: ItemStoreExpireMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
