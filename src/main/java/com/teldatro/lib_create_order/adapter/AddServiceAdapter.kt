/*
 * Lists added service lines in a RecyclerView, one item_add_service row per AddServiceBean in the
 * inherited mList. Each bind fills in the amount, the discount as a percentage, the formatted unit
 * price and total, and the service name. The delete icon is shown unless setStatus(1) was called.
 * A tap on delete only reports the position and id through the OnItemCallback set by setOnclick,
 * so the caller removes the item. mStatus is read only at bind time, so rows that are already
 * bound change only after a refresh.
 */
package com.teldatro.lib_create_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_create_order.R
import com.teldatro.model.smartworkshop.AddServiceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.text.DecimalFormat
import java.util.Locale

class AddServiceAdapter(activity: Activity?) : BaseRecyclerViewAdapter<AddServiceBean>(activity) {

    interface OnItemCallback {
        fun removeItem(position: Int, id: Int)
    }

    private var mCallback: OnItemCallback? = null
    /**
     * A value of 1 makes delete icons INVISIBLE, which keeps their space in the row; any other
     * value shows them.
     */
    private var mStatus: Int = 0

    fun setOnclick(callback: OnItemCallback?) {
        mCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_service, parent, false)
        return AddServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast relies on every holder coming from onCreateViewHolder above.
        bindContent(holder as AddServiceViewHolder, position)
    }

    override fun getItemCount() = mList.size

    private fun bindContent(viewHolder: AddServiceViewHolder, position: Int) {
        if (mStatus == 1) {
            viewHolder.llDeleteService.visibility = View.INVISIBLE
        } else {
            viewHolder.llDeleteService.visibility = View.VISIBLE
        }
        // The !! throws if the entry at this position is null.
        viewHolder.llServiceNumber.text = mList[position]!!.amount.toString()
        viewHolder.llServiceDiscount.text =
            String.format("%s%%", mList[position]!!.discountRate.toString())
        viewHolder.llServiceUnit.text = setFormatString(mList[position]?.price!!)
        viewHolder.llServiceItems.text = mList[position]?.serverName
        viewHolder.llServiceMoney.text = setFormatString(mList[position]?.total!!)
        viewHolder.llDeleteService.setOnClickListener {
            // Sends the position captured when this row was bound, together with the item's id.
            mCallback?.removeItem(position, mList[position]!!.id)
        }
    }

    fun setStatus(status: Int) {
        this.mStatus = status
    }

    /**
     * Values below 1000, including negatives, get two decimals in the default locale, for example
     * 12.5 gives "12.50"; larger values use grouping, for example 1234.5 gives "1,234.50" with the
     * default locale's symbols.
     */
    private fun setFormatString(content: Double): String {
        return if (content < 1000.0) {
            String.format(Locale.getDefault(), "%.2f", content)
        } else {
            val decimalFormat = DecimalFormat("#,###.00")
            decimalFormat.format(content)
        }
    }

    class AddServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llServiceUnit: TextView = itemView.findViewById(R.id.ll_service_unit)
        val llServiceNumber: TextView = itemView.findViewById(R.id.ll_service_number)
        val llServiceDiscount: TextView = itemView.findViewById(R.id.ll_service_discount)
        val llServiceMoney: TextView = itemView.findViewById(R.id.ll_service_money)
        val llServiceItems: TextView = itemView.findViewById(R.id.ll_service_items)
        val llDeleteService: ImageView = itemView.findViewById(R.id.ll_delete_service)
    }
}
