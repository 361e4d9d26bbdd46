/*
 * Shows each record in the inherited list as a row with a rounded picture, the time, the exhibit
 * name and a status icon, and tapping a row passes that record's id to the owner's callback.
 * onCreateViewHolder inflates the row binding and onBindViewHolder fills it for one position.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemThanRecordBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.display.ExhibitRecordBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ThanRecordAdapter(activity: Activity?, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<ExhibitRecordBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemThanRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val holder = viewHolder as ViewHolder
        // A null entry in the list throws here.
        val bean = mList[position]!!

        ImageLoader.loadRound(
            mActivity,
            bean.picUrl,
            holder.binding.ivPic,
            25,
            R.drawable.sign_zhuapai
        )

        holder.binding.tvTime.text = bean.createTime
        holder.binding.tvStandard.text = bean.exhibitName

        // Only a status of exactly 1 gets the qualified icon; every other value shows the warning
        // icon.
        if (bean.detectStatus == 1) {
            holder.binding.ivStatus.setImageResource(R.drawable.ico_than_qualified)
        } else {
            holder.binding.ivStatus.setImageResource(R.drawable.ico_than_warning)
        }

        holder.itemView.setOnClickListener {
            // Passes the record's id rather than its position, so the caller needs no copy of the
            // list.
            callback.invoke(bean.id)
        }
    }

    private class ViewHolder(var binding: ItemThanRecordBinding) :
        RecyclerView.ViewHolder(binding.root)
}
