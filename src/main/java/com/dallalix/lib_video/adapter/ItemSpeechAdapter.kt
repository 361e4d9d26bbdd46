/*
 * Shows the message text of each SpeechKeyWord in a single text row.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Items may be null.
 */
class ItemSpeechAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<SpeechKeyWord?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from mActivity rather than the parent's context.
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_speech_time, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val viewHolder1 = viewHolder as ViewHolder
        val tvContent = viewHolder1.tvContent
        // A null item or message gives the TextView null text, which displays as empty.
        tvContent.text = mList[position]?.message
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
    }
}
