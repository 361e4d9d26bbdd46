/*
 * Renders reimbursement cost entries as swipeable rows showing reason, cost name, date, amount,
 * attachment count and an invoice marker. Each entry's partModelList is split in two by type, and
 * each non-empty half fills its own nested RecyclerView through a fresh CrmShareInfoAdapter. Row
 * taps and delete-button taps go to the ItemCallback passed in. needDelete decides whether rows
 * can be swiped open to reach the delete button.
 */
package com.teldatro.libformwidget.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.databinding.ItemReimbursementCostListBinding
import com.teldatro.model.crmworkorder.CrmPartModelInfo
import com.teldatro.model.crmworkorder.CrmReimbursementDetailInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.SwipeItemLayout

/**
 * needDelete is applied to every row on bind; mCallBack receives both click and delete events with
 * the bound entry and its position.
 */
class CrmReimbursementListAdapter(activity: Activity, private val needDelete: Boolean, private val mCallBack: ItemCallback) :
    BaseRecyclerViewAdapter<CrmReimbursementDetailInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(mActivity).inflate(
            R.layout.item_reimbursement_cost_list,
            parent, false
        )
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info = list[position]!!
        holder.binding.tvExpenseReason.text = info.costReason
        // Every branch sets visibility explicitly, because recycled rows keep whatever state the
        // previous entry left.
        if (!ListUtils.isEmpty(info.attachmentList)) {
            holder.binding.tvAttachCount.visibility = View.VISIBLE
            holder.binding.tvAttachCount.text = mActivity.getString(R.string.crm_count, info.attachmentList.size)
            val drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ico_attachment_grey)
            // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable
            // without bounds; here it is 40 by 40 pixels.
            drawableLeft!!.setBounds(0, 0, 40, 40);
            holder.binding.tvAttachCount.setCompoundDrawables(drawableLeft, null, null, null)
        } else {
            holder.binding.tvAttachCount.visibility = View.GONE
        }
        if (!ListUtils.isEmpty(info.invoiceModels)) {
            holder.binding.tvHasInvoice.visibility = View.VISIBLE
        } else {
            holder.binding.tvHasInvoice.visibility = View.GONE
        }
        holder.binding.tvCostName.text = info.costName
        holder.binding.tvTime.text = info.costDate
        holder.binding.tvPriceTotal.text = mActivity.getString(R.string.crm_rmb_cost, info.amount)
        // Entries with type 0 go to depList and all others, including a null type, go to proList;
        // for example types [0, 1, null] give one depList entry and two proList entries.
        if (!ListUtils.isEmpty(info.partModelList)) {
            val depList = ArrayList<CrmPartModelInfo>()
            val proList = ArrayList<CrmPartModelInfo>()
            for (datum in info.partModelList) {
                if (datum.type != null && datum.type == 0)
                    depList.add(datum)
                else
                    proList.add(datum)
            }
            if (depList.isNotEmpty()) {
                // A new adapter and layout manager are created on each bind, so nested lists never
                // carry rows over from a recycled item.
                val depAdapter = CrmShareInfoAdapter(mActivity)
                holder.binding.rcyDepShare.adapter = depAdapter
                holder.binding.rcyDepShare.layoutManager = LinearLayoutManager(mActivity)
                depAdapter.refreshList(depList)
                holder.binding.llDepShare.visibility = View.VISIBLE
            } else
                holder.binding.llDepShare.visibility = View.GONE
            if (proList.isNotEmpty()) {
                val proAdapter = CrmShareInfoAdapter(mActivity)
                holder.binding.rcyProShare.adapter = proAdapter
                holder.binding.rcyProShare.layoutManager = LinearLayoutManager(mActivity)
                proAdapter.refreshList(proList)
                holder.binding.llProShare.visibility = View.VISIBLE
            } else
                holder.binding.llProShare.visibility = View.GONE

        } else {
            holder.binding.llDepShare.visibility = View.GONE
            holder.binding.llProShare.visibility = View.GONE
        }

        // The position is the one captured at bind time, not read when the click happens.
        holder.itemView.setOnClickListener { mCallBack.onItemClick(info, position) }
        (holder.itemView as SwipeItemLayout).setSwipeAble(needDelete)
        (holder.itemView as SwipeItemLayout).close()
        holder.binding.ivDelete.setOnClickListener { mCallBack.onItemDelete(info, position) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemReimbursementCostListBinding = ItemReimbursementCostListBinding.bind(itemView)
    }

    /**
     * Implemented by the screen that owns the list; the adapter itself neither removes nor edits
     * entries.
     */
    interface ItemCallback {
        fun onItemClick(bean: CrmReimbursementDetailInfo, position: Int)
        fun onItemDelete(bean: CrmReimbursementDetailInfo, position: Int)
    }
}
