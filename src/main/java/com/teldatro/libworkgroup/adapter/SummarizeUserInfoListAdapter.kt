/*
 * Shows each SumDataItem as one line of text, either a bare "-" placeholder or the item's config
 * name followed by its value. SummarizeUserListAdapter uses it as the nested list inside each user
 * row.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.SumDataItem
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class SummarizeUserInfoListAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<SumDataItem, SummarizeUserInfoListAdapter.UserDataHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDataHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_summarize_user_info_adapter, parent, false)
        return UserDataHolder(view)
    }

    override fun onBindViewHolder(holder: UserDataHolder, position: Int) {
        val model = mList[position] as SumDataItem

        // A "-" name marks a placeholder row and is shown alone. Any other name gets ":" and its
        // data, or 0 when the data is empty: name "Sales" with empty data shows "Sales:0".
        if (model.confName.equals("-")) {
            holder.mInfo.text = model.confName
        } else {
            holder.mInfo.text = model.confName + ":" + (if (!StringUtils.isEmpty(model.data)) model.data else 0)
        }
    }

    inner class UserDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mInfo: TextView = itemView.findViewById(R.id.tv_info)
    }
}
