/*
 * Binds approval messages into RecyclerView rows showing the title, the applicant name, a short
 * date and a status badge. The status code picks the badge's text colour, background drawable and
 * label. Tapping a row opens a web view through WebViewIntentUtils.startWebView, passing the
 * entity's key, instance id, id and status. View lookups happen once per holder in
 * ApproveMessageViewHolder.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.ApproveMessageActivity
import com.teldatro.model.approve.ApproveMessageInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.webview.WebViewIntentUtils

class ApproveMessageAdapter(activity: Activity, private val listener: ApproveMessageActivity.IApproveMessageAdapterListener?) :
    BaseRecyclerViewHolderAdapter<ApproveMessageInfo, ApproveMessageAdapter.ApproveMessageViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApproveMessageViewHolder {
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_approve_message, parent, false)
        return ApproveMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApproveMessageViewHolder, position: Int) {
        val entity: ApproveMessageInfo = mList[position]
        holder.messageTitle.text = entity.title
        // The label is the applicant string resource, a space, then the name.
        holder.messageApplyName.text = mActivity.getString(R.string.applicant) + " " + entity.applyUserName
        // createTime must have at least ten characters. Its first ten are kept and dashes become
        // slashes, so a yyyy-MM-dd prefix reads as yyyy/MM/dd.
        holder.messageDate.text = entity.createTime.substring(0, 10).replace("-", "/")
        // Codes 0 to 4 map to the approve_cancel, approve_wait, approve_pass, approve_refuse and
        // approve_copy_to_me labels. Codes 0 and 4 share the grey colour and background. Any other
        // code sets nothing on messageStatus in this bind.
        when (entity.status) {
            0 -> {
                holder.messageStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                holder.messageStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.messageStatus.text = mActivity.getString(R.string.approve_cancel)
            }
            1 -> {
                holder.messageStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                holder.messageStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
                holder.messageStatus.text = mActivity.getString(R.string.approve_wait)
            }
            2 -> {
                holder.messageStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextG4))
                holder.messageStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.messageStatus.text = mActivity.getString(R.string.approve_pass)
            }
            3 -> {
                holder.messageStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.messageStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                holder.messageStatus.text = mActivity.getString(R.string.approve_refuse)
            }
            4 -> {
                holder.messageStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                holder.messageStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.messageStatus.text = mActivity.getString(R.string.approve_copy_to_me)
            }
        }
        // The listener captures this entity at bind time. bussinessKey must parse as an Int, or
        // toInt throws when the row is tapped.
        holder.itemView.setOnClickListener {
            WebViewIntentUtils.startWebView(
                90,
                entity.bussinessKey.toInt(),
                entity.instanceId,
                entity.id,
                entity.status
            )

        }
    }

    /**
     * The four TextViews are looked up once when the holder is created and reused on every bind.
     */
    inner class ApproveMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var messageTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)
        var messageApplyName: TextView = itemView.findViewById<TextView>(R.id.tv_apply_name)
        var messageDate: TextView = itemView.findViewById<TextView>(R.id.tv_date)
        var messageStatus: TextView = itemView.findViewById<TextView>(R.id.tv_status)
    }

}
