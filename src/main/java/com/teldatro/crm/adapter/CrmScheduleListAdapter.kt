/*
 * Lists schedule entries, each row showing a time label and the entry's contact content rendered
 * as HTML in a WebView. onCreateViewHolder inflates item_crm_schedule_list. onBindViewHolder runs
 * the base bind first, then casts the holder to ClueDetailViewHolder and calls bindContent.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmScheduleInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * @className: CrmScheduleListAdapter
 * @packageName: com.teldatro.crm.adapter
 * @description: 日历 schedule 列表适配器
 */
class CrmScheduleListAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<CrmScheduleInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_schedule_list, parent, false)
        return ClueDetailViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    /**
     * 数据填充
     */
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]

        // Every row shows the same fixed time text, and nothing from info is used for it.
        holder.tvTime.text = "09:00"

        // The content is passed through StringUtils.getAutoImageHtmlData with 800. It is then
        // loaded as UTF-8 text/html with no base URL and no history URL.
        holder.wvContent.loadDataWithBaseURL(
                null,
                StringUtils.getAutoImageHtmlData(800, info.nextContactContent),
                "text/html",
                "utf-8",
                null
        )

    }

    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var wvContent: WebView = view.findViewById(R.id.wv_content)
    }
}
