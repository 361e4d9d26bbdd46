/*
 * Shows notification messages. The title and avatar are picked by objectType, and other types fall
 * back to a category check. Each row also shows the content, a date cut from createtime and an
 * unread badge driven by status. A click returns the bound bean and its position to the callback.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseMessageUnredBinding
import com.teldatro.model.im.NotifyMsgBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.socks.library.KLog

class CruiseAuditAdapter(activity: Activity, private val callback: (NotifyMsgBean, Int) -> Unit) : BaseRecyclerViewAdapter<NotifyMsgBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCruiseMessageUnredBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Log tag used by KLog in onBindViewHolder.
     */
    val TAG = "CruiseAuditAdapter"

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        //公共数据赋值
        val holder = viewHolder as ViewHolder
        val bean = mList[position]

        //赋值
        when (bean.objectType) {
            "APPROVAL_URGING_REMIND" -> {
                holder.binding.itemMessageTitle.text = mActivity.getString(R.string.prompt_reminder)
                holder.binding.flAvatar.setImageResource(R.drawable.ico_inspect_red)
                holder.binding.flAvatar.setBackgroundResource(R.drawable.bg_rect_1111_6)
            }

            "INVALID_CHECK_REPORT_NOTIFY" -> {
                holder.binding.itemMessageTitle.text = mActivity.getString(R.string.cruise_task_dispose)
                holder.binding.flAvatar.setImageResource(R.drawable.ico_cruise_disposel)
                holder.binding.flAvatar.setBackgroundResource(R.drawable.bg_rect_trans_6)
            }

            "FINISH_CHECK_REPORT_NOTIFY" -> {
                holder.binding.itemMessageTitle.text = mActivity.getString(R.string.task_check_success)
                holder.binding.flAvatar.setImageResource(R.drawable.ico_introspection_selected)
                holder.binding.flAvatar.setBackgroundResource(R.drawable.bg_rect_bb61_6)
            }
            else -> {
                // For objectTypes not matched above, CLOUD_WATCH messages show their own title and
                // all others get the generic cruise_audit string.
                if (bean.category == "CLOUD_WATCH") {
                    holder.binding.itemMessageTitle.text = bean.title
                } else {
                    holder.binding.itemMessageTitle.text = holder.binding.itemMessageTitle.context.getString(R.string.cruise_audit)
                }
            }
        }

        // The description is logged on every bind, although only the content field is displayed.
        KLog.i(TAG, "description:${bean.description}")
        holder.binding.itemMessageMsg.text = bean.content

        // A createtime containing "T" is cut at the first "T", which keeps the date part before
        // it. Text without "T", and a null createtime, go to DateChangeUtils with the YYYY_MM_DD
        // style instead.
        bean.createtime?.let {
            if (it.contains("T")) {
                holder.binding.itemMessageTime.text = bean.createtime?.substring(0, bean.createtime?.indexOf("T") ?: 0)
            } else {
                holder.binding.itemMessageTime.text = DateChangeUtils.StringToString(bean.createtime, DateChangeUtils.DateStyle.YYYY_MM_DD)
            }
        } ?: run {
            holder.binding.itemMessageTime.text = DateChangeUtils.StringToString(bean.createtime, DateChangeUtils.DateStyle.YYYY_MM_DD)
        }

        //通过status判断是否显示角标
        holder.binding.unredIv.visibility = if (bean.status == "0") View.INVISIBLE else View.VISIBLE
        // Status "0" above hides the unread badge with INVISIBLE, so its space stays in the
        // layout; any other status, null included, shows it.
        holder.binding.root.apply { setOnClickListener { callback(bean, position) } }

    }

    private inner class ViewHolder(var binding: ItemCruiseMessageUnredBinding) : RecyclerView.ViewHolder(binding.root)

}
