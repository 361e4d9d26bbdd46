/*
 * Lists recognised invoice images, each with a select-all toggle, a count of recognised entries
 * and a nested list of editable entries. Selection flows both ways: toggling select-all sets every
 * entry's selected flag, and any entry click recomputes select-all from the entries. Edit and
 * delete events from the nested adapter are passed on with the entry position and its group's
 * position. Every selection change ends in onItemClick.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ItemAiInvoiceBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crmworkorder.CrmInvoiceAdapterBean
import com.teldatro.model.crmworkorder.CrmInvoiceInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CrmAiInvoiceAdapter(activity: Activity, private val mCallback: ItemCallback) :
    BaseRecyclerViewAdapter<CrmInvoiceAdapterBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_ai_invoice, parent, false)
        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]!!
        // Applies the stored select-all state first, since a recycled holder may still show the
        // icon of another group.
        handleSelect(holder, bean)
        holder.binding.ivSelectAll.setOnClickListener {
            bean.selectAll = !bean.selectAll
            handleSelect(holder, bean)
            // Entries marked cannotSelect are set here as well, but handleChildSelect ignores them
            // when deciding select-all.
            for (info in bean.detailList) {
                info.selected = bean.selectAll
            }
            holder.binding.rcyInvoiceList.adapter?.notifyDataSetChanged()
            mCallback.onItemClick(bean)
        }
        holder.binding.tvResultCount.text = mActivity.getString(R.string.crm_recognize_invoice_count, bean.detailList.size)
        ImageLoader.loadRound(mActivity, bean.url, holder.binding.ivInvoicePic, 3, R.drawable.default_cover)
        // A new nested adapter and layout manager are created on each bind, and the adapter's
        // callbacks capture this bind's bean and position.
        val detailAdapter = CrmAiInvoiceDetailEditAdapter(mActivity, object : CrmAiInvoiceDetailEditAdapter.ItemCallback {
            override fun onItemClick(bean2: CrmInvoiceInfo) {
                handleChildSelect(holder, bean)
            }

            override fun onEditClick(bean2: CrmInvoiceInfo, childPosition: Int) {
                mCallback.onEditClick(bean2, childPosition, bean, position)
            }

            override fun onItemDelete(bean2: CrmInvoiceInfo, childPosition: Int) {
                mCallback.onItemDelete(bean2, childPosition, bean, position)
            }
        })
        holder.binding.rcyInvoiceList.adapter = detailAdapter
        holder.binding.rcyInvoiceList.layoutManager = LinearLayoutManager(mActivity)
        detailAdapter.refreshList(bean.detailList)
    }

    private fun handleSelect(holder: ViewHolder, bean: CrmInvoiceAdapterBean) {
        if (bean.selectAll) {
            holder.binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_crm_selected
                )
            )
        } else {
            holder.binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.drawable.ico_crm_unselect
                )
            )
        }
    }

    private fun handleChildSelect(holder: ViewHolder, bean: CrmInvoiceAdapterBean) {
        var unSelect = false
        // Select-all holds only when every entry without cannotSelect is selected. For example,
        // one selected entry plus one unselectable, unselected entry gives true, and an empty list
        // also gives true.
        for (info in bean.detailList) {
            if (!info.cannotSelect) {
                if (!info.selected) {
                    unSelect = true
                    break
                }
            }
        }
        bean.selectAll = !unSelect
        handleSelect(holder, bean)
        mCallback.onItemClick(bean)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAiInvoiceBinding = ItemAiInvoiceBinding.bind(itemView)
    }

    /**
     * In the two event callbacks, the parent position is the adapter position at the time the row
     * was bound.
     */
    interface ItemCallback {
        fun onItemClick(bean: CrmInvoiceAdapterBean)
        fun onEditClick(bean: CrmInvoiceInfo, position: Int, parent: CrmInvoiceAdapterBean, parentPosition: Int)
        fun onItemDelete(bean: CrmInvoiceInfo, position: Int, parent: CrmInvoiceAdapterBean, parentPosition: Int)
    }
}
