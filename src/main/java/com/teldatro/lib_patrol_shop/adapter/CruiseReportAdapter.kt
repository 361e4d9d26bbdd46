/*
 * Shows report messages as rows with an icon chosen by category, a title, content and a
 * reformatted timestamp. Tapping a row hands the bean's object type, object id, id, object ids,
 * the row position and the bean itself to the constructor callback, leaving navigation to the
 * caller.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseAuditBinding
import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseReportAdapter(
    activity: Activity?,
    private val callback: (type: String?, shopId: Int?, taskId: Int?, reportId: String?, position: Int?, msgBean: WdzMsgBean) -> Unit
) : BaseRecyclerViewAdapter<WdzMsgBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCruiseAuditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val msgBean = mList.get(position) as WdzMsgBean
        // FINAL_CHECK_REPORT and TYPE_CHECK_INFORMATION_REPORT each get their own icon; every
        // other category, including null, falls back to a third.
        if ("FINAL_CHECK_REPORT" == msgBean.category) {
            holder.binding.flAvatar.setImageResource(R.drawable.function_icon_xdjl)
        } else if ("TYPE_CHECK_INFORMATION_REPORT" == msgBean.category) {
            holder.binding.flAvatar.setImageResource(R.drawable.function_icon_mdbb)
        } else {
            holder.binding.flAvatar.setImageResource(R.drawable.function_icon_xdbg)
        }
        holder.binding.itemMessageTitle.setText(msgBean.title)
        holder.binding.itemMessageMsg.setText(msgBean.content)
        // Text from the first "." onward is dropped, which strips fractional seconds, and then
        // every "T" becomes a space, so an ISO-style "dateTtime.fff" value reads "date time".
        if (msgBean.createtime.contains(".")) {
            val time = msgBean.createtime.substring(0, msgBean.createtime.indexOf("."))
                .replace("T", " ")
            holder.binding.itemMessageTime.setText(time)
        } else {
            holder.binding.itemMessageTime.setText(
                msgBean.createtime.replace(
                    "T",
                    " "
                )
            )
        }
        holder.binding.root.setOnClickListener {
            // Arguments map positionally to type, shopId, taskId, reportId and position.
            callback.invoke(
                msgBean.objectType,
                msgBean.objectId,
                msgBean.id,
                msgBean.objectIds,
                position,
                msgBean
            )
        }
    }

    private inner class ViewHolder internal constructor(internal var binding: ItemCruiseAuditBinding) :
        RecyclerView.ViewHolder(binding.root)
}
