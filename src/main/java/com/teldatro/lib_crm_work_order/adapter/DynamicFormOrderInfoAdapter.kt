/*
 * Binds a list of DynamicRecordInfo records to RecyclerView rows and reports taps and selection
 * changes through OrderInfoCallback. The constructor flag isReimbursement picks one row layout for
 * the whole adapter, so every holder is either a ReimbursementViewHolder or a ViewHolder, and
 * onBindViewHolder branches on that holder type. fieldArr is a list of field keys such as "amount"
 * or "shopName" that switches optional rows between VISIBLE and GONE. The records come from the
 * base adapter's list, and the select flag on each record is the shared state that the select
 * button flips before every row is redrawn.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemDynamicFormOrderinfoBinding
import com.teldatro.lib_crm_work_order.databinding.ItemDynamicFormOrderinfoReimbursementBinding
import com.teldatro.lib_crm_work_order.wiget.DynamicFormListShowView
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

import java.util.Date

/**
 * needSelectBtn shows the per-row select icon, fieldArr names the optional fields to show, and
 * isReimbursement fixes which layout and holder every row uses.
 */
class DynamicFormOrderInfoAdapter(activity: Activity, private val callback: OrderInfoCallback, private val needSelectBtn: Boolean, private val fieldArr: List<String>, private val isReimbursement: Boolean) : BaseRecyclerViewAdapter<DynamicRecordInfo>(activity) {

    /**
     * getItemViewType is not overridden, so viewType is ignored and the choice rests only on
     * isReimbursement.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mVhViewHolder: RecyclerView.ViewHolder
        val mView: View

        if (isReimbursement) {
            // 报销数据
            mView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_dynamic_form_orderinfo_reimbursement, parent, false)

            mVhViewHolder = ReimbursementViewHolder(mView)
        } else {
            mView = LayoutInflater.from(mActivity)
                .inflate(R.layout.item_dynamic_form_orderinfo, parent, false)

            mVhViewHolder = ViewHolder(mView)
        }
        return mVhViewHolder
    }


    /**
     * Every view written here is written on both sides of each condition, except where noted,
     * because rows are recycled and would otherwise keep values from an earlier record.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ReimbursementViewHolder) {
            // 报销单
            var info = list[position]!!
            //是否需要显示选择按钮
            if (needSelectBtn) {
                viewHolder.binding.ivSelect.visibility = View.VISIBLE
                // The listener captures the record of this bind and is replaced on each rebind.
                // The record's select flag is flipped in place, and notifyDataSetChanged redraws
                // all rows so the icon picks up the new state.
                viewHolder.binding.ivSelect.setOnClickListener {
                    info.select = !info.select
                    callback.onSelectItem(info)
                    notifyDataSetChanged()
                }
                // canApprove is nullable, and null counts the same as false. A disabled icon shows
                // the dark circle and does not deliver clicks, so only approvable records can be
                // toggled.
                if (info.canApprove == true) {
                    viewHolder.binding.ivSelect.isEnabled = true
                    if (info.select) {
                        viewHolder.binding.ivSelect.setImageResource(R.drawable.icon_selected)
                    } else {
                        viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_notselected)
                    }
                } else {
                    viewHolder.binding.ivSelect.isEnabled = false
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_unselect_circle_dark)
                }
            } else {
                viewHolder.binding.ivSelect.visibility = View.GONE
            }

            // The title parts come from the second "-"-separated piece of orderName, so "A-B-C"
            // gives "B". With only one piece, the title, user name and order name views are
            // not set here and keep their text from the previous bind.
            val listS = info.orderName.split("-")
            if (listS.size > 1) {
                viewHolder.binding.tvOrderTitle.text = "${info.applicant} ${listS[1]}"
                viewHolder.binding.tvUserName.text = info.applicant

                viewHolder.binding.tvOrderName.text =
                    mActivity.getString(R.string.crm_de_str, listS[1])
            }

            // The age label is bucketed by days between createTime and now: under 7 hides it, 7 to
            // 15 passes 1 to weeks_ago, 16 to 30 passes 2, and anything larger passes 1 to
            // month_ago. For example, a 20-day interval fails the first two tests and shows
            // weeks_ago with 2.
            val mTime = DateChangeUtils.StringToDate(info.createTime)
            val mInterval = DateChangeUtils.getIntervalDays(mTime, Date())

            if (mInterval < 7) {
                viewHolder.binding.tvTime.visibility = View.GONE
            } else if (mInterval <= 15) {
                viewHolder.binding.tvTime.visibility = View.VISIBLE
                viewHolder.binding.tvTime.text = mActivity.getString(R.string.weeks_ago, 1)
            } else if (mInterval <= 30) {
                viewHolder.binding.tvTime.visibility = View.VISIBLE
                viewHolder.binding.tvTime.text = mActivity.getString(R.string.weeks_ago, 2)
            } else {
                viewHolder.binding.tvTime.visibility = View.VISIBLE
                viewHolder.binding.tvTime.text = mActivity.getString(R.string.month_ago, 1)
            }
            viewHolder.binding.tvOrderNo.text = info.orderNo

            // Only the "amount" key matters for this layout, and the value goes into the
            // crm_rmb_cost format string unchanged.
            if (fieldArr.contains("amount")) {
                viewHolder.binding.tvOrderCount.visibility = View.VISIBLE
                viewHolder.binding.tvOrderCount.text =
                    mActivity.getString(R.string.crm_rmb_cost, info.amount)
            } else {
                viewHolder.binding.tvOrderCount.visibility = View.GONE
            }
            // The click target is llOrderInfo rather than the whole itemView, so taps elsewhere in
            // the row do nothing.
            viewHolder.binding.llOrderInfo.setOnClickListener {
                callback.onItemClick(info)
            }
        } else {
            // 非报销单
            viewHolder as ViewHolder
            // The cast just above holds because a holder that is not a ReimbursementViewHolder can
            // only come from the non-reimbursement layout.
            var info = list[position]!!
            //是否需要显示选择按钮
            if (needSelectBtn) {
                viewHolder.binding.ivSelect.visibility = View.VISIBLE
                viewHolder.binding.ivSelect.setOnClickListener {
                    info.select = !info.select
                    callback.onSelectItem(info)
                    notifyDataSetChanged()
                }
                if (info.canApprove == true) {
                    viewHolder.binding.ivSelect.isEnabled = true
                    if (info.select) {
                        viewHolder.binding.ivSelect.setImageResource(R.drawable.icon_selected)
                    } else {
                        viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_notselected)
                    }
                } else {
                    viewHolder.binding.ivSelect.isEnabled = false
                    viewHolder.binding.ivSelect.setImageResource(R.drawable.ico_unselect_circle_dark)
                }
            } else {
                viewHolder.binding.ivSelect.visibility = View.GONE
            }

            var orderNum = info.orderNo
            viewHolder.tvOrderNum.text = orderNum

            // fieldArr only toggles the status block here. The status colours and text below are
            // set whatever the outcome.
            if (fieldArr.contains("approve")) {
                viewHolder.binding.llOrderStatus.visibility = View.VISIBLE
            } else {
                viewHolder.binding.llOrderStatus.visibility = View.GONE
            }

            // approve values 1 to 4 set the strip colour, the node-label colours and the status
            // text together. Any other value, including null, sets none of these, so a recycled
            // row keeps the look of its previous record.
            when (info.approve) {
                1 -> {
                    viewHolder.view.setBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF208BEE
                        )
                    )
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_order_blue_r3)
                    viewHolder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF208BEE
                        )
                    )
                    viewHolder.tvOrderStatus.text = mActivity.getString(R.string.order_dispose)
                }
                2 -> {
                    viewHolder.view.setBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_55CC88
                        )
                    )
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_order_green_r3)
                    viewHolder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_55CC88
                        )
                    )
                    viewHolder.tvOrderStatus.text = mActivity.getString(R.string.processed)
                }
                3 -> {
                    viewHolder.view.setBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    )
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_order_red_r3)
                    viewHolder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    )
                    viewHolder.tvOrderStatus.text =
                        mActivity.getString(R.string.problem_has_reject)
                }
                4 -> {
                    viewHolder.view.setBackgroundColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_c7c7c7
                        )
                    )
                    viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_order_grey_r3)
                    viewHolder.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_c7c7c7
                        )
                    )
                    viewHolder.tvOrderStatus.text = mActivity.getString(R.string.crm_order_draft)
                }
            }

            // The node label is hidden when currentNodeName is empty, so its colours from the when
            // block only show when there is a name.
            if (StringUtils.isEmpty(info.currentNodeName)) {
                viewHolder.tvStatus.visibility = View.GONE
            } else {
                viewHolder.tvStatus.visibility = View.VISIBLE
                viewHolder.tvStatus.text = info.currentNodeName
            }
            if (fieldArr.contains("orderName")) {
                viewHolder.binding.llOrderName.visibility = View.VISIBLE
                viewHolder.tvOrderName.text = info.orderName
            } else {
                viewHolder.binding.llOrderName.visibility = View.GONE
            }
            if (fieldArr.contains("groupName")) {
                viewHolder.binding.llCompanyName.visibility = View.VISIBLE
                viewHolder.binding.tvCompanyName.text = info.groupName
            } else {
                viewHolder.binding.llCompanyName.visibility = View.GONE
            }
            if (fieldArr.contains("shopName")) {
                viewHolder.binding.llStoreName.visibility = View.VISIBLE
                viewHolder.binding.tvStoreName.text = info.shopName
            } else {
                viewHolder.binding.llStoreName.visibility = View.GONE
            }
            if (fieldArr.contains("amount")) {
                viewHolder.binding.llAmount.visibility = View.VISIBLE
                viewHolder.binding.tvAmount.text = info.amount
            } else {
                viewHolder.binding.llAmount.visibility = View.GONE
            }

            // The dynamic rows are reconciled by controlId and reused rather than rebuilt each
            // time. An empty value list clears them all.
            if (info.dynamicControlsValueList.isNotEmpty()) {
                // 已有的控件中存在当前数据没有的控件时，清空后重新添加
                if (viewHolder.llDynamicList.children.toList().isNotEmpty()) {
                    for (mView in viewHolder.llDynamicList.children) {
                        // The cast assumes this container only ever holds DynamicFormListShowView
                        // children, which holds because this method adds nothing else.
                        mView as DynamicFormListShowView
                        var isNeedRemove = true
                        for (child in info.dynamicControlsValueList) {
                            if (mView.controlId == child.controlId) {
                                isNeedRemove = false
                                break
                            }
                        }
                        if (isNeedRemove) {
                            viewHolder.llDynamicList.removeAllViews()
                            break
                        }
                    }
                }

                // Each entry either updates the child with the same controlId or is appended at
                // the end. For example, children [a] with data [a, b] keep a with its new value
                // and gain b. Existing children keep their order, so children [b, a] with data [a,
                // b] stay in the order b, a. A repeated controlId in the data updates the first
                // matching view again instead of adding a second one.
                for (child in info.dynamicControlsValueList) {
                    if (viewHolder.llDynamicList.children.toList().isNotEmpty()) {
                        var isNeedAdd = true
                        for (it in viewHolder.llDynamicList.children) {
                            val tempView = it as DynamicFormListShowView
                            if (tempView.controlId == child.controlId) {
                                isNeedAdd = false
                                tempView.updateValue(child.showValue)
                                break
                            }
                        }
                        if (isNeedAdd) {
                            viewHolder.llDynamicList.addView(
                                DynamicFormListShowView(
                                    mActivity,
                                    child.controlId,
                                    child.controlName,
                                    child.showValue
                                )
                            )
                        }
                    } else {
                        viewHolder.llDynamicList.addView(
                            DynamicFormListShowView(
                                mActivity,
                                child.controlId,
                                child.controlName,
                                child.showValue
                            )
                        )
                    }
                }
            } else {
                viewHolder.llDynamicList.removeAllViews()
            }

            viewHolder.tvOrderProposer.text = info.applicant
            // createTime must have at least 10 characters, or substring throws. A value shaped
            // like "yyyy-MM-dd HH:mm" becomes "yyyy/MM/dd".
            viewHolder.tvOrderCreateTime.text = info.createTime.substring(0, 10).replace("-", "/")


            // Here the whole itemView is the click target, unlike the reimbursement row.
            viewHolder.itemView.setOnClickListener {
                callback.onItemClick(info)
            }
        }
    }


    /**
     * Holds only the generated view binding, and all reimbursement views are reached through it.
     */
    inner class ReimbursementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemDynamicFormOrderinfoReimbursementBinding.bind(itemView)

    }

    /**
     * Exposes the generated binding and also direct findViewById lookups. The bind code uses both,
     * and the two point at the same view IDs.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemDynamicFormOrderinfoBinding.bind(itemView)

        /**
         * The coloured status strip whose background follows the approve value.
         */
        val view = itemView.findViewById<View>(R.id.view)

        val tvOrderNum = itemView.findViewById<TextView>(R.id.tv_order_num)

        val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
        // 工单标题
        val tvOrderName = itemView.findViewById<TextView>(R.id.tv_order_name)

        val tvOrderStatus = itemView.findViewById<TextView>(R.id.tv_order_status)

        val tvOrderProposer = itemView.findViewById<TextView>(R.id.tv_order_proposer)

        val tvOrderCreateTime = itemView.findViewById<TextView>(R.id.tv_order_createtime)

        /**
         * The container whose DynamicFormListShowView children are reconciled by controlId in
         * onBindViewHolder.
         */
        val llDynamicList = itemView.findViewById<LinearLayout>(R.id.ll_dynamic_value_list)


    }

    /**
     * Implemented by the host screen. onItemClick gets the record of the tapped row. onSelectItem
     * gets a record after its select flag has already been flipped, and before the rows are
     * redrawn.
     */
    interface OrderInfoCallback {

        fun onItemClick(bean: DynamicRecordInfo)

        fun onSelectItem(bean: DynamicRecordInfo)
    }

}
