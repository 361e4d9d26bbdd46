/*
 * Displays AuditRemindUserBean entries as rows with an avatar and a userName, with no click
 * handling. Avatars are loaded through ImageLoader using the base class's mActivity.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.databinding.ItemAuditRemindBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.problemaudit.AuditRemindUserBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditRemindUserAdapter(activity: Activity?) : BaseRecyclerViewAdapter<AuditRemindUserBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAuditRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // A null entry in list throws NullPointerException here through the !! assertion.
        val bean = list[position]!!
        // The avatar is loaded only for a non-empty thumbUrl. Otherwise ifvUser is cleared.
        if (!TextUtils.isEmpty(bean.thumbUrl)) {
            ImageLoader.load(mActivity, bean.thumbUrl, holder.binding.ifvUser)
        } else {
            // Clearing the image is what stops a recycled holder from showing the previous user's
            // avatar for a user without one.
            holder.binding.ifvUser.setImageDrawable(null)
        }
        holder.binding.tvName.text = bean.userName

    }

    private inner class ViewHolder(var binding: ItemAuditRemindBinding) : RecyclerView.ViewHolder(binding.root)
}
