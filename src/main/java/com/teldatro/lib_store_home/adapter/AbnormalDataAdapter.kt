/*
 * Shows a list of strings in a RecyclerView: each row is inflated from item_abnormal_data_dialog,
 * its TextView is found once when the holder is made, and binding sets that TextView to the string
 * at the row's position in the base class's mList.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_home.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalDataAdapter(val activity: Activity):BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_abnormal_data_dialog,parent,false)
        return AbnormalDataViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val abnormalData = mList[position]
        // The cast holds because onCreateViewHolder only ever returns AbnormalDataViewHolder.
        holder as AbnormalDataViewHolder
        holder.content.text = abnormalData
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class AbnormalDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById<TextView>(R.id.tv_content)
    }
}
