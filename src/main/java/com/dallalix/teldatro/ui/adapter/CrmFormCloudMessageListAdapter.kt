/*
 * Shows CRM form cloud messages as cards with a title, read state, content and send time, and
 * turns a tap into an action. Rows come from the base adapter's list. Each bind replaces the
 * card's click listener, so the listener acts on that row's message. A tap first hands the message
 * id to the listener supplied by the hosting screen. It then either opens a dialog built from the
 * message text, or parses the message's skip JSON into form details and routes to the dynamic form
 * detail screen.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.CrmFormCloudMessageListActivity
import com.teldatro.crm.widgets.CrmMessageDetailDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crm.CrmFormCloudMessageInfoDetail
import com.teldatro.model.crm.CrmUserMessage
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil

class CrmFormCloudMessageListAdapter(activity: Activity,
                                      private val listener: CrmFormCloudMessageListActivity.ICrmFormCloudMessageListAdapterListener) : BaseRecyclerViewAdapter<CrmFormCloudMessageInfoDetail>(activity) {

    /**
     * Inflates the message item layout without attaching it to the parent, since RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(
                R.layout.item_crm_form_cloud_message_list, parent, false)
        return ClueDetailViewHolder(itemView)
    }

    /**
     * Runs the base adapter's binding first, then fills the row; the cast holds because
     * onCreateViewHolder only creates ClueDetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val detail = getList()[position] as CrmFormCloudMessageInfoDetail
        holder.tvTitle.text = detail.title
        // Read messages get the read label in grey and unread ones the unread label in red; both
        // branches set text and color because a recycled row keeps the previous row's values.
        if (detail.isRead) {
            holder.tvReadStatus.text = mActivity.getString(R.string.problem_read_already)
            holder.tvReadStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_A1A1A1))
        } else {
            holder.tvReadStatus.text =  mActivity.getString(R.string.problem_none_read)
            holder.tvReadStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FE6D6A))
        }
        holder.tvContent.text = detail.content
        holder.tvTime.text = detail.sendTime
        holder.cvItem.setOnClickListener {
            // The id is sent to the listener before either branch runs, so it is reported even
            // when parsing skip fails below.
            listener.updateMessage(detail.id.toString())
            // openType 1 shows the message in a dialog; otherwise the linked form detail page is opened
            if (detail.openType == 1) {
                val userMessage = CrmUserMessage()
                userMessage.title = detail.title
                userMessage.content = detail.content
                userMessage.sendTime = detail.sendTime
                val messageDetailsDialog = CrmMessageDetailDialog(mActivity, userMessage)
                messageDetailsDialog.show()
            } else {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                // Exceptions from parsing or routing are caught and shown as a data error toast;
                // if skip parses to null, nothing opens and no toast appears.
                try {
                    val jsonObj = JSONObject.parseObject(detail.skip)
                    if (jsonObj != null) {
                        val formInfoBean = DynamicRecordInfo()
                        // getIntValue yields 0 when approve is absent, while the getString calls
                        // leave missing keys as null.
                        formInfoBean.approve = jsonObj.getIntValue("approve")
                        formInfoBean.dataId = jsonObj.getString("dataId")
                        formInfoBean.formId = jsonObj.getString("formId")
                        formInfoBean.flowInstanceId = jsonObj.getString("flowInstanceId")
                        formInfoBean.nodeId = jsonObj.getString("nodeId")
                        formInfoBean.startNodeId = jsonObj.getString("startNodeId")
                        bundle.putSerializable("INTENT_DYNAMIC_FORM_INFO_DATA", formInfoBean)
                        bundle.putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", detail.appId)
                        OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity")
                                .with(bundle).navigation()
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.data_error))
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Holds the card and its four text views, looked up once when the row is created rather than
     * on every bind.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cvItem: CardView = itemView.findViewById(R.id.cv_item)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvReadStatus: TextView = itemView.findViewById(R.id.tv_read_status)
        var tvContent: TextView = itemView.findViewById(R.id.tv_content)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
    }
}
