/*
 * Lists contract detail rows in a RecyclerView, one bean from mList per row. onCreateViewHolder
 * inflates the row layout, and the view holder finds its six text views once. onBindViewHolder
 * then writes the project remark, customer name, sign and create dates, payment label and rounded
 * price into those views. A row whose bean is null is not written, so its views keep what they
 * showed before.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class CrmContractInfoDetailAdapter(
    private val activity: Activity
) : BaseRecyclerViewHolderAdapter<CrmContractDetailBean, CrmContractInfoDetailAdapter.CruiseDetailViewHolder>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contract_info_detail_list, parent, false)
        return CruiseDetailViewHolder(view)
    }

    override fun onViewRecycled(holder: CruiseDetailViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: CruiseDetailViewHolder, position: Int) {
        mList[position]?.let {
            //付款方式
            var payType = ""
            try {
                payType = if (it.pay_type == "1") {
                    activity.resources.getString(R.string.crm_pay_type_0)
                } else if (it.pay_type == "2") {
                    activity.resources.getString(R.string.crm_pay_type_1)
                } else if (it.pay_type == "3") {
                    activity.resources.getString(R.string.crm_pay_type_2)
                } else if (it.pay_type == "4") {
                    activity.resources.getString(R.string.crm_pay_type_3)
                } else {
                    ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            //赋值
            holder.projectContent.text = if (!StringUtils.isBlank(it.project_remark)) {
                it.project_remark
            } else {
                ""
            }
            holder.customerContent.text = it.customer_name
            // Both dates are reformatted through DateChangeUtils into the YYYY_MM_DD style before
            // display.
            holder.signContent.text = DateChangeUtils.StringToString(it.sign_date, DateChangeUtils.DateStyle.YYYY_MM_DD)
            holder.payContent.text = payType
            holder.moneyContent.text = "¥ ${Math.round(it.price.toDouble())}"
            holder.createContent.text = DateChangeUtils.StringToString(it.create_time, DateChangeUtils.DateStyle.YYYY_MM_DD)
        }
    }

    inner class CruiseDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var projectContent: TextView = itemView.findViewById(R.id.project_content)
        var customerContent: TextView = itemView.findViewById(R.id.customer_content)
        var signContent: TextView = itemView.findViewById(R.id.sign_content)
        var payContent: TextView = itemView.findViewById(R.id.pay_content)
        var moneyContent: TextView = itemView.findViewById(R.id.money_content)
        var createContent: TextView = itemView.findViewById(R.id.create_content)
    }
}
