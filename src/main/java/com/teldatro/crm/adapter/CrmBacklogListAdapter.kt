/*
 * Shows pending backlog orders in a RecyclerView, one row per CrmFirstPageBacklogListInfo in the
 * base adapter's list. Each row inflates item_crm_backlog_list and wraps it in a
 * ClueDetailViewHolder. onBindViewHolder runs the base binding first and then bindContent, which
 * fills the views from the item. The order-type label is chosen by whether the item has a positive
 * deptId, and a tap on the row hands the item to the IClickListener passed in.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.model.crm.CrmFirstPageBacklogListInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils

class CrmBacklogListAdapter(activity: Activity,private val listener: IClickListener) : BaseRecyclerViewAdapter<CrmFirstPageBacklogListInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_backlog_list,parent,false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ClueDetailViewHolder.
        bindContent(holder as ClueDetailViewHolder,position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        holder.tvBillName.text = info.customerName
        holder.tvNum.text = info.orderNo

        // A positive deptId selects the store-side order types and anything else the headquarters
        // types. Each branch has its own codes, so a code is only matched within the branch it
        // belongs to.
        if (info.deptId>0){//门店
            when(info.orderType){
                "1"->holder.tvType.text = mActivity.getString(R.string.crm_order_after_sale)
                "2"->holder.tvType.text = mActivity.getString(R.string.crm_order_quality)
                else->holder.tvType.text = mActivity.getString(R.string.member_ship_stop_loss_type_error)

            }
        }else{//总部
            // Codes not matched here fall back to the contract_type dictionary. The third case
            // matches a literal text value rather than a numeric code.
            when(info.orderType){
                "18"->holder.tvType.text = mActivity.getString(R.string.str_crm_special_price_apply)
                "15"->holder.tvType.text = mActivity.getString(R.string.str_crm_order_type_borrowing)
                "提前发货申请单"->holder.tvType.text = mActivity.getString(R.string.str_crm_order_type_pre_delivery)
                else->holder.tvType.text = DictUtils.getDname("contract_type",info.orderType)
            }
        }
        //否低于最低限价
        if (info.isBelowMinimumPrice==true){
            // Both states are set explicitly because holders are recycled. Only a value of exactly
            // true shows the badge; any other value hides it.
            holder.tvLimitPrice.visibility = View.VISIBLE
        }else{
            holder.tvLimitPrice.visibility = View.GONE
        }

        holder.tvBillName.text = info.orderName
        holder.tvCustomerName.text = info.customerName
        // Only the first ten characters of createTime are shown. A string shorter than ten
        // characters throws StringIndexOutOfBoundsException during binding.
        holder.tvCreateTime.text = mActivity.getString(R.string.crm_user_apply_time,info.createBy,info.createTime.substring(0,10))

        holder.llRoot.setOnClickListener {
            // The lambda keeps the position from bind time and reads the list when the tap
            // happens.
            listener.onItemClick(list[position])
        }
    }

    class ClueDetailViewHolder(view:View) : RecyclerView.ViewHolder(view){
         var llRoot: LinearLayout = view.findViewById(R.id.ll_root)
         var tvNum: TextView = view.findViewById(R.id.tv_num)
         var tvType: TextView = view.findViewById(R.id.tv_type)
         var tvBillName: TextView = view.findViewById(R.id.tv_bill_name)
         var tvCustomerName: TextView = view.findViewById(R.id.tv_customer_name)
         var tvCreateTime: TextView = view.findViewById(R.id.tv_create_time)
        var tvLimitPrice : TextView = view.findViewById(R.id.tv_limit_price)
    }

    interface IClickListener{
        fun onItemClick(bean: CrmFirstPageBacklogListInfo)
    }
}
