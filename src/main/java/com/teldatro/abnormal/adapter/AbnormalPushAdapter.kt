/*
 * Shows unread abnormal-ticket push messages in one list, with two row layouts chosen by each
 * message's type. getItemViewType returns that type. onCreateViewHolder inflates a check-message
 * row for 1 and an order row for 0 or any other value, and onBindViewHolder dispatches by holder
 * class. Order rows show the ticket number, department name, shortened creation time, status label
 * and icon, plus a nested AbnormalReasonAdapter list of the ticket's iposTicketWarnings. A tap on
 * either kind of row goes to the optional IOnItemClickCallBack with the message id and type.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemAbnormalOrderBinding
import com.teldatro.abnormal.databinding.ItemAbnormalPushCheckMessageBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.model.ungroup.AbnormalUnreadMsg
import com.teldatro.model.ungroup.TicketWarningBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AbnormalPushAdapter(activity: Activity, mCallBack: IOnItemClickCallBack?): BaseRecyclerViewAdapter<AbnormalUnreadMsg>(activity) {

    /**
     * The callback is kept from the constructor. When it is null, taps on both kinds of row do
     * nothing.
     */
    private var mCallBack: IOnItemClickCallBack? = mCallBack

    override fun getItemViewType(position: Int): Int {
        // The message type doubles as the view type, so values other than 0 and 1 still get a view
        // through the else branch below.
        return (list[position] as AbnormalUnreadMsg).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                var binding = ItemAbnormalOrderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
                return AbnormalPushViewHolder(binding)
            }
            1 -> {
                var binding = ItemAbnormalPushCheckMessageBinding.inflate(LayoutInflater.from(mActivity), parent, false)
                return AbnormalCheckViewHolder(binding)
            }
            else -> {
                // Unknown types fall back to the order layout, which onBindViewHolder then fills
                // the same way as type 0.
                var binding = ItemAbnormalOrderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
                return AbnormalPushViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is chosen by holder class rather than by view type, so it always matches what
        // onCreateViewHolder built.
        if (holder is AbnormalPushViewHolder) {
            holder.bindContent(mList[position] as AbnormalUnreadMsg)
        } else if (holder is AbnormalCheckViewHolder) {
            holder.bindContent(mList[position] as AbnormalUnreadMsg)
        }
    }

    inner class AbnormalCheckViewHolder: RecyclerView.ViewHolder {
        private val binding: ItemAbnormalPushCheckMessageBinding

        constructor(binding: ItemAbnormalPushCheckMessageBinding) : super(binding.root) {
            this.binding = binding
        }

        fun bindContent(msg: AbnormalUnreadMsg) {
            this.binding.tvAbnormalShopName.text = msg.ticketVo.depName
            // The ticket id is passed as the format argument of the push_message_format_check
            // string.
            this.binding.tvAbnormalCheckMessage.text = String.format(mActivity.getString(R.string.push_message_format_check), msg.ticketVo.ticketId)
            itemView.setOnClickListener {
                if (null != mCallBack) {
                    // The message's type is passed back, so the callback can tell a check message
                    // from an order message.
                    mCallBack?.onItemClick(msg.messageId, msg.type)
                }
            }
        }
    }

    inner class AbnormalPushViewHolder: RecyclerView.ViewHolder {
        private val binding: ItemAbnormalOrderBinding

        constructor(binding: ItemAbnormalOrderBinding) : super(binding.root) {
            this.binding = binding
        }

        fun bindContent(msg: AbnormalUnreadMsg) {
            var ticket = msg.ticketVo

            binding.tvAbnormalOrderNo.text = ticket.ticketId
            binding.tvOrderAddress.text = ticket.depName

            // TextUtils.isEmpty skips both null and empty createTime. Otherwise
            // yyyy-MM-ddTHH:mm:ss becomes MM/dd HH:mm:ss, and a skipped time leaves the earlier
            // text in place.
            if (!TextUtils.isEmpty(ticket.createTime)) {
                // drop the year and show the date with slashes
                binding.tvOrderTime.text = ticket.createTime.replace("T", " ").substring(5, ticket.createTime.length).replace("-", "/")
            }

            // map the ticket status to its review label and icon
            when(ticket.status){
                -2->{
                    // Unlike the download list, only the label and icon change here. Statuses -2
                    // and 2 share both, and any other unmatched status leaves them as last bound.
                    binding.tvAbnormalOrderExamine.text= mActivity.resources.getString(R.string.already_examine)
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
                0->{
                    binding.tvAbnormalOrderExamine.text= mActivity.resources.getString(R.string.to_be_examine)
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order)
                }
                1->{
                    binding.tvAbnormalOrderExamine.text=  mActivity.resources.getString(R.string.already_examine)
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_inspect_normal)
                }
                2->{
                    binding.tvAbnormalOrderExamine.text=  mActivity.resources.getString(R.string.already_examine)
                    binding.imgAbnormalOrderIcon.setBackgroundResource(R.drawable.icon_abnormal_order_person)
                }
            }

            setReasonsView(binding, ticket)

            binding.llAbnormalOrderItem.setOnClickListener {
                if (null != mCallBack) {
                    mCallBack?.onItemClick(msg.messageId, msg.type)
                }
            }
        }

        /**
         * The warnings arrive already typed on the ticket, so no JSON parsing is needed. A fresh
         * vertical list and AbnormalReasonAdapter are built on each bind, and an empty list is
         * hidden with GONE.
         */
        private fun setReasonsView(binding: ItemAbnormalOrderBinding, bean: Abnormal) {
            var reasonVo = bean.iposTicketWarnings
            if (!ListUtils.isEmpty(reasonVo)) {
                binding.rvAbnormalOrderReasonList.visibility = View.VISIBLE
                var layoutManager = LinearLayoutManager(mActivity)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                var abnormalReasonAdapter = AbnormalReasonAdapter(mActivity)
                binding.rvAbnormalOrderReasonList.layoutManager = layoutManager
                abnormalReasonAdapter.setList(reasonVo)
                binding.rvAbnormalOrderReasonList.adapter = abnormalReasonAdapter
            } else {
                binding.rvAbnormalOrderReasonList.visibility = View.GONE
            }
        }
    }


    /**
     * messageId identifies the tapped message. type is that message's own type value, the same one
     * used to pick its row layout.
     */
    interface IOnItemClickCallBack {
        fun onItemClick(messageId: Int, type: Int)
    }
}
