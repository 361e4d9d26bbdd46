/*
 * Shows CRM form cloud messages as rows with app name, content, send date, icon and an
 * unread-count badge. Tapping a row opens CrmFormCloudMessageListActivity with that message's
 * appId in the bundle. The view holder looks up its views by id from item_crm_form_cloud_message
 * when it is created.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.CrmFormCloudMessageActivity
import com.dallalix.teldatro.ui.activity.CrmFormCloudMessageListActivity
import com.teldatro.common.Constants
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmFormCloudMessageInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.IntentUtils

class CrmFormCloudMessageAdapter(activity: Activity, private val listener: CrmFormCloudMessageActivity.ICrmMessageAdapterListener) : BaseRecyclerViewHolderAdapter<CrmFormCloudMessageInfo, CrmFormCloudMessageAdapter.CrmFormCloudMessageViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrmFormCloudMessageViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_form_cloud_message, parent, false)
        return CrmFormCloudMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: CrmFormCloudMessageViewHolder, position: Int) {
        // Every list entry must be non-null; a null entry throws here.
        val info = mList[position]!!
        holder.taskName.text = info.appName
        holder.taskDetail.text = info.content
        // Keeps only the first 10 characters of sendTime, so sendTime must be at least that long
        // or substring throws.
        holder.taskDate.text = info.sendTime.substring(0, 10)
        ImageLoader.load(mActivity, info.icon, holder.ivIcon)
        var num = info.total.toString()

        // Badge by total: below 10 uses point1 with the number, 10 to 99 uses point2 with the
        // number, and above 99 uses point2 with the time_more string; e.g. 7 shows "7", 42 shows
        // "42" and 150 shows time_more.
        if (info.total < 10) {
            holder.tvUnReadNum.background = ContextCompat.getDrawable(mActivity, R.drawable.point1)
        } else {
            holder.tvUnReadNum.background = ContextCompat.getDrawable(mActivity, R.drawable.point2)
            if (info.total > 99) {
                num = BaseApplication.getContext().resources.getString(R.string.time_more)
            }
        }
        holder.tvUnReadNum.text = num

        holder.llRoot.setOnClickListener {
            val mBundle = Bundle()
            // The app id goes under INTENT_CLOUD_FORM_CRM_APPID in the bundle handed to the opened
            // activity.
            mBundle.putInt(Constants.INTENT_CLOUD_FORM_CRM_APPID, info.appId)
            IntentUtils.readyGo(mActivity, CrmFormCloudMessageListActivity::class.java, mBundle)
        }
    }

    /**
     * Each view is found once when the holder is created, so binding a row does no lookups.
     */
    inner class CrmFormCloudMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llRoot: LinearLayout = itemView.findViewById(R.id.ll_root)
        var taskName: TextView = itemView.findViewById(R.id.tv_task_name)
        var taskDetail: TextView = itemView.findViewById(R.id.tv_task_detail)
        var taskDate: TextView = itemView.findViewById(R.id.tv_task_date)
        var ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        var tvUnReadNum: TextView = itemView.findViewById(R.id.tv_unread_num)
    }

}
