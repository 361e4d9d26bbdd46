/*
 * Lists cost invoices with type, check badge, seller, date, price-tax total and deductible tax,
 * optionally swipeable to reveal a delete button. The needDelete flag fixed at construction
 * decides for every row whether swiping is enabled, and a delete tap goes to ItemCallback with the
 * bean and its bound position. The item layout's root must be a SwipeItemLayout, since the bind
 * code casts itemView to it.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemCostInvoiceListBinding
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

class CrmCostInvoiceListAdapter(
    activity: Activity,
    private val needDelete: Boolean,
    private val mCallBack: ItemCallback
) :    BaseRecyclerViewAdapter<CrmInvoiceInfo>(activity){



    /**
     * Only deletion is reported; removing the row from the list is up to the host.
     */
    interface ItemCallback {

        fun onItemDelete(bean: CrmInvoiceInfo, position: Int)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemCostInvoiceListBinding = ItemCostInvoiceListBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(mActivity).inflate(R.layout.item_cost_invoice_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val invoiceInfo = getList().get(position) as CrmInvoiceInfo
        // type wins when non-empty, otherwise invoiceType is shown.
        holder.binding.tvInvoiceType.text = if (!StringUtils.isEmpty(invoiceInfo.type)) invoiceInfo.type else invoiceInfo.invoiceType
        // Only isCheck == 1 shows the badge; null and any other value hide it.
        if (invoiceInfo.isCheck != null && invoiceInfo.isCheck == 1){
            holder.binding.tvCheckStatus.visibility = View.VISIBLE
        }else{
            holder.binding.tvCheckStatus.visibility = View.GONE
        }
        // Else branches hide the view so a recycled row does not keep the previous invoice's
        // seller or date.
        if (!StringUtils.isEmpty(invoiceInfo.sellerName)){
            holder.binding.tvName.text = invoiceInfo.sellerName
            holder.binding.tvName.visibility = View.VISIBLE
        }else{
            holder.binding.tvName.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(invoiceInfo.invoiceDate)){
            holder.binding.tvTime.text = invoiceInfo.invoiceDate
            holder.binding.tvTime.visibility = View.VISIBLE
        }else{
            holder.binding.tvTime.visibility = View.GONE
        }

        // Empty amounts are shown as "0" through crm_rmb_cost, e.g. an empty deductibleTaxAmount
        // formats the string with "0".
        holder.binding.tvPriceTaxTotal.text = mActivity.getString(R.string.crm_rmb_cost, if (!StringUtils.isEmpty(invoiceInfo.totalAmount)) invoiceInfo.totalAmount else "0" )
        holder.binding.tvDeductibilityTax.text = mActivity.getString(R.string.crm_rmb_cost, if (!StringUtils.isEmpty(invoiceInfo.deductibleTaxAmount)) invoiceInfo.deductibleTaxAmount else "0" )

        (holder.itemView as SwipeItemLayout).setSwipeAble(needDelete)
        (holder.itemView as SwipeItemLayout).close()

        holder.binding.ivDelete.setOnClickListener {
            mCallBack.onItemDelete(invoiceInfo, position)
        }

    }
}
