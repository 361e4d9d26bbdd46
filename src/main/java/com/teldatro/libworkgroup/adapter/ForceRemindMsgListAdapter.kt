/*
 * Lists force-remind messages as cards showing the sender's avatar, the time, a title naming the
 * sender and the message text. The rows come from mList in BaseRecyclerViewHolderAdapter. Tapping
 * a card routes to the work circle detail screen with the message id and the row position.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.ForceRemindMsgInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class ForceRemindMsgListAdapter(private val activity: Activity) :
    BaseRecyclerViewHolderAdapter<ForceRemindMsgInfo, ForceRemindMsgListAdapter.MsgDataHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgDataHolder {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_force_remind_list_adapter, parent, false)
        return MsgDataHolder(view)
    }

    override fun onBindViewHolder(holder: MsgDataHolder, position: Int) {
        val info = mList[position] as ForceRemindMsgInfo
        ImageLoader.loadRound(activity, info.userPicture, holder.ivHead, 12)
        // Every "T" in the time string becomes a space, so a timestamp written with "T" between
        // its date and time parts reads with a space there instead.
        holder.tvTime.text = info.createTime.replace("T", " ")
        holder.tvTitle.text = activity.getString(R.string.workgroup_send_one_message_to_you, info.userName)

        // With empty content only moduleContent is shown; otherwise it is content, a space, then
        // moduleContent, e.g. "Check" and "Stock" give "Check Stock".
        val needShowContent = if (StringUtils.isEmpty(info.content)) {
            info.moduleContent
        } else {
            "${info.content} ${info.moduleContent}"
        }
        holder.tvContent.text = needShowContent

        holder.cvMsg.setOnClickListener {
            // Passes info.id as HANDOVER_BOOK_ID and this row's position as CHECKER_ID, with 49 as
            // the navigation call's second argument.
            OvoRouter.build("/lib_workgroup/WorkCircleDetailActivity")
                .withInt("HANDOVER_BOOK_ID", info.id)
                .withInt("CHECKER_ID", position)
                .navigation(activity, 49)
        }
    }

    inner class MsgDataHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvMsg: CardView = itemView.findViewById(R.id.cv_msg)
        var ivHead: ImageView = itemView.findViewById(R.id.iv_head)
        var tvTime: TextView = itemView.findViewById(R.id.tv_msg_time)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_msg_title)
        var tvContent: TextView = itemView.findViewById(R.id.tv_msg_content)
    }
}
