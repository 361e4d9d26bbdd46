/*
 * Shows CrmClueRecordInfo entries, each with a rounded head image, the user's name, the creation
 * time and the record content rendered as HTML in a WebView. There is no click handling;
 * onBindViewHolder casts to the holder built by onCreateViewHolder and fills it from the base
 * adapter's list.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmClueRecordInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class ClueRecordAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmClueRecordInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_clue_record, parent, false)
        return ClueIndustryViewHolder(view)
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only holds because onCreateViewHolder always builds ClueIndustryViewHolder.
        bindContent(holder as ClueIndustryViewHolder, position)

    }

    private fun bindContent(holder: ClueIndustryViewHolder, position: Int){
        // Loads headUrl into the avatar through ImageLoader.loadRound, passing 15 as its last
        // argument.
        ImageLoader.loadRound(mActivity, list[position].headUrl,holder.ivHead, 15)
        holder.tvName.text = list[position].userName

        // The content is not shown as plain text; StringUtils.getAutoImageHtmlData turns it, with
        // the 800 argument, into an HTML string.
        val html: String = StringUtils.getAutoImageHtmlData(800, list[position].content)
        // With a null base URL the page loads as UTF-8 text/html, and each bind reloads the
        // WebView, so recycled rows get the new record's content.
        holder.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        holder.tvTime.text= list[position].createTime

    }



    class ClueIndustryViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var ivHead = view.findViewById<ImageView>(R.id.iv_head_icon)
        var tvName = view.findViewById<TextView>(R.id.tv_name)
        var tvContent = view.findViewById<TextView>(R.id.tv_content)
        var webView = view.findViewById<WebView>(R.id.wv_content)
        var tvTime = view.findViewById<TextView>(R.id.tv_time)
    }



}
