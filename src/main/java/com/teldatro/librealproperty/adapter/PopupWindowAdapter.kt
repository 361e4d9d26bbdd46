/*
 * Shows a list of image sources as pictures, one per row inflated from item_follower_person. Each
 * picture is loaded through GlideUtils.createRoundV2 with the extra argument 15.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class PopupWindowAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_follower_person, parent, false)
        return PopupSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only returns PopupSelectViewHolder.
        bindContent(holder as PopupSelectViewHolder, position)
    }

    private fun bindContent(holder: PopupSelectViewHolder, position: Int) {
        // The string at this position goes straight to the image loader. No click handling is
        // attached to these rows.
        GlideUtils.createRoundV2(mActivity, list[position], holder.ivPic, 15)
    }

    class PopupSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivPic: ImageView = view.findViewById(R.id.iv_pic)
    }
}
