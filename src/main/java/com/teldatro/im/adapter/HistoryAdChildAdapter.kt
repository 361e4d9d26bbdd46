/*
 * Binds a conversation's messages as chat bubbles. Assistant messages fill the left container, and
 * user messages fill the right container with the cached user's avatar. Long-pressing either
 * container passes that message's content to longClickCallback.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemHistoryChildBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.im.Conversations
import com.teldatro.utils.LoginUtils

class HistoryAdChildAdapter(val activity: Activity, val longClickCallback: (String) -> Unit = { }) :
    ListAdapter<Conversations, HistoryAdChildAdapter.HistoryAdChildViewHolder>(
        HistoryAdChildDifferCallBack
    ) {

    inner class HistoryAdChildViewHolder(val viewBinding: ItemHistoryChildBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdChildViewHolder {
        val viewBinding =
            ItemHistoryChildBinding.inflate(LayoutInflater.from(activity), parent, false)
        return HistoryAdChildViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: HistoryAdChildViewHolder, position: Int) {
        // For any other role, both containers are hidden.
        when (getItem(position).role) {
            "assistant" -> {
                holder.viewBinding.tvContent1.text = getItem(position).content
                holder.viewBinding.clLeft1.visibility = View.VISIBLE
                holder.viewBinding.clRight1.visibility = View.GONE
            }
            "user" -> {
                holder.viewBinding.tvContentRight1.text = getItem(position).content
                // The avatar URL is null when LoginUtils has no cached user; R.drawable.my_face is
                // the drawable passed to the loader alongside it.
                ImageLoader.loadCircle(
                    activity, LoginUtils.getCachedUser()?.thumbUrl,
                    holder.viewBinding.sivAvatarRight1, R.drawable.my_face
                )
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.VISIBLE
            }
            else -> {
                holder.viewBinding.clLeft1.visibility = View.GONE
                holder.viewBinding.clRight1.visibility = View.GONE
            }
        }
        // Both listeners are set whatever the role, but only a visible container can receive a
        // long press. Returning true marks the press as handled, so no click follows it.
        holder.viewBinding.clLeft1.setOnLongClickListener {
            longClickCallback(getItem(position).content)
            return@setOnLongClickListener true
        }

        holder.viewBinding.clRight1.setOnLongClickListener {
            longClickCallback(getItem(position).content)
            return@setOnLongClickListener true
        }
    }
}
