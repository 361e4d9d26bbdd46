/*
 * Binds a list of CrmApproveInfoBean approval steps to rows, showing each step's name, a status
 * label with its color and icon, a time and an optional message. onCreateViewHolder inflates the
 * row and keeps its views in CrmApproveInfoViewHolder. onBindViewHolder takes the bean at the
 * position from mList and hands it to onBindContent, which picks the display from the bean's
 * status string.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmApproveInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * 审批信息列表
 */

class CrmApproveInfoAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<CrmApproveInfoBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
                View.inflate(mActivity, R.layout.item_crm_approve_info, null)
        return CrmApproveInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder returns a CrmApproveInfoViewHolder for every view type, so this cast
        // holds.
        val holder = holder as CrmApproveInfoViewHolder

        val crmApproveInfoBean = mList[position]

        onBindContent(holder, crmApproveInfoBean, position)
    }

    /**
     * Rows are recycled, so each branch overwrites the time, icon and message fields rather than
     * leaving values from an earlier bind.
     */
    private fun onBindContent(holder: CrmApproveInfoViewHolder,
                              crmApproveInfoBean: CrmApproveInfoBean, position: Int) {

        holder.name.text = crmApproveInfoBean.name

        // Status "comment" shows the commit label in green, with the step's time and the crm_dh1
        // icon, and clears any message.
        if ("comment" == crmApproveInfoBean.status) {
            holder.statusTv.text = mActivity.getString(R.string.apply_detail_commit)
            holder.statusTv.setTextColor(mActivity.resources.getColor(R.color.green_6DC753))
            holder.createTime.text = crmApproveInfoBean.time
            holder.statusIv.setImageResource(R.drawable.crm_dh1)
            holder.msg.text = ""
        } else if (StringUtils.isBlank(crmApproveInfoBean.status)) {

            // A null or blank status shows the examine label in yellow with the crm_spz icon, and
            // no time or message.
            holder.statusTv.text = mActivity.getString(R.string.apply_detail_examine)
            holder.statusTv.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            holder.createTime.text = ""
            holder.statusIv.setImageResource(R.drawable.crm_spz)
            holder.msg.text = ""

        } else {

            // Any other status gets the crm_dh1 icon and its time, then "0", "1" and "2" pick the
            // refuse, agree and handover-change label, each with its own color.
            holder.statusIv.setImageResource(R.drawable.crm_dh1)
            holder.createTime.text = crmApproveInfoBean.time
            if ("0" == crmApproveInfoBean.status) {
                holder.statusTv.text = mActivity.getString(R.string.btn_refuse)
                holder.statusTv.setTextColor(mActivity.resources.getColor(R.color.red))
            }
            if ("1" == crmApproveInfoBean.status) {
                holder.statusTv.text = mActivity.getString(R.string.btn_agree)
                holder.statusTv.setTextColor(mActivity.resources.getColor(R.color.green_6DC753))
            }
            if ("2" == crmApproveInfoBean.status) {
                holder.statusTv.text = mActivity.getString(R.string.handover_change_approve)
                holder.statusTv.setTextColor(mActivity.resources.getColor(R.color.color_FF2998FF))
            }
            // A non-blank message is trimmed of leading and trailing characters up to the space
            // character and wrapped in parentheses, e.g. "  looks fine " becomes "(looks fine)";
            // otherwise the field is cleared so a recycled row shows no old text.
            if (!StringUtils.isBlank(crmApproveInfoBean.msg)) {
                holder.msg.text = "("+crmApproveInfoBean.msg.trim { it <= ' ' } + ")"
            } else {
                holder.msg.text = ""
            }
        }
    }


    inner class CrmApproveInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var statusIv: ImageView
        var name: TextView
        var createTime: TextView
        var statusTv: TextView
        var msg: TextView

        /**
         * Looks up the five row views once per holder, so binding does not search the layout
         * again.
         */
        init {
            name = itemView.findViewById<View>(R.id.tv_crm_approve_name) as TextView
            createTime = itemView.findViewById<View>(R.id.tv_crm_approve_time) as TextView
            msg = itemView.findViewById<View>(R.id.tv_crm_approve_msg) as TextView
            statusTv = itemView.findViewById<View>(R.id.tv_crm_approve_status) as TextView
            statusIv = itemView.findViewById<View>(R.id.iv_crm_approve_status) as ImageView
        }

    }


}
