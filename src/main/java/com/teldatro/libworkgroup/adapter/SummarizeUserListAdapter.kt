/*
 * Shows each user in a summary with their name, a badge saying whether they have uploaded a
 * report, and a nested list of their property values. While binding, it changes the user's
 * handoverBookPropertyList in place, checking it against configList: properties whose config is
 * switched off are removed, and kept ones take their config's name. An empty or null list is
 * instead filled with one "-" placeholder for each open config. These changes stay on the model,
 * so a later bind of the same row starts from the already changed list. Any exception while
 * binding is logged, and the row keeps whatever was set before it.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.SumDataItem
import com.teldatro.model.handover.SumDataItemConfig
import com.teldatro.model.handover.SumDataUser
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class SummarizeUserListAdapter(private val activity: Activity, private val configList: List<SumDataItemConfig>) :
    BaseRecyclerViewHolderAdapter<SumDataUser, SummarizeUserListAdapter.UserDataHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDataHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_summarize_user_adapter, parent, false)
        return UserDataHolder(view)
    }

    override fun onBindViewHolder(holder: UserDataHolder, position: Int) {
        val model = mList[position] as SumDataUser
        try {
            holder.mName.text = model.getShowName()
            // Both branches set color, background and text, because a recycled holder may still
            // carry the other state.
            if (model.isIsreport()) {
                holder.mStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                holder.mStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.mStatus.text =
                    mActivity.getText(R.string.workgroup_report_uploaded)
            } else {
                holder.mStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.mStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                holder.mStatus.text =
                    mActivity.getText(R.string.workgroup_report_not_upload)
            }

            if (!ListUtils.isEmpty(model.handoverBookPropertyList)) {
                // Drop properties whose matching config is switched off; name the rest after their config
                val it = model.handoverBookPropertyList.iterator()
                while (it.hasNext()) {
                    val sum = it.next()
                    var isRemove = false
                    for (confid in configList) {
                        if (sum.confId == confid.confId) {
                            // A config counts as on only when open is exactly 1; null or any other
                            // value removes the property. A property with no matching confId in
                            // configList is kept with its existing name, because isRemove stays
                            // false.
                            isRemove = !(confid.open != null && confid.open == 1)
                            if (!isRemove) {
                                sum.confName = confid.name
                            }
                            break
                        }
                    }
                    if (isRemove) {
                        it.remove()
                    }
                }
            } else {
                // An empty list is reused as it is; only a null list is replaced.
                if(model.handoverBookPropertyList == null) {
                    model.handoverBookPropertyList = ArrayList()
                }
                // Adds one placeholder for each open config: configs with open 1, null and 1
                // produce two "-" rows.
                for (confid in configList) {
                    val sumDataItem = SumDataItem()
                    if(confid.open != null && confid.open == 1) {
                        sumDataItem.confName = "-"
                        model.handoverBookPropertyList.add(sumDataItem)
                    }
                }
            }

            // A new child adapter and layout manager are built on each bind, so the nested list
            // always shows this user's current property list.
            val adapter = SummarizeUserInfoListAdapter(activity)
            adapter.setList(model.handoverBookPropertyList)
            holder.mDataList.layoutManager = LinearLayoutManager(activity)
            holder.mDataList.adapter = adapter
        } catch (ex: Exception) {
            // The error is logged and not thrown again, so one bad user does not stop the outer
            // list from binding.
            Log.e("ROWAN", ex.toString())
        }
    }

    inner class UserDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName: TextView = itemView.findViewById(R.id.tv_user_name)
        var mStatus: TextView = itemView.findViewById(R.id.tv_report_status)
        var mDataList: RecyclerView = itemView.findViewById(R.id.rcy_user_show_list)
    }
}
