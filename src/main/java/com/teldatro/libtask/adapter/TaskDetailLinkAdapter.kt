/*
 * Displays a list of link strings in a RecyclerView: each row inflated from
 * list_item_task_detail_link shows one string from the base adapter's mList, and tapping the row
 * hands that string to WebViewIntentUtils.startOtherWebView with the activity given to the
 * constructor.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.webview.WebViewIntentUtils

class TaskDetailLinkAdapter(private val activity: Activity): BaseRecyclerViewHolderAdapter<String,TaskDetailLinkAdapter.LinkViewHolder>(activity){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val  view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_task_detail_link,parent,false)
        return LinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        val link = mList[position]
        holder.tvLink.text = link
        // The listener is set again on every bind, so a recycled row opens the link it currently
        // shows rather than the one it held before.
        holder.llLink.setOnClickListener {
            WebViewIntentUtils.startOtherWebView(activity,0,link)
        }
    }
    inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLink: TextView = itemView.findViewById(R.id.tv_link)
        var llLink: LinearLayout = itemView.findViewById(R.id.ll_link)
        var ivLink: ImageView = itemView.findViewById(R.id.iv_link)
    }
}
